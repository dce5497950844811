/*
 * Holds typed references to the crop screen's cancel text, image view, save button and a
 * FrameLayout container, all resolved once by bind from a platform RelativeLayout root. Inflation
 * goes through bind as well, so every path either yields a fully populated binding or throws
 * naming the first absent view.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalleto.mdrtmember.R;

public final class ActivityCropToolBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelTextView;

  @NonNull
  public final ImageView cropImageView;

  /**
   * Despite its name this is a Button, so the element under save_text_view must be a Button or
   * subclass or bind fails with a ClassCastException.
   */
  @NonNull
  public final Button saveTextView;

  @NonNull
  public final FrameLayout transparentCircleViewContainer;

  private ActivityCropToolBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancelTextView, @NonNull ImageView cropImageView,
      @NonNull Button saveTextView, @NonNull FrameLayout transparentCircleViewContainer) {
    this.rootView = rootView;
    this.cancelTextView = cancelTextView;
    this.cropImageView = cropImageView;
    this.saveTextView = saveTextView;
    this.transparentCircleViewContainer = transparentCircleViewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_crop_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order cancel_text_view, cropImageView, save_text_view,
   * transparent_circle_view_container; if the first two exist and save_text_view does not, id is
   * left holding that id and the exception below reports it.
   */
  @NonNull
  public static ActivityCropToolBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel_text_view;
      TextView cancelTextView = rootView.findViewById(id);
      if (cancelTextView == null) {
        break missingId;
      }

      id = R.id.cropImageView;
      ImageView cropImageView = rootView.findViewById(id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.save_text_view;
      Button saveTextView = rootView.findViewById(id);
      if (saveTextView == null) {
        break missingId;
      }

      id = R.id.transparent_circle_view_container;
      FrameLayout transparentCircleViewContainer = rootView.findViewById(id);
      if (transparentCircleViewContainer == null) {
        break missingId;
      }

      // All widget imports here are platform classes, so the root must be a platform
      // RelativeLayout or subclass for this cast to pass.
      return new ActivityCropToolBinding((RelativeLayout) rootView, cancelTextView, cropImageView,
          saveTextView, transparentCircleViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
