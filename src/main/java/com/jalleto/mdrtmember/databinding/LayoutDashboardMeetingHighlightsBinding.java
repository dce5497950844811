/*
 * Binds a meeting-highlights dashboard section made of a carbon TextView tag, a platform TextView
 * heading and a RecyclerView, under a LinearLayout root. bind finds the three children by id in
 * that order. It throws a NullPointerException with the first missing id's name, so a returned
 * binding has every field set.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import carbon.widget.TextView;

import com.jalleto.mdrtmember.R;

public final class LayoutDashboardMeetingHighlightsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * newTag is a carbon TextView, while tvMeetingHighlights is a platform TextView. findViewById's
   * generic result is cast on assignment, so a layout using the wrong class throws a
   * ClassCastException there.
   */
  @NonNull
  public final TextView newTag;

  @NonNull
  public final RecyclerView rvMeetingHighlights;

  /**
   * Written fully qualified because the short name TextView in this file means
   * carbon.widget.TextView.
   */
  @NonNull
  public final android.widget.TextView tvMeetingHighlights;

  private LayoutDashboardMeetingHighlightsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView newTag, @NonNull RecyclerView rvMeetingHighlights,
      @NonNull android.widget.TextView tvMeetingHighlights) {
    this.rootView = rootView;
    this.newTag = newTag;
    this.rvMeetingHighlights = rvMeetingHighlights;
    this.tvMeetingHighlights = tvMeetingHighlights;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDashboardMeetingHighlightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent, when given, supplies layout params only. The view is added to parent when
   * attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static LayoutDashboardMeetingHighlightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dashboard_meeting_highlights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDashboardMeetingHighlightsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // newTag is checked first, so if it and rvMeetingHighlights are both missing, only newTag's id
    // appears in the exception.
    missingId: {
      id = R.id.newTag;
      TextView newTag = rootView.findViewById(id);
      if (newTag == null) {
        break missingId;
      }

      id = R.id.rvMeetingHighlights;
      RecyclerView rvMeetingHighlights = rootView.findViewById(id);
      if (rvMeetingHighlights == null) {
        break missingId;
      }

      id = R.id.tvMeetingHighlights;
      android.widget.TextView tvMeetingHighlights = rootView.findViewById(id);
      if (tvMeetingHighlights == null) {
        break missingId;
      }

      return new LayoutDashboardMeetingHighlightsBinding((LinearLayout) rootView, newTag,
          rvMeetingHighlights, tvMeetingHighlights);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
