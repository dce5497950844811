/*
 * Holds typed references to the views of the fragment_member_dashboard layout and to the User
 * variable they display. Static factories build the binding either by inflating that layout or by
 * wrapping a view that is already inflated. Every factory ends in the data binding library's
 * inflateInternal or bind with the same layout resource, and the library builds the concrete
 * binding. A subclass fills the view fields once in the constructor and implements setUser, which
 * stores the value that getUser reads back.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import carbon.widget.ImageView;

import com.jalleto.mdrtmember.R;
import com.jalleto.mdrtmember.model.User;
import com.jalleto.mdrtmember.ui.component.AnimatedSpinnerComponent;
import com.jalleto.mdrtmember.ui.profile.views.GetMoreOutOfMembershipView;

public abstract class FragmentMemberDashboardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LinearLayout followedTopicsButton;

  @NonNull
  public final GetMoreOutOfMembershipView getMoreOutOfMembershipWidget;

  @NonNull
  public final android.widget.ImageView headerImage;

  @NonNull
  public final LinearLayout lifeMemberStatusCelebrationContainer;

  /**
   * Written by the subclass's setUser and read back by getUser. It is null until a user is set,
   * and setting null is allowed.
   */
  @Bindable
  protected User mUser;

  /**
   * This is the binding of an included layout, not a view. The card's own views are reached
   * through it.
   */
  @NonNull
  public final MemberDashboardProductionCardBinding memberDashboardProductionCard;

  @NonNull
  public final AnimatedSpinnerComponent memberDashboardSpinner;

  @NonNull
  public final android.widget.ImageView notificationButton;

  @NonNull
  public final View notificationDot;

  /**
   * Also a nested binding, wrapped around a view of this layout rather than an included layout.
   */
  @NonNull
  public final TrackProductionCardBinding productionTrackerCard;

  @NonNull
  public final LinearLayout responesButton;

  @NonNull
  public final TextView seeYourProfileLink;

  @NonNull
  public final android.widget.ImageView settingsButton;

  @NonNull
  public final LinearLayout topicsJournalContainer;

  @NonNull
  public final TextView userName;

  /**
   * The first three arguments go to ViewDataBinding, where _localFieldCount is the number of
   * observable fields the subclass tracks. The view arguments are stored once and never
   * reassigned.
   */
  protected FragmentMemberDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, LinearLayout followedTopicsButton,
      GetMoreOutOfMembershipView getMoreOutOfMembershipWidget, android.widget.ImageView headerImage,
      LinearLayout lifeMemberStatusCelebrationContainer,
      MemberDashboardProductionCardBinding memberDashboardProductionCard,
      AnimatedSpinnerComponent memberDashboardSpinner, android.widget.ImageView notificationButton,
      View notificationDot, TrackProductionCardBinding productionTrackerCard,
      LinearLayout responesButton, TextView seeYourProfileLink, android.widget.ImageView settingsButton,
      LinearLayout topicsJournalContainer, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.followedTopicsButton = followedTopicsButton;
    this.getMoreOutOfMembershipWidget = getMoreOutOfMembershipWidget;
    this.headerImage = headerImage;
    this.lifeMemberStatusCelebrationContainer = lifeMemberStatusCelebrationContainer;
    this.memberDashboardProductionCard = memberDashboardProductionCard;
    this.memberDashboardSpinner = memberDashboardSpinner;
    this.notificationButton = notificationButton;
    this.notificationDot = notificationDot;
    this.productionTrackerCard = productionTrackerCard;
    this.responesButton = responesButton;
    this.seeYourProfileLink = seeYourProfileLink;
    this.settingsButton = settingsButton;
    this.topicsJournalContainer = topicsJournalContainer;
    this.userName = userName;
  }

  /**
   * The subclass implements this and also marks its bindings dirty, so the bound views refresh on
   * the next rebind.
   */
  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  /**
   * Uses the library's default binding component, so callers do not need the deprecated overload
   * below.
   */
  @NonNull
  public static FragmentMemberDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMemberDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMemberDashboardBinding>inflateInternal(inflater, R.layout.fragment_member_dashboard, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so layout params that a parent would supply are not
   * applied to the root.
   */
  @NonNull
  public static FragmentMemberDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMemberDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMemberDashboardBinding>inflateInternal(inflater, R.layout.fragment_member_dashboard, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_member_dashboard. The result is cast to this type,
   * so the view must come from that layout.
   */
  public static FragmentMemberDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMemberDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMemberDashboardBinding)bind(component, view, R.layout.fragment_member_dashboard);
  }
}
