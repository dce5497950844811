/*
 * Holds typed references to the views of the dialog_search_filter layout: a title, a close image,
 * a filter container and a view-results text, under a carbon RelativeLayout root. The inflate
 * overloads build the tree and give its root to bind. bind looks up the four children by id in
 * order and builds the holder only if all exist; otherwise it throws with the first missing id's
 * name. Both the platform and the carbon library TextView appear, and the field types record which
 * class each id must be.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import carbon.widget.LinearLayout;
import carbon.widget.RelativeLayout;

import com.jalleto.mdrtmember.R;

public final class DialogSearchFilterBinding implements ViewBinding {
    /**
     * Typed as the carbon library's RelativeLayout, so the layout's top element must be that class
     * for bind's cast to work.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView filterDialogTitle;

    @NonNull
    public final ImageView ivClose;

    /**
     * The carbon library's LinearLayout, imported in place of the platform class.
     */
    @NonNull
    public final LinearLayout llFilter;

    /**
     * Spelled with its full name because the simple name TextView here means the platform class
     * imported above, which filterDialogTitle uses.
     */
    @NonNull
    public final carbon.widget.TextView tvViewResult;

    /**
     * Private, so instances come only from bind with all four views found.
     */
    private DialogSearchFilterBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView filterDialogTitle, @NonNull ImageView ivClose,
            @NonNull LinearLayout llFilter, @NonNull carbon.widget.TextView tvViewResult) {
        this.rootView = rootView;
        this.filterDialogTitle = filterDialogTitle;
        this.ivClose = ivClose;
        this.llFilter = llFilter;
        this.tvViewResult = tvViewResult;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSearchFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With false, the layout's own root is returned and the parent only provides layout
        // params; attaching happens next if requested.
        View root = inflater.inflate(R.layout.dialog_search_filter, parent, false);
        // parent is dereferenced only here, so a null parent requires attachToParent false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSearchFilterBinding bind(@NonNull View rootView) {
        // Breaking out of missingId reports the id of the first view that was not found.
        int id;
        missingId: {
            id = R.id.filter_dialog_title;
            TextView filterDialogTitle = (TextView) rootView.findViewById(id);
            if (filterDialogTitle == null) {
                break missingId;
            }

            // Ids mix styles (filter_dialog_title, ivClose, llFilter). Each must match the layout
            // exactly as declared.
            id = R.id.ivClose;
            ImageView ivClose = (ImageView) rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.llFilter;
            LinearLayout llFilter = (LinearLayout) rootView.findViewById(id);
            if (llFilter == null) {
                break missingId;
            }

            id = R.id.tvViewResult;
            // A view with this id that is a platform TextView rather than the carbon one makes
            // this cast throw ClassCastException.
            carbon.widget.TextView tvViewResult = (carbon.widget.TextView) rootView.findViewById(id);
            if (tvViewResult == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed; the root must also be a carbon
            // RelativeLayout for this cast.
            return new DialogSearchFilterBinding((RelativeLayout) rootView, filterDialogTitle,
                    ivClose, llFilter, tvViewResult);
        }
        // id is the failed lookup. For example, if llFilter is absent, the message names it and
        // tvViewResult is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
