/*
 * Keeps one PlayBackManager at a time and drives it for a face/event playback screen.
 * startPlayback stops the previous manager, builds a new one from the FacePlaybackInfo, routes its
 * result callback into the observable status, and then starts both the playback and the play-time
 * timer. Each other control method goes through that manager, and before the first successful
 * startPlayback it does nothing or returns null, "" or rs_fail. playMode holds the speed state
 * that playOrPause, fast, slow and singleFrame step through, and obserPause mirrors whether that
 * state is anything but "normal".
 */
package com.dallatia.camviewplus.customwidget.faceintelligence.facevideoviewer;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.dallatia.camviewplus.customwidget.timebar.VideoHourOfDayInfo;
import com.dallatia.camviewplus.faceintelligence.manager.PlayBackManager;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.AppUtils;

import java.util.List;

/**
 * The video viewer of a face/event playback: it plays a FacePlaybackInfo through a
 * PlayBackManager (search the day's records, then play from the info's current time), and offers
 * pause, speed, single frame, seek, snapshot, sound and recording. obserPlayStatues is "" while
 * playing and tells why not otherwise ("no video", "error", "end").
 */
public class FaceVideoViewerViewModel {

    public final ObservableField<String> obserPlayStatues = new ObservableField<>("");
    public final ObservableBoolean obserPause = new ObservableBoolean(false);
    /**
     * Starts true and is only read here, through isSelected.
     */
    public final ObservableBoolean obserSelected = new ObservableBoolean(true);
    public final ObservableInt obserSourceWidth = new ObservableInt(0);
    public final ObservableInt obserSourceHeight = new ObservableInt(0);

    private PlayBackManager playBackManager;
    /**
     * The mode name last sent to PlayBackManager.setPlayModel; startPlayback resets it to "normal"
     * for every new playback.
     */
    private String playMode = "normal";
    /**
     * Two-element array, replaced whole by setSourcePosition and handed out by reference, so
     * callers share the same array.
     */
    private int[] sourcePosition = new int[2];

    public FacePlaybackInfo getFacePlaybackInfo() {
        // Null until startPlayback has built a manager.
        return playBackManager == null ? null : playBackManager.getFacePlaybackInfo();
    }

    public RSChannel getRsChannel() {
        FacePlaybackInfo info = getFacePlaybackInfo();
        return info == null ? null : info.getmChannel();
    }

    public boolean isSelected() {
        return obserSelected.get();
    }

    public ObservableBoolean getObserPause() {
        return obserPause;
    }

    /**
     * Stops what is playing and plays info: its day is searched first, and the searchCallback
     * hears the records found; the playTimeCallback hears the time played, once a second.
     */
    public void startPlayback(FacePlaybackInfo info, boolean autoMainStream,
                              final FaceVideoViewerEventCallBack.SearchCallback searchCallback,
                              final FaceVideoViewerEventCallBack.PlayTimeCallback playTimeCallback) {
        // The old manager's timer and stream are ended first because the field is overwritten
        // below, and nothing else here would stop them afterwards.
        stopPlayBack();
        // Without info or a channel no manager is built, so the field keeps the previous, already
        // stopped manager.
        if (info == null || info.getmChannel() == null) {
            noVideoShow();
            return;
        }
        // Clears any pause, speed or status left by the previous playback, so the new one starts
        // at normal speed and unpaused.
        playMode = "normal";
        obserPause.set(false);
        obserPlayStatues.set("");
        playBackManager = new PlayBackManager(info, autoMainStream);
        playBackManager.setPlayResultCallback(new PlayBackManager.PlayResultCallback() {
            @Override
            public void frameArrieved() {
                obserPlayStatues.set("");
            }

            @Override
            public void openStreamError(String errorStr) {
                obserPlayStatues.set("error");
            }

            @Override
            public void playbackEnd() {
                obserPlayStatues.set("end");
            }

            @Override
            public void result(RSDefine.RSErrorCode rsErrorCode, List<VideoHourOfDayInfo> videoHourOfDayInfoList) {
                // A failed day search shows "no video", but searchCallback still receives the
                // list, whatever the manager gave.
                if (rsErrorCode != RSDefine.RSErrorCode.rs_success) {
                    noVideoShow();
                }
                if (searchCallback != null) {
                    searchCallback.daySearchOver(videoHourOfDayInfoList);
                }
            }

            @Override
            public void startOpenStream() {
                obserPlayStatues.set("");
            }
        });
        playBackManager.startPlayback();
        // Each tick passes this view model along with the time, so one callback shared by several
        // viewers can tell them apart.
        playBackManager.startPlayTimeTimer(currentTime -> {
            if (playTimeCallback != null) {
                playTimeCallback.currentPlayTimeCallback(FaceVideoViewerViewModel.this, currentTime);
            }
        });
    }

