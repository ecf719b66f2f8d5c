package com.dallatia.camviewplus.live.manualalarm;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The recorder's manual alarm outputs: ManualAlarm/Get answers a map from output name to on/off,
 * and ManualAlarm/Set takes the same map back.
 */
public class AlarmOutBean {

    private final Map<String, Boolean> alarmOut = new LinkedHashMap<>();

    public AlarmOutBean(Map<String, Boolean> alarmOut) {
        if (alarmOut != null) {
            this.alarmOut.putAll(alarmOut);
        }
    }

    public Map<String, Boolean> getAlarmOut() {
        return alarmOut;
    }

    public void setState(String name, boolean on) {
        alarmOut.put(name, on);
    }

    /**
     * Pushed by the device (subType AlarmOutState) when an output changes; a State of 0 means
     * active.
     */
    public static class AlarmOutState {
        @SerializedName("AlarmOut")
        private String alarmOut;

        @SerializedName("State")
        private int state;

        public String getAlarmOut() {
            return alarmOut;
        }

        public int getState() {
            return state;
        }

        public boolean isActive() {
            return state == 0;
        }
    }
}
