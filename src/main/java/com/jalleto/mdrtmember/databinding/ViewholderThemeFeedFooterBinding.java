/*
 * Binds the viewholder_theme_feed_footer layout, whose root is a ScrollView and whose bound
 * children are a LinearLayout, a FlexboxLayout from the flexbox library and three text views.
 * Inflation hands the unattached tree to bind, adding it to a parent first when asked. bind
 * resolves the five children in order and throws a NullPointerException that names the first id it
 * cannot find.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.jalleto.mdrtmember.R;

/**
 * View binding for the viewholder_theme_feed_footer layout.
 */
public final class ViewholderThemeFeedFooterBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ScrollView. The cast in bind makes a layout with any other root type
   * fail with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout llBtnBackToTop;

  @NonNull
  public final FlexboxLayout tagContainer;

  @NonNull
  public final TextView tvBrowseTrending;

  @NonNull
  public final TextView tvNextEdition;

  @NonNull
  public final TextView txtTagsLabel;

  private ViewholderThemeFeedFooterBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout llBtnBackToTop, @NonNull FlexboxLayout tagContainer,
      @NonNull TextView tvBrowseTrending, @NonNull TextView tvNextEdition,
      @NonNull TextView txtTagsLabel) {
    this.rootView = rootView;
    this.llBtnBackToTop = llBtnBackToTop;
    this.tagContainer = tagContainer;
    this.tvBrowseTrending = tvBrowseTrending;
    this.tvNextEdition = tvNextEdition;
    this.txtTagsLabel = txtTagsLabel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderThemeFeedFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate, so the caller must attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderThemeFeedFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so bind receives this layout's ScrollView root. A null parent
    // with attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.viewholder_theme_feed_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderThemeFeedFooterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Ids are checked from ll_btn_back_to_top to txt_tags_label. If tag_container is missing, only
    // ll_btn_back_to_top has been looked up, and the error names tag_container.
    missingId: {
      id = R.id.ll_btn_back_to_top;
      LinearLayout llBtnBackToTop = rootView.findViewById(id);
      if (llBtnBackToTop == null) {
        break missingId;
      }

      id = R.id.tag_container;
      FlexboxLayout tagContainer = rootView.findViewById(id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.tvBrowseTrending;
      TextView tvBrowseTrending = rootView.findViewById(id);
      if (tvBrowseTrending == null) {
        break missingId;
      }

      id = R.id.tv_next_edition;
      TextView tvNextEdition = rootView.findViewById(id);
      if (tvNextEdition == null) {
        break missingId;
      }

      id = R.id.txt_tags_label;
      TextView txtTagsLabel = rootView.findViewById(id);
      if (txtTagsLabel == null) {
        break missingId;
      }

      // Every lookup succeeded, so all five child fields are non-null from here on.
      return new ViewholderThemeFeedFooterBinding((ScrollView) rootView, llBtnBackToTop,
          tagContainer, tvBrowseTrending, tvNextEdition, txtTagsLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
