/*
 * Wraps the content-detail screen's inflated view tree in an object whose final fields point
 * straight at 37 child views, so callers reach each view without doing their own lookups. Callers
 * either inflate the layout through one of the two inflate methods or hand an already inflated
 * root to bind. Both paths end in bind, which resolves every child by id once and passes them all
 * to the private constructor. No field is ever reassigned, so a binding stays tied to the one view
 * tree it was built from. A missing child stops construction with an exception naming the absent
 * id instead of leaving a null field.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import carbon.widget.Button;
import carbon.widget.RelativeLayout;
import carbon.widget.TextView;

import com.ralvirel.videoplayer.ui.InlineMediaPlayerView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.tabs.TabLayout;
import com.jalleto.mdrtmember.R;
import com.jalleto.mdrtmember.ui.component.AnimatedSpinnerComponent;
import com.jalleto.mdrtmember.ui.component.BookmarkWidgetComponent;
import com.jalleto.mdrtmember.ui.component.RelatedContentComponent;

/**
 * Implements ViewBinding so code written against that interface can take this object and read its
 * root through getRoot.
 */
public final class ActivityContentDetailBinding implements ViewBinding {
  /**
   * The layout's top-level view, typed as the library RelativeLayout rather than the platform one;
   * bind casts the incoming root to this type, so the layout's root element must be that class or
   * a subclass.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView articleContentWebview;

  /**
   * Uses the library TextView type while most text fields here use the platform TextView, so the
   * view with this id must really be the library class, or the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final TextView articleMemberStatus;

  @NonNull
  public final BookmarkWidgetComponent bookmarkButton;

  /**
   * Platform TextView, written with its full package because the short name TextView is imported
   * from the library in this file.
   */
  @NonNull
  public final android.widget.TextView bottomIntroText;

  @NonNull
  public final AnimatedSpinnerComponent componentAnimatedSpinner;

  @NonNull
  public final RelatedContentComponent componentRelatedContent;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final android.widget.TextView feedItemAuthor;

  @NonNull
  public final android.widget.TextView feedItemDate;

  @NonNull
  public final android.widget.TextView feedItemDuration;

  @NonNull
  public final android.widget.TextView feedItemFootnote;

  @NonNull
  public final ImageView feedItemImage;

  @NonNull
  public final android.widget.TextView feedItemMeeting;

  @NonNull
  public final TabLayout feedItemTabs;

  @NonNull
  public final android.widget.TextView feedItemTitle;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDuration;

  @NonNull
  public final ImageView ivPlayBtn;

  @NonNull
  public final ImageView likeButton;

  @NonNull
  public final LinearLayout llFromTheme;

  @NonNull
  public final LinearLayout llViewed;

  @NonNull
  public final LinearLayout lvHeader;

  @NonNull
  public final FrameLayout mediaContainer;

  @NonNull
  public final InlineMediaPlayerView playerView;

  @NonNull
  public final ImageView playerViewOverlayImage;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final FlexboxLayout tagContainer;

  @NonNull
  public final android.widget.TextView topIntroText;

  @NonNull
  public final ImageView translateButton;

  @NonNull
  public final android.widget.TextView tvFromTheme;

  @NonNull
  public final android.widget.TextView txtTagsLabel;

  /**
   * Library Button type, like articleMemberStatus; a platform Button under this id would not pass
   * the implicit cast in bind.
   */
  @NonNull
  public final Button upNextButton;

  @NonNull
  public final android.widget.TextView upNextHeader;

