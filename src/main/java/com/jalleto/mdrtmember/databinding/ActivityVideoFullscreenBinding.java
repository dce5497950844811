/*
 * Binds the activity_video_fullscreen layout to typed fields. Both inflate overloads build the
 * view tree and hand its root to bind. bind looks up the single required player view and wraps it,
 * with the root, in an instance. Callers reach the tree through getRoot, which returns the
 * FrameLayout root, and through the public player field.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvirel.videoplayer.ui.FullScreenMediaPlayerView;
import com.jalleto.mdrtmember.R;

public final class ActivityVideoFullscreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FullScreenMediaPlayerView fullScreenMediaPlayerView;

  private ActivityVideoFullscreenBinding(@NonNull FrameLayout rootView,
      @NonNull FullScreenMediaPlayerView fullScreenMediaPlayerView) {
    this.rootView = rootView;
    this.fullScreenMediaPlayerView = fullScreenMediaPlayerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always off here, so inflate returns the layout's own root, which is what bind
    // needs. The parent is still passed so that the root gets layout params suited to it.
    // Attaching is then done by hand, and a true attachToParent with a null parent throws on the
    // next lines.
    View root = inflater.inflate(R.layout.activity_video_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoFullscreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id still holding the resource that was not
    // found, so the code after the block can name that resource in the exception.
    missingId: {
      id = R.id.fullScreenMediaPlayerView;
      FullScreenMediaPlayerView fullScreenMediaPlayerView = rootView.findViewById(id);
      if (fullScreenMediaPlayerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a FrameLayout.
      return new ActivityVideoFullscreenBinding((FrameLayout) rootView, fullScreenMediaPlayerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
