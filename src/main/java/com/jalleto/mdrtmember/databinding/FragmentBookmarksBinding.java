/*
 * Binds the fragment_bookmarks layout: a RelativeLayout root with fourteen required views. They
 * include two RecyclerViews, a NestedScrollView, empty-state and prompt containers, headings and
 * texts. inflate creates the hierarchy, can add it to a parent, and passes the root to bind. bind
 * looks up each view by id in a fixed order and builds the binding only when all are found;
 * otherwise it throws naming the first missing id. Assigning adapters or toggling visibility
 * between these containers is left to callers, since nothing here does it.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalleto.mdrtmember.R;

public final class FragmentBookmarksBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView allBookmarksHeading;

  @NonNull
  public final TextView bookmarkFunctionText;

  @NonNull
  public final LinearLayout bookmarkPromptInfo;

  @NonNull
  public final LinearLayout bookmarkedContent;

  @NonNull
  public final RelativeLayout emptyState;

  @NonNull
  public final TextView mostReferencedHeading;

  @NonNull
  public final LinearLayout neverBookmarkedEmptyState;

  /**
   * The only carbon TextView among the text fields; the others are android.widget.TextView. It is
   * written fully qualified because the import already names the platform class.
   */
  @NonNull
  public final carbon.widget.TextView newTag;

  /**
   * A separate RecyclerView from rvMostReferencedItems. Neither gets a layout manager or adapter
   * in this class.
   */
  @NonNull
  public final RecyclerView rvBookmarkedItems;

  @NonNull
  public final RecyclerView rvMostReferencedItems;

  /**
   * This is the AndroidX core NestedScrollView. A platform ScrollView with this id would fail the
   * cast in bind.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textNeverBookmarked;

  @NonNull
  public final LinearLayout unBookmarkPromptInfo;

  private FragmentBookmarksBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView allBookmarksHeading, @NonNull TextView bookmarkFunctionText,
      @NonNull LinearLayout bookmarkPromptInfo, @NonNull LinearLayout bookmarkedContent,
      @NonNull RelativeLayout emptyState, @NonNull TextView mostReferencedHeading,
      @NonNull LinearLayout neverBookmarkedEmptyState, @NonNull carbon.widget.TextView newTag,
      @NonNull RecyclerView rvBookmarkedItems, @NonNull RecyclerView rvMostReferencedItems,
      @NonNull NestedScrollView scrollView, @NonNull TextView text,
      @NonNull TextView textNeverBookmarked, @NonNull LinearLayout unBookmarkPromptInfo) {
    this.rootView = rootView;
    this.allBookmarksHeading = allBookmarksHeading;
    this.bookmarkFunctionText = bookmarkFunctionText;
    this.bookmarkPromptInfo = bookmarkPromptInfo;
    this.bookmarkedContent = bookmarkedContent;
    this.emptyState = emptyState;
    this.mostReferencedHeading = mostReferencedHeading;
    this.neverBookmarkedEmptyState = neverBookmarkedEmptyState;
    this.newTag = newTag;
    this.rvBookmarkedItems = rvBookmarkedItems;
    this.rvMostReferencedItems = rvMostReferencedItems;
    this.scrollView = scrollView;
    this.text = text;
    this.textNeverBookmarked = textNeverBookmarked;
    this.unBookmarkPromptInfo = unBookmarkPromptInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookmarksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookmarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the caller's flag decides addView below. A true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_bookmarks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No explicit null check; a null rootView throws NullPointerException at the first findViewById.
   */
  @NonNull
  public static FragmentBookmarksBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Fourteen lookups run in the order below, and the first missing view ends the block. For
    // example, if emptyState and text are both absent, only emptyState is reported.
    missingId: {
      id = R.id.allBookmarksHeading;
      TextView allBookmarksHeading = rootView.findViewById(id);
      if (allBookmarksHeading == null) {
        break missingId;
      }

      id = R.id.bookmarkFunctionText;
      TextView bookmarkFunctionText = rootView.findViewById(id);
      if (bookmarkFunctionText == null) {
        break missingId;
      }

      id = R.id.bookmarkPromptInfo;
      LinearLayout bookmarkPromptInfo = rootView.findViewById(id);
      if (bookmarkPromptInfo == null) {
        break missingId;
      }

      id = R.id.bookmarkedContent;
      LinearLayout bookmarkedContent = rootView.findViewById(id);
      if (bookmarkedContent == null) {
        break missingId;
      }

      id = R.id.emptyState;
      RelativeLayout emptyState = rootView.findViewById(id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.mostReferencedHeading;
      TextView mostReferencedHeading = rootView.findViewById(id);
      if (mostReferencedHeading == null) {
        break missingId;
      }

      id = R.id.neverBookmarkedEmptyState;
      LinearLayout neverBookmarkedEmptyState = rootView.findViewById(id);
      if (neverBookmarkedEmptyState == null) {
        break missingId;
      }

      id = R.id.newTag;
      // The lookup is typed as carbon's TextView. A platform TextView with this id would throw
      // ClassCastException on assignment.
      carbon.widget.TextView newTag = rootView.findViewById(id);
      if (newTag == null) {
        break missingId;
      }

      id = R.id.rvBookmarkedItems;
      RecyclerView rvBookmarkedItems = rootView.findViewById(id);
      if (rvBookmarkedItems == null) {
        break missingId;
      }

      id = R.id.rvMostReferencedItems;
      RecyclerView rvMostReferencedItems = rootView.findViewById(id);
      if (rvMostReferencedItems == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // The id is the plain name text, taken from the app's R like the other lookups here.
      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.textNeverBookmarked;
      TextView textNeverBookmarked = rootView.findViewById(id);
      if (textNeverBookmarked == null) {
        break missingId;
      }

      id = R.id.unBookmarkPromptInfo;
      LinearLayout unBookmarkPromptInfo = rootView.findViewById(id);
      if (unBookmarkPromptInfo == null) {
        break missingId;
      }

      // Reached only when all fourteen views were found. A root that is not a RelativeLayout
      // throws ClassCastException.
      return new FragmentBookmarksBinding((RelativeLayout) rootView, allBookmarksHeading,
          bookmarkFunctionText, bookmarkPromptInfo, bookmarkedContent, emptyState,
          mostReferencedHeading, neverBookmarkedEmptyState, newTag, rvBookmarkedItems,
          rvMostReferencedItems, scrollView, text, textNeverBookmarked, unBookmarkPromptInfo);
    }
    // The resource name gives the failing id in package:type/entry form. For example, a missing
    // rvBookmarkedItems gives a message ending in id/rvBookmarkedItems.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
