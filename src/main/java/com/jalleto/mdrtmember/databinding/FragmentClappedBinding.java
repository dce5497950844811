/*
 * Binds the clapped list layout, whose root is a SwipeRefreshLayout holding a RecyclerView, a
 * no-content container and a no-claps text. The inflate overloads build the tree and pass it to
 * bind, which resolves each child by id and throws a named exception if one is absent. The root is
 * used twice, as getRoot's value and as the swipeRefreshLayout field.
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

public final class FragmentClappedBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout llNoContentContainer;

  @NonNull
  public final RecyclerView rvClapped;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView txtNoClaps;

  private FragmentClappedBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout llNoContentContainer, @NonNull RecyclerView rvClapped,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView txtNoClaps) {
    this.rootView = rootView;
    this.llNoContentContainer = llNoContentContainer;
    this.rvClapped = rvClapped;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txtNoClaps = txtNoClaps;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClappedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClappedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params. The explicit addView
    // below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_clapped, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClappedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The block exits early to the throw when a lookup returns null, and id then names the view
    // that was absent.
    missingId: {
      id = R.id.ll_no_content_container;
      LinearLayout llNoContentContainer = rootView.findViewById(id);
      if (llNoContentContainer == null) {
        break missingId;
      }

      id = R.id.rv_clapped;
      RecyclerView rvClapped = rootView.findViewById(id);
      if (rvClapped == null) {
        break missingId;
      }

      // No lookup here: the root itself is the refresh layout, so this field and getRoot return
      // the same object. The cast runs before the txt_no_claps lookup, so a root of another type
      // throws ClassCastException before that text is checked.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.txt_no_claps;
      TextView txtNoClaps = rootView.findViewById(id);
      if (txtNoClaps == null) {
        break missingId;
      }

      return new FragmentClappedBinding((SwipeRefreshLayout) rootView, llNoContentContainer,
          rvClapped, swipeRefreshLayout, txtNoClaps);
    }
    // Reached only through a break. The id's resource name makes the message say which child was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
