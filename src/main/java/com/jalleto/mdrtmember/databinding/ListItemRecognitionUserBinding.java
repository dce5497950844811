/*
 * Declares the binding type for a recognition-user list row: it exposes the row's follow button,
 * header, profile image, bio, location, name and info container, and holds one bindable User.
 * Callers get an instance through inflate or bind, which defer to the data binding library with
 * this row's layout id. The concrete subclass supplies setUser and the code that copies user data
 * into the views.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import carbon.widget.Button;

import com.jalleto.mdrtmember.R;
import com.jalleto.mdrtmember.model.User;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ListItemRecognitionUserBinding extends ViewDataBinding {
  @NonNull
  public final Button followButton;

  @NonNull
  public final TextView header;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final TextView userBio;

  @NonNull
  public final FrameLayout userInfoContainer;

  @NonNull
  public final TextView userLocation;

  @NonNull
  public final TextView userName;

  /**
   * User currently shown by the row; getUser returns it, and it stays null until setUser is
   * called.
   */
  @Bindable
  protected User mUser;

  protected ListItemRecognitionUserBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button followButton, TextView header, CircleImageView profileImage,
      TextView userBio, FrameLayout userInfoContainer, TextView userLocation, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.followButton = followButton;
    this.header = header;
    this.profileImage = profileImage;
    this.userBio = userBio;
    this.userInfoContainer = userInfoContainer;
    this.userLocation = userLocation;
    this.userName = userName;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  @NonNull
  public static ListItemRecognitionUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component; the four-argument overload that takes a component is
    // deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemRecognitionUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemRecognitionUserBinding>inflateInternal(inflater, R.layout.list_item_recognition_user, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemRecognitionUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout params are not resolved
    // against a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemRecognitionUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemRecognitionUserBinding>inflateInternal(inflater, R.layout.list_item_recognition_user, null, false, component);
  }

  @NonNull
  public static ListItemRecognitionUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemRecognitionUserBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this row's layout; the result is cast to this type.
    return (ListItemRecognitionUserBinding)bind(component, view, R.layout.list_item_recognition_user);
  }
}
