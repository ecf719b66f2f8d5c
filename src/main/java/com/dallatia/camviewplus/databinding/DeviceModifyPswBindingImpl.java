/*
 * Concrete binding for the password-change screen: it maps the inflated view tree into the
 * base-class fields, mirrors DeviceModifyPswViewModel state onto views, and routes text edits and
 * clicks back to the model. Each observable the model exposes gets a local slot and a matching
 * dirty bit. setViewModel sets bit 0x100 and invalidateAll sets 0x200, and each of those selects
 * every branch. Changes arrive through onFieldChange, which only records a bit. executeBindings
 * later takes the mask under the lock, recomputes visibilities and texts for the set bits, and
 * applies them. Edits flow back through four InverseBindingListeners, and three click targets
 * share one callback that is dispatched by source id.
 */
package com.dallatia.camviewplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dallatia.camviewplus.BR;
import com.dallatia.camviewplus.deviceedit.DeviceModifyPswViewModel;

/**
 * Implementing the click callback interface lets this one object serve all three OnClickListener
 * instances, which are told apart by the id each was created with.
 */
public class DeviceModifyPswBindingImpl extends DeviceModifyPswBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Records that the root view (index 0) includes toolbar_layout. Its binding takes slot 14
        // of the 23 slots that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {14},
            new int[] {com.dallatia.camviewplus.R.layout.toolbar_layout});
        // These views have an id but no binding expression. They still get slots 15 to 22 so the
        // constructor can cast them into base-class fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dallatia.camviewplus.R.id.constraint, 15);
        sViewsWithIds.put(com.dallatia.camviewplus.R.id.tv_new_password_text, 16);
        sViewsWithIds.put(com.dallatia.camviewplus.R.id.tv_verify_text, 17);
        sViewsWithIds.put(com.dallatia.camviewplus.R.id.cb_same_as_record_psw, 18);
        sViewsWithIds.put(com.dallatia.camviewplus.R.id.tv_same_as_record_psw, 19);
        sViewsWithIds.put(com.dallatia.camviewplus.R.id.tv_max_login_num, 20);
        sViewsWithIds.put(com.dallatia.camviewplus.R.id.sp_max_login_num, 21);
        sViewsWithIds.put(com.dallatia.camviewplus.R.id.tv_same_as_ipc_psw, 22);
    }
    /**
     * The root LinearLayout is kept here because the base class has no field for it. Only its tag
     * is touched.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The three click callbacks are created once in the constructor with source ids 1, 2 and 3.
     * They are attached to the two rule links and the modify button on the first full bind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    // Inverse bindings: push edited text back into the view model
    private InverseBindingListener activationPwdViewandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on every text change of the view. The model is read once into a local so the
            // null check and the setter see the same reference. Edits made while no model is set
            // are dropped.
            String text = TextViewBindingAdapter.getTextString(activationPwdView);
            DeviceModifyPswViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setActivationPassword(text);
            }
        }
    };
    private InverseBindingListener newPwdViewandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same pattern, writing the new-password field's text into newPassword.
            String text = TextViewBindingAdapter.getTextString(newPwdView);
            DeviceModifyPswViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setNewPassword(text);
            }
        }
    };
    private InverseBindingListener originalPwdViewandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same pattern for originalPassword.
            String text = TextViewBindingAdapter.getTextString(originalPwdView);
            DeviceModifyPswViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setOriginalPassword(text);
            }
        }
    };
    private InverseBindingListener verifyPwdViewandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same pattern for verifyPassword.
            String text = TextViewBindingAdapter.getTextString(verifyPwdView);
            DeviceModifyPswViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.setVerifyPassword(text);
            }
        }
    };

    /**
     * mapBindings walks the tree once and returns 23 slots: bound views found by their tags,
     * id-only views found via sViewsWithIds, and the included toolbar binding at slot 14.
     */
    public DeviceModifyPswBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private DeviceModifyPswBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots, matching the cases in onFieldChange. Each array
        // index below must line up with the layout's slot numbering, or a cast throws
        // ClassCastException or a field gets the wrong view.
        super(bindingComponent, root, 8
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.CheckBox) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (com.dallatia.camviewplus.customwidget.PasswordView) bindings[8]
            , (com.dallatia.camviewplus.customwidget.PasswordView) bindings[5]
            , (com.dallatia.camviewplus.customwidget.PasswordView) bindings[3]
            , (com.dallatia.camviewplus.customwidget.PasswordView) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (com.dallatia.camviewplus.customwidget.schedulesview.RSSpinner) bindings[21]
            , (com.dallatia.camviewplus.databinding.ToolbarLayoutBinding) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            );
        // Clears the locator tags that mapBindings relied on. The id-only views were found by id,
        // so they are not cleared here.
        this.cbSyncActivationPwd.setTag(null);
        this.activationPwdView.setTag(null);
        this.newPwdView.setTag(null);
        this.originalPwdView.setTag(null);
        this.verifyPwdView.setTag(null);
        this.layoutOriginalPwd.setTag(null);
        this.layoutSynDeviceIpcPwd.setTag(null);
        this.layoutSynActivationPwd.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar binding as a child so it is tracked together with this binding.
        setContainedBinding(this.toolbarLayout);
        this.tvActivationPwdText.setTag(null);
        this.tvOriginalPwdText.setTag(null);
        this.tvRuleLink.setTag(null);
        this.tvRuleLink2.setTag(null);
        this.btnModifyPwd.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it from that
        // view later.
        setRootTag(root);
        mCallback6 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        mCallback7 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 2);
        mCallback8 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 3);
        // Forces the first pass to bind every expression and to attach the text watchers and click
        // listeners. Only the 0x200 bit does the attaching.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x200 alone is part of every mask tested in
                // executeBindings and so selects every branch.
                mDirtyFlags = 0x200L;
        }
        // The included toolbar keeps its own dirty state, so it is invalidated separately.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if any local bit is set or if the toolbar binding still has pending
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 29 is the variable id for viewModel, the same id passed to notifyPropertyChanged below.
        // Any other id is refused by returning false.
        if (29 == variableId) {
            setViewModel((com.dallatia.camviewplus.deviceedit.DeviceModifyPswViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dallatia.camviewplus.deviceedit.DeviceModifyPswViewModel viewModel) {
        // The field is written before the bit is set under the lock, so a pass that picks up 0x100
        // also reads the new model. Bit 0x100 is in every property mask, so every view is
        // recomputed from the new model.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(29);
        // Schedules executeBindings instead of running it now, so several setter calls in a row
        // collapse into one pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar binding uses the same lifecycle owner.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration. Each handler only sets its
        // slot's dirty bit and reports whether a rebind is needed; for example, slot 2 sets 0x4.
        // Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsShowMaxLoginNum((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelSynDeviceIPCPwdCheckBox((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIsFirstLogin((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelIsShowSynActivationPwdCheckBox((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelIsApiDevice((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelIsShowSynDeviceIPCPwdCheckBox((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeToolbarLayout((com.dallatia.camviewplus.databinding.ToolbarLayoutBinding) object, fieldId);
            case 7 :
                return onChangeViewModelIsShowActivationPwd((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsShowMaxLoginNum(androidx.databinding.ObservableBoolean ViewModelIsShowMaxLoginNum, int fieldId) {
        // Only whole-object notifications count. ObservableBoolean.set reports through
        // notifyChange, which uses BR._all, so a value change marks bit 0x1 and returns true to
        // request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSynDeviceIPCPwdCheckBox(androidx.databinding.ObservableBoolean ViewModelSynDeviceIPCPwdCheckBox, int fieldId) {
        // Same rule for slot 1, marking bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsFirstLogin(androidx.databinding.ObservableBoolean ViewModelIsFirstLogin, int fieldId) {
        // Same rule for slot 2, marking bit 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowSynActivationPwdCheckBox(androidx.databinding.ObservableBoolean ViewModelIsShowSynActivationPwdCheckBox, int fieldId) {
        // Same rule for slot 3, marking bit 0x8.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsApiDevice(androidx.databinding.ObservableBoolean ViewModelIsApiDevice, int fieldId) {
        // Same rule for slot 4, marking bit 0x10.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowSynDeviceIPCPwdCheckBox(androidx.databinding.ObservableBoolean ViewModelIsShowSynDeviceIPCPwdCheckBox, int fieldId) {
        // Same rule for slot 5, marking bit 0x20.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarLayout(com.dallatia.camviewplus.databinding.ToolbarLayoutBinding ToolbarLayout, int fieldId) {
        // Same rule for the toolbar's slot 6, marking bit 0x40.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowActivationPwd(androidx.databinding.ObservableBoolean ViewModelIsShowActivationPwd, int fieldId) {
        // Same rule for slot 7, marking bit 0x80.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask under the lock. A change that arrives mid-pass sets a fresh
        // bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every branch below works on the same model. A null model leaves each value
        // at false or null, which maps to GONE visibilities and empty texts.
        DeviceModifyPswViewModel viewModel = mViewModel;
        // Each local is applied below only under the same mask that computed it. So the starting
        // value 0, which equals View.VISIBLE, never reaches a view unless a branch actually
        // computed it.
        int viewModelIsShowMaxLoginNumViewVISIBLEViewGONE = 0;
        boolean viewModelSynDeviceIPCPwdCheckBoxBoolean = false;
        ObservableBoolean viewModelIsFirstLogin = null;
        boolean viewModelIsFirstLoginBoolean = false;
        int viewModelIsFirstLoginViewVISIBLEViewGONE = 0;
        int viewModelIsFirstLoginViewGONEViewVISIBLE = 0;
        int viewModelIsShowSynActivationPwdCheckBoxViewVISIBLEViewGONE = 0;
        boolean viewModelIsApiDeviceBoolean = false;
        int viewModelIsShowSynDeviceIPCPwdCheckBoxViewVISIBLEViewGONE = 0;
        int viewModelActivationPasswordCheckedViewVISIBLEViewGONE = 0;
        java.lang.String viewModelVerifyPassword = null;
        java.lang.String viewModelNewPassword = null;
        java.lang.String viewModelOriginalPassword = null;
        java.lang.String viewModelActivationPassword = null;
        boolean viewModelIsApiDeviceAndNotFirstLogin = false;
        int viewModelIsApiDeviceAndNotFirstLoginViewVISIBLEViewGONE = 0;

        // 0x3bf is every bit except the toolbar's 0x40, so a toolbar-only change skips all model
        // reads.
        if ((dirtyFlags & 0x3bfL) != 0) {

            // 0x301 means isShowMaxLoginNum changed (0x1), the model was replaced (0x100), or a
            // full rebind was requested (0x200).
            if ((dirtyFlags & 0x301L) != 0) {
                    ObservableBoolean viewModelIsShowMaxLoginNum = null;
                    boolean viewModelIsShowMaxLoginNumBoolean = false;

                    if (viewModel != null) {
                        // read viewModel.isShowMaxLoginNum
                        viewModelIsShowMaxLoginNum = viewModel.isShowMaxLoginNum;
                    }
                    // Moves slot 0's listener to the current observable and drops any listener on
                    // a previous one. A null observable simply leaves the slot unregistered.
                    updateRegistration(0, viewModelIsShowMaxLoginNum);

                    if (viewModelIsShowMaxLoginNum != null) {
                        // read viewModel.isShowMaxLoginNum.get()
                        viewModelIsShowMaxLoginNumBoolean = viewModelIsShowMaxLoginNum.get();
                    }
                    // Bits above 0x200 only record which branch was taken during this pass. They
                    // live in the local copy and are never written back to mDirtyFlags.
                    if((dirtyFlags & 0x301L) != 0) {
                        if(viewModelIsShowMaxLoginNumBoolean) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }

                    viewModelIsShowMaxLoginNumViewVISIBLEViewGONE = ((viewModelIsShowMaxLoginNumBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x302L) != 0) {
                    ObservableBoolean viewModelSynDeviceIPCPwdCheckBox = null;

                    if (viewModel != null) {
                        // read viewModel.synDeviceIPCPwdCheckBox
                        viewModelSynDeviceIPCPwdCheckBox = viewModel.synDeviceIPCPwdCheckBox;
                    }
                    updateRegistration(1, viewModelSynDeviceIPCPwdCheckBox);

                    if (viewModelSynDeviceIPCPwdCheckBox != null) {
                        // read viewModel.synDeviceIPCPwdCheckBox.get()
                        viewModelSynDeviceIPCPwdCheckBoxBoolean = viewModelSynDeviceIPCPwdCheckBox.get();
                    }
            }
            // isFirstLogin is held in method-scope locals because the tvRuleLink computation
            // further down reuses them.
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isFirstLogin
                        viewModelIsFirstLogin = viewModel.isFirstLogin;
                    }
                    updateRegistration(2, viewModelIsFirstLogin);

                    if (viewModelIsFirstLogin != null) {
                        // read viewModel.isFirstLogin.get()
                        viewModelIsFirstLoginBoolean = viewModelIsFirstLogin.get();
                    }
                    if((dirtyFlags & 0x304L) != 0) {
                        if(viewModelIsFirstLoginBoolean) {
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x400000L;
                        }
                    }

                    // read viewModel.isFirstLogin.get()? android.view.View.VISIBLE : android.view.View.GONE
                    viewModelIsFirstLoginViewVISIBLEViewGONE = ((viewModelIsFirstLoginBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.isFirstLogin.get()? android.view.View.GONE : android.view.View.VISIBLE
                    viewModelIsFirstLoginViewGONEViewVISIBLE = ((viewModelIsFirstLoginBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x308L) != 0) {
                    ObservableBoolean viewModelIsShowSynActivationPwdCheckBox = null;
                    boolean viewModelIsShowSynActivationPwdCheckBoxBoolean = false;

                    if (viewModel != null) {
                        // read viewModel.isShowSynActivationPwdCheckBox
                        viewModelIsShowSynActivationPwdCheckBox = viewModel.isShowSynActivationPwdCheckBox;
                    }
                    updateRegistration(3, viewModelIsShowSynActivationPwdCheckBox);

                    if (viewModelIsShowSynActivationPwdCheckBox != null) {
                        // read viewModel.isShowSynActivationPwdCheckBox.get()
                        viewModelIsShowSynActivationPwdCheckBoxBoolean = viewModelIsShowSynActivationPwdCheckBox.get();
                    }
                    if((dirtyFlags & 0x308L) != 0) {
                        if(viewModelIsShowSynActivationPwdCheckBoxBoolean) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }

                    // read viewModel.isShowSynActivationPwdCheckBox.get()? android.view.View.VISIBLE : android.view.View.GONE
                    viewModelIsShowSynActivationPwdCheckBoxViewVISIBLEViewGONE = ((viewModelIsShowSynActivationPwdCheckBoxBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x314 covers isApiDevice (0x10) and isFirstLogin (0x4), because tvRuleLink depends
            // on both. For example, a lone isFirstLogin change still re-reads isApiDevice here.
            if ((dirtyFlags & 0x314L) != 0) {
                    ObservableBoolean viewModelIsApiDevice = null;

                    if (viewModel != null) {
                        // read viewModel.isApiDevice
                        viewModelIsApiDevice = viewModel.isApiDevice;
                    }
                    updateRegistration(4, viewModelIsApiDevice);

                    if (viewModelIsApiDevice != null) {
                        // read viewModel.isApiDevice.get()
                        viewModelIsApiDeviceBoolean = viewModelIsApiDevice.get();
                    }
                    if((dirtyFlags & 0x314L) != 0) {
                        // A true value sets 0x200000, which is what enables the isFirstLogin read
                        // after this block.
                        if(viewModelIsApiDeviceBoolean) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                    ObservableBoolean viewModelIsShowSynDeviceIPCPwdCheckBox = null;
                    boolean viewModelIsShowSynDeviceIPCPwdCheckBoxBoolean = false;

                    if (viewModel != null) {
                        // read viewModel.isShowSynDeviceIPCPwdCheckBox
                        viewModelIsShowSynDeviceIPCPwdCheckBox = viewModel.isShowSynDeviceIPCPwdCheckBox;
                    }
                    updateRegistration(5, viewModelIsShowSynDeviceIPCPwdCheckBox);

                    if (viewModelIsShowSynDeviceIPCPwdCheckBox != null) {
                        // read viewModel.isShowSynDeviceIPCPwdCheckBox.get()
                        viewModelIsShowSynDeviceIPCPwdCheckBoxBoolean = viewModelIsShowSynDeviceIPCPwdCheckBox.get();
                    }

                    if((dirtyFlags & 0x320L) != 0) {
                        if(viewModelIsShowSynDeviceIPCPwdCheckBoxBoolean) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }

                    // read viewModel.isShowSynDeviceIPCPwdCheckBox.get()? android.view.View.VISIBLE : android.view.View.GONE
                    viewModelIsShowSynDeviceIPCPwdCheckBoxViewVISIBLEViewGONE = ((viewModelIsShowSynDeviceIPCPwdCheckBoxBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Slot 7 holds activationPasswordChecked, which drives both the activation field and
            // its label.
            if ((dirtyFlags & 0x380L) != 0) {
                    ObservableBoolean viewModelActivationPasswordChecked = null;
                    boolean viewModelActivationPasswordCheckedBoolean = false;

                    if (viewModel != null) {
                        // read viewModel.activationPasswordChecked
                        viewModelActivationPasswordChecked = viewModel.activationPasswordChecked;
                    }
                    updateRegistration(7, viewModelActivationPasswordChecked);

                    if (viewModelActivationPasswordChecked != null) {
                        // read viewModel.activationPasswordChecked.get()
                        viewModelActivationPasswordCheckedBoolean = viewModelActivationPasswordChecked.get();
                    }
                    if((dirtyFlags & 0x380L) != 0) {
                        if(viewModelActivationPasswordCheckedBoolean) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }

                    // read viewModel.activationPasswordChecked.get()? android.view.View.VISIBLE : android.view.View.GONE
                    viewModelActivationPasswordCheckedViewVISIBLEViewGONE = ((viewModelActivationPasswordCheckedBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The four password strings come from plain getters with no registered slot. They are
            // re-read only when the model is replaced or on a full rebind (0x300), not when a
            // single observable changes.
            if ((dirtyFlags & 0x300L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.verifyPassword
                        viewModelVerifyPassword = viewModel.getVerifyPassword();
                        // read viewModel.newPassword
                        viewModelNewPassword = viewModel.getNewPassword();
                        // read viewModel.originalPassword
                        viewModelOriginalPassword = viewModel.getOriginalPassword();
                        // read viewModel.activationPassword
                        viewModelActivationPassword = viewModel.getActivationPassword();
                    }
            }
        }
        // isFirstLogin is only needed here when isApiDevice is true
        if ((dirtyFlags & 0x200000L) != 0) {

                // Reads isFirstLogin again because the 0x304 branch may have been skipped. For
                // example, if only isApiDevice changed (0x10), execution arrives here with the
                // local still at its default of false.
                if (viewModel != null) {
                    // read viewModel.isFirstLogin
                    viewModelIsFirstLogin = viewModel.isFirstLogin;
                }
                updateRegistration(2, viewModelIsFirstLogin);

                if (viewModelIsFirstLogin != null) {
                    // read viewModel.isFirstLogin.get()
                    viewModelIsFirstLoginBoolean = viewModelIsFirstLogin.get();
                }
                if((dirtyFlags & 0x304L) != 0) {
                    if(viewModelIsFirstLoginBoolean) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x400000L;
                    }
                }

                // Holds !isFirstLogin. The next block combines it with isApiDevice.
                viewModelIsApiDeviceAndNotFirstLogin = !viewModelIsFirstLoginBoolean;
        }

        if ((dirtyFlags & 0x314L) != 0) {

                // read viewModel.isApiDevice.get() ? !viewModel.isFirstLogin.get() : false
                viewModelIsApiDeviceAndNotFirstLogin = ((viewModelIsApiDeviceBoolean) ? (viewModelIsApiDeviceAndNotFirstLogin) : (false));
                if((dirtyFlags & 0x314L) != 0) {
                    if(viewModelIsApiDeviceAndNotFirstLogin) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }

                viewModelIsApiDeviceAndNotFirstLoginViewVISIBLEViewGONE = ((viewModelIsApiDeviceAndNotFirstLogin) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x302L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.cbSyncActivationPwd, viewModelSynDeviceIPCPwdCheckBoxBoolean);
        }
        // On the first pass the texts are set before the watchers are attached further down, so
        // the initial values are not pushed back into the model.
        if ((dirtyFlags & 0x300L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activationPwdView, viewModelActivationPassword);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newPwdView, viewModelNewPassword);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.originalPwdView, viewModelOriginalPassword);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verifyPwdView, viewModelVerifyPassword);
        }
        // The activation field and its label are shown or hidden together.
        if ((dirtyFlags & 0x380L) != 0) {
            this.activationPwdView.setVisibility(viewModelActivationPasswordCheckedViewVISIBLEViewGONE);
            this.tvActivationPwdText.setVisibility(viewModelActivationPasswordCheckedViewVISIBLEViewGONE);
        }
        // Listeners are attached only on a full rebind (0x200). Replacing the model needs no
        // reattachment because every listener and callback reads mViewModel at the moment it
        // fires.
        if ((dirtyFlags & 0x200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.activationPwdView, null, null, null, activationPwdViewandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newPwdView, null, null, null, newPwdViewandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.originalPwdView, null, null, null, originalPwdViewandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.verifyPwdView, null, null, null, verifyPwdViewandroidTextAttrChanged);
            this.tvRuleLink.setOnClickListener(mCallback6);
            this.tvRuleLink2.setOnClickListener(mCallback7);
            this.btnModifyPwd.setOnClickListener(mCallback8);
        }
        // isFirstLogin true hides the original-password field and its label and shows tvRuleLink2.
        // False does the reverse.
        if ((dirtyFlags & 0x304L) != 0) {
            this.originalPwdView.setVisibility(viewModelIsFirstLoginViewGONEViewVISIBLE);
            this.tvOriginalPwdText.setVisibility(viewModelIsFirstLoginViewGONEViewVISIBLE);
            this.tvRuleLink2.setVisibility(viewModelIsFirstLoginViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            this.layoutOriginalPwd.setVisibility(viewModelIsShowMaxLoginNumViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            this.layoutSynDeviceIpcPwd.setVisibility(viewModelIsShowSynDeviceIPCPwdCheckBoxViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            this.layoutSynActivationPwd.setVisibility(viewModelIsShowSynActivationPwdCheckBoxViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x314L) != 0) {
            this.tvRuleLink.setVisibility(viewModelIsApiDeviceAndNotFirstLoginViewVISIBLEViewGONE);
        }
        // Runs the toolbar's pending bindings in the same pass, after this layout's views are
        // updated.
        executeBindingsOn(toolbarLayout);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids match the callbacks' constructors: 1 is tvRuleLink, 2 is tvRuleLink2 and 3 is
        // btnModifyPwd. Both rule links lead to onClickRule.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.dallatia.camviewplus.deviceedit.DeviceModifyPswViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A click that arrives while no model is set does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClickRule();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.dallatia.camviewplus.deviceedit.DeviceModifyPswViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClickRule();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.dallatia.camviewplus.deviceedit.DeviceModifyPswViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.modifyDevicePassword();
                }
                break;
            }
        }
    }
    /**
     * Bit layout: 0x1 to 0x80 are one per observable slot (0x40 is the toolbar), 0x100 means the
     * model was replaced, and 0x200 means a full rebind. The all-ones value lasts only until the
     * constructor's invalidateAll overwrites it with 0x200.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
