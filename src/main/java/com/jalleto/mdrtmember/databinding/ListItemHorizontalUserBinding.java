/*
 * Binds a list-item row whose root is a LinearLayout holding an avatar image, an initials label, a
 * location label and a name label. inflate builds the layout and passes the root to bind. bind
 * resolves the four children by id and fails with a NullPointerException naming the first id it
 * cannot find, so a returned binding has all four fields set.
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

import carbon.widget.ImageView;

import com.jalleto.mdrtmember.R;

public final class ListItemHorizontalUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is carbon's ImageView, imported in place of the framework class, so the view with this id
   * must be of that type.
   */
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvInitials;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  private ListItemHorizontalUserBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull TextView tvInitials, @NonNull TextView tvLocation, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvInitials = tvInitials;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHorizontalUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHorizontalUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching is done separately below and needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_horizontal_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHorizontalUserBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_initials;
      TextView tvInitials = rootView.findViewById(id);
      if (tvInitials == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the passed view to be a LinearLayout; any other root class throws
      // ClassCastException even after all four children were found.
      return new ListItemHorizontalUserBinding((LinearLayout) rootView, ivAvatar, tvInitials, tvLocation, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
