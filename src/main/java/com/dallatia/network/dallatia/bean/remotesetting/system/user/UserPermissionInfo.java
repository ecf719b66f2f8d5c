package com.dallatia.network.dallatia.bean.remotesetting.system.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import java.util.List;

public class UserPermissionInfo implements Serializable {
    @SerializedName("audio")
    private Boolean audio;
    @SerializedName("auto_reboot")
    private Boolean autoReboot;
    @SerializedName("backup_channel")
    private List<String> backupChannel;
    @SerializedName("backup_enable")
    private Boolean backupEnable;
    @SerializedName("change_password")
    private Boolean changePassword;
    @SerializedName("disk")
    private Boolean disk;
    @SerializedName("face_search")
    private Boolean faceSearch;
    @SerializedName("license_plate")
    private Boolean licensePlate;
    @SerializedName("live_channel")
    private List<String> liveChannel;
    @SerializedName("live_enable")
    private Boolean liveEnable;
    @SerializedName("log_search")
    private Boolean logSearch;
    @SerializedName("manual_capture")
    private Boolean manualCapture;
    @SerializedName("manual_record")
    private Boolean manualRecord;
    @SerializedName("parameter")
    private Boolean parameter;
    @SerializedName("playback_channel")
    private List<String> playbackChannel;
    @SerializedName("playback_enable")
    private Boolean playbackEnable;
    @SerializedName("ptz_channel")
    private List<String> ptzChannel;
    @SerializedName("ptz_enable")
    private Boolean ptzEnable;
    @SerializedName("remote_login")
    private Boolean remoteLogin;
    @SerializedName("rtsp_right")
    private Boolean rtspRight;
    @SerializedName("seq_control")
    private Boolean seqControl;

    public Boolean getAudio() {
        return audio;
    }

    public Boolean getAutoReboot() {
        return autoReboot;
    }

    public List<String> getBackupChannel() {
        return backupChannel;
    }

    public Boolean getBackupEnable() {
        return backupEnable;
    }

    public Boolean getChangePassword() {
        return changePassword;
    }

    public Boolean getDisk() {
        return disk;
    }

    public Boolean getFaceSearch() {
        return faceSearch;
    }

    public Boolean getLicensePlate() {
        return licensePlate;
    }

    public List<String> getLiveChannel() {
        return liveChannel;
    }

    public Boolean getLiveEnable() {
        return liveEnable;
    }

    public Boolean getLogSearch() {
        return logSearch;
    }

    public Boolean getManualCapture() {
        return manualCapture;
    }

    public Boolean getManualRecord() {
        return manualRecord;
    }

    public Boolean getParameter() {
        return parameter;
    }

    public List<String> getPlaybackChannel() {
        return playbackChannel;
    }

    public Boolean getPlaybackEnable() {
        return playbackEnable;
    }

    public List<String> getPtzChannel() {
        return ptzChannel;
    }

    public Boolean getPtzEnable() {
        return ptzEnable;
    }

    public Boolean getRemoteLogin() {
        return remoteLogin;
    }

    public Boolean getRtspRight() {
        return rtspRight;
    }

    public Boolean getSeqControl() {
        return seqControl;
    }
}
