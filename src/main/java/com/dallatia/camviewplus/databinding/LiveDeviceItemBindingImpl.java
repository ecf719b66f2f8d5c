/*
 * Binds one row of a live device list to two optional sources: a DevicePushPresenter that drives
 * the push switch and alarm-setting icon, and a LiveDeviceItem that drives the name, connection
 * icons, alarm switch, expand icon, disarm and manual-alarm icons and row clicks. Setters and
 * observable-change callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits, re-reads only the sources behind them, re-registers observers
 * in eleven slots and pushes the results to the views. Clicks on the row and icons come back
 * through numbered callbacks that forward to whatever LiveDeviceItem is current when they fire,
 * while five reusable adapters forward switch touch, check and click events.
 */
package com.dallatia.camviewplus.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.generated.callback.OnClickListener;
import com.dallatia.camviewplus.generated.callback.OnLongClickListener;
import com.dallatia.camviewplus.live.LiveDeviceItem;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.DevicePushPresenter;
import com.dallatia.camviewplus.utils.configapp.AppConfig;
import com.dallatia.camviewplus.utils.configapp.BaseAppConfig;

import binding.BitmapBindingAdapter;

/**
 * Implements both callback listener interfaces so the four numbered callbacks built in the
 * constructor route back into _internalCallbackOnClick and _internalCallbackOnLongClick with their
 * id.
 */
