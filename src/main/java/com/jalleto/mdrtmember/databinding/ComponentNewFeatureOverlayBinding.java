/*
 * Binds the new-feature overlay layout, a platform RelativeLayout holding a blur layer, a
 * background view, a scroll view, content and tip boxes, a RecyclerView list, two texts, a close
 * icon and a bottom bar. inflate builds the layout and gives its root to bind. bind checks ten IDs
 * in a fixed order and throws a NullPointerException naming the first one missing. When all are
 * found, it creates the binding through the private constructor, whose final fields keep the
 * references.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalleto.mdrtmember.R;
import com.ms_square.etsyblur.BlurringView;

public final class ComponentNewFeatureOverlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * BlurringView comes from the etsyblur library, so the view with this ID must be of that class.
   */
  @NonNull
  public final BlurringView blurringView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llBottomBar;

  /**
   * llContent and llTip are carbon LinearLayouts, while llBottomBar is the platform class. The
   * layout must declare matching classes, or the lookup throws a ClassCastException.
   */
  @NonNull
  public final carbon.widget.LinearLayout llContent;

  @NonNull
  public final carbon.widget.LinearLayout llTip;

  @NonNull
  public final RecyclerView rvNewFeatureOverlay;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTopPicks;

  /**
   * Declared as plain View, so any view class with this ID is accepted.
   */
  @NonNull
  public final View vBackground;

  private ComponentNewFeatureOverlayBinding(@NonNull RelativeLayout rootView,
      @NonNull BlurringView blurringView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llBottomBar, @NonNull carbon.widget.LinearLayout llContent,
      @NonNull carbon.widget.LinearLayout llTip, @NonNull RecyclerView rvNewFeatureOverlay,
      @NonNull ScrollView scrollView, @NonNull TextView tvDesc, @NonNull TextView tvTopPicks,
      @NonNull View vBackground) {
    this.rootView = rootView;
    this.blurringView = blurringView;
    this.ivClose = ivClose;
    this.llBottomBar = llBottomBar;
    this.llContent = llContent;
    this.llTip = llTip;
    this.rvNewFeatureOverlay = rvNewFeatureOverlay;
    this.scrollView = scrollView;
    this.tvDesc = tvDesc;
    this.tvTopPicks = tvTopPicks;
    this.vBackground = vBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentNewFeatureOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentNewFeatureOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only. When attachToParent is true, addView below needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.component_new_feature_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentNewFeatureOverlayBinding bind(@NonNull View rootView) {
    // The ID of the current lookup is kept so a missing view can be named in the exception.
    int id;
    // The order of lookups decides which ID is reported. For example, if blurringView is found but
    // ivClose is missing, id holds R.id.ivClose when the block exits, and no later ID is checked.
    missingId: {
      id = R.id.blurringView;
      BlurringView blurringView = rootView.findViewById(id);
      if (blurringView == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llBottomBar;
      LinearLayout llBottomBar = rootView.findViewById(id);
      if (llBottomBar == null) {
        break missingId;
      }

      id = R.id.llContent;
      carbon.widget.LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llTip;
      carbon.widget.LinearLayout llTip = rootView.findViewById(id);
      if (llTip == null) {
        break missingId;
      }

      id = R.id.rvNewFeatureOverlay;
      // This is the androidx RecyclerView, not a platform widget, so the layout must use that
      // class.
      RecyclerView rvNewFeatureOverlay = rootView.findViewById(id);
      if (rvNewFeatureOverlay == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTopPicks;
      TextView tvTopPicks = rootView.findViewById(id);
      if (tvTopPicks == null) {
        break missingId;
      }

      id = R.id.vBackground;
      View vBackground = rootView.findViewById(id);
      if (vBackground == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all ten lookups succeed.
      return new ComponentNewFeatureOverlayBinding((RelativeLayout) rootView, blurringView, ivClose,
          llBottomBar, llContent, llTip, rvNewFeatureOverlay, scrollView, tvDesc, tvTopPicks,
          vBackground);
    }
    // The ID stored at the break is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
