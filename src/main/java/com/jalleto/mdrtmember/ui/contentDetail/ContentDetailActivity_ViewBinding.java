/*
 * Wires a ContentDetailActivity to its layout. It fills some thirty-five view fields, attaches
 * debounced click handlers that forward to five activity methods (play, from-theme, bookmark, like
 * and close), and undoes both on unbind. The one-argument constructor searches the window's decor
 * view, so it has to run after the content view is set, or the required lookups throw. Lookups
 * come in three kinds: optional typed lookups that give null for a missing id, plain findViewById
 * calls that also give null, and required lookups that throw. The five clickable views are kept in
 * fields so unbind can detach their listeners.
 */
package com.jalleto.mdrtmember.ui.contentDetail;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import carbon.widget.Button;

import com.ralvirel.videoplayer.ui.InlineMediaPlayerView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.tabs.TabLayout;
import com.jalleto.mdrtmember.R;
import com.jalleto.mdrtmember.ui.component.AnimatedSpinnerComponent;
import com.jalleto.mdrtmember.ui.component.BookmarkWidgetComponent;
import com.jalleto.mdrtmember.ui.component.RelatedContentComponent;

public final class ContentDetailActivity_ViewBinding implements Unbinder {
  private ContentDetailActivity target;

  /**
   * Held only so unbind can remove the play button's listener; the other four view fields serve
   * the same purpose for their click targets.
   */
  private View playBtnView;

  private View fromThemeView;

  private View bookmarkView;

  private View likeView;

  private View backView;

  public ContentDetailActivity_ViewBinding(ContentDetailActivity target) {
    // Lookups search the whole window hierarchy, so when an id appears more than once the first
    // match found is bound.
    this(target, target.getWindow().getDecorView());
  }

