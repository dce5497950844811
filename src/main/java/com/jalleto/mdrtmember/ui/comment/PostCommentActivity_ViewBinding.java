/*
 * Binds the comment screen's views onto PostCommentActivity's fields and routes taps on the back
 * icon and the post label to onCancelClicked and onPostClicked; unbind undoes both. Every lookup
 * is required, so a layout missing any of the seven ids fails at construction with an
 * IllegalStateException that names the field.
 */
package com.jalleto.mdrtmember.ui.comment;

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

public final class PostCommentActivity_ViewBinding implements Unbinder {
  private PostCommentActivity target;

  private View viewIvBack;

  private View viewTvPost;

  /**
   * This form is for activities: it searches the whole window's decor view, so it must run after
   * the activity has set its content view, or the required lookups throw.
   */
  public PostCommentActivity_ViewBinding(PostCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PostCommentActivity_ViewBinding(final PostCommentActivity target, View source) {
    this.target = target;

    View view;
    target.editText = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'editText'", android.widget.EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_comments, "field 'recyclerView'", androidx.recyclerview.widget.RecyclerView.class);
    target.userImageView = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'userImageView'", carbon.widget.ImageView.class);
    target.initialsTextView = Utils.findRequiredViewAsType(source, R.id.tv_user_initials, "field 'initialsTextView'", android.widget.TextView.class);
    target.emptyLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_empty_state, "field 'emptyLinearLayout'", android.widget.LinearLayout.class);
    // The same view both fills a field and gets the listener, so it is looked up once as a plain
    // View and then cast; castView throws if it is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'cancelImageView' and method 'onCancelClicked'");
    target.cancelImageView = Utils.castView(view, R.id.iv_back, "field 'cancelImageView'", android.widget.ImageView.class);
    viewIvBack = view;
    // The debouncing listener turns clicks off until a re-enable posted to the main thread runs,
    // so a second tap delivered before then does not call onCancelClicked again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_post, "field 'postTextView' and method 'onPostClicked'");
    target.postTextView = Utils.castView(view, R.id.tv_post, "field 'postTextView'", android.widget.TextView.class);
    viewTvPost = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPostClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PostCommentActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws here instead of nulling
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelImageView = null;
    target.editText = null;
    target.recyclerView = null;
    target.postTextView = null;
    target.userImageView = null;
    target.initialsTextView = null;
    target.emptyLinearLayout = null;

    // Removing the listeners drops the anonymous callbacks, each of which holds a reference to the
    // activity, from the two stored views.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvPost.setOnClickListener(null);
    viewTvPost = null;
  }
}
