/*
 * Adapts RSDeviceTalk to TalkFunction, mirroring ChannelTalk but for talk to the whole device. One
 * RSDeviceTalk is created on first use unless one was injected through the setter. Start and stop
 * return true only when the SDK answers rs_success.
 */
package com.dallatia.camviewplus.customwidget.talk;

import com.dallatia.camviewplus.functions.RSDeviceTalk;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.sdkwrapper.callback.TalkCallback;

public class DeviceTalk implements TalkFunction {

    private RSDeviceTalk mRSDeviceTalk;

    /**
     * Built on first use, so an instance set through setRSDeviceTalk before then is used instead,
     * and setting null brings back lazy creation.
     */
    private RSDeviceTalk getRSDeviceTalk() {
        if (mRSDeviceTalk == null) {
            mRSDeviceTalk = new RSDeviceTalk();
        }
        return mRSDeviceTalk;
    }

    public void setRSDeviceTalk(RSDeviceTalk rsDeviceTalk) {
        this.mRSDeviceTalk = rsDeviceTalk;
    }

    @Override
    public boolean start(RSChannel rsPlayer, TalkCallback callback) {
        // Any error code other than rs_success, such as busy or failure, becomes false for the
        // caller.
        RSDefine.RSErrorCode errorCode = getRSDeviceTalk().startToDeviceTalk(rsPlayer, callback);
        return RSDefine.RSErrorCode.rs_success == errorCode;
    }

    @Override
    public boolean stop() {
        RSDefine.RSErrorCode errorCode = getRSDeviceTalk().stopTalk();
        return RSDefine.RSErrorCode.rs_success == errorCode;
    }
}
