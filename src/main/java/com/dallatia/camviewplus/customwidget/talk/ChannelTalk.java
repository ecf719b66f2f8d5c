/*
 * Adapts RSChannelTalk to TalkFunction so channel talk can be started and stopped through the same
 * interface as device talk. Each call goes to one RSChannelTalk, created on first use unless one
 * was set beforehand, and the SDK error code is reduced to a boolean that is true only for
 * rs_success.
 */
package com.dallatia.camviewplus.customwidget.talk;

import com.dallatia.camviewplus.functions.RSChannelTalk;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.sdkwrapper.callback.TalkCallback;

public class ChannelTalk implements TalkFunction {

    private RSChannelTalk mRSChannelTalk;

    /**
     * Created lazily, so a setRSChannelTalk call before the first start or stop replaces it, and
     * setting null makes the next call build a fresh one.
     */
    private RSChannelTalk getRSChannelTalk() {
        if (mRSChannelTalk == null) {
            mRSChannelTalk = new RSChannelTalk();
        }
        return mRSChannelTalk;
    }

    public void setRSChannelTalk(RSChannelTalk rsChannelTalk) {
        this.mRSChannelTalk = rsChannelTalk;
    }

    @Override
    public boolean start(RSChannel rsPlayer, TalkCallback callback) {
        // The callback is handed through so the SDK can report talk status strings back to the
        // caller.
        RSDefine.RSErrorCode errorCode = getRSChannelTalk().startToChannelTalk(rsPlayer, callback);
        return RSDefine.RSErrorCode.rs_success == errorCode;
    }

    @Override
    public boolean stop() {
        RSDefine.RSErrorCode errorCode = getRSChannelTalk().stopTalk();
        return RSDefine.RSErrorCode.rs_success == errorCode;
    }
}
