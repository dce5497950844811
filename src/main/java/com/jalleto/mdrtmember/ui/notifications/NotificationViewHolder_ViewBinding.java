/*
 * Binds one notification row's views onto NotificationViewHolder and resolves the dodger_blue
 * color once. Every view is optional, so a row layout may leave out any of the six ids and the
 * matching field stays null. No click handling is set up here. unbind nulls the view fields and
 * throws on a second call.
 */
package com.jalleto.mdrtmember.ui.notifications;

import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalleto.mdrtmember.R;

public final class NotificationViewHolder_ViewBinding implements Unbinder {
  private NotificationViewHolder target;

  public NotificationViewHolder_ViewBinding(final NotificationViewHolder target, View source) {
    this.target = target;

    target.imgUserAvatar = Utils.findOptionalViewAsType(source, R.id.iv_user_avatar, "field 'imgUserAvatar'", android.widget.ImageView.class);
    target.initialsTextView = Utils.findOptionalViewAsType(source, R.id.tv_user_initials, "field 'initialsTextView'", android.widget.TextView.class);
    target.vNotificationDot = Utils.findOptionalViewAsType(source, R.id.v_notification_dot, "field 'vNotificationDot'", android.view.View.class);
    target.txtNotificationAge = Utils.findOptionalViewAsType(source, R.id.txt_notification_age, "field 'txtNotificationAge'", android.widget.TextView.class);
    target.txtDescription = Utils.findOptionalViewAsType(source, R.id.txt_description, "field 'txtDescription'", android.widget.TextView.class);
    target.openNotificationLinkButton = Utils.findOptionalViewAsType(source, R.id.open_notification_link_button, "field 'openNotificationLinkButton'", android.view.View.class);

    // The color is resolved against the row view's context, so that context's theme applies, and
    // it is stored as a plain int; unbind leaves it in place because it holds no view.
    Context context = source.getContext();
    target.colorDodgerBlue = ContextCompat.getColor(context, R.color.dodger_blue);
  }

  @Override
  public void unbind() {
    NotificationViewHolder target = this.target;
    // Clearing target first makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUserAvatar = null;
    target.initialsTextView = null;
    target.vNotificationDot = null;
    target.txtNotificationAge = null;
    target.txtDescription = null;
    target.openNotificationLinkButton = null;
  }
}
