/*
 * Wraps the flexbox_meeting_attendance_label layout, whose root is a platform TextView, with no
 * child references. The inflate overloads build the view and pass it to bind, which null-checks
 * and casts it.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalleto.mdrtmember.R;

/**
 * Uses the platform TextView, unlike the attendance item layout, which uses the carbon one; the
 * layout root must match this class.
 */
public final class FlexboxMeetingAttendanceLabelBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private FlexboxMeetingAttendanceLabelBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static FlexboxMeetingAttendanceLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FlexboxMeetingAttendanceLabelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the text view itself; the parent, if any, only shapes layout
        // params.
        View root = inflater.inflate(R.layout.flexbox_meeting_attendance_label, parent, false);
        // parent is read only on this branch, so null is accepted only when attachToParent is
        // false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FlexboxMeetingAttendanceLabelBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            // With no lookups to fail, this explicit check catches a null view and reports
            // "rootView".
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a TextView.
        return new FlexboxMeetingAttendanceLabelBinding((TextView) rootView);
    }
}
