/*
 * Holds typed references to a checkmark image and a text view inside the enumerated_list_item
 * layout, whose root is a LinearLayout. The inflate overloads build the tree and pass its root to
 * bind. bind looks up the checkmark, then the text, by id, and builds the holder only if both are
 * found; otherwise it throws with the missing id's name. The references are final and fixed to one
 * tree.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalleto.mdrtmember.R;

public final class EnumeratedListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A platform ImageView, so the view with id checkmark must be an ImageView or a subclass for
     * the cast in bind.
     */
    @NonNull
    public final ImageView checkmark;

    @NonNull
    public final TextView itemText;

    /**
     * Private, so only bind creates holders, after both lookups succeed.
     */
    private EnumeratedListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkmark,
            @NonNull TextView itemText) {
        this.rootView = rootView;
        this.checkmark = checkmark;
        this.itemText = itemText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EnumeratedListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root is detached and has no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EnumeratedListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the layout root because attachToRoot is false; the parent, if given, only shapes
        // layout params.
        View root = inflater.inflate(R.layout.enumerated_list_item, parent, false);
        // parent is read only on this branch, so null is accepted only with attachToParent false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EnumeratedListItemBinding bind(@NonNull View rootView) {
        // Breaking out of missingId reports the id of the first view that was not found.
        int id;
        missingId: {
            // checkmark is searched first. If both views are missing, the error names checkmark
            // and item_text is never looked up.
            id = R.id.checkmark;
            ImageView checkmark = (ImageView) rootView.findViewById(id);
            if (checkmark == null) {
                break missingId;
            }

            id = R.id.item_text;
            TextView itemText = (TextView) rootView.findViewById(id);
            if (itemText == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here even after both
            // lookups succeed.
            return new EnumeratedListItemBinding((LinearLayout) rootView, checkmark, itemText);
        }
        // Names the one id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
