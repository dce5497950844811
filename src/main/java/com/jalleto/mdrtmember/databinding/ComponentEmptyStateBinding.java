/*
 * Gives callers typed references to the empty-state layout's two images, header, description and
 * button, so the views need not be looked up again. Both inflate methods build the layout and pass
 * its root to bind. bind finds each required child by ID and throws a NullPointerException that
 * names the first one it cannot find. Only when every child is found does bind call the private
 * constructor, which sets each final field once.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import carbon.widget.RelativeLayout;
import carbon.widget.TextView;

import com.jalleto.mdrtmember.R;

public final class ComponentEmptyStateBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts it to the platform LinearLayout, so a root of any other class
   * fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCreateNewList;

  @NonNull
  public final ImageView ivEmptyState;

  /**
   * Holds the same object as rootView, because bind fills it from the root itself rather than from
   * a lookup.
   */
  @NonNull
  public final LinearLayout llEmptyState;

  @NonNull
  public final RelativeLayout rlEmptyStateBtn;

  @NonNull
  public final TextView tvEmptyStateBtn;

  @NonNull
  public final android.widget.TextView tvEmptyStateDescription;

  @NonNull
  public final android.widget.TextView tvEmptyStateHeader;

  private ComponentEmptyStateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCreateNewList, @NonNull ImageView ivEmptyState,
      @NonNull LinearLayout llEmptyState, @NonNull RelativeLayout rlEmptyStateBtn,
      @NonNull TextView tvEmptyStateBtn, @NonNull android.widget.TextView tvEmptyStateDescription,
      @NonNull android.widget.TextView tvEmptyStateHeader) {
    this.rootView = rootView;
    this.ivCreateNewList = ivCreateNewList;
    this.ivEmptyState = ivEmptyState;
    this.llEmptyState = llEmptyState;
    this.rlEmptyStateBtn = rlEmptyStateBtn;
    this.tvEmptyStateBtn = tvEmptyStateBtn;
    this.tvEmptyStateDescription = tvEmptyStateDescription;
    this.tvEmptyStateHeader = tvEmptyStateHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here, since attaching is always false for the inflater.
    // addView below attaches the root instead, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.component_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentEmptyStateBinding bind(@NonNull View rootView) {
    // The ID of the current lookup is kept so a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order, and the first null result leaves the block. For example, if
    // iv_create_new_list is found but iv_empty_state is not, id still holds R.id.iv_empty_state on
    // exit.
    missingId: {
      id = R.id.iv_create_new_list;
      ImageView ivCreateNewList = rootView.findViewById(id);
      if (ivCreateNewList == null) {
        break missingId;
      }

      id = R.id.iv_empty_state;
      ImageView ivEmptyState = rootView.findViewById(id);
      if (ivEmptyState == null) {
        break missingId;
      }

      LinearLayout llEmptyState = (LinearLayout) rootView;

      id = R.id.rl_empty_state_btn;
      RelativeLayout rlEmptyStateBtn = rootView.findViewById(id);
      if (rlEmptyStateBtn == null) {
        break missingId;
      }

      id = R.id.tv_empty_state_btn;
      // This is the carbon TextView, while the two later text fields are platform TextViews.
      // findViewById takes its type from the variable, so a view of the wrong class fails here
      // with a ClassCastException.
      TextView tvEmptyStateBtn = rootView.findViewById(id);
      if (tvEmptyStateBtn == null) {
        break missingId;
      }

      id = R.id.tv_empty_state_description;
      android.widget.TextView tvEmptyStateDescription = rootView.findViewById(id);
      if (tvEmptyStateDescription == null) {
        break missingId;
      }

      id = R.id.tv_empty_state_header;
      android.widget.TextView tvEmptyStateHeader = rootView.findViewById(id);
      if (tvEmptyStateHeader == null) {
        break missingId;
      }

      return new ComponentEmptyStateBinding((LinearLayout) rootView, ivCreateNewList, ivEmptyState,
          llEmptyState, rlEmptyStateBtn, tvEmptyStateBtn, tvEmptyStateDescription,
          tvEmptyStateHeader);
    }
    // Reached only through a break. getResourceName turns the int ID into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
