/*
 * Wraps the list_item_you_may_have_missed layout, whose LinearLayout root holds a single
 * RecyclerView. inflate builds the view from the layout and passes it to bind, which throws if the
 * RecyclerView ID cannot be found.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalleto.mdrtmember.R;

public final class ListItemYouMayHaveMissedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvYouMayHaveMissed;

  private ListItemYouMayHaveMissedBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvYouMayHaveMissed) {
    this.rootView = rootView;
    this.rvYouMayHaveMissed = rvYouMayHaveMissed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemYouMayHaveMissedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemYouMayHaveMissedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned root is the item and not the parent.
    View root = inflater.inflate(R.layout.list_item_you_may_have_missed, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemYouMayHaveMissedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one required view, the error can name only this ID.
      id = R.id.rv_you_may_have_missed;
      RecyclerView rvYouMayHaveMissed = rootView.findViewById(id);
      if (rvYouMayHaveMissed == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ListItemYouMayHaveMissedBinding((LinearLayout) rootView, rvYouMayHaveMissed);
    }
    // Reached only when the RecyclerView lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
