/*
 * Wraps two device alarm changes in RxJava Observables whose work runs only when subscribed, on
 * whatever scheduler the subscriber picks. setAlarmSwitch reads the alarm schedule JSON through
 * RSRemoteSetting.getParameter, changes one field and writes the whole payload back before
 * completing. setIoAlarm sends one state-change message and emits whether it succeeded.
 */
package com.dallatia.camviewplus.functions;

import androidx.annotation.NonNull;

import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.common.log.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import org.json.JSONException;
import org.json.JSONObject;

public class AlarmSettings {
    /**
     * @description set alarm off/on
     */
    public static Observable<Integer> setAlarmSwitch(RSDevice device, boolean isOn) {
        // An exception thrown inside this lambda reaches the subscriber as onError, for example a
        // JSONException from parsing the reply. Success emits no item, only onComplete.
        return Observable.create((ObservableOnSubscribe<Integer>) emitter -> {
            // get
            JSONObject obj = new JSONObject();
            JSONObject data = new JSONObject();
            obj.put("data", data);
            obj.put("msgType", "getAlarmScheduleInfo");
            String result = RSRemoteSetting.getParameter(device, 429, 900, obj);
            // An empty reply or the literal "err" stops here, before anything is parsed or
            // written.
            if ("".equals(result) || "err".equals(result)) {
                emitter.onError(new Throwable("Failed to get parameters!"));
                return;
            }

            // set:
            JSONObject set = new JSONObject(result);
            // The reply is reused as the request, so every other schedule field is sent back
            // unchanged. Only msgType and data.AKeyAlarm are replaced: isOn true gives 1 and false
            // gives 0.
            set.put("msgType", "setAlarmScheduleInfo");
            int value = 0;
            if (isOn) {
                value = 1;
            }
            JSONObject setData = set.getJSONObject("data");
            setData.put("AKeyAlarm", value);
            RSDefine.RSErrorCode ret = RSRemoteSetting.setParameter(device, 429, 2000, set.toString());
            // Only an RSErrorCode whose getValue() is 0 completes the stream; any other code fails
            // it.
            if (ret.getValue() == 0) {
                emitter.onComplete();
            } else {
                emitter.onError(new Throwable("Failed to set parameters!"));
            }
        });
    }

    /**
     * @description set io alarm off/on
     */
    public static Observable<Boolean> setIoAlarm(RSChannel ch, boolean isOn) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Boolean> emitter) throws Exception {
                JSONObject obj = new JSONObject();
                JSONObject data = new JSONObject();
                RSDefine.RSErrorCode retCode = RSDefine.RSErrorCode.rs_fail;
                try {
                    obj.put("msgType", "SetIoAlarmStateChg");
                    data.put("chn", ch.getModel().getChannelNO());
                    // isOn true sends IoAlarmState 0, and false sends 2.
                    int stage = 0;
                    if (!isOn) {
                        stage = 2;
                    }
                    data.put("IoAlarmState", stage);

                    obj.put("data", data);
                    Logger.e("TAG", "setIOAlarm param: " + obj.toString());

                    retCode = RSRemoteSetting.setParameter(ch.getmDevice(), 429, 2000, obj.toString());
                    Logger.e("TAG", "setIOAlarm param ret: " + retCode);

                } catch (JSONException e) {
                    e.printStackTrace();
                    emitter.onError(e);
                }
                // retCode starts as rs_fail, so the emitted Boolean is true only when setParameter
                // itself returned rs_success.
                emitter.onNext(RSDefine.RSErrorCode.rs_success.equals(retCode));

            }

        });
    }
}
