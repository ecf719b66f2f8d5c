/*
 * Mutable state for one voice-prompt row: the audio map, the chosen audio key, start and end times
 * as hour-minute-second arrays, and a playing flag that starts false.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.voice;

import java.util.LinkedHashMap;

public class VoicePromptsItem {
    private int audioIndex;
    /**
     * The arrays are kept by reference and the setters below write into them in place, so any
     * holder of the array passed in or returned by a getter sees the change; each array needs at
     * least three elements.
     */
    private int[] startTime, endTime;
    private LinkedHashMap<Integer, String> audioMap;
    private boolean playing;

    public VoicePromptsItem(LinkedHashMap<Integer, String> audioMap, int[] start, int[] end, int audioIndex) {
        this.audioMap = audioMap;
        this.startTime = start;
        this.endTime = end;
        this.audioIndex = audioIndex;
    }

    public int getAudioIndex() {
        return audioIndex;
    }

    public LinkedHashMap<Integer, String> getAudioMap() {
        return audioMap;
    }

    public int[] getEndTime() {
        return endTime;
    }

    public int[] getStartTime() {
        return startTime;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setAudioIndex(int index) {
        this.audioIndex = index;
    }

    public void setAudioMap(LinkedHashMap<Integer, String> audioMap) {
        this.audioMap = audioMap;
    }

    public void setEndTime(int hour, int minute, int second) {
        this.endTime[0] = hour;
        this.endTime[1] = minute;
        this.endTime[2] = second;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public void setStartTime(int hour, int minute, int second) {
        this.startTime[0] = hour;
        this.startTime[1] = minute;
        this.startTime[2] = second;
    }
}