  public ContentDetailActivity_ViewBinding(final ContentDetailActivity target, View source) {
    this.target = target;

    View view;
    target.scrollView = Utils.findOptionalViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // Required because a click handler is attached; a missing id throws an IllegalStateException
    // that names onPlayBtnClicked.
    view = Utils.findRequiredView(source, R.id.iv_play_btn, "method 'onPlayBtnClicked'");
    // castView checks that the found view is an ImageView before storing it in playBtn, so the
    // field and the click target are the same view.
    target.playBtn = Utils.castView(view, R.id.iv_play_btn, "field 'playBtn'", ImageView.class);
    playBtnView = view;
    // Clicks that arrive before the debouncing listener re-enables itself on the main thread are
    // dropped, which keeps a fast double tap from calling onPlayBtnClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPlayBtnClicked();
      }
    });
    target.viewedLinearLayout = Utils.findOptionalViewAsType(source, R.id.ll_viewed, "field 'viewedLinearLayout'", LinearLayout.class);
    target.durationImageView = Utils.findOptionalViewAsType(source, R.id.iv_duration, "field 'durationImageView'", ImageView.class);
    target.durationTextView = Utils.findOptionalViewAsType(source, R.id.feed_item_duration, "field 'durationTextView'", TextView.class);
    target.titleTextView = Utils.findOptionalViewAsType(source, R.id.feed_item_title, "field 'titleTextView'", TextView.class);
    target.articleMemberStatusText = Utils.findOptionalViewAsType(source, R.id.article_member_status, "field 'articleMemberStatusText'", TextView.class);
    target.authorTextView = Utils.findOptionalViewAsType(source, R.id.feed_item_author, "field 'authorTextView'", TextView.class);
    target.footnoteTextView = Utils.findOptionalViewAsType(source, R.id.feed_item_footnote, "field 'footnoteTextView'", TextView.class);
    target.articleContentWebview = Utils.findOptionalViewAsType(source, R.id.article_content_webview, "field 'articleContentWebview'", WebView.class);
    target.feedItemImageView = Utils.findOptionalViewAsType(source, R.id.feed_item_image, "field 'feedItemImageView'", ImageView.class);
    // The theme container is optional, but the text at tv_from_theme inside it is required because
    // it carries the click handler.
    target.fromThemeLinearLayout = Utils.findOptionalViewAsType(source, R.id.ll_from_theme, "field 'fromThemeLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_from_theme, "method 'onFromThemeClicked'");
    target.fromThemeTextView = Utils.castView(view, R.id.tv_from_theme, "field 'fromThemeTextView'", TextView.class);
    fromThemeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFromThemeClicked();
      }
    });
    target.tagTextView = Utils.findOptionalViewAsType(source, R.id.txt_tags_label, "field 'tagTextView'", TextView.class);
    target.layoutTagContainer = Utils.findOptionalViewAsType(source, R.id.tag_container, "field 'layoutTagContainer'", FlexboxLayout.class);
    target.tabLayout = Utils.findOptionalViewAsType(source, R.id.feed_item_tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findOptionalViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.relatedContentComponent = Utils.findOptionalViewAsType(source, R.id.component_related_content, "field 'relatedContentComponent'", RelatedContentComponent.class);
    // This field and articleContentView, mediaContentView, lvHeader, vHeaderDivider and
    // contentContainer use plain findViewById. A missing id gives null, no lookup-level type check
    // runs, and a view of the wrong type surfaces as a ClassCastException at the assignment.
    target.translateButton = source.findViewById(R.id.translate_button);
    view = Utils.findRequiredView(source, R.id.fl_bookmark_button, "method 'onBookmarkClicked'");
    // The bookmark view must be a BookmarkWidgetComponent, and the click handler is set on that
    // same view.
    target.bookmarkButton = Utils.castView(view, R.id.fl_bookmark_button, "field 'bookmarkButton'", BookmarkWidgetComponent.class);
    bookmarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBookmarkClicked();
      }
    });
    target.feedItemDate = Utils.findOptionalViewAsType(source, R.id.feed_item_date, "field 'feedItemDate'", TextView.class);
    target.feedItemMeeting = Utils.findOptionalViewAsType(source, R.id.feed_item_meeting, "field 'feedItemMeeting'", TextView.class);
    target.componentAnimatedSpinner = Utils.findOptionalViewAsType(source, R.id.component_animated_spinner, "field 'componentAnimatedSpinner'", AnimatedSpinnerComponent.class);
    // As with play, the like view is both a stored ImageView field and the click target for
    // onLikedClicked.
    view = Utils.findRequiredView(source, R.id.like_button, "method 'onLikedClicked'");
    target.likeButton = Utils.castView(view, R.id.like_button, "field 'likeButton'", ImageView.class);
    likeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLikedClicked();
      }
    });
    target.playerView = Utils.findOptionalViewAsType(source, R.id.playerView, "field 'playerView'", InlineMediaPlayerView.class);
    target.articleContentView = source.findViewById(R.id.fl_content);
    target.mediaContentView = source.findViewById(R.id.mediaContainer);
    target.playerViewOverlayImage = Utils.findOptionalViewAsType(source, R.id.playerViewOverlayImage, "field 'playerViewOverlayImage'", ImageView.class);
    target.upNextHeader = Utils.findOptionalViewAsType(source, R.id.upNextHeader, "field 'upNextHeader'", TextView.class);
    // Button here is the carbon library's widget imported above, not android.widget.Button, so the
    // view at upNextButton must be of that type.
    target.upNextButton = Utils.findOptionalViewAsType(source, R.id.upNextButton, "field 'upNextButton'", Button.class);
    target.topIntroText = Utils.findOptionalViewAsType(source, R.id.topIntroText, "field 'topIntroText'", TextView.class);
    target.bottomIntroText = Utils.findOptionalViewAsType(source, R.id.bottomIntroText, "field 'bottomIntroText'", TextView.class);
    target.lvHeader = source.findViewById(R.id.lvHeader);
    target.vHeaderDivider = source.findViewById(R.id.vHeaderDivider);
    target.contentContainer = source.findViewById(R.id.contentContainer);
    // The back view is required and clickable but has no activity field, so backView alone keeps
    // it for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onCloseClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ContentDetailActivity target = this.target;
    // A second unbind throws because the first call nulled target, so unbind may run only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the view tree. Any activity code
    // that runs after unbind sees null for each of them.
    target.scrollView = null;
    target.playBtn = null;
    target.viewedLinearLayout = null;
    target.durationImageView = null;
    target.durationTextView = null;
    target.titleTextView = null;
    target.articleMemberStatusText = null;
    target.authorTextView = null;
    target.footnoteTextView = null;
    target.articleContentWebview = null;
    target.feedItemImageView = null;
    target.fromThemeLinearLayout = null;
    target.fromThemeTextView = null;
    target.tagTextView = null;
    target.layoutTagContainer = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.relatedContentComponent = null;
    target.translateButton = null;
    target.bookmarkButton = null;
    target.feedItemDate = null;
    target.feedItemMeeting = null;
    target.componentAnimatedSpinner = null;
    target.likeButton = null;
    target.playerView = null;
    target.articleContentView = null;
    target.mediaContentView = null;
    target.playerViewOverlayImage = null;
    target.upNextHeader = null;
    target.upNextButton = null;
    target.topIntroText = null;
    target.bottomIntroText = null;
    target.lvHeader = null;
    target.vHeaderDivider = null;
    target.contentContainer = null;

    // Each anonymous listener holds the target, so detaching them removes that reference from the
    // views.
    playBtnView.setOnClickListener(null);
    playBtnView = null;
    fromThemeView.setOnClickListener(null);
    fromThemeView = null;
    bookmarkView.setOnClickListener(null);
    bookmarkView = null;
    likeView.setOnClickListener(null);
    likeView = null;
    backView.setOnClickListener(null);
    // After this the binding holds no views and no target.
    backView = null;
  }
}
