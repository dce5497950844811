/*
 * Holds the views of the member_dashboard_production_card layout and one bindable
 * MemberDashboardViewModel. The views are three CompareProgressBars for commission, income and
 * premium with their labels, three carbon FrameLayouts and a metrics container. Instances come
 * from the static inflate and bind methods, which resolve
 * R.layout.member_dashboard_production_card through ViewDataBinding. The overloads without a
 * component forward DataBindingUtil.getDefaultComponent() to the deprecated ones that take an
 * Object. Setting the view model goes through MemberDashboardProductionCardBindingImpl, which
 * observes its production data and fills the bars and texts.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import carbon.widget.FrameLayout;

import com.jalleto.mdrtmember.R;
import com.jalleto.mdrtmember.ui.profile.viewmodel.MemberDashboardViewModel;
import com.jalleto.mdrtmember.ui.profile.views.CompareProgressBar;

/**
 * Each view field is final and annotated non-null and is set once in the constructor, so callers
 * reach the views directly instead of looking them up.
 */
public abstract class MemberDashboardProductionCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView commissionFeeLabel;

  @NonNull
  public final CompareProgressBar commissionFeeProgressBar;

  @NonNull
  public final TextView estimatedDisclaimerLabel;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final FrameLayout frameLayout3;

  @NonNull
  public final TextView howYouCompareDescription;

  @NonNull
  public final TextView howYouCompareLabel;

  @NonNull
  public final TextView incomeLabel;

  @NonNull
  public final CompareProgressBar incomeProgressBar;

  @NonNull
  public final ConstraintLayout metricsContainer;

  @NonNull
  public final TextView premiumLabel;

  @NonNull
  public final CompareProgressBar premiumProgressBar;

  /**
   * Holds the view model last passed to setMemberDashboardViewModel, null until then; the getter
   * only returns this field.
   */
  @Bindable
  protected MemberDashboardViewModel mMemberDashboardViewModel;

  /**
   * Stores the thirteen views in the order the subclass passes them; none of them is checked or
   * changed here.
   */
  protected MemberDashboardProductionCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView commissionFeeLabel, CompareProgressBar commissionFeeProgressBar,
      TextView estimatedDisclaimerLabel, FrameLayout frameLayout, FrameLayout frameLayout2,
      FrameLayout frameLayout3, TextView howYouCompareDescription, TextView howYouCompareLabel,
      TextView incomeLabel, CompareProgressBar incomeProgressBar, ConstraintLayout metricsContainer,
      TextView premiumLabel, CompareProgressBar premiumProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commissionFeeLabel = commissionFeeLabel;
    this.commissionFeeProgressBar = commissionFeeProgressBar;
    this.estimatedDisclaimerLabel = estimatedDisclaimerLabel;
    this.frameLayout = frameLayout;
    this.frameLayout2 = frameLayout2;
    this.frameLayout3 = frameLayout3;
    this.howYouCompareDescription = howYouCompareDescription;
    this.howYouCompareLabel = howYouCompareLabel;
    this.incomeLabel = incomeLabel;
    this.incomeProgressBar = incomeProgressBar;
    this.metricsContainer = metricsContainer;
    this.premiumLabel = premiumLabel;
    this.premiumProgressBar = premiumProgressBar;
  }

  /**
   * MemberDashboardProductionCardBindingImpl stores the model, marks it dirty and requests a
   * rebind.
   */
  public abstract void setMemberDashboardViewModel(@Nullable MemberDashboardViewModel memberDashboardViewModel);

  @Nullable
  public MemberDashboardViewModel getMemberDashboardViewModel() {
    return mMemberDashboardViewModel;
  }

  @NonNull
  public static MemberDashboardProductionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers do not have to supply a binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static MemberDashboardProductionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the card layout against root and attaches the result only when attachToRoot is
    // true.
    return ViewDataBinding.<MemberDashboardProductionCardBinding>inflateInternal(inflater, R.layout.member_dashboard_production_card, root, attachToRoot, component);
  }

  @NonNull
  public static MemberDashboardProductionCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static MemberDashboardProductionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached view that the caller must add to a hierarchy
    // itself.
    return ViewDataBinding.<MemberDashboardProductionCardBinding>inflateInternal(inflater, R.layout.member_dashboard_production_card, null, false, component);
  }

  @NonNull
  public static MemberDashboardProductionCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static MemberDashboardProductionCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from the card layout instead of inflating a new one.
    return (MemberDashboardProductionCardBinding)bind(component, view, R.layout.member_dashboard_production_card);
  }
}
