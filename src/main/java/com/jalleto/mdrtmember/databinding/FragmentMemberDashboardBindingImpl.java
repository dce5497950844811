/*
 * Concrete dashboard binding that locates every view of the layout once. It then keeps the avatar
 * image, the user name and the life-member container in step with the bound User. Changes arrive
 * through setUser or invalidateAll, which set bits in mDirtyFlags and request a rebind. The
 * library later calls executeBindings, which takes and clears those bits under the object lock and
 * writes only the views that the set bits cover. The included production card binding is watched
 * as local field 0, and invalidation, pending checks, the lifecycle owner and binding execution
 * are all passed on to it.
 */
package com.jalleto.mdrtmember.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalleto.mdrtmember.R;

public class FragmentMemberDashboardBindingImpl extends FragmentMemberDashboardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are seventeen slots, indices 0 to 16, one for each view or included binding that
        // mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // The view in slot 3 contains the member_dashboard_production_card layout, and its binding
        // goes into slot 6.
        sIncludes.setIncludes(3, 
            new String[] {"member_dashboard_production_card"},
            new int[] {6},
            new int[] {R.layout.member_dashboard_production_card});
        // Lists the views found by resource id. Slots 0 to 4 are absent here; those views are
        // found through tags, which the constructor later clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.productionTrackerCard, 5);
        sViewsWithIds.put(R.id.headerImage, 7);
        sViewsWithIds.put(R.id.seeYourProfileLink, 8);
        sViewsWithIds.put(R.id.notificationButton, 9);
        sViewsWithIds.put(R.id.notificationDot, 10);
        sViewsWithIds.put(R.id.settingsButton, 11);
        sViewsWithIds.put(R.id.getMoreOutOfMembershipWidget, 12);
        sViewsWithIds.put(R.id.topicsJournalContainer, 13);
        sViewsWithIds.put(R.id.responesButton, 14);
        sViewsWithIds.put(R.id.followedTopicsButton, 15);
        sViewsWithIds.put(R.id.memberDashboardSpinner, 16);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Container of the included production card. It is held only so that its tag can be cleared.
     */
    @NonNull
    private final ConstraintLayout mboundView3;

    public FragmentMemberDashboardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the 17-slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentMemberDashboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the included card. Slot 5 is wrapped in
        // its own binding when present and is passed as null when the view is absent.
        super(bindingComponent, root, 1
            , (carbon.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[15]
            , (com.jalleto.mdrtmember.ui.profile.views.GetMoreOutOfMembershipView) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (com.jalleto.mdrtmember.databinding.MemberDashboardProductionCardBinding) bindings[6]
            , (com.jalleto.mdrtmember.ui.component.AnimatedSpinnerComponent) bindings[16]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[10]
            , bindings[5] != null ? TrackProductionCardBinding.bind((android.view.View) bindings[5]) : null
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate these views, so the views keep no tag
        // afterwards.
        this.avatarImage.setTag(null);
        this.lifeMemberStatusCelebrationContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Registers the included card so that its changes reach onFieldChange as local field 0.
        setContainedBinding(this.memberDashboardProductionCard);
        this.userName.setTag(null);
        setRootTag(root);
        // Ends construction with the invalidate-all bit set, so the first executeBindings fills
        // every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit. It lies inside the 0x6 mask tested by
                // executeBindings, so all views derived from the user are rewritten.
                mDirtyFlags = 0x4L;
        }
        // Invalidates the included card as well, so its views are refreshed in the same pass.
        memberDashboardProductionCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included card also counts as pending here.
        if (memberDashboardProductionCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the same id that setUser reports through notifyPropertyChanged. Any
        // other id is refused: the method returns false and changes no state.
        if (3 == variableId) {
            setUser((com.jalleto.mdrtmember.model.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The value is stored before the bit is raised, so a rebind that sees 0x2 reads the new user.
     * With null, the views show no name and no avatar url, and the celebration container is
     * hidden.
     */
    public void setUser(@Nullable com.jalleto.mdrtmember.model.User User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so that the included card observes with the same lifecycle.
        memberDashboardProductionCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only the included card is observed. Any other local field id returns false.
                return onChangeMemberDashboardProductionCard((com.jalleto.mdrtmember.databinding.MemberDashboardProductionCardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMemberDashboardProductionCard(com.jalleto.mdrtmember.databinding.MemberDashboardProductionCardBinding MemberDashboardProductionCard, int fieldId) {
        // Field id 0 of the card sets bit 0x1. That bit is outside the 0x6 mask, so it only leads
        // to the card's own bindings running through executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the bits in one locked step keeps a setUser that arrives during
            // execution: its bit is kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalleto.mdrtmember.model.User user = mUser;
        java.lang.String userFullNameWithLocalLanguage = null;
        java.lang.String userImageInfoMobileSmallUrl = null;
        com.jalleto.mdrtmember.model.ImageInfo userImageInfo = null;
        int userYearsOfMembership = 0;
        int userYearsOfMembershipInt10ViewVISIBLEViewGONE = 0;
        boolean userYearsOfMembershipInt10 = false;

        // 0x6 covers the user bit and the invalidate-all bit. A change only in the card skips this
        // block entirely.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null user, the name and image info stay null and the years stay 0.
                if (user != null) {
                    // read user.getFullNameWithLocalLanguage(getRoot().getContext())
                    userFullNameWithLocalLanguage = user.getFullNameWithLocalLanguage(getRoot().getContext());
                    // read user.imageInfo
                    userImageInfo = user.getImageInfo();
                    // read user.yearsOfMembership
                    userYearsOfMembership = user.getYearsOfMembership();
                }


                // The avatar url is read only when image info exists; otherwise it stays null.
                if (userImageInfo != null) {
                    // read user.imageInfo.mobileSmallUrl
                    userImageInfoMobileSmallUrl = userImageInfo.getMobileSmallUrl();
                }


                // read user.yearsOfMembership >= 10
                userYearsOfMembershipInt10 = (userYearsOfMembership) >= (10);
            // Records in the local copy of the flags which side of the visibility choice applies:
            // 0x10 for ten or more years and 0x8 otherwise. For example, 12 years gives 0x10 and
            // VISIBLE. 9 years, or no user and so 0 years, gives 0x8 and GONE.
            if((dirtyFlags & 0x6L) != 0) {
                if(userYearsOfMembershipInt10) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read user.yearsOfMembership >= 10 ? View.VISIBLE : View.GONE
                userYearsOfMembershipInt10ViewVISIBLEViewGONE = ((userYearsOfMembershipInt10) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Views are written only when the user bit or the invalidate-all bit was set, so a change
        // only in the card does not reload the avatar.
        if ((dirtyFlags & 0x6L) != 0) {

            // The url passed here is null when the user or its image info is missing.
            ImageViewBindingAdapterKt.setImageUrl(this.avatarImage, userImageInfoMobileSmallUrl);
            this.lifeMemberStatusCelebrationContainer.setVisibility(userYearsOfMembershipInt10ViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, userFullNameWithLocalLanguage);
        }
        // Runs the included card's own bindings on every pass, whichever bits were set.
        executeBindingsOn(memberDashboardProductionCard);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): memberDashboardProductionCard
        flag 1 (0x2L): user
        flag 2 (0x4L): null
        flag 3 (0x8L): user.yearsOfMembership >= 10 ? View.VISIBLE : View.GONE (false)
        flag 4 (0x10L): user.yearsOfMembership >= 10 ? View.VISIBLE : View.GONE (true)
    flag mapping end*/
}
