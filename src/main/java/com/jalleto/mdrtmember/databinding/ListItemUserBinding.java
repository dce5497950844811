/*
 * Declares the data-binding holder for the list_item_user layout: seven child views as final
 * fields plus a bindable User variable whose setter a subclass supplies. Each inflate and bind
 * overload without a component argument fills in DataBindingUtil's default component and forwards
 * to the overload that takes one. Those overloads hand the layout ID to ViewDataBinding's
 * inflateInternal or bind, and the data-binding runtime builds the concrete binding for that
 * layout.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import carbon.widget.RelativeLayout;
import carbon.widget.TextView;

import com.jalleto.mdrtmember.R;
import com.jalleto.mdrtmember.model.User;

public abstract class ListItemUserBinding extends ViewDataBinding {
  /**
   * Mixes carbon and Android widget classes; avatarContainer, ivUserAvatar and tvFollowing are
   * carbon types, and the other views are Android types.
   */
  @NonNull
  public final RelativeLayout avatarContainer;

  @NonNull
  public final ImageView ivUserArrow;

  @NonNull
  public final carbon.widget.ImageView ivUserAvatar;

  @NonNull
  public final TextView tvFollowing;

  @NonNull
  public final android.widget.TextView tvUserInitials;

  @NonNull
  public final android.widget.TextView tvUserListCount;

  @NonNull
  public final android.widget.TextView tvUsername;

  /**
   * Holds the last User passed to setUser; it is null until a user is set, and setting null is
   * allowed.
   */
  @Bindable
  protected User mUser;

  protected ListItemUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout avatarContainer, ImageView ivUserArrow, carbon.widget.ImageView ivUserAvatar,
      TextView tvFollowing, android.widget.TextView tvUserInitials,
      android.widget.TextView tvUserListCount, android.widget.TextView tvUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarContainer = avatarContainer;
    this.ivUserArrow = ivUserArrow;
    this.ivUserAvatar = ivUserAvatar;
    this.tvFollowing = tvFollowing;
    this.tvUserInitials = tvUserInitials;
    this.tvUserListCount = tvUserListCount;
    this.tvUsername = tvUsername;
  }

  /**
   * In ListItemUserBindingImpl this stores the user, marks it dirty and schedules a rebind, so the
   * views change on the next binding pass and not during the call.
   */
  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  @NonNull
  public static ListItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the view is added to root, and the binding
    // still wraps the item view.
    return ViewDataBinding.<ListItemUserBinding>inflateInternal(inflater, R.layout.list_item_user, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the item gets no parent layout params, the same as passing a null root with
    // attach set to false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemUserBinding>inflateInternal(inflater, R.layout.list_item_user, null, false, component);
  }

  @NonNull
  public static ListItemUserBinding bind(@NonNull View view) {
    // Reuses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to come from list_item_user; bind returns a binding for the
    // layout ID given.
    return (ListItemUserBinding)bind(component, view, R.layout.list_item_user);
  }
}
