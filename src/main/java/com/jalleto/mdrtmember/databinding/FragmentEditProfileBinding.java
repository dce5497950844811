/*
 * Holds typed references to the views of the fragment_edit_profile layout, whose root must be a
 * LinearLayout. Callers either call inflate, which builds the tree and hands it to bind, or call
 * bind directly on a tree they already have. bind looks up all nineteen required children by id in
 * a fixed order. It builds an instance only when every one is found, and otherwise throws, naming
 * the first missing id. Once built, the object does not change, since every field is final and set
 * once in the private constructor.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalleto.mdrtmember.R;
import com.jalleto.mdrtmember.ui.profileImage.ProfileImageComponent;

public final class FragmentEditProfileBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot, which meets the ViewBinding contract with a
   * narrower type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is filled only by bind after a null check, so it stays non-null for the
   * life of the binding. Callers can read it directly instead of searching the tree again.
   */
  @NonNull
  public final ImageView backArrowImage;

  @NonNull
  public final ImageView bioArrow;

  @NonNull
  public final RelativeLayout bioContainer;

  @NonNull
  public final TextView bioTitle;

  @NonNull
  public final ImageView connectArrow;

  @NonNull
  public final RelativeLayout connectContainer;

  @NonNull
  public final TextView connectTitle;

  @NonNull
  public final ImageView contactInfoArrow;

  @NonNull
  public final RelativeLayout contactInfoContainer;

  @NonNull
  public final TextView contactInfoTitle;

  /**
   * Set from the id ll_topbar, whose spelling differs from this field name.
   */
  @NonNull
  public final RelativeLayout llTopbar;

  @NonNull
  public final TextView personaInfoTitle;

  @NonNull
  public final ImageView personalInfoArrow;

  @NonNull
  public final RelativeLayout personalInfoContainer;

  @NonNull
  public final ImageView professionalBackgroundArrow;

  @NonNull
  public final RelativeLayout professionalBackgroundContainer;

  @NonNull
  public final TextView professionalBackgroundTitle;

  /**
   * The view under this id must be a ProfileImageComponent or a subclass; any other class makes
   * the assignment in bind fail with a ClassCastException.
   */
  @NonNull
  public final ProfileImageComponent profileImageComponent;

  @NonNull
  public final TextView updateInformationText;

  /**
   * Private so instances come only from bind, which has already checked every argument.
   */
  private FragmentEditProfileBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backArrowImage, @NonNull ImageView bioArrow,
      @NonNull RelativeLayout bioContainer, @NonNull TextView bioTitle,
      @NonNull ImageView connectArrow, @NonNull RelativeLayout connectContainer,
      @NonNull TextView connectTitle, @NonNull ImageView contactInfoArrow,
      @NonNull RelativeLayout contactInfoContainer, @NonNull TextView contactInfoTitle,
      @NonNull RelativeLayout llTopbar, @NonNull TextView personaInfoTitle,
      @NonNull ImageView personalInfoArrow, @NonNull RelativeLayout personalInfoContainer,
      @NonNull ImageView professionalBackgroundArrow,
      @NonNull RelativeLayout professionalBackgroundContainer,
      @NonNull TextView professionalBackgroundTitle,
      @NonNull ProfileImageComponent profileImageComponent,
      @NonNull TextView updateInformationText) {
    this.rootView = rootView;
    this.backArrowImage = backArrowImage;
    this.bioArrow = bioArrow;
    this.bioContainer = bioContainer;
    this.bioTitle = bioTitle;
    this.connectArrow = connectArrow;
    this.connectContainer = connectContainer;
    this.connectTitle = connectTitle;
    this.contactInfoArrow = contactInfoArrow;
    this.contactInfoContainer = contactInfoContainer;
    this.contactInfoTitle = contactInfoTitle;
    this.llTopbar = llTopbar;
    this.personaInfoTitle = personaInfoTitle;
    this.personalInfoArrow = personalInfoArrow;
    this.personalInfoContainer = personalInfoContainer;
    this.professionalBackgroundArrow = professionalBackgroundArrow;
    this.professionalBackgroundContainer = professionalBackgroundContainer;
    this.professionalBackgroundTitle = professionalBackgroundTitle;
    this.profileImageComponent = profileImageComponent;
    this.updateInformationText = updateInformationText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the root's layout_ attributes, so the caller must
    // give the root layout params if it needs them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached but still passes parent, so the root gets layout params built for
    // that parent. Attaching by hand afterwards keeps the inflated root, rather than the parent,
    // as the value passed to bind.
    View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
    // A true attachToParent requires a non-null parent, because parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree that holds this layout's ids; findViewById checks rootView itself and all its
   * descendants.
   */
  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id. The
    // block can only be left normally through its return.
    missingId: {
      // Only the first failure in this order is reported: if bioArrow and connectTitle were both
      // absent, the message would name bioArrow alone.
      id = R.id.backArrowImage;
      ImageView backArrowImage = rootView.findViewById(id);
      if (backArrowImage == null) {
        break missingId;
      }

      id = R.id.bioArrow;
      ImageView bioArrow = rootView.findViewById(id);
      if (bioArrow == null) {
        break missingId;
      }

      id = R.id.bioContainer;
      RelativeLayout bioContainer = rootView.findViewById(id);
      if (bioContainer == null) {
        break missingId;
      }

      id = R.id.bioTitle;
      TextView bioTitle = rootView.findViewById(id);
      if (bioTitle == null) {
        break missingId;
      }

      id = R.id.connectArrow;
      ImageView connectArrow = rootView.findViewById(id);
      if (connectArrow == null) {
        break missingId;
      }

      id = R.id.connectContainer;
      RelativeLayout connectContainer = rootView.findViewById(id);
      if (connectContainer == null) {
        break missingId;
      }

      id = R.id.connectTitle;
      TextView connectTitle = rootView.findViewById(id);
      if (connectTitle == null) {
        break missingId;
      }

      id = R.id.contactInfoArrow;
      ImageView contactInfoArrow = rootView.findViewById(id);
      if (contactInfoArrow == null) {
        break missingId;
      }

      id = R.id.contactInfoContainer;
      RelativeLayout contactInfoContainer = rootView.findViewById(id);
      if (contactInfoContainer == null) {
        break missingId;
      }

      id = R.id.contactInfoTitle;
      TextView contactInfoTitle = rootView.findViewById(id);
      if (contactInfoTitle == null) {
        break missingId;
      }

      id = R.id.ll_topbar;
      RelativeLayout llTopbar = rootView.findViewById(id);
      if (llTopbar == null) {
        break missingId;
      }

      id = R.id.personaInfoTitle;
      TextView personaInfoTitle = rootView.findViewById(id);
      if (personaInfoTitle == null) {
        break missingId;
      }

      id = R.id.personalInfoArrow;
      ImageView personalInfoArrow = rootView.findViewById(id);
      if (personalInfoArrow == null) {
        break missingId;
      }

      id = R.id.personalInfoContainer;
      RelativeLayout personalInfoContainer = rootView.findViewById(id);
      if (personalInfoContainer == null) {
        break missingId;
      }

      id = R.id.professionalBackgroundArrow;
      ImageView professionalBackgroundArrow = rootView.findViewById(id);
      if (professionalBackgroundArrow == null) {
        break missingId;
      }

      id = R.id.professionalBackgroundContainer;
      RelativeLayout professionalBackgroundContainer = rootView.findViewById(id);
      if (professionalBackgroundContainer == null) {
        break missingId;
      }

      id = R.id.professionalBackgroundTitle;
      TextView professionalBackgroundTitle = rootView.findViewById(id);
      if (professionalBackgroundTitle == null) {
        break missingId;
      }

      id = R.id.profileImageComponent;
      ProfileImageComponent profileImageComponent = rootView.findViewById(id);
      if (profileImageComponent == null) {
        break missingId;
      }

      id = R.id.updateInformationText;
      TextView updateInformationText = rootView.findViewById(id);
      if (updateInformationText == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a LinearLayout throws ClassCastException
      // only after all nineteen children were found.
      return new FragmentEditProfileBinding((LinearLayout) rootView, backArrowImage, bioArrow,
          bioContainer, bioTitle, connectArrow, connectContainer, connectTitle, contactInfoArrow,
          contactInfoContainer, contactInfoTitle, llTopbar, personaInfoTitle, personalInfoArrow,
          personalInfoContainer, professionalBackgroundArrow, professionalBackgroundContainer,
          professionalBackgroundTitle, profileImageComponent, updateInformationText);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
