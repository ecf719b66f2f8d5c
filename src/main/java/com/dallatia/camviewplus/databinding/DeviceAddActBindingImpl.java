/*
 * Binds the device-add screen's views to a DeviceAddViewModel and turns view clicks and text edits
 * back into view-model calls. Observable view-model fields and the toolbar include are registered
 * under local field ids 0 to 8; a change sets one bit in mDirtyFlags, and executeBindings re-reads
 * and re-applies only the sections whose masks overlap the set bits. Bit 0x200 marks a new
 * view-model and bit 0x400 marks a full invalidation. Because both of those bits fall in every
 * section mask, either one refreshes all views. Listeners for two-way text, the port text watcher
 * and the click handlers are attached only on a full invalidation, so they stay in place for the
 * life of the binding.
 */
package com.dallatia.camviewplus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.utils.configapp.AppConfig;
import com.dallatia.camviewplus.utils.configapp.BaseAppConfig;

import binding.BitmapBindingAdapter;

/**
 * Concrete binding whose click callbacks come back through _internalCallbackOnClick with a
 * per-view source id; all view updates are funnelled through the dirty-flag word so that several
 * changes between frames coalesce into one executeBindings pass.
 */
public class DeviceAddActBindingImpl extends DeviceAddActBinding implements com.dallatia.camviewplus.generated.callback.OnClickListener.Listener {

