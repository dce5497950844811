/*
 * Binds the edit-bio layout's seven views to a LinearLayout root: a bio text field with a
 * character count, cancel and save text views, an animated spinner component, a top bar and a bar
 * view. inflate builds the tree and hands it to bind, which looks up the views in a fixed order
 * and throws a NullPointerException naming the first absent ID. A built binding therefore never
 * holds null views.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalleto.mdrtmember.R;
import com.jalleto.mdrtmember.ui.component.AnimatedSpinnerComponent;

public final class FragmentEditBioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bioCharacterCount;

  @NonNull
  public final EditText bioEditText;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final AnimatedSpinnerComponent componentAnimatedSpinner;

  @NonNull
  public final RelativeLayout llTopbar;

  @NonNull
  public final TextView saveButton;

  /**
   * Typed as a plain View, so any view class at the textActiveBar ID passes bind; only its
   * presence is checked.
   */
  @NonNull
  public final View textActiveBar;

  private FragmentEditBioBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bioCharacterCount, @NonNull EditText bioEditText,
      @NonNull TextView cancelButton, @NonNull AnimatedSpinnerComponent componentAnimatedSpinner,
      @NonNull RelativeLayout llTopbar, @NonNull TextView saveButton,
      @NonNull View textActiveBar) {
    this.rootView = rootView;
    this.bioCharacterCount = bioCharacterCount;
    this.bioEditText = bioEditText;
    this.cancelButton = cancelButton;
    this.componentAnimatedSpinner = componentAnimatedSpinner;
    this.llTopbar = llTopbar;
    this.saveButton = saveButton;
    this.textActiveBar = textActiveBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditBioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditBioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Follows the same inflation path as the other bindings: parent only supplies layout params,
    // and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_edit_bio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditBioBinding bind(@NonNull View rootView) {
    // A missing view leaves the block and is reported by its resource name below.
    int id;
    missingId: {
      // Lookups run in field order, and the first absent ID ends the search and is the one named
      // in the message.
      id = R.id.bioCharacterCount;
      TextView bioCharacterCount = rootView.findViewById(id);
      if (bioCharacterCount == null) {
        break missingId;
      }

      id = R.id.bioEditText;
      EditText bioEditText = rootView.findViewById(id);
      if (bioEditText == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      TextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.componentAnimatedSpinner;
      AnimatedSpinnerComponent componentAnimatedSpinner = rootView.findViewById(id);
      if (componentAnimatedSpinner == null) {
        break missingId;
      }

      // The resource ID is ll_topbar while the field is llTopbar, so a missing top bar is reported
      // as ll_topbar in the message.
      id = R.id.ll_topbar;
      RelativeLayout llTopbar = rootView.findViewById(id);
      if (llTopbar == null) {
        break missingId;
      }

      id = R.id.saveButton;
      TextView saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.textActiveBar;
      // Because the local is a plain View, the assignment casts nothing and the null check is the
      // only test.
      View textActiveBar = rootView.findViewById(id);
      if (textActiveBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all seven lookups pass, so a root of another
      // class throws ClassCastException here.
      return new FragmentEditBioBinding((LinearLayout) rootView, bioCharacterCount, bioEditText,
          cancelButton, componentAnimatedSpinner, llTopbar, saveButton, textActiveBar);
    }
    // getResourceName gives the package:type/entry form of the failed ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
