/*
 * Declares the typed view fields and the view-model variable for the fragment_insight_user_prompt
 * data-binding layout. FragmentInsightUserPromptBindingImpl does the actual binding. Every static
 * inflate and bind overload resolves to ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with this layout id. When no component is given, DataBindingUtil's default component is used.
 * Callers hand over an InsightUserPromptViewModel through setViewModel, and the subclass turns
 * that into a refresh of the text views.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import carbon.widget.Button;

import com.jalleto.mdrtmember.R;
import com.jalleto.mdrtmember.ui.rituals.insights.InsightUserPromptViewModel;

public abstract class FragmentInsightUserPromptBinding extends ViewDataBinding {
  @NonNull
  public final EditText addThoughtsAnswer;

  @NonNull
  public final TextView addThoughtsLabel;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView header;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final EditText sessionNameAnswer;

  @NonNull
  public final TextView sessionNameLabel;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView viewAllInsightsButton;

  @Bindable
  protected InsightUserPromptViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots this binding tracks; the
   * subclass passes 6, one per LiveData it watches.
   */
  protected FragmentInsightUserPromptBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText addThoughtsAnswer, TextView addThoughtsLabel,
      ImageView closeButton, TextView header, Button saveButton, EditText sessionNameAnswer,
      TextView sessionNameLabel, TextView title, TextView viewAllInsightsButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addThoughtsAnswer = addThoughtsAnswer;
    this.addThoughtsLabel = addThoughtsLabel;
    this.closeButton = closeButton;
    this.header = header;
    this.saveButton = saveButton;
    this.sessionNameAnswer = sessionNameAnswer;
    this.sessionNameLabel = sessionNameLabel;
    this.title = title;
    this.viewAllInsightsButton = viewAllInsightsButton;
  }

  /**
   * The subclass stores the model, marks it changed and schedules a rebind, so a null model clears
   * the bound texts on the next pass.
   */
  public abstract void setViewModel(@Nullable InsightUserPromptViewModel viewModel);

  @Nullable
  public InsightUserPromptViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentInsightUserPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInsightUserPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Layout id, parent and attach flag go straight to inflateInternal, which inflates the view
    // and builds the binding in one step.
    return ViewDataBinding.<FragmentInsightUserPromptBinding>inflateInternal(inflater, R.layout.fragment_insight_user_prompt, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInsightUserPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInsightUserPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInsightUserPromptBinding>inflateInternal(inflater, R.layout.fragment_insight_user_prompt, null, false, component);
  }

  @NonNull
  public static FragmentInsightUserPromptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInsightUserPromptBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_insight_user_prompt layout, since
    // the base bind resolves the binding by the given layout id.
    return (FragmentInsightUserPromptBinding)bind(component, view, R.layout.fragment_insight_user_prompt);
  }
}
