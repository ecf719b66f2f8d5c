/*
 * Declares one operation that switches to another RSDefine.StreamType and reports an RSErrorCode,
 * and it may throw JSONException.
 */
package com.dallatia.camviewplus.functions;

import com.dallatia.camviewplus.model.data.RSDefine;

import org.json.JSONException;

public interface StreamTypeSwitcher {
    RSDefine.RSErrorCode changeStreamType(RSDefine.StreamType streamType) throws JSONException;
}
