/*
 * Gson-mapped rights of one user: boolean switches for single actions and, for live view,
 * playback, backup and PTZ, an enable switch paired with a list of channel strings. Every field is
 * boxed or a list, so a key absent from the JSON stays null instead of turning into false, and
 * Gson's default setting leaves null fields out when writing JSON. Getters and setters reach each
 * field directly with no checks or copies. Equality and hash code cover all twenty-one fields, so
 * adding a right means adding it to both.
 */
package com.dallatia.network.dallatia.bean.remotesetting.system.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import java.util.List;
import java.util.Objects;

public class UserPermissionInfo implements Serializable {
    /**
     * Boxed, like every switch here: null means the key was absent, which is neither true nor
     * false.
     */
    @SerializedName("audio")
    private Boolean audio;
    @SerializedName("auto_reboot")
    private Boolean autoReboot;
    /**
     * Channel strings that go with backupEnable; the list is kept as received, with no check
     * against that switch.
     */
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
    /**
     * Channel strings that go with liveEnable, stored as received.
     */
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
    /**
     * Channel strings that go with playbackEnable, stored as received.
     */
    @SerializedName("playback_channel")
    private List<String> playbackChannel;
    @SerializedName("playback_enable")
    private Boolean playbackEnable;
    /**
     * Channel strings that go with ptzEnable, stored as received.
     */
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

    /**
     * Unboxing this result when the key was absent throws NullPointerException, so callers that
     * need a primitive must test for null first; the same holds for every Boolean getter below.
     */
    public Boolean getAudio() {
        return audio;
    }

    public void setAudio(Boolean audio) {
        this.audio = audio;
    }

    public Boolean getAutoReboot() {
        return autoReboot;
    }

    public void setAutoReboot(Boolean autoReboot) {
        this.autoReboot = autoReboot;
    }

    /**
     * Returns the stored list itself, so adding or removing channels through it changes this
     * object, and with it the result of equals against another instance.
     */
    public List<String> getBackupChannel() {
        return backupChannel;
    }

    /**
     * Stores the reference given, not a copy: later changes the caller makes to that list show up
     * here.
     */
    public void setBackupChannel(List<String> backupChannel) {
        this.backupChannel = backupChannel;
    }

    public Boolean getBackupEnable() {
        return backupEnable;
    }

    public void setBackupEnable(Boolean backupEnable) {
        this.backupEnable = backupEnable;
    }

    public Boolean getChangePassword() {
        return changePassword;
    }

    public void setChangePassword(Boolean changePassword) {
        this.changePassword = changePassword;
    }

    public Boolean getDisk() {
        return disk;
    }

    public void setDisk(Boolean disk) {
        this.disk = disk;
    }

    public Boolean getFaceSearch() {
        return faceSearch;
    }

    public void setFaceSearch(Boolean faceSearch) {
        this.faceSearch = faceSearch;
    }

    public Boolean getLicensePlate() {
        return licensePlate;
    }

    public void setLicensePlate(Boolean licensePlate) {
        this.licensePlate = licensePlate;
    }

    /**
     * Same sharing as the other list getters: the caller receives the stored list, not a copy.
     */
    public List<String> getLiveChannel() {
        return liveChannel;
    }

    public void setLiveChannel(List<String> liveChannel) {
        this.liveChannel = liveChannel;
    }

    public Boolean getLiveEnable() {
        return liveEnable;
    }

    public void setLiveEnable(Boolean liveEnable) {
        this.liveEnable = liveEnable;
    }

    public Boolean getLogSearch() {
        return logSearch;
    }

    public void setLogSearch(Boolean logSearch) {
        this.logSearch = logSearch;
    }

    public Boolean getManualCapture() {
        return manualCapture;
    }

    public void setManualCapture(Boolean manualCapture) {
        this.manualCapture = manualCapture;
    }

    public Boolean getManualRecord() {
        return manualRecord;
    }

    public void setManualRecord(Boolean manualRecord) {
        this.manualRecord = manualRecord;
    }

    public Boolean getParameter() {
        return parameter;
    }

    public void setParameter(Boolean parameter) {
        this.parameter = parameter;
    }

    public List<String> getPlaybackChannel() {
        return playbackChannel;
    }

    public void setPlaybackChannel(List<String> playbackChannel) {
        this.playbackChannel = playbackChannel;
    }

    public Boolean getPlaybackEnable() {
        return playbackEnable;
    }

    public void setPlaybackEnable(Boolean playbackEnable) {
        this.playbackEnable = playbackEnable;
    }

    public List<String> getPtzChannel() {
        return ptzChannel;
    }

    public void setPtzChannel(List<String> ptzChannel) {
        this.ptzChannel = ptzChannel;
    }

    public Boolean getPtzEnable() {
        return ptzEnable;
    }

    public void setPtzEnable(Boolean ptzEnable) {
        this.ptzEnable = ptzEnable;
    }

    public Boolean getRemoteLogin() {
        return remoteLogin;
    }

    public void setRemoteLogin(Boolean remoteLogin) {
        this.remoteLogin = remoteLogin;
    }

    public Boolean getRtspRight() {
        return rtspRight;
    }

    public void setRtspRight(Boolean rtspRight) {
        this.rtspRight = rtspRight;
    }

    public Boolean getSeqControl() {
        return seqControl;
    }

    public void setSeqControl(Boolean seqControl) {
        this.seqControl = seqControl;
    }

    /**
     * Value equality over every right, so the copy taken when the rights are read (or saved) can
     * be compared with the edited rights to tell unsaved changes.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass rather than instanceof, so an instance of a subclass never equals a
        // UserPermissionInfo even with the same rights.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserPermissionInfo that = (UserPermissionInfo) o;
        // Each list compares element by element in order through List.equals, so the same channels
        // in another order count as different, and an empty list differs from a null one.
        return Objects.equals(audio, that.audio) && Objects.equals(autoReboot, that.autoReboot)
                && Objects.equals(backupChannel, that.backupChannel) && Objects.equals(backupEnable, that.backupEnable)
                && Objects.equals(changePassword, that.changePassword) && Objects.equals(disk, that.disk)
                && Objects.equals(faceSearch, that.faceSearch) && Objects.equals(licensePlate, that.licensePlate)
                && Objects.equals(liveChannel, that.liveChannel) && Objects.equals(liveEnable, that.liveEnable)
                && Objects.equals(logSearch, that.logSearch) && Objects.equals(manualCapture, that.manualCapture)
                && Objects.equals(manualRecord, that.manualRecord) && Objects.equals(parameter, that.parameter)
                && Objects.equals(playbackChannel, that.playbackChannel) && Objects.equals(playbackEnable, that.playbackEnable)
                && Objects.equals(ptzChannel, that.ptzChannel) && Objects.equals(ptzEnable, that.ptzEnable)
                && Objects.equals(remoteLogin, that.remoteLogin) && Objects.equals(rtspRight, that.rtspRight)
                && Objects.equals(seqControl, that.seqControl);
    }

    @Override
    public int hashCode() {
        // Hashes the same twenty-one fields that equals compares, so equal objects share a hash
        // code; the list hashes follow their current contents, so an instance changed while it is
        // a key in a hash map or set can no longer be found there.
        return Objects.hash(audio, autoReboot, backupChannel, backupEnable, changePassword, disk, faceSearch, licensePlate,
                liveChannel, liveEnable, logSearch, manualCapture, manualRecord, parameter, playbackChannel, playbackEnable,
                ptzChannel, ptzEnable, remoteLogin, rtspRight, seqControl);
    }
}
