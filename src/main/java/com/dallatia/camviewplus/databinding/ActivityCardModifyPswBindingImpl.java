/*
 * Two-way binds the original, new and verify password fields to a DevicePasswordModifier and
 * routes confirm taps to its modifyDevicePassword method. From model to view, setViewModel sets
 * bit 0x2 and requests a rebind, and executeBindings then copies the three getters into the
 * fields. From view to model, text watchers installed on the first pass call an
 * InverseBindingListener on each edit, which pushes that field's current text into the matching
 * setter. Bit 0x4 from invalidateAll gates the watcher and click wiring. Bit 0x1 comes from the
 * included toolbar binding, whose own bindings run at the end of each pass.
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

public class ActivityCardModifyPswBindingImpl extends ActivityCardModifyPswBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: the root at 0, original, new and verify fields at 1 to 3, the confirm button
        // at 4 and the toolbar_layout include at 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {5},
            new int[] {R.layout.toolbar_layout});
        // No view is looked up by id alone; every one is reached through a binding slot or the
        // include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Click listener for the confirm button; _internalCallbackOnClick ignores its source id of 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener newPasswordViewandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires on each text change in newPasswordView; getTextString hands the model the field's
        // text as a String.
        @Override
        public void onChange() {
            // Inverse of viewModel.newPassword
            //         is viewModel.setNewPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(newPasswordView);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.dallatia.camviewplus.serverlist.carddevice.apmode.DevicePasswordModifier viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // With no modifier set, the typed text stays only in the view.
                viewModel.setNewPassword(callbackArg_0);
            }
        }
    };
    private androidx.databinding.InverseBindingListener originalPasswordViewandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern for originalPasswordView, feeding setOriginalPassword.
        @Override
        public void onChange() {
            // Inverse of viewModel.originalPassword
            //         is viewModel.setOriginalPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(originalPasswordView);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.dallatia.camviewplus.serverlist.carddevice.apmode.DevicePasswordModifier viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setOriginalPassword(callbackArg_0);
            }
        }
    };
    private androidx.databinding.InverseBindingListener verifyPasswordViewandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern for verifyPasswordView, feeding setVerifyPassword.
        @Override
        public void onChange() {
            // Inverse of viewModel.verifyPassword
            //         is viewModel.setVerifyPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(verifyPasswordView);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.dallatia.camviewplus.serverlist.carddevice.apmode.DevicePasswordModifier viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setVerifyPassword(callbackArg_0);
            }
        }
    };

    public ActivityCardModifyPswBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCardModifyPswBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 covers the toolbar binding at local id 0; the casts follow
        // the parameter order of the base constructor, not the slot order.
        super(bindingComponent, root, 1
            , (com.dallatia.camviewplus.customwidget.PasswordView) bindings[2]
            , (com.dallatia.camviewplus.customwidget.PasswordView) bindings[1]
            , (com.dallatia.camviewplus.customwidget.PasswordView) bindings[3]
            , (com.dallatia.camviewplus.databinding.ToolbarLayoutBinding) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.newPasswordView.setTag(null);
        this.originalPasswordView.setTag(null);
        this.verifyPasswordView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes the toolbar a child binding, so invalidation, pending checks and the lifecycle
        // owner reach it through this binding.
        setContainedBinding(this.toolbar);
        this.confirmButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        // Called after the inverse listeners and mCallback11 exist, because the first pass
        // installs them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, but executeBindings tests 0x6 for the text and 0x4 for the
                // watchers, so both parts run.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the toolbar also counts, because executeBindings forwards to it.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 29 is the id this class treats as the viewModel variable; any other id returns false.
        if (29 == variableId) {
            setViewModel((com.dallatia.camviewplus.serverlist.carddevice.apmode.DevicePasswordModifier) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dallatia.camviewplus.serverlist.carddevice.apmode.DevicePasswordModifier ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A new modifier re-reads all three passwords through bit 0x2, and
            // notifyPropertyChanged(29) informs property observers.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout(((com.dallatia.camviewplus.databinding.ToolbarLayoutBinding) object), fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks 0x1; executeBindings tests no expression against 0x1, so the bit only
     * keeps hasPendingBindings true until the next pass clears it.
     */
    private boolean onChangeToolbarLayout(com.dallatia.camviewplus.databinding.ToolbarLayoutBinding Toolbar, int fieldId) {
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
        // Takes and clears the mask under the lock, so a change that arrives mid-pass sets bits
        // for another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dallatia.camviewplus.serverlist.carddevice.apmode.DevicePasswordModifier viewModel = mViewModel;
        java.lang.String viewModelNewPassword = null;
        java.lang.String viewModelOriginalPassword = null;
        java.lang.String viewModelVerifyPassword = null;

        // Mask 0x6 matches a new modifier (0x2) or full invalidation (0x4); with a null modifier
        // the three strings stay null, and the fields get null text.
        if ((dirtyFlags & 0x6L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.newPassword
                        viewModelNewPassword = viewModel.getNewPassword();
                        // read viewModel.originalPassword
                        viewModelOriginalPassword = viewModel.getOriginalPassword();
                        // read viewModel.verifyPassword
                        viewModelVerifyPassword = viewModel.getVerifyPassword();
                    }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // TextViewBindingAdapter.setText leaves a field alone when its text already matches,
            // so a value that has just come from the inverse listener is not written back.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newPasswordView, viewModelNewPassword);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.originalPasswordView, viewModelOriginalPassword);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verifyPasswordView, viewModelVerifyPassword);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The three null arguments attach no extra callbacks, so on each edit only the
            // InverseBindingListener runs and pushes the text to the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newPasswordView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, newPasswordViewandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.originalPasswordView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, originalPasswordViewandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.verifyPasswordView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, verifyPasswordViewandroidTextAttrChanged);
            // mCallback11 is final, so attaching it on full invalidation is enough.
            this.confirmButton.setOnClickListener(mCallback11);
        }
        // Runs the toolbar's pending bindings in the same pass, after this layout's own views have
        // been updated.
        executeBindingsOn(toolbar);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.dallatia.camviewplus.serverlist.carddevice.apmode.DevicePasswordModifier viewModel = mViewModel;



        // A tap with no modifier set is ignored; sourceId is not checked because the confirm
        // button is the only click source.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.modifyDevicePassword();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
