/*
 * Gives typed access to the three text actions of the bottomsheet_profile_options layout, which
 * sit under a carbon LinearLayout root. Either inflate overload builds the tree and passes its
 * root to bind. bind finds the block, copy-link and report views in that order and fails if any of
 * them is absent. Callers then reach the views through the public fields and the root through
 * getRoot.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import carbon.widget.LinearLayout;
import carbon.widget.TextView;

import com.jalleto.mdrtmember.R;

public final class BottomsheetProfileOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionBlockProfile;

  @NonNull
  public final TextView actionCopyLinkToProfile;

  @NonNull
  public final TextView actionReportProfile;

  /**
   * The fields are final and set once here, and instances come only from bind, so a binding keeps
   * the views of the tree it was bound to.
   */
  private BottomsheetProfileOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionBlockProfile, @NonNull TextView actionCopyLinkToProfile,
      @NonNull TextView actionReportProfile) {
    this.rootView = rootView;
    this.actionBlockProfile = actionBlockProfile;
    this.actionCopyLinkToProfile = actionCopyLinkToProfile;
    this.actionReportProfile = actionReportProfile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetProfileOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetProfileOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attaching off lets the root take layout params from the parent, while
    // inflate still returns the layout root that bind expects.
    View root = inflater.inflate(R.layout.bottomsheet_profile_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetProfileOptionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so on a break the id names the first view that
    // was missing. With block and report both absent, only the block id is reported.
    missingId: {
      id = R.id.action_block_profile;
      TextView actionBlockProfile = rootView.findViewById(id);
      if (actionBlockProfile == null) {
        break missingId;
      }

      id = R.id.action_copy_link_to_profile;
      TextView actionCopyLinkToProfile = rootView.findViewById(id);
      if (actionCopyLinkToProfile == null) {
        break missingId;
      }

      id = R.id.action_report_profile;
      TextView actionReportProfile = rootView.findViewById(id);
      if (actionReportProfile == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast requires the root to be a carbon
      // LinearLayout, not the platform one.
      return new BottomsheetProfileOptionsBinding((LinearLayout) rootView, actionBlockProfile,
          actionCopyLinkToProfile, actionReportProfile);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
