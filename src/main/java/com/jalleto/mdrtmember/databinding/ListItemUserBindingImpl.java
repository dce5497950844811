/*
 * Turns a User into the avatar URL, location text and full name shown in the list_item_user row.
 * setUser sets a dirty bit and requests a rebind; executeBindings later copies and clears the bits
 * under the lock and, if the user bit or the full-refresh bit is set, reads the user's fields and
 * pushes them to three views. mapBindings fills an eight-slot array, with slots 0 to 3 taken from
 * the layout itself and 4 to 7 from the ID table below, and the private constructor casts each
 * slot into a field of the parent class.
 */
package com.jalleto.mdrtmember.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalleto.mdrtmember.R;

public class ListItemUserBindingImpl extends ListItemUserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have an ID but no bound expression, with their slot in the bindings
        // array; for example tv_following goes to slot 6, which becomes the tvFollowing field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar_container, 4);
        sViewsWithIds.put(R.id.tv_user_initials, 5);
        sViewsWithIds.put(R.id.tv_following, 6);
        sViewsWithIds.put(R.id.iv_user_arrow, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ListItemUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count, one for each index from 0 to 7 used in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ListItemUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the local field count, so no observable fields inside a User are watched.
        super(bindingComponent, root, 0
            , (carbon.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (carbon.widget.ImageView) bindings[1]
            , (carbon.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared only on views whose slots come from the layout (0 to 3); the ID-mapped
        // views 4 to 7 keep theirs.
        this.ivUserAvatar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvUserListCount.setTag(null);
        this.tvUsername.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view can find it.
        setRootTag(root);
        // Forces the first binding pass to run even though no user has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit the flag table labels null, a full refresh; because
                // executeBindings tests the mask 0x3, the first pass runs with user null and
                // clears all three views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setUser or invalidateAll call until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the generated id of the "user" variable
        if (3 == variableId) {
            // Passing a non-null object that is not a User throws ClassCastException here.
            setUser((com.jalleto.mdrtmember.model.User) variable);
        }
        else {
            // Any other variable ID is reported as unhandled by returning false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(@Nullable com.jalleto.mdrtmember.model.User User) {
        this.mUser = User;
        synchronized(this) {
            // Sets only the user bit; the 0x3 mask in executeBindings accepts this bit or the
            // full-refresh bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        // Runs after the property notice, so observers of property 3 hear of the change before the
        // views are refreshed.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change triggers a rebind; only setUser
        // and invalidateAll do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setUser arriving during this pass
        // sets fresh bits and gets its own pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.jalleto.mdrtmember.model.User user = mUser;
        // Every value starts as null, so a null user or null imageInfo writes null to the views
        // and clears anything shown from an earlier user.
        java.lang.String userFullNameWithLocal = null;
        java.lang.String userLocation = null;
        java.lang.String userImageInfoMobileSmallUrl = null;
        com.jalleto.mdrtmember.model.ImageInfo userImageInfo = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // For example, a user whose imageInfo is null still gets name and location set,
                // while the avatar URL stays null.
                if (user != null) {
                    // read user.getFullNameWithLocalLanguage(getRoot().getContext())
                    userFullNameWithLocal = user.getFullNameWithLocalLanguage(getRoot().getContext());
                    // read user.location
                    userLocation = user.getLocation();
                    // read user.imageInfo
                    userImageInfo = user.getImageInfo();
                }


                // Checked separately from user, because a non-null user can still have a null
                // imageInfo.
                if (userImageInfo != null) {
                    // read user.imageInfo.mobileSmallUrl
                    userImageInfoMobileSmallUrl = userImageInfo.getMobileSmallUrl();
                }
        }
        // Tested again so the view writes run for either set bit, including the first pass where
        // user is still null.
        if ((dirtyFlags & 0x3L) != 0) {

            // The avatar URL goes through the app's own image adapter, while the two texts use the
            // standard TextView adapter.
            ImageViewBindingAdapterKt.setImageUrl(this.ivUserAvatar, userImageInfoMobileSmallUrl);
            // The location is written into tvUserListCount, not into a view named for location.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserListCount, userLocation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUsername, userFullNameWithLocal);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
