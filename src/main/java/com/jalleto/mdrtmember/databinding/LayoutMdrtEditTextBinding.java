/*
 * Binds a reusable text-entry layout: a LinearLayout root with an error TextView, a plain View
 * used as an active bar, and a carbon EditText for input. inflate builds the tree from its layout
 * resource and routes through bind. bind resolves the three children in that order and throws on
 * the first missing one, so no field is null afterwards.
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

import carbon.widget.EditText;

import com.jalleto.mdrtmember.R;

public final class LayoutMdrtEditTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorText;

  /**
   * Typed as a plain View, so any widget may carry the text_active_bar id in the layout.
   */
  @NonNull
  public final View textActiveBar;

  @NonNull
  public final EditText textInput;

  private LayoutMdrtEditTextBinding(@NonNull LinearLayout rootView, @NonNull TextView errorText,
      @NonNull View textActiveBar, @NonNull EditText textInput) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.textActiveBar = textActiveBar;
    this.textInput = textInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMdrtEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMdrtEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_mdrt_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMdrtEditTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.errorText;
      TextView errorText = rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      // Resource ids here use underscores, text_active_bar and text_input, while the Java fields
      // are camelCase. The exception message reports the resource name, not the field name.
      id = R.id.text_active_bar;
      View textActiveBar = rootView.findViewById(id);
      if (textActiveBar == null) {
        break missingId;
      }

      id = R.id.text_input;
      EditText textInput = rootView.findViewById(id);
      if (textInput == null) {
        break missingId;
      }

      return new LayoutMdrtEditTextBinding((LinearLayout) rootView, errorText, textActiveBar,
          textInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
