/*
 * Binds the meeting web-view layout: a ConstraintLayout root holding a RelativeLayout bar with a
 * back-arrow ImageView and a title TextView, plus a WebView. Both inflate overloads inflate
 * R.layout.fragment_meetings_view and pass its root to bind. bind resolves the four ids in order
 * and throws a NullPointerException with the first missing id's resource name, or it builds an
 * instance whose fields are all set.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalleto.mdrtmember.R;

public final class FragmentMeetingsViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backArrowImage;

  /**
   * This is the WebView inside the layout. Loading pages into it and any setup are left to whoever
   * holds the binding.
   */
  @NonNull
  public final WebView meetingWebView;

  /**
   * The toolbar id maps to a RelativeLayout in this layout but to an androidx Toolbar in the
   * meetings binding. Ids are resolved only under each binding's own root.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView toolbarTitleText;

  private FragmentMeetingsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backArrowImage, @NonNull WebView meetingWebView,
      @NonNull RelativeLayout toolbar, @NonNull TextView toolbarTitleText) {
    this.rootView = rootView;
    this.backArrowImage = backArrowImage;
    this.meetingWebView = meetingWebView;
    this.toolbar = toolbar;
    this.toolbarTitleText = toolbarTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeetingsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither a parent nor attachment is given, so the caller must add getRoot() to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeetingsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns this layout's root for bind, not the parent. The
    // parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_meetings_view, parent, false);
    // When this is true, the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeetingsViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.backArrowImage;
      ImageView backArrowImage = rootView.findViewById(id);
      if (backArrowImage == null) {
        break missingId;
      }

      id = R.id.meetingWebView;
      WebView meetingWebView = rootView.findViewById(id);
      if (meetingWebView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitleText;
      TextView toolbarTitleText = rootView.findViewById(id);
      if (toolbarTitleText == null) {
        break missingId;
      }

      // This is reached only once all four views exist. The cast needs the root to be a
      // ConstraintLayout.
      return new FragmentMeetingsViewBinding((ConstraintLayout) rootView, backArrowImage,
          meetingWebView, toolbar, toolbarTitleText);
    }
    // For example, if meetingWebView is missing, id holds R.id.meetingWebView when the break
    // happens, and that full resource name ends up in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
