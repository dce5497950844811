/*
 * Binds the component_animated_spinner layout: a RelativeLayout root holding a Lottie animation
 * view and an ImageView background. bind resolves the animation first and the background second,
 * and throws with the name of whichever is missing first. The binding then offers both views and
 * getRoot. The animation view has the same id name as the one in the animated-button binding, but
 * each binding searches only its own tree.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jalleto.mdrtmember.R;

public final class ComponentAnimatedSpinnerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView animationViewBackground;

  private ComponentAnimatedSpinnerBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ImageView animationViewBackground) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.animationViewBackground = animationViewBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentAnimatedSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentAnimatedSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned View as the layout root. A true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.component_animated_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentAnimatedSpinnerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      // Reached only after animationView was found, so a missing background is reported by its own
      // id.
      id = R.id.animationViewBackground;
      ImageView animationViewBackground = rootView.findViewById(id);
      if (animationViewBackground == null) {
        break missingId;
      }

      return new ComponentAnimatedSpinnerBinding((RelativeLayout) rootView, animationView,
          animationViewBackground);
    }
    // id holds the last id tried, which is the missing one. The message reads "Missing required
    // view with ID: " followed by the resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
