/*
 * Keeps typed references to the views of the activity_edit_interests layout, so callers need not
 * look each one up again. Both inflate overloads turn the layout resource into a view tree and
 * pass its root to bind. bind finds seven required child views by id and hands them, with the root
 * cast to RelativeLayout, to the private constructor. An object is made only when every lookup
 * succeeds; otherwise bind throws, naming the first id it could not find. Every field is final and
 * set once.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.jalleto.mdrtmember.R;
import com.jalleto.mdrtmember.ui.component.AnimatedSpinnerComponent;

public final class ActivityEditInterestsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backArrowImage;

  @NonNull
  public final AnimatedSpinnerComponent componentAnimatedSpinner;

  @NonNull
  public final FlexboxLayout flexboxTopcis;

  @NonNull
  public final RelativeLayout rlTopbar;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * Private, so bind is the only way in, and every instance holds all seven views.
   */
  private ActivityEditInterestsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backArrowImage, @NonNull AnimatedSpinnerComponent componentAnimatedSpinner,
      @NonNull FlexboxLayout flexboxTopcis, @NonNull RelativeLayout rlTopbar,
      @NonNull TextView saveButton, @NonNull TextView tvSkip, @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.backArrowImage = backArrowImage;
    this.componentAnimatedSpinner = componentAnimatedSpinner;
    this.flexboxTopcis = flexboxTopcis;
    this.rlTopbar = rlTopbar;
    this.saveButton = saveButton;
    this.tvSkip = tvSkip;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditInterestsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditInterestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while the attach flag is false, so the inflater can build layout params
    // from the parent without attaching. addView then attaches only on request, so a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_interests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditInterestsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and reassigned before each lookup, so after a break it
    // still holds the id that failed, which the message below uses.
    int id;
    // A break jumps past the return to the throw. Lookups run in this order, so the first absent
    // view is the one reported, even if later ones are also absent. findViewById searches rootView
    // and its descendants.
    missingId: {
      id = R.id.backArrowImage;
      ImageView backArrowImage = rootView.findViewById(id);
      if (backArrowImage == null) {
        break missingId;
      }

      id = R.id.component_animated_spinner;
      AnimatedSpinnerComponent componentAnimatedSpinner = rootView.findViewById(id);
      if (componentAnimatedSpinner == null) {
        break missingId;
      }

      id = R.id.flexboxTopcis;
      FlexboxLayout flexboxTopcis = rootView.findViewById(id);
      if (flexboxTopcis == null) {
        break missingId;
      }

      id = R.id.rlTopbar;
      RelativeLayout rlTopbar = rootView.findViewById(id);
      if (rlTopbar == null) {
        break missingId;
      }

      id = R.id.saveButton;
      TextView saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // Assumes the layout root is a RelativeLayout; a root of any other type fails here with
      // ClassCastException.
      return new ActivityEditInterestsBinding((RelativeLayout) rootView, backArrowImage,
          componentAnimatedSpinner, flexboxTopcis, rlTopbar, saveButton, tvSkip, tvSubtitle);
    }
    // Example: if tvSkip is absent, id equals R.id.tvSkip and getResourceName returns a name of
    // the form package:id/tvSkip, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
