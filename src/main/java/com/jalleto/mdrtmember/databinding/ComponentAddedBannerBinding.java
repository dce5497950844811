/*
 * Binds the component_added_banner layout: an image, three text views and a carbon LinearLayout
 * root. bind checks the image and the text views in order and throws with the name of the first
 * one missing. The root is exposed twice, through getRoot and as llAddedToList.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import carbon.widget.LinearLayout;

import com.jalleto.mdrtmember.R;

public final class ComponentAddedBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddedList;

  /**
   * Same object as the root, set by the cast in bind rather than found by id.
   */
  @NonNull
  public final LinearLayout llAddedToList;

  @NonNull
  public final TextView tvSavedBookmark;

  @NonNull
  public final TextView tvSavedTo;

  @NonNull
  public final TextView tvUndo;

  private ComponentAddedBannerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAddedList,
      @NonNull LinearLayout llAddedToList, @NonNull TextView tvSavedBookmark,
      @NonNull TextView tvSavedTo, @NonNull TextView tvUndo) {
    this.rootView = rootView;
    this.ivAddedList = ivAddedList;
    this.llAddedToList = llAddedToList;
    this.tvSavedBookmark = tvSavedBookmark;
    this.tvSavedTo = tvSavedTo;
    this.tvUndo = tvUndo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentAddedBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentAddedBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the check below, so inflate returns the inflated root rather than
    // parent.
    View root = inflater.inflate(R.layout.component_added_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentAddedBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_added_list;
      ImageView ivAddedList = rootView.findViewById(id);
      if (ivAddedList == null) {
        break missingId;
      }

      // Taken directly from the root rather than by id lookup, so it can never break out of the
      // block. A root that is not a carbon LinearLayout throws ClassCastException here, before the
      // text views are searched.
      LinearLayout llAddedToList = (LinearLayout) rootView;

      // From here the order of checks decides which name the exception shows. For example, if
      // tv_saved_bookmark and tv_undo are both missing, tv_saved_bookmark is reported.
      id = R.id.tv_saved_bookmark;
      TextView tvSavedBookmark = rootView.findViewById(id);
      if (tvSavedBookmark == null) {
        break missingId;
      }

      id = R.id.tv_saved_to;
      TextView tvSavedTo = rootView.findViewById(id);
      if (tvSavedTo == null) {
        break missingId;
      }

      id = R.id.tv_undo;
      TextView tvUndo = rootView.findViewById(id);
      if (tvUndo == null) {
        break missingId;
      }

      // The rootView and llAddedToList passed here are the same instance.
      return new ComponentAddedBannerBinding((LinearLayout) rootView, ivAddedList, llAddedToList,
          tvSavedBookmark, tvSavedTo, tvUndo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
