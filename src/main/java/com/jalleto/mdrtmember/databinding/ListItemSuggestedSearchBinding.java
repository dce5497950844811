/*
 * Binds a suggested-search row whose root is a carbon.widget.LinearLayout holding a keyword
 * TextView. inflate loads list_item_suggested_search and calls bind. bind exposes the root twice,
 * as getRoot and as llRoot, and looks up tvKeyword by id, throwing NullPointerException naming it
 * when absent.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import carbon.widget.LinearLayout;

import com.jalleto.mdrtmember.R;

public final class ListItemSuggestedSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvKeyword;

  private ListItemSuggestedSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRoot, @NonNull TextView tvKeyword) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tvKeyword = tvKeyword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSuggestedSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSuggestedSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_suggested_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSuggestedSearchBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root of the wrong type throws ClassCastException
    // even when tvKeyword exists. llRoot and rootView end up as the same object.
    LinearLayout llRoot = (LinearLayout) rootView;

    // Breaks out with the id of the first missing view.
    int id;
    // tvKeyword is the only lookup, so a missing-view error can only name that id.
    missingId: {
      id = R.id.tvKeyword;
      TextView tvKeyword = rootView.findViewById(R.id.tvKeyword);
      if (tvKeyword == null) {
        break missingId;
      }

      // The root is cast a second time here, and it succeeds because the same cast already passed
      // above.
      return new ListItemSuggestedSearchBinding((LinearLayout) rootView, llRoot, tvKeyword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
