/*
 * Wraps the playlist item layout, whose ConstraintLayout root is the only view it exposes. bind
 * performs no child lookups.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalleto.mdrtmember.R;

public final class ListContentPlaylistItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ListContentPlaylistItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListContentPlaylistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListContentPlaylistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_content_playlist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListContentPlaylistItemBinding bind(@NonNull View rootView) {
    // An explicit null check is needed because no lookup runs that would fail first. A null root
    // is reported as a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new ListContentPlaylistItemBinding((ConstraintLayout) rootView);
  }
}
