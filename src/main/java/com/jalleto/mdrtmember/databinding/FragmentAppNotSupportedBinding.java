/*
 * Binds the fragment_app_not_supported layout: a ConstraintLayout root with an image, a carbon
 * Button and a text view, each found by id. inflate never attaches during inflation, adds the view
 * to the parent only on request, then calls bind. bind fails with the name of the first missing
 * id.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import carbon.widget.Button;

import com.jalleto.mdrtmember.R;

public final class FragmentAppNotSupportedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView updateAppImage;

  /**
   * This is carbon.widget.Button, not android.widget.Button. The view with this id must be of that
   * class, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final Button updateButton;

  @NonNull
  public final TextView updateText;

  private FragmentAppNotSupportedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView updateAppImage, @NonNull Button updateButton,
      @NonNull TextView updateText) {
    this.rootView = rootView;
    this.updateAppImage = updateAppImage;
    this.updateButton = updateButton;
    this.updateText = updateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppNotSupportedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppNotSupportedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. A true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_app_not_supported, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null rootView throws NullPointerException at the first findViewById call.
   */
  @NonNull
  public static FragmentAppNotSupportedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in the order updateAppImage, updateButton, updateText. If both the image and the
    // text are missing, only the image's id is reported.
    missingId: {
      id = R.id.updateAppImage;
      ImageView updateAppImage = rootView.findViewById(id);
      if (updateAppImage == null) {
        break missingId;
      }

      id = R.id.updateButton;
      Button updateButton = rootView.findViewById(id);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.updateText;
      TextView updateText = rootView.findViewById(id);
      if (updateText == null) {
        break missingId;
      }

      // Reached only when all three views were found. A root that is not a ConstraintLayout throws
      // ClassCastException.
      return new FragmentAppNotSupportedBinding((ConstraintLayout) rootView, updateAppImage,
          updateButton, updateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
