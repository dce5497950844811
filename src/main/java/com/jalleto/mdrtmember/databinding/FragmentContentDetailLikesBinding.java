/*
 * Binds the content-detail likes layout: a RelativeLayout root with a like button, an empty-state
 * container, a show-more row and its text, a people RecyclerView and a mask view. The inflate
 * overloads and bind share one path, since inflation ends by calling bind on the new root. bind
 * resolves six children by id and throws, naming the id, if any is absent.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import carbon.widget.Button;

import com.jalleto.mdrtmember.R;

public final class FragmentContentDetailLikesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A carbon.widget.Button, matching the import, so the layout must declare this library class for
   * the cast in bind to succeed.
   */
  @NonNull
  public final Button likeButton;

  @NonNull
  public final LinearLayout llEmptyState;

  @NonNull
  public final RelativeLayout rlShowMore;

  @NonNull
  public final RecyclerView rvPeople;

  @NonNull
  public final TextView tvShowMoreClap;

  /**
   * Declared as a plain View, so the layout may use any view class under this id.
   */
  @NonNull
  public final View viewMask;

  private FragmentContentDetailLikesBinding(@NonNull RelativeLayout rootView,
      @NonNull Button likeButton, @NonNull LinearLayout llEmptyState,
      @NonNull RelativeLayout rlShowMore, @NonNull RecyclerView rvPeople,
      @NonNull TextView tvShowMoreClap, @NonNull View viewMask) {
    this.rootView = rootView;
    this.likeButton = likeButton;
    this.llEmptyState = llEmptyState;
    this.rlShowMore = rlShowMore;
    this.rvPeople = rvPeople;
    this.tvShowMoreClap = tvShowMoreClap;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentDetailLikesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentDetailLikesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params but never lets the inflater attach. Attaching is
    // done by addView only when asked, with a non-null parent.
    View root = inflater.inflate(R.layout.fragment_content_detail_likes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentDetailLikesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Six lookups, each recording its id before searching. The first null breaks out, and the
    // throw then reports that id.
    missingId: {
      id = R.id.like_button;
      Button likeButton = rootView.findViewById(id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.ll_empty_state;
      LinearLayout llEmptyState = rootView.findViewById(id);
      if (llEmptyState == null) {
        break missingId;
      }

      id = R.id.rlShowMore;
      RelativeLayout rlShowMore = rootView.findViewById(id);
      if (rlShowMore == null) {
        break missingId;
      }

      id = R.id.rv_people;
      RecyclerView rvPeople = rootView.findViewById(id);
      if (rvPeople == null) {
        break missingId;
      }

      id = R.id.tvShowMoreClap;
      TextView tvShowMoreClap = rootView.findViewById(id);
      if (tvShowMoreClap == null) {
        break missingId;
      }

      // viewMask is the same id name the comments layout uses. Each binding searches only its own
      // root, so the two lookups do not interfere.
      id = R.id.viewMask;
      View viewMask = rootView.findViewById(id);
      if (viewMask == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root cast requires a RelativeLayout root, or
      // a ClassCastException is thrown here.
      return new FragmentContentDetailLikesBinding((RelativeLayout) rootView, likeButton,
          llEmptyState, rlShowMore, rvPeople, tvShowMoreClap, viewMask);
    }
    // Converts the failing id to its resource name for the NullPointerException message, for
    // example an entry named rv_people if the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
