/*
 * Connects a HomeActivity to its window's views and loads tab icon drawables. Views are looked up
 * once, at construction, either under the decor view or under a given root, and stored in the
 * activity's fields. unbind nulls only the view fields; a second call throws.
 */
package com.jalleto.mdrtmember.ui.home;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jalleto.mdrtmember.R;
import com.jalleto.mdrtmember.ui.component.SplashScreenComponent;

public final class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  public HomeActivity_ViewBinding(HomeActivity target) {
    // With the decor view as root, ids are searched across the whole window, so the content must
    // already be set when this runs or the lookups come back null.
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findOptionalViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findOptionalViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.splashScreenComponent = Utils.findOptionalViewAsType(source, R.id.component_splash, "field 'splashScreenComponent'", SplashScreenComponent.class);
    // Plain findViewById also returns null when the id is missing, but the result is cast
    // implicitly to the field's type, so a mismatch throws ClassCastException without a message
    // naming the field.
    target.newFeatureLayout = source.findViewById(R.id.new_feature_layout);
    target.spotLightTitleText = Utils.findOptionalViewAsType(source, R.id.spotlightTitleText, "field 'spotLightTitleText'", TextView.class);
    target.spotLightBodyText = Utils.findOptionalViewAsType(source, R.id.spotlightBodyText, "field 'spotLightBodyText'", TextView.class);
    target.tvNew = Utils.findOptionalViewAsType(source, R.id.tvNew, "field 'tvNew'", TextView.class);
    target.tvClose = Utils.findOptionalViewAsType(source, R.id.tvClose, "field 'tvClose'", TextView.class);
    target.ivClose = source.findViewById(R.id.ivClose);
    target.vBackground = source.findViewById(R.id.vBackground);
    target.newTextViewLinearLayout = source.findViewById(R.id.newTextViewLinearLayout);
    target.arrowForDetail = source.findViewById(R.id.arrowForDetail);

    Context context = source.getContext();
    // Each drawable is fetched once from the context's resources at bind time, so later theme or
    // configuration changes are not reflected until a new binding is made.
    target.drawableHome = ContextCompat.getDrawable(context, R.drawable.ic_home);
    target.drawableBookmarks = ContextCompat.getDrawable(context, R.drawable.ic_bookmark);
    target.drawableSearch = ContextCompat.getDrawable(context, R.drawable.ic_search);
    target.drawableNetwork = ContextCompat.getDrawable(context, R.drawable.ic_network);
    target.drawableProfile = ContextCompat.getDrawable(context, R.drawable.nav_profile);
    target.drawableTabBackground = ContextCompat.getDrawable(context, R.drawable.nav_tab_background);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // unbind leaves the drawable fields set and only drops view references, which are tied to this
    // window's hierarchy.
    target.viewPager = null;
    target.tabLayout = null;
    target.splashScreenComponent = null;
    target.newFeatureLayout = null;
    target.spotLightTitleText = null;
    target.spotLightBodyText = null;
    target.tvNew = null;
    target.tvClose = null;
    target.ivClose = null;
    target.vBackground = null;
    target.newTextViewLinearLayout = null;
    target.arrowForDetail = null;
  }
}
