/*
 * Holds typed references to the views of the custom_view_home_screen_tab layout: an avatar
 * container, an icon image, a circular user image, a notification indicator image, an inner linear
 * layout and an avatar profile image. The inflate overloads build the tree and hand its root to
 * bind. bind finds the six children by id in order and builds the holder only if all exist;
 * otherwise it throws with the name of the first missing id. The fields are final, so a holder
 * stays tied to one tree.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import carbon.widget.LinearLayout;

import com.jalleto.mdrtmember.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CustomViewHomeScreenTabBinding implements ViewBinding {
    /**
     * getRoot returns this; bind requires the layout's top element to be a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout avatarContainer;

    @NonNull
    public final ImageView homeTabIconImageView;

    @NonNull
    public final CircleImageView homeTabIconUserImage;

    @NonNull
    public final ImageView homeTabNotificationIndicator;

    /**
     * This is the carbon library's LinearLayout, not the platform class. The view with id
     * home_tab_root must be that class or a subclass, or the cast in bind throws.
     */
    @NonNull
    public final LinearLayout homeTabRoot;

    @NonNull
    public final ImageView ivAvatarProfile;

    /**
     * Private, so holders are made only by bind once every lookup has succeeded.
     */
    private CustomViewHomeScreenTabBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout avatarContainer, @NonNull ImageView homeTabIconImageView,
            @NonNull CircleImageView homeTabIconUserImage,
            @NonNull ImageView homeTabNotificationIndicator, @NonNull LinearLayout homeTabRoot,
            @NonNull ImageView ivAvatarProfile) {
        this.rootView = rootView;
        this.avatarContainer = avatarContainer;
        this.homeTabIconImageView = homeTabIconImageView;
        this.homeTabIconUserImage = homeTabIconUserImage;
        this.homeTabNotificationIndicator = homeTabNotificationIndicator;
        this.homeTabRoot = homeTabRoot;
        this.ivAvatarProfile = ivAvatarProfile;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomViewHomeScreenTabBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the returned root is detached and has no
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomViewHomeScreenTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the inflater return the layout root; the parent, if any, only
        // shapes layout params.
        View root = inflater.inflate(R.layout.custom_view_home_screen_tab, parent, false);
        // parent is dereferenced only on this branch, so a null parent needs attachToParent false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomViewHomeScreenTabBinding bind(@NonNull View rootView) {
        // Breaking out of missingId reports the id of the first view that was not found.
        int id;
        missingId: {
            id = R.id.avatar_container;
            RelativeLayout avatarContainer = (RelativeLayout) rootView.findViewById(id);
            if (avatarContainer == null) {
                break missingId;
            }

            id = R.id.home_tab_icon_image_view;
            ImageView homeTabIconImageView = (ImageView) rootView.findViewById(id);
            if (homeTabIconImageView == null) {
                break missingId;
            }

            id = R.id.home_tab_icon_user_image;
            // If a view with this id exists but is not a CircleImageView, the cast throws
            // ClassCastException instead of reaching the missing-id path; the same holds for every
            // cast in this method.
            CircleImageView homeTabIconUserImage = (CircleImageView) rootView.findViewById(id);
            if (homeTabIconUserImage == null) {
                break missingId;
            }

            id = R.id.home_tab_notification_indicator;
            ImageView homeTabNotificationIndicator = (ImageView) rootView.findViewById(id);
            if (homeTabNotificationIndicator == null) {
                break missingId;
            }

            id = R.id.home_tab_root;
            LinearLayout homeTabRoot = (LinearLayout) rootView.findViewById(id);
            if (homeTabRoot == null) {
                break missingId;
            }

            id = R.id.iv_avatar_profile;
            ImageView ivAvatarProfile = (ImageView) rootView.findViewById(id);
            if (ivAvatarProfile == null) {
                break missingId;
            }

            // Reached only after all six lookups found a view; the root must also be a
            // RelativeLayout for this cast.
            return new CustomViewHomeScreenTabBinding((RelativeLayout) rootView, avatarContainer,
                    homeTabIconImageView, homeTabIconUserImage, homeTabNotificationIndicator,
                    homeTabRoot, ivAvatarProfile);
        }
        // id holds the failed lookup. For example, if home_tab_root is missing, the message names
        // it and iv_avatar_profile is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
