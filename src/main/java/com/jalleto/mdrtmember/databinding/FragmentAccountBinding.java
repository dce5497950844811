/*
 * Binds the fragment_account layout to typed references: a LinearLayout root and nine required
 * descendant views found by id. inflate builds the hierarchy, can add it to a parent, then passes
 * it to bind. bind looks up each view in a fixed order and builds the binding only if all are
 * present. The fields are final and set once in the constructor, so an instance keeps referring to
 * the same views.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.jalleto.mdrtmember.R;

public final class FragmentAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backArrowImage;

  /**
   * findViewById returns this as a FrameLayout. If the view with this id has another class, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout biometricsContainer;

  @NonNull
  public final RelativeLayout llTopbar;

  @NonNull
  public final TextView signInText;

  @NonNull
  public final TextView signoutButton;

  /**
   * This is the AndroidX appcompat SwitchCompat, not the platform Switch, so a plain
   * android.widget.Switch with this id would fail the cast in bind.
   */
  @NonNull
  public final SwitchCompat switchFingerprint;

  @NonNull
  public final TextView userEmail;

  @NonNull
  public final TextView userLocation;

  @NonNull
  public final TextView userName;

  private FragmentAccountBinding(@NonNull LinearLayout rootView, @NonNull ImageView backArrowImage,
      @NonNull FrameLayout biometricsContainer, @NonNull RelativeLayout llTopbar,
      @NonNull TextView signInText, @NonNull TextView signoutButton,
      @NonNull SwitchCompat switchFingerprint, @NonNull TextView userEmail,
      @NonNull TextView userLocation, @NonNull TextView userName) {
    this.rootView = rootView;
    this.backArrowImage = backArrowImage;
    this.biometricsContainer = biometricsContainer;
    this.llTopbar = llTopbar;
    this.signInText = signInText;
    this.signoutButton = signoutButton;
    this.switchFingerprint = switchFingerprint;
    this.userEmail = userEmail;
    this.userLocation = userLocation;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is added below if attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the single-view bindings, this method has no explicit null check; a null rootView
   * throws NullPointerException at the first findViewById.
   */
  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below, with id
    // still holding the id that failed. All lookups after it are skipped.
    missingId: {
      id = R.id.backArrowImage;
      ImageView backArrowImage = rootView.findViewById(id);
      if (backArrowImage == null) {
        break missingId;
      }

      id = R.id.biometricsContainer;
      FrameLayout biometricsContainer = rootView.findViewById(id);
      if (biometricsContainer == null) {
        break missingId;
      }

      // The resource id ll_topbar differs in form from the field name llTopbar. Renaming the id
      // without updating this reference breaks the build.
      id = R.id.ll_topbar;
      RelativeLayout llTopbar = rootView.findViewById(id);
      if (llTopbar == null) {
        break missingId;
      }

      id = R.id.signInText;
      TextView signInText = rootView.findViewById(id);
      if (signInText == null) {
        break missingId;
      }

      id = R.id.signoutButton;
      TextView signoutButton = rootView.findViewById(id);
      if (signoutButton == null) {
        break missingId;
      }

      id = R.id.switchFingerprint;
      SwitchCompat switchFingerprint = rootView.findViewById(id);
      if (switchFingerprint == null) {
        break missingId;
      }

      id = R.id.userEmail;
      TextView userEmail = rootView.findViewById(id);
      if (userEmail == null) {
        break missingId;
      }

      id = R.id.userLocation;
      TextView userLocation = rootView.findViewById(id);
      if (userLocation == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new FragmentAccountBinding((LinearLayout) rootView, backArrowImage, biometricsContainer,
          llTopbar, signInText, signoutButton, switchFingerprint, userEmail, userLocation,
          userName);
    }
    // getResourceName turns the numeric id into package:type/entry form. For example, a missing
    // userEmail gives a message ending in id/userEmail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
