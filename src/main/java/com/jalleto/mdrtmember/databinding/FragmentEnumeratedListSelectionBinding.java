/*
 * Holds typed references to eight child views of the fragment_enumerated_list_selection layout,
 * whose root must be a LinearLayout. They include a RecyclerView and an EditText, so callers can
 * drive the list and the text field without searching the tree. inflate builds the tree and calls
 * bind, which checks every id and throws on the first missing one.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalleto.mdrtmember.R;

public final class FragmentEnumeratedListSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backArrowImage;

  @NonNull
  public final RecyclerView enumeratedList;

  @NonNull
  public final RelativeLayout llTopbar;

  /**
   * The view under noResultsImage must be a TextView, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextView noResultsImage;

  @NonNull
  public final ImageView searchClearButton;

  @NonNull
  public final ImageView searchIcon;

  /**
   * An EditText, so callers can read and change its text directly; bind requires the view under
   * searchText to be one.
   */
  @NonNull
  public final EditText searchText;

  @NonNull
  public final TextView toolbarTitleText;

  /**
   * Arguments follow field order; only bind calls this, after every view has been found.
   */
  private FragmentEnumeratedListSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backArrowImage, @NonNull RecyclerView enumeratedList,
      @NonNull RelativeLayout llTopbar, @NonNull TextView noResultsImage,
      @NonNull ImageView searchClearButton, @NonNull ImageView searchIcon,
      @NonNull EditText searchText, @NonNull TextView toolbarTitleText) {
    this.rootView = rootView;
    this.backArrowImage = backArrowImage;
    this.enumeratedList = enumeratedList;
    this.llTopbar = llTopbar;
    this.noResultsImage = noResultsImage;
    this.searchClearButton = searchClearButton;
    this.searchIcon = searchIcon;
    this.searchText = searchText;
    this.toolbarTitleText = toolbarTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnumeratedListSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are ignored and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnumeratedListSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so the return value is the root itself. parent supplies layout
    // params, must be non-null when attachToParent is true, and is attached to by hand.
    View root = inflater.inflate(R.layout.fragment_enumerated_list_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnumeratedListSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every lookup below is followed by a null check that breaks out with id naming the missing
    // view. The final return runs only when all eight were found.
    missingId: {
      id = R.id.backArrowImage;
      ImageView backArrowImage = rootView.findViewById(id);
      if (backArrowImage == null) {
        break missingId;
      }

      id = R.id.enumeratedList;
      RecyclerView enumeratedList = rootView.findViewById(id);
      if (enumeratedList == null) {
        break missingId;
      }

      id = R.id.ll_topbar;
      RelativeLayout llTopbar = rootView.findViewById(id);
      if (llTopbar == null) {
        break missingId;
      }

      id = R.id.noResultsImage;
      TextView noResultsImage = rootView.findViewById(id);
      if (noResultsImage == null) {
        break missingId;
      }

      id = R.id.searchClearButton;
      ImageView searchClearButton = rootView.findViewById(id);
      if (searchClearButton == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      ImageView searchIcon = rootView.findViewById(id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.searchText;
      EditText searchText = rootView.findViewById(id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.toolbarTitleText;
      TextView toolbarTitleText = rootView.findViewById(id);
      if (toolbarTitleText == null) {
        break missingId;
      }

      // The root cast comes after all lookups; a root other than a LinearLayout fails here with
      // ClassCastException.
      return new FragmentEnumeratedListSelectionBinding((LinearLayout) rootView, backArrowImage,
          enumeratedList, llTopbar, noResultsImage, searchClearButton, searchIcon, searchText,
          toolbarTitleText);
    }
    // Reached only by a break; the message carries the resource entry name of the first missing
    // view, not the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
