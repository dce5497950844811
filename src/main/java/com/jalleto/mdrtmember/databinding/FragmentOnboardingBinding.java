/*
 * Binds the onboarding page layout, a RelativeLayout root with one image view and two text views,
 * to typed fields. inflate creates the tree and calls bind, which looks up the three children in
 * order and throws, naming the first one absent. A binding that is returned therefore never has a
 * null field.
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
import androidx.viewbinding.ViewBinding;

import com.jalleto.mdrtmember.R;

public final class FragmentOnboardingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivStep;

  @NonNull
  public final TextView tvOnboardingDescription;

  @NonNull
  public final TextView tvOnboardingTitle;

  /**
   * Private; only bind creates instances, and only after its null checks pass.
   */
  private FragmentOnboardingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivStep,
      @NonNull TextView tvOnboardingDescription, @NonNull TextView tvOnboardingTitle) {
    this.rootView = rootView;
    this.ivStep = ivStep;
    this.tvOnboardingDescription = tvOnboardingDescription;
    this.tvOnboardingTitle = tvOnboardingTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still gives the root the parent's layout params,
    // and it keeps the layout root as the value handed to bind.
    View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out skips the constructor call and leaves id on the view that could not be found.
    missingId: {
      id = R.id.iv_step;
      ImageView ivStep = (ImageView) rootView.findViewById(id);
      if (ivStep == null) {
        break missingId;
      }

      id = R.id.tv_onboarding_description;
      TextView tvOnboardingDescription = (TextView) rootView.findViewById(id);
      if (tvOnboardingDescription == null) {
        break missingId;
      }

      id = R.id.tv_onboarding_title;
      TextView tvOnboardingTitle = (TextView) rootView.findViewById(id);
      if (tvOnboardingTitle == null) {
        break missingId;
      }

      // The root view must be a RelativeLayout for this cast to succeed.
      return new FragmentOnboardingBinding((RelativeLayout) rootView, ivStep,
          tvOnboardingDescription, tvOnboardingTitle);
    }
    // The resource name of the failed id goes into the exception message, for example the
    // tv_onboarding_title entry when only the title view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
