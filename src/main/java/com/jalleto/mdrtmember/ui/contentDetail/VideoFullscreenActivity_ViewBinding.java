/*
 * Binds the activity's player view field with ButterKnife by looking the view up by id under the
 * window's decor view, and clears that field again on unbind.
 */
package com.jalleto.mdrtmember.ui.contentDetail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvirel.videoplayer.ui.FullScreenMediaPlayerView;
import com.jalleto.mdrtmember.R;

public class VideoFullscreenActivity_ViewBinding implements Unbinder {
  private VideoFullscreenActivity target;

  @UiThread
  public VideoFullscreenActivity_ViewBinding(VideoFullscreenActivity target) {
    // The decor view is the root that is searched, so the layout must already be set before
    // binding, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoFullscreenActivity_ViewBinding(VideoFullscreenActivity target, View source) {
    this.target = target;

    target.playerView = Utils.findRequiredViewAsType(source, R.id.fullScreenMediaPlayerView, "field 'playerView'", FullScreenMediaPlayerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoFullscreenActivity target = this.target;
    // A second unbind throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerView = null;
  }
}
