/*
 * Binds the stream_type layout: it looks up six views by id and passes them to StreamTypeBinding,
 * and it observes no fields and evaluates no expressions. Its flag word only records that a pass
 * is pending. The constructor marks it dirty and a pass clears it. Setting the view model stores
 * the value and notifies listeners without scheduling another pass.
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
 * Binding of stream_type: its views are found by id (the includes by their root tags); the layout
 * binds no expressions, so executeBindings only passes on to the included bindings.
 */
public class StreamTypeBindingImpl extends StreamTypeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 stays for the
        // root, so the array has 7 entries, and the constructor reads slots 1 to 6 in the order
        // the base constructor takes them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stream_type_list, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.option_one_text, 3);
        sViewsWithIds.put(R.id.option_two_text, 4);
        sViewsWithIds.put(R.id.option_three_text, 5);
        sViewsWithIds.put(R.id.option_four_text, 6);
    }

    /**
     * The all-ones start value holds only until the constructor's invalidateAll replaces it with
     * 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public StreamTypeBindingImpl(@Nullable DataBindingComponent bindingComponent,
          @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private StreamTypeBindingImpl(DataBindingComponent bindingComponent, View root,
          Object[] bindings) {
        // Zero local fields: this binding watches no observables, so onFieldChange has nothing to
        // react to and returns false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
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
        // Only variable id 30 is accepted, so setVariable(30, model) returns true and
        // setVariable(29, model) returns false. A value of another type fails the cast with
        // ClassCastException.
        if (30 == variableId) {
            setViewmodel((com.dallatia.camviewplus.customwidget.StreamTypeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(
          @Nullable com.dallatia.camviewplus.customwidget.StreamTypeViewModel Viewmodel) {
        // No dirty bit and no rebind follow, since executeBindings reads nothing from the view
        // model.
        this.viewmodel = Viewmodel;
        notifyPropertyChanged(30);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; hasPendingBindings then returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
