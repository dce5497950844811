/*
 * Wraps the flexbox_knowledge_area_item layout, whose root is the carbon library's TextView, with
 * no child references since bind looks up no ids. The inflate overloads build the view and hand it
 * to bind, which null-checks and casts it.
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
 * Imported from the carbon library, so the layout root must be that TextView, not the platform
 * one.
 */
public final class FlexboxKnowledgeAreaItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private FlexboxKnowledgeAreaItemBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static FlexboxKnowledgeAreaItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FlexboxKnowledgeAreaItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; adding the view to it happens next, and
        // only on request.
        View root = inflater.inflate(R.layout.flexbox_knowledge_area_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FlexboxKnowledgeAreaItemBinding bind(@NonNull View rootView) {
        // This is the only guard, since no ids are looked up; a null view fails with the message
        // "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not the carbon TextView.
        return new FlexboxKnowledgeAreaItemBinding((TextView) rootView);
    }
}
