/*
 * Binds toolbar_layout by finding nine views by id and handing them to ToolbarLayoutBinding; it
 * watches no fields and evaluates no expressions. The view model is stored and announced with
 * notifyPropertyChanged but never read. A binding pass therefore does nothing beyond clearing the
 * pending flag that the constructor's invalidateAll set.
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
 * Binding of toolbar_layout: its views are found by id (the includes by their root tags); the
 * layout binds no expressions, so executeBindings only passes on to the included bindings.
 */
public class ToolbarLayoutBindingImpl extends ToolbarLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ids map to slots 1 to 9, and slot 0 is the root, which gives the 10 passed to
        // mapBindings. The constructor's casts must follow the same slots; for example, slot 5 is
        // title_text as a TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_export, 1);
        sViewsWithIds.put(R.id.iv_left, 2);
        sViewsWithIds.put(R.id.iv_right, 3);
        sViewsWithIds.put(R.id.right_icon, 4);
        sViewsWithIds.put(R.id.title_text, 5);
        sViewsWithIds.put(R.id.toolbar_left_icon, 6);
        sViewsWithIds.put(R.id.toolbar_right_text, 7);
        sViewsWithIds.put(R.id.toolbar_title, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
    }

    /**
     * Lasts only until invalidateAll in the constructor sets it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ToolbarLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
          @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ToolbarLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
          Object[] bindings) {
        // Zero local fields, since nothing is registered for observation.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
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
        // Variable id 29 is the only one accepted; a value that is not an AlarmInfoRepostiory
        // makes the cast throw ClassCastException.
        if (29 == variableId) {
            setViewModel((com.dallatia.camviewplus.model.data.AlarmInfoRepostiory) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(
          @Nullable com.dallatia.camviewplus.model.data.AlarmInfoRepostiory ViewModel) {
        // No dirty bit or rebind follows, since executeBindings reads nothing from the view model.
        this.mViewModel = ViewModel;
        notifyPropertyChanged(29);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass only clears the flag, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
