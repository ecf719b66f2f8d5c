/*
 * Shows the progress of a USB backup that the device reports through observable fields on
 * RSDevice, and lets the user cancel it. The constructor applies the current backupStatus and
 * backupTotalSize, then registers callbacks that run the same handling on every later change,
 * updating statusText and showResult for the screen. onCancel sends a cancel request for the
 * device's task id, and parseResult shows a failure text when the device answers "failed".
 */
package com.dallatia.camviewplus.playback;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.StringUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.functions.RSRemoteSetting;
import com.dallatia.camviewplus.model.data.ActionEvent;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.sdkwrapper.callback.AsyncJsonCallback;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class UsbBackupStatusViewModel implements AsyncJsonCallback {

    private Context context;

    private static final String TAG = "t";
    private RSDevice device;
    /**
     * Holds the done, cancelled, no-data or failure text; status 1 leaves it unchanged.
     */
    public final ObservableField<String> statusText = new ObservableField<>();
    public final ObservableBoolean showResult = new ObservableBoolean(false);

    /**
     * The progress bar shown here is dismissed only by the no-data case or by status 1 or 2.
     */
    public UsbBackupStatusViewModel(Context context, RSDevice device) {
        this.context = context;
        this.device = device;
        EventBus.getDefault().post( new ActionEvent(RSDefine.ActionEventType.ShowProgressBar));
        // A total size of 0 is handled as nothing to back up: the progress bar closes and the
        // no-data text is shown.
        if(device.backupTotalSize.get() == 0){
            EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.DisMissProgressBar));
            statusText.set(StringUtils.getString(R.string.USB_BACKUP_STATUS_NO_DATA));
            showResult.set(false);
        }
        backupStatusChange();
        // The callbacks are registered only after the current state is applied, so the screen does
        // not depend on a change arriving to show the initial status. The screen removes them
        // when it closes.
        device.backupStatus.addOnPropertyChangedCallback(statusCallback);
        device.backupTotalSize.addOnPropertyChangedCallback(totalSizeCallback);
    }

    public void onResume(){

    }

    Observable.OnPropertyChangedCallback statusCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // Compares the sender so that only backupStatus changes are handled.
            if(sender == device.backupStatus){
                backupStatusChange();
            }
        }
    };

    Observable.OnPropertyChangedCallback totalSizeCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // Only a drop to 0 acts; any other size change is ignored.
            if(sender == device.backupTotalSize) {
                if (device.backupTotalSize.get() == 0) {
                    EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.DisMissProgressBar));
                    statusText.set(StringUtils.getString(R.string.USB_BACKUP_STATUS_NO_DATA));
                    showResult.set(false);
                }
            }
        }
    };

    /**
     * Status 0 shows the done text, 1 shows the result area, and 2 shows the cancelled text.
     * Statuses 0 and 2 are then reset to -1, which matches no branch, so the change callback fired
     * by that reset does nothing and each finished state is shown once.
     */
    private void backupStatusChange(){
        if(device.backupStatus.get() == 0){
            statusText.set(StringUtils.getString(R.string.USB_BACKUP_STATUS_DONE));
            showResult.set(false);
            device.backupStatus.set(-1);
        }else if(device.backupStatus.get() == 1){
            EventBus.getDefault().post( new ActionEvent(RSDefine.ActionEventType.DisMissProgressBar));
            showResult.set(true);
        }else if(device.backupStatus.get() == 2){
            EventBus.getDefault().post( new ActionEvent(RSDefine.ActionEventType.DisMissProgressBar));
            statusText.set(StringUtils.getString(R.string.USB_BACKUP_STATUS_CANCEL));
            showResult.set(false);
            device.backupStatus.set(-1);
        }
    }

    /**
     * Asks the device to cancel the task whose id RSDevice holds. The result area is hidden and
     * the progress bar shown before the request is sent.
     */
    public void onCancel(){
        try {
            JSONObject root = new JSONObject();
            JSONObject data = new JSONObject();
            data.put("cancelTask",device.getUDiskBackupTaskId());
            root.put("msgType","setUDiskBackupInfo");
            root.put("data",data);
            EventBus.getDefault().post( new ActionEvent(RSDefine.ActionEventType.ShowProgressBar));
            showResult.set(false);
            RSRemoteSetting.asyncSetJson(device,root.toString(),this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public RSDevice getRSDevice(){
        return device;
    }

    @Override
    public void async_set_json_callback(String res) {
        parseResult(res);
    }



    /**
     * Only a setUDiskBackupInfo reply with result "failed" changes anything: the result area is
     * hidden and the failure text shown. A missing result reads as an empty string and is ignored.
     */
    public void parseResult(String msg) {
        try {
            if (!TextUtils.isEmpty(msg)) {
                JSONObject root = new JSONObject(msg);
                String msgType = root.optString("msgType");
                JSONObject data = null;
                if (!"".equals(msgType)) {
                    data = root.optJSONObject("data");
                    if("getUDiskBackupInfo".equals(msgType)){

                    }else if("setUDiskBackupInfo".equals(msgType)){
                        String result = data.optString("result");
                        if("failed".equals(result)){
                            showResult.set(false);
                            statusText.set(StringUtils.getString(R.string.USB_BACKUP_START_BACKUP_FAILURE));
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
