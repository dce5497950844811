/*
 * Holds a reference to the app's new-feature overlay component inside the dialog_new_feature
 * layout, whose root is a LinearLayout. The inflate overloads build the tree and pass its root to
 * bind. bind finds the overlay by its single id and either builds the holder or throws, naming
 * that id. Both references are final, so a holder stays tied to one tree.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalleto.mdrtmember.R;
import com.jalleto.mdrtmember.ui.component.NewFeatureOverlayComponent;

public final class DialogNewFeatureBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as the app's own overlay class, so the view with this id must be that class or a
     * subclass.
     */
    @NonNull
    public final NewFeatureOverlayComponent componentNewFeatureOverlay;

    /**
     * Private, so only bind creates holders, after the overlay lookup has succeeded.
     */
    private DialogNewFeatureBinding(@NonNull LinearLayout rootView,
            @NonNull NewFeatureOverlayComponent componentNewFeatureOverlay) {
        this.rootView = rootView;
        this.componentNewFeatureOverlay = componentNewFeatureOverlay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNewFeatureBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is returned detached with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNewFeatureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout root, which is what bind expects; a parent, if
        // given, only shapes layout params.
        View root = inflater.inflate(R.layout.dialog_new_feature, parent, false);
        // parent is used only on this branch, so null is accepted only when attachToParent is
        // false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNewFeatureBinding bind(@NonNull View rootView) {
        // Breaking out of missingId reports the id of the view that was not found.
        int id;
        missingId: {
            id = R.id.componentNewFeatureOverlay;
            // If the view with this id exists but is another class, this cast throws
            // ClassCastException instead of taking the missing-id path.
            NewFeatureOverlayComponent componentNewFeatureOverlay = (NewFeatureOverlayComponent) rootView.findViewById(id);
            if (componentNewFeatureOverlay == null) {
                break missingId;
            }

            // Reached only when the overlay was found; a root that is not a LinearLayout throws
            // ClassCastException here.
            return new DialogNewFeatureBinding((LinearLayout) rootView, componentNewFeatureOverlay);
        }
        // With one lookup, the id reported is always componentNewFeatureOverlay.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
