/*
 * Binds a search-theme card built on carbon.widget layouts. The root is a carbon RelativeLayout,
 * and the binding keeps references to its date row, background, title and view-all label. inflate
 * loads list_item_search_theme and hands the root to bind, which looks up four children by id and
 * throws NullPointerException naming the first missing one. rlCard and rootView are the same
 * object, so changes made through either reach the root.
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

public final class ListItemSearchThemeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final RelativeLayout rlBackground;

  @NonNull
  public final RelativeLayout rlCard;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written with the fully qualified carbon type because the imported platform TextView already
   * owns the simple name.
   */
  @NonNull
  public final carbon.widget.TextView tvViewAll;

  private ListItemSearchThemeBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llDate,
      @NonNull RelativeLayout rlBackground, @NonNull RelativeLayout rlCard,
      @NonNull TextView tvTitle, @NonNull carbon.widget.TextView tvViewAll) {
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
  public static ListItemSearchThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSearchThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_search_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSearchThemeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_date;
      LinearLayout llDate = rootView.findViewById(R.id.ll_date);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.rl_background;
      RelativeLayout rlBackground = rootView.findViewById(R.id.rl_background);
      if (rlBackground == null) {
        break missingId;
      }

      // No lookup here: rlCard is the root itself, so it cannot be missing and never appears in
      // the error message.
      RelativeLayout rlCard = (RelativeLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_all;
      carbon.widget.TextView tvViewAll = rootView.findViewById(R.id.tv_view_all);
      if (tvViewAll == null) {
        break missingId;
      }

      // Both root casts target carbon.widget.RelativeLayout, so a root of the platform
      // RelativeLayout type would throw ClassCastException.
      return new ListItemSearchThemeBinding((RelativeLayout) rootView, llDate, rlBackground, rlCard,
          tvTitle, tvViewAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
