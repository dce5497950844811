/*
 * Binds the onboarding pager layout to typed fields: a ViewPager, a RadioGroup, five RadioButtons,
 * a skip text view and a carbon.widget.Button, all under a RelativeLayout root. inflate builds the
 * tree from R.layout.fragment_onboarding_pager and hands it to bind. bind looks up nine children
 * by id and builds the binding only when all of them are present. The binding holds references
 * only and adds no listeners between the pager, the group and the buttons.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import carbon.widget.Button;

import com.jalleto.mdrtmember.R;

public final class FragmentOnboardingPagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as carbon.widget.Button rather than android.widget.Button. The view in the layout must
   * be that class or a subclass, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final Button ivGetStarted;

  @NonNull
  public final RadioButton radioBtnFive;

  @NonNull
  public final RadioButton radioBtnFour;

  @NonNull
  public final RadioButton radioBtnOne;

  @NonNull
  public final RadioButton radioBtnThree;

  @NonNull
  public final RadioButton radioBtnTwo;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private; bind is the only caller, and it passes views it has already checked for null.
   */
  private FragmentOnboardingPagerBinding(@NonNull RelativeLayout rootView,
      @NonNull Button ivGetStarted, @NonNull RadioButton radioBtnFive,
      @NonNull RadioButton radioBtnFour, @NonNull RadioButton radioBtnOne,
      @NonNull RadioButton radioBtnThree, @NonNull RadioButton radioBtnTwo,
      @NonNull RadioGroup radioGroup, @NonNull TextView tvSkip, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivGetStarted = ivGetStarted;
    this.radioBtnFive = radioBtnFive;
    this.radioBtnFour = radioBtnFour;
    this.radioBtnOne = radioBtnOne;
    this.radioBtnThree = radioBtnThree;
    this.radioBtnTwo = radioBtnTwo;
    this.radioGroup = radioGroup;
    this.tvSkip = tvSkip;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root rather than the parent, while parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_onboarding_pager, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingPagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in alphabetical field order, not visual order: radioBtnFive is searched before
    // radioBtnOne. The exception therefore names the first missing view in this sequence, so when
    // several views are missing, the one reported may not be the first one on screen.
    missingId: {
      id = R.id.iv_get_started;
      Button ivGetStarted = (Button) rootView.findViewById(id);
      if (ivGetStarted == null) {
        break missingId;
      }

      id = R.id.radioBtnFive;
      RadioButton radioBtnFive = (RadioButton) rootView.findViewById(id);
      if (radioBtnFive == null) {
        break missingId;
      }

      id = R.id.radioBtnFour;
      RadioButton radioBtnFour = (RadioButton) rootView.findViewById(id);
      if (radioBtnFour == null) {
        break missingId;
      }

      id = R.id.radioBtnOne;
      RadioButton radioBtnOne = (RadioButton) rootView.findViewById(id);
      if (radioBtnOne == null) {
        break missingId;
      }

      id = R.id.radioBtnThree;
      RadioButton radioBtnThree = (RadioButton) rootView.findViewById(id);
      if (radioBtnThree == null) {
        break missingId;
      }

      id = R.id.radioBtnTwo;
      RadioButton radioBtnTwo = (RadioButton) rootView.findViewById(id);
      if (radioBtnTwo == null) {
        break missingId;
      }

      // The RadioGroup is found by its own id. The buttons are still returned as separate fields
      // rather than read from the group.
      id = R.id.radioGroup;
      RadioGroup radioGroup = (RadioGroup) rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = (TextView) rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed, and the root must be a RelativeLayout for the
      // cast.
      return new FragmentOnboardingPagerBinding((RelativeLayout) rootView, ivGetStarted,
          radioBtnFive, radioBtnFour, radioBtnOne, radioBtnThree, radioBtnTwo, radioGroup, tvSkip,
          viewPager);
    }
    // If only the ViewPager is absent, every earlier lookup succeeds and the message names the
    // view_pager entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
