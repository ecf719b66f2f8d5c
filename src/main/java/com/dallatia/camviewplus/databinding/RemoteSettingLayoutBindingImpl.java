/*
 * Binds the device remote-setting layout and passes the view model's info repository to the
 * included toolbar binding. It observes two local fields, slot 0 for the toolbar binding and slot
 * 1 for the view model, and each sets its own dirty bit; bit 0x4 marks a full invalidate.
 * invalidateAll, hasPendingBindings and setLifecycleOwner all extend to the toolbar binding.
 * executeBindings always finishes by running the toolbar's own pending bindings.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;

@SuppressWarnings("unchecked")
public class RemoteSettingLayoutBindingImpl extends RemoteSettingLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root, slot 0, includes toolbar_layout, whose binding lands in slot 1. The array has
        // 3 slots because the recycler takes slot 2 by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {1},
            new int[] {com.dallatia.camviewplus.R.layout.toolbar_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycler, 2);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public RemoteSettingLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RemoteSettingLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.dallatia.camviewplus.databinding.ToolbarLayoutBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Links the included binding to this one as its parent, once super has stored it in
        // toolbarBinding.
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The toolbar is invalidated as well, so a full rebind here also re-runs all of the
        // toolbar's bindings.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, even when this binding's own flags
        // are 0.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted; setViewModel announces the change under the same id.
        if (1 == variableId) {
            setViewModel((com.dallatia.camviewplus.remotesetting.RemoteSettingDeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dallatia.camviewplus.remotesetting.RemoteSettingDeviceViewModel ViewModel) {
        // Moves the listener from the old model to the new one, so later property changes arrive
        // at onFieldChange as slot 1. Passing null unregisters it.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so LiveData used inside the toolbar binding follows the same lifecycle.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarBinding((com.dallatia.camviewplus.databinding.ToolbarLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.dallatia.camviewplus.remotesetting.RemoteSettingDeviceViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarBinding(com.dallatia.camviewplus.databinding.ToolbarLayoutBinding ToolbarBinding, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets the toolbar bit and returns true to request a rebind; other ids are
            // ignored, as in onChangeViewModel.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(com.dallatia.camviewplus.remotesetting.RemoteSettingDeviceViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallatia.camviewplus.remotesetting.RemoteSettingDeviceViewModel viewModel = this.viewModel;
        com.dallatia.camviewplus.model.data.AlarmInfoRepostiory viewModelInfoRepostiory = null;

        // Mask 0x6 covers the model bit and the full-invalidate bit. A toolbar-only change, flags
        // 0x1, gives 0x1 & 0x6 = 0, so the toolbar keeps its current model.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.infoRepostiory
                    viewModelInfoRepostiory = viewModel.infoRepostiory;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // A null view model passes null here, which clears the toolbar's model.
                this.toolbarBinding.setViewModel(viewModelInfoRepostiory);
        }
        // Runs on every pass, so the toolbar's pending changes are applied even when none of this
        // binding's own bits were set.
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
