/*
 * Concrete binding for fragment_date_time. The public constructor has the library map the inflated
 * tree into a six-slot array and passes slots 1 to 5 on as the five views, one of them a
 * RecyclerView. It then tags the root and requests a first rebind. A view model set through
 * setVariable or setViewModel is stored and announced, but no view depends on it, so
 * executeBindings just resets the dirty flags.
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
 * Binding of fragment_date_time: its views are found by id (the includes by their root tags); the
 * layout binds no expressions, so executeBindings only passes on to the included bindings.
 */
public class FragmentDateTimeBindingImpl extends FragmentDateTimeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers 1 to 5 must line up with the indices that the private constructor casts.
        sViewsWithIds.put(R.id.fragment_date_time_a, 1);
        sViewsWithIds.put(R.id.fragment_date_time_b, 2);
        sViewsWithIds.put(R.id.fragment_date_time_c, 3);
        sViewsWithIds.put(R.id.fragment_date_time_e, 4);
        sViewsWithIds.put(R.id.fragment_date_time_f, 5);
    }

    /**
     * Holds all ones until invalidateAll in the constructor replaces it with 0x1; either way,
     * hasPendingBindings reports true until executeBindings runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentDateTimeBindingImpl(@Nullable DataBindingComponent bindingComponent,
          @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentDateTimeBindingImpl(DataBindingComponent bindingComponent, View root,
          Object[] bindings) {
        // Slot 4 is cast to RecyclerView and the others to View; a view of another type at that
        // slot would throw ClassCastException here.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.view.View) bindings[5]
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 29 is the only variable; other ids leave the binding untouched and return false.
        if (29 == variableId) {
            setViewModel((com.dallatia.camviewplus.remotesetting.nat.sub.system.general.viewmodel.DateTimeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(
          @Nullable com.dallatia.camviewplus.remotesetting.nat.sub.system.general.viewmodel.DateTimeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // Only listeners hear of the change: no dirty bit is set, so no rebind follows.
        notifyPropertyChanged(29);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
