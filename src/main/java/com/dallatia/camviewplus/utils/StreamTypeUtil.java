/*
 * Reads and writes a device channel's stream settings through RSRemoteSetting, and forwards
 * stream-type changes to a StreamTypeSwitcher when one has been set.
 */
package com.dallatia.camviewplus.utils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.functions.RSRemoteSetting;
import com.dallatia.camviewplus.functions.StreamTypeSwitcher;
import com.dallatia.camviewplus.model.StreamSetModel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;

import java.util.List;

import org.json.JSONException;

public class StreamTypeUtil {

    private StreamTypeSwitcher iInterface;

    /**
     * Returns null when the remote call answers "err"; otherwise Gson parses the JSON text into a
     * list of StreamSetModel.
     */
    public static List<StreamSetModel> queryStream(RSDevice device, int channel) {
        String setting = RSRemoteSetting.getParameter(device, channel, 1000);
        return "err".equals(setting) ? null : GsonUtils.fromJson(setting, new TypeToken<List<StreamSetModel>>() {
        }.getType());
    }

    /**
     * Passes the error code from RSRemoteSetting straight back to the caller.
     */
    public static RSDefine.RSErrorCode setStream(RSDevice device, int channel, String streamStr) {
        return RSRemoteSetting.setParameter(device, channel, 2000, streamStr);
    }

    /**
     * Without a switcher, nothing changes and the LIVE_SAVE_FAILED string is shown as a toast; a
     * JSONException from the switcher propagates to the caller.
     */
    public void changeStreamType(RSDefine.StreamType streamType) throws JSONException {
        if (iInterface != null)
            iInterface.changeStreamType(streamType);
        else
            ToastUtils.showShort(R.string.LIVE_SAVE_FAILED);
    }

    public void setInterface(StreamTypeSwitcher iInterface) {
        this.iInterface = iInterface;
    }
}
