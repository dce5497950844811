/*
 * Fills the member dashboard production card from the view model's userAnnualProduction LiveData.
 * setMemberDashboardViewModel marks bit 0x2, and a change in the observed LiveData marks bit 0x1
 * through onFieldChange. executeBindings then reads the LiveData's current Resource, takes the
 * UserAnnualProduction out of it, and writes the three CompareProgressBars and six text views.
 * Each pass also re-registers the LiveData in observer slot 0, so swapping the view model moves
 * the observation to the new model's LiveData. The fixed comparison amount on the bars is written
 * only after a full invalidation.
 */
package com.jalleto.mdrtmember.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.jalleto.mdrtmember.R;
import com.jalleto.mdrtmember.networking.Resource;
import com.jalleto.mdrtmember.ui.profile.model.UserAnnualProduction;
import com.jalleto.mdrtmember.ui.profile.viewmodel.MemberDashboardViewModel;
import com.jalleto.mdrtmember.ui.profile.views.CompareProgressBarKt;

public class MemberDashboardProductionCardBindingImpl extends MemberDashboardProductionCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids map views that carry no binding expression to slots 10 to 18. Slots 0 to 9
        // hold the root and the bound views, which are found from their layout tags.
        sViewsWithIds.put(R.id.howYouCompareLabel, 10);
        sViewsWithIds.put(R.id.metricsContainer, 11);
        sViewsWithIds.put(R.id.frameLayout, 12);
        sViewsWithIds.put(R.id.frameLayout2, 13);
        sViewsWithIds.put(R.id.frameLayout3, 14);
        sViewsWithIds.put(R.id.commissionFeeLabel, 15);
        sViewsWithIds.put(R.id.premiumLabel, 16);
        sViewsWithIds.put(R.id.incomeLabel, 17);
        sViewsWithIds.put(R.id.estimatedDisclaimerLabel, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public MemberDashboardProductionCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen slots, indices 0 to 18, cover every view the binding reaches.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private MemberDashboardProductionCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field is tracked, the LiveData in slot 0. The casts place the commission
        // bar at 7, the premium bar at 8, the income bar at 9 and howYouCompareDescription at 1.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[15]
                , (com.jalleto.mdrtmember.ui.profile.views.CompareProgressBar) bindings[7]
                , (android.widget.TextView) bindings[18]
                , (carbon.widget.FrameLayout) bindings[12]
                , (carbon.widget.FrameLayout) bindings[13]
                , (carbon.widget.FrameLayout) bindings[14]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[17]
                , (com.jalleto.mdrtmember.ui.profile.views.CompareProgressBar) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (android.widget.TextView) bindings[16]
                , (com.jalleto.mdrtmember.ui.profile.views.CompareProgressBar) bindings[8]
                );
        this.commissionFeeProgressBar.setTag(null);
        this.howYouCompareDescription.setTag(null);
        this.incomeProgressBar.setTag(null);
        // Slots 2 to 6 are unnamed TextViews that later show average years, focus percent, focus
        // text, qualified percentage and qualified method text.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.premiumProgressBar.setTag(null);
        setRootTag(root);
        // Sets bit 0x4, so the first pass also writes the fixed compare amounts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 has no variable. It passes the 0x7 mask and is the only bit the 0x4 block
            // tests, so setCompareAmount runs only after invalidateAll and not on a view model or
            // data change.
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
        // Id 2 is the memberDashboardViewModel variable; any other id returns false.
        if (2 == variableId) {
            setMemberDashboardViewModel((MemberDashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMemberDashboardViewModel(@Nullable MemberDashboardViewModel MemberDashboardViewModel) {
        this.mMemberDashboardViewModel = MemberDashboardViewModel;
        synchronized(this) {
            // Bit 0x2 passes the 0x7 mask, so a new view model refreshes every data-driven view
            // but not the compare amounts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the userAnnualProduction LiveData registered in executeBindings; no
        // other local field id is handled.
        switch (localFieldId) {
            case 0 :
                return onChangeMemberDashboardViewModelUserAnnualProduction((androidx.lifecycle.LiveData<com.jalleto.mdrtmember.networking.Resource<com.jalleto.mdrtmember.ui.profile.model.UserAnnualProduction>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMemberDashboardViewModelUserAnnualProduction(androidx.lifecycle.LiveData<com.jalleto.mdrtmember.networking.Resource<com.jalleto.mdrtmember.ui.profile.model.UserAnnualProduction>> MemberDashboardViewModelUserAnnualProduction, int fieldId) {
        // Field id 0 reports a change of the LiveData value itself. Returning true lets
        // ViewDataBinding schedule a rebind, which runs with bit 0x1 set.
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
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        MemberDashboardViewModel memberDashboardViewModel = mMemberDashboardViewModel;
        double commissionTenPctValue = 0;
        double commissionUserPct = 0;
        double commissionUserValue = 0;
        double incomeTenPctValue = 0;
        double incomeUserPct = 0;
        double incomeUserValue = 0;
        double premiumTenPctValue = 0;
        double premiumUserPct = 0;
        double premiumUserValue = 0;
        String howYouCompareText = null;
        String stringValueOfAverageYears = null;
        String stringValueOfFocusPct = null;
        String stringValueOfQualifiedPercentage = null;
        String formatFocusOn = null;
        String formatQualifiedMethod = null;

        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<Resource<UserAnnualProduction>> memberDashboardViewModelUserAnnualProduction = null;
            Resource<UserAnnualProduction> value = null;
            UserAnnualProduction data = null;
            String qualifiedPercentageType = null;
            String focusType = null;
            double dataFocusPct = 0;
            int dataAverageYears = 0;
            int dataQualifiedPercentage = 0;

            // read memberDashboardViewModel.userAnnualProduction
            if (memberDashboardViewModel != null) {
                memberDashboardViewModelUserAnnualProduction = memberDashboardViewModel.getUserAnnualProduction();
            }
            // Registering on every pass replaces the observer in slot 0 when the view model or its
            // LiveData changes, and drops it when the LiveData is null.
            updateLiveDataRegistration(0, memberDashboardViewModelUserAnnualProduction);

            if (memberDashboardViewModelUserAnnualProduction != null) {
                // read memberDashboardViewModel.userAnnualProduction.value
                value = memberDashboardViewModelUserAnnualProduction.getValue();
            }

            // Any link of the chain may be null. In that case the doubles and ints keep their zero
            // defaults, while the strings below are still built and written.
            if (value != null) {
                // read memberDashboardViewModel.userAnnualProduction.value.data
                data = value.getData();
            }

            // Each bar takes three values from data: a user percentage, a user money amount and a
            // compare money amount. The remaining reads feed the text views.
            if (data != null) {
                incomeUserPct = data.getIncomeUserPct();
                incomeTenPctValue = data.getIncomeTenPctValue();
                qualifiedPercentageType = data.getQualifiedPercentageType();
                commissionUserPct = data.getCommissionUserPct();
                howYouCompareText = data.getHowYouCompareText();
                premiumUserPct = data.getPremiumUserPct();
                dataFocusPct = data.getFocusPct();
                premiumUserValue = data.getPremiumUserValue();
                focusType = data.getFocusType();
                premiumTenPctValue = data.getPremiumTenPctValue();
                dataAverageYears = data.getAverageYears();
                incomeUserValue = data.getIncomeUserValue();
                commissionTenPctValue = data.getCommissionTenPctValue();
                dataQualifiedPercentage = data.getQualifiedPercentage();
                commissionUserValue = data.getCommissionUserValue();
            }

            // read @string/dashboard_qualified_method
            formatQualifiedMethod = mboundView6.getResources().getString(R.string.dashboard_qualified_method, qualifiedPercentageType);
            // read String.valueOf(focusPct)
            stringValueOfFocusPct = String.valueOf(dataFocusPct);
            // read @string/dashboard_focus_on
            formatFocusOn = mboundView4.getResources().getString(R.string.dashboard_focus_on, focusType);
            // read String.valueOf(averageYears)
            stringValueOfAverageYears = String.valueOf(dataAverageYears);
            // read String.valueOf(qualifiedPercentage)
            stringValueOfQualifiedPercentage = String.valueOf(dataQualifiedPercentage);
        }
        // The same amount goes to all three bars. After widening it is about 0.8999999761581421
        // rather than exactly 0.9.
        if ((dirtyFlags & 0x4L) != 0) {
            // the comparison amount is the float 0.9f widened to double
            CompareProgressBarKt.setCompareAmount(this.commissionFeeProgressBar, (double) 0.9f);
            CompareProgressBarKt.setCompareAmount(this.incomeProgressBar, (double) 0.9f);
            CompareProgressBarKt.setCompareAmount(this.premiumProgressBar, (double) 0.9f);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Each bar receives its compare money, user percentage and user money in that order;
            // with no data all three are 0.
            CompareProgressBarKt.setCompareAmountMoney(this.commissionFeeProgressBar, commissionTenPctValue);
            CompareProgressBarKt.setYourAmount(this.commissionFeeProgressBar, commissionUserPct);
            CompareProgressBarKt.setYourAmountMoney(this.commissionFeeProgressBar, commissionUserValue);
            TextViewBindingAdapter.setText(this.howYouCompareDescription, howYouCompareText);
            CompareProgressBarKt.setCompareAmountMoney(this.incomeProgressBar, incomeTenPctValue);
            CompareProgressBarKt.setYourAmount(this.incomeProgressBar, incomeUserPct);
            CompareProgressBarKt.setYourAmountMoney(this.incomeProgressBar, incomeUserValue);
            TextViewBindingAdapter.setText(this.mboundView2, stringValueOfAverageYears);
            TextViewBindingAdapter.setText(this.mboundView3, stringValueOfFocusPct);
            TextViewBindingAdapter.setText(this.mboundView4, formatFocusOn);
            TextViewBindingAdapter.setText(this.mboundView5, stringValueOfQualifiedPercentage);
            TextViewBindingAdapter.setText(this.mboundView6, formatQualifiedMethod);
            CompareProgressBarKt.setCompareAmountMoney(this.premiumProgressBar, premiumTenPctValue);
            CompareProgressBarKt.setYourAmount(this.premiumProgressBar, premiumUserPct);
            CompareProgressBarKt.setYourAmountMoney(this.premiumProgressBar, premiumUserValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
      flag 0 (0x1L): memberDashboardViewModel.userAnnualProduction
      flag 1 (0x2L): memberDashboardViewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
