/*
 * Turns Firebase Cloud Messaging data pushes into stored alarm records. onMessageReceived first
 * takes an alarm time from the notification's body localization arguments. It then hops to the
 * main thread and picks one of three parsers by payload field: TUTK Base64 JSON in "msg", DallaTia
 * JSON with "Type", or GCM otherwise. Each parser turns its Gson bean into an AlarmInfoModel
 * through a MessageReceiverHelper builder and inserts an RSAlarmInfo into AlarmInfoRepostiory. The
 * DallaTia and TUTK paths go through insertDallaTiaAlarmInfo, which also raises a custom
 * notification while the app is backgrounded; the GCM paths only insert. A token refresh stores
 * the token in PushHelper and triggers a push-device sync.
 */
package com.dallatia.camviewplus.notification.service.firebaseservice;

import android.os.Looper;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.EncodeUtils;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dallatia.camviewplus.DallaTiaApplication;
import com.dallatia.camviewplus.model.AlarmInfoModel;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;
import com.dallatia.camviewplus.model.data.RSAlarmInfo;
import com.dallatia.camviewplus.model.data.RSDefine.RSAlarmType;
import com.dallatia.camviewplus.model.data.RSDefine.RSPushType;
import com.dallatia.camviewplus.notification.PushHelper;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.DallatiaMessageBean;
import com.dallatia.camviewplus.notification.gsonbean.tutkpush.TutkMessageBean;
import com.dallatia.camviewplus.notification.gsonbean.vvpush.GCMAlarmBean;
import com.dallatia.camviewplus.notification.pushutil.GcmPushUtil;
import com.dallatia.camviewplus.utils.LogUtils;

