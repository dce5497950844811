/*
 * Binds a production action plan view model to the fragment's views. It holds the views found in
 * the inflated layout, observes two LiveData values from the view model, and copies their contents
 * into six of those views. setViewModel, LiveData change callbacks and invalidateAll each set a
 * bit in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits and
 * refreshes only the views whose inputs changed, with one bit per input plus one for a full
 * refresh. Every read and write of mDirtyFlags happens under synchronized(this), since changes can
 * arrive while a bind is running.
 */
package com.jalleto.mdrtmember.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalleto.mdrtmember.R;

public class FragmentProductionActionPlanBindingImpl extends FragmentProductionActionPlanBinding  {

    /**
     * No included layouts are described, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 7 to 20 of the 21-slot bindings array that mapBindings fills.
        // Slots 0 to 6 are absent here and hold the root and the six views this class writes to.
        // The table, the slot count 21 and the casts in the constructor have to stay in step.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.backArrowImage, 8);
        sViewsWithIds.put(R.id.papContent, 9);
        sViewsWithIds.put(R.id.aboutHeader, 10);
        sViewsWithIds.put(R.id.speakerInfoContainer, 11);
        sViewsWithIds.put(R.id.expandButton, 12);
        sViewsWithIds.put(R.id.upcomingLabel, 13);
        sViewsWithIds.put(R.id.speakerLabel, 14);
        sViewsWithIds.put(R.id.divider, 15);
        sViewsWithIds.put(R.id.highlightsHeader, 16);
        sViewsWithIds.put(R.id.highlightsList, 17);
        sViewsWithIds.put(R.id.allResourcesHeader, 18);
        sViewsWithIds.put(R.id.allResourcesList, 19);
        sViewsWithIds.put(R.id.comingSoon, 20);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentProductionActionPlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns a 21-element array indexed by the slots
        // above. The private constructor then casts each slot to its view type, so a slot holding
        // a different view class throws ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentProductionActionPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields, matching slots 0 and 1 used by
        // updateLiveDataRegistration and onFieldChange. The views follow in the order the parent
        // constructor expects, so reordering these casts would assign views to the wrong fields.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[13]
            );
        // The views that executeBindings writes to get a null tag once their references are held
        // in fields; only the root then receives a tag, through setRootTag.
        this.aboutDescription.setTag(null);
        this.eventDesc.setTag(null);
        this.eventTime.setTag(null);
        this.eventTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.speakerAvatar.setTag(null);
        this.speakerName.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones start value of mDirtyFlags with 0x8 and requests a
        // rebind. The first executeBindings therefore reads every input, because 0x8 passes both
        // the 0xd and the 0xe mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough here because 0x8 alone already selects
                // every block in executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one added by a LiveData change after the last bind, means the
            // views are out of date.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is known; any other id leaves state untouched and returns false, so
        // the caller can tell the variable was not applied. A value of another type fails the cast
        // with ClassCastException.
        if (5 == variableId) {
            setViewModel((com.jalleto.mdrtmember.ui.productionActionPlan.ProductionActionPlanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jalleto.mdrtmember.ui.productionActionPlan.ProductionActionPlanViewModel ViewModel) {
        // The reference is stored before the bit is set, so the next executeBindings reads the new
        // view model. Bit 0x4 lies inside both 0xd and 0xe, so a new view model re-reads and
        // re-registers both LiveData values and refreshes all six views.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Id 5 here is the same id that setVariable accepts.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for the plan LiveData
        // and 1 for the event time. A true result tells the caller a rebind is needed; unknown
        // slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProductivityActionPlan((androidx.lifecycle.LiveData<com.jalleto.mdrtmember.networking.Resource<com.jalleto.mdrtmember.ui.productionActionPlan.ProductivityActionPlanResponse>>) object, fieldId);
            case 1 :
                return onChangeViewModelEventTime((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProductivityActionPlan(androidx.lifecycle.LiveData<com.jalleto.mdrtmember.networking.Resource<com.jalleto.mdrtmember.ui.productionActionPlan.ProductivityActionPlanResponse>> ViewModelProductivityActionPlan, int fieldId) {
        // fieldId 0 arrives when the LiveData emits a new value, and only then is bit 0x1 set.
        // That bit selects the plan block through mask 0xd but not the event time block under 0xe.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEventTime(androidx.lifecycle.LiveData<java.lang.String> ViewModelEventTime, int fieldId) {
        // Same rule as above for slot 1. Bit 0x2 falls only under mask 0xe, so an event time
        // update touches eventTime and none of the plan views.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step. A change that lands while views are
        // being updated then sets a fresh bit and causes another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelProductivityActionPlanPapEventUpcomingEventUpcomingDescription = null;
        java.lang.String viewModelProductivityActionPlanPapEventUpcomingEventUpcomingSpeakerName = null;
        java.lang.String viewModelProductivityActionPlanDataPapEventDescription = null;
        com.jalleto.mdrtmember.networking.Resource<com.jalleto.mdrtmember.ui.productionActionPlan.ProductivityActionPlanResponse> viewModelProductivityActionPlanValue = null;
        java.lang.String viewModelProductivityActionPlanPapEventUpcomingEventUpcomingSpeakerHeadshotUrl = null;
        com.jalleto.mdrtmember.ui.productionActionPlan.UpcomingSpeaker viewModelProductivityActionPlanPapEventUpcomingEventUpcomingSpeaker = null;
        java.lang.String viewModelEventTimeValue = null;
        androidx.lifecycle.LiveData<com.jalleto.mdrtmember.networking.Resource<com.jalleto.mdrtmember.ui.productionActionPlan.ProductivityActionPlanResponse>> viewModelProductivityActionPlan = null;
        com.jalleto.mdrtmember.ui.productionActionPlan.UpcomingEvent viewModelProductivityActionPlanPapEventUpcomingEvent = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelEventTime = null;
        com.jalleto.mdrtmember.ui.productionActionPlan.ProductivityActionPlanEvent viewModelProductivityActionPlanDataPapEvent = null;
        java.lang.String viewModelProductivityActionPlanPapEventUpcomingEventUpcomingTitle = null;
        com.jalleto.mdrtmember.ui.productionActionPlan.ProductivityActionPlanResponse viewModelProductivityActionPlanData = null;
        com.jalleto.mdrtmember.ui.productionActionPlan.ProductionActionPlanViewModel viewModel = mViewModel;

        // 0xf covers every bit. Example: setViewModel alone gives 0x4, which passes both 0xd and
        // 0xe. A plan emission alone gives 0x1, which passes 0xd, while 0x1 & 0xe is 0.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.productivityActionPlan
                    viewModelProductivityActionPlan = viewModel.getProductivityActionPlan();
                }
                // Called even when the view model is null, so slot 0 is re-pointed at the current
                // LiveData, or at nothing. A replaced view model's LiveData is then no longer the
                // one that causes rebinds.
                updateLiveDataRegistration(0, viewModelProductivityActionPlan);


                // Each step of this chain runs only if the level above is non-null. A null value,
                // data, event, upcoming event or speaker leaves every value below it null, and
                // those nulls are still passed to the setters further down.
                if (viewModelProductivityActionPlan != null) {
                    // read viewModel.productivityActionPlan.getValue()
                    viewModelProductivityActionPlanValue = viewModelProductivityActionPlan.getValue();
                }


                if (viewModelProductivityActionPlanValue != null) {
                    // read viewModel.productivityActionPlan.getValue().getData()
                    viewModelProductivityActionPlanData = viewModelProductivityActionPlanValue.getData();
                }


                if (viewModelProductivityActionPlanData != null) {
                    // read viewModel.productivityActionPlan.getValue().getData().getPapEvent()
                    viewModelProductivityActionPlanDataPapEvent = viewModelProductivityActionPlanData.getPapEvent();
                }


                if (viewModelProductivityActionPlanDataPapEvent != null) {
                    // read viewModel.productivityActionPlan.getValue().getData().getPapEvent().getUpcomingEvent()
                    viewModelProductivityActionPlanPapEventUpcomingEvent = viewModelProductivityActionPlanDataPapEvent.getUpcomingEvent();
                    // read viewModel.productivityActionPlan.getValue().getData().getPapEvent().getDescription()
                    viewModelProductivityActionPlanDataPapEventDescription = viewModelProductivityActionPlanDataPapEvent.getDescription();
                }


                if (viewModelProductivityActionPlanPapEventUpcomingEvent != null) {
                    // read viewModel.productivityActionPlan.getValue().getData().getPapEvent().getUpcomingEvent().getUpcomingSpeaker()
                    viewModelProductivityActionPlanPapEventUpcomingEventUpcomingSpeaker = viewModelProductivityActionPlanPapEventUpcomingEvent.getUpcomingSpeaker();
                    // read viewModel.productivityActionPlan.getValue().getData().getPapEvent().getUpcomingEvent().getUpcomingDescription()
                    viewModelProductivityActionPlanPapEventUpcomingEventUpcomingDescription = viewModelProductivityActionPlanPapEventUpcomingEvent.getUpcomingDescription();
                    // read viewModel.productivityActionPlan.getValue().getData().getPapEvent().getUpcomingEvent().getUpcomingTitle()
                    viewModelProductivityActionPlanPapEventUpcomingEventUpcomingTitle = viewModelProductivityActionPlanPapEventUpcomingEvent.getUpcomingTitle();
                }


                if (viewModelProductivityActionPlanPapEventUpcomingEventUpcomingSpeaker != null) {
                    // read viewModel.productivityActionPlan.getValue().getData().getPapEvent().getUpcomingEvent().getUpcomingSpeaker().getName()
                    viewModelProductivityActionPlanPapEventUpcomingEventUpcomingSpeakerName = viewModelProductivityActionPlanPapEventUpcomingEventUpcomingSpeaker.getName();
                    // read viewModel.productivityActionPlan.getValue().getData().getPapEvent().getUpcomingEvent().getUpcomingSpeaker().getHeadshotUrl()
                    viewModelProductivityActionPlanPapEventUpcomingEventUpcomingSpeakerHeadshotUrl = viewModelProductivityActionPlanPapEventUpcomingEventUpcomingSpeaker.getHeadshotUrl();
                }
            }
        }
        // Checked separately from the plan block: bit 0x2, 0x4 or 0x8 reloads the event time, so
        // 0x1 alone skips it.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.eventTime
                    viewModelEventTime = viewModel.getEventTime();
                }
                // Registers slot 1 the same way as slot 0, again even when the view model is null.
                updateLiveDataRegistration(1, viewModelEventTime);


                if (viewModelEventTime != null) {
                    // read viewModel.eventTime.getValue()
                    viewModelEventTimeValue = viewModelEventTime.getValue();
                }
        }
        // Uses the same mask as the read block above, so views are written only when their values
        // were freshly read. Otherwise the locals would still be null and would blank the texts.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.aboutDescription, viewModelProductivityActionPlanDataPapEventDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eventDesc, viewModelProductivityActionPlanPapEventUpcomingEventUpcomingDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eventTitle, viewModelProductivityActionPlanPapEventUpcomingEventUpcomingTitle);
            // The headshot URL goes to setImageUrl rather than to a text setter, and it is null
            // whenever any level of the chain above it was null.
            ImageViewBindingAdapterKt.setImageUrl(this.speakerAvatar, viewModelProductivityActionPlanPapEventUpcomingEventUpcomingSpeakerHeadshotUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.speakerName, viewModelProductivityActionPlanPapEventUpcomingEventUpcomingSpeakerName);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // eventTime gets the LiveData's current value, which is null before the LiveData holds
            // a value or when no view model is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eventTime, viewModelEventTimeValue);
        }
    }
    /**
     * Starts with every bit set, though invalidateAll in the constructor overwrites it with 0x8
     * before any bind. Every later change ORs in a bit, and executeBindings resets it to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.productivityActionPlan
        flag 1 (0x2L): viewModel.eventTime
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
