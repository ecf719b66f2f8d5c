/*
 * Handles the broadcasts rebroadcast by BaiduPushMessageReceiver, parsing the JSON extra into a
 * BaiduAlarmBean and then handling it on the main thread. processBaiduMessage rejects incomplete
 * beans and alarm types that are not numbers, then routes face alarms, human-vehicle alarms and
 * all other types to separate handlers. Each handler asks MessageReceiverHelper to build an
 * AlarmInfoModel and, when one comes back, wraps it in RSAlarmInfo for forwardMessage.
 * forwardMessage stores the alarm and posts a notification only while the app is backgrounded.
 */
package com.dallatia.camviewplus.notification.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import alarm.push.MessageReceiverHelper;

import com.blankj.utilcode.util.ProcessUtils;
import com.dallatia.camviewplus.DallaTiaApplication;
import com.dallatia.camviewplus.model.AlarmInfoModel;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;
import com.dallatia.camviewplus.model.data.RSAlarmInfo;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.notification.gsonbean.baidupush.BaiduAlarmBean;
import com.dallatia.camviewplus.utils.JsonUtils;
import com.dallatia.camviewplus.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class BaiduPushProxyReceiver extends BroadcastReceiver {

    private int noticeIndex;

    public static final String TAG = "BaiduPushProxyReceiver";

    /**
     * BaiduPushMessageReceiver sets this same constant as the action, so both sides stay in step.
     */
    public static final String BAIDU_PUSH_PROXY_RECEIVE_ACTION = "com.client.satvision.baidu.push.proxy.message.RECEIVE";

    public static final String BAIDU_PUSH_MESSAGE_INFO = "MessageInfo";

    /**
     * 存储报警信息，应用在后台时发送通知
     */
    private void forwardMessage(Context context, RSAlarmInfo alarmInfo) {

        // Alarms are stored and notified only when MessageReceiverHelper accepts the trimmed push
        // ID. Otherwise the alarm is dropped without being saved, though the log below still runs.
        if (MessageReceiverHelper.existDeviceCanNotify(alarmInfo.getAlarmInfoModel().getPushID().trim())) {
            AlarmInfoRepostiory.INSTANCE.insertRSAlarmInfo(alarmInfo);
            // In the foreground the alarm is stored but no notification is posted.
            if (DallaTiaApplication.isAppBackgrounded) {
                MessageReceiverHelper.sendCustomNotification4S(context, alarmInfo);
            }
        }
        LogUtils.d(TAG,
                "isMainProcess: " + ProcessUtils.isMainProcess() + ", isAppBackgrounded: "
                        + DallaTiaApplication.isAppBackgrounded);

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts with any other action are ignored.
        if (BAIDU_PUSH_PROXY_RECEIVE_ACTION.equals(intent.getAction())) {
            final String message = intent.getStringExtra(BAIDU_PUSH_MESSAGE_INFO);
            // JSON parsing happens on the receiving thread. A null bean is allowed here because
            // processBaiduMessage returns early for it.
            final BaiduAlarmBean bean = JsonUtils.fromJson(message, BaiduAlarmBean.class);
            // Observable.just(1) emits one dummy value so the consumer runs on the main thread.
            // onReceive returns before the message has been processed.
            Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
                @Override
                public void accept(Integer integer) throws Exception {
                    processBaiduMessage(context, bean);
                }

            });

        }
    }


    private void processBaiduMessage(Context context, BaiduAlarmBean bean) {

        // The bean, its custom content and its key are each checked in turn, so a message missing
        // any level is dropped before getAlarmType is called.
        if (bean == null) {
            return;
        }
        if (bean.getCustomContent() == null) {
            return;
        }
        if (bean.getCustomContent().getKey() == null) {
            return;
        }

        String alarmType = bean.getCustomContent().getKey().getAlarmType();
        // An empty, null or non-numeric alarmType is rejected.
        if ("".equals(alarmType)) {
            return;
        }
        int type;
        try {
            // For example, "12" becomes 12, while "abc" or null throws NumberFormatException and
            // the message is dropped.
            type = Integer.valueOf(alarmType);
        } catch (NumberFormatException e) {
            return;
        }

        // Any type other than the face and human-vehicle values, including unknown numbers, takes
        // the general path below.
        if (RSDefine.RSAlarmType.INTF_FACE_ALARM_E.getValue() == type) {
            processFaceMessage(context, bean);
        } else if (RSDefine.RSAlarmType.INTF_HUMANVEHICLE_ALARM_E.getValue() == type) {
            processHunmanVehicleMessage(context, bean);
        } else {

            processMessage(context, bean);
        }
    }

    /**
     * 处理人脸报警消息
     */
    private void processFaceMessage(Context context, BaiduAlarmBean bean) {
        if (context == null) {
            return;
        }
        if (bean == null) {
            return;
        }

        // A null model means the helper could not build an alarm from the bean, so nothing is
        // stored or notified.
        AlarmInfoModel model = MessageReceiverHelper.getAlarmInfoModelByBaiduFaceAlarm(bean, RSDefine.RSPushType.BaiDuPush);
        if (model != null) {
            RSAlarmInfo alarmInfo = new RSAlarmInfo(model);
            forwardMessage(context, alarmInfo);
        }
    }

    /**
     * 处理人车侦测报警消息
     */
    private void processHumanVehicleMessage(Context context, BaiduAlarmBean bean) {
        if (context == null) {
            return;
        }
        if (bean == null) {
            return;
        }

        AlarmInfoModel model = MessageReceiverHelper.getAlarmInfoModelByBaiduHumanVehicleAlarm(bean, RSDefine.RSPushType.BaiDuPush);

        if (model != null) {
            RSAlarmInfo alarmInfo = new RSAlarmInfo(model);
            forwardMessage(context, alarmInfo);
        }
    }

    private void processHunmanVehicleMessage(Context context, BaiduAlarmBean bean) {
        // Passes the call on unchanged.
        processHumanVehicleMessage(context, bean);
    }

    /**
     * 处理普通报警消息
     */
    private void processMessage(Context context, BaiduAlarmBean bean) {

        if (context == null) {
            return;
        }

        if (bean == null) {
            return;
        }

        // Unlike the face and human-vehicle paths, this one uses the general Baidu conversion.
        AlarmInfoModel alarmInfo = MessageReceiverHelper.getAlarmInfoModelByBaiduAlarm(bean, RSDefine.RSPushType.BaiDuPush);
        if (alarmInfo != null) {
            forwardMessage(context, new RSAlarmInfo(alarmInfo));
        }
    }
}
