package com.dallatia.camviewplus.customwidget.talk;

/**
 * Told when a talk starts, stops or the talk view closes; the flag says whether it is a device
 * talk (true) or a channel talk (false).
 */
public interface OnTalkStatusCallback {

    void onTalkStart(boolean isDeviceTalking);

    void onTalkStop(boolean isDeviceTalking);

    void onTalkClosed(boolean isDeviceTalking);
}
