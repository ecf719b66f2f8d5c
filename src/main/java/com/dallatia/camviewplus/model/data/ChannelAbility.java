/*
 * Declares one query per channel capability, mostly yes or no, plus the API channel and talk audio
 * mode strings and the supported stream types.
 */
package com.dallatia.camviewplus.model.data;

import java.util.List;

/**
 * What a channel can do, read from the device's JSON status (NormalChannel) or its HTTP API
 * info (ApiChannel).
 */
public interface ChannelAbility {
    boolean isFisheye();
    boolean isHalfDuplex();
    boolean isFullDuplex();
    boolean isWireless();
    boolean isAlert();
    boolean isPtz();
    boolean isNewPtz();
    boolean isVideoCover();
    boolean isSleep();
    boolean isVideoLoss();
    boolean isOnline();
    boolean isLongPowerSupply();
    boolean isAnalogueAudioTalk();
    boolean isFloodLight();
    boolean isRedBlueLight();
    boolean isSamplingFrequency8K();
    boolean isAiSod();
    boolean isAiPid();
    boolean isPirSubscribe();
    boolean isAiHeatMap();
    boolean isAiPdSearch();
    boolean isAiLcd();
    boolean isAiFaceParameter();
    boolean isAiCc();
    String getApiChannel();
    String getTalkAudioMode();
    boolean isCustomStream();
    /**
     * Elements are RSDefine.StreamType values, the same enum whose ordinals ChannelModel stores.
     */
    List<RSDefine.StreamType> getSupportStreams();
    boolean isAlarmOutNum();
}
