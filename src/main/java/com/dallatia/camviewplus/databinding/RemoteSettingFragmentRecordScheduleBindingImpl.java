/*
 * Concrete binding for the record schedule layout that only locates views: it fills the parent's
 * fourteen view fields from the layout and binds no expressions. The constructor maps fifteen
 * slots, passes them to the parent with zero tracked fields and schedules one pass.
 * executeBindings just clears mDirtyFlags. setViewModel stores the model without marking anything
 * dirty, so a new model causes no rebind.
 */
package com.dallatia.camviewplus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.MarqueeTextView;
import com.dallatia.camviewplus.customwidget.schedulesview.RSSpinner;
import com.dallatia.camviewplus.customwidget.schedulesview.ScrollSchedulesView;
import com.dallatia.camviewplus.remotesetting.nat.sub.schedules.record.RemoteSettingRecordScheduleViewModel;

public class RemoteSettingFragmentRecordScheduleBindingImpl extends RemoteSettingFragmentRecordScheduleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no includes, every non-root view is found through this id-to-slot map, and slot 0
        // is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.record_schedule_toolbar, 1);
        sViewsWithIds.put(R.id.record_schedule_iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.record_schedule_iv_refresh, 4);
        sViewsWithIds.put(R.id.record_schedule_iv_save, 5);
        sViewsWithIds.put(R.id.record_schedule_channel_cl, 6);
        sViewsWithIds.put(R.id.guideline1, 7);
        sViewsWithIds.put(R.id.record_schedule_channel, 8);
        sViewsWithIds.put(R.id.record_schedule_channel_spinner, 9);
        sViewsWithIds.put(R.id.record_schedule_tab, 10);
        sViewsWithIds.put(R.id.record_schedule, 11);
        sViewsWithIds.put(R.id.record_schedule_copy, 12);
        sViewsWithIds.put(R.id.record_schedule_copy_tv, 13);
        sViewsWithIds.put(R.id.record_schedule_copy_iv, 14);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public RemoteSettingFragmentRecordScheduleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: the root at 0 plus the fourteen ids listed above at 1 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private RemoteSettingFragmentRecordScheduleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since no observable is read; each cast must match the view type at
        // its slot, for example slot 11 (record_schedule) is cast to ScrollSchedulesView.
        super(bindingComponent, root, 0
            , (Guideline) bindings[7]
            , (ScrollSchedulesView) bindings[11]
            , (TextView) bindings[8]
            , (ConstraintLayout) bindings[6]
            , (RSSpinner) bindings[9]
            , (ConstraintLayout) bindings[12]
            , (ImageView) bindings[14]
            , (TextView) bindings[13]
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (TabLayout) bindings[10]
            , (ConstraintLayout) bindings[1]
            , (MarqueeTextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs a first, empty pass, after which hasPendingBindings turns false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 stands for a full invalidate; with no expressions, its only effect is to
                // make bindings pending.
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
        // Variable id 29 goes to setViewModel; any other id returns false.
        if (29 == variableId) {
            setViewModel((RemoteSettingRecordScheduleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RemoteSettingRecordScheduleViewModel ViewModel) {
        // Only stores the model; no dirty bit is set and no rebind is requested, because
        // executeBindings reads nothing from it.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all this pass does, and it ends the pending state.
            mDirtyFlags = 0;
        }
    }
    /**
     * All ones until the constructor's invalidateAll sets it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
