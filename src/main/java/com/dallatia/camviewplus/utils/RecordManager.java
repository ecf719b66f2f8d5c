/*
 * Enum singleton that starts and stops recording through a Recorder. It keeps each successfully
 * started recorder mapped to its folder. startRecord adds the entry on success and stopRecord
 * removes it, so stopRecord reports success only for recorders started through here. The map is a
 * plain HashMap with no locking.
 */
package com.dallatia.camviewplus.utils;

import com.dallatia.camviewplus.functions.Recorder;
import com.dallatia.camviewplus.model.data.RSDefine;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public enum RecordManager {
    INSTANCE;

    Map<Recorder, String> recordTargets = new HashMap<>();

    public RSDefine.RSErrorCode startRecord(Recorder recorder, String folder, String fileName) {
        RSDefine.RSErrorCode errorCode = RSDefine.RSErrorCode.rs_success;
            try {
                // If a JSONException is thrown, errorCode is set to rs_fail, so the recorder is
                // not tracked.
                errorCode = recorder.startRecord(folder, fileName);
            } catch (JSONException e) {
                e.printStackTrace();
                errorCode = RSDefine.RSErrorCode.rs_fail;
            }
        if (errorCode == RSDefine.RSErrorCode.rs_success) {
            // Starting the same recorder again replaces its stored folder.
            recordTargets.put(recorder, folder);
        }

        return errorCode;
    }

    public RSDefine.RSErrorCode stopRecord(Recorder recorder) {
        RSDefine.RSErrorCode errorCode = recorder.stopRecord();
        if (errorCode == RSDefine.RSErrorCode.rs_success) {
            String param = recordTargets.get(recorder);
            // A recorder that stopped successfully but was never tracked here still returns
            // rs_fail, even though its stopRecord has already run.
            if (param == null) {
                return RSDefine.RSErrorCode.rs_fail;
            }
            recordTargets.remove(recorder);
        }
        return errorCode;
    }

}
