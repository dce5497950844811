/*
 * Wraps the dialog_filter_checked_text_view layout, whose root is itself a CheckedTextView.
 * Because the root is the view, bind does no id lookup: it null-checks the view, casts it, and
 * stores it both as the root and as filterCheckedTextView. The inflate overloads build the view
 * and pass it to bind.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalleto.mdrtmember.R;

public final class DialogFilterCheckedTextViewBinding implements ViewBinding {
    @NonNull
    private final CheckedTextView rootView;

    /**
     * Refers to the same object as rootView, since the checked text view is the layout's only
     * element.
     */
    @NonNull
    public final CheckedTextView filterCheckedTextView;

    private DialogFilterCheckedTextViewBinding(@NonNull CheckedTextView rootView,
            @NonNull CheckedTextView filterCheckedTextView) {
        this.rootView = rootView;
        this.filterCheckedTextView = filterCheckedTextView;
    }

    @Override
    @NonNull
    public CheckedTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFilterCheckedTextViewBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false returns a detached view without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFilterCheckedTextViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_filter_checked_text_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFilterCheckedTextViewBinding bind(@NonNull View rootView) {
        // No lookup can fail here, so this check is the only guard; a null view throws with the
        // message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The named field is the root itself, so no findViewById is needed; a root of another
        // class throws ClassCastException.
        CheckedTextView filterCheckedTextView = (CheckedTextView) rootView;

        // Both arguments are the same object.
        return new DialogFilterCheckedTextViewBinding((CheckedTextView) rootView,
                filterCheckedTextView);
    }
}