    /**
     * Layout includes for the 16 binding slots: the toolbar_layout include sits inside slot 1 (the
     * LinearLayout) and its binding is stored in slot 14.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry an id but no binding expression, so mapBindings still records them
     * (tv_id_text goes to slot 15).
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_layout"},
            new int[] {14},
            new int[] {com.dallatia.camviewplus.R.layout.toolbar_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_id_text, 15);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Views with expressions but no public id; the base class exposes the rest.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Each listener wraps this binding with a fixed source id; the id, not the field name, decides
     * which view-model method runs (see _internalCallbackOnClick).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    // listeners
    private InverseBindingListener appcompatedittextAndroidTextAttrChanged = new InverseBindingListener() {
        // Two-way binding for the password field: on each text change the current text is pushed
        // into the view-model's password setter.
        @Override
        public void onChange() {
            // Inverse of viewmodel.getPassword()
            //         is viewmodel.setPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArgA0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            // localize variables for thread safety
            // viewmodel
            com.dallatia.camviewplus.deviceedit.DeviceAddViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;



            // If no view-model is set yet, typed text is simply dropped rather than stored
            // anywhere.
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {

                viewmodel.setPassword(callbackArgA0);
            }
        }
    };
    /**
     * Same pattern as above for the device-name field, feeding setDeviceName.
     */
    private InverseBindingListener appcompatedittext2AndroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.getDeviceName()
            //         is viewmodel.setDeviceName((java.lang.String) callbackArg_0)
            java.lang.String callbackArgA0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etDeviceName);
            // localize variables for thread safety
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            com.dallatia.camviewplus.deviceedit.DeviceAddViewModel viewmodel = mViewmodel;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {

                viewmodel.setDeviceName(callbackArgA0);
            }
        }
    };
    /**
     * Same pattern for the address field, feeding setAddress.
     */
    private InverseBindingListener appcompatedittext3AndroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.getAddress()
            //         is viewmodel.setAddress((java.lang.String) callbackArg_0)
            java.lang.String callbackArgA0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAddress);
            // localize variables for thread safety
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            com.dallatia.camviewplus.deviceedit.DeviceAddViewModel viewmodel = mViewmodel;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {

                viewmodel.setAddress(callbackArgA0);
            }
        }
    };
    /**
     * Reused wrapper that forwards the port field's afterTextChanged to the current view-model;
     * created lazily in executeBindings the first time a non-null view-model is bound.
     */
    private DeviceAddActBindingImpl.AfterTextChangedImpl portTextWatcher;
    /**
     * Same pattern for the user-name field, feeding setUserName.
     */
    private InverseBindingListener appcompatedittext5AndroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.getUserName()
            //         is viewmodel.setUserName((java.lang.String) callbackArg_0)
            java.lang.String callbackArgA0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etUserName);
            // localize variables for thread safety
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel
            com.dallatia.camviewplus.deviceedit.DeviceAddViewModel viewmodel = mViewmodel;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {

                viewmodel.setUserName(callbackArgA0);
            }
        }
    };
    /**
     * Bit set of sections that need re-binding; bits 0x1 to 0x100 follow local field ids 0 to 8,
     * 0x200 is the view-model variable, 0x400 is a full invalidation. Reads and writes happen
     * under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    /**
     * Public entry: maps the inflated view tree into 16 slots using the include and id tables
     * above, then delegates to the private constructor.
     */
    public DeviceAddActBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * Hands the slot entries to the base class as typed views, with 9 observable local fields to
     * track.
     */
    private DeviceAddActBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
            , (com.dallatia.camviewplus.customwidget.PasswordView) bindings[10]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (com.dallatia.camviewplus.databinding.ToolbarLayoutBinding) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            );
        // Clearing the tags removes the binding markers that mapBindings relies on, so the views
        // look like plain views afterwards.
        this.etPassword.setTag(null);
        this.etDeviceName.setTag(null);
        this.etAddress.setTag(null);
        this.etPort.setTag(null);
        this.etUserName.setTag(null);
        this.ivPortTip.setTag(null);
        this.ivAlarmTip.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Registers the toolbar include as a child binding so its changes reach onFieldChange as
        // local field 1.
        setContainedBinding(this.toolbarLayout);
        this.tvModifyPassword.setTag(null);
        this.tvPortTip.setTag(null);
        this.tvResetWifi.setTag(null);
        this.tvSave.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 3);
        mCallback3 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 5);
        mCallback5 = new com.dallatia.camviewplus.generated.callback.OnClickListener(this, 4);
        // Schedules the first full binding pass; until then no listeners are attached to any view.
        invalidateAll();
    }

    /**
     * Forces a full rebind of this binding and the toolbar include.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough because 0x400 is part of every section
                // mask checked in executeBindings.
                mDirtyFlags = 0x400L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if any dirty bit is set here or the toolbar include still has work queued.
     */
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

    /**
     * Only variable id 30 is known here; it is the same id passed to notifyPropertyChanged in
     * setViewmodel. Any other id is ignored and false tells the caller it was not consumed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (30 == variableId) {
            setViewmodel((com.dallatia.camviewplus.deviceedit.DeviceAddViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view-model and requests a rebind; all field reads happen later in
     * executeBindings, not here.
     */
    @Override
    public void setViewmodel(@Nullable com.dallatia.camviewplus.deviceedit.DeviceAddViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x200 falls in every section mask, so a new view-model (or null) refreshes all
            // bound views and re-registers every observable against it.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    /**
     * Forwards the lifecycle owner to the toolbar include so its bindings follow the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a registered observable fires; localFieldId picks which dirty bit to set.
     * Returning true asks the base class to schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids are the ones passed to updateRegistration in executeBindings (0 internalIp, 2
        // portLabel, 3 and 5 adminConnected, 4 hasChanges, 6 rsDevice, 7 portEnabled, 8 portText)
        // plus 1 for the toolbar include.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelShowAlarmTips((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeToolbarLayout((com.dallatia.camviewplus.databinding.ToolbarLayoutBinding) object, fieldId);
            case 2 :
                return onChangeViewmodelObservePortTip((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewmodelIsModifyPswEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewmodelIsSaveEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewmodelIsResetWIFIEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewmodelRsDevice((com.dallatia.camviewplus.model.data.RSDevice) object, fieldId);
            case 7 :
                return onChangeViewmodelIsBasconApp((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewmodelObservePort((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelShowAlarmTips(androidx.databinding.ObservableBoolean ViewmodelShowAlarmTips, int fieldId) {
        // fieldId 0 is the whole-object change that notifyChange sends, which is what
        // ObservableBoolean.set emits; any other property id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarLayout(com.dallatia.camviewplus.databinding.ToolbarLayoutBinding ToolbarLayout, int fieldId) {
        // Marks the toolbar include dirty when it reports a whole-object change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelObservePortTip(androidx.databinding.ObservableField<java.lang.String> ViewmodelObservePortTip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * adminConnected is registered under ids 3 and 5, so one change to it sets both 0x8 and 0x20
     * and refreshes the modify-password and reset-WiFi buttons together.
     */
    private boolean onChangeViewmodelIsModifyPswEnable(androidx.databinding.ObservableBoolean ViewmodelIsModifyPswEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsSaveEnable(androidx.databinding.ObservableBoolean ViewmodelIsSaveEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsResetWIFIEnable(androidx.databinding.ObservableBoolean ViewmodelIsResetWIFIEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object change on the device marks its section; individual property
     * notifications are not acted on.
     */
    private boolean onChangeViewmodelRsDevice(com.dallatia.camviewplus.model.data.RSDevice ViewmodelRsDevice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsBasconApp(androidx.databinding.ObservableBoolean ViewmodelIsBasconApp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelObservePort(androidx.databinding.ObservableField<java.lang.String> ViewmodelObservePort, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the binding's update pass: reads the view-model for every dirty section, registers
     * the observables it read so later changes come back through onFieldChange, then writes the
     * computed values into the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so a change that arrives while binding sets a fresh
        // bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ViewmodelGetAddress = null;
        androidx.databinding.ObservableField<java.lang.String> ViewmodelObservePortTip = null;
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxIViewmodelIsModifyPswEnableDevDr = null;
        androidx.databinding.ObservableBoolean ViewmodelIsResetWIFIEnable = null;
        int mboundView0AndroidxDatabindingViewDataBindingSafeUnboxIViewmodelRsDeviceIsSupportChangeDevPswVISIBLEGONE = 0;
        androidx.databinding.ObservableBoolean ViewmodelShowAlarmTips = null;
        int mboundView6AndroidxDatabindingViewDataBindingSafeUnboxIViewmodelShowAlarmTipsVISIBLEGONE = 0;
        int jAndroidxDatabindingViewDataBindingSafeUnboxIViewmodelIsModifyPswEnableAndroidColorTextColorInColorViewAndroidColorTextColor = 0;
        java.lang.String ViewmodelGetUsrName = null;
        com.dallatia.camviewplus.deviceedit.DeviceAddViewModel viewmodel = mViewmodel;
        boolean androidxDatabindingViewDataBindingSafeUnboxIViewmodelShowAlarmTips = false;
        androidx.databinding.ObservableField<java.lang.String> ViewmodelObservePort = null;
        int resetWifiTextColor = 0;
        android.graphics.drawable.Drawable lAndroidxAppcompatContentResResourcesCompatGetDrawableLGetContextJavaLangObjectNullLRDrawableShapeDevSaveLRDrawableShapeDevSaveDisable = null;
        androidx.databinding.ObservableBoolean ViewmodelIsBasconApp = null;
        com.dallatia.camviewplus.model.data.RSDevice ViewmodelRsDevice = null;
        androidx.databinding.ObservableBoolean ViewmodelIsSaveEnable = null;
        boolean ViewmodelRsDeviceIsStationDevice = false;
        java.lang.String ViewmodelGetDeviceName = null;
        androidx.databinding.ObservableBoolean ViewmodelIsModifyPswEnable = null;
        java.lang.String ViewmodelGetPassword = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxIViewmodelIsSaveEnable = false;
        int mboundView6AndroidxDatabindingViewDataBindingSafeUnboxIViewmodelRsDeviceIsStationDeviceVISIBLEGONE = 0;
        int lAndroidxDatabindingViewDataBindingSafeUnboxIViewmodelIsSaveEnableAndroidColorTextColorInColorViewAndroidColorTextColor = 0;
        android.graphics.drawable.Drawable ViewmodelIsResetWIFIEnableDevDrawableShapeDevSaveDevDrawableShapeDevSaveDisable = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxIViewmodelIsResetWIFIEnable = false;
        java.lang.String ViewmodelObservePortTipGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxIViewmodelIsModifyPswEnable = false;
        java.lang.String ViewmodelObservePortGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxIViewmodelRsDeviceIsSupportChangeDevPsw = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIViewmodelIsBasconApp = false;
        int ivPortTipNotViewmodelIsBasconAppVISIBLEGONE = 0;
        DeviceAddActBindingImpl.AfterTextChangedImpl viewmodelAfterPortTextChanged = null;
        boolean useLocalCustomDeviceName = false;

        // The app-config flag is read only on a full invalidation; it is not observable, so later
        // changes to it are not picked up until invalidateAll runs again.
        if ((dirtyFlags & 0x400L) != 0) {
            // read AppConfig.product.isUseLocalCustomDeviceName()
            BaseAppConfig appConfig = AppConfig.product;
            // If the product config is null the flag stays false.
            if (appConfig != null) {
                useLocalCustomDeviceName = appConfig.isUseLocalCustomDeviceName();
            }
        }

        // 0x7fd covers every bit from 0x1 to 0x400 except 0x2, so a toolbar-only change skips all
        // view-model reads.
        if (((dirtyFlags & 0x7fdL) != 0)) {


            // Example: internalIp flipping to true sets 0x1, 0x1 & 0x601 is non-zero, so only this
            // section and the ivAlarmTip write below run.
            if (((dirtyFlags & 0x601L) != 0)) {
                    // read viewmodel.internalIp
                    ViewmodelShowAlarmTips = viewmodel != null ? viewmodel.internalIp : null;
                    // Re-registering on every pass moves the listener to the current observable,
                    // so replacing the view-model does not leave the old one wired in.
                    updateRegistration(0, ViewmodelShowAlarmTips);


                    // read viewmodel.internalIp.get()
                    androidxDatabindingViewDataBindingSafeUnboxIViewmodelShowAlarmTips = ViewmodelShowAlarmTips != null ? ViewmodelShowAlarmTips.get() : false;
                if((dirtyFlags & 0x601L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxIViewmodelShowAlarmTips) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                    // read viewmodel.internalIp.get() ? View.VISIBLE : View.GONE
                    mboundView6AndroidxDatabindingViewDataBindingSafeUnboxIViewmodelShowAlarmTipsVISIBLEGONE = ((androidxDatabindingViewDataBindingSafeUnboxIViewmodelShowAlarmTips) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Both button visibilities come from rsDevice; with no device both flags stay false
            // and both buttons are GONE.
            if ((dirtyFlags & 0x640L) != 0) {

                    // read viewmodel.rsDevice
                    ViewmodelRsDevice = viewmodel != null ? viewmodel.getRsDevice() : null;
                    // rsDevice is registered so that a whole-object change on it re-runs this
                    // section.
                    updateRegistration(6, ViewmodelRsDevice);


                if((dirtyFlags & 0x640L) != 0) {
                    if(ViewmodelRsDevice != null) {
                        // read viewmodel.rsDevice.isSupportChangeDevPsw()
                        androidxDatabindingViewDataBindingSafeUnboxIViewmodelRsDeviceIsSupportChangeDevPsw = ViewmodelRsDevice.isSupportChangeDevPsw();
                        // read viewmodel.rsDevice.isStationDevice()
                        ViewmodelRsDeviceIsStationDevice = ViewmodelRsDevice.isStationDevice();
                    }
                    dirtyFlags |= androidxDatabindingViewDataBindingSafeUnboxIViewmodelRsDeviceIsSupportChangeDevPsw ? 0x40000000L : 0x20000000L;
                    dirtyFlags |= ViewmodelRsDeviceIsStationDevice ? 0x10000000L : 0x8000000L;
                }

                    // read viewmodel.rsDevice.isSupportChangeDevPsw() ? View.VISIBLE : View.GONE
                    mboundView0AndroidxDatabindingViewDataBindingSafeUnboxIViewmodelRsDeviceIsSupportChangeDevPswVISIBLEGONE = ((androidxDatabindingViewDataBindingSafeUnboxIViewmodelRsDeviceIsSupportChangeDevPsw) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewmodel.rsDevice.isStationDevice() ? View.VISIBLE : View.GONE
                    mboundView6AndroidxDatabindingViewDataBindingSafeUnboxIViewmodelRsDeviceIsStationDeviceVISIBLEGONE = ((ViewmodelRsDeviceIsStationDevice) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The port label text; a null view-model or field yields null text.
            if ((dirtyFlags & 0x604L) != 0) {

                    // read viewmodel.portLabel
                    ViewmodelObservePortTip = viewmodel != null ? viewmodel.portLabel : null;
                    updateRegistration(2, ViewmodelObservePortTip);


                    // read viewmodel.portLabel.get()
                    ViewmodelObservePortTipGet = ViewmodelObservePortTip != null ? ViewmodelObservePortTip.get() : null;
            }
            // adminConnected drives the modify-password button's colour, background and enabled
            // state.
            if ((dirtyFlags & 0x608L) != 0) {

                    // read viewmodel.adminConnected
                    ViewmodelIsModifyPswEnable = viewmodel != null ? viewmodel.adminConnected : null;
                    // Registration under id 3; the same observable is registered again under id 5
                    // for the reset-WiFi button.
                    updateRegistration(3, ViewmodelIsModifyPswEnable);


                    // read viewmodel.adminConnected.get()
                    androidxDatabindingViewDataBindingSafeUnboxIViewmodelIsModifyPswEnable = ViewmodelIsModifyPswEnable != null ? ViewmodelIsModifyPswEnable.get() : false;
                if((dirtyFlags & 0x608L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxIViewmodelIsModifyPswEnable) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                }
                    // read viewmodel.adminConnected.get() ? @color/textColorInColorView : @color/textColor
                    jAndroidxDatabindingViewDataBindingSafeUnboxIViewmodelIsModifyPswEnableAndroidColorTextColorInColorViewAndroidColorTextColor = ((androidxDatabindingViewDataBindingSafeUnboxIViewmodelIsModifyPswEnable) ? (androidx.databinding.ViewDataBinding.getColorFromResource(tvModifyPassword, R.color.textColorInColorView)) : (androidx.databinding.ViewDataBinding.getColorFromResource(tvModifyPassword, R.color.textColor)));
                    // read viewmodel.adminConnected.get() ? @drawable/shape_dev_save : @drawable/shape_dev_save_disable
                    androidxDatabindingViewDataBindingSafeUnboxIViewmodelIsModifyPswEnableDevDr = ((androidxDatabindingViewDataBindingSafeUnboxIViewmodelIsModifyPswEnable) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvModifyPassword.getContext(), R.drawable.shape_dev_save)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvModifyPassword.getContext(), R.drawable.shape_dev_save_disable)));
            }
            // hasChanges drives the save button; with no view-model the button is drawn disabled
            // and setEnabled(false) is applied.
            if ((dirtyFlags & 0x610L) != 0) {

                    // read viewmodel.hasChanges
                    ViewmodelIsSaveEnable = viewmodel != null ? viewmodel.hasChanges : null;
                    updateRegistration(4, ViewmodelIsSaveEnable);


                    // read viewmodel.hasChanges.get()
                    androidxDatabindingViewDataBindingSafeUnboxIViewmodelIsSaveEnable = ViewmodelIsSaveEnable != null ? ViewmodelIsSaveEnable.get() : false;
                if((dirtyFlags & 0x610L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxIViewmodelIsSaveEnable) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x800000L;
                    }
                }
                    // read viewmodel.hasChanges.get() ? @drawable/shape_dev_save : @drawable/shape_dev_save_disable
                    lAndroidxAppcompatContentResResourcesCompatGetDrawableLGetContextJavaLangObjectNullLRDrawableShapeDevSaveLRDrawableShapeDevSaveDisable = ((androidxDatabindingViewDataBindingSafeUnboxIViewmodelIsSaveEnable) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvSave.getContext(), R.drawable.shape_dev_save)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvSave.getContext(), R.drawable.shape_dev_save_disable)));
                    // read viewmodel.hasChanges.get() ? @color/textColorInColorView : @color/textColor
                    lAndroidxDatabindingViewDataBindingSafeUnboxIViewmodelIsSaveEnableAndroidColorTextColorInColorViewAndroidColorTextColor = ((androidxDatabindingViewDataBindingSafeUnboxIViewmodelIsSaveEnable) ? (androidx.databinding.ViewDataBinding.getColorFromResource(tvSave, R.color.textColorInColorView)) : (androidx.databinding.ViewDataBinding.getColorFromResource(tvSave, R.color.textColor)));
            }
            // Reads adminConnected again for the reset-WiFi button so its section can be refreshed
            // on its own bit 0x20.
            if ((dirtyFlags & 0x620L) != 0) {

                    // read viewmodel.adminConnected
                    ViewmodelIsResetWIFIEnable = viewmodel != null ? viewmodel.adminConnected : null;
                    updateRegistration(5, ViewmodelIsResetWIFIEnable);


                    // read viewmodel.adminConnected.get()
                    androidxDatabindingViewDataBindingSafeUnboxIViewmodelIsResetWIFIEnable = ViewmodelIsResetWIFIEnable != null ? ViewmodelIsResetWIFIEnable.get() : false;
                if((dirtyFlags & 0x620L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxIViewmodelIsResetWIFIEnable) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x80000L;
                    }
                }
                    // read viewmodel.adminConnected.get() ? @drawable/shape_dev_save : @drawable/shape_dev_save_disable
                    ViewmodelIsResetWIFIEnableDevDrawableShapeDevSaveDevDrawableShapeDevSaveDisable = ((androidxDatabindingViewDataBindingSafeUnboxIViewmodelIsResetWIFIEnable) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvResetWifi.getContext(), R.drawable.shape_dev_save)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(tvResetWifi.getContext(), R.drawable.shape_dev_save_disable)));

                    // read viewmodel.adminConnected.get() ? @color/textColorInColorView : @color/textColor
                    resetWifiTextColor = ((androidxDatabindingViewDataBindingSafeUnboxIViewmodelIsResetWIFIEnable) ? (androidx.databinding.ViewDataBinding.getColorFromResource(tvResetWifi, R.color.textColorInColorView)) : (androidx.databinding.ViewDataBinding.getColorFromResource(tvResetWifi, R.color.textColor)));
            }
            // portEnabled controls the port tip icon inversely: VISIBLE when the port is not
            // enabled, GONE when it is.
            if ((dirtyFlags & 0x680L) != 0) {

                    // read viewmodel.portEnabled
                    ViewmodelIsBasconApp = viewmodel != null ? viewmodel.portEnabled : null;
                    updateRegistration(7, ViewmodelIsBasconApp);


                    // read viewmodel.portEnabled.get()
                    androidxDatabindingViewDataBindingSafeUnboxIViewmodelIsBasconApp = ViewmodelIsBasconApp != null ? ViewmodelIsBasconApp.get() : false;
                if((dirtyFlags & 0x680L) != 0) {
                    if(!androidxDatabindingViewDataBindingSafeUnboxIViewmodelIsBasconApp) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                    // read !viewmodel.portEnabled.get() ? View.VISIBLE : View.GONE
                    ivPortTipNotViewmodelIsBasconAppVISIBLEGONE = ((!androidxDatabindingViewDataBindingSafeUnboxIViewmodelIsBasconApp) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // portText is the one-way source for the port field's text; edits in that field come
            // back only through the afterTextChanged watcher.
            if ((dirtyFlags & 0x700L) != 0) {

                    // read viewmodel.portText
                    ViewmodelObservePort = viewmodel != null ? viewmodel.portText : null;
                    updateRegistration(8, ViewmodelObservePort);


                    // read viewmodel.portText.get()
                    ViewmodelObservePortGet = ViewmodelObservePort != null ? ViewmodelObservePort.get() : null;
            }
        // Plain getters have no change notification, so address, password, user name and device
        // name are re-read only when the view-model changes or everything is invalidated.
        if ((dirtyFlags & 0x600L) != 0) {

                    // read viewmodel.getAddress()
                    ViewmodelGetAddress = viewmodel != null ? viewmodel.getAddress() : null;
                    // read viewmodel.getPassword()
                    ViewmodelGetPassword = viewmodel != null ? viewmodel.getPassword() : null;
                    // read viewmodel.getUserName()
                    ViewmodelGetUsrName = viewmodel != null ? viewmodel.getUserName() : null;
                    // read viewmodel.getDeviceName()
                    ViewmodelGetDeviceName = viewmodel != null ? viewmodel.getDeviceName() : null;

                // With a null view-model the watcher stays null, which removes any earlier port
                // watcher in setTextWatcher below.
                if (viewmodel != null) {
                    if(portTextWatcher == null) {
                        portTextWatcher = new AfterTextChangedImpl();
                    }
                    // setValue returns the same wrapper, now pointing at the current view-model.
                    viewmodelAfterPortTextChanged = portTextWatcher.setValue(viewmodel);
                }
        }
        }
        // batch finished
        if ((dirtyFlags & 0x600L) != 0) {

            // Pushing the getter values into the fields also fires the two-way listeners, which
            // write the same values back into the view-model.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, ViewmodelGetPassword);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etDeviceName, ViewmodelGetDeviceName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAddress, ViewmodelGetAddress);
            // Only the after-change hook is installed; no inverse listener is set, so etPort's
            // text is not written back through a setter.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPort, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, viewmodelAfterPortTextChanged, (InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etUserName, ViewmodelGetUsrName);
        }
        // Each write block below uses the same mask as the read section that computed its value,
        // so a value is only applied when it was just recomputed.
        if ((dirtyFlags & 0x680L) != 0) {

            this.ivPortTip.setVisibility(ivPortTipNotViewmodelIsBasconAppVISIBLEGONE);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPortTip, ViewmodelObservePortTipGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            this.ivAlarmTip.setVisibility(mboundView6AndroidxDatabindingViewDataBindingSafeUnboxIViewmodelShowAlarmTipsVISIBLEGONE);
        }
        // Both visibilities come from rsDevice, so they change together.
        if ((dirtyFlags & 0x640L) != 0) {

            this.tvModifyPassword.setVisibility(mboundView0AndroidxDatabindingViewDataBindingSafeUnboxIViewmodelRsDeviceIsSupportChangeDevPswVISIBLEGONE);
            this.tvResetWifi.setVisibility(mboundView6AndroidxDatabindingViewDataBindingSafeUnboxIViewmodelRsDeviceIsStationDeviceVISIBLEGONE);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            // Background, enabled state and text colour change together so the button's look
            // always matches whether it can be clicked.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvResetWifi, ViewmodelIsResetWIFIEnableDevDrawableShapeDevSaveDevDrawableShapeDevSaveDisable);
            this.tvResetWifi.setEnabled(androidxDatabindingViewDataBindingSafeUnboxIViewmodelIsResetWIFIEnable);
            BitmapBindingAdapter.setTextColor(this.tvResetWifi, resetWifiTextColor);
        }
        // Port text comes from portText rather than a getter, so it updates whenever that field
        // fires, not only on a new view-model.
        if ((dirtyFlags & 0x700L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPort, ViewmodelObservePortGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvSave, lAndroidxAppcompatContentResResourcesCompatGetDrawableLGetContextJavaLangObjectNullLRDrawableShapeDevSaveLRDrawableShapeDevSaveDisable);
            this.tvSave.setEnabled(androidxDatabindingViewDataBindingSafeUnboxIViewmodelIsSaveEnable);
            BitmapBindingAdapter.setTextColor(this.tvSave, lAndroidxDatabindingViewDataBindingSafeUnboxIViewmodelIsSaveEnableAndroidColorTextColorInColorViewAndroidColorTextColor);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvModifyPassword, androidxDatabindingViewDataBindingSafeUnboxIViewmodelIsModifyPswEnableDevDr);
            this.tvModifyPassword.setEnabled(androidxDatabindingViewDataBindingSafeUnboxIViewmodelIsModifyPswEnable);
            BitmapBindingAdapter.setTextColor(this.tvModifyPassword, jAndroidxDatabindingViewDataBindingSafeUnboxIViewmodelIsModifyPswEnableAndroidColorTextColorInColorViewAndroidColorTextColor);
        }
        // Runs once per full invalidation: attaches the two-way text listeners and click
        // listeners, which call through mViewmodel at event time and so keep working after the
        // view-model is replaced.
        if ((dirtyFlags & 0x400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, appcompatedittextAndroidTextAttrChanged);
            // The config flag is passed to BitmapBindingAdapter.bindVisibility for both the
            // device-name field and its label.
            BitmapBindingAdapter.bindVisibility(this.etDeviceName, useLocalCustomDeviceName);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etDeviceName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, appcompatedittext2AndroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAddress, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, appcompatedittext3AndroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etUserName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, appcompatedittext5AndroidTextAttrChanged);
            // Port tip uses source id 2 and alarm tip source id 1; see the switch in
            // _internalCallbackOnClick.
            this.ivPortTip.setOnClickListener(mCallback3);
            this.ivAlarmTip.setOnClickListener(mCallback2);
            BitmapBindingAdapter.bindVisibility(this.mboundView2, useLocalCustomDeviceName);
            this.tvModifyPassword.setOnClickListener(mCallback5);
            this.tvResetWifi.setOnClickListener(mCallback1);
            this.tvSave.setOnClickListener(mCallback4);
        }
        // Runs the toolbar include's own pending bindings after this layout's, every pass.
        executeBindingsOn(toolbarLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids come from the constructor: 1 alarm tip, 2 port tip, 3 save, 4 modify
        // password, 5 reset WiFi. Every case reads mViewmodel at click time and does nothing when
        // it is null.
        switch(sourceId) {
            // Port tip icon click.
            case 2: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.dallatia.camviewplus.deviceedit.DeviceAddViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.onClickPortTip();
                }
                break;
            }
            // Save button click.
            case 3: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.dallatia.camviewplus.deviceedit.DeviceAddViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.saveDeviceInfo();
                }
                break;
            }
            // Reset-WiFi button click.
            case 5: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.dallatia.camviewplus.deviceedit.DeviceAddViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.resetWIFI();
                }
                break;
            }
            // Alarm tip icon click.
            case 1: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.dallatia.camviewplus.deviceedit.DeviceAddViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.onClickAlarmTip();
                }
                break;
            }
            // Modify-password button click.
            case 4: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.dallatia.camviewplus.deviceedit.DeviceAddViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.modifyDevicePsw();
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class AfterTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged {
        /**
         * View-model that receives port text edits; swapped on each rebind instead of creating a
         * new watcher.
         */
        private com.dallatia.camviewplus.deviceedit.DeviceAddViewModel value;
        /**
         * Returns null for a null view-model so the caller installs no watcher; afterTextChanged
         * therefore only runs while value is set.
         */
        public AfterTextChangedImpl setValue(com.dallatia.camviewplus.deviceedit.DeviceAddViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            // Hands the edited port text straight to the view-model after each change.
            value.afterPortTextChanged(arg0);
        }
    }
}
