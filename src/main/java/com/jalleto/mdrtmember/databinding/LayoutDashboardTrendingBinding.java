/*
 * Binds the dashboard trending section, a LinearLayout root holding three RecyclerViews for
 * articles, audio and videos, plus their headers and the listen-to-all and watch-all TextViews.
 * inflate builds the tree from the layout resource, attaches it to a parent only when asked, and
 * delegates to bind. bind resolves all eight children in a fixed order and stops at the first one
 * missing, so a constructed binding always has every field set.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalleto.mdrtmember.R;

public final class LayoutDashboardTrendingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvArticles;

  @NonNull
  public final RecyclerView rvAudio;

  @NonNull
  public final RecyclerView rvVideos;

  @NonNull
  public final TextView trendingArticlesHeader;

  /**
   * The audio and videos headers are typed as LinearLayouts rather than TextViews. Those ids must
   * therefore sit on LinearLayout views in the layout, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout trendingAudioHeader;

  @NonNull
  public final LinearLayout trendingVideosHeader;

  @NonNull
  public final TextView tvListenToAll;

  @NonNull
  public final TextView tvWatchAll;

  private LayoutDashboardTrendingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvArticles, @NonNull RecyclerView rvAudio,
      @NonNull RecyclerView rvVideos, @NonNull TextView trendingArticlesHeader,
      @NonNull LinearLayout trendingAudioHeader, @NonNull LinearLayout trendingVideosHeader,
      @NonNull TextView tvListenToAll, @NonNull TextView tvWatchAll) {
    this.rootView = rootView;
    this.rvArticles = rvArticles;
    this.rvAudio = rvAudio;
    this.rvVideos = rvVideos;
    this.trendingArticlesHeader = trendingArticlesHeader;
    this.trendingAudioHeader = trendingAudioHeader;
    this.trendingVideosHeader = trendingVideosHeader;
    this.tvListenToAll = tvListenToAll;
    this.tvWatchAll = tvWatchAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDashboardTrendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDashboardTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching happens through addView below, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_dashboard_trending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDashboardTrendingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup exit with one break instead of nested ifs. id is
    // overwritten before every lookup, so the exit point always carries the id of the view that
    // was not found.
    missingId: {
      id = R.id.rvArticles;
      RecyclerView rvArticles = rootView.findViewById(id);
      if (rvArticles == null) {
        break missingId;
      }

      id = R.id.rvAudio;
      RecyclerView rvAudio = rootView.findViewById(id);
      if (rvAudio == null) {
        break missingId;
      }

      id = R.id.rvVideos;
      RecyclerView rvVideos = rootView.findViewById(id);
      if (rvVideos == null) {
        break missingId;
      }

      id = R.id.trendingArticlesHeader;
      TextView trendingArticlesHeader = rootView.findViewById(id);
      if (trendingArticlesHeader == null) {
        break missingId;
      }

      id = R.id.trendingAudioHeader;
      LinearLayout trendingAudioHeader = rootView.findViewById(id);
      if (trendingAudioHeader == null) {
        break missingId;
      }

      id = R.id.trendingVideosHeader;
      LinearLayout trendingVideosHeader = rootView.findViewById(id);
      if (trendingVideosHeader == null) {
        break missingId;
      }

      id = R.id.tvListenToAll;
      TextView tvListenToAll = rootView.findViewById(id);
      if (tvListenToAll == null) {
        break missingId;
      }

      // Example: if every view through tvListenToAll resolves but tvWatchAll does not, id is
      // R.id.tvWatchAll here and the message ends in id/tvWatchAll.
      id = R.id.tvWatchAll;
      TextView tvWatchAll = rootView.findViewById(id);
      if (tvWatchAll == null) {
        break missingId;
      }

      return new LayoutDashboardTrendingBinding((LinearLayout) rootView, rvArticles, rvAudio,
          rvVideos, trendingArticlesHeader, trendingAudioHeader, trendingVideosHeader, tvListenToAll,
          tvWatchAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
