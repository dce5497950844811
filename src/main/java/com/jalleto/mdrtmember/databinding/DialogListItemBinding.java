/*
 * Wraps the dialog_list_item layout, whose root is a single TextView. bind null-checks and casts
 * that view, then stores it both as the root and as text1. The inflate overloads build the view
 * from the layout and pass it to bind.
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

public final class DialogListItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * The same object as rootView, because the layout holds only this text view.
     */
    @NonNull
    public final TextView text1;

    private DialogListItemBinding(@NonNull TextView rootView, @NonNull TextView text1) {
        this.rootView = rootView;
        this.text1 = text1;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; the view is added to it below only when
        // requested.
        View root = inflater.inflate(R.layout.dialog_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogListItemBinding bind(@NonNull View rootView) {
        // The only guard, since no ids are looked up; a null view fails with the message
        // "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Casts the root directly; a root that is not a TextView throws ClassCastException.
        TextView text1 = (TextView) rootView;

        return new DialogListItemBinding((TextView) rootView, text1);
    }
}
