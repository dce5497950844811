/*
 * Binds the activity_home layout: a RelativeLayout root holding a splash component, a nested
 * new-feature layout, a tab bar and a view pager. bind looks each child up by ID in a fixed order,
 * wraps the new-feature view in its own binding, and builds the object only once every lookup has
 * succeeded. The first lookup that returns null ends the search and turns into a
 * NullPointerException naming that ID.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.jalleto.mdrtmember.R;
import com.jalleto.mdrtmember.ui.component.SplashScreenComponent;
import com.jalleto.mdrtmember.widget.NonSwipeableViewPager;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SplashScreenComponent componentSplash;

  /**
   * Holds the nested binding object, not the raw view that was found by ID.
   */
  @NonNull
  public final ComponentNewFeatureMemberConnectionBinding newFeatureLayout;

  /**
   * Not a child view: bind assigns the cast root here, so it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final NonSwipeableViewPager viewPager;

  private ActivityHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull SplashScreenComponent componentSplash,
      @NonNull ComponentNewFeatureMemberConnectionBinding newFeatureLayout,
      @NonNull RelativeLayout rlRoot, @NonNull TabLayout tabLayout,
      @NonNull NonSwipeableViewPager viewPager) {
    this.rootView = rootView;
    this.componentSplash = componentSplash;
    this.newFeatureLayout = newFeatureLayout;
    this.rlRoot = rlRoot;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this block with id still holding the lookup that failed, so the code after
    // it can name the missing view; for example, if tab_layout is absent, id equals
    // R.id.tab_layout and the message ends with that ID's resource name.
    missingId: {
      id = R.id.component_splash;
      SplashScreenComponent componentSplash = rootView.findViewById(id);
      if (componentSplash == null) {
        break missingId;
      }

      id = R.id.new_feature_layout;
      View newFeatureLayout = rootView.findViewById(id);
      if (newFeatureLayout == null) {
        break missingId;
      }
      // The view found here is handed to the nested binding's own bind before the remaining
      // lookups run.
      ComponentNewFeatureMemberConnectionBinding binding_newFeatureLayout = ComponentNewFeatureMemberConnectionBinding.bind(newFeatureLayout);

      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NonSwipeableViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityHomeBinding((RelativeLayout) rootView, componentSplash,
          binding_newFeatureLayout, rlRoot, tabLayout, viewPager);
    }
    // getResourceName gives the full package:type/entry name for the numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
