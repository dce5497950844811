/*
 * Holds typed references to the views of the component_slash_screen layout: the blurring view, the
 * logo and table images, the logo container, the background image and the inner relative layout.
 * Either inflate overload builds the view tree from that layout and passes its root to bind. bind
 * looks up each child by id in a fixed order and either builds the holder or throws, naming the
 * first id it could not find. Every field is final and set once, so a holder keeps pointing at the
 * tree it was bound to.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalleto.mdrtmember.R;
import com.ms_square.etsyblur.BlurringView;

public final class ComponentSlashScreenBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the given view to RelativeLayout, so the layout's top
     * element must be a RelativeLayout or a subclass of it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final BlurringView blurringView;

    @NonNull
    public final ImageView ivSplashLogo;

    @NonNull
    public final ImageView ivSplashTable;

    @NonNull
    public final LinearLayout llSplashLogo;

    @NonNull
    public final ImageView splashBackground;

    @NonNull
    public final RelativeLayout splashRelativeLayout;

    /**
     * Private, so instances come only from bind, which has already checked every reference for
     * null.
     */
    private ComponentSlashScreenBinding(@NonNull RelativeLayout rootView,
            @NonNull BlurringView blurringView, @NonNull ImageView ivSplashLogo,
            @NonNull ImageView ivSplashTable, @NonNull LinearLayout llSplashLogo,
            @NonNull ImageView splashBackground, @NonNull RelativeLayout splashRelativeLayout) {
        this.rootView = rootView;
        this.blurringView = blurringView;
        this.ivSplashLogo = ivSplashLogo;
        this.ivSplashTable = ivSplashTable;
        this.llSplashLogo = llSplashLogo;
        this.splashBackground = splashBackground;
        this.splashRelativeLayout = splashRelativeLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent, so the root gets no layout params from a container and is not attached
     * anywhere.
     */
    @NonNull
    public static ComponentSlashScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentSlashScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout's own root, not the parent, and
        // uses the parent only to build layout params. Attaching is done separately below, so bind
        // always receives the layout root.
        View root = inflater.inflate(R.layout.component_slash_screen, parent, false);
        // parent is read only when the flag is true, so a null parent is accepted as long as
        // attachToParent is false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComponentSlashScreenBinding bind(@NonNull View rootView) {
        // Breaking out of missingId reports the id of the first view that was not found.
        int id;
        missingId: {
            id = R.id.blurring_view;
            BlurringView blurringView = (BlurringView) rootView.findViewById(id);
            if (blurringView == null) {
                break missingId;
            }

            id = R.id.iv_splash_logo;
            ImageView ivSplashLogo = (ImageView) rootView.findViewById(id);
            if (ivSplashLogo == null) {
                break missingId;
            }

            id = R.id.iv_splash_table;
            ImageView ivSplashTable = (ImageView) rootView.findViewById(id);
            if (ivSplashTable == null) {
                break missingId;
            }

            id = R.id.ll_splash_logo;
            LinearLayout llSplashLogo = (LinearLayout) rootView.findViewById(id);
            if (llSplashLogo == null) {
                break missingId;
            }

            id = R.id.splash_background;
            ImageView splashBackground = (ImageView) rootView.findViewById(id);
            if (splashBackground == null) {
                break missingId;
            }

            id = R.id.splash_relative_layout;
            RelativeLayout splashRelativeLayout = (RelativeLayout) rootView.findViewById(id);
            if (splashRelativeLayout == null) {
                break missingId;
            }

            // Reached only when all six lookups returned a view. A root that is not a
            // RelativeLayout throws ClassCastException here rather than the missing-id error.
            return new ComponentSlashScreenBinding((RelativeLayout) rootView, blurringView,
                    ivSplashLogo, ivSplashTable, llSplashLogo, splashBackground,
                    splashRelativeLayout);
        }
        // id still holds the lookup that failed. For example, if iv_splash_table is absent, the
        // message names that id, and ll_splash_logo and the later ids are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
