/*
 * Binds the notifications screen. The list and the empty-state layout are optional fields. The
 * back button and the notification settings row are required and carry only listeners, which call
 * onBackArrowClicked and onNotificationSettingsClicked. There is no window-based constructor, so
 * the caller supplies the root view to search.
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

public final class NotificationsFragment_ViewBinding implements Unbinder {
  private NotificationsFragment target;

  private View viewIbBackButton;

  private View viewLlNotificationSettings;

  public NotificationsFragment_ViewBinding(final NotificationsFragment target, View source) {
    this.target = target;

    View view;
    // If the layout lacks rv_notifications or ll_empty_state, the field is set to null rather than
    // throwing, so the fragment's code must handle either one being absent.
    target.rvNotifications = Utils.findOptionalViewAsType(source, R.id.rv_notifications, "field 'rvNotifications'", androidx.recyclerview.widget.RecyclerView.class);
    target.emptyLinearLayout = Utils.findOptionalViewAsType(source, R.id.ll_empty_state, "field 'emptyLinearLayout'", android.widget.LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ib_back_button, "method 'onBackArrowClicked'");
    viewIbBackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackArrowClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_notification_settings, "method 'onNotificationSettingsClicked'");
    viewLlNotificationSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotificationSettingsClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NotificationsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNotifications = null;
    target.emptyLinearLayout = null;

    // Both click views are kept only in this class, which is why unbind can detach their listeners
    // even though the fragment has no fields for them.
    viewIbBackButton.setOnClickListener(null);
    viewIbBackButton = null;
    viewLlNotificationSettings.setOnClickListener(null);
    viewLlNotificationSettings = null;
  }
}
