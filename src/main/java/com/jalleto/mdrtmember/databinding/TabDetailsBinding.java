/*
 * Wraps the tab_details layout, a RelativeLayout with a single text view exposed as tvDetailsTab.
 * inflate always ends in bind, which finds that child by id and throws NullPointerException naming
 * it if the layout lacks it.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalleto.mdrtmember.R;

public final class TabDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvDetailsTab;

  private TabDetailsBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvDetailsTab) {
    this.rootView = rootView;
    this.tvDetailsTab = tvDetailsTab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned root as the inflated view; attaching by hand when asked
    // avoids getting the parent back.
    View root = inflater.inflate(R.layout.tab_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabDetailsBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named below.
    int id;
    // With a single lookup the labeled block still does its job: a null result breaks to the
    // throw, where id is tv_details_tab.
    missingId: {
      id = R.id.tv_details_tab;
      TextView tvDetailsTab = rootView.findViewById(id);
      if (tvDetailsTab == null) {
        break missingId;
      }

      return new TabDetailsBinding((RelativeLayout) rootView, tvDetailsTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
