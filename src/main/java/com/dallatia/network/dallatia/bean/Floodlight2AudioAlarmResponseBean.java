/*
 * Reads three on/off switches from the response into primitive booleans.
 */
package com.dallatia.network.dallatia.bean;

import com.google.gson.annotations.SerializedName;

public class Floodlight2AudioAlarmResponseBean {
    /**
     * A primitive boolean defaults to false, so a key missing from the JSON reads the same as an
     * explicit false.
     */
    @SerializedName("audio_alarm_switch")
    private boolean audioAlarmSwitch;
    @SerializedName("flood_light_switch")
    private boolean floodLightSwitch;
    @SerializedName("red_blue_light_switch")
    private boolean redBlueLightSwitch;

    public boolean isAudioAlarmSwitch() {
        return audioAlarmSwitch;
    }

    public boolean isFloodLightSwitch() {
        return floodLightSwitch;
    }

    public boolean isRedBlueLightSwitch() {
        return redBlueLightSwitch;
    }
}
