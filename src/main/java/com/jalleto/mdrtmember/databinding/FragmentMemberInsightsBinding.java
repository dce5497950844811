/*
 * Holds typed references to the views of the fragment_member_insights layout and to a
 * MemberInsightsViewModel variable. The views include a RelativeLayout toolbar, two TextViews, an
 * ImageView, a RecyclerView and an AnimatedSpinnerComponent. Static factories either inflate that
 * layout or wrap an existing view, and all of them end in the data binding library's
 * inflateInternal or bind with the same layout resource. The subclass supplies setViewModel, and
 * getViewModel returns the value it stored.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalleto.mdrtmember.R;
import com.jalleto.mdrtmember.ui.component.AnimatedSpinnerComponent;
import com.jalleto.mdrtmember.ui.rituals.insights.MemberInsightsViewModel;

public abstract class FragmentMemberInsightsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backArrowImage;

  @NonNull
  public final AnimatedSpinnerComponent componentAnimatedSpinner;

  @NonNull
  public final TextView emptyListTextView;

  /**
   * No adapter or items are set in this binding. Callers attach them through this field.
   */
  @NonNull
  public final RecyclerView insightsList;

  @NonNull
  public final TextView newButton;

  /**
   * Written by the subclass's setViewModel and read by getViewModel. It is null until a view model
   * is set.
   */
  @Bindable
  protected MemberInsightsViewModel mViewModel;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * _localFieldCount counts the observable fields that the subclass watches. The view arguments
   * are assigned once here.
   */
  protected FragmentMemberInsightsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backArrowImage, AnimatedSpinnerComponent componentAnimatedSpinner,
      TextView emptyListTextView, RecyclerView insightsList, TextView newButton,
      RelativeLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrowImage = backArrowImage;
    this.componentAnimatedSpinner = componentAnimatedSpinner;
    this.emptyListTextView = emptyListTextView;
    this.insightsList = insightsList;
    this.newButton = newButton;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable MemberInsightsViewModel viewModel);

  @Nullable
  public MemberInsightsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the library's default binding component instead of a caller-supplied one.
   */
  @NonNull
  public static FragmentMemberInsightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMemberInsightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMemberInsightsBinding>inflateInternal(inflater, R.layout.fragment_member_insights, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so layout params that a parent would supply are not
   * applied to the root.
   */
  @NonNull
  public static FragmentMemberInsightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMemberInsightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMemberInsightsBinding>inflateInternal(inflater, R.layout.fragment_member_insights, null, false, component);
  }

  /**
   * Expects a view inflated from fragment_member_insights. The result is cast to this type.
   */
  public static FragmentMemberInsightsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMemberInsightsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMemberInsightsBinding)bind(component, view, R.layout.fragment_member_insights);
  }
}
