/*
 * Wraps a layout whose root is itself a RecyclerView and exposes it both through getRoot and as
 * rvSearchThemes. inflate loads list_item_search_themes and passes the root to bind, which does no
 * child lookups at all.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalleto.mdrtmember.R;

public final class ListItemSearchThemesBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvSearchThemes;

  private ListItemSearchThemesBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvSearchThemes) {
    this.rootView = rootView;
    this.rvSearchThemes = rvSearchThemes;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSearchThemesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSearchThemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_search_themes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSearchThemesBinding bind(@NonNull View rootView) {
    // The only check is for null, since there is no child id to report. A non-null root of another
    // class fails instead with ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rvSearchThemes and rootView point to the same RecyclerView, so an adapter set through one is
    // seen through the other.
    RecyclerView rvSearchThemes = (RecyclerView) rootView;

    return new ListItemSearchThemesBinding((RecyclerView) rootView, rvSearchThemes);
  }
}
