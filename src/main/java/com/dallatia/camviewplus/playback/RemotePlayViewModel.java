package com.dallatia.camviewplus.playback;

import androidx.lifecycle.ViewModel;

import com.dallatia.camviewplus.model.data.RSChannel;

import java.util.ArrayList;
import java.util.List;

/**
 * What the remote playback screen was opened to play: the channels, and how (16 the channels as
 * they are, 17 the day of an alarm from midnight up to its time, kept in curTime).
 */
public class RemotePlayViewModel extends ViewModel {
    public static final int PLAY_CHANNELS = 16;
    public static final int PLAY_ALARM = 17;

    private List<RSChannel> playChannels = new ArrayList<>();
    private int playType = PLAY_CHANNELS;
    private DateInfo curTime;

    public List<RSChannel> getPlayChannels() {
        return playChannels;
    }

    public void setPlayChannels(List<RSChannel> playChannels) {
        this.playChannels = playChannels == null ? new ArrayList<>() : playChannels;
    }

    public int getPlayType() {
        return playType;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    public DateInfo getCurTime() {
        return curTime;
    }

    public void setCurTime(DateInfo curTime) {
        this.curTime = curTime;
    }
}
