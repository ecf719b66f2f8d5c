/*
 * Keeps one device row of the notification settings screen in step with a DevicePushPresenter:
 * device name, online or offline icon, push switch state and listeners, and the visibility of the
 * alarm-type and schedule icons. Observables reached through the presenter and its device are
 * watched under local ids 0 to 4. A change to any of them, a new presenter or a full invalidation
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears those
 * bits under the lock and rewrites only the views whose masks match them.
 */
package com.dallatia.camviewplus.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.DevicePushPresenter;
import com.dallatia.camviewplus.utils.configapp.AppConfig;
import com.dallatia.camviewplus.utils.configapp.BaseAppConfig;

import binding.BitmapBindingAdapter;

public class LayoutNotificationsettingBindingImpl extends LayoutNotificationsettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private OnCheckedChangeListenerImpl mSwitchChangeListener;
    /**
     * The four listener objects are created on the first bind that has a non-null presenter and
     * are then reused; each rebind only repoints them at the current presenter through setValue.
     */
    private OnTouchListenerImpl mSwitchTouchListener;
    private OnClickListenerImpl mScheduleClickListener;
    private OnClickListenerImpl1 mAlarmTypeClickListener;

    /**
     * mapBindings gathers the six bound views, the root at index 0 and the five children at 1 to
     * 5, which the private constructor unpacks.
     */
    public LayoutNotificationsettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutNotificationsettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observables this binding can watch, matching local ids 0 to 4 in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags removes the layout's binding markers so the views can carry ordinary
        // tags; setRootTag then stores this binding on the root.
        this.pushSwitch.setTag(null);
        this.alarmTypeIcon.setTag(null);
        this.deviceIcon.setTag(null);
        this.scheduleIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.deviceNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-rebind bit and is in every mask tested against the incoming
                // bits in executeBindings, so every branch runs; it also replaces any pending
                // bits, which the full pass covers anyway.
                mDirtyFlags = 0x80L;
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
        // Only ids 22 (product config) and 6 (presenter) are handled; any other id returns false,
        // telling the caller this layout has no such variable.
        boolean variableSet = true;
        if (22 == variableId) {
            setProduct((com.dallatia.camviewplus.utils.configapp.AppConfig) variable);
        }
        else if (6 == variableId) {
            setData((com.dallatia.camviewplus.notification.DevicePushPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable com.dallatia.camviewplus.utils.configapp.AppConfig Product) {
        // Only stores the reference; unlike setData it sets no dirty bit and requests no rebind.
        this.mProduct = Product;
    }
    @Override
    public void setData(@Nullable com.dallatia.camviewplus.notification.DevicePushPresenter Data) {
        // Bit 0x40 is in every incoming-bit mask, so a new or null presenter re-reads and
        // re-registers every observable and rewrites every view on the next pass.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local id used in updateRegistration: 0 device name, 1 connection
        // state, 2 push state, 3 the presenter's pushEnabled flag, 4 the device object; true makes
        // the framework request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDataRsDeviceDeviceNameObservable((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDataRsDeviceIsConnected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeDataRsDevicePushOnObservable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeDataIsSupportAlarmSetting((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeDataRsDevice((com.dallatia.camviewplus.model.data.RSDevice) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataRsDeviceDeviceNameObservable(androidx.databinding.ObservableField<java.lang.String> DataRsDeviceDeviceNameObservable, int fieldId) {
        // Only field id 0, which set() on these observables sends, marks the bit; changes reported
        // under other property ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataRsDeviceIsConnected(androidx.databinding.ObservableBoolean DataRsDeviceIsConnected, int fieldId) {
        // Bit 0x2 drives switch clickability, both icon click handlers and the device icon.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataRsDevicePushOnObservable(androidx.databinding.ObservableBoolean DataRsDevicePushOnObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataIsSupportAlarmSetting(androidx.databinding.ObservableBoolean DataIsSupportAlarmSetting, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataRsDevice(com.dallatia.camviewplus.model.data.RSDevice DataRsDevice, int fieldId) {
        // Bit 0x10 re-reads data.device and, through 0xd7, re-registers and re-reads all three
        // device observables and the schedule icon, but not the switch listeners or the alarm-type
        // icon.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a change arriving while views are updated sets fresh
        // bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the presenter or a nested value is null:
        // no name, disconnected, push off, schedule hidden.
        DevicePushPresenter data = mData;
        boolean showPushScheduleSetting = false;
        OnClickListenerImpl dataScheduleClick = null;
        OnClickListenerImpl1 dataAlarmTypeClick = null;
        OnCheckedChangeListenerImpl dataSwitchChangeListener = null;
        OnTouchListenerImpl dataSwitchTouchListener = null;
        int dataIsSupportAlarmSettingViewGONEViewVISIBLE = 0;
        RSDevice dataRsDevice = null;
        String dataRsDeviceDeviceNameObservableGet = null;
        boolean dataRsDeviceIsConnectedGet = false;
        Drawable deviceIconDrawable = null;
        boolean dataRsDevicePushOnObservableGet = false;
        boolean dataRsDeviceCheckSupportAlarmSchedule = false;

        // 0xd0 covers device change, data change and full rebind; only then is AppConfig re-read.
        // With a null AppConfig.product the schedule setting stays hidden.
        long productFlags = dirtyFlags & 0xd0L;
        if (productFlags != 0) {
            // the app-wide config decides whether the schedule entry may be shown at all
            BaseAppConfig config = AppConfig.product;
            if (config != null) {
                showPushScheduleSetting = config.isShowPushScheduleSetting();
            }
            // 0x100 and 0x200 live only in the local copy and record the config outcome for this
            // pass; 0x200 later gates the checkSupportAlarmSchedule call.
            if (productFlags != 0) {
                if (showPushScheduleSetting) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }

        // 0xdf is exactly the union of the bits the change handlers, setData and invalidateAll can
        // set.
        if ((dirtyFlags & 0xdfL) != 0) {
            // With a null presenter both click listeners stay null, so setOnClick below leaves the
            // icons without a handler.
            if ((dirtyFlags & 0xd2L) != 0 && data != null) {
                if (mScheduleClickListener == null) {
                    mScheduleClickListener = new OnClickListenerImpl();
                }
                dataScheduleClick = mScheduleClickListener.setValue(data);
                if (mAlarmTypeClickListener == null) {
                    mAlarmTypeClickListener = new OnClickListenerImpl1();
                }
                dataAlarmTypeClick = mAlarmTypeClickListener.setValue(data);
            }
            // The switch listeners depend only on the presenter, so only 0x40 or 0x80 reattaches
            // them.
            if ((dirtyFlags & 0xc0L) != 0 && data != null) {
                if (mSwitchChangeListener == null) {
                    mSwitchChangeListener = new OnCheckedChangeListenerImpl();
                }
                dataSwitchChangeListener = mSwitchChangeListener.setValue(data);
                if (mSwitchTouchListener == null) {
                    mSwitchTouchListener = new OnTouchListenerImpl();
                }
                dataSwitchTouchListener = mSwitchTouchListener.setValue(data);
            }

            // Alarm-type visibility follows data.pushEnabled: true gives VISIBLE, false or a null
            // presenter gives GONE.
            long alarmSettingFlags = dirtyFlags & 0xc8L;
            if (alarmSettingFlags != 0) {
                ObservableBoolean dataIsSupportAlarmSetting = null;
                if (data != null) {
                    dataIsSupportAlarmSetting = data.pushEnabled;
                }
                // updateRegistration moves the watch from the previous observable to this one, or
                // drops it for null, so later set() calls on pushEnabled reach onFieldChange case
                // 3.
                updateRegistration(3, dataIsSupportAlarmSetting);
                boolean dataIsSupportAlarmSettingGet = false;
                if (dataIsSupportAlarmSetting != null) {
                    dataIsSupportAlarmSettingGet = dataIsSupportAlarmSetting.get();
                }
                if (alarmSettingFlags != 0) {
                    if (dataIsSupportAlarmSettingGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                dataIsSupportAlarmSettingViewGONEViewVISIBLE = dataIsSupportAlarmSettingGet ? View.VISIBLE : View.GONE;
            }

            // The device is re-registered as local 4 so replacing or notifying the device object
            // as a whole sets 0x10.
            if ((dirtyFlags & 0xd7L) != 0) {
                if (data != null) {
                    dataRsDevice = data.device;
                }
                updateRegistration(4, dataRsDevice);

                if ((dirtyFlags & 0xd1L) != 0) {
                    ObservableField<String> dataRsDeviceDeviceNameObservable = null;
                    if (dataRsDevice != null) {
                        dataRsDeviceDeviceNameObservable = dataRsDevice.deviceNameObservable;
                    }
                    updateRegistration(0, dataRsDeviceDeviceNameObservable);
                    if (dataRsDeviceDeviceNameObservable != null) {
                        dataRsDeviceDeviceNameObservableGet = dataRsDeviceDeviceNameObservable.get();
                    }
                }

                // Example: isConnected.set(true) sets 0x2; this branch picks ic_device_online, and
                // the 0xd2 block below makes the switch clickable and enables both icon clicks,
                // while name, push state and schedule stay untouched because 0xd1, 0xd4 and 0xd0
                // lack 0x2.
                long connectedFlags = dirtyFlags & 0xd2L;
                if (connectedFlags != 0) {
                    ObservableBoolean dataRsDeviceIsConnected = null;
                    if (dataRsDevice != null) {
                        dataRsDeviceIsConnected = dataRsDevice.isConnected;
                    }
                    updateRegistration(1, dataRsDeviceIsConnected);
                    if (dataRsDeviceIsConnected != null) {
                        dataRsDeviceIsConnectedGet = dataRsDeviceIsConnected.get();
                    }
                    if (connectedFlags != 0) {
                        if (dataRsDeviceIsConnectedGet) {
                                dirtyFlags |= 0x8000L;
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x10000L;
                        }
                    }
                    deviceIconDrawable = AppCompatResources.getDrawable(deviceIcon.getContext(),
                            dataRsDeviceIsConnectedGet ? R.drawable.ic_device_online : R.drawable.ic_device_offline);
                }

                if ((dirtyFlags & 0xd4L) != 0) {
                    ObservableBoolean dataRsDevicePushOnObservable = null;
                    if (dataRsDevice != null) {
                        dataRsDevicePushOnObservable = dataRsDevice.pushOnObservable;
                    }
                    updateRegistration(2, dataRsDevicePushOnObservable);
                    if (dataRsDevicePushOnObservable != null) {
                        dataRsDevicePushOnObservableGet = dataRsDevicePushOnObservable.get();
                    }
                }
            }
        }

        // 0x200 is only set when the app config shows the push schedule setting
        if ((dirtyFlags & 0x200L) != 0 && dataRsDevice != null) {
            // dataRsDevice is current here: 0x200 is only added when 0xd0 matched, and every 0xd0
            // bit is also in 0xd7, so the device was re-read in this pass.
            dataRsDeviceCheckSupportAlarmSchedule = dataRsDevice.checkSupportAlarmSchedule();
        }
        // The schedule icon shows only when the app config allows it and the device reports
        // support; with the config off the device is never queried.
        long scheduleFlags = dirtyFlags & 0xd0L;
        if (scheduleFlags != 0) {
            if (!showPushScheduleSetting) {
                dataRsDeviceCheckSupportAlarmSchedule = false;
            }
            if (scheduleFlags != 0) {
                if (dataRsDeviceCheckSupportAlarmSchedule) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        else {
            dataRsDeviceCheckSupportAlarmSchedule = false;
        }

        // Each view write uses the same mask as the block that computed its value, so no view
        // receives a default that was not recomputed.
        if ((dirtyFlags & 0xd4L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.pushSwitch, dataRsDevicePushOnObservableGet);
        }
        if ((dirtyFlags & 0xd2L) != 0) {
            // A disconnected device makes the switch non-clickable and passes false as the
            // clickable flag for both icons.
            this.pushSwitch.setClickable(dataRsDeviceIsConnectedGet);
            ViewBindingAdapter.setOnClick(this.alarmTypeIcon, dataAlarmTypeClick, dataRsDeviceIsConnectedGet);
            BitmapBindingAdapter.setSrc(this.deviceIcon, deviceIconDrawable);
            ViewBindingAdapter.setOnClick(this.scheduleIcon, dataScheduleClick, dataRsDeviceIsConnectedGet);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // Passing null for the attribute-change listener keeps the checked state one-way; user
            // toggles reach the presenter only through onSwitchChange.
            this.pushSwitch.setOnTouchListener(dataSwitchTouchListener);
            CompoundButtonBindingAdapter.setListeners(this.pushSwitch, dataSwitchChangeListener, null);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.alarmTypeIcon.setVisibility(dataIsSupportAlarmSettingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            BitmapBindingAdapter.bindVisibility(this.scheduleIcon, dataRsDeviceCheckSupportAlarmSchedule);
        }
        if ((dirtyFlags & 0xd1L) != 0) {
            BitmapBindingAdapter.setText(this.deviceNameText, dataRsDeviceDeviceNameObservableGet);
        }
    }
    // Listener Stub Implementations
    public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener{
        private com.dallatia.camviewplus.notification.DevicePushPresenter value;
        /**
         * Returning null for a null presenter means the view gets no listener at all; the three
         * classes below follow the same pattern.
         */
        public OnCheckedChangeListenerImpl setValue(com.dallatia.camviewplus.notification.DevicePushPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton buttonView, boolean isChecked) {
            value.onSwitchChange(buttonView, isChecked);
        }
    }
    public static class OnTouchListenerImpl implements android.view.View.OnTouchListener{
        private com.dallatia.camviewplus.notification.DevicePushPresenter value;
        public OnTouchListenerImpl setValue(com.dallatia.camviewplus.notification.DevicePushPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onTouch(android.view.View view, android.view.MotionEvent event) {
            // The presenter's result is returned as is; true consumes the touch before the switch
            // handles it.
            return value.onSwitchTouch(view, event);
        }
    }
    /**
     * Bound to scheduleIcon through dataScheduleClick.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dallatia.camviewplus.notification.DevicePushPresenter value;
        public OnClickListenerImpl setValue(com.dallatia.camviewplus.notification.DevicePushPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            value.gotoScheduleSetting(view);
        }
    }
    /**
     * Bound to alarmTypeIcon through dataAlarmTypeClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.dallatia.camviewplus.notification.DevicePushPresenter value;
        public OnClickListenerImpl1 setValue(com.dallatia.camviewplus.notification.DevicePushPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            value.alarmTypeSetting(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
