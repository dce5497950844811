/*
 * Binds one onboarding page's title, description and step image onto OnboardingFragment. All three
 * are required, so a page layout missing any of them throws IllegalStateException when the binding
 * is created; no click handlers or resources are bound.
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

public final class OnboardingFragment_ViewBinding implements Unbinder {
  private OnboardingFragment target;

  public OnboardingFragment_ViewBinding(final OnboardingFragment target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.tv_onboarding_title, "field 'titleTextView'", android.widget.TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.tv_onboarding_description, "field 'descriptionTextView'", android.widget.TextView.class);
    target.stepImageView = Utils.findRequiredViewAsType(source, R.id.iv_step, "field 'stepImageView'", android.widget.ImageView.class);
  }

  @Override
  public void unbind() {
    OnboardingFragment target = this.target;
    // Clearing target before the fields makes a second call throw instead of running twice;
    // afterwards the three fields read null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.descriptionTextView = null;
    target.stepImageView = null;
  }
}
