/*
 * Binds the views of the fragment_network_profile_group layout, rooted in a RelativeLayout, to
 * typed fields. The inflate methods inflate the layout unattached, optionally add it to a parent,
 * and hand its root to bind. bind looks up nineteen child views by ID in a fixed order and builds
 * the binding only when each one is found. A missing view stops the lookups at that point and
 * raises an exception naming its resource, so a built binding never holds a null view.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalleto.mdrtmember.R;
import com.jalleto.mdrtmember.ui.component.AnimatedSpinnerComponent;

public final class FragmentNetworkProfileGroupBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to RelativeLayout only after all child
   * lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backArrowImage;

  @NonNull
  public final AnimatedSpinnerComponent componentAnimatedSpinner;

  @NonNull
  public final TextView descriptionText;

  /**
   * The three dividers are typed as plain View, so any view class under their IDs satisfies the
   * lookup.
   */
  @NonNull
  public final View groupDivider1;

  @NonNull
  public final View groupDivider2;

  @NonNull
  public final View groupDivider3;

  @NonNull
  public final TextView groupHeadlineText1;

  @NonNull
  public final TextView groupHeadlineText2;

  @NonNull
  public final TextView groupHeadlineText3;

  @NonNull
  public final RecyclerView groupList1;

  @NonNull
  public final RecyclerView groupList2;

  @NonNull
  public final RecyclerView groupList3;

  /**
   * The layout provides link views for only the first two groups. There is no third link field to
   * match groupList3.
   */
  @NonNull
  public final TextView groupListLink1;

  @NonNull
  public final TextView groupListLink2;

  @NonNull
  public final TextView linkLabelText;

  /**
   * A RelativeLayout separate from the root, found under its own ID like every other child.
   */
  @NonNull
  public final RelativeLayout llTopbar;

  @NonNull
  public final ProgressBar moreItemsProgressBar;

  @NonNull
  public final NestedScrollView scrollableContent;

  @NonNull
  public final TextView toolbarTitleText;

  /**
   * Private, so only bind builds instances, after it has confirmed each argument is non-null. The
   * parameter order mirrors the field order, and both must change together.
   */
  private FragmentNetworkProfileGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backArrowImage,
      @NonNull AnimatedSpinnerComponent componentAnimatedSpinner,
      @NonNull TextView descriptionText, @NonNull View groupDivider1, @NonNull View groupDivider2,
      @NonNull View groupDivider3, @NonNull TextView groupHeadlineText1,
      @NonNull TextView groupHeadlineText2, @NonNull TextView groupHeadlineText3,
      @NonNull RecyclerView groupList1, @NonNull RecyclerView groupList2,
      @NonNull RecyclerView groupList3, @NonNull TextView groupListLink1,
      @NonNull TextView groupListLink2, @NonNull TextView linkLabelText,
      @NonNull RelativeLayout llTopbar, @NonNull ProgressBar moreItemsProgressBar,
      @NonNull NestedScrollView scrollableContent, @NonNull TextView toolbarTitleText) {
    this.rootView = rootView;
    this.backArrowImage = backArrowImage;
    this.componentAnimatedSpinner = componentAnimatedSpinner;
    this.descriptionText = descriptionText;
    this.groupDivider1 = groupDivider1;
    this.groupDivider2 = groupDivider2;
    this.groupDivider3 = groupDivider3;
    this.groupHeadlineText1 = groupHeadlineText1;
    this.groupHeadlineText2 = groupHeadlineText2;
    this.groupHeadlineText3 = groupHeadlineText3;
    this.groupList1 = groupList1;
    this.groupList2 = groupList2;
    this.groupList3 = groupList3;
    this.groupListLink1 = groupListLink1;
    this.groupListLink2 = groupListLink2;
    this.linkLabelText = linkLabelText;
    this.llTopbar = llTopbar;
    this.moreItemsProgressBar = moreItemsProgressBar;
    this.scrollableContent = scrollableContent;
    this.toolbarTitleText = toolbarTitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that was handed to bind, typed as RelativeLayout.
    return rootView;
  }

  @NonNull
  public static FragmentNetworkProfileGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated without layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, since addView is called on
   * it.
   */
  @NonNull
  public static FragmentNetworkProfileGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call, so the returned view is the layout root, which
    // bind requires, rather than the parent.
    View root = inflater.inflate(R.layout.fragment_network_profile_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNetworkProfileGroupBinding bind(@NonNull View rootView) {
    // Updated before each findViewById, so a break leaves it naming the lookup that failed.
    int id;
    // Finishing every lookup returns from inside this block. A break skips that return and falls
    // through to the exception, so the code below runs only on a missing view.
    missingId: {
      id = R.id.back_arrow_image;
      ImageView backArrowImage = rootView.findViewById(id);
      if (backArrowImage == null) {
        break missingId;
      }

      id = R.id.component_animated_spinner;
      AnimatedSpinnerComponent componentAnimatedSpinner = rootView.findViewById(id);
      if (componentAnimatedSpinner == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.group_divider_1;
      View groupDivider1 = rootView.findViewById(id);
      if (groupDivider1 == null) {
        break missingId;
      }

      // Example: if group_divider_2 is absent, the previous five lookups succeed, id is set to
      // R.id.group_divider_2, the null result triggers the break, and the message then names
      // group_divider_2.
      id = R.id.group_divider_2;
      View groupDivider2 = rootView.findViewById(id);
      if (groupDivider2 == null) {
        break missingId;
      }

      id = R.id.group_divider_3;
      View groupDivider3 = rootView.findViewById(id);
      if (groupDivider3 == null) {
        break missingId;
      }

      id = R.id.group_headline_text_1;
      TextView groupHeadlineText1 = rootView.findViewById(id);
      if (groupHeadlineText1 == null) {
        break missingId;
      }

      id = R.id.group_headline_text_2;
      TextView groupHeadlineText2 = rootView.findViewById(id);
      if (groupHeadlineText2 == null) {
        break missingId;
      }

      id = R.id.group_headline_text_3;
      TextView groupHeadlineText3 = rootView.findViewById(id);
      if (groupHeadlineText3 == null) {
        break missingId;
      }

      id = R.id.group_list_1;
      RecyclerView groupList1 = rootView.findViewById(id);
      if (groupList1 == null) {
        break missingId;
      }

      id = R.id.group_list_2;
      RecyclerView groupList2 = rootView.findViewById(id);
      if (groupList2 == null) {
        break missingId;
      }

      id = R.id.group_list_3;
      RecyclerView groupList3 = rootView.findViewById(id);
      if (groupList3 == null) {
        break missingId;
      }

      id = R.id.group_list_link_1;
      TextView groupListLink1 = rootView.findViewById(id);
      if (groupListLink1 == null) {
        break missingId;
      }

      id = R.id.group_list_link_2;
      TextView groupListLink2 = rootView.findViewById(id);
      if (groupListLink2 == null) {
        break missingId;
      }

      id = R.id.link_label_text;
      TextView linkLabelText = rootView.findViewById(id);
      if (linkLabelText == null) {
        break missingId;
      }

      id = R.id.ll_topbar;
      RelativeLayout llTopbar = rootView.findViewById(id);
      if (llTopbar == null) {
        break missingId;
      }

      id = R.id.more_items_progress_bar;
      ProgressBar moreItemsProgressBar = rootView.findViewById(id);
      if (moreItemsProgressBar == null) {
        break missingId;
      }

      id = R.id.scrollable_content;
      NestedScrollView scrollableContent = rootView.findViewById(id);
      if (scrollableContent == null) {
        break missingId;
      }

      id = R.id.toolbar_title_text;
      TextView toolbarTitleText = rootView.findViewById(id);
      if (toolbarTitleText == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only here. A root of another type therefore throws
      // ClassCastException only once every child has been found.
      return new FragmentNetworkProfileGroupBinding((RelativeLayout) rootView, backArrowImage,
          componentAnimatedSpinner, descriptionText, groupDivider1, groupDivider2, groupDivider3,
          groupHeadlineText1, groupHeadlineText2, groupHeadlineText3, groupList1, groupList2,
          groupList3, groupListLink1, groupListLink2, linkLabelText, llTopbar, moreItemsProgressBar,
          scrollableContent, toolbarTitleText);
    }
    // Converts the remaining ID into its full resource name, in package:type/entry form, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here with a named view stops a binding from being built with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
