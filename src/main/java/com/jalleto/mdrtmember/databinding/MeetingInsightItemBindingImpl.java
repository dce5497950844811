/*
 * Writes a UserResponse and a User into the meeting insight item views. setUser and
 * setUserResponse store a variable, set its dirty bit and request a rebind, and executeBindings
 * later reads those bits to decide which views to rewrite. The response's user supplies the name
 * and location, and the response's answers fill the two other text labels. Comparing that user's
 * id with the bound User's id picks the menu button tint. The setters and the binding pass share
 * mDirtyFlags only under synchronized(this).
 */
package com.jalleto.mdrtmember.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalleto.mdrtmember.R;
import com.jalleto.mdrtmember.model.User;
import com.jalleto.mdrtmember.ui.rituals.model.UserResponse;

public class MeetingInsightItemBindingImpl extends MeetingInsightItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Only divider gets a slot by its id, index 6. The other views are found at slots 0 to 5 from
    // their layout tags, which the constructor then clears with setTag(null).
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.divider, 6);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public MeetingInsightItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven is the number of slots, indices 0 to 6, that mapBindings fills from the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private MeetingInsightItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observable fields are tracked. The casts assign slot 6 to divider, 3 to location, 1 to
    // menuButton, 2 to name, 5 to notesDescription and 4 to sessionLabel.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        );
    this.location.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.menuButton.setTag(null);
    this.name.setTag(null);
    this.notesDescription.setTag(null);
    this.sessionLabel.setTag(null);
    setRootTag(root);
    // Marks everything dirty so that the first binding pass writes all views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 belongs to no variable. It passes both the 0x7 and the 0x6 masks in
        // executeBindings, so a full invalidation rewrites all four texts and the tint.
        mDirtyFlags = 0x4L;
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
    // Id 3 is the user variable and id 4 the userResponse; any other id changes nothing and
    // returns false.
    if (3 == variableId) {
      setUser((User) variable);
    }
    else if (4 == variableId) {
      setUserResponse((UserResponse) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setUser(@Nullable User User) {
    this.mUser = User;
    synchronized(this) {
      // Bit 0x1 fails the 0x6 mask, so a new User only recomputes the id comparison and the menu
      // button tint while the text views keep their values.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }
  @Override
  public void setUserResponse(@Nullable UserResponse UserResponse) {
    this.mUserResponse = UserResponse;
    synchronized(this) {
      // Bit 0x2 passes both masks, so a new UserResponse rewrites the texts and the tint.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing the bits in one locked step means a setter that runs during this pass
      // leaves its bit set for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String userLocation = null;
    User user = mUser;
    UserResponse UserResponse = mUserResponse;
    String userFullName = null;
    String action1Result = null;
    String action2Result = null;
    boolean isCurrentUserUserComputeUserUserid = false;
    int colorMonochromaticBlackDodgerBlue = 0;
    int userUserId = 0;
    int userResponseUserId = 0;

    if ((dirtyFlags & 0x7L) != 0) {

        if (user != null) {
            // read user.id
            userUserId = user.getId();
        }
        // read userResponse.user
        User userResponseUser = null;
        if (UserResponse != null) {
            userResponseUser = UserResponse.getUser();
        }

        if ((dirtyFlags & 0x6L) != 0) {

                    // Location and name stay null when the response or its user is null, and null
                    // is then written to those TextViews.
                    if (userResponseUser != null) {
                        // read userResponse.user.location
                        userLocation = userResponseUser.getLocation();
                        // read userResponse.user.getFullNameWithLocalLanguage(context)
                        userFullName = userResponseUser.getFullNameWithLocalLanguage(getRoot().getContext());
                    }
        }
                    // Both ids keep their default of 0 when their object is null. With neither
                    // User present the check is 0 == 0, which is true, so the tint becomes
                    // dodger_blue.
                    if (userResponseUser != null) {
                        // read userResponse.user.id
                        userResponseUserId = userResponseUser.getId();
                    }


                    // read userResponse.user.id == user.id
                    isCurrentUserUserComputeUserUserid = (userResponseUserId) == (userUserId);
        if((dirtyFlags & 0x7L) != 0) {
            if(isCurrentUserUserComputeUserUserid) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {
                    if (UserResponse != null) {
                        // read userResponse.answer1
                        action1Result = UserResponse.getAnswer1();
                        // read userResponse.answer2
                        action2Result = UserResponse.getAnswer2();
                    }
        }

        // read userResponse.user.id == user.id ? @color/dodger_blue : @color/black
        colorMonochromaticBlackDodgerBlue = ((isCurrentUserUserComputeUserUserid) ? (getColorFromResource(menuButton, R.color.dodger_blue)) : (getColorFromResource(menuButton, R.color.black)));
    }
    // answer1 goes to sessionLabel and answer2 to notesDescription.
    if ((dirtyFlags & 0x6L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.location, userLocation);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, userFullName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notesDescription, action2Result);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sessionLabel, action1Result);
    }
    // Entered for any of the three bits, so the tint follows changes to either variable.
    if ((dirtyFlags & 0x7L) != 0) {

        ImageViewBindingAdapterKt.setImageTint(this.menuButton, colorMonochromaticBlackDodgerBlue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): userResponse
        flag 2 (0x4L): null
        flag 3 (0x8L): userResponse.user.id == user.id ? @color/dodger_blue : @color/black == false
        flag 4 (0x10L): userResponse.user.id == user.id ? @color/dodger_blue : @color/black == true
    flag mapping end*/
}
