/*
 * Binds the view_ideas_sections layout, whose LinearLayout root holds a RecyclerView list and a
 * title TextView. Inflating passes the new tree to bind, which looks up the list before the title
 * and throws a NullPointerException naming the first id not found. Otherwise both references are
 * stored once and read through the public fields.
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

/**
 * View binding for the view_ideas_sections layout.
 */
public final class ViewIdeasSectionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView sectionItemsList;

  @NonNull
  public final TextView sectionTitle;

  private ViewIdeasSectionsBinding(@NonNull LinearLayout rootView,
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
  public static ViewIdeasSectionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach the root and supply its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIdeasSectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind sees the layout root. When attachToParent is true the
    // parent is required, and the root is added to it afterwards.
    View root = inflater.inflate(R.layout.view_ideas_sections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIdeasSectionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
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

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ViewIdeasSectionsBinding((LinearLayout) rootView, sectionItemsList, sectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
