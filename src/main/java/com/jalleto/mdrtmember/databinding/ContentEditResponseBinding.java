/*
 * Wraps the root of the content_edit_response layout, a ConstraintLayout, and keeps no child
 * references because bind looks up no ids. Either inflate overload builds the tree and hands its
 * root to bind, which only null-checks and casts it.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalleto.mdrtmember.R;

public final class ContentEditResponseBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private, so the only way in is bind, after its null check.
     */
    private ContentEditResponseBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentEditResponseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentEditResponseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; the next step adds the view to it when
        // asked.
        View root = inflater.inflate(R.layout.content_edit_response, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentEditResponseBinding bind(@NonNull View rootView) {
        // With no id lookups to fail, this explicit check is the only guard. A null view fails at
        // once with the message "rootView" instead of at a later use.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view is not a ConstraintLayout.
        return new ContentEditResponseBinding((ConstraintLayout) rootView);
    }
}
