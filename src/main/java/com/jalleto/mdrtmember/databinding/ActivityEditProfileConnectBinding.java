/*
 * Keeps typed references to the views of the activity_edit_profile_connect layout. Its
 * RelativeLayout root holds a top bar, three text actions, a back image, a spinner component and a
 * FrameLayout container. Both inflate overloads build the tree and pass its root to bind, which
 * looks up all seven children by id in a fixed order. bind builds the binding through the private
 * constructor only when every lookup succeeds, and otherwise throws, naming the first missing id.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalleto.mdrtmember.R;
import com.jalleto.mdrtmember.ui.component.AnimatedSpinnerComponent;

public final class ActivityEditProfileConnectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backArrowImage;

  @NonNull
  public final AnimatedSpinnerComponent componentAnimatedSpinner;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Typed as RelativeLayout, even though the id it comes from is ll_topbar.
   */
  @NonNull
  public final RelativeLayout llTopbar;

  @NonNull
  public final TextView txtActionCancel;

  @NonNull
  public final TextView txtActionSave;

  @NonNull
  public final TextView txtTitleBar;

  /**
   * Private, and reached only from bind after all seven lookups have returned non-null views.
   */
  private ActivityEditProfileConnectBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backArrowImage, @NonNull AnimatedSpinnerComponent componentAnimatedSpinner,
      @NonNull FrameLayout fragmentContainer, @NonNull RelativeLayout llTopbar,
      @NonNull TextView txtActionCancel, @NonNull TextView txtActionSave,
      @NonNull TextView txtTitleBar) {
    this.rootView = rootView;
    this.backArrowImage = backArrowImage;
    this.componentAnimatedSpinner = componentAnimatedSpinner;
    this.fragmentContainer = fragmentContainer;
    this.llTopbar = llTopbar;
    this.txtActionCancel = txtActionCancel;
    this.txtActionSave = txtActionSave;
    this.txtTitleBar = txtTitleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a standalone tree that is not attached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; addView attaches on request, so a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_profile_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileConnectBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so on failure it holds exactly the id that came back null.
    int id;
    // Each failed lookup breaks to the throw after the block. The order here decides which id is
    // reported when several are absent.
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

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.ll_topbar;
      RelativeLayout llTopbar = rootView.findViewById(id);
      if (llTopbar == null) {
        break missingId;
      }

      id = R.id.txt_action_cancel;
      TextView txtActionCancel = rootView.findViewById(id);
      if (txtActionCancel == null) {
        break missingId;
      }

      id = R.id.txt_action_save;
      TextView txtActionSave = rootView.findViewById(id);
      if (txtActionSave == null) {
        break missingId;
      }

      id = R.id.txt_title_bar;
      TextView txtTitleBar = rootView.findViewById(id);
      if (txtTitleBar == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout; any other type throws ClassCastException
      // at this cast.
      return new ActivityEditProfileConnectBinding((RelativeLayout) rootView, backArrowImage,
          componentAnimatedSpinner, fragmentContainer, llTopbar, txtActionCancel, txtActionSave,
          txtTitleBar);
    }
    // Example: if txt_action_save is absent, id equals R.id.txt_action_save and the message ends
    // with a name of the form package:id/txt_action_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
