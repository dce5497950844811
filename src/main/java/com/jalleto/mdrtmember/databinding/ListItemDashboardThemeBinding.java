/*
 * Binds the dashboard theme list-item layout to typed fields. RelativeLayout here is the Carbon
 * library type imported above, not the platform class. bind looks up four children by id and takes
 * the card field from the root itself. The root therefore appears twice, as the private rootView
 * and as the public rlCard, and both refer to the same object.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import carbon.widget.RelativeLayout;

import com.jalleto.mdrtmember.R;

public final class ListItemDashboardThemeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llDate;

  /**
   * A Carbon RelativeLayout like the root, so the view under rl_background must be that type.
   */
  @NonNull
  public final RelativeLayout rlBackground;

  @NonNull
  public final RelativeLayout rlCard;

  @NonNull
  public final TextView tvTitle;

  /**
   * Uses Carbon's TextView, while tvTitle above uses the platform TextView.
   */
  @NonNull
  public final carbon.widget.TextView tvViewAll;

  private ListItemDashboardThemeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llDate, @NonNull RelativeLayout rlBackground,
      @NonNull RelativeLayout rlCard, @NonNull TextView tvTitle,
      @NonNull carbon.widget.TextView tvViewAll) {
    this.rootView = rootView;
    this.llDate = llDate;
    this.rlBackground = rlBackground;
    this.rlCard = rlCard;
    this.tvTitle = tvTitle;
    this.tvViewAll = tvViewAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDashboardThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDashboardThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent supplying layout params only; addView below attaches it
    // when asked.
    View root = inflater.inflate(R.layout.list_item_dashboard_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDashboardThemeBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id held in id.
    int id;
    missingId: {
      id = R.id.ll_date;
      LinearLayout llDate = rootView.findViewById(id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.rl_background;
      RelativeLayout rlBackground = rootView.findViewById(id);
      if (rlBackground == null) {
        break missingId;
      }

      // rlCard is the cast root, not a child lookup, so it has no null check. It fails with
      // ClassCastException if the root is not a Carbon RelativeLayout.
      RelativeLayout rlCard = (RelativeLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_all;
      carbon.widget.TextView tvViewAll = rootView.findViewById(id);
      if (tvViewAll == null) {
        break missingId;
      }

      // The root is passed both as rootView and, through rlCard, as the card, so getRoot() and
      // rlCard return the same view.
      return new ListItemDashboardThemeBinding((RelativeLayout) rootView, llDate, rlBackground,
          rlCard, tvTitle, tvViewAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
