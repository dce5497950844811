/*
 * Connects a CropToolActivity's view fields and click handlers to the views in its window, and
 * undoes that in unbind. The constructor looks up each view by id and stores it in the activity.
 * The cancel and save text views get click listeners that call the activity's onCancelClicked and
 * onSaveClicked. unbind works once: it nulls the activity's fields and removes both listeners, and
 * a second call throws.
 */
package com.jalleto.mdrtmember.ui.profileImage;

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

public final class CropToolActivity_ViewBinding implements Unbinder {
  private CropToolActivity target;

  private View viewCancelTextView;

  private View viewSaveTextView;

  public CropToolActivity_ViewBinding(CropToolActivity target) {
    // This form searches the whole decor view, so it only finds the views once the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public CropToolActivity_ViewBinding(final CropToolActivity target, View source) {
    this.target = target;

    View view;
    target.photoImageView = Utils.findRequiredViewAsType(source, R.id.cropImageView, "field 'photoImageView'", android.widget.ImageView.class);
    target.circleViewContainer = Utils.findRequiredViewAsType(source, R.id.transparent_circle_view_container, "field 'circleViewContainer'", android.widget.FrameLayout.class);
    // The cancel view has no field on the activity; it is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.cancel_text_view, "method 'onCancelClicked'");
    viewCancelTextView = view;
    // ButterKnife's debouncing listener ignores a second tap that arrives before the first has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
    // save_text_view is both stored as saveButton and given a click handler. The cast fails unless
    // the view is a Button.
    view = Utils.findRequiredView(source, R.id.save_text_view, "field 'saveButton' and method 'onSaveClicked'");
    target.saveButton = Utils.castView(view, R.id.save_text_view, "field 'saveButton'", android.widget.Button.class);
    viewSaveTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CropToolActivity target = this.target;
    // Clearing target first is what makes a repeated unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoImageView = null;
    target.circleViewContainer = null;
    target.saveButton = null;

    // Dropping the listeners releases the anonymous classes, which hold the activity.
    viewCancelTextView.setOnClickListener(null);
    viewCancelTextView = null;
    viewSaveTextView.setOnClickListener(null);
    viewSaveTextView = null;
  }
}
