/*
 * Binds the related-content layout, a platform LinearLayout with a label text and a RecyclerView
 * of related items. Both inflate overloads build the layout and pass its root to bind. bind finds
 * the two children by ID and throws a NullPointerException with the resource name of the first one
 * missing. Otherwise it builds the binding through the private constructor.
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

public final class ComponentRelatedContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRelatedContents;

  @NonNull
  public final TextView txtRelatedContentLabel;

  private ComponentRelatedContentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvRelatedContents, @NonNull TextView txtRelatedContentLabel) {
    this.rootView = rootView;
    this.rvRelatedContents = rvRelatedContents;
    this.txtRelatedContentLabel = txtRelatedContentLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentRelatedContentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentRelatedContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below rather than by the inflater, so it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.component_related_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentRelatedContentBinding bind(@NonNull View rootView) {
    // The ID of the current lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // The list is looked up first, so if both children are missing, rv_related_contents is the
      // ID named in the exception.
      id = R.id.rv_related_contents;
      RecyclerView rvRelatedContents = rootView.findViewById(id);
      if (rvRelatedContents == null) {
        break missingId;
      }

      id = R.id.txt_related_content_label;
      TextView txtRelatedContentLabel = rootView.findViewById(id);
      if (txtRelatedContentLabel == null) {
        break missingId;
      }

      // The root is cast to the platform LinearLayout only after both lookups succeed.
      return new ComponentRelatedContentBinding((LinearLayout) rootView, rvRelatedContents,
          txtRelatedContentLabel);
    }
    // getResourceName converts the failed lookup's int ID into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
