/*
 * Binds the commented list layout, a SwipeRefreshLayout root around a RecyclerView, a no-content
 * container and a no-comments text. Both inflate overloads inflate the layout and then call bind,
 * which finds the three children by id. bind either returns a fully populated holder or throws for
 * the first child it cannot find.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.jalleto.mdrtmember.R;

public final class FragmentCommentedBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout llNoContentContainer;

  @NonNull
  public final RecyclerView rvCommented;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView txtNoComments;

  /**
   * Callers reach this only through bind, so every argument has already been found and cast.
   */
  private FragmentCommentedBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout llNoContentContainer, @NonNull RecyclerView rvCommented,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView txtNoComments) {
    this.rootView = rootView;
    this.llNoContentContainer = llNoContentContainer;
    this.rvCommented = rvCommented;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txtNoComments = txtNoComments;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. Attaching is left to the addView below, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_commented, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first null jumps past the return to the exception,
    // carrying that lookup's id.
    missingId: {
      id = R.id.ll_no_content_container;
      LinearLayout llNoContentContainer = rootView.findViewById(id);
      if (llNoContentContainer == null) {
        break missingId;
      }

      id = R.id.rv_commented;
      RecyclerView rvCommented = rootView.findViewById(id);
      if (rvCommented == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, so swipeRefreshLayout and rootView are one
      // object. A root that is not a SwipeRefreshLayout fails this cast with a ClassCastException.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.txt_no_comments;
      TextView txtNoComments = rootView.findViewById(id);
      if (txtNoComments == null) {
        break missingId;
      }

      return new FragmentCommentedBinding((SwipeRefreshLayout) rootView, llNoContentContainer,
          rvCommented, swipeRefreshLayout, txtNoComments);
    }
    // The id is converted to its resource name so the exception identifies the missing child
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
