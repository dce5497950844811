/*
 * Implements the recognition-user row binding: it fills a view array from the inflated layout and,
 * whenever its User is replaced, copies the user's photo URL, local-language full name, location
 * and bio into four bound views. setUser and invalidateAll only set bits in mDirtyFlags and
 * request a rebind; executeBindings later reads and clears those bits under a lock and writes the
 * views. Changes made inside an existing User object are not picked up; only a new setUser call
 * refreshes the row.
 */
package com.jalleto.mdrtmember.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ListItemRecognitionUserBindingImpl extends ListItemRecognitionUserBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 to 7 are found by id; slots 1 to 4 are the views with binding expressions, which
     * mapBindings finds without this table, and slot 0 is the root, giving 8 slots in all.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.jalleto.mdrtmember.R.id.listHeader, 5);
        sViewsWithIds.put(com.jalleto.mdrtmember.R.id.userInfoContainer, 6);
        sViewsWithIds.put(com.jalleto.mdrtmember.R.id.followButton, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ListItemRecognitionUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ListItemRecognitionUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (carbon.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // These views were located through their tags during mapping; clearing the tags frees them
        // once mapping is done.
        this.profileImage.setTag(null);
        this.userBio.setTag(null);
        this.userLocation.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the user variable, the same id setUser reports through notifyPropertyChanged;
        // any other id is rejected with false.
        if (3 == variableId) {
            setUser((com.jalleto.mdrtmember.model.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.jalleto.mdrtmember.model.User User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and reset in one locked step, so a setUser arriving during the pass
        // sets them again and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalleto.mdrtmember.model.User user = mUser;
        java.lang.String userBioUser = null;
        java.lang.String userUserLocation = null;
        java.lang.String userUserName = null;
        com.jalleto.mdrtmember.model.ImageInfo userImageInfo = null;
        java.lang.String userImageInfoMobileSmallUrl = null;

        // 0x3 covers both bits: after setUser alone dirtyFlags is 0x1 and 0x1 & 0x3 = 1, after
        // invalidateAll it is 0x2 and 0x2 & 0x3 = 2, so either one refreshes all four views.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null user every value stays null, so the three texts and the image URL
                // are all set to null.
                if (user != null) {
                    // read user.bio
                    userBioUser = user.getBio();
                    // read user.getFullNameWithLocalLanguage(getRoot().getContext())
                    userUserName = user.getFullNameWithLocalLanguage(getRoot().getContext());
                    // read user.location
                    userUserLocation = user.getLocation();
                    // read user.imageInfo
                    userImageInfo = user.getImageInfo();
                }


                if (userImageInfo != null) {
                    // read user.imageInfo.mobileSmallUrl
                    userImageInfoMobileSmallUrl = userImageInfo.getMobileSmallUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ImageViewBindingAdapterKt.setImageUrl(this.profileImage, userImageInfoMobileSmallUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userBio, userBioUser);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userLocation, userUserLocation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, userUserName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
