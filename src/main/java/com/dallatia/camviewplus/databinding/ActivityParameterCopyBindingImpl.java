/*
 * Concrete binding for activity_parameter_copy that only locates views. A static id table maps six
 * view ids to slots 1 to 6, and mapBindings fills a seven-slot array with slot 0 as the root. The
 * constructor passes slots 1 to 6 to the base fields. With no variables or observed fields, the
 * dirty flag only goes from set to cleared across one executeBindings.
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
 * Binding of activity_parameter_copy: its views are found by id (the includes by their root tags);
 * the layout binds no expressions, so executeBindings only passes on to the included bindings.
 */
public class ActivityParameterCopyBindingImpl extends ActivityParameterCopyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No include table: all six views are found by their R.id values.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_parameter_copy_a, 1);
        sViewsWithIds.put(R.id.activity_parameter_copy_b, 2);
        sViewsWithIds.put(R.id.activity_parameter_copy_c, 3);
        sViewsWithIds.put(R.id.activity_parameter_copy_f, 4);
        sViewsWithIds.put(R.id.activity_parameter_copy_g, 5);
        sViewsWithIds.put(R.id.activity_parameter_copy_h, 6);
    }

    /**
     * All bits set until the constructor's invalidateAll narrows them to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityParameterCopyBindingImpl(@Nullable DataBindingComponent bindingComponent,
          @NonNull View root) {
        // Seven slots, one more than the highest mapped index 6, since slot 0 holds the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityParameterCopyBindingImpl(DataBindingComponent bindingComponent, View root,
          Object[] bindings) {
        // Zero local fields; the casts follow each slot's declared type, so a layout change that
        // swaps a view's class makes construction throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.dallatia.camviewplus.customwidget.schedulesview.RSSpinner) bindings[6]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings, which only clears the flag set above.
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
        // Every variable id is refused, so the result is always false.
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
            // Cleared under the lock that hasPendingBindings reads, so it reports nothing pending
            // after this pass.
            mDirtyFlags = 0;
        }
    }
}
