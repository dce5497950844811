/*
 * Binds the user list screen. inflate builds the activity_user_list tree, and bind finds the back
 * image, header row, followers list and header text by ID. The llRoot field is not looked up but
 * set to the root itself, so llRoot and getRoot return the same LinearLayout. A missing child
 * makes bind throw NullPointerException naming the resource.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalleto.mdrtmember.R;

public final class ActivityUserListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llHeader;

  /**
   * Same object as rootView; changes made through llRoot affect the view getRoot returns.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView rvFollowers;

  @NonNull
  public final TextView tvFollowersHeader;

  private ActivityUserListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llHeader, @NonNull LinearLayout llRoot,
      @NonNull RecyclerView rvFollowers, @NonNull TextView tvFollowersHeader) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llHeader = llHeader;
    this.llRoot = llRoot;
    this.rvFollowers = rvFollowers;
    this.tvFollowersHeader = tvFollowersHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }

      // No lookup and no change to id, so a later failure still reports the child being searched.
      // A root that is not a LinearLayout throws ClassCastException here, before the remaining
      // lookups run.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.rv_followers;
      RecyclerView rvFollowers = rootView.findViewById(id);
      if (rvFollowers == null) {
        break missingId;
      }

      id = R.id.tv_followers_header;
      TextView tvFollowersHeader = rootView.findViewById(id);
      if (tvFollowersHeader == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter; both casts act on the same view, so the
      // two fields hold one object.
      return new ActivityUserListBinding((LinearLayout) rootView, ivBack, llHeader, llRoot,
          rvFollowers, tvFollowersHeader);
    }
    // For example, with rv_followers absent, id is R.id.rv_followers when the break runs, and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
