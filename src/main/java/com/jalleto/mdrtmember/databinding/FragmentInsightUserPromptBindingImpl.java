/*
 * Fills six text views from six LiveData<String> properties of InsightUserPromptViewModel and
 * refreshes them when those values change. All state lives in mDirtyFlags, a bit set with one bit
 * per property. Bits 0 to 5 mark one LiveData each as changed, bit 6 marks a new view model and
 * bit 7 forces a full refresh. setViewModel and invalidateAll set bits and request a rebind, and
 * onFieldChange sets the bit of a LiveData that fired. executeBindings later takes and clears the
 * bits under the lock, re-registers observers for the affected slots, reads the values and pushes
 * text to the views. Every read and write of the flags is synchronized on the binding itself.
 */
package com.jalleto.mdrtmember.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalleto.mdrtmember.BR;
import com.jalleto.mdrtmember.R;

public class FragmentInsightUserPromptBindingImpl extends FragmentInsightUserPromptBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that carry no expressions to slots 7, 8 and 9 of the bindings
        // array handed to the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_button, 7);
        sViewsWithIds.put(R.id.saveButton, 8);
        sViewsWithIds.put(R.id.viewAllInsightsButton, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentInsightUserPromptBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-slot array: slot 0 is the root FrameLayout, slots 1 to 6 are the
        // views with expressions, and slots 7 to 9 come from the ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentInsightUserPromptBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 6 matches the six LiveData slots handled in onFieldChange. Array slots feed
        // the constructor arguments by position, so bindings[1] becomes title, bindings[2] header
        // and bindings[6] addThoughtsAnswer.
        super(bindingComponent, root, 6
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (carbon.widget.Button) bindings[8]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            );
        // Only the views that have expressions get their tag reset. closeButton, saveButton and
        // viewAllInsightsButton were found by id and are left alone.
        this.addThoughtsAnswer.setTag(null);
        this.addThoughtsLabel.setTag(null);
        this.header.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sessionNameAnswer.setTag(null);
        this.sessionNameLabel.setTag(null);
        this.title.setTag(null);
        // Stores this binding on the root view so later lookups of the binding from that view can
        // find it.
        setRootTag(root);
        // Sets the full-refresh bit, so the first executeBindings sets every text view even before
        // any view model is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is bit 7, and every mask in executeBindings includes it (for example 0xc1 =
                // 0x80 | 0x40 | 0x01), so this single bit refreshes all six views. Assigning
                // rather than OR-ing also discards the all-ones starting value.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means at least one property, the model or the full-refresh bit changed
            // since the last executeBindings took the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the id this class uses for viewModel, and the same id is passed to
        // notifyPropertyChanged below. Any other id is ignored and reported as not set.
        if (5 == variableId) {
            setViewModel((com.jalleto.mdrtmember.ui.rituals.insights.InsightUserPromptViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jalleto.mdrtmember.ui.rituals.insights.InsightUserPromptViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 6 (0x40) is part of every mask in executeBindings, so a new model re-reads all
            // six LiveData and moves each observer to the new instances.
            mDirtyFlags |= 0x40L;
        }
        // Listeners for variable 5 are told first. The views themselves change only when the
        // requested rebind runs executeBindings.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, and
        // slot n sets dirty bit 1 << n; for example, slot 3 (header) sets 0x8. Unknown slots fall
        // through to false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAddThoughtsAnswer((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSubheader((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSessionSpeakerAnswer((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelHeader((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelSessionSpeakerLabel((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelAddThoughtsLabel((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAddThoughtsAnswer(androidx.lifecycle.LiveData<java.lang.String> ViewModelAddThoughtsAnswer, int fieldId) {
        switch (fieldId) {
            // Only a change reported as BR._all sets the bit and returns true; any other field id
            // reports no change. The five handlers below follow the same pattern for their own
            // bit.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelSubheader(androidx.lifecycle.LiveData<java.lang.String> ViewModelSubheader, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelSessionSpeakerAnswer(androidx.lifecycle.LiveData<java.lang.String> ViewModelSessionSpeakerAnswer, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelHeader(androidx.lifecycle.LiveData<java.lang.String> ViewModelHeader, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelSessionSpeakerLabel(androidx.lifecycle.LiveData<java.lang.String> ViewModelSessionSpeakerLabel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelAddThoughtsLabel(androidx.lifecycle.LiveData<java.lang.String> ViewModelAddThoughtsLabel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step. A change arriving while the rest of
        // this method runs then sets fresh bits and leads to another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAddThoughtsAnswerGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelAddThoughtsAnswer = null;
        java.lang.String viewModelSubheaderGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSubheader = null;
        java.lang.String viewModelSessionSpeakerAnswerGetValue = null;
        // mViewModel is read once into a local, so all six lookups in this pass use the same
        // instance.
        com.jalleto.mdrtmember.ui.rituals.insights.InsightUserPromptViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSessionSpeakerAnswer = null;
        java.lang.String viewModelAddThoughtsLabelGetValue = null;
        java.lang.String viewModelHeaderGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelHeader = null;
        java.lang.String viewModelSessionSpeakerLabelGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSessionSpeakerLabel = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelAddThoughtsLabel = null;

        // 0xff covers bits 0 to 7. If none is set, nothing is read, and since every later mask
        // lies within 0xff, nothing is written either.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 combines bit 0 (this LiveData fired), bit 6 (new model) and bit 7 (full
            // refresh). Bits 1 to 5 give the masks 0xc2, 0xc4, 0xc8, 0xd0 and 0xe0 in the same
            // way.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.addThoughtsAnswer
                        viewModelAddThoughtsAnswer = viewModel.getAddThoughtsAnswer();
                    }
                    // This runs even when the model or LiveData is null. With null, slot 0 stops
                    // observing any previous LiveData. With a LiveData, slot 0 observes it, so
                    // later changes return through onFieldChange with id 0.
                    updateLiveDataRegistration(0, viewModelAddThoughtsAnswer);


                    // A null model or null LiveData leaves the value null, and that null is what
                    // setText receives below.
                    if (viewModelAddThoughtsAnswer != null) {
                        // read viewModel.addThoughtsAnswer.getValue()
                        viewModelAddThoughtsAnswerGetValue = viewModelAddThoughtsAnswer.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.subheader
                        viewModelSubheader = viewModel.getSubheader();
                    }
                    updateLiveDataRegistration(1, viewModelSubheader);


                    if (viewModelSubheader != null) {
                        // read viewModel.subheader.getValue()
                        viewModelSubheaderGetValue = viewModelSubheader.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.sessionSpeakerAnswer
                        viewModelSessionSpeakerAnswer = viewModel.getSessionSpeakerAnswer();
                    }
                    updateLiveDataRegistration(2, viewModelSessionSpeakerAnswer);


                    if (viewModelSessionSpeakerAnswer != null) {
                        // read viewModel.sessionSpeakerAnswer.getValue()
                        viewModelSessionSpeakerAnswerGetValue = viewModelSessionSpeakerAnswer.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.header
                        viewModelHeader = viewModel.getHeader();
                    }
                    updateLiveDataRegistration(3, viewModelHeader);


                    if (viewModelHeader != null) {
                        // read viewModel.header.getValue()
                        viewModelHeaderGetValue = viewModelHeader.getValue();
                    }
            }
            // 0xd0 is 0x80 | 0x40 | 0x10, so the session speaker label is re-read on a full
            // refresh, a new model, or its own bit 4.
            if ((dirtyFlags & 0xd0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.sessionSpeakerLabel
                        viewModelSessionSpeakerLabel = viewModel.getSessionSpeakerLabel();
                    }
                    updateLiveDataRegistration(4, viewModelSessionSpeakerLabel);


                    if (viewModelSessionSpeakerLabel != null) {
                        // read viewModel.sessionSpeakerLabel.getValue()
                        viewModelSessionSpeakerLabelGetValue = viewModelSessionSpeakerLabel.getValue();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.addThoughtsLabel
                        viewModelAddThoughtsLabel = viewModel.getAddThoughtsLabel();
                    }
                    updateLiveDataRegistration(5, viewModelAddThoughtsLabel);


                    if (viewModelAddThoughtsLabel != null) {
                        // read viewModel.addThoughtsLabel.getValue()
                        viewModelAddThoughtsLabelGetValue = viewModelAddThoughtsLabel.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc1L) != 0) {

            // Only views whose own bit, the model bit or the full-refresh bit was in the snapshot
            // are written. For example, if only bit 3 (0x8) fired, only title is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addThoughtsAnswer, viewModelAddThoughtsAnswerGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addThoughtsLabel, viewModelAddThoughtsLabelGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // The header view shows the model's subheader, while the title view below shows the
            // model's header; each write uses the mask of the LiveData it reads.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.header, viewModelSubheaderGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // sessionNameAnswer is an EditText fed from sessionSpeakerAnswer. It is only written
            // here, so edits in the field are not sent back to the model by this class.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sessionNameAnswer, viewModelSessionSpeakerAnswerGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sessionNameLabel, viewModelSessionSpeakerLabelGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // Uses mask 0xc8 because the value comes from the model's header LiveData in slot 3,
            // even though the target is title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelHeaderGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.addThoughtsAnswer
        flag 1 (0x2L): viewModel.subheader
        flag 2 (0x4L): viewModel.sessionSpeakerAnswer
        flag 3 (0x8L): viewModel.header
        flag 4 (0x10L): viewModel.sessionSpeakerLabel
        flag 5 (0x20L): viewModel.addThoughtsLabel
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
