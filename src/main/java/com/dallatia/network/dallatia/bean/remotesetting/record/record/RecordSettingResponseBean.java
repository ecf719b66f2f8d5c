/*
 * Gson-mapped per-channel record settings, keyed by string under channel_info. Each ChannelBean
 * holds several nullable Boolean switches, string modes, and copy_ch, reason and status. The
 * switches and modes have setters, while copy_ch, reason and status only have getters, so those
 * three come solely from parsing. equals and hashCode are value-based across all eleven fields,
 * and the outer bean compares maps. An instance changed through any setter therefore no longer
 * equals one parsed from the same JSON.
 */
package com.dallatia.network.dallatia.bean.remotesetting.record.record;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;
import java.util.Map;

public class RecordSettingResponseBean implements Serializable {
    @SerializedName("channel_info")
    private Map<String, ChannelBean> channelInfo;

    public Map<String, ChannelBean> getChannelInfo() {
        return channelInfo;
    }

    public void setChannelInfo(Map<String, ChannelBean> channelInfo) {
        this.channelInfo = channelInfo;
    }

    public static class ChannelBean implements Serializable {
        @SerializedName("anr_switch")
        private Boolean anrSwitch;
        @SerializedName("copy_ch")
        private String copyCh;
        @SerializedName("manual_record")
        private Boolean manualRecord;
        @SerializedName("net_break_record")
        private Boolean netBreakRecord;
        @SerializedName("prerecord")
        private Boolean prerecord;
        @SerializedName("preview_policy")
        private String previewPolicy;
        @SerializedName("reason")
        private String reason;
        @SerializedName("record_switch")
        private Boolean recordSwitch;
        @SerializedName("resolution_mode")
        private String resolutionMode;
        @SerializedName("status")
        private String status;
        @SerializedName("stream_mode")
        private String streamMode;

        public Boolean getAnrSwitch() {
            return anrSwitch;
        }

        public void setAnrSwitch(Boolean anrSwitch) {
            this.anrSwitch = anrSwitch;
        }

        public String getCopyCh() {
            return copyCh;
        }

        public Boolean getManualRecord() {
            return manualRecord;
        }

        public void setManualRecord(Boolean manualRecord) {
            this.manualRecord = manualRecord;
        }

        public Boolean getNetBreakRecord() {
            return netBreakRecord;
        }

        public void setNetBreakRecord(Boolean netBreakRecord) {
            this.netBreakRecord = netBreakRecord;
        }

        public Boolean getPrerecord() {
            return prerecord;
        }

        public void setPrerecord(Boolean prerecord) {
            this.prerecord = prerecord;
        }

        public String getPreviewPolicy() {
            return previewPolicy;
        }

        public void setPreviewPolicy(String previewPolicy) {
            this.previewPolicy = previewPolicy;
        }

        public String getReason() {
            return reason;
        }

        public Boolean getRecordSwitch() {
            return recordSwitch;
        }

        public void setRecordSwitch(Boolean recordSwitch) {
            this.recordSwitch = recordSwitch;
        }

        public String getResolutionMode() {
            return resolutionMode;
        }

        public void setResolutionMode(String resolutionMode) {
            this.resolutionMode = resolutionMode;
        }

        public String getStatus() {
            return status;
        }

        public String getStreamMode() {
            return streamMode;
        }

        public void setStreamMode(String streamMode) {
            this.streamMode = streamMode;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ChannelBean that = (ChannelBean) o;
            // Every field is compared, including reason and status, which have no setters. Two
            // channels with the same switches but different status strings are unequal, and
            // Objects.equals treats two null Booleans as equal but null as unequal to false.
            return Objects.equals(anrSwitch, that.anrSwitch)
                    && Objects.equals(copyCh, that.copyCh)
                    && Objects.equals(manualRecord, that.manualRecord)
                    && Objects.equals(netBreakRecord, that.netBreakRecord)
                    && Objects.equals(prerecord, that.prerecord)
                    && Objects.equals(previewPolicy, that.previewPolicy)
                    && Objects.equals(reason, that.reason)
                    && Objects.equals(recordSwitch, that.recordSwitch)
                    && Objects.equals(resolutionMode, that.resolutionMode)
                    && Objects.equals(status, that.status)
                    && Objects.equals(streamMode, that.streamMode);
        }

        @Override
        public int hashCode() {
            // Hashes the same eleven fields as equals. When adding a field, add it to both
            // methods, or equal beans may hash differently.
            return Objects.hash(anrSwitch, copyCh, manualRecord, netBreakRecord, prerecord, previewPolicy, reason, recordSwitch, resolutionMode, status, streamMode);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RecordSettingResponseBean that = (RecordSettingResponseBean) o;
        // Equal only when both maps hold the same keys and ChannelBean.equals holds for each key's
        // values; a null map equals only another null map.
        return Objects.equals(channelInfo, that.channelInfo);
    }

    @Override
    public int hashCode() {
        return Objects.hash(channelInfo);
    }
}
