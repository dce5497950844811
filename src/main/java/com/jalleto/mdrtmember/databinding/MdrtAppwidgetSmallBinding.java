/*
 * Binds the mdrt_appwidget_small layout, whose root is a RelativeLayout rather than the
 * FrameLayout of the larger layouts. It holds seven child views: article background, foreground
 * overlay and title, loading indicator, spotlight icon, info container and sign-in text. Instances
 * come only from bind, called directly or through inflate, and bind throws before construction if
 * any of the seven ids is absent.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalleto.mdrtmember.R;

public final class MdrtAppwidgetSmallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView articleBackground;

  @NonNull
  public final ImageView articleForegroundOverlay;

  @NonNull
  public final TextView articleTitle;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final ImageView spotlightIcon;

  /**
   * RelativeLayout in this layout; the medium and large bindings type their widgetInfoContainer as
   * LinearLayout.
   */
  @NonNull
  public final RelativeLayout widgetInfoContainer;

  @NonNull
  public final TextView widgetSignInText;

  /**
   * Copies the seven references as passed; bind is its only caller and has already rejected any
   * null.
   */
  private MdrtAppwidgetSmallBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView articleBackground, @NonNull ImageView articleForegroundOverlay,
      @NonNull TextView articleTitle, @NonNull ProgressBar loadingIndicator,
      @NonNull ImageView spotlightIcon, @NonNull RelativeLayout widgetInfoContainer,
      @NonNull TextView widgetSignInText) {
    this.rootView = rootView;
    this.articleBackground = articleBackground;
    this.articleForegroundOverlay = articleForegroundOverlay;
    this.articleTitle = articleTitle;
    this.loadingIndicator = loadingIndicator;
    this.spotlightIcon = spotlightIcon;
    this.widgetInfoContainer = widgetInfoContainer;
    this.widgetSignInText = widgetSignInText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes yield no LayoutParams, leaving placement to the
   * caller.
   */
  @NonNull
  public static MdrtAppwidgetSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MdrtAppwidgetSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so passing attachToParent true with a null parent fails at the
    // addView call below.
    View root = inflater.inflate(R.layout.mdrt_appwidget_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MdrtAppwidgetSmallBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, so a break leaves it naming the first absent view in
    // field order.
    missingId: {
      id = R.id.articleBackground;
      ImageView articleBackground = rootView.findViewById(id);
      if (articleBackground == null) {
        break missingId;
      }

      id = R.id.articleForegroundOverlay;
      ImageView articleForegroundOverlay = rootView.findViewById(id);
      if (articleForegroundOverlay == null) {
        break missingId;
      }

      id = R.id.articleTitle;
      TextView articleTitle = rootView.findViewById(id);
      if (articleTitle == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      ProgressBar loadingIndicator = rootView.findViewById(id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.spotlightIcon;
      ImageView spotlightIcon = rootView.findViewById(id);
      if (spotlightIcon == null) {
        break missingId;
      }

      id = R.id.widgetInfoContainer;
      RelativeLayout widgetInfoContainer = rootView.findViewById(id);
      if (widgetInfoContainer == null) {
        break missingId;
      }

      id = R.id.widgetSignInText;
      TextView widgetSignInText = rootView.findViewById(id);
      if (widgetSignInText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here after all lookups succeed.
      return new MdrtAppwidgetSmallBinding((RelativeLayout) rootView, articleBackground,
          articleForegroundOverlay, articleTitle, loadingIndicator, spotlightIcon,
          widgetInfoContainer, widgetSignInText);
    }
    // Produces the package:type/entry name; a missing articleForegroundOverlay, for example,
    // yields a message ending in id/articleForegroundOverlay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
