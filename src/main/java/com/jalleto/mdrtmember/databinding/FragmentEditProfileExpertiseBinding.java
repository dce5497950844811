/*
 * Holds typed references to five child views of the fragment_edit_profile_expertise layout, whose
 * root must be a RelativeLayout. inflate builds the tree and hands it to bind, which checks each
 * id in turn and throws on the first one it cannot find.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import carbon.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.jalleto.mdrtmember.R;
import com.jalleto.mdrtmember.ui.component.AnimatedSpinnerComponent;

public final class FragmentEditProfileExpertiseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backArrowImage;

  /**
   * This TextView is carbon.widget.TextView, not the platform class, so the view under the id bar
   * must be of that type or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView bar;

  @NonNull
  public final AnimatedSpinnerComponent componentAnimatedSpinner;

  /**
   * A FlexboxLayout from the Flexbox library; bind requires the view under knowledgeAreaTags to be
   * one.
   */
  @NonNull
  public final FlexboxLayout knowledgeAreaTags;

  @NonNull
  public final RelativeLayout llTopbar;

  private FragmentEditProfileExpertiseBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backArrowImage, @NonNull TextView bar,
      @NonNull AnimatedSpinnerComponent componentAnimatedSpinner,
      @NonNull FlexboxLayout knowledgeAreaTags, @NonNull RelativeLayout llTopbar) {
    this.rootView = rootView;
    this.backArrowImage = backArrowImage;
    this.bar = bar;
    this.componentAnimatedSpinner = componentAnimatedSpinner;
    this.knowledgeAreaTags = knowledgeAreaTags;
    this.llTopbar = llTopbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditProfileExpertiseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileExpertiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params. When attachToParent is true the
    // root is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_edit_profile_expertise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfileExpertiseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out with id set to the missing view, skipping the return at the end
    // of the block.
    missingId: {
      id = R.id.backArrowImage;
      ImageView backArrowImage = rootView.findViewById(id);
      if (backArrowImage == null) {
        break missingId;
      }

      id = R.id.bar;
      TextView bar = rootView.findViewById(id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.componentAnimatedSpinner;
      AnimatedSpinnerComponent componentAnimatedSpinner = rootView.findViewById(id);
      if (componentAnimatedSpinner == null) {
        break missingId;
      }

      id = R.id.knowledgeAreaTags;
      FlexboxLayout knowledgeAreaTags = rootView.findViewById(id);
      if (knowledgeAreaTags == null) {
        break missingId;
      }

      id = R.id.ll_topbar;
      RelativeLayout llTopbar = rootView.findViewById(id);
      if (llTopbar == null) {
        break missingId;
      }

      // Reached only with all five views present; the RelativeLayout cast on the root is checked
      // last.
      return new FragmentEditProfileExpertiseBinding((RelativeLayout) rootView, backArrowImage, bar,
          componentAnimatedSpinner, knowledgeAreaTags, llTopbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
