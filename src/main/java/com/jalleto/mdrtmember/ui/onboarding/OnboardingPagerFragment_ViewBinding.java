/*
 * Binds the onboarding pager screen: the view pager and radio group fields, three step radio
 * buttons, the skip label and the get-started button. Each of the five tappable views calls its
 * own handler on the fragment, from onStepOneClicked through onGetStartedClicked. Only the skip
 * label and the get-started button are also stored as fields. All lookups are required, so any
 * missing id throws during binding.
 */
package com.jalleto.mdrtmember.ui.onboarding;

import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalleto.mdrtmember.R;

public final class OnboardingPagerFragment_ViewBinding implements Unbinder {
  private OnboardingPagerFragment target;

  private View viewRadioButtonStep1;

  private View viewRadioButtonStep3;

  private View viewRadioButtonStep2;

  private View viewTvSkip;

  private View viewIvGetStarted;

  public OnboardingPagerFragment_ViewBinding(final OnboardingPagerFragment target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", androidx.viewpager.widget.ViewPager.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", android.widget.RadioGroup.class);
    // The step buttons are bound in the order 1, 3, 2; each lookup and listener stands alone, so
    // that order has no effect.
    view = Utils.findRequiredView(source, R.id.radioButtonStep1, "method 'onStepOneClicked'");
    viewRadioButtonStep1 = view;
    // On a radio button the click listener runs after the button has checked itself within
    // radioGroup, so the handler sees the new selection.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStepOneClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.radioButtonStep3, "method 'onStepThreeClicked'");
    viewRadioButtonStep3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStepThreeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.radioButtonStep2, "method 'onStepTwoClicked'");
    viewRadioButtonStep2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStepTwoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'skipTextView' and method 'onSkipClicked'");
    target.skipTextView = Utils.castView(view, R.id.tv_skip, "field 'skipTextView'", android.widget.TextView.class);
    viewTvSkip = view;
    // Debouncing is shared by every such listener, so if skip and get started are tapped in the
    // same instant, only the first handler runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_get_started, "field 'getStartedImageView' and method 'onGetStartedClicked'");
    // getStartedImageView holds a carbon.widget.Button, and castView throws if the view at
    // iv_get_started is of another class.
    target.getStartedImageView = Utils.castView(view, R.id.iv_get_started, "field 'getStartedImageView'", carbon.widget.Button.class);
    viewIvGetStarted = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetStartedClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OnboardingPagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.getStartedImageView = null;
    target.skipTextView = null;
    target.viewPager = null;
    target.radioGroup = null;

    // Each stored view has its listener removed, so no tap after unbind can reach the fragment's
    // handlers.
    viewRadioButtonStep1.setOnClickListener(null);
    viewRadioButtonStep1 = null;
    viewRadioButtonStep3.setOnClickListener(null);
    viewRadioButtonStep3 = null;
    viewRadioButtonStep2.setOnClickListener(null);
    viewRadioButtonStep2 = null;
    viewTvSkip.setOnClickListener(null);
    viewTvSkip = null;
    viewIvGetStarted.setOnClickListener(null);
    viewIvGetStarted = null;
  }
}
