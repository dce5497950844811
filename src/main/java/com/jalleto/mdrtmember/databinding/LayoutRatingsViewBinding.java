/*
 * Wraps the inflated ratings layout so callers reach its five star images and its container as
 * typed fields instead of repeated id lookups. Both inflate overloads end in bind, and bind can
 * also be called on a view inflated elsewhere. bind resolves the children in a fixed order and
 * builds the object only when all are found, so each public field is non-null once an instance
 * exists.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import carbon.widget.LinearLayout;

import com.jalleto.mdrtmember.R;

public final class LayoutRatingsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fiveStar;

  @NonNull
  public final ImageView fourStar;

  @NonNull
  public final ImageView oneStar;

  @NonNull
  public final LinearLayout ratingsContainer;

  /**
   * Typed as the carbon ImageView rather than the platform one, so the view with id threeStar must
   * be that class or a subclass.
   */
  @NonNull
  public final carbon.widget.ImageView threeStar;

  @NonNull
  public final ImageView twoStar;

  private LayoutRatingsViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView fiveStar,
      @NonNull ImageView fourStar, @NonNull ImageView oneStar,
      @NonNull LinearLayout ratingsContainer, @NonNull carbon.widget.ImageView threeStar,
      @NonNull ImageView twoStar) {
    this.rootView = rootView;
    this.fiveStar = fiveStar;
    this.fourStar = fourStar;
    this.oneStar = oneStar;
    this.ratingsContainer = ratingsContainer;
    this.threeStar = threeStar;
    this.twoStar = twoStar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRatingsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRatingsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false stops it from
    // attaching. Attaching happens below only on request, and then parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_ratings_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRatingsViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fiveStar;
      ImageView fiveStar = rootView.findViewById(id);
      if (fiveStar == null) {
        break missingId;
      }

      id = R.id.fourStar;
      ImageView fourStar = rootView.findViewById(id);
      if (fourStar == null) {
        break missingId;
      }

      id = R.id.oneStar;
      ImageView oneStar = rootView.findViewById(id);
      if (oneStar == null) {
        break missingId;
      }

      // No lookup here: the container is the root itself, so ratingsContainer and getRoot() return
      // the same object. The cast throws ClassCastException if the root is not a carbon
      // LinearLayout.
      LinearLayout ratingsContainer = (LinearLayout) rootView;

      id = R.id.threeStar;
      carbon.widget.ImageView threeStar = rootView.findViewById(id);
      if (threeStar == null) {
        break missingId;
      }

      id = R.id.twoStar;
      ImageView twoStar = rootView.findViewById(id);
      if (twoStar == null) {
        break missingId;
      }

      return new LayoutRatingsViewBinding((LinearLayout) rootView, fiveStar, fourStar, oneStar,
          ratingsContainer, threeStar, twoStar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
