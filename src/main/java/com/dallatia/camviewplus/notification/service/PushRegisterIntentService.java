/*
 * This IntentService turns ProcessDevicePush intents into turning push on or off for one stored
 * device. It uses one of four push backends, chosen by the "PushType" extra. It looks the device
 * up by primary key, posts StartProcessDevicePush on RxBus, and calls the chosen backend, passing
 * itself as the OperationCallback. The backend then calls operationSucceed or operationFailed.
 * Those save the new push state on success and post EndProcessDevicePush with the matching open or
 * close result.
 */
package com.dallatia.camviewplus.notification.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.BaseBundle;

import com.dallatia.camviewplus.bus.RxBus;
import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.functions.OperationCallback;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.ActionEvent;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.pushutil.BaiduPushUtil;
import com.dallatia.camviewplus.notification.pushutil.GcmPushUtil;
import com.dallatia.camviewplus.notification.pushutil.DallaTiaPushManager;
import com.dallatia.camviewplus.notification.pushutil.TuTkPushManager;
import com.dallatia.camviewplus.utils.LogUtils;

public class PushRegisterIntentService extends IntentService implements OperationCallback {

    /**
     * Each backend is created on first use and reused for later intents while this service
     * instance lives. IntentService handles intents one at a time on its worker thread.
     */
    private GcmPushUtil mGcmPushUtil;
    private BaiduPushUtil mBaiduPushUtil;
    private DallaTiaPushManager mDallaTiaPushUtil;
    private TuTkPushManager mTuTkPushUtil;

    public static final String TAG = PushRegisterIntentService.class.getSimpleName();

    public PushRegisterIntentService() {
        // This name is used for the worker thread.
        super("PushRegisterIntentService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    private void processGCMPush(RSDevice deviceModel, String pushId, int open) {
        if (mGcmPushUtil == null) {
            mGcmPushUtil = new GcmPushUtil(this);
        }
        LogUtils.error(TAG, "================>>processGCMPush open: " + open);
        // Only 1 adds the device, and any other value, including a missing extra read as 0,
        // removes it.
        if (open == 1) {
            mGcmPushUtil.addPushDevice(getBaseContext(), deviceModel);
        } else {
            mGcmPushUtil.removePushDevice(getBaseContext(), deviceModel);
        }
    }

    private void processBaiDuPush(RSDevice deviceModel, String pushId, int open) {

        if (mBaiduPushUtil == null) {
            mBaiduPushUtil = new BaiduPushUtil(getApplicationContext(), this);
        }
        if (open == 1) { // 添加设备进入推送
            mBaiduPushUtil.addPushDevice(deviceModel);
        } else {
            mBaiduPushUtil.removePushDevice(deviceModel);
        }

    }

    private void processDallaTiaPush(RSDevice deviceModel, int open) {
        if (mDallaTiaPushUtil == null) {
            mDallaTiaPushUtil = new DallaTiaPushManager(getApplicationContext(), this);
        }
        LogUtils.error(TAG, "================>> processDallaTiaPush: " + open);

        if (open == 1) { // 添加设备进入推送
            mDallaTiaPushUtil.addPushDevice(deviceModel);
        } else {
            mDallaTiaPushUtil.removePushDevice(deviceModel);
        }
    }

    private void processTutkPush(RSDevice deviceModel, int open) {
        if (mTuTkPushUtil == null) {
            mTuTkPushUtil = new TuTkPushManager(this);
        }
        LogUtils.error(TAG, "================>> processTutkPush: " + open);

        if (open == 1) { // 添加设备进入推送
            mTuTkPushUtil.addPushDevice(deviceModel);
        } else {
            mTuTkPushUtil.removePushDevice(deviceModel);
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        LogUtils.error(TAG, "================>>onHandleIntent ");

        if (intent != null) {
            String action = intent.getAction();
            BaseBundle bundle = intent.getExtras();

            if (RSDefine.ActionEventType.ProcessDevicePush.getValue().equals(action) && bundle != null) {
                // Missing extras read as 0 for "PrimaryKey" and "open" and -1 for "PushType". An
                // "open" of 0 means the request is treated as a removal.
                Long primaryKey = bundle.getLong("PrimaryKey");
                String pushId = bundle.getString("pushID");
                int pushType = bundle.getInt("PushType", -1);
                int open = bundle.getInt("open");
                RSDevice rsDevice = DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(primaryKey);
                // No start event is posted for an unknown device, so listeners see neither a start
                // nor an end.
                if (rsDevice == null) {
                    return;
                }

                // The start event goes out before the push type is checked, so a type matching
                // none of the four branches still posts it but calls no backend.
                RxBus.getInstance().post(new ActionEvent(RSDefine.ActionEventType.StartProcessDevicePush));
                if (RSDefine.RSPushType.DallaTiaPush.getValue() == pushType) {
                    processDallaTiaPush(rsDevice, open);
                } else if (RSDefine.RSPushType.BaiDuPush.getValue() == pushType) {
                    processBaiDuPush(rsDevice, pushId, open);
                } else if (RSDefine.RSPushType.GCMPush.getValue() == pushType) {
                    processGCMPush(rsDevice, pushId, open);
                } else if (RSDefine.RSPushType.TutkPush.getValue() == pushType) {
                    processTutkPush(rsDevice, open);
                }
            }
        }
    }

    /**
     * State changes only on success with a non-null model. A failed request leaves both the
     * database row and the observable flag as they were.
     */
    private void updateDevicePushState(RSDevice deviceModel, boolean success, int open) {
        if (deviceModel == null) {
            return;
        }
        DeviceModel model = deviceModel.getModel();
        if (model != null && success) {
            // The model is saved to the database before pushOnObservable is set, which holds true
            // only for an open value of 1.
            model.setPushOn(open);
            GreenDaoHelper.getDeviceModelDao().update(model);
            deviceModel.pushOnObservable.set(open == 1);
        }
    }

    @Override
    public void operationFailed(RSDevice deviceModel, int open) {
        LogUtils.error(TAG, "==========>> operationFailed operationType: " + open);
        updateDevicePushState(deviceModel, false, open);
        // The end event reports failure for the direction requested, opening when open is 1 and
        // closing otherwise, with false as its result flag.
        if (open == 1) {
            RxBus.getInstance().post(new ActionEvent(RSDefine.ActionEventType.EndProcessDevicePush, RSDefine.ActionEventType.OpenPushFail, false));
        } else {
            RxBus.getInstance().post(new ActionEvent(RSDefine.ActionEventType.EndProcessDevicePush, RSDefine.ActionEventType.ClosePushFail, false));
        }
    }

    @Override
    public void operationSucceed(RSDevice deviceModel, int open) {
        LogUtils.error(TAG, "==========>> operationSucceed operationType: " + open);
        updateDevicePushState(deviceModel, true, open);
        // Successful requests post the matching open or close success event with true as the
        // result, after the state has been saved.
        if (open == 1) {
            RxBus.getInstance().post(new ActionEvent(RSDefine.ActionEventType.EndProcessDevicePush, RSDefine.ActionEventType.OpenPushSuccess, true));
        } else {
            RxBus.getInstance().post(new ActionEvent(RSDefine.ActionEventType.EndProcessDevicePush, RSDefine.ActionEventType.ClosePushSuccess, true));
        }
    }
}
