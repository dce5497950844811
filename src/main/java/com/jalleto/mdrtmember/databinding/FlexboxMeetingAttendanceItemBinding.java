/*
 * Wraps the flexbox_meeting_attendance_item layout, whose root is the carbon library's TextView;
 * no child ids are looked up. The inflate overloads build the view and pass it to bind, which only
 * null-checks and casts it.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import carbon.widget.TextView;

import com.jalleto.mdrtmember.R;

/**
 * The root must be the carbon library's TextView class because of the import, unlike the label
 * layout, which uses the platform TextView.
 */
public final class FlexboxMeetingAttendanceItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private FlexboxMeetingAttendanceItemBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static FlexboxMeetingAttendanceItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false returns a detached view without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FlexboxMeetingAttendanceItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.flexbox_meeting_attendance_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FlexboxMeetingAttendanceItemBinding bind(@NonNull View rootView) {
        // The only guard in this bind; a null view fails here with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is a platform TextView rather than the carbon
        // class.
        return new FlexboxMeetingAttendanceItemBinding((TextView) rootView);
    }
}
