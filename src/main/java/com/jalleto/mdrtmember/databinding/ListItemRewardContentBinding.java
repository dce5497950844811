/*
 * Holds typed references to the views of a reward-content list row: a RelativeLayout root with a
 * thumbnail container, thumbnail, play-button and content-type images, a type container, a
 * duration text and a title. inflate inflates without attaching, optionally adds the view to the
 * given parent, then calls bind, which resolves all seven children by id or throws.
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

public final class ListItemRewardContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivContentType;

  @NonNull
  public final ImageView ivPlayBtn;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final RelativeLayout rvThumbnail;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTitle;

  private ListItemRewardContentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivContentType, @NonNull ImageView ivPlayBtn, @NonNull ImageView ivThumbnail,
      @NonNull LinearLayout llType, @NonNull RelativeLayout rvThumbnail,
      @NonNull TextView tvDuration, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivContentType = ivContentType;
    this.ivPlayBtn = ivPlayBtn;
    this.ivThumbnail = ivThumbnail;
    this.llType = llType;
    this.rvThumbnail = rvThumbnail;
    this.tvDuration = tvDuration;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRewardContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRewardContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_reward_content, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView is called on it and
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRewardContentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block ends early on the first null lookup; id then still holds that child's id,
    // which the code after the block reports.
    missingId: {
      id = R.id.ivContentType;
      ImageView ivContentType = rootView.findViewById(id);
      if (ivContentType == null) {
        break missingId;
      }

      id = R.id.ivPlayBtn;
      ImageView ivPlayBtn = rootView.findViewById(id);
      if (ivPlayBtn == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      ImageView ivThumbnail = rootView.findViewById(id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.llType;
      LinearLayout llType = rootView.findViewById(id);
      if (llType == null) {
        break missingId;
      }

      // rvThumbnail is assigned as a RelativeLayout; a view of another type under this id makes
      // the assignment throw ClassCastException.
      id = R.id.rvThumbnail;
      RelativeLayout rvThumbnail = rootView.findViewById(id);
      if (rvThumbnail == null) {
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

      // Every child has been found by this point; the root itself is cast to RelativeLayout.
      return new ListItemRewardContentBinding((RelativeLayout) rootView, ivContentType, ivPlayBtn,
          ivThumbnail, llType, rvThumbnail, tvDuration, tvTitle);
    }
    // Reaching here means some lookup returned null; the message carries the resource name of that
    // id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
