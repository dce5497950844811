/*
 * Binds a section layout made of a title text view and a RecyclerView for the section's items,
 * under a platform LinearLayout root. inflate feeds into bind, which finds both children by id.
 * The binding is built only once both are present; otherwise bind throws a NullPointerException
 * carrying the missing id's resource name.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalleto.mdrtmember.R;

public final class GuideSectionViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the reference is held. The binding sets no adapter or layout manager on this list.
   */
  @NonNull
  public final RecyclerView sectionItemsList;

  @NonNull
  public final TextView sectionTitle;

  private GuideSectionViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView sectionItemsList, @NonNull TextView sectionTitle) {
    this.rootView = rootView;
    this.sectionItemsList = sectionItemsList;
    this.sectionTitle = sectionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideSectionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToParent false gives the root that parent's layout params without
   * adding it. With true, parent must be non-null for the addView call.
   */
  @NonNull
  public static GuideSectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.guide_section_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideSectionViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // sectionItemsList is looked up before sectionTitle, so if both are absent the exception names
    // sectionItemsList.
    missingId: {
      id = R.id.sectionItemsList;
      RecyclerView sectionItemsList = rootView.findViewById(id);
      if (sectionItemsList == null) {
        break missingId;
      }

      id = R.id.sectionTitle;
      TextView sectionTitle = rootView.findViewById(id);
      if (sectionTitle == null) {
        break missingId;
      }

      return new GuideSectionViewBinding((LinearLayout) rootView, sectionItemsList, sectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
