/*
 * Gives typed access to the resource zone layout: a background image, title, duration, viewed and
 * label texts, a live-event text and two carbon buttons. inflate creates the layout and hands its
 * root to bind, and bind can also be called on a view inflated elsewhere. Lookups run in a fixed
 * order and stop at the first absent id. An instance is built only when all eight children exist,
 * so every public field is then non-null.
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

import carbon.widget.Button;

import com.jalleto.mdrtmember.R;

public final class LayoutResourceZoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final TextView liveEventTextView;

  @NonNull
  public final TextView llViewed;

  @NonNull
  public final TextView papLabel;

  /**
   * A carbon Button, not the platform one, so the layout must declare this id with that class or a
   * subclass.
   */
  @NonNull
  public final Button showMeetingButton;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final Button viewInsightsButton;

  private LayoutResourceZoneBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBackground, @NonNull TextView liveEventTextView,
      @NonNull TextView llViewed, @NonNull TextView papLabel, @NonNull Button showMeetingButton,
      @NonNull TextView tvDuration, @NonNull TextView tvTitle,
      @NonNull Button viewInsightsButton) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.liveEventTextView = liveEventTextView;
    this.llViewed = llViewed;
    this.papLabel = papLabel;
    this.showMeetingButton = showMeetingButton;
    this.tvDuration = tvDuration;
    this.tvTitle = tvTitle;
    this.viewInsightsButton = viewInsightsButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutResourceZoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutResourceZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here. When attachToParent is true it must be non-null,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_resource_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutResourceZoneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivBackground;
      ImageView ivBackground = rootView.findViewById(id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.liveEventTextView;
      TextView liveEventTextView = rootView.findViewById(id);
      if (liveEventTextView == null) {
        break missingId;
      }

      id = R.id.llViewed;
      TextView llViewed = rootView.findViewById(id);
      if (llViewed == null) {
        break missingId;
      }

      id = R.id.papLabel;
      TextView papLabel = rootView.findViewById(id);
      if (papLabel == null) {
        break missingId;
      }

      id = R.id.showMeetingButton;
      Button showMeetingButton = rootView.findViewById(id);
      if (showMeetingButton == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewInsightsButton;
      Button viewInsightsButton = rootView.findViewById(id);
      if (viewInsightsButton == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a RelativeLayout fails
      // here with ClassCastException after all lookups pass.
      return new LayoutResourceZoneBinding((RelativeLayout) rootView, ivBackground,
          liveEventTextView, llViewed, papLabel, showMeetingButton, tvDuration, tvTitle,
          viewInsightsButton);
    }
    // Resolves the failing id to its resource name, such as com.jalleto.mdrtmember:id/tvTitle when
    // the title is absent. It is reported as a NullPointerException instead of returning a partial
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
