/*
 * Maps the schedule layout's seven id-tagged views into the fields of its base binding and tracks
 * whether a rebind is pending. The static table gives each view id an array slot that mapBindings
 * fills, and the private constructor passes slots 1 to 7 to the base constructor in order. The
 * layout has no variables and no observed fields, so setVariable refuses every id and
 * executeBindings only clears the dirty flag.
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
 * Binding of remote_setting_fragment_common_schedule: its views are found by id (the includes by
 * their root tags); the layout binds no expressions, so executeBindings only passes on to the
 * included bindings.
 */
public class RemoteSettingFragmentCommonScheduleBindingImpl extends RemoteSettingFragmentCommonScheduleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 7 and are read by the private constructor. The size of 8 passed to
        // mapBindings must be larger than the highest slot, so adding a view id here means raising
        // that count.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.remote_setting_fragment_common_schedule_c, 1);
        sViewsWithIds.put(R.id.remote_setting_fragment_common_schedule_g, 2);
        sViewsWithIds.put(R.id.remote_setting_fragment_common_schedule_i, 3);
        sViewsWithIds.put(R.id.remote_setting_fragment_common_schedule_j, 4);
        sViewsWithIds.put(R.id.remote_setting_fragment_common_schedule_k, 5);
        sViewsWithIds.put(R.id.remote_setting_fragment_common_schedule_l, 6);
        sViewsWithIds.put(R.id.remote_setting_fragment_common_schedule_n, 7);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true from construction until the
     * first executeBindings clears it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public RemoteSettingFragmentCommonScheduleBindingImpl(
          @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private RemoteSettingFragmentCommonScheduleBindingImpl(DataBindingComponent bindingComponent,
          View root, Object[] bindings) {
        // The 0 means no observable fields are watched. The casts must follow the base
        // constructor's parameter order, and a slot whose view has another type fails with
        // ClassCastException during inflation.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (com.dallatia.camviewplus.customwidget.schedulesview.RSSpinner) bindings[4]
            , (com.dallatia.camviewplus.customwidget.schedulesview.ScrollSchedulesView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Tags the root with this binding, so a later bind or getBinding on that root finds this
        // instance.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The layout declares no variables, so every id is refused and false tells the caller that
        // nothing was set.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared under the same lock that hasPendingBindings reads it under.
            mDirtyFlags = 0;
        }
    }
}
