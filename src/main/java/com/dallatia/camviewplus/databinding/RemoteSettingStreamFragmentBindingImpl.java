/*
 * Implements the stream settings binding. The save button's enabled state and icon follow the
 * model's saveEnabled LiveData, and clicks on the refresh and save buttons go to the model's
 * refresh and saveData. An observed change, a new model or a full invalidation sets bits in
 * mDirtyFlags and requests a rebind. executeBindings then clears the bits, re-reads saveEnabled
 * when needed and updates the save button. Both click listeners share one dispatcher,
 * _internalCallbackOnClick, which switches on a source id and reads mViewModel at click time.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.dallatia.camviewplus.generated.callback.OnClickListener;
import com.dallatia.camviewplus.remotesetting.nat.sub.record.encode.RemoteSettingStreamModel;

import dialog.PageViewModel;

public class RemoteSettingStreamFragmentBindingImpl extends RemoteSettingStreamFragmentBinding implements OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Listener for the save button; it sends source id 2 to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Listener for the refresh button; it sends source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Bit 0x1 is a saveEnabled value change, 0x4 a replaced model and 0x8 a full invalidation. It
     * starts with all bits set until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Views with an id but no expressions are found by id at slots 3 to 6. Slots 0 to 2 (root,
        // refresh, save) are found by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dallatia.camviewplus.R.id.stream_toolbar, 3);
        sViewsWithIds.put(com.dallatia.camviewplus.R.id.stream_iv_back, 4);
        sViewsWithIds.put(com.dallatia.camviewplus.R.id.stream_type, 5);
        sViewsWithIds.put(com.dallatia.camviewplus.R.id.recycler_view, 6);
    }

    public RemoteSettingStreamFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RemoteSettingStreamFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used for saveEnabled.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refreshButton.setTag(null);
        this.saveButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 matches both the listener mask and 0xd, so a full bind attaches the
                // listeners and refreshes the save button.
                mDirtyFlags = 0x8L;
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
        // Accepts title and viewModel; any other id returns false.
        if (com.dallatia.camviewplus.BR.title == variableId) {
            setTitle((PageViewModel) variable);
        }
        else if (com.dallatia.camviewplus.BR.viewModel == variableId) {
            setViewModel((RemoteSettingStreamModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable PageViewModel Title) {
        // Only stores the title. No dirty bit or notification is set, so this alone triggers no
        // rebind.
        this.mTitle = Title;
    }
    @Override
    public void setViewModel(@Nullable RemoteSettingStreamModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in mask 0xd, so a new model re-reads saveEnabled. The click listeners stay
            // as they are, because they look up mViewModel on each click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.dallatia.camviewplus.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSaveEnable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSaveEnable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsSaveEnable, int fieldId) {
        // Only a whole-value change sets 0x1 and returns true, which makes the base class schedule
        // a rebind.
        if (fieldId == com.dallatia.camviewplus.BR._all) {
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
        // Snapshot and clear under the lock, so changes during the pass set bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsSaveEnable = null;
        int drawableSaveButtonEnabledIcRemoteSettingSaveElseIcRemoteSettingSaveDisable = 0;
        com.dallatia.camviewplus.remotesetting.nat.sub.record.encode.RemoteSettingStreamModel viewModel = mViewModel;
        boolean viewModelIsSaveEnableGetValueViewSaveButtonEnabled = false;
        android.graphics.drawable.Drawable viewModelIsSaveEnableGetValueViewSaveButtonGetContextDrawableViewModelIsSaveEnableGetValueViewSaveButtonEnabledIcRemoteSettingSaveElseIcRemoteSettingSaveDisable = null;
        java.lang.Boolean viewModelIsSaveEnableGet = null;

        // 0xd covers a saveEnabled change, a new model and a full invalidation.
        if ((dirtyFlags & 0xdL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.saveEnabled
                        viewModelIsSaveEnable = viewModel.saveEnabled;
                    }
                    // Slot 0 now observes the current model's saveEnabled, or nothing when the
                    // model is null.
                    updateLiveDataRegistration(0, viewModelIsSaveEnable);


                    // A null model, LiveData or value unboxes to false, leaving the button
                    // disabled with ic_remote_setting_save_disable. Only a stored true gives
                    // ic_remote_setting_save and an enabled button.
                    if (viewModelIsSaveEnable != null) {
                        // read viewModel.saveEnabled.getValue()
                        viewModelIsSaveEnableGet = viewModelIsSaveEnable.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.saveEnabled.getValue())
                    viewModelIsSaveEnableGetValueViewSaveButtonEnabled = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSaveEnableGet);
                // Notes the chosen branch in the local copy: 0x20 for enabled, 0x10 for disabled.
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelIsSaveEnableGetValueViewSaveButtonEnabled) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // read safeUnbox(viewModel.saveEnabled.getValue()) ? R.drawable.ic_remote_setting_save : R.drawable.ic_remote_setting_save_disable
                drawableSaveButtonEnabledIcRemoteSettingSaveElseIcRemoteSettingSaveDisable = ((viewModelIsSaveEnableGetValueViewSaveButtonEnabled) ? (com.dallatia.camviewplus.R.drawable.ic_remote_setting_save) : (com.dallatia.camviewplus.R.drawable.ic_remote_setting_save_disable));
                // resolve the chosen drawable with the save button's context
                viewModelIsSaveEnableGetValueViewSaveButtonGetContextDrawableViewModelIsSaveEnableGetValueViewSaveButtonEnabledIcRemoteSettingSaveElseIcRemoteSettingSaveDisable = AppCompatResources.getDrawable(this.saveButton.getContext(), drawableSaveButtonEnabledIcRemoteSettingSaveElseIcRemoteSettingSaveDisable);
        }
        // Listeners are attached only on a full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {

            this.refreshButton.setOnClickListener(mCallback1);
            this.saveButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.saveButton.setEnabled(viewModelIsSaveEnableGetValueViewSaveButtonEnabled);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.saveButton, viewModelIsSaveEnableGetValueViewSaveButtonGetContextDrawableViewModelIsSaveEnableGetValueViewSaveButtonEnabledIcRemoteSettingSaveElseIcRemoteSettingSaveDisable);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // Read at click time, so the click goes to whichever model is bound now.
        com.dallatia.camviewplus.remotesetting.nat.sub.record.encode.RemoteSettingStreamModel viewModel = mViewModel;



        switch(sourceId) {
            // Source id 1 is the refresh button's listener.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no model bound, the click is ignored.
                if (viewModelJavaLangObjectNull) {



                    viewModel.refresh();
                }
                break;
            }
            // Source id 2 is the save button's listener, with the same null check.
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.saveData();
                }
                break;
            }
        }
    }
}
