/*
 * Binds the landscape live screen to a LiveViewModel. setViewmodel or setVariable stores the model
 * and marks bit 0x1, and a change reported on the registered toolsPinned field marks bit 0x2.
 * executeBindings takes and clears the flags under the lock. For 0x1 it hands the model to the
 * included toolbar and rewires the close listener; for either bit it recomputes both visibilities;
 * then it runs the two included bindings in the same pass. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each reach the two includes as well as this binding.
 */
package com.dallatia.camviewplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dallatia.camviewplus.R;

/**
 * Binding of live_frag_land: its views are found by id (the includes by their root tags). The view
 * model goes on to the toolbar's binding; the device list and its close button (onClickClose)
 * show while uiState.toolsPinned is set (flag 0x2 when it changes).
 */
public class LiveFragLandBindingImpl extends LiveFragLandBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Under the root (index 0) the two include tags take slots 1 and 3 and are inflated from
        // their own layouts, so the constructor gets binding objects, not views, at those indexes.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"live_tool_land_nav", "dev_channel_layout"},
            new int[] {1, 3},
            new int[] {R.layout.live_tool_land_nav, R.layout.dev_channel_layout});
        // Id-only views take slots 2, 4 and 5; these numbers must match the casts and the slots
        // read in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraint_layout, 2);
        sViewsWithIds.put(R.id.frame_live, 4);
        sViewsWithIds.put(R.id.tv_device_close, 5);
    }

    /**
     * All bits set until the constructor's invalidateAll narrows them to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final View mDeviceClose;

    public LiveFragLandBindingImpl(@Nullable DataBindingComponent bindingComponent,
          @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LiveFragLandBindingImpl(DataBindingComponent bindingComponent, View root,
          Object[] bindings) {
        // One local observable field: slot 0, which executeBindings registers for toolsPinned.
        super(bindingComponent, root, 1
            , (com.dallatia.camviewplus.databinding.LiveToolLandNavBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.dallatia.camviewplus.databinding.DevChannelLayoutBinding) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            );
        mDeviceClose = (View) bindings[5];
        // Marks each include as contained in this binding, so a rebind requested by either include
        // is passed up here and run through executeBindingsOn at the end of executeBindings.
        setContainedBinding(this.bottomToolbar);
        setContainedBinding(this.deviceList);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only 0x1 is set, yet the visibility block tests 0x3, so a full invalidation still
            // refreshes the listener, the toolbar's model and both visibilities.
            mDirtyFlags = 0x1L;
        }
        bottomToolbar.invalidateAll();
        deviceList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bottomToolbar.hasPendingBindings()) {
            return true;
        }
        if (deviceList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this binding has no such variable.
        if (30 == variableId) {
            setViewmodel((com.dallatia.camviewplus.live.LiveViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.dallatia.camviewplus.live.LiveViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bottomToolbar.setLifecycleOwner(lifecycleOwner);
        deviceList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; an ObservableBoolean reports its change with fieldId
        // 0, which marks 0x2, while any other property id is ignored and causes no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock means a change that arrives during
            // binding sets fresh bits and gets its own pass.
            mDirtyFlags = 0;
        }
        final com.dallatia.camviewplus.live.LiveViewModel viewmodel = mViewmodel;
        if ((dirtyFlags & 0x1L) != 0) {
            bottomToolbar.setViewmodel(viewmodel);
            // A null model clears the listener rather than leaving one that calls the previous
            // model.
            mDeviceClose.setOnClickListener(viewmodel == null ? null : v -> viewmodel.onClickClose());
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.ObservableBoolean toolsPinned = viewmodel == null ? null : viewmodel.uiState.toolsPinned;
            // Re-registering slot 0 moves the listener from the previous model's field to the
            // current one, or drops it when the model or field is null.
            updateRegistration(0, toolsPinned);
            // No model counts as not pinned. Example: toolsPinned set true marks 0x2, 0x2 & 0x3 is
            // nonzero, so this block alone runs and shows both the device list and the close view.
            boolean pinned = toolsPinned != null && toolsPinned.get();
            binding.BitmapBindingAdapter.bindVisibility(deviceList.getRoot(), pinned);
            binding.BitmapBindingAdapter.bindVisibility(mDeviceClose, pinned);
        }
        // Runs the includes after the toolbar has received the model in this pass.
        executeBindingsOn(bottomToolbar);
        executeBindingsOn(deviceList);
    }
}
