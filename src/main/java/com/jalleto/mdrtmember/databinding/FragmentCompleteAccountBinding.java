/*
 * Binds the complete-account layout, a ScrollView holding name, email and location texts, an
 * editable biography with a remaining-characters label, a terms check box with its text, a link
 * text, a continue image, and two app component views. Both inflate overloads end in bind, which
 * resolves eleven children by id in a fixed order and stops at the first one that is missing. The
 * two app component types are looked up the same way as platform widgets, so the layout must
 * declare them with those classes or subclasses. The root itself fills the twelfth field.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalleto.mdrtmember.R;
import com.jalleto.mdrtmember.ui.component.AnimatedSpinnerComponent;
import com.jalleto.mdrtmember.ui.profileImage.ProfileImageComponent;

public final class FragmentCompleteAccountBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CheckBox cbTermsPolicy;

  @NonNull
  public final AnimatedSpinnerComponent componentAnimatedSpinner;

  @NonNull
  public final ProfileImageComponent componentProfileImage;

  @NonNull
  public final ImageView ivContinue;

  /**
   * Holds the same object as rootView, since bind assigns the root to both.
   */
  @NonNull
  public final ScrollView parentScrollview;

  @NonNull
  public final TextView tvMdrtLink;

  @NonNull
  public final TextView tvTermsPolicy;

  @NonNull
  public final EditText txtBiography;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtLocation;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtRemainingBioChars;

  /**
   * Takes the root plus twelve children in the order bind resolves them. Because the types are all
   * different or all TextView, swapping two TextView arguments would still compile, so the order
   * here must match the field order.
   */
  private FragmentCompleteAccountBinding(@NonNull ScrollView rootView,
      @NonNull CheckBox cbTermsPolicy,
      @NonNull AnimatedSpinnerComponent componentAnimatedSpinner,
      @NonNull ProfileImageComponent componentProfileImage, @NonNull ImageView ivContinue,
      @NonNull ScrollView parentScrollview, @NonNull TextView tvMdrtLink,
      @NonNull TextView tvTermsPolicy, @NonNull EditText txtBiography, @NonNull TextView txtEmail,
      @NonNull TextView txtLocation, @NonNull TextView txtName,
      @NonNull TextView txtRemainingBioChars) {
    this.rootView = rootView;
    this.cbTermsPolicy = cbTermsPolicy;
    this.componentAnimatedSpinner = componentAnimatedSpinner;
    this.componentProfileImage = componentProfileImage;
    this.ivContinue = ivContinue;
    this.parentScrollview = parentScrollview;
    this.tvMdrtLink = tvMdrtLink;
    this.tvTermsPolicy = tvTermsPolicy;
    this.txtBiography = txtBiography;
    this.txtEmail = txtEmail;
    this.txtLocation = txtLocation;
    this.txtName = txtName;
    this.txtRemainingBioChars = txtRemainingBioChars;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but the view is added only when attachToParent is true,
    // which also requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_complete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompleteAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Eleven findViewById calls. Any null breaks to the throw, and id keeps the last id tried,
    // which is the one that was missing.
    missingId: {
      id = R.id.cb_terms_policy;
      CheckBox cbTermsPolicy = rootView.findViewById(id);
      if (cbTermsPolicy == null) {
        break missingId;
      }

      id = R.id.component_animated_spinner;
      // findViewById is generic, so this assignment casts. If the id belongs to a view of another
      // class, the result is a ClassCastException, not the missing-view exception.
      AnimatedSpinnerComponent componentAnimatedSpinner = rootView.findViewById(id);
      if (componentAnimatedSpinner == null) {
        break missingId;
      }

      id = R.id.component_profile_image;
      ProfileImageComponent componentProfileImage = rootView.findViewById(id);
      if (componentProfileImage == null) {
        break missingId;
      }

      id = R.id.iv_continue;
      ImageView ivContinue = rootView.findViewById(id);
      if (ivContinue == null) {
        break missingId;
      }

      // The root is reused with no lookup. This cast sits mid-sequence, so a root that is not a
      // ScrollView throws only after the first four lookups succeed.
      ScrollView parentScrollview = (ScrollView) rootView;

      id = R.id.tv_mdrt_link;
      TextView tvMdrtLink = rootView.findViewById(id);
      if (tvMdrtLink == null) {
        break missingId;
      }

      id = R.id.tv_terms_policy;
      TextView tvTermsPolicy = rootView.findViewById(id);
      if (tvTermsPolicy == null) {
        break missingId;
      }

      id = R.id.txt_biography;
      // Typed as EditText, unlike the other txt fields, which are plain TextViews.
      EditText txtBiography = rootView.findViewById(id);
      if (txtBiography == null) {
        break missingId;
      }

      id = R.id.txt_email;
      TextView txtEmail = rootView.findViewById(id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txt_location;
      TextView txtLocation = rootView.findViewById(id);
      if (txtLocation == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_remaining_bio_chars;
      TextView txtRemainingBioChars = rootView.findViewById(id);
      if (txtRemainingBioChars == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument. It is the same object passed as
      // parentScrollview.
      return new FragmentCompleteAccountBinding((ScrollView) rootView, cbTermsPolicy,
          componentAnimatedSpinner, componentProfileImage, ivContinue, parentScrollview,
          tvMdrtLink, tvTermsPolicy, txtBiography, txtEmail, txtLocation, txtName,
          txtRemainingBioChars);
    }
    // Only a null lookup reaches here. A wrong view type throws earlier at its cast.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
