/*
 * Finds the three time TextViews by id and hands them to the base type. The layout binds no data,
 * so no variable is accepted, no field is watched, and executeBindings only clears the dirty flag.
 * The single flag lets invalidateAll and hasPendingBindings work like those of the other bindings.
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
 * Binding of layout_time_hms: its views are found by id (the includes by their root tags); the
 * layout binds no expressions, so executeBindings only passes on to the included bindings.
 */
public class LayoutTimeHmsBindingImpl extends LayoutTimeHmsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its slot in the array from mapBindings: 1 is hour, 2 is minute and
        // 3 is second; slot 0 is the root.
        sViewsWithIds.put(R.id.hour_view, 1);
        sViewsWithIds.put(R.id.minute_view, 2);
        sViewsWithIds.put(R.id.second_view, 3);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutTimeHmsBindingImpl(@Nullable DataBindingComponent bindingComponent,
          @NonNull View root) {
        // 4 slots: the root plus the three ids above; sIncludes is null because nothing is
        // included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutTimeHmsBindingImpl(DataBindingComponent bindingComponent, View root,
          Object[] bindings) {
        // 0 local fields, since there is no observable to watch.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag, set so that the first rebind still runs.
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
        // The layout declares no variables, so the result is false for every id.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the base that no rebind is needed; no field is ever registered
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
