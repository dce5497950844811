/*
 * Binds UserListActivity's header text, list, root layout and back button to the views in its
 * window, and routes back-button clicks to onBackClicked. It also resolves two colours into the
 * activity's int fields. unbind nulls the four view fields and removes the back listener. It may
 * run only once; a second call throws. The colour ints are left as they are.
 */
package com.jalleto.mdrtmember.ui.userList;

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

public final class UserListActivity_ViewBinding implements Unbinder {
  private UserListActivity target;

  private View viewIvBack;

  public UserListActivity_ViewBinding(UserListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserListActivity_ViewBinding(final UserListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is of another type, and the message
    // names the field.
    target.headerTextView = Utils.findRequiredViewAsType(source, R.id.tv_followers_header, "field 'headerTextView'", android.widget.TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_followers, "field 'recyclerView'", androidx.recyclerview.widget.RecyclerView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.llRoot, "field 'llRoot'", android.widget.LinearLayout.class);
    // iv_back also goes into viewIvBack, so unbind can still reach it to remove the listener after
    // ivBack is nulled.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBackClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", android.widget.ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });

    // The colours are resolved through the source view's context, so its theme applies.
    Context context = source.getContext();
    target.colorWhite = ContextCompat.getColor(context, R.color.white);
    target.colorBlack = ContextCompat.getColor(context, R.color.black);
  }

  @Override
  public void unbind() {
    UserListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.headerTextView = null;
    target.recyclerView = null;
    target.llRoot = null;

    // Removing the listener releases the anonymous class that holds the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
