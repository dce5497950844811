/*
 * Binds a text-field layout whose value is shown in a TextView rather than an editable field,
 * under a LinearLayout root with an arrow ImageView and an error TextView. inflate creates the
 * view tree and calls bind. bind looks up arrow, errorText and text_input in that order and fails
 * on the first one not found.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalleto.mdrtmember.R;

public final class LayoutMdrtTextViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView errorText;

  /**
   * Declared as a TextView, so the text_input view in this layout may be a TextView or any
   * subclass of it.
   */
  @NonNull
  public final TextView textInput;

  private LayoutMdrtTextViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull TextView errorText, @NonNull TextView textInput) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.errorText = errorText;
    this.textInput = textInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMdrtTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMdrtTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params; attaching is done by the addView below.
    View root = inflater.inflate(R.layout.layout_mdrt_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMdrtTextViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.text_input;
      // If arrow and errorText resolve but this lookup fails, id is R.id.text_input and the
      // exception message ends in id/text_input.
      TextView textInput = rootView.findViewById(id);
      if (textInput == null) {
        break missingId;
      }

      return new LayoutMdrtTextViewBinding((LinearLayout) rootView, arrow, errorText, textInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
