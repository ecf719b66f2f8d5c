/*
 * Binds activity_common_schedule, which has no includes. mapBindings walks the view tree into
 * three slots: the root at 0 and the views with the two ids at 1 and 2. The constructor passes
 * those up as b and c. The title is only stored and announced to property listeners.
 * executeBindings just clears the dirty flag, so nothing in this binding pushes the title to a
 * view.
 */
package com.dallatia.camviewplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;

/**
 * Binding of activity_common_schedule: its views are found by id (the includes by their root tags);
 * the layout binds no expressions, so executeBindings only passes on to the included bindings.
 */
public class ActivityCommonScheduleBindingImpl extends ActivityCommonScheduleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no include layouts, mapBindings finds views only by the ids listed below.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_common_schedule_b, 1);
        sViewsWithIds.put(R.id.activity_common_schedule_c, 2);
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to bit 0x1 and
     * schedules a pass that clears it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityCommonScheduleBindingImpl(@Nullable DataBindingComponent bindingComponent,
          @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityCommonScheduleBindingImpl(DataBindingComponent bindingComponent, View root,
          Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dallatia.camviewplus.customwidget.schedulesview.ScrollSchedulesView) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        // There are no child bindings to ask, so only this object's flags count.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 25 is the id matched for the title variable; every other id returns false.
        if (25 == variableId) {
            setTitle((dialog.PageViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable dialog.PageViewModel Title) {
        this.mTitle = Title;
        // Listeners registered on this binding for id 25 are told of the change.
        notifyPropertyChanged(25);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Holding the lock keeps this reset ordered with invalidateAll, which writes the same
        // field under the same lock.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
