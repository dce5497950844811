/*
 * Declares typed references to the production action plan screen's views plus a
 * ProductionActionPlanViewModel property for data binding. Instances come from the static inflate
 * and bind methods, which hand the layout resource to ViewDataBinding and cast the result to this
 * type. The non-deprecated overloads fill in DataBindingUtil's default component and delegate to
 * the deprecated ones. The class is abstract: setViewModel has no body here, while getViewModel
 * only reads the protected mViewModel field.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalleto.mdrtmember.R;
import com.jalleto.mdrtmember.ui.productionActionPlan.ProductionActionPlanViewModel;

/**
 * Every view field is final and assigned once in the constructor, so a view reference cannot be
 * swapped after creation.
 */
public abstract class FragmentProductionActionPlanBinding extends ViewDataBinding {
  @NonNull
  public final TextView aboutDescription;

  @NonNull
  public final TextView aboutHeader;

  @NonNull
  public final TextView allResourcesHeader;

  @NonNull
  public final RecyclerView allResourcesList;

  @NonNull
  public final ImageView backArrowImage;

  @NonNull
  public final TextView comingSoon;

  /**
   * divider is typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView eventDesc;

  @NonNull
  public final TextView eventTime;

  @NonNull
  public final TextView eventTitle;

  @NonNull
  public final ImageView expandButton;

  @NonNull
  public final TextView highlightsHeader;

  @NonNull
  public final RecyclerView highlightsList;

  @NonNull
  public final NestedScrollView papContent;

  @NonNull
  public final ImageView speakerAvatar;

  @NonNull
  public final ConstraintLayout speakerInfoContainer;

  @NonNull
  public final TextView speakerLabel;

  @NonNull
  public final TextView speakerName;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final TextView upcomingLabel;

  @Bindable
  protected ProductionActionPlanViewModel mViewModel;

  /**
   * Protected, so only subclasses construct it; _bindingComponent, _root and _localFieldCount go
   * straight to ViewDataBinding, and the view arguments follow field order.
   */
  protected FragmentProductionActionPlanBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView aboutDescription, TextView aboutHeader,
      TextView allResourcesHeader, RecyclerView allResourcesList, ImageView backArrowImage,
      TextView comingSoon, View divider, TextView eventDesc, TextView eventTime,
      TextView eventTitle, ImageView expandButton, TextView highlightsHeader,
      RecyclerView highlightsList, NestedScrollView papContent, ImageView speakerAvatar,
      ConstraintLayout speakerInfoContainer, TextView speakerLabel, TextView speakerName,
      FrameLayout toolbar, TextView upcomingLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutDescription = aboutDescription;
    this.aboutHeader = aboutHeader;
    this.allResourcesHeader = allResourcesHeader;
    this.allResourcesList = allResourcesList;
    this.backArrowImage = backArrowImage;
    this.comingSoon = comingSoon;
    this.divider = divider;
    this.eventDesc = eventDesc;
    this.eventTime = eventTime;
    this.eventTitle = eventTitle;
    this.expandButton = expandButton;
    this.highlightsHeader = highlightsHeader;
    this.highlightsList = highlightsList;
    this.papContent = papContent;
    this.speakerAvatar = speakerAvatar;
    this.speakerInfoContainer = speakerInfoContainer;
    this.speakerLabel = speakerLabel;
    this.speakerName = speakerName;
    this.toolbar = toolbar;
    this.upcomingLabel = upcomingLabel;
  }

  public abstract void setViewModel(@Nullable ProductionActionPlanViewModel viewModel);

  @Nullable
  public ProductionActionPlanViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; when attachToRoot is true the inflated layout is added to root.
   */
  @NonNull
  public static FragmentProductionActionPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductionActionPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_production_action_plan and returns the binding
    // for it, typed by the explicit type argument.
    return ViewDataBinding.<FragmentProductionActionPlanBinding>inflateInternal(inflater, R.layout.fragment_production_action_plan, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProductionActionPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, like passing null and false to the four-argument
    // form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductionActionPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProductionActionPlanBinding>inflateInternal(inflater, R.layout.fragment_production_action_plan, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static FragmentProductionActionPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProductionActionPlanBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Calls ViewDataBinding's static bind with this layout ID; the cast throws ClassCastException
    // if the returned binding is not of this type.
    return (FragmentProductionActionPlanBinding)bind(component, view, R.layout.fragment_production_action_plan);
  }
}
