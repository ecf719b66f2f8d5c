/*
 * Drives one row of the device list from three variables. An RSDevice has its observable name,
 * connection state and connected flag watched. A DeviceModel supplies the address and pinned
 * state. A ServerListDeviceActions handler receives the nine icon and name clicks. Setters and
 * observable callbacks only OR bits into mDirtyFlags and request a rebind; executeBindings
 * snapshots the bits, recomputes only the values whose masks match, and writes them to views. Two
 * text watchers push edits of the name and address back into the device and model. Each click
 * wrapper reports its id to _internalCallbackOnClick, which reads the current handler and device
 * at click time.
 */
package com.dallatia.camviewplus.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.generated.callback.OnClickListener;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.serverlist.ServerListDeviceActions;
import com.dallatia.camviewplus.utils.configapp.AppConfig;
import com.dallatia.camviewplus.utils.configapp.BaseAppConfig;

import binding.BitmapBindingAdapter;

public class DeviceListItemBindingImpl extends DeviceListItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the connection text view, which nothing here binds, is mapped by id, into slot 13
        // of the 14-slot array.
        sViewsWithIds.put(R.id.tv_dev_connection_text, 13);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback5;
    /**
     * Each callback wraps this binding with a fixed id, and executeBindings attaches them as
     * follows: 1 name text, 2 alarm, 3 QR code, 4 password, 5 edit-name icon, 6 edit-device icon,
     * 7 sticky, 8 play, 9 smart home.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback9;
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback7;
    // Inverse Binding Event Handlers
    private InverseBindingListener addressTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of deviceModel.address
            //         is deviceModel.setAddress((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(addressText);
            // deviceModel
            DeviceModel deviceModel = mDeviceModel;
            // deviceModel != null
            boolean deviceModelJavaLangObjectNull = false;

            // With no model bound, the typed text is discarded. setAddress sets no dirty bit here,
            // so addressText is not rewritten from the model until deviceModel is set again or
            // everything is invalidated.
            deviceModelJavaLangObjectNull = (deviceModel) != (null);
            if (deviceModelJavaLangObjectNull) {
                deviceModel.setAddress(callbackArg_0);
            }
        }
    };
    private InverseBindingListener nameTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of device.deviceNameObservable
            //         is device.deviceNameObservable.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(nameText);
            // device.deviceNameObservable
            ObservableField<String> deviceNameObservable = null;
            // device != null
            boolean deviceJavaLangObjectNull = false;
            // device.deviceNameObservable != null
            boolean deviceDeviceNameObservableJavaLangObjectNull = false;
            // device
            RSDevice device = mDevice;

            // Both the device and its name field must be non-null. Setting the observable fires
            // slot 0, which marks 0x1 and schedules a rebind that writes the name back into
            // nameText.
            deviceJavaLangObjectNull = (device) != (null);
            if (deviceJavaLangObjectNull) {
                deviceNameObservable = device.deviceNameObservable;

                deviceDeviceNameObservableJavaLangObjectNull = (deviceNameObservable) != (null);
                if (deviceDeviceNameObservableJavaLangObjectNull) {
                    deviceNameObservable.set(callbackArg_0);
                }
            }
        }
    };
    // End Inverse Binding Event Handlers

    public DeviceListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots, indexes 0 to 13, which the casts in the private constructor read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DeviceListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots, matching onFieldChange cases 0 to 3: name field, device,
        // connection state and connected flag.
        super(bindingComponent, root, 4
            , (FrameLayout) bindings[11]
            , (ImageView) bindings[3]
            , (ImageView) bindings[7]
            , (ImageView) bindings[5]
            , (ImageView) bindings[8]
            , (ImageView) bindings[12]
            , (ImageView) bindings[6]
            , (ImageView) bindings[10]
            , (ImageView) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[13]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.container.setTag(null);
        this.alarmIcon.setTag(null);
        this.editNameIcon.setTag(null);
        this.qrCodeIcon.setTag(null);
        this.editDeviceIcon.setTag(null);
        this.smartHomeIcon.setTag(null);
        this.passwordIcon.setTag(null);
        this.playIcon.setTag(null);
        this.stickyIcon.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.connectStateText.setTag(null);
        this.addressText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 5);
        // Built once here and attached only under bit 0x40. Because they read the variables at
        // click time, they stay valid when the row is rebound to new variables.
        mCallback1 = new OnClickListener(this, 1);
        mCallback9 = new OnClickListener(this, 9);
        mCallback8 = new OnClickListener(this, 8);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback6 = new OnClickListener(this, 6);
        mCallback4 = new OnClickListener(this, 4);
        mCallback7 = new OnClickListener(this, 7);
        // Overwrites the all-ones initial value with 0x40, so the first pass computes every value
        // and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone stands for everything; every view-write mask in executeBindings
                // includes it.
                mDirtyFlags = 0x40L;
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
        // 7, 8 and 29 are the same ids the setters report through notifyPropertyChanged; any other
        // id returns false.
        if (7 == variableId) {
            setDevice((RSDevice) variable);
        }
        else if (8 == variableId) {
            setDeviceModel((DeviceModel) variable);
        }
        else if (29 == variableId) {
            setViewModel((ServerListDeviceActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDevice(@Nullable RSDevice Device) {
        // Registers the new device in slot 1 so its own change notifications reach onChangeDevice;
        // its nested observables are re-registered in executeBindings.
        updateRegistration(1, Device);
        this.mDevice = Device;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setDeviceModel(@Nullable DeviceModel DeviceModel) {
        // No registration is made: the model is read only when this setter or invalidateAll marks
        // 0x10 or 0x40, so changes inside the model appear only then.
        this.mDeviceModel = DeviceModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ServerListDeviceActions ViewModel) {
        // Bit 0x20 appears in no mask of executeBindings, because the handler is read only at
        // click time.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers come from the updateRegistration calls: 0 name field, 1 device, 2
        // connection state, 3 connected flag. Returning true tells the caller a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeDeviceDeviceNameObservable((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDevice((RSDevice) object, fieldId);
            case 2 :
                return onChangeDeviceMConnectState((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDeviceIsConnected((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDeviceDeviceNameObservable(ObservableField<java.lang.String> DeviceDeviceNameObservable, int fieldId) {
        // Only field id 0 marks the bit; any other property id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDevice(RSDevice Device, int fieldId) {
        // Same rule as above. Bit 0x2 refreshes every device-derived value, because masks 0x43,
        // 0x42, 0x46 and 0x4a all contain it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeviceMConnectState(ObservableField<java.lang.String> DeviceMConnectState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeviceIsConnected(ObservableBoolean DeviceIsConnected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives during this pass sets a
        // fresh bit and triggers another pass instead of being lost. The branch bits ORed into the
        // local copy below never reach mDirtyFlags.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RSDevice device = mDevice;
        DeviceModel deviceModel = mDeviceModel;
        int configProductIsEnableSmartHomeVisibility = 0;
        java.lang.String deviceNameObservableGet = null;
        int deviceIsInternalIPV4Visibility = 0;
        java.lang.String deviceConnectStateLabel = null;
        boolean deviceIsConnectedGet = false;
        int deviceIsConnectedTextColor = 0;
        Drawable playIconDrawable = null;
        int deviceIsFirstLoginVisibility = 0;
        Drawable stickyIconDrawable = null;
        java.lang.String deviceModelAddress = null;
        boolean deviceIsSupportSmartHome = false;
        Drawable smartHomeIconDrawable = null;

        // The product configuration is read only on a full invalidate. A null product counts as
        // smart home disabled, which gives GONE for the container.
        if ((dirtyFlags & 0x40L) != 0) {
            // read AppConfig.product.isEnableSmartHome()
            BaseAppConfig configProduct = AppConfig.product;
            boolean configProductIsEnableSmartHome = false;
            if (configProduct != null) {
                configProductIsEnableSmartHome = configProduct.isEnableSmartHome();
            }
            // The repeated check and the 0x4000 or 0x2000 bit only record which side was taken, in
            // the local copy; the visibility itself comes from the boolean.
            if((dirtyFlags & 0x40L) != 0) {
                if(configProductIsEnableSmartHome) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            configProductIsEnableSmartHomeVisibility = ((configProductIsEnableSmartHome) ? (View.VISIBLE) : (View.GONE));
        }
        // 0x4f means any device-related bit or the full bit, and the inner masks narrow it.
        // Example: a connection-state change alone leaves 0x4, which matches 0x46 but not 0x43,
        // 0x42 or 0x4a, so only the label and the password icon are redone.
        if ((dirtyFlags & 0x4fL) != 0) {
            if ((dirtyFlags & 0x43L) != 0) {
                // read device.deviceNameObservable
                ObservableField<java.lang.String> deviceDeviceNameObservable = null;
                if (device != null) {
                    deviceDeviceNameObservable = device.deviceNameObservable;
                }
                // Re-registers slot 0 on every matching pass so it follows the current device's
                // name field; with no device, null is passed.
                updateRegistration(0, deviceDeviceNameObservable);
                // read device.deviceNameObservable.get()
                if (deviceDeviceNameObservable != null) {
                    deviceNameObservableGet = deviceDeviceNameObservable.get();
                }
            }
            if ((dirtyFlags & 0x42L) != 0) {
                // read device.isInternalIPV4()
                boolean deviceIsInternalIPV4 = false;
                if (device != null) {
                    deviceIsInternalIPV4 = device.isInternalIPV4();
                }
                if((dirtyFlags & 0x42L) != 0) {
                    if(deviceIsInternalIPV4) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                // The alarm icon is shown only when isInternalIPV4 returns true; a null device
                // gives GONE.
                deviceIsInternalIPV4Visibility = ((deviceIsInternalIPV4) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x46L) != 0) {
                // read device.mConnectState
                ObservableField<java.lang.String> deviceMConnectState = null;
                if (device != null) {
                    deviceMConnectState = device.mConnectState;
                }
                updateRegistration(2, deviceMConnectState);
                // read device.mConnectState.get()
                java.lang.String deviceMConnectStateGet = null;
                if (deviceMConnectState != null) {
                    deviceMConnectStateGet = deviceMConnectState.get();
                }
                // read device.mConnectState.get().equals("first_login_flag")
                boolean deviceIsFirstLogin = false;
                if (deviceMConnectStateGet != null) {
                    // The password icon is shown only when the state text equals
                    // "first_login_flag", and a null state gives GONE. The label comes from
                    // RSDefine.ConnectState.getState applied to the raw string, null included.
                    deviceIsFirstLogin = deviceMConnectStateGet.equals("first_login_flag");
                }
                if((dirtyFlags & 0x46L) != 0) {
                    if(deviceIsFirstLogin) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                deviceConnectStateLabel = RSDefine.ConnectState.getState(deviceMConnectStateGet);
                deviceIsFirstLoginVisibility = ((deviceIsFirstLogin) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x4a is the connected flag 0x8, the device 0x2 or the full bit.
            if ((dirtyFlags & 0x4aL) != 0) {
                // read device.isConnected
                ObservableBoolean deviceIsConnected = null;
                if (device != null) {
                    deviceIsConnected = device.isConnected;
                }
                updateRegistration(3, deviceIsConnected);
                // read device.isConnected.get()
                if (deviceIsConnected != null) {
                    deviceIsConnectedGet = deviceIsConnected.get();
                }
                if((dirtyFlags & 0x4aL) != 0) {
                    if(deviceIsConnectedGet) {
                            // A connected device ORs in 0x10000, which the smart home check
                            // further down reads in this same pass; a disconnected device never
                            // sets it.
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x200000L;
                    }
                }
                // The text colour and the play icon both follow the connected flag; a null device
                // or flag counts as offline.
                deviceIsConnectedTextColor = getColorFromResource(connectStateText, deviceIsConnectedGet ? R.color.textConnectOnline : R.color.textConnectOffline);
                playIconDrawable = ((deviceIsConnectedGet) ? (AppCompatResources.getDrawable(playIcon.getContext(), R.drawable.ic_preview)) : (AppCompatResources.getDrawable(playIcon.getContext(), R.drawable.ic_preview_offline)));
            }
        }
        // 0x50 is the model bit or the full bit. A null model yields a null address and the
        // unpinned sticky icon.
        if ((dirtyFlags & 0x50L) != 0) {
            boolean deviceModelTop = false;
            if (deviceModel != null) {
                // read deviceModel.address
                deviceModelAddress = deviceModel.getAddress();
                // read deviceModel.top
                deviceModelTop = deviceModel.getTop();
            }
            if((dirtyFlags & 0x50L) != 0) {
                if(deviceModelTop) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            stickyIconDrawable = AppCompatResources.getDrawable(stickyIcon.getContext(), deviceModelTop ? R.drawable.ic_sticky_on : R.drawable.ic_sticky);
        }
        // Reached only when this pass found the device connected, so isSupportSmartHome is never
        // queried for an offline device.
        if ((dirtyFlags & 0x10000L) != 0) {
            // read device.isSupportSmartHome(), only needed while connected
            if (device != null) {
                deviceIsSupportSmartHome = device.isSupportSmartHome();
            }
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            // smart home is only available while the device is connected
            deviceIsSupportSmartHome = ((deviceIsConnectedGet) ? (deviceIsSupportSmartHome) : (false));
            if((dirtyFlags & 0x4aL) != 0) {
                if(deviceIsSupportSmartHome) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            smartHomeIconDrawable = ((deviceIsSupportSmartHome) ? (AppCompatResources.getDrawable(smartHomeIcon.getContext(), R.drawable.ic_googlehome_on)) : (AppCompatResources.getDrawable(smartHomeIcon.getContext(), R.drawable.ic_googlehome)));
        }
        else {
            // The smart home views are written only under the same 0x4a mask, so these values are
            // never applied.
            deviceIsSupportSmartHome = false;
            smartHomeIconDrawable = null;
        }

        if ((dirtyFlags & 0x40L) != 0) {
                // Done only on the first pass or after invalidateAll: the container visibility
                // from the product setting, the nine click wrappers and the two text watchers,
                // none of which depend on the variables.
                this.container.setVisibility(configProductIsEnableSmartHomeVisibility);
                this.alarmIcon.setOnClickListener(mCallback2);
                this.editNameIcon.setOnClickListener(mCallback5);
                this.qrCodeIcon.setOnClickListener(mCallback3);
                this.editDeviceIcon.setOnClickListener(mCallback6);
                this.smartHomeIcon.setOnClickListener(mCallback9);
                this.passwordIcon.setOnClickListener(mCallback4);
                this.playIcon.setOnClickListener(mCallback8);
                this.stickyIcon.setOnClickListener(mCallback7);
            // InverseBindingSetter: addressText
            TextViewBindingAdapter.setTextWatcher(this.addressText, null, null, null, addressTextandroidTextAttrChanged);
                // nameText carries both this click listener, which leads to editDevName, and the
                // text watcher below.
                nameText.setOnClickListener(mCallback1);
            // InverseBindingSetter: nameText
            TextViewBindingAdapter.setTextWatcher(this.nameText, null, null, null, nameTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x42L) != 0) {
                this.alarmIcon.setVisibility(deviceIsInternalIPV4Visibility);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
                // Disabled when the device is offline or unsupported, so touch clicks on it do not
                // reach mCallback9.
                this.smartHomeIcon.setEnabled(deviceIsSupportSmartHome);
                ImageViewBindingAdapter.setImageDrawable(this.smartHomeIcon, smartHomeIconDrawable);
                ImageViewBindingAdapter.setImageDrawable(this.playIcon, playIconDrawable);
                // Uses the project's BitmapBindingAdapter with the colour already resolved from
                // resources.
                BitmapBindingAdapter.setTextColor(this.connectStateText, deviceIsConnectedTextColor);
        }
        if ((dirtyFlags & 0x46L) != 0) {
                this.passwordIcon.setVisibility(deviceIsFirstLoginVisibility);
                TextViewBindingAdapter.setText(this.connectStateText, deviceConnectStateLabel);
        }
        if ((dirtyFlags & 0x50L) != 0) {
                ImageViewBindingAdapter.setImageDrawable(this.stickyIcon, stickyIconDrawable);
                TextViewBindingAdapter.setText(this.addressText, deviceModelAddress);
        }
        if ((dirtyFlags & 0x43L) != 0) {
                // Runs for a name-field, device or full change; a null device or name field sets
                // the text to null.
                TextViewBindingAdapter.setText(this.nameText, deviceNameObservableGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every case reads mViewModel and mDevice at click time, so a row rebound to another
        // device reports the new one. With no handler the click is ignored, while a null device is
        // passed on as it is.
        switch(sourceId) {
            case 1: {
                // viewModel
                ServerListDeviceActions viewModel = mViewModel;
                // device
                RSDevice device = mDevice;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.editDevName(callbackArg_0, device);
                }
                break;
            }
            case 2: {
                // viewModel
                ServerListDeviceActions viewModel = mViewModel;
                // device
                RSDevice device = mDevice;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickAlarmTip(callbackArg_0, device);
                }
                break;
            }
            case 3: {
                // viewModel
                ServerListDeviceActions viewModel = mViewModel;
                // device
                RSDevice device = mDevice;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.qrCodeClicked(callbackArg_0, device);
                }
                break;
            }
            case 4: {
                // viewModel
                ServerListDeviceActions viewModel = mViewModel;
                // device
                RSDevice device = mDevice;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // The password case and the smart home case pass only the device, not the
                    // clicked view.
                    viewModel.modifyPassword(device);
                }
                break;
            }
            case 5: {
                // viewModel
                ServerListDeviceActions viewModel = mViewModel;
                // device
                RSDevice device = mDevice;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.deleteDevice(callbackArg_0, device);
                }
                break;
            }
            case 6: {
                // viewModel
                ServerListDeviceActions viewModel = mViewModel;
                // device
                RSDevice device = mDevice;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.editDevice(callbackArg_0, device);
                }
                break;
            }
            case 7: {
                // viewModel
                ServerListDeviceActions viewModel = mViewModel;
                // device
                RSDevice device = mDevice;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.stickyDevice(callbackArg_0, device);
                }
                break;
            }
            case 8: {
                // viewModel
                ServerListDeviceActions viewModel = mViewModel;
                // device
                RSDevice device = mDevice;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.playVideoDevice(callbackArg_0, device);
                }
                break;
            }
            case 9: {
                // viewModel
                ServerListDeviceActions viewModel = mViewModel;
                // device
                RSDevice device = mDevice;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.gotoSmartHomeOption(device);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): device.deviceNameObservable
        flag 1 (0x2L): device
        flag 2 (0x4L): device.mConnectState
        flag 3 (0x8L): device.isConnected
        flag 4 (0x10L): deviceModel
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        higher bits: branch flags of the conditional expressions
    flag mapping end*/
}
