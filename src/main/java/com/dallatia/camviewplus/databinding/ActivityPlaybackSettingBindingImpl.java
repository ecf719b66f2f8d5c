/*
 * Concrete binding for activity_playback_setting that maps the inflated views into an array and
 * hands them to the parent class. mapBindings fills three slots: index 0 is the root LinearLayout,
 * 1 is the included toolbar_layout binding and 2 is the view with id recycler_config. mDirtyFlags,
 * guarded by synchronized(this), records what needs rebinding. invalidateAll sets it and
 * requestRebind schedules executeBindings, which clears it and forwards to the toolbar binding. No
 * property of the model is read while binding.
 */
package com.dallatia.camviewplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.playback.PlaybackSettingViewModel;

public class ActivityPlaybackSettingBindingImpl extends ActivityPlaybackSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots in total. The include of toolbar_layout sits under the view at index 0, and
        // its binding is stored at index 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {1},
            new int[] {R.layout.toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_config, 2);
    }

    public ActivityPlaybackSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityPlaybackSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 1. Slot 0 is the toolbar binding, which onFieldChange routes to
        // onChangeIncludeToolbar.
        super(bindingComponent, root, 1
            , (com.dallatia.camviewplus.databinding.ToolbarLayoutBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.container.setTag(null);
        // Makes the toolbar binding route its rebind requests through this binding, so
        // executeBindings here can run it.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with a single nonzero bit, so
                // hasPendingBindings stays true until executeBindings clears it. The toolbar is
                // invalidated as well because its bindings run from this binding's pass.
                mDirtyFlags = 0x4L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 16 is accepted. Any other id returns false, so the caller knows the
        // value was not applied.
        if (16 == variableId) {
            setModel((PlaybackSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable PlaybackSettingViewModel Model) {
        this.model = Model;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeToolbar((com.dallatia.camviewplus.databinding.ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeToolbar(com.dallatia.camviewplus.databinding.ToolbarLayoutBinding IncludeToolbar, int fieldId) {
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbarLayout);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
