/*
 * Binds the viewholder_commented_item layout, which holds a clap icon and five text views under a
 * root FrameLayout from the carbon widget library rather than the platform one. Either inflate
 * overload inflates the layout and hands the tree to bind. bind finds the six children in order
 * and throws a NullPointerException naming the first missing id. After construction the references
 * never change.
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

import carbon.widget.FrameLayout;

import com.jalleto.mdrtmember.R;

/**
 * View binding for the viewholder_commented_item layout.
 */
public final class ViewholderCommentedItemBinding implements ViewBinding {
  /**
   * Typed as carbon.widget.FrameLayout, so the layout root must be that class or a subclass for
   * the cast in bind to succeed.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgClapIcon;

  @NonNull
  public final TextView txtClapsTotal;

  @NonNull
  public final TextView txtCommentAge;

  @NonNull
  public final TextView txtCommentContent;

  @NonNull
  public final TextView txtCommentsTotal;

  @NonNull
  public final TextView txtThemeTitle;

  private ViewholderCommentedItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgClapIcon, @NonNull TextView txtClapsTotal,
      @NonNull TextView txtCommentAge, @NonNull TextView txtCommentContent,
      @NonNull TextView txtCommentsTotal, @NonNull TextView txtThemeTitle) {
    this.rootView = rootView;
    this.imgClapIcon = imgClapIcon;
    this.txtClapsTotal = txtClapsTotal;
    this.txtCommentAge = txtCommentAge;
    this.txtCommentContent = txtCommentContent;
    this.txtCommentsTotal = txtCommentsTotal;
    this.txtThemeTitle = txtThemeTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderCommentedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderCommentedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens separately so that the
    // inflated root, not the parent, reaches bind. A null parent with attachToParent true fails on
    // addView.
    View root = inflater.inflate(R.layout.viewholder_commented_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderCommentedItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run from img_clap_icon through txt_theme_title. If, say, txt_comment_age is missing,
    // the block is left with id set to it, the remaining three lookups are skipped, and the
    // message names txt_comment_age.
    missingId: {
      id = R.id.img_clap_icon;
      ImageView imgClapIcon = rootView.findViewById(id);
      if (imgClapIcon == null) {
        break missingId;
      }

      id = R.id.txt_claps_total;
      TextView txtClapsTotal = rootView.findViewById(id);
      if (txtClapsTotal == null) {
        break missingId;
      }

      id = R.id.txt_comment_age;
      TextView txtCommentAge = rootView.findViewById(id);
      if (txtCommentAge == null) {
        break missingId;
      }

      id = R.id.txt_comment_content;
      TextView txtCommentContent = rootView.findViewById(id);
      if (txtCommentContent == null) {
        break missingId;
      }

      id = R.id.txt_comments_total;
      TextView txtCommentsTotal = rootView.findViewById(id);
      if (txtCommentsTotal == null) {
        break missingId;
      }

      id = R.id.txt_theme_title;
      TextView txtThemeTitle = rootView.findViewById(id);
      if (txtThemeTitle == null) {
        break missingId;
      }

      // All six children were found. The root cast to the carbon FrameLayout throws
      // ClassCastException for a plain platform FrameLayout or any other type.
      return new ViewholderCommentedItemBinding((FrameLayout) rootView, imgClapIcon, txtClapsTotal,
          txtCommentAge, txtCommentContent, txtCommentsTotal, txtThemeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
