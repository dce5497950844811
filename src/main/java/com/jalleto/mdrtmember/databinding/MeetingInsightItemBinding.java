/*
 * Exposes the six views of the meeting_insight_item layout as final fields, alongside two bindable
 * variables, a UserResponse and a User, that feed them. The static inflate and bind overloads
 * build an instance from the layout resource or from a view already inflated from it. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated ones
 * that take an Object. MeetingInsightItemBindingImpl implements the abstract setters: it stores
 * the variable, marks it dirty and schedules a rebind that writes the views.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalleto.mdrtmember.R;
import com.jalleto.mdrtmember.model.User;
import com.jalleto.mdrtmember.ui.rituals.model.UserResponse;

public abstract class MeetingInsightItemBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final TextView location;

  @NonNull
  public final AppCompatImageView menuButton;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView notesDescription;

  @NonNull
  public final TextView sessionLabel;

  /**
   * Holds the last value passed to setUserResponse, or null before any call; the getter returns it
   * without reading any view.
   */
  @Bindable
  protected UserResponse mUserResponse;

  @Bindable
  protected User mUser;

  /**
   * Receives views that the subclass has already located in the inflated hierarchy and only stores
   * them; _localFieldCount tells ViewDataBinding how many observable fields to track.
   */
  protected MeetingInsightItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, TextView location, AppCompatImageView menuButton, TextView name,
      TextView notesDescription, TextView sessionLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.location = location;
    this.menuButton = menuButton;
    this.name = name;
    this.notesDescription = notesDescription;
    this.sessionLabel = sessionLabel;
  }

  public abstract void setUserResponse(@Nullable UserResponse userResponse);

  @Nullable
  public UserResponse getUserResponse() {
    return mUserResponse;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  @NonNull
  public static MeetingInsightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static MeetingInsightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.meeting_insight_item against root and attaches the result
    // to root only when attachToRoot is true.
    return ViewDataBinding.<MeetingInsightItemBinding>inflateInternal(inflater, R.layout.meeting_insight_item, root, attachToRoot, component);
  }

  @NonNull
  public static MeetingInsightItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static MeetingInsightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the new view detached, so the caller has to add
    // binding.getRoot() to a parent itself.
    return ViewDataBinding.<MeetingInsightItemBinding>inflateInternal(inflater, R.layout.meeting_insight_item, null, false, component);
  }

  @NonNull
  public static MeetingInsightItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static MeetingInsightItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for an already inflated view against R.layout.meeting_insight_item
    // instead of inflating a new one.
    return (MeetingInsightItemBinding)bind(component, view, R.layout.meeting_insight_item);
  }
}