public class LiveDeviceItemBindingImpl extends LiveDeviceItemBinding implements  OnLongClickListener.Listener, OnClickListener.Listener{

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The rl_dev_arrow view has no binding expression, so it is located by id rather than by a
     * binding tag and lands at index 9 of the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_dev_arrow, 9);
    }
    // variables
    private OnTouchListenerImpl nfSettingTouchListener;
    /**
     * The listener adapter fields are created lazily the first time a non-null source is bound and
     * are then reused; each later rebind calls setValue so the same instance forwards to the new
     * presenter or item.
     */
    private OnTouchListenerImpl1 viewModelTouchListener;
    private OnCheckedChangeListenerImpl nfSettingCheckedListener;
    private OnClickListenerImpl nfSettingClickListener;
    private OnCheckedChangeListenerImpl1 viewModelCheckedListener;
    /**
     * Bits 0x1 to 0x400 match observer slots 0 to 10 (slot n sets bit 1<<n), 0x800 means the
     * presenter was replaced, 0x1000 the item was replaced, 0x2000 a full invalidation. Starting
     * at -1 leaves every bit set until invalidateAll in the constructor narrows it to 0x2000.
     */
    private long mDirtyFlags = -1L;

    // OnLongClickListener Callbacks
    @Nullable
    private final android.view.View.OnLongClickListener deviceLongClickCallback;
    /**
     * These callbacks are final and built once in the constructor; they read mViewModel only when
     * fired, so replacing the item never requires attaching them again.
     */
    @Nullable
    private final android.view.View.OnClickListener disarmingCallback;
    @Nullable
    private final android.view.View.OnClickListener manualAlarmCallback;
    @Nullable
    private final android.view.View.OnClickListener deviceClickCallback;

    /**
     * mapBindings walks the root and collects ten views into an array by index, which the private
     * constructor then casts into the typed fields.
     */
    public LiveDeviceItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LiveDeviceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 passed up is the number of observer slots, matching cases 0 to 10 in
        // onFieldChange; index 0 is the root layout and index 9 the id-mapped frame.
        super(bindingComponent, root, 11
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that were used to locate these views, then setRootTag links the root
        // view to this binding instance.
        this.pushSwitch.setTag(null);
        this.alarmSwitch.setTag(null);
        this.alarmSettingImage.setTag(null);
        this.expandImage.setTag(null);
        this.deviceStatusImage.setTag(null);
        this.disarmingImage.setTag(null);
        this.manualAlarmImage.setTag(null);
        this.deviceItemLayout.setTag(null);
        this.deviceNameText.setTag(null);
        setRootTag(root);
        // listeners
        deviceLongClickCallback = new OnLongClickListener(this, 2);
        disarmingCallback = new OnClickListener(this, 3);
        manualAlarmCallback = new OnClickListener(this, 4);
        deviceClickCallback = new OnClickListener(this, 1);
        // Schedules the first full bind so every view gets a value even before any variable is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x2000 is inside every top-level mask tested in
                // executeBindings, so any earlier bits are covered by the full recompute.
                mDirtyFlags = 0x2000L;
        }
        // Only schedules executeBindings; the views are not touched here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit counts, whether from a single observable change or a full
            // invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 17 and 29 are the same ids the two setters pass to notifyPropertyChanged; any other
        // id returns false so the caller knows the variable does not belong to this layout.
        boolean variableSet = true;
        if (17 == variableId) {
            setNfSettingVM((com.dallatia.camviewplus.notification.DevicePushPresenter) variable);
        }
        else if (29 == variableId) {
            setViewModel((com.dallatia.camviewplus.live.LiveDeviceItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNfSettingVM(@Nullable com.dallatia.camviewplus.notification.DevicePushPresenter NfSettingVM) {
        // The reference is stored before the bit is raised, so a bind running after the flag is
        // seen reads the new presenter; 0x800 covers the push switch state, its listeners and the
        // alarm-setting image.
        this.mNfSettingVM = NfSettingVM;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dallatia.camviewplus.live.LiveDeviceItem ViewModel) {
        // 0x1000 makes the next bind re-read every item-side value and re-point the alarm switch
        // listeners.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; each cast relies on
        // executeBindings registering that exact type in that slot.
        switch (localFieldId) {
            case 0 :
                return onChangeNfSettingVMRsDevice((com.dallatia.camviewplus.model.data.RSDevice) object, fieldId);
            case 1 :
                return onChangeViewModelMExpanded((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeNfSettingVMRsDevicePushOnObservable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelRsDeviceManualAlarmObservable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeNfSettingVMIsSupportAlarmSetting((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelRsDeviceDeviceNameObservable((androidx.databinding.ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelRsDeviceMAlarmSwitch((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeNfSettingVMRsDeviceIsConnected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelRsDeviceIsConnected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelRsDevice((com.dallatia.camviewplus.model.data.RSDevice) object, fieldId);
            case 10 :
                return onChangeViewModelRsDeviceDisarmingObservable((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * The presenter's RSDevice is itself observed in slot 0; a whole-object change (field id 0)
     * sets 0x1, so the next bind re-reads pushOnObservable and isConnected. Other field ids are
     * ignored and return false, so no rebind is requested.
     */
    private boolean onChangeNfSettingVMRsDevice(com.dallatia.camviewplus.model.data.RSDevice NfSettingVMRsDevice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4: only the push switch checked state follows this value.
     */
    private boolean onChangeNfSettingVMRsDevicePushOnObservable(androidx.databinding.ObservableBoolean NfSettingVMRsDevicePushOnObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, bit 0x20: only the device name text is rebound.
     */
    private boolean onChangeViewModelRsDeviceDeviceNameObservable(androidx.databinding.ObservableField<String> ViewModelRsDeviceDeviceNameObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, bit 0x8: drives visibility of the manual-alarm image.
     */
    private boolean onChangeViewModelRsDeviceManualAlarmObservable(androidx.databinding.ObservableBoolean ViewModelRsDeviceManualAlarmObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, bit 0x40: drives the alarm switch checked state.
     */
    private boolean onChangeViewModelRsDeviceMAlarmSwitch(androidx.databinding.ObservableBoolean ViewModelRsDeviceMAlarmSwitch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, bit 0x400: drives visibility of the disarming image.
     */
    private boolean onChangeViewModelRsDeviceDisarmingObservable(androidx.databinding.ObservableBoolean ViewModelRsDeviceDisarmingObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, bit 0x100: the item device's connection drives the status icon, both action icon
     * colours, the name colour and the alarm switch's clickability and visibility.
     */
    private boolean onChangeViewModelRsDeviceIsConnected(androidx.databinding.ObservableBoolean ViewModelRsDeviceIsConnected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10: the observable registered here is the presenter's pushEnabled, and it
     * controls visibility of the alarm-setting image.
     */
    private boolean onChangeNfSettingVMIsSupportAlarmSetting(androidx.databinding.ObservableBoolean NfSettingVMIsSupportAlarmSetting, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, bit 0x200: the item's device object changed as a whole, so all its observables are
     * read again.
     */
    private boolean onChangeViewModelRsDevice(com.dallatia.camviewplus.model.data.RSDevice ViewModelRsDevice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, bit 0x80: the presenter device's connection decides whether the push switch and
     * alarm-setting image accept clicks.
     */
    private boolean onChangeNfSettingVMRsDeviceIsConnected(androidx.databinding.ObservableBoolean NfSettingVMRsDeviceIsConnected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2: the observable here is the item's alarmEnabled, which selects the expand or
     * collapse icon.
     */
    private boolean onChangeViewModelMExpanded(androidx.databinding.ObservableBoolean ViewModelMExpanded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and cleared under the lock, so a change arriving mid-bind sets a fresh
        // bit and triggers another pass. Bits at 0x4000 and above are only ever added to this
        // local copy to record branch choices.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both sources are read once into locals so the whole pass uses one consistent pair even
        // if a setter runs meanwhile.
        DevicePushPresenter nfSettingVM = mNfSettingVM;
        LiveDeviceItem viewModel = mViewModel;
        // These defaults apply whenever a source is null: with no item the name text is set to
        // null, both switches end unchecked and the offline icon, gray icons and textDisable
        // colour are chosen.
        boolean showNfSettingInLive = false;
        boolean pushOnObservableGet = false;
        boolean nfSettingVMRsDeviceIsConnectedGet = false;
        OnTouchListenerImpl nfSettingVMOnSwitchTouch = null;
        OnCheckedChangeListenerImpl nfSettingVMOnSwitchChange = null;
        OnClickListenerImpl nfSettingVMAlarmTypeSetting = null;
        Drawable viewModelMExpandedGetD0DrawableResViewModelModelDrawableIcExpandedViewModelModelDrawableIcCollapsed = null;
        OnTouchListenerImpl1 viewModelOnSwitchTouch = null;
        OnCheckedChangeListenerImpl1 viewModelOnSwitchChange = null;
        RSDevice viewModelRsDevice = null;
        boolean viewModelRsDeviceManualAlarmObservableGet = false;
        String viewModelRsDeviceDeviceNameObservableGet = null;
        boolean viewModelRsDeviceMAlarmSwitchGet = false;
        boolean viewModelRsDeviceIsConnectedGet1 = false;
        boolean viewModelRsDeviceIsConnectedGet2 = false;
        Drawable viewModelRsDeviceIsConnectedGetD0DrawableResViewModelRsDeviceModelDrawableIcDeviceOnlineViewModelRsDeviceModelDrawableIcDeviceOffline = null;
        Drawable viewModelRsDeviceIsConnectedGetD0DrawableResViewModelModelDrawableIcManualAlarmViewModelModelDrawableIcManualAlarmGray = null;
        Drawable viewModelRsDeviceIsConnectedGetD0DrawableResViewModelModelDrawableIcDisarmingViewModelModelDrawableIcDisarmingGray = null;
        int viewModelRsDeviceIsConnectedGetViewModelRsDeviceModelColorTextColorViewModelRsDeviceModelColorTextDisable = 0;
        boolean viewModelRsDeviceDisarmingObservableGet = false;
        boolean viewModelRsDeviceCheckIsSupportAlarmSwitch = false;
        boolean isSupportAlarmSettingGet = false;
        boolean showNfSettingInLiveIsSupportAlarmSettingGet = false;
        boolean alarmSwitchVisible = false;

        // 0x2810 covers full invalidation, a replaced presenter, or a pushEnabled change.
        if ((dirtyFlags & 0x2810L) != 0) {
            // read AppConfig.isShowNfSettingInLive()
            BaseAppConfig appConfig = AppConfig.product;
            // With no product config the setting stays false, hiding the push switch and
            // alarm-setting image.
            if (appConfig != null) {
                showNfSettingInLive = appConfig.isShowNfSettingInLive();
            }
            if((dirtyFlags & 0x2810L) != 0) {
                // 0x80000 records the true side; it is tested below to decide whether pushEnabled
                // is read and observed at all.
                if(showNfSettingInLive) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
        }
        // 0x2885 combines every push-side input: full invalidation, a new presenter, or a change
        // in the device, its pushOnObservable or its isConnected.
        if ((dirtyFlags & 0x2885L) != 0) {
            RSDevice nfSettingVMRsDevice = null;
            if (nfSettingVM != null) {
                // read NfSettingVM.rsDevice
                nfSettingVMRsDevice = nfSettingVM.device;
            }
            // Registering even a null value replaces whatever slot 0 observed before, so a
            // replaced presenter's old device stops flagging this row.
            updateRegistration(0, nfSettingVMRsDevice);

            if ((dirtyFlags & 0x2805L) != 0) {
                ObservableBoolean pushOnObservable = null;
                if (nfSettingVMRsDevice != null) {
                    // read NfSettingVM.rsDevice.pushOnObservable
                    pushOnObservable = nfSettingVMRsDevice.pushOnObservable;
                }
                updateRegistration(2, pushOnObservable);
                if (pushOnObservable != null) {
                    pushOnObservableGet = pushOnObservable.get();
                }
            }
            if ((dirtyFlags & 0x2881L) != 0) {
                ObservableBoolean nfSettingVMRsDeviceIsConnected = null;
                if (nfSettingVMRsDevice != null) {
                    // read NfSettingVM.rsDevice.isConnected
                    nfSettingVMRsDeviceIsConnected = nfSettingVMRsDevice.isConnected;
                }
                // With no presenter device the connected value stays false, so the push switch and
                // alarm-setting image become non-clickable.
                updateRegistration(7, nfSettingVMRsDeviceIsConnected);
                if (nfSettingVMRsDeviceIsConnected != null) {
                    nfSettingVMRsDeviceIsConnectedGet = nfSettingVMRsDeviceIsConnected.get();
                }
                if((dirtyFlags & 0x2881L) != 0) {
                    if(nfSettingVMRsDeviceIsConnectedGet) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
            }
            // Listeners are only re-pointed when the presenter or everything changed; with a null
            // presenter the locals stay null and the null values applied later remove the switch
            // listeners.
            if ((dirtyFlags & 0x2800L) != 0 && nfSettingVM != null) {
                if (nfSettingTouchListener == null) {
                    nfSettingTouchListener = new OnTouchListenerImpl();
                }
                nfSettingVMOnSwitchTouch = nfSettingTouchListener.setValue(nfSettingVM);
                if (nfSettingCheckedListener == null) {
                    nfSettingCheckedListener = new OnCheckedChangeListenerImpl();
                }
                nfSettingVMOnSwitchChange = nfSettingCheckedListener.setValue(nfSettingVM);
            }
            // The alarm-type click adapter is refreshed on connection changes too, because it is
            // applied together with the clickable flag from that connection.
            if ((dirtyFlags & 0x2881L) != 0 && nfSettingVM != null) {
                if (nfSettingClickListener == null) {
                    nfSettingClickListener = new OnClickListenerImpl();
                }
                nfSettingVMAlarmTypeSetting = nfSettingClickListener.setValue(nfSettingVM);
            }
        }
        // 0x376a combines every item-side bit: full invalidation, a new item, alarmEnabled, the
        // item device, and its name, manual-alarm, alarm-switch, connection and disarming
        // observables.
        if ((dirtyFlags & 0x376aL) != 0) {
            if ((dirtyFlags & 0x3002L) != 0) {
                ObservableBoolean viewModelMExpanded = null;
                if (viewModel != null) {
                    // read ViewModel.mExpanded
                    viewModelMExpanded = viewModel.alarmEnabled;
                }
                updateRegistration(1, viewModelMExpanded);
                boolean viewModelMExpandedGet = false;
                if (viewModelMExpanded != null) {
                    viewModelMExpandedGet = viewModelMExpanded.get();
                }
                if((dirtyFlags & 0x3002L) != 0) {
                    if(viewModelMExpandedGet) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                // true picks ic_expanded and false ic_collapsed, both loaded through the expand
                // image's own context.
                viewModelMExpandedGetD0DrawableResViewModelModelDrawableIcExpandedViewModelModelDrawableIcCollapsed = AppCompatResources.getDrawable(expandImage.getContext(), viewModelMExpandedGet ? R.drawable.ic_expanded : R.drawable.ic_collapsed);
            }
            // Same rule as the presenter listeners: re-pointed only on a new item or full
            // invalidation.
            if ((dirtyFlags & 0x3000L) != 0 && viewModel != null) {
                if (viewModelTouchListener == null) {
                    viewModelTouchListener = new OnTouchListenerImpl1();
                }
                viewModelOnSwitchTouch = viewModelTouchListener.setValue(viewModel);
                if (viewModelCheckedListener == null) {
                    viewModelCheckedListener = new OnCheckedChangeListenerImpl1();
                }
                viewModelOnSwitchChange = viewModelCheckedListener.setValue(viewModel);
            }
            // 0x3768 leaves out 0x2, so an alarmEnabled change alone skips the device reads; a
            // name-only change (0x20) enters here, re-registers slot 9 and then only the 0x3220
            // block reads the name.
            if ((dirtyFlags & 0x3768L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.rsDevice
                    viewModelRsDevice = viewModel.getRsDevice();
                }
                // Slot 9 observes the device returned by getRsDevice, so replacing it on the item
                // triggers 0x200.
                updateRegistration(9, viewModelRsDevice);
                if ((dirtyFlags & 0x3208L) != 0) {
                    ObservableBoolean viewModelRsDeviceManualAlarmObservable = null;
                    if (viewModelRsDevice != null) {
                        // read ViewModel.rsDevice.manualAlarmObservable
                        viewModelRsDeviceManualAlarmObservable = viewModelRsDevice.manualAlarmObservable;
                    }
                    updateRegistration(3, viewModelRsDeviceManualAlarmObservable);
                    if (viewModelRsDeviceManualAlarmObservable != null) {
                        viewModelRsDeviceManualAlarmObservableGet = viewModelRsDeviceManualAlarmObservable.get();
                    }
                }
                if ((dirtyFlags & 0x3220L) != 0) {
                    ObservableField<String> viewModelRsDeviceDeviceNameObservable = null;
                    if (viewModelRsDevice != null) {
                        // read ViewModel.rsDevice.deviceNameObservable
                        viewModelRsDeviceDeviceNameObservable = viewModelRsDevice.deviceNameObservable;
                    }
                    updateRegistration(5, viewModelRsDeviceDeviceNameObservable);
                    if (viewModelRsDeviceDeviceNameObservable != null) {
                        viewModelRsDeviceDeviceNameObservableGet = viewModelRsDeviceDeviceNameObservable.get();
                    }
                }
                if ((dirtyFlags & 0x3240L) != 0) {
                    ObservableBoolean mAlarmSwitch = null;
                    if (viewModelRsDevice != null) {
                        // read ViewModel.rsDevice.mAlarmSwitch
                        mAlarmSwitch = viewModelRsDevice.mAlarmSwitch;
                    }
                    updateRegistration(6, mAlarmSwitch);
                    if (mAlarmSwitch != null) {
                        viewModelRsDeviceMAlarmSwitchGet = mAlarmSwitch.get();
                    }
                }
                if ((dirtyFlags & 0x3300L) != 0) {
                    ObservableBoolean viewModelRsDeviceIsConnected = null;
                    if (viewModelRsDevice != null) {
                        // read ViewModel.rsDevice.isConnected
                        viewModelRsDeviceIsConnected = viewModelRsDevice.isConnected;
                    }
                    updateRegistration(8, viewModelRsDeviceIsConnected);
                    if (viewModelRsDeviceIsConnected != null) {
                        viewModelRsDeviceIsConnectedGet2 = viewModelRsDeviceIsConnected.get();
                    }
                    if((dirtyFlags & 0x3300L) != 0) {
                        if(viewModelRsDeviceIsConnectedGet2) {
                                // Among these branch bits, 0x8000000 is set only on the connected
                                // side and gates the alarm-switch support check after this block.
                                dirtyFlags |= 0x8000L | 0x20000L | 0x200000L | 0x800000L | 0x8000000L | 0x80000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L | 0x10000L | 0x100000L | 0x400000L | 0x4000000L | 0x40000000L;
                        }
                    }
                    // Connection picks online versus offline status icon, coloured versus gray
                    // manual-alarm and disarming icons, and textColor versus textDisable for the
                    // name.
                    viewModelRsDeviceIsConnectedGetD0DrawableResViewModelRsDeviceModelDrawableIcDeviceOnlineViewModelRsDeviceModelDrawableIcDeviceOffline = AppCompatResources.getDrawable(deviceStatusImage.getContext(), viewModelRsDeviceIsConnectedGet2 ? R.drawable.ic_device_online : R.drawable.ic_device_offline);
                    viewModelRsDeviceIsConnectedGetD0DrawableResViewModelModelDrawableIcManualAlarmViewModelModelDrawableIcManualAlarmGray = viewModelRsDeviceIsConnectedGet2 ? AppCompatResources.getDrawable(manualAlarmImage.getContext(), R.drawable.ic_manual_alarm) : AppCompatResources.getDrawable(manualAlarmImage.getContext(), R.drawable.ic_manual_alarm_gray);
                    viewModelRsDeviceIsConnectedGetViewModelRsDeviceModelColorTextColorViewModelRsDeviceModelColorTextDisable = getColorFromResource(deviceNameText, viewModelRsDeviceIsConnectedGet2 ? R.color.textColor : R.color.textDisable);
                    viewModelRsDeviceIsConnectedGetD0DrawableResViewModelModelDrawableIcDisarmingViewModelModelDrawableIcDisarmingGray = viewModelRsDeviceIsConnectedGet2 ? AppCompatResources.getDrawable(disarmingImage.getContext(), R.drawable.ic_disarming) : AppCompatResources.getDrawable(disarmingImage.getContext(), R.drawable.ic_disarming_gray);
                    // Kept in a second variable so the visibility rule below uses the value read
                    // here.
                    viewModelRsDeviceIsConnectedGet1 = viewModelRsDeviceIsConnectedGet2;
                }
                if ((dirtyFlags & 0x3600L) != 0) {
                    ObservableBoolean viewModelRsDeviceDisarmingObservable = null;
                    if (viewModelRsDevice != null) {
                        // read ViewModel.rsDevice.disarmingObservable
                        viewModelRsDeviceDisarmingObservable = viewModelRsDevice.disarmingObservable;
                    }
                    updateRegistration(10, viewModelRsDeviceDisarmingObservable);
                    if (viewModelRsDeviceDisarmingObservable != null) {
                        viewModelRsDeviceDisarmingObservableGet = viewModelRsDeviceDisarmingObservable.get();
                    }
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8000000L) != 0 && viewModelRsDevice != null) {
            // read ViewModel.rsDevice.checkIsSupportAlarmSwitch()
            viewModelRsDeviceCheckIsSupportAlarmSwitch = viewModelRsDevice.checkIsSupportAlarmSwitch();
        }
        // pushEnabled is read and registered in slot 4 only when the config shows notification
        // settings in the live view; otherwise it stays false.
        if ((dirtyFlags & 0x80000L) != 0) {
            ObservableBoolean nfSettingVMIsSupportAlarmSetting = null;
            if (nfSettingVM != null) {
                // read NfSettingVM.isSupportAlarmSetting
                nfSettingVMIsSupportAlarmSetting = nfSettingVM.pushEnabled;
            }
            updateRegistration(4, nfSettingVMIsSupportAlarmSetting);
            if (nfSettingVMIsSupportAlarmSetting != null) {
                isSupportAlarmSettingGet = nfSettingVMIsSupportAlarmSetting.get();
            }
        }
        if ((dirtyFlags & 0x2810L) != 0) {
            // Example: config true and pushEnabled true gives a visible alarm-setting image;
            // config false gives hidden whatever pushEnabled holds.
            showNfSettingInLiveIsSupportAlarmSettingGet = showNfSettingInLive ? isSupportAlarmSettingGet : false;
        }
        if ((dirtyFlags & 0x3300L) != 0) {
            // Example: connected and supported gives a visible alarm switch; disconnected hides it
            // without consulting support.
            alarmSwitchVisible = viewModelRsDeviceIsConnectedGet1 ? viewModelRsDeviceCheckIsSupportAlarmSwitch : false;
        }
        // Runs only on full invalidation, so push switch visibility from the config and the four
        // fixed callbacks are not refreshed by a presenter or item change alone.
        if ((dirtyFlags & 0x2000L) != 0) {
            BitmapBindingAdapter.bindVisibility(this.pushSwitch, showNfSettingInLive);
            this.disarmingImage.setOnClickListener(disarmingCallback);
            this.manualAlarmImage.setOnClickListener(manualAlarmCallback);
            this.deviceItemLayout.setOnClickListener(deviceClickCallback);
            this.deviceItemLayout.setOnLongClickListener(deviceLongClickCallback);
        }
        if ((dirtyFlags & 0x2805L) != 0) {
            // The library setter changes the state only when it differs, avoiding a redundant
            // checked-change event on an unchanged value.
            CompoundButtonBindingAdapter.setChecked(this.pushSwitch, pushOnObservableGet);
        }
        if ((dirtyFlags & 0x2881L) != 0) {
            this.pushSwitch.setClickable(nfSettingVMRsDeviceIsConnectedGet);
            // Sets the click listener and clickability together from the presenter device's
            // connection.
            ViewBindingAdapter.setOnClick(this.alarmSettingImage, nfSettingVMAlarmTypeSetting, nfSettingVMRsDeviceIsConnectedGet);
        }
        if ((dirtyFlags & 0x2800L) != 0) {
            this.pushSwitch.setOnTouchListener(nfSettingVMOnSwitchTouch);
            // No inverse listener is passed, so the checked state is not written back to the
            // presenter; only the forwarding listener reacts.
            CompoundButtonBindingAdapter.setListeners(this.pushSwitch, nfSettingVMOnSwitchChange, null);
        }
        if ((dirtyFlags & 0x3300L) != 0) {
            BitmapBindingAdapter.bindVisibility(this.alarmSwitch, alarmSwitchVisible);
            // The alarm switch's clickability follows the item device's connection, separate from
            // the push switch, which follows the presenter's device.
            this.alarmSwitch.setClickable(viewModelRsDeviceIsConnectedGet2);
            ImageViewBindingAdapter.setImageDrawable(this.deviceStatusImage, viewModelRsDeviceIsConnectedGetD0DrawableResViewModelRsDeviceModelDrawableIcDeviceOnlineViewModelRsDeviceModelDrawableIcDeviceOffline);
            ImageViewBindingAdapter.setImageDrawable(this.disarmingImage, viewModelRsDeviceIsConnectedGetD0DrawableResViewModelModelDrawableIcDisarmingViewModelModelDrawableIcDisarmingGray);
            ImageViewBindingAdapter.setImageDrawable(this.manualAlarmImage, viewModelRsDeviceIsConnectedGetD0DrawableResViewModelModelDrawableIcManualAlarmViewModelModelDrawableIcManualAlarmGray);
            // Applies the colour int resolved from the connection state above.
            BitmapBindingAdapter.setTextColor(this.deviceNameText, viewModelRsDeviceIsConnectedGetViewModelRsDeviceModelColorTextColorViewModelRsDeviceModelColorTextDisable);
        }
        if ((dirtyFlags & 0x3240L) != 0) {
            // Checked state follows the item device's mAlarmSwitch.
            CompoundButtonBindingAdapter.setChecked(this.alarmSwitch, viewModelRsDeviceMAlarmSwitchGet);
        }
        if ((dirtyFlags & 0x3000L) != 0) {
            // Touch and checked-change listeners are set only when the item or everything changed,
            // matching when the locals were assigned.
            this.alarmSwitch.setOnTouchListener(viewModelOnSwitchTouch);
            CompoundButtonBindingAdapter.setListeners(this.alarmSwitch, viewModelOnSwitchChange, null);
        }
        if ((dirtyFlags & 0x2810L) != 0) {
            // Visibility uses the combined config and pushEnabled value.
            BitmapBindingAdapter.bindVisibility(this.alarmSettingImage, showNfSettingInLiveIsSupportAlarmSettingGet);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            // Icon chosen from alarmEnabled above.
            ImageViewBindingAdapter.setImageDrawable(this.expandImage, viewModelMExpandedGetD0DrawableResViewModelModelDrawableIcExpandedViewModelModelDrawableIcCollapsed);
        }
        if ((dirtyFlags & 0x3600L) != 0) {
            // Disarming image visibility follows disarmingObservable directly.
            BitmapBindingAdapter.bindVisibility(this.disarmingImage, viewModelRsDeviceDisarmingObservableGet);
        }
        if ((dirtyFlags & 0x3208L) != 0) {
            // Manual-alarm image visibility follows manualAlarmObservable directly.
            BitmapBindingAdapter.bindVisibility(this.manualAlarmImage, viewModelRsDeviceManualAlarmObservableGet);
        }
        if ((dirtyFlags & 0x3220L) != 0) {
            // A null name, when the item or its device is missing, is passed through as null text.
            TextViewBindingAdapter.setText(this.deviceNameText, viewModelRsDeviceDeviceNameObservableGet);
        }
    }
    // Listener Stub Implementations
    public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener{
        /**
         * The presenter this adapter forwards to; replaced in place by setValue on each relevant
         * rebind.
         */
        private com.dallatia.camviewplus.notification.DevicePushPresenter value;
        /**
         * Returns null for a null presenter so the caller can hand the result straight to the view
         * and clear its listener; otherwise returns this same reused instance.
         */
        public OnCheckedChangeListenerImpl setValue(com.dallatia.camviewplus.notification.DevicePushPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            // Forwards the button and new checked state to the presenter's onSwitchChange.
            this.value.onSwitchChange(arg0, arg1); 
        }
    }
    /**
     * Forwards clicks on the alarm-setting image to the presenter's alarmTypeSetting.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dallatia.camviewplus.notification.DevicePushPresenter value;
        public OnClickListenerImpl setValue(com.dallatia.camviewplus.notification.DevicePushPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.alarmTypeSetting(arg0); 
        }
    }
    /**
     * Forwards push switch touches; the presenter's return value decides whether the touch is
     * consumed.
     */
    public static class OnTouchListenerImpl implements android.view.View.OnTouchListener{
        private com.dallatia.camviewplus.notification.DevicePushPresenter value;
        public OnTouchListenerImpl setValue(com.dallatia.camviewplus.notification.DevicePushPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onTouch(android.view.View arg0, android.view.MotionEvent arg1) {
            return this.value.onSwitchTouch(arg0, arg1); 
        }
    }
    /**
     * Same forwarding as the presenter variant, but to the item's onSwitchChange for the alarm
     * switch.
     */
    public static class OnCheckedChangeListenerImpl1 implements android.widget.CompoundButton.OnCheckedChangeListener{
        private com.dallatia.camviewplus.live.LiveDeviceItem value;
        public OnCheckedChangeListenerImpl1 setValue(com.dallatia.camviewplus.live.LiveDeviceItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            this.value.onSwitchChange(arg0, arg1); 
        }
    }
    /**
     * Forwards alarm switch touches to the item, whose return value decides whether the touch is
     * consumed.
     */
    public static class OnTouchListenerImpl1 implements android.view.View.OnTouchListener{
        private com.dallatia.camviewplus.live.LiveDeviceItem value;
        public OnTouchListenerImpl1 setValue(com.dallatia.camviewplus.live.LiveDeviceItem value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onTouch(android.view.View arg0, android.view.MotionEvent arg1) {
            return this.value.onSwitchTouch(arg0, arg1); 
        }
    }
    // Callback Functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given in the constructor; id 2 never arrives here because it is the
        // long-click callback.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.dallatia.camviewplus.live.LiveDeviceItem viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // With no item bound, a row click is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onDeviceClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.dallatia.camviewplus.live.LiveDeviceItem viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // A click on the disarming image does nothing without an item.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onDisarming();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.dallatia.camviewplus.live.LiveDeviceItem viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // A click on the manual-alarm image does nothing without an item.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onManualAlarm();
                }
                break;
            }
        }
    }
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.dallatia.camviewplus.live.LiveDeviceItem viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null ? viewModel.onDeviceLongClick(view) : false
        boolean viewModelOnDeviceLongClickViewJavaLangObjectNullFalse = false;



        // sourceId is not checked because id 2 is the only long-click callback; with no item it
        // returns false, leaving the long press unconsumed.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        viewModelOnDeviceLongClickViewJavaLangObjectNullFalse = (viewModelJavaLangObjectNull) ? (viewModel.onDeviceLongClick(callbackArg_0)) : (false);
        return viewModelOnDeviceLongClickViewJavaLangObjectNullFalse;
    }
}