    public void noVideoShow() {
        obserPlayStatues.set("no video");
    }

    public void stopPlayBack() {
        // The manager is stopped but left in the field, so getCurrentTime and
        // getVideoHourOfDayInfoList still read it afterwards.
        if (playBackManager != null) {
            playBackManager.stopPlayTimeTimer();
            playBackManager.stopPlayBack();
        }
    }

    public List<VideoHourOfDayInfo> getVideoHourOfDayInfoList() {
        return playBackManager == null ? null : playBackManager.getVideoHourOfDayInfoList();
    }

    public String getCurrentTime() {
        // Gives "" rather than null before any playback.
        return playBackManager == null ? "" : playBackManager.getCurrentTime();
    }

    public void dragSeekByTime(String time) {
        if (playBackManager != null) {
            playBackManager.dragSeekByTime(time);
        }
    }

    /**
     * Plays the same channel from time.
     */
    public void playBackByTime(String time) {
        dragSeekByTime(time);
    }

    private void setPlayMode(String mode) {
        // Without a manager the mode and pause flag stay unchanged.
        if (playBackManager == null) {
            return;
        }
        playMode = mode;
        playBackManager.setPlayModel(mode);
        // Every mode other than "normal" counts as paused, so after fast(), slow() or
        // singleFrame() obserPause is true.
        obserPause.set(!"normal".equals(mode));
    }

    public void playOrPause() {
        // From "normal" this pauses; from any other mode (pause, a speed or single frame) it
        // returns to "normal". For example, in "4 times faster" one call goes back to normal
        // speed.
        setPlayMode("normal".equals(playMode) ? "pause" : "normal");
    }

    public void fast() {
        // Steps 2, 4, 8, 16 and then stays at 16: normal → 2 → 4 → 8 → 16 → 16. Normal, pause,
        // single frame or any slower mode restarts at "2 times faster".
        switch (playMode) {
            case "2 times faster":
                setPlayMode("4 times faster");
                break;
            case "4 times faster":
                setPlayMode("8 times faster");
                break;
            case "8 times faster":
            case "16 times faster":
                setPlayMode("16 times faster");
                break;
            default:
                setPlayMode("2 times faster");
                break;
        }
    }

    public void slow() {
        // The mirror of fast: 2, 4, 8, 16 times slower, capped at 16. Any faster, paused or normal
        // mode restarts at "2 times slower".
        switch (playMode) {
            case "2 times slower":
                setPlayMode("4 times slower");
                break;
            case "4 times slower":
                setPlayMode("8 times slower");
                break;
            case "8 times slower":
            case "16 times slower":
                setPlayMode("16 times slower");
                break;
            default:
                setPlayMode("2 times slower");
                break;
        }
    }

    public void singleFrame() {
        // Each call sends "single frame" to the manager again, even when already in that mode.
        setPlayMode("single frame");
    }

    /**
     * Saves a snapshot and gives its path, or null when it could not be taken.
     */
    public String playBackCapture() {
        RSChannel channel = getRsChannel();
        if (playBackManager == null || channel == null) {
            return null;
        }
        String[] mediaPath = AppUtils.getMediaFilePath(channel, "IMAGE");
        // The first element of the image media path is the target file; it is returned only if the
        // capture reports rs_success.
        return playBackManager.capture(mediaPath[0]) == RSDefine.RSErrorCode.rs_success ? mediaPath[0] : null;
    }

    public int getSoureWidth() {
        return obserSourceWidth.get();
    }

    public int getSoureHeight() {
        return obserSourceHeight.get();
    }

    public int[] getSourcePosition() {
        return sourcePosition;
    }

    public void setSourcePosition(int[] sourcePosition) {
        this.sourcePosition = sourcePosition;
    }

    public boolean isOpenSound() {
        return playBackManager != null && playBackManager.isOpenSound();
    }

    public void playbackOpenSound() {
        if (playBackManager != null) {
            playBackManager.openSound();
        }
    }

    public void playbackCloseSound() {
        if (playBackManager != null) {
            playBackManager.closeSound();
        }
    }

    public boolean isRecording() {
        return playBackManager != null && playBackManager.isRecording();
    }

    public RSDefine.RSErrorCode playbackStartRecord() {
        RSChannel channel = getRsChannel();
        if (playBackManager == null || channel == null) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        String[] mediaPath = AppUtils.getMediaFilePath(channel, "VIDEO");
        // Both elements of the video media path go to startRecord, and its error code is passed
        // straight back.
        return playBackManager.startRecord(mediaPath[0], mediaPath[1]);
    }

    public RSDefine.RSErrorCode playbackStopRecord() {
        // Without a manager, stopping reports rs_fail.
        return playBackManager == null ? RSDefine.RSErrorCode.rs_fail : playBackManager.stopRecord();
    }
}
