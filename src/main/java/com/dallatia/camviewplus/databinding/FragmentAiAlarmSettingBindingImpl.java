/*
 * Drives the save button icon from the view model's saveEnable LiveData: true gives
 * ic_remote_setting_save, while false, null or no view model gives ic_remote_setting_save_disable.
 * setViewModel and changes to that LiveData each set one dirty bit and request a rebind.
 * executeBindings snapshots the bits, re-registers the observer on slot 0 and applies the chosen
 * drawable. invalidateAll in the constructor guarantees a first pass.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallatia.camviewplus.R;

public class FragmentAiAlarmSettingBindingImpl extends FragmentAiAlarmSettingBinding {

    /**
     * There are no included layouts, so null goes to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot map for views found by id; the root (slot 0) and saveButton (slot 1) are not
     * listed and are located by tag instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ai_alarm_setting_toolbar, 2);
        sViewsWithIds.put(R.id.ai_alarm_setting_iv_back, 3);
        sViewsWithIds.put(R.id.ai_alarm_setting_tv_title, 4);
        sViewsWithIds.put(R.id.ai_alarm_setting_iv_refresh, 5);
        sViewsWithIds.put(R.id.ai_alarm_setting_rv, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAiAlarmSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root, 1 is saveButton, and 2 to 6 are the views in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentAiAlarmSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, slot 0, which carries the saveEnable LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the lookup tags left on saveButton and the root once mapBindings has found them.
        this.saveButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Without this first invalidate the icon would stay empty until something changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with the full-invalidate bit, which is inside the 0x7 mask
                // that executeBindings tests.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bits stay set until executeBindings clears them, so any set bit means a pass is
            // still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only id 29, the id passed to notifyPropertyChanged in setViewModel. Any other id
        // is reported back as not set.
        if (29 == variableId) {
            setViewModel((com.dallatia.camviewplus.remotesetting.nat.sub.ai.alarm.AiAlarmSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dallatia.camviewplus.remotesetting.nat.sub.ai.alarm.AiAlarmSettingViewModel ViewModel) {
        // The view model is stored before the bit is set, so the pass reads the new value.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The only observed slot is 0, the saveEnable LiveData registered in
                // executeBindings.
                return onChangeViewModelSaveEnable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSaveEnable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSaveEnable, int fieldId) {
        // Reacts only when fieldId is 0, meaning the whole value changed. true triggers a rebind.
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
        // Snapshotting and clearing under the lock keeps a change arriving mid-pass from being
        // wiped; it sets new bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy keeps the pass on one view model even if setViewModel runs concurrently.
        com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelSaveEnableGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSaveEnable = null;
        android.graphics.drawable.Drawable viewModelSaveEnableDrawable = null;
        boolean viewModelSaveEnableGetValue1 = false;

        // Any of the three bits in 0x7 makes the icon be recomputed.
        if ((dirtyFlags & 0x7L) != 0) {



                    // read viewModel.saveEnable
                    viewModelSaveEnable = null;
                if (viewModel != null) {
                    // read viewModel.getSaveEnable()
                    viewModelSaveEnable = viewModel.getSaveEnable();
                }
                // Passing null here, when there is no view model, removes the previous observer
                // from slot 0.
                updateLiveDataRegistration(0, viewModelSaveEnable);


                // safeUnbox maps a null Boolean to false. For example, a view model whose
                // saveEnable is still empty shows ic_remote_setting_save_disable.
                if (viewModelSaveEnable != null) {
                    // read viewModel.saveEnable.getValue()
                    viewModelSaveEnableGetValue = viewModelSaveEnable.getValue();
                }

                // read viewModel.saveEnable.getValue().booleanValue()
                viewModelSaveEnableGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSaveEnableGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelSaveEnableGetValue1) {
                        dirtyFlags |= 0x10L;
                    }
                else {
                        dirtyFlags |= 0x8L;
                    }
            }


                // read viewModel.saveEnable.getValue().booleanValue() ? @drawable/ic_remote_setting_save : @drawable/ic_remote_setting_save_disable
                viewModelSaveEnableDrawable = ((viewModelSaveEnableGetValue1) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(saveButton.getContext(), R.drawable.ic_remote_setting_save)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(saveButton.getContext(), R.drawable.ic_remote_setting_save_disable)));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Guarded by the same 0x7 test, so the drawable set here was computed in this pass.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.saveButton, viewModelSaveEnableDrawable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.saveEnable
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.saveEnable.getValue().booleanValue() ? @drawable/ic_remote_setting_save : @drawable/ic_remote_setting_save_disable
        flag 4 (0x10L): viewModel.saveEnable.getValue().booleanValue() ? @drawable/ic_remote_setting_save : @drawable/ic_remote_setting_save_disable
    flag mapping end*/
}
