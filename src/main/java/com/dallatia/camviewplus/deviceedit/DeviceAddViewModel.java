/*
 * Backs the screen that adds a device or edits a saved one. It keeps working copies of port,
 * address, user name, password and, when the product allows it, a local device name, and compares
 * them with baseline copies to drive hasChanges. The data-binding setters and afterPortTextChanged
 * update the working copies. saveDeviceInfo validates them, writes them into the DeviceModel, then
 * updates the repository entry or inserts a new RSDevice, and on success finishes the activity and
 * opens MainActivity. Tip clicks reach the view as one-shot ViewEvents.
 */
package com.dallatia.camviewplus.deviceedit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.SingleLiveEvent;
import com.dallatia.camviewplus.base.ViewEvent;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.ActionEvent;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.serverlist.stationdevice.StationDeviceActivity;
import com.dallatia.camviewplus.utils.configapp.AppConfig;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.NetUtils;

import java.io.File;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class DeviceAddViewModel {
    /**
     * Event keys wrapped in a ViewEvent by sendEvent, so the observing view can tell which tip to
     * show.
     */
    public static final String EVENT_SHOW_ALARM_INTERNAL_IP = "event show alarm internal ip";
    public static final String EVENT_SHOW_ALARM_PORT_TIP = "event show alarm port tip";
    private static final String TAG = "DeviceAddViewModel";
    private DeviceRepostiory deviceRepository = DeviceRepostiory.INSTANCE;
    private ObservableField<DeviceModel> deviceModel = new ObservableField<>();
    public final ObservableBoolean hasChanges = new ObservableBoolean(false);
    public final ObservableBoolean adminConnected = new ObservableBoolean(false);
    public final ObservableBoolean restricted = new ObservableBoolean(false);
    public final ObservableBoolean internalIp = new ObservableBoolean(false);
    /**
     * Starts from the product default port through getDefaultPortStr, so a default of 0 shows an
     * empty box rather than "0".
     */
    public final ObservableField<String> portText = new ObservableField<>(getDefaultPortStr(AppConfig.product.getDefaultPort()));
    public final ObservableField<String> portLabel = new ObservableField(StringUtils.getString(R.string.IDS_PORT));
    public final ObservableBoolean portEnabled = new ObservableBoolean(false);
    /**
     * Working port and originalPort start equal, so in add mode hasChanges stays false until the
     * user types something.
     */
    private int port = AppConfig.product.getDefaultPort();;
    private String address = "";
    private String password = "";
    private String userName = "admin";

    private int originalPort = AppConfig.product.getDefaultPort();
    private String originalAddress = "";
    private String originalPassword = "";
    private String originalUserName = "admin";
    private String deviceName = "";
    private String originalDeviceName = "";

    private static int MIN_LENGTH_LIMIT = 3;
    private static int MAX_LENGTH_LIMIT = 16;

    /**
     * Created lazily by getViewEvent, so read it through that getter and not through this field.
     */
    private SingleLiveEvent<ViewEvent> viewEvent;

    private Context context;
    private boolean editing;
    private int deviceIndex;
    private RSDevice rsDevice;

    public DeviceAddViewModel(Context context, int deviceIndex) {
        this.context = context;
        this.deviceIndex = deviceIndex;

        // An index of -1 selects add mode with a blank DeviceModel; any other value indexes the
        // repository list and loads that device for editing.
        if (deviceIndex != -1) {
            rsDevice = deviceRepository.getList().get(deviceIndex);
            deviceModel.set(rsDevice.getModel());
            editing = true;
            // Chained assignment sets each working value and its baseline to the same loaded
            // value, so checkNoChanged starts out true.
            this.port = this.originalPort = rsDevice.getModel().getPort();
            this.address = this.originalAddress = rsDevice.getModel().getAddress();
            this.password = this.originalPassword = rsDevice.getPassword();
            this.userName = this.originalUserName = rsDevice.getModel().getUserName();
            // The device name is tracked only when local custom names are enabled; otherwise both
            // copies stay "".
            if (AppConfig.product.isUseLocalCustomDeviceName()) {
                this.deviceName = this.originalDeviceName = rsDevice.getModel().getDevName();
            }
            portText.set(getDefaultPortStr(this.port));
            String str;
            // The label follows the protocol: "media" gives the client-port label, "http" or
            // "https" gives the HTTP-port label, and anything else gives the generic port label.
            if ("media".equals(rsDevice.getModel().getProtocol())) {
                str = StringUtils.getString(R.string.IDS_CLIENT_PORT);
            } else if ("http".equals(rsDevice.getModel().getProtocol()) || "https".equals(rsDevice.getModel().getProtocol())) {
                str = StringUtils.getString(R.string.IDS_HTTP_PORT);
            } else {
                str = StringUtils.getString(R.string.IDS_PORT);
            }
            portLabel.set(str);

            // In edit mode exactly one of adminConnected and restricted becomes true: admin only
            // when the device is both connected and an admin login. In add mode both stay false.
            if (rsDevice.isConnected.get() && rsDevice.isAdmin()) {
                adminConnected.set(true);
            } else {
                restricted.set(true);
            }

            if (NetUtils.validateInternalIpV4(this.address)) {
                this.internalIp.set(true);
            }

        } else {
            deviceModel.set(new DeviceModel());
            editing = false;
        }
    }

    /**
     * Returns true only when every tracked field equals its baseline. The device name takes part
     * only when local custom names are enabled, matching how the constructor fills it.
     */
    private boolean checkNoChanged() {
        if (AppConfig.product.isUseLocalCustomDeviceName()) {
            return originalPassword.equals(password) &&
                    originalAddress.equals(address) &&
                    originalUserName.equals(userName) &&
                    originalDeviceName.equals(deviceName) &&
                    originalPort == port;
        }
        return originalPassword.equals(password) &&
                originalAddress.equals(address) &&
                originalUserName.equals(userName) &&
                originalPort == port;
    }

    private String getDefaultPortStr(int port) {
        // For example, 554 gives "554" and 0 gives "".
        return port != 0 ? port + "" : "";
    }

    /**
     * The parameter is an event key such as EVENT_SHOW_ALARM_PORT_TIP, not a flag.
     */
    private void sendEvent(String isShow) {
        ViewEvent viewEvent = new ViewEvent<>(isShow);
        getViewEvent().setValue(viewEvent);
    }

    /**
     * Requires context to be an Activity; otherwise the casts throw ClassCastException. It returns
     * RESULT_FIRST_USER to the caller, closes this screen and opens MainActivity with the
     * isFromOnLineDevice extra.
     */
    private void skipServerListFragment() {
        ((Activity) context).setResult(Activity.RESULT_FIRST_USER);
        ((Activity) context).finish();

        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("isFromOnLineDevice", true);
        context.startActivity(intent);
    }

    private boolean verifyDeviceName() {
        boolean b = true;
        // The byte limit is 30 for the HomeSafeView app and 33 otherwise, counted in the platform
        // default charset. With UTF-8, eleven three-byte characters (33 bytes) pass in general
        // builds but fail in HomeSafeView.
        if (AppConfig.isHomeSafeViewApp()) {
            b = (deviceName != null && deviceName.length() > 0
                    && deviceName.getBytes().length <= 30);
        } else {
            b = (deviceName != null && deviceName.length() > 0
                    && deviceName.getBytes().length <= 33);
        }
        if (!b) {
            return false;
        }

        // Names containing "%^%" or ending in "%^" are rejected outright.
        Pattern pattern = Pattern.compile("%\\^%");
        Matcher matcher = pattern.matcher(deviceName);
        if (matcher.find()) {
            return false;
        }

        if (deviceName.endsWith("%^")) {
            return false;
        }

        pattern = Pattern.compile("/");
        matcher = pattern.matcher(deviceName);
        if (matcher.find()) {
            // Rewrites the field itself, so the later save stores the replaced text; for example
            // "Front/Door" is saved as "Front%Door".
            deviceName = matcher.replaceAll("%");
        }

        // the name must survive as a single file name component
        File file = new File(deviceName);
        try {
            // A name such as ".." resolves to a different canonical name, so the comparison fails
            // and the name is rejected. An IOException also ends in rejection.
            return file.getCanonicalFile().getName().equals(deviceName);
        } catch (IOException e) {

        }
        return false;
    }

    private boolean verifyPassword() {
        int l = password.length();
        return true;
    }

    /**
     * Blank text leaves the port unchanged. Text that Integer.valueOf cannot parse, including
     * numbers beyond the int range, is only logged.
     */
    public void afterPortTextChanged(Editable editable) {
        String newText = editable.toString().trim();
        if (newText.length() > 0) {
            try {
                int val = Integer.valueOf(newText);
                setPort(val);
            } catch (NumberFormatException e) {
                LogUtils.error(TAG, "afterTextChanged: " + e.getMessage());
            }
        }
    }

    public String getAddress() {
        return address;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getPassword() {
        return password;
    }

    public RSDevice getRsDevice() {
        return rsDevice;
    }

    public String getUserName() {
        return userName;
    }

    public SingleLiveEvent<ViewEvent> getViewEvent() {
        if (viewEvent == null) {
            viewEvent = new SingleLiveEvent();
        }
        return viewEvent;
    }

    /**
     * Needs edit mode, because rsDevice is null in add mode. The result comes back to the hosting
     * activity under request code 1.
     */
    public void modifyDevicePsw() {
        Intent modifyIntent = new Intent(context, DeviceModifyPswActivity.class);
        modifyIntent.putExtra("DevicePrimaryKey", rsDevice.getModel().getPrimaryKey());
        modifyIntent.putExtra("isFromDeviceAddView", true);
        modifyIntent.putExtra("userName", userName);
        ActivityUtils.startActivityForResult((Activity) context, modifyIntent, 1);
    }

    public void onClickAlarmTip() {
        sendEvent(EVENT_SHOW_ALARM_INTERNAL_IP);
    }

    public void onClickPortTip() {
        sendEvent(EVENT_SHOW_ALARM_PORT_TIP);
    }

    public void resetWIFI() {
        Intent resetWIFIIntent = new Intent(context, StationDeviceActivity.class);
        // The device address is sent to StationDeviceActivity as its deviceId extra.
        resetWIFIIntent.putExtra("deviceId", rsDevice.getModel().getAddress());
        ActivityUtils.startActivity(resetWIFIIntent);
    }

    /**
     * Stops with a toast at the first failed check (device name, then the 40-character address
     * limit, then duplicate or device-limit errors), and leaves the screen only after a successful
     * update or insert.
     */
    public void saveDeviceInfo() {
        if (deviceModel.get() == null) {//check empty
            return;
        }
        if (AppConfig.product.isUseLocalCustomDeviceName() && !verifyDeviceName()){
            ToastUtils.showShort(R.string.LIVE_INVALID_INPUT);
            return;
        }
        if(!verifyPassword()){
            return;
        }
        // Both the edited and the original address are capped at 40 characters.
        if (address.length() > 40
         || originalAddress.length() > 40) {
            ToastUtils.showShort(R.string.SERVERLIST_DEVICE_IP_DENS_SN_TOO_LONG);
            return;
        }

        deviceModel.get().setPassword(password);
        // An empty user name or address, or a port of -1, falls back to the value loaded when the
        // screen opened.
        deviceModel.get().setUserName("".equals(userName) ? originalUserName : userName);
        deviceModel.get().setPort(port == -1 ? originalPort : port);
        deviceModel.get().setAddress("".equals(address) ? originalAddress : address);
        if (AppConfig.product.isUseLocalCustomDeviceName()) {
            deviceModel.get().setDevName(deviceName);
            // In edit mode the new name goes to the observable, the alarm records and the list
            // refresh before the repository update runs, so these happen even if that update is
            // refused.
            if (rsDevice != null) {
                rsDevice.deviceNameObservable.set(deviceName);
                AlarmInfoRepostiory.INSTANCE.updateDeviceNameOfAlarmInfo(deviceName,rsDevice.getModel().getPushID());
                EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.NotifyDataSetChanged));
            }
        }

        if (!editing) {
            // A new device takes the next repository index before the insert.
            deviceModel.get().setDeviceIndex(DeviceRepostiory.INSTANCE.getNextDeviceIndex());
        }

        if (editing) {
            // In edit mode deviceModel holds the model taken from rsDevice, so updateDevice sees
            // the fields written above. On refusal only address and port are restored; the other
            // written fields stay.
            if (!deviceRepository.updateDevice(rsDevice)) {
                ToastUtils.showShort(R.string.SERVERLIST_ALERTOR_CONTENT_DEVICE_EXIST);
                rsDevice.getModel().setAddress(originalAddress);
                rsDevice.getModel().setPort(originalPort);
                return;
            }
        } else {
            // Applies only to new devices. For example, with a limit of 64 and 64 saved devices
            // the insert is refused with a toast.
            if (DeviceRepostiory.INSTANCE.getList().size() >= AppConfig.product.getMaxDeviceCountLimit()) {
                ToastUtils.showShort(StringUtils.getString(R.string.SERVERLIST_MAX_DEVICE_NUMBER_LIMIT, AppConfig.product.getMaxDeviceCountLimit()));
                return;
            }

            boolean insertResult;
            RSDevice rsDevice = new RSDevice(deviceModel.get());
            try {
                // Any exception from the insert is treated like a duplicate and gets the same
                // "device exists" toast.
                insertResult = deviceRepository.insertDevice(rsDevice);
            } catch (Exception e) {
                insertResult = false;
                System.out.println(e.getMessage());
            }
            if (!insertResult) {
                ToastUtils.showShort(R.string.SERVERLIST_ALERTOR_CONTENT_DEVICE_EXIST);
                return;
            }
        }

        skipServerListFragment();
    }

    public void setAddress(String address) {
        // The address is trimmed. internalIp is only ever switched on here, never back off.
        this.address = address.trim();

        if (NetUtils.validateInternalIpV4(this.address)) {
            this.internalIp.set(true);
        }
        // hasChanges is simply the negation of checkNoChanged, recomputed on every setter call.
        this.hasChanges.set(checkNoChanged() == true ? false : true);
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName.trim();
        this.hasChanges.set(checkNoChanged() == true ? false : true);
    }

    public void setPassword(String pwd) {
        // The password is stored untrimmed, unlike address, name and user name.
        this.password = pwd;
        this.hasChanges.set(checkNoChanged() == true ? false : true);
    }

    public void setPort(Integer port) {
        // Values above 65535 are clamped, for example 70000 becomes 65535, and portText is
        // rewritten to show the clamped value. Values below 0 pass unchanged.
        if (port > 65535) {
            port = 65535;
        }
        this.port = port;
        portText.set(port + "");
        this.hasChanges.set(checkNoChanged() == true ? false : true);
    }

    public void setUserName(String userName) {
        this.userName = userName.trim();
        this.hasChanges.set(checkNoChanged() == true ? false : true);
    }
}
