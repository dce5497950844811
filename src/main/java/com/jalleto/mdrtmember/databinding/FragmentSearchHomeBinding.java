/*
 * Holds the views of the fragment_search_home layout: a search field with search and clear icons,
 * a hint container, a cancel label and a FrameLayout container. inflate creates the view tree and
 * passes it to bind. bind resolves the six children by id and builds the binding, or throws naming
 * the first missing id.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalleto.mdrtmember.R;

public final class FragmentSearchHomeBinding implements ViewBinding {
  /**
   * This is android.widget.LinearLayout from the import. llSearchHint below uses
   * carbon.widget.LinearLayout, a different class, hence its fully qualified name.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSearchClear;

  @NonNull
  public final carbon.widget.LinearLayout llSearchHint;

  @NonNull
  public final TextView tvCancel;

  private FragmentSearchHomeBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView ivSearch,
      @NonNull ImageView ivSearchClear, @NonNull carbon.widget.LinearLayout llSearchHint,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.fragmentContainer = fragmentContainer;
    this.ivSearch = ivSearch;
    this.ivSearchClear = ivSearchClear;
    this.llSearchHint = llSearchHint;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is neither sized by nor added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params here. Attaching is done separately, so a true flag
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchHomeBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out of this block before the constructor runs.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_search_clear;
      ImageView ivSearchClear = rootView.findViewById(id);
      if (ivSearchClear == null) {
        break missingId;
      }

      id = R.id.ll_search_hint;
      // The result must be a carbon.widget.LinearLayout; a plain android LinearLayout with this id
      // would fail the implicit cast with ClassCastException.
      carbon.widget.LinearLayout llSearchHint = rootView.findViewById(id);
      if (llSearchHint == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the root must be an
      // android.widget.LinearLayout for this cast.
      return new FragmentSearchHomeBinding((LinearLayout) rootView, etSearch, fragmentContainer,
          ivSearch, ivSearchClear, llSearchHint, tvCancel);
    }
    // id keeps the value from the lookup that broke out, so the message names that view's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
