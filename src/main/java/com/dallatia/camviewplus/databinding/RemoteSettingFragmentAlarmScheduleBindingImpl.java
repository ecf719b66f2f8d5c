/*
 * Binds the alarm schedule fragment layout by collecting 18 view slots from the inflated hierarchy
 * through a static id-to-index table. Seventeen of them go to the superclass fields in its
 * positional order, and the root ConstraintLayout is kept here. No observable is tracked and
 * executeBindings only clears the dirty flags, so the stored view model drives no view.
 * hasPendingBindings stays true from invalidateAll until the next executeBindings pass.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;

public class RemoteSettingFragmentAlarmScheduleBindingImpl extends RemoteSettingFragmentAlarmScheduleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.alarm_schedule_toolbar, 1);
        sViewsWithIds.put(R.id.alarm_schedule_iv_back, 2);
        sViewsWithIds.put(R.id.alarm_schedule_toolbar_textview, 3);
        sViewsWithIds.put(R.id.alarm_schedule_iv_refresh, 4);
        sViewsWithIds.put(R.id.alarm_schedule_iv_save, 5);
        sViewsWithIds.put(R.id.alarm_schedule_channel_cl, 6);
        sViewsWithIds.put(R.id.guideline1, 7);
        sViewsWithIds.put(R.id.alarm_schedule_channel, 8);
        sViewsWithIds.put(R.id.alarm_schedule_channel_spinner, 9);
        sViewsWithIds.put(R.id.alarm_schedule_tab, 10);
        sViewsWithIds.put(R.id.type_switch_layout, 11);
        sViewsWithIds.put(R.id.select_type_switch_textview, 12);
        sViewsWithIds.put(R.id.select_type_switch, 13);
        sViewsWithIds.put(R.id.alarm_schedule, 14);
        sViewsWithIds.put(R.id.alarm_schedule_copy, 15);
        sViewsWithIds.put(R.id.alarm_schedule_copy_tv, 16);
        sViewsWithIds.put(R.id.alarm_schedule_copy_iv, 17);
    }
    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RemoteSettingFragmentAlarmScheduleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is slot 0 for the root plus the 17 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private RemoteSettingFragmentAlarmScheduleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so no LiveData or observable is ever registered for change callbacks.
        super(bindingComponent, root, 0
            , (com.dallatia.camviewplus.customwidget.schedulesview.ScrollSchedulesView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.dallatia.camviewplus.customwidget.schedulesview.RSSpinner) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.dallatia.camviewplus.customwidget.MarqueeTextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.appcompat.widget.SwitchCompat) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            );
        // Clears the root's tag and stores this binding on it through setRootTag. It then marks
        // everything dirty so a first pass is scheduled.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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

    /**
     * Only id 29 is handled; any other id returns false and leaves the binding unchanged.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (29 == variableId) {
            setViewModel((com.dallatia.camviewplus.remotesetting.nat.sub.schedules.alarm.RemoteSettingAlarmScheduleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model for getViewModel only; it sets no dirty bit and requests no rebind.
     */
    public void setViewModel(@Nullable com.dallatia.camviewplus.remotesetting.nat.sub.schedules.alarm.RemoteSettingAlarmScheduleViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, and it makes hasPendingBindings return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
