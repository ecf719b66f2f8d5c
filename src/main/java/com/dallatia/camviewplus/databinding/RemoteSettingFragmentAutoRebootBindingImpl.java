/*
 * Binds the auto reboot fragment layout and keeps the save icon in step with the view model's
 * saveEnable LiveData. A new view model (setViewModel), a saveEnable change (onFieldChange) or
 * invalidateAll each sets its own dirty bit and leads to a rebind. executeBindings then takes and
 * clears the bits, registers an observer on the current saveEnable, and sets the enabled or
 * disabled save drawable. The bits are read and written under this object's monitor, so a change
 * arriving during a pass is kept for the next one.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.dallatia.camviewplus.R;

public class RemoteSettingFragmentAutoRebootBindingImpl extends RemoteSettingFragmentAutoRebootBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.auto_reboot_toolbar, 2);
        sViewsWithIds.put(R.id.auto_reboot_iv_back, 3);
        sViewsWithIds.put(R.id.auto_reboot_iv_refresh, 4);
        sViewsWithIds.put(R.id.auto_reboot_rv, 5);
        sViewsWithIds.put(R.id.auto_reboot_tips, 6);
        sViewsWithIds.put(R.id.auto_reboot, 7);
    }
    /**
     * Bit 0x1 means saveEnable changed, 0x2 means the view model was replaced, and 0x4 means full
     * invalidation. The starting value of all bits is replaced by 0x4 in the constructor.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RemoteSettingFragmentAutoRebootBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root, the save icon and the six listed ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RemoteSettingFragmentAutoRebootBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, index 0, reserved for the observed saveEnable LiveData.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        // Clears the tag that mapBindings used to find the save icon.
        this.saveIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This bit falls inside the 0x7 mask in executeBindings, so the first pass reads
                // the view model and sets an icon even if setViewModel is never called.
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 29 is handled; other ids return false without touching the binding.
        if (29 == variableId) {
            setViewModel((com.dallatia.camviewplus.remotesetting.nat.sub.system.maintenance.autoreboot.RemoteSettingAutoRebootViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dallatia.camviewplus.remotesetting.nat.sub.system.maintenance.autoreboot.RemoteSettingAutoRebootViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // Marks the view model bit, notifies property listeners with the same id 29 that
        // setVariable accepts, and schedules executeBindings. The observer moves to the new view
        // model's saveEnable only during that pass.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the saveEnable LiveData, is registered; any other index returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSaveEnable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSaveEnable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSaveEnable, int fieldId) {
        // Returning true makes the base class request a rebind; any other field id returns false
        // and leaves the flags alone.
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
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a change that arrives mid-pass sets a
        // fresh bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallatia.camviewplus.remotesetting.nat.sub.system.maintenance.autoreboot.RemoteSettingAutoRebootViewModel viewModel = mViewModel;
        LiveData<java.lang.Boolean> viewModelSaveEnable = null;
        java.lang.Boolean viewModelSaveEnableGetValue = null;
        android.graphics.drawable.Drawable viewModelSaveEnableSaveIconDrawable = null;

        // All three bits lead to the same work, because the single bound value depends on both the
        // view model and its saveEnable.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.saveEnable
                    viewModelSaveEnable = viewModel.getSaveEnable();
                }
                // Points slot 0 at the current LiveData and drops the observer on any previous
                // one. With a null view model this passes null, so nothing is observed.
                updateLiveDataRegistration(0, viewModelSaveEnable);

                // A null LiveData or a null value unboxes to false and selects the disabled
                // drawable. For example, a view model whose saveEnable holds true selects
                // ic_remote_setting_save.
                if (viewModelSaveEnable != null) {
                    // read ViewModel.saveEnable.getValue()
                    viewModelSaveEnableGetValue = viewModelSaveEnable.getValue();
                }

                    // read safeUnbox(ViewModel.saveEnable.getValue())
                    boolean viewModelSaveEnableBooleanValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSaveEnableGetValue);

                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelSaveEnableBooleanValue) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                    // read androidx.appcompat.content.res.AppCompatResources.getDrawable(saveIcon.getContext(), viewModelSaveEnableBooleanValue ? R.drawable.ic_remote_setting_save : R.drawable.ic_remote_setting_save_disable)
                    viewModelSaveEnableSaveIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(saveIcon.getContext(), viewModelSaveEnableBooleanValue ? R.drawable.ic_remote_setting_save : R.drawable.ic_remote_setting_save_disable);
            }
        if ((dirtyFlags & 0x7L) != 0) {
            // Applies the chosen drawable to the save icon whenever any of the three dirty bits
            // was set.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.saveIcon, viewModelSaveEnableSaveIconDrawable);
        }
    }
}
