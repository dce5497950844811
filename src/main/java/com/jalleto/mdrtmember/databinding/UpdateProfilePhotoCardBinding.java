/*
 * Maps update_profile_photo_card to typed references to a CircleImageView, the FrameLayout around
 * it, a TextView and a CardButton. Both inflate overloads end in bind, which checks the four ids
 * in order and throws a NullPointerException naming the first one absent.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalleto.mdrtmember.R;
import com.jalleto.mdrtmember.ui.profile.views.CardButton;

import de.hdodenhof.circleimageview.CircleImageView;

public final class UpdateProfilePhotoCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final FrameLayout avatarContainer;

  @NonNull
  public final TextView sharingPhotoLabel;

  @NonNull
  public final CardButton updateProfilePhotoButton;

  private UpdateProfilePhotoCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatar, @NonNull FrameLayout avatarContainer,
      @NonNull TextView sharingPhotoLabel, @NonNull CardButton updateProfilePhotoButton) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarContainer = avatarContainer;
    this.sharingPhotoLabel = sharingPhotoLabel;
    this.updateProfilePhotoButton = updateProfilePhotoButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateProfilePhotoCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateProfilePhotoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation but is added by hand below, so parent only
    // supplies layout parameters. A true flag with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.update_profile_photo_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateProfilePhotoCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each search, so the break carries the first missing id out of the
    // block. If avatar itself is absent, the error names avatar and the other three views are
    // never searched.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatarContainer;
      FrameLayout avatarContainer = rootView.findViewById(id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.sharingPhotoLabel;
      TextView sharingPhotoLabel = rootView.findViewById(id);
      if (sharingPhotoLabel == null) {
        break missingId;
      }

      id = R.id.updateProfilePhotoButton;
      CardButton updateProfilePhotoButton = rootView.findViewById(id);
      if (updateProfilePhotoButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new UpdateProfilePhotoCardBinding((ConstraintLayout) rootView, avatar, avatarContainer,
          sharingPhotoLabel, updateProfilePhotoButton);
    }
    // This is reached only via break; the id's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
