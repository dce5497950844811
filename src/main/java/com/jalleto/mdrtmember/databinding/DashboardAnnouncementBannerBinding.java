/*
 * Holds typed references to the views of the dashboard_announcement_banner layout: three buttons
 * (add to calendar, details, hide) and two text views (days left and title) under a
 * ConstraintLayout root. The inflate overloads build the tree and pass its root to bind. bind
 * finds each child by id in order and builds the holder only if all five are present, otherwise it
 * throws with the first missing id's name. Every reference is final and set once.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import carbon.widget.Button;

import com.jalleto.mdrtmember.R;

public final class DashboardAnnouncementBannerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * All three buttons are the carbon library's Button, so the layout must declare that class or
     * a subclass for these ids, or the casts in bind throw.
     */
    @NonNull
    public final Button addCalendarButton;

    @NonNull
    public final TextView announcementDaysLeft;

    @NonNull
    public final TextView announcementTitle;

    @NonNull
    public final Button detailsButton;

    @NonNull
    public final Button hideButton;

    /**
     * Private, so every instance comes from bind with all five references already checked for
     * null.
     */
    private DashboardAnnouncementBannerBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button addCalendarButton, @NonNull TextView announcementDaysLeft,
            @NonNull TextView announcementTitle, @NonNull Button detailsButton,
            @NonNull Button hideButton) {
        this.rootView = rootView;
        this.addCalendarButton = addCalendarButton;
        this.announcementDaysLeft = announcementDaysLeft;
        this.announcementTitle = announcementTitle;
        this.detailsButton = detailsButton;
        this.hideButton = hideButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DashboardAnnouncementBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root comes back detached and with no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DashboardAnnouncementBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the layout's own root is returned. The parent only provides
        // layout params, and attaching is handled below.
        View root = inflater.inflate(R.layout.dashboard_announcement_banner, parent, false);
        // parent is used only when attachToParent is true, so null is allowed only with false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DashboardAnnouncementBannerBinding bind(@NonNull View rootView) {
        // Breaking out of missingId reports the id of the first view that was not found.
        int id;
        missingId: {
            // These R.id names are camel case, as the layout declares them. Renaming an id in the
            // layout changes the field name needed here.
            id = R.id.addCalendarButton;
            Button addCalendarButton = (Button) rootView.findViewById(id);
            if (addCalendarButton == null) {
                break missingId;
            }

            id = R.id.announcementDaysLeft;
            TextView announcementDaysLeft = (TextView) rootView.findViewById(id);
            if (announcementDaysLeft == null) {
                break missingId;
            }

            id = R.id.announcementTitle;
            TextView announcementTitle = (TextView) rootView.findViewById(id);
            if (announcementTitle == null) {
                break missingId;
            }

            id = R.id.detailsButton;
            Button detailsButton = (Button) rootView.findViewById(id);
            if (detailsButton == null) {
                break missingId;
            }

            id = R.id.hideButton;
            Button hideButton = (Button) rootView.findViewById(id);
            if (hideButton == null) {
                break missingId;
            }

            // Runs only once every lookup has succeeded; a root that is not a ConstraintLayout
            // throws ClassCastException here.
            return new DashboardAnnouncementBannerBinding((ConstraintLayout) rootView,
                    addCalendarButton, announcementDaysLeft, announcementTitle, detailsButton,
                    hideButton);
        }
        // Names the id of the lookup that failed. For example, if detailsButton is absent, the
        // message names it and hideButton is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
