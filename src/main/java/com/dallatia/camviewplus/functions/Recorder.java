/*
 * Contract for starting a recording to a path in a given picture type and stopping it, with each
 * call reporting an RSErrorCode.
 */
package com.dallatia.camviewplus.functions;

import com.dallatia.camviewplus.model.data.RSDefine;

import org.json.JSONException;

public interface Recorder {
    RSDefine.RSErrorCode startRecord(String recordPath, String pictureType) throws JSONException;

    RSDefine.RSErrorCode stopRecord();
}
