/*
 * Declares the data-binding class for the recent-activity list item, holding a message text view,
 * an arrow image and a circular avatar. It extends the data-binding library's ViewDataBinding, so
 * inflating and binding go through that base class's inflateInternal and bind, keyed on the
 * list_item_recent_activity layout. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take one
 * explicitly.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalleto.mdrtmember.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ListItemRecentActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView message;

  @NonNull
  public final ImageView userArrow;

  @NonNull
  public final CircleImageView userAvatar;

  /**
   * Protected because the class is abstract; _bindingComponent, _root and _localFieldCount go
   * straight to ViewDataBinding.
   */
  protected ListItemRecentActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView message, ImageView userArrow, CircleImageView userAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
    this.userArrow = userArrow;
    this.userAvatar = userAvatar;
  }

  @NonNull
  public static ListItemRecentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component, so this layout has just two
    // inflateInternal calls.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemRecentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemRecentActivityBinding>inflateInternal(inflater, R.layout.list_item_recent_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemRecentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemRecentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false, so the root is
    // neither given layout params nor attached.
    return ViewDataBinding.<ListItemRecentActivityBinding>inflateInternal(inflater, R.layout.list_item_recent_activity, null, false, component);
  }

  public static ListItemRecentActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemRecentActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The base-class bind is not typed to this class, so its result is cast to
    // ListItemRecentActivityBinding.
    return (ListItemRecentActivityBinding)bind(component, view, R.layout.list_item_recent_activity);
  }
}
