/*
 * Binds the component_bookmark_widget layout, whose carbon RelativeLayout root serves both as
 * getRoot and as bookmarkButton. Inside that root, bind finds an icon ImageView and an
 * AnimatedSpinnerComponent, and throws with the name of the first one missing. Callers use the
 * fields to reach the icon and spinner after inflation.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import carbon.widget.RelativeLayout;

import com.jalleto.mdrtmember.R;
import com.jalleto.mdrtmember.ui.component.AnimatedSpinnerComponent;

public final class ComponentBookmarkWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Points to the same object as rootView.
   */
  @NonNull
  public final RelativeLayout bookmarkButton;

  @NonNull
  public final ImageView bookmarkIcon;

  @NonNull
  public final AnimatedSpinnerComponent bookmarkSpinner;

  private ComponentBookmarkWidgetBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bookmarkButton, @NonNull ImageView bookmarkIcon,
      @NonNull AnimatedSpinnerComponent bookmarkSpinner) {
    this.rootView = rootView;
    this.bookmarkButton = bookmarkButton;
    this.bookmarkIcon = bookmarkIcon;
    this.bookmarkSpinner = bookmarkSpinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentBookmarkWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentBookmarkWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_bookmark_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentBookmarkWidgetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    RelativeLayout bookmarkButton = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.bookmarkIcon;
      ImageView bookmarkIcon = rootView.findViewById(id);
      if (bookmarkIcon == null) {
        break missingId;
      }

      // The result of findViewById is cast to AnimatedSpinnerComponent on assignment. A view with
      // this id but of another type throws ClassCastException instead of reaching the null check.
      id = R.id.bookmarkSpinner;
      AnimatedSpinnerComponent bookmarkSpinner = rootView.findViewById(id);
      if (bookmarkSpinner == null) {
        break missingId;
      }

      // rootView and bookmarkButton are the same instance, passed as two separate arguments.
      return new ComponentBookmarkWidgetBinding((RelativeLayout) rootView, bookmarkButton,
          bookmarkIcon, bookmarkSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