import alarm.push.MessageReceiverHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    private final android.os.Handler postHandler = new android.os.Handler(Looper.getMainLooper());
    private Gson mGson;

    /**
     * Creates one Gson on first use and reuses it for every parser. Its only callers are the
     * process methods, which run inside the main-thread subscription in onMessageReceived.
     */
    private Gson getGson() {
        if (mGson == null) {
            mGson = new Gson();
        }
        return mGson;
    }

    /**
     * Stays null until the first token refresh, when sendRegistrationToServer creates it; it is
     * then reused for later refreshes on this service instance.
     */
    GcmPushUtil mGcmPushUtil;


    /**
     * Shared sink for every DallaTia and TUTK builder. A null model, which is what a builder hands
     * back when it produces nothing, is dropped without storing or notifying.
     */
    private void insertDallaTiaAlarmInfo(AlarmInfoModel alarmInfoModel) {

        if (alarmInfoModel == null) {
            return;
        }

        final RSAlarmInfo rSAlarmInfo = new RSAlarmInfo(alarmInfoModel);

        // The insert happens before the foreground check, so the alarm is stored whether or not a
        // notification follows.
        AlarmInfoRepostiory.INSTANCE.insertRSAlarmInfo(rSAlarmInfo);


        LogUtils.i(TAG, "AppUtils.isAppForeground: %b",
                DallaTiaApplication.isAppBackgrounded);

        // A notification is posted only while the application flag says it is backgrounded; in the
        // foreground the record is only stored.
        if (DallaTiaApplication.isAppBackgrounded) {
            MessageReceiverHelper.sendCustomNotification4S(getBaseContext(), rSAlarmInfo);
        }
    }

    /**
     * Returns true for the AI-detection alarm types that are stored through the human-vehicle
     * model builder. A new type added to the list changes how DallaTia pushes of that type are
     * stored.
     */
    private boolean isBelongOtherAiPushType(int alarmType) {

        return RSAlarmType.INTF_OD_ALARM_E.getValue() == alarmType ||
                RSAlarmType.INTF_IPC_FD_ALARM_E.getValue() == alarmType ||
                RSAlarmType.INTF_IPC_PD_ALARM_E.getValue() == alarmType ||
                RSAlarmType.INTF_IPC_HD_ALARM_E.getValue() == alarmType ||
                RSAlarmType.INTF_IPC_SD_ALARM_E.getValue() == alarmType ||
                RSAlarmType.INTF_IPC_RSD_ALARM_E.getValue() == alarmType ||
                RSAlarmType.INTF_IPC_OSC_ALARM_E.getValue() == alarmType ||
                RSAlarmType.INTF_IPC_QD_ALARM_E.getValue() == alarmType ||
                RSAlarmType.INTF_IPC_AD_ALARM_E.getValue() == alarmType ||
                RSAlarmType.INTF_IPC_LPD_ALARM_E.getValue() == alarmType ||
                RSAlarmType.INTF_IPC_PCC_ALARM_E.getValue() == alarmType ||
                RSAlarmType.INTF_IPC_PEALINE_ALARM_E.getValue() == alarmType ||
                RSAlarmType.INTF_IPC_CD_ALARM_E.getValue() == alarmType ||
                RSAlarmType.INTF_IPC_PEAAREA_ALARM_E.getValue() == alarmType ||
                RSAlarmType.INTF_HUMANVEHICLE_ALARM_E.getValue() == alarmType ||
                RSAlarmType.INTF_FIRE_DETECTION_ALARM_E.getValue() == alarmType ||
                RSAlarmType.INTF_TEMP_MEAS_ALARM_E.getValue() == alarmType ||
                RSAlarmType.INTF_INTRUSION_ALARM_E.getValue() == alarmType ||
                RSAlarmType.INTF_REGION_ENTRANCE_ALARM_E.getValue() == alarmType ||
                RSAlarmType.INTF_REGION_EXITING_ALARM_E.getValue() == alarmType ||
                RSAlarmType.INTF_LPR_ALARM_E.getValue() == alarmType ||
                RSAlarmType.INTF_VEHICLE_ALARM_E.getValue() == alarmType;
    }

    /**
     * The alarm type in a GCM payload is a string, so a missing or non-numeric value throws
     * NumberFormatException, which is caught and logged like a JSON syntax error. Face and
     * human-vehicle alarms are passed "" instead of the derived alarm time.
     */
    private void processGCMMessage(JSONObject jsonObject, String alarmTime) {
        try {
            // The JSONObject is serialised back to text so Gson can bind the flat payload map onto
            // the bean's fields.
            GCMAlarmBean gcmBean = getGson().fromJson(jsonObject.toString(), GCMAlarmBean.class);
            int alarmType = Integer.parseInt(gcmBean.getAlarmType());
            if (RSAlarmType.INTF_FACE_ALARM_E.getValue() == alarmType) {
                sendGCMFaceAlarmData(gcmBean, "");
            } else if (RSAlarmType.INTF_HUMANVEHICLE_ALARM_E.getValue() == alarmType) {
                sendGCMHummanVehicleAlarmData(gcmBean, "");
            } else {
                sendGCMAlarmData(gcmBean, alarmTime);
            }
        } catch (JsonSyntaxException | NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Human-vehicle and every type listed in isBelongOtherAiPushType share one builder; a type not
     * matched by either falls through to the generic DallaTia path.
     */
    private void processDallatiaMessage(JSONObject jsonObject, String alarmTime) {
        try {
            DallatiaMessageBean rSBean = getGson().fromJson(jsonObject.toString(), DallatiaMessageBean.class);
            // The text "Type" is turned into the numeric RSAlarmType value here, so the
            // comparisons below work on the same numbers as the GCM and TUTK paths.
            int alarmType = MessageReceiverHelper.getDallatiaAlarmType(rSBean.getType());
            if (RSAlarmType.INTF_FACE_ALARM_E.getValue() == alarmType) {
                sendDallatiaFaceAlarmData(rSBean);
            } else if (RSAlarmType.INTF_HUMANVEHICLE_ALARM_E.getValue() == alarmType || isBelongOtherAiPushType(alarmType)) {
                sendDallatiaHumanVehicleMessage(rSBean);
            } else {
                sendDallatiaAlarmData(rSBean);
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    private void processTutkMessage(final JSONObject data, final String alarmTime) {
        // Returns without logging when "msg" is missing or holds JSON null.
        if (data.isNull("msg")) {
            return;
        }
        try {

            String msg = data.getString("msg");

            // Decoded bytes become text with the platform's default charset. Bad Base64 input
            // lands in the IllegalArgumentException branch of the catch below.
            String base64Decode = new String(EncodeUtils.base64Decode(msg));

            TutkMessageBean messageBean = getGson().fromJson(base64Decode, TutkMessageBean.class);
            // Checked in the order face, human-vehicle, LPR, then the generic builder. Unlike the
            // DallaTia path, the other AI types in isBelongOtherAiPushType get no special case
            // here, so they reach sendTutkMessage.
            if (RSAlarmType.INTF_FACE_ALARM_E.getValue() == messageBean.getAlarmType()) {
                sendTutkFaceMessage(messageBean, alarmTime);
            } else if (RSAlarmType.INTF_HUMANVEHICLE_ALARM_E.getValue() == messageBean.getAlarmType()) {
                sendTutkHumanVehicleMessage(messageBean, alarmTime);
            } else if (RSAlarmType.INTF_LPR_ALARM_E.getValue() == messageBean.getAlarmType()) {
                sendTutkLprMessage(messageBean, alarmTime);
            } else {
                sendTutkMessage(messageBean, alarmTime);
            }

            // Logged only after dispatch returns, so a payload that throws during parsing or
            // dispatch never has its decoded text logged here.
            LogUtils.i(TAG, "base64Decode: " + base64Decode);
        } catch (JSONException | JsonSyntaxException | IllegalArgumentException e) {
            LogUtils.e(TAG, "processTutkMessage " + e);
            e.printStackTrace();
        }
    }


    /**
     * GCM alarms are stored without the background notification that insertDallaTiaAlarmInfo
     * raises, and the alarm time passed in is not used here.
     */
    private void sendGCMAlarmData(GCMAlarmBean gcmAlarmBean, String alarmTime) {


        // The result is tagged with the GCMPush type value; a null result means nothing is stored.
        AlarmInfoModel alarmInfoModel = MessageReceiverHelper.getAlarmInfoModelByGCMAlarm(gcmAlarmBean, RSPushType.GCMPush.getValue());

        if (alarmInfoModel != null) {

            final RSAlarmInfo rSAlarmInfo = new RSAlarmInfo(alarmInfoModel);

            AlarmInfoRepostiory.INSTANCE.insertRSAlarmInfo(rSAlarmInfo);
        }

    }


    private void sendGCMFaceAlarmData(GCMAlarmBean gcmAlarmBean, String alarmTime) {

        // Same as the generic GCM path, but with the face builder; it also inserts directly, with
        // no background notification.
        AlarmInfoModel alarmInfoModel = MessageReceiverHelper.getAlarmInfoModelByGCMFaceAlarm(gcmAlarmBean, RSPushType.GCMPush.getValue());

        if (alarmInfoModel != null) {

            final RSAlarmInfo rSAlarmInfo = new RSAlarmInfo(alarmInfoModel);

            AlarmInfoRepostiory.INSTANCE.insertRSAlarmInfo(rSAlarmInfo);
        }
    }

    private void sendGCMHumanVehilceAlarmData(GCMAlarmBean gcmAlarmBean, String alarmTime) {
        AlarmInfoModel alarmInfoModel = MessageReceiverHelper.getAlarmInfoModelByGCMHumanVehicleAlarm(gcmAlarmBean, RSPushType.GCMPush.getValue());

        if (alarmInfoModel != null) {

            final RSAlarmInfo rSAlarmInfo = new RSAlarmInfo(alarmInfoModel);

            AlarmInfoRepostiory.INSTANCE.insertRSAlarmInfo(rSAlarmInfo);
        }
    }

    /**
     * processGCMMessage calls this wrapper, which forwards both arguments unchanged to
     * sendGCMHumanVehilceAlarmData.
     */
    private void sendGCMHummanVehicleAlarmData(GCMAlarmBean gcmAlarmBean, String alarmTime) {
        sendGCMHumanVehilceAlarmData(gcmAlarmBean, alarmTime);
    }


    private void sendDallatiaAlarmData(DallatiaMessageBean rSBean) {

        // The three DallaTia senders differ only in which builder they call; all tag the model
        // with the DallaTiaPush type value and store it through insertDallaTiaAlarmInfo.
        AlarmInfoModel alarmInfoModel = MessageReceiverHelper.getAlarmInfoModelByDallatiaAlarm(rSBean, RSPushType.DallaTiaPush.getValue());
        insertDallaTiaAlarmInfo(alarmInfoModel);
    }


    private void sendDallatiaFaceAlarmData(DallatiaMessageBean rSBean) {

        AlarmInfoModel alarmInfoModel = MessageReceiverHelper.getAlarmInfoModelByDallatiaFaceAlarm(rSBean, RSPushType.DallaTiaPush.getValue());
        insertDallaTiaAlarmInfo(alarmInfoModel);
    }

    private void sendDallatiaHumanVehicleMessage(DallatiaMessageBean rSBean) {

        AlarmInfoModel alarmInfoModel = MessageReceiverHelper.getAlarmInfoModelByDallatiaHumanVehicleAlarm(rSBean, RSPushType.DallaTiaPush.getValue());
        insertDallaTiaAlarmInfo(alarmInfoModel);
    }

    /**
     * Unlike the GCM senders, the TUTK senders hand the derived alarm time to their builders,
     * together with the TutkPush type value.
     */
    private void sendTutkMessage(TutkMessageBean messageBean, String alarmTime) {

        if (messageBean == null) return;

        AlarmInfoModel alarmInfoModel = MessageReceiverHelper.getAlarmInfoModelByTutkAlarm(messageBean, alarmTime, RSPushType.TutkPush.getValue());
        insertDallaTiaAlarmInfo(alarmInfoModel);
    }

    private void sendTutkFaceMessage(TutkMessageBean messageBean, String alarmTime) {

        if (messageBean == null) return;

        AlarmInfoModel alarmInfoModel = MessageReceiverHelper.getAlarmInfoModelByTutkFaceAlarm(messageBean, alarmTime, RSPushType.TutkPush.getValue());
        insertDallaTiaAlarmInfo(alarmInfoModel);
    }


    private void sendTutkLprMessage(TutkMessageBean messageBean, String alarmTime) {

        if (messageBean == null) return;

        AlarmInfoModel alarmInfoModel = MessageReceiverHelper.getAlarmInfoModelByTutkLprAlarm(messageBean, alarmTime, RSPushType.TutkPush.getValue());
        insertDallaTiaAlarmInfo(alarmInfoModel);
    }

    private void sendTutkHumanVehicleMessage(TutkMessageBean messageBean, String alarmTime) {

        if (messageBean == null) return;

        AlarmInfoModel alarmInfoModel = MessageReceiverHelper.getAlarmInfoModelByTutkHumanVehicleAlarm(messageBean, alarmTime, RSPushType.TutkPush.getValue());
        insertDallaTiaAlarmInfo(alarmInfoModel);

    }


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // Firebase calls this off the main thread; the work below only reads the message and then
        // posts the parsing to the main thread.
        LogUtils.i(TAG, "From: " + remoteMessage.getFrom());

        LogUtils.i(TAG, "==============>>>>>>>>>>>>>>>>>>>>>> onMessageReceived");

        // A message with an empty data map, such as one that carries only a notification block, is
        // ignored completely.
        if (remoteMessage.getData() != null && remoteMessage.getData().size() > 0) {
            LogUtils.d(TAG, "Message data payload: " + remoteMessage.getData());
            final Map<String, String> data = remoteMessage.getData();
            // Wraps the string-to-string payload map so the parsers can test fields with isNull
            // and serialise the map back to JSON for Gson.
            final JSONObject object = new JSONObject(data);
            LogUtils.i(TAG, "=========>> object: " + object);

            // Stays "" when there is no notification block, no body arguments, or no argument that
            // qualifies below.
            String alarmTime = "";

            if (remoteMessage.getNotification() != null) {


                // Holds the arguments that fill the notification body's localised text; null when
                // the message has none.
                String[] astr = remoteMessage.getNotification().getBodyLocalizationArgs();

                String payloadAlarmTime;
                try {
                    // A missing "alarmTime" gives "". Because every string contains "", both
                    // argument checks below then fail, and alarmTime stays "".
                    payloadAlarmTime = (!object.isNull("alarmTime")) ? object.getString("alarmTime") : "";
                } catch (JSONException e) {
                    e.printStackTrace();
                    payloadAlarmTime = "";
                }


                // take the text after " - " of a body argument that does not contain the payload's alarm time
                if (astr != null && astr[0] != null && !astr[0].contains(payloadAlarmTime)) {

                    String contain4AndroidV_4_2_2 = astr[0];
                    // Only the piece after the first " - " is kept. For example, "Front door -
                    // 10:15:30" splits into two pieces and yields "10:15:30", while "A - B - C"
                    // yields "B". An argument with no separator leaves alarmTime unchanged.
                    String[] bstr4AndroidV_4_2_2 = contain4AndroidV_4_2_2.split(" - ");
                    if (bstr4AndroidV_4_2_2 != null && bstr4AndroidV_4_2_2.length > 1) {
                        String newStr4Push = bstr4AndroidV_4_2_2[1];
                        // substring from 0 to the full length returns the whole piece.
                        alarmTime = newStr4Push.substring(0, newStr4Push.length());
                    }

                }

                // Reads astr[1] only when a second body argument exists. When both arguments
                // qualify, the value from astr[1] overwrites the one from astr[0].
                if (astr != null && astr.length > 1 && astr[1] != null && !astr[1].contains(payloadAlarmTime)) {

                    String contain4AndroidV_4_2_2 = astr[1];
                    String[] bstr4AndroidV_4_2_2 = contain4AndroidV_4_2_2.split(" - ");
                    if (bstr4AndroidV_4_2_2 != null && bstr4AndroidV_4_2_2.length > 1) {
                        String newStr4Push = bstr4AndroidV_4_2_2[1];
                        alarmTime = newStr4Push.substring(0, newStr4Push.length());
                    }

                }

            }

            // The lambda below can capture only an effectively final local, and alarmTime is
            // reassigned above.
            final String finalAlarmTime = alarmTime;


            // Dispatch is keyed on payload fields in this order: a non-null "msg" means a TUTK
            // push, otherwise a non-null "Type" means a DallaTia push, otherwise the GCM format; a
            // payload carrying both "msg" and "Type" is treated as TUTK. Processing is posted to
            // the main thread, so the parsing and inserts below run there rather than on the
            // messaging worker thread.
            Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(___ -> {

                        if (!object.isNull("msg")) {
                            processTutkMessage(object, finalAlarmTime);
                        } else if (!object.isNull("Type")) {
                            processDallatiaMessage(object, finalAlarmTime);
                        } else {
                            processGCMMessage(object, finalAlarmTime);
                        }
                    }
            );

        }
    }


    @Override
    public void onNewToken(@NonNull String token) {
        // Passes the new token to the FirebaseMessagingService implementation first.
        super.onNewToken(token);
        LogUtils.i(TAG, "onNewToken, token received");
        // The token is saved in PushHelper before the sync starts; the sync call below is given
        // only the application context.
        PushHelper.setFirebaseToken(token);
        sendRegistrationToServer(token);
    }


    /**
     * Creates GcmPushUtil on first use and asks it to sync push-device registration using the
     * application context.
     */
    private void sendRegistrationToServer(String refreshedToken) {

        if (mGcmPushUtil == null) {
            mGcmPushUtil = new GcmPushUtil();
        }

        LogUtils.d(TAG, "=============>> syncVVPushDev");

        mGcmPushUtil.syncVVPushDev(getApplicationContext());
    }


}