  /**
   * Held only as a plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View vHeaderDivider;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null as
   * annotated; the parameter order must match the argument list at the end of bind, and since many
   * neighbouring parameters share a type, a swap would still compile but wire the wrong view to a
   * field.
   */
  private ActivityContentDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView articleContentWebview, @NonNull TextView articleMemberStatus,
      @NonNull BookmarkWidgetComponent bookmarkButton, @NonNull android.widget.TextView bottomIntroText,
      @NonNull AnimatedSpinnerComponent componentAnimatedSpinner,
      @NonNull RelatedContentComponent componentRelatedContent,
      @NonNull LinearLayout contentContainer, @NonNull android.widget.TextView feedItemAuthor,
      @NonNull android.widget.TextView feedItemDate, @NonNull android.widget.TextView feedItemDuration,
      @NonNull android.widget.TextView feedItemFootnote, @NonNull ImageView feedItemImage,
      @NonNull android.widget.TextView feedItemMeeting, @NonNull TabLayout feedItemTabs,
      @NonNull android.widget.TextView feedItemTitle, @NonNull FrameLayout flContent, @NonNull ImageView ivBack,
      @NonNull ImageView ivDuration, @NonNull ImageView ivPlayBtn, @NonNull ImageView likeButton,
      @NonNull LinearLayout llFromTheme, @NonNull LinearLayout llViewed,
      @NonNull LinearLayout lvHeader, @NonNull FrameLayout mediaContainer,
      @NonNull InlineMediaPlayerView playerView, @NonNull ImageView playerViewOverlayImage,
      @NonNull RelativeLayout rlHeader, @NonNull ScrollView scrollView,
      @NonNull FlexboxLayout tagContainer, @NonNull android.widget.TextView topIntroText,
      @NonNull ImageView translateButton, @NonNull android.widget.TextView tvFromTheme,
      @NonNull android.widget.TextView txtTagsLabel, @NonNull Button upNextButton,
      @NonNull android.widget.TextView upNextHeader,
      @NonNull View vHeaderDivider, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.articleContentWebview = articleContentWebview;
    this.articleMemberStatus = articleMemberStatus;
    this.bookmarkButton = bookmarkButton;
    this.bottomIntroText = bottomIntroText;
    this.componentAnimatedSpinner = componentAnimatedSpinner;
    this.componentRelatedContent = componentRelatedContent;
    this.contentContainer = contentContainer;
    this.feedItemAuthor = feedItemAuthor;
    this.feedItemDate = feedItemDate;
    this.feedItemDuration = feedItemDuration;
    this.feedItemFootnote = feedItemFootnote;
    this.feedItemImage = feedItemImage;
    this.feedItemMeeting = feedItemMeeting;
    this.feedItemTabs = feedItemTabs;
    this.feedItemTitle = feedItemTitle;
    this.flContent = flContent;
    this.ivBack = ivBack;
    this.ivDuration = ivDuration;
    this.ivPlayBtn = ivPlayBtn;
    this.likeButton = likeButton;
    this.llFromTheme = llFromTheme;
    this.llViewed = llViewed;
    this.lvHeader = lvHeader;
    this.mediaContainer = mediaContainer;
    this.playerView = playerView;
    this.playerViewOverlayImage = playerViewOverlayImage;
    this.rlHeader = rlHeader;
    this.scrollView = scrollView;
    this.tagContainer = tagContainer;
    this.topIntroText = topIntroText;
    this.translateButton = translateButton;
    this.tvFromTheme = tvFromTheme;
    this.txtTagsLabel = txtTagsLabel;
    this.upNextButton = upNextButton;
    this.upNextHeader = upNextHeader;
    this.vHeaderDivider = vHeaderDivider;
    this.viewPager = viewPager;
  }

  /**
   * Returns the root object bind received, so changes made through it show in the displayed
   * layout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for a standalone tree: with no parent, the root's layout attributes get no
   * parent-derived layout parameters and the root is not placed anywhere.
   */
  @NonNull
  public static ActivityContentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because it is then used
   * directly; a null parent with attachToParent true fails with a NullPointerException before bind
   * runs.
   */
  @NonNull
  public static ActivityContentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters are built for it, yet attaching is
    // always refused here; attaching is done separately below so the value handed to bind is the
    // layout's own root rather than the parent the inflater would return when asked to attach.
    View root = inflater.inflate(R.layout.activity_content_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so the missing-view check applies equally to fresh
    // inflation.
    return bind(root);
  }

  /**
   * Also usable on its own with a root inflated elsewhere, as long as that root came from this
   * layout and is of the root type cast below.
   */
  @NonNull
  public static ActivityContentDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the view that was not
    // found, which is how the message below knows what to report.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code after it with one
    // break, while the successful path returns from inside the block, so reaching the code after
    // it always means a view was missing.
    missingId: {
      id = R.id.article_content_webview;
      // findViewById searches the root and its descendants and returns null when no view has the
      // id; lookups run in a fixed order, so only the first missing id is reported even if several
      // are absent.
      WebView articleContentWebview = rootView.findViewById(id);
      if (articleContentWebview == null) {
        break missingId;
      }

      id = R.id.article_member_status;
      TextView articleMemberStatus = rootView.findViewById(id);
      if (articleMemberStatus == null) {
        break missingId;
      }

      id = R.id.bookmark_button;
      BookmarkWidgetComponent bookmarkButton = rootView.findViewById(id);
      if (bookmarkButton == null) {
        break missingId;
      }

      id = R.id.bottomIntroText;
      android.widget.TextView bottomIntroText = rootView.findViewById(id);
      if (bottomIntroText == null) {
        break missingId;
      }

      id = R.id.component_animated_spinner;
      AnimatedSpinnerComponent componentAnimatedSpinner = rootView.findViewById(id);
      if (componentAnimatedSpinner == null) {
        break missingId;
      }

      id = R.id.component_related_content;
      RelatedContentComponent componentRelatedContent = rootView.findViewById(id);
      if (componentRelatedContent == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      LinearLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.feed_item_author;
      android.widget.TextView feedItemAuthor = rootView.findViewById(id);
      if (feedItemAuthor == null) {
        break missingId;
      }

      // Example: if the layout lacks feed_item_date, the eight lookups before it succeed, id is
      // then set to R.id.feed_item_date, this lookup returns null, and the break skips every later
      // lookup, leaving that id for the message.
      id = R.id.feed_item_date;
      android.widget.TextView feedItemDate = rootView.findViewById(id);
      if (feedItemDate == null) {
        break missingId;
      }

      id = R.id.feed_item_duration;
      android.widget.TextView feedItemDuration = rootView.findViewById(id);
      if (feedItemDuration == null) {
        break missingId;
      }

      id = R.id.feed_item_footnote;
      android.widget.TextView feedItemFootnote = rootView.findViewById(id);
      if (feedItemFootnote == null) {
        break missingId;
      }

      id = R.id.feed_item_image;
      ImageView feedItemImage = rootView.findViewById(id);
      if (feedItemImage == null) {
        break missingId;
      }

      id = R.id.feed_item_meeting;
      android.widget.TextView feedItemMeeting = rootView.findViewById(id);
      if (feedItemMeeting == null) {
        break missingId;
      }

      id = R.id.feed_item_tabs;
      TabLayout feedItemTabs = rootView.findViewById(id);
      if (feedItemTabs == null) {
        break missingId;
      }

      id = R.id.feed_item_title;
      android.widget.TextView feedItemTitle = rootView.findViewById(id);
      if (feedItemTitle == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_duration;
      ImageView ivDuration = rootView.findViewById(id);
      if (ivDuration == null) {
        break missingId;
      }

      id = R.id.iv_play_btn;
      ImageView ivPlayBtn = rootView.findViewById(id);
      if (ivPlayBtn == null) {
        break missingId;
      }

      id = R.id.like_button;
      ImageView likeButton = rootView.findViewById(id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.ll_from_theme;
      LinearLayout llFromTheme = rootView.findViewById(id);
      if (llFromTheme == null) {
        break missingId;
      }

      id = R.id.ll_viewed;
      LinearLayout llViewed = rootView.findViewById(id);
      if (llViewed == null) {
        break missingId;
      }

      id = R.id.lvHeader;
      LinearLayout lvHeader = rootView.findViewById(id);
      if (lvHeader == null) {
        break missingId;
      }

      id = R.id.mediaContainer;
      FrameLayout mediaContainer = rootView.findViewById(id);
      if (mediaContainer == null) {
        break missingId;
      }

      id = R.id.playerView;
      InlineMediaPlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.playerViewOverlayImage;
      ImageView playerViewOverlayImage = rootView.findViewById(id);
      if (playerViewOverlayImage == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = rootView.findViewById(id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tag_container;
      FlexboxLayout tagContainer = rootView.findViewById(id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.topIntroText;
      android.widget.TextView topIntroText = rootView.findViewById(id);
      if (topIntroText == null) {
        break missingId;
      }

      id = R.id.translate_button;
      ImageView translateButton = rootView.findViewById(id);
      if (translateButton == null) {
        break missingId;
      }

      id = R.id.tv_from_theme;
      android.widget.TextView tvFromTheme = rootView.findViewById(id);
      if (tvFromTheme == null) {
        break missingId;
      }

      id = R.id.txt_tags_label;
      android.widget.TextView txtTagsLabel = rootView.findViewById(id);
      if (txtTagsLabel == null) {
        break missingId;
      }

      id = R.id.upNextButton;
      Button upNextButton = rootView.findViewById(id);
      if (upNextButton == null) {
        break missingId;
      }

      id = R.id.upNextHeader;
      android.widget.TextView upNextHeader = rootView.findViewById(id);
      if (upNextHeader == null) {
        break missingId;
      }

      id = R.id.vHeaderDivider;
      View vHeaderDivider = rootView.findViewById(id);
      if (vHeaderDivider == null) {
        break missingId;
      }

      // Last required lookup; once it passes, every value handed to the constructor is known to be
      // non-null.
      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the root is the library RelativeLayout; a different root type fails here
      // with a ClassCastException rather than through the missing-id path.
      return new ActivityContentDetailBinding((RelativeLayout) rootView, articleContentWebview,
          articleMemberStatus, bookmarkButton, bottomIntroText, componentAnimatedSpinner,
          componentRelatedContent, contentContainer, feedItemAuthor, feedItemDate, feedItemDuration,
          feedItemFootnote, feedItemImage, feedItemMeeting, feedItemTabs, feedItemTitle, flContent,
          ivBack, ivDuration, ivPlayBtn, likeButton, llFromTheme, llViewed, lvHeader, mediaContainer,
          playerView, playerViewOverlayImage, rlHeader, scrollView, tagContainer, topIntroText,
          translateButton, tvFromTheme, txtTagsLabel, upNextButton, upNextHeader, vHeaderDivider,
          viewPager);
    }
    // Converts the numeric id to its resource name, for example one ending in id/feed_item_date,
    // so the message names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException to signal the absent required view; callers never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
