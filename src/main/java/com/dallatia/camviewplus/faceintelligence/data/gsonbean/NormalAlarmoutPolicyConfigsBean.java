package com.dallatia.camviewplus.faceintelligence.data.gsonbean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The policy of a group of a recorder with normal (not black/white list) AI alarm outputs:
 * the same per-channel settings as PolicyConfigsBean, and the alarm schedule and voice prompts.
 */
public class NormalAlarmoutPolicyConfigsBean extends PolicyConfigsBean {

    @SerializedName(value = "AlarmSchedule", alternate = {"alarm_schedule"})
    private List<List<List<Integer>>> alarmSchedule;
    @SerializedName(value = "VoicePromptsChn", alternate = {"voice_prompts_chn"})
    private List<List<Integer>> voicePromptsChn;

    public List<List<List<Integer>>> getAlarmSchedule() {
        return alarmSchedule;
    }

    public void setAlarmSchedule(List<List<List<Integer>>> alarmSchedule) {
        this.alarmSchedule = alarmSchedule;
    }

    public List<List<Integer>> getVoicePromptsChn() {
        return voicePromptsChn;
    }

    public void setVoicePromptsChn(List<List<Integer>> voicePromptsChn) {
        this.voicePromptsChn = voicePromptsChn;
    }
}
