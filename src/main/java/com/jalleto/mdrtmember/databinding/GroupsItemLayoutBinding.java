/*
 * Binds a list-item layout whose root is a carbon LinearLayout holding a headline and a label text
 * view. Inflating leads into bind, which looks up both views by id. bind throws a
 * NullPointerException naming the first id it cannot find, so a returned binding always has both
 * fields set.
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

public final class GroupsItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headline;

  @NonNull
  public final TextView label;

  private GroupsItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView headline,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.headline = headline;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated unattached and is added to parent only when attachToParent is true, which
   * then requires a non-null parent.
   */
  @NonNull
  public static GroupsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.groups_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupsItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // headline is checked before label, so when both are missing the message names headline alone.
    missingId: {
      id = R.id.headline;
      TextView headline = rootView.findViewById(id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      // The cast expects carbon.widget.LinearLayout, not the platform class, as the layout root;
      // any other root type throws a ClassCastException.
      return new GroupsItemLayoutBinding((LinearLayout) rootView, headline, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
