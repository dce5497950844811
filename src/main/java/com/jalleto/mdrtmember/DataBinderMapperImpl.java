/*
 * Resolves this app's data-binding layouts in three steps: a layout resource id is mapped to a
 * small local number, the root view's tag is checked against the expected "layout/<name>_0"
 * string, and only then is the matching BindingImpl built. getLayoutId runs the reverse path, from
 * tag text back to the resource id, and convertBrIdToString turns a variable id back into its
 * name. Unknown layouts give null or 0 rather than failing, so the mapper that merges this one can
 * try its other mappers, including the one from collectDependencies. The two lookup tables live in
 * nested classes, so each is filled only when it is first read.
 */
package com.jalleto.mdrtmember;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.jalleto.mdrtmember.databinding.FragmentInsightUserPromptBindingImpl;
import com.jalleto.mdrtmember.databinding.FragmentMemberDashboardBindingImpl;
import com.jalleto.mdrtmember.databinding.FragmentMemberInsightsBindingImpl;
import com.jalleto.mdrtmember.databinding.FragmentProductionActionPlanBindingImpl;
import com.jalleto.mdrtmember.databinding.ListItemRecentActivityBindingImpl;
import com.jalleto.mdrtmember.databinding.ListItemRecognitionUserBindingImpl;
import com.jalleto.mdrtmember.databinding.ListItemUserBindingImpl;
import com.jalleto.mdrtmember.databinding.MeetingInsightItemBindingImpl;
import com.jalleto.mdrtmember.databinding.MemberDashboardProductionCardBindingImpl;
import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the app's data-binding layouts to their *BindingImpl classes. A layout's root view carries
 * the tag "layout/<name>_0", which is checked before the binding is built.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers for the switch in getDataBinder. They start at 1 and must stay distinct and
   * above zero, because SparseIntArray.get answers 0 for an id it does not hold.
   */
  private static final int LAYOUT_FRAGMENTINSIGHTUSERPROMPT = 1;

  private static final int LAYOUT_FRAGMENTMEMBERDASHBOARD = 2;

  private static final int LAYOUT_FRAGMENTMEMBERINSIGHTS = 3;

  private static final int LAYOUT_FRAGMENTPRODUCTIONACTIONPLAN = 4;

  private static final int LAYOUT_LISTITEMRECENTACTIVITY = 5;

  private static final int LAYOUT_LISTITEMRECOGNITIONUSER = 6;

  private static final int LAYOUT_LISTITEMUSER = 7;

  private static final int LAYOUT_MEETINGINSIGHTITEM = 8;

  private static final int LAYOUT_MEMBERDASHBOARDPRODUCTIONCARD = 9;

  /**
   * Maps resource id to local number; the capacity of 9 matches the nine layouts. Adding a layout
   * means adding a constant, an entry here, a case in the switch and a tag in InnerLayoutIdLookup.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalleto.mdrtmember.R.layout.fragment_insight_user_prompt, LAYOUT_FRAGMENTINSIGHTUSERPROMPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalleto.mdrtmember.R.layout.fragment_member_dashboard, LAYOUT_FRAGMENTMEMBERDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalleto.mdrtmember.R.layout.fragment_member_insights, LAYOUT_FRAGMENTMEMBERINSIGHTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalleto.mdrtmember.R.layout.fragment_production_action_plan, LAYOUT_FRAGMENTPRODUCTIONACTIONPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalleto.mdrtmember.R.layout.list_item_recent_activity, LAYOUT_LISTITEMRECENTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalleto.mdrtmember.R.layout.list_item_recognition_user, LAYOUT_LISTITEMRECOGNITIONUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalleto.mdrtmember.R.layout.list_item_user, LAYOUT_LISTITEMUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalleto.mdrtmember.R.layout.meeting_insight_item, LAYOUT_MEETINGINSIGHTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jalleto.mdrtmember.R.layout.member_dashboard_production_card, LAYOUT_MEMBERDASHBOARDPRODUCTIONCARD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id this mapper does not know yields 0, so the block is skipped and null is returned. For
    // example, an id owned by the library adapters' mapper ends at the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose root carries no tag is treated as an error, not as an unknown layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTINSIGHTUSERPROMPT: {
          // Each case compares the tag with equals, so a tag with another suffix such as "_1", or
          // a tag that is not a String, reaches the IllegalArgumentException, which names the tag
          // it received.
          if ("layout/fragment_insight_user_prompt_0".equals(tag)) {
            return new FragmentInsightUserPromptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_insight_user_prompt is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEMBERDASHBOARD: {
          if ("layout/fragment_member_dashboard_0".equals(tag)) {
            return new FragmentMemberDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_member_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEMBERINSIGHTS: {
          if ("layout/fragment_member_insights_0".equals(tag)) {
            return new FragmentMemberInsightsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_member_insights is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCTIONACTIONPLAN: {
          if ("layout/fragment_production_action_plan_0".equals(tag)) {
            return new FragmentProductionActionPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_production_action_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMRECENTACTIVITY: {
          if ("layout/list_item_recent_activity_0".equals(tag)) {
            return new ListItemRecentActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_recent_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMRECOGNITIONUSER: {
          if ("layout/list_item_recognition_user_0".equals(tag)) {
            return new ListItemRecognitionUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_recognition_user is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMUSER: {
          if ("layout/list_item_user_0".equals(tag)) {
            return new ListItemUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_user is invalid. Received: " + tag);
        }
        case  LAYOUT_MEETINGINSIGHTITEM: {
          if ("layout/meeting_insight_item_0".equals(tag)) {
            return new MeetingInsightItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for meeting_insight_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MEMBERDASHBOARDPRODUCTIONCARD: {
          if ("layout/member_dashboard_production_card_0".equals(tag)) {
            return new MemberDashboardProductionCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for member_dashboard_production_card is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from INTERNAL_LAYOUT_ID_LOOKUP; a known layout either returns a
    // binding or throws above.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // None of the layouts has a <merge> root, so there is nothing to bind from several views.
    if(views == null || views.length == 0) {
      return null;
    }
    // A known layout still has its first view's tag checked, so a missing tag throws. Because the
    // switch is empty, a tagged known layout also falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Example: "layout/list_item_user_0" gives R.layout.list_item_user. Any other string,
    // including one with a different suffix, is absent from the map and gives 0, the same answer
    // as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for ids not in the table, which includes 1 and anything above 5.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 for the single dependency; each call builds a new instance of the library
    // adapters' mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps variable ids to names, matching the constants in BR. Because it is a nested class, the
   * table is built on the first convertBrIdToString call, not when this mapper loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(2, "memberDashboardViewModel");
      sKeys.put(3, "user");
      sKeys.put(4, "userResponse");
      sKeys.put(5, "viewModel");
    }
  }

  /**
   * Maps tag text to layout resource id, the inverse of the tag checks in getDataBinder. Each key
   * must equal the string its case tests, or getLayoutId and getDataBinder will disagree about a
   * layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/fragment_insight_user_prompt_0", com.jalleto.mdrtmember.R.layout.fragment_insight_user_prompt);
      sKeys.put("layout/fragment_member_dashboard_0", com.jalleto.mdrtmember.R.layout.fragment_member_dashboard);
      sKeys.put("layout/fragment_member_insights_0", com.jalleto.mdrtmember.R.layout.fragment_member_insights);
      sKeys.put("layout/fragment_production_action_plan_0", com.jalleto.mdrtmember.R.layout.fragment_production_action_plan);
      sKeys.put("layout/list_item_recent_activity_0", com.jalleto.mdrtmember.R.layout.list_item_recent_activity);
      sKeys.put("layout/list_item_recognition_user_0", com.jalleto.mdrtmember.R.layout.list_item_recognition_user);
      sKeys.put("layout/list_item_user_0", com.jalleto.mdrtmember.R.layout.list_item_user);
      sKeys.put("layout/meeting_insight_item_0", com.jalleto.mdrtmember.R.layout.meeting_insight_item);
      sKeys.put("layout/member_dashboard_production_card_0", com.jalleto.mdrtmember.R.layout.member_dashboard_production_card);
    }
  }
}
