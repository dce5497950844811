/*
 * Binds the member-connection new-feature layout, a platform RelativeLayout holding a background
 * view, a tip box, spotlight title and body texts, a "new" label, close controls and a bottom bar.
 * inflate creates the layout and passes its root to bind. bind resolves ten children by ID in a
 * fixed order and throws a NullPointerException with the resource name of the first one absent.
 * Only a fully resolved tree reaches the private constructor, which sets each final field once.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalleto.mdrtmember.R;

public final class ComponentNewFeatureMemberConnectionBinding implements ViewBinding {
  /**
   * bind casts the root to the platform RelativeLayout, so a root of another class fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowForDetail;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llBottomBar;

  /**
   * llTip uses carbon's LinearLayout, while llBottomBar and newTextViewLinearLayout use the
   * platform one. Each lookup takes its class from the field type, so swapping them in the layout
   * causes a ClassCastException.
   */
  @NonNull
  public final carbon.widget.LinearLayout llTip;

  @NonNull
  public final LinearLayout newTextViewLinearLayout;

  @NonNull
  public final TextView spotlightBodyText;

  @NonNull
  public final TextView spotlightTitleText;

  @NonNull
  public final TextView tvClose;

  /**
   * tvNew is the carbon TextView, while the other three text fields are platform TextViews.
   */
  @NonNull
  public final carbon.widget.TextView tvNew;

  /**
   * Declared as plain View, so any widget class with this ID satisfies the lookup.
   */
  @NonNull
  public final View vBackground;

  private ComponentNewFeatureMemberConnectionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowForDetail, @NonNull ImageView ivClose,
      @NonNull LinearLayout llBottomBar, @NonNull carbon.widget.LinearLayout llTip,
      @NonNull LinearLayout newTextViewLinearLayout, @NonNull TextView spotlightBodyText,
      @NonNull TextView spotlightTitleText, @NonNull TextView tvClose,
      @NonNull carbon.widget.TextView tvNew, @NonNull View vBackground) {
    this.rootView = rootView;
    this.arrowForDetail = arrowForDetail;
    this.ivClose = ivClose;
    this.llBottomBar = llBottomBar;
    this.llTip = llTip;
    this.newTextViewLinearLayout = newTextViewLinearLayout;
    this.spotlightBodyText = spotlightBodyText;
    this.spotlightTitleText = spotlightTitleText;
    this.tvClose = tvClose;
    this.tvNew = tvNew;
    this.vBackground = vBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentNewFeatureMemberConnectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The parent is null, so the result stays detached and the root has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentNewFeatureMemberConnectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.component_new_feature_member_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentNewFeatureMemberConnectionBinding bind(@NonNull View rootView) {
    // The ID of the current lookup is kept so a missing view can be named in the exception.
    int id;
    // Ten lookups run in order, and the first null one breaks out with id still set to that ID.
    // For example, if arrowForDetail and ivClose are found but llBottomBar is not,
    // R.id.llBottomBar is reported, and later IDs are never checked.
    missingId: {
      id = R.id.arrowForDetail;
      ImageView arrowForDetail = rootView.findViewById(id);
      if (arrowForDetail == null) {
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

      id = R.id.llTip;
      carbon.widget.LinearLayout llTip = rootView.findViewById(id);
      if (llTip == null) {
        break missingId;
      }

      id = R.id.newTextViewLinearLayout;
      LinearLayout newTextViewLinearLayout = rootView.findViewById(id);
      if (newTextViewLinearLayout == null) {
        break missingId;
      }

      id = R.id.spotlightBodyText;
      TextView spotlightBodyText = rootView.findViewById(id);
      if (spotlightBodyText == null) {
        break missingId;
      }

      id = R.id.spotlightTitleText;
      TextView spotlightTitleText = rootView.findViewById(id);
      if (spotlightTitleText == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvNew;
      carbon.widget.TextView tvNew = rootView.findViewById(id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.vBackground;
      View vBackground = rootView.findViewById(id);
      if (vBackground == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes last, after every lookup has succeeded.
      return new ComponentNewFeatureMemberConnectionBinding((RelativeLayout) rootView,
          arrowForDetail, ivClose, llBottomBar, llTip, newTextViewLinearLayout, spotlightBodyText,
          spotlightTitleText, tvClose, tvNew, vBackground);
    }
    // getResourceName turns the int ID into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
