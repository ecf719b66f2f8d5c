package com.dallatia.camviewplus.functions;

import com.dallatia.camviewplus.model.data.RSDefine;

import org.json.JSONException;

/**
 * Takes a snapshot of a session to a picture path.
 */
public interface PictureRecorder {
    RSDefine.RSErrorCode capture(String picName) throws JSONException;
}
