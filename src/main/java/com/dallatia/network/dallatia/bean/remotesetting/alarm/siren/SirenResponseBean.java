/*
 * Holds a per-channel siren settings response, read from the "channel_info" JSON object into an
 * ordered map from string keys to ChannelInfo entries. Each entry carries a status, a reason and
 * the switch, time, volume and mode values; both classes are Serializable with fixed version ids
 * and define value equality, so two responses with the same entries compare equal.
 */
package com.dallatia.network.dallatia.bean.remotesetting.alarm.siren;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Objects;

public class SirenResponseBean implements Serializable {
    /**
     * A fixed id keeps Java serialization's version check stable across recompiles; changing it
     * makes previously serialized instances fail to load.
     */
    private static final long serialVersionUID = -7724800108730541468L;

    @SerializedName("channel_info")
    private LinkedHashMap<String, ChannelInfo> infoMap;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a subclass instance never equals a
        // SirenResponseBean.
        if (o == null || getClass() != o.getClass()) return false;
        SirenResponseBean that = (SirenResponseBean) o;
        // Delegates to the map's equals, which ignores iteration order: two maps with the same
        // key-value pairs in a different order still match.
        return Objects.equals(infoMap, that.infoMap);
    }

    public LinkedHashMap<String, ChannelInfo> getInfoMap() {
        return infoMap;
    }

    @Override
    public int hashCode() {
        return Objects.hash(infoMap);
    }

    public void setInfoMap(LinkedHashMap<String, ChannelInfo> infoMap) {
        this.infoMap = infoMap;
    }

    /**
     * Static nested class, so it can be built without an enclosing response; its boxed fields stay
     * null when a key is absent.
     */
    public static class ChannelInfo implements Serializable {
        private static final long serialVersionUID = -2441166714979645397L;
        @SerializedName("reason")
        private String reason;
        @SerializedName("status")
        private String status;
        @SerializedName("siren_switch")
        private Boolean sirenSwitch; //控制声光警报
        @SerializedName("siren_time")
        private Integer sirenTime; //声光警报时间
        @SerializedName("siren_value")
        private Integer sirenValue; //音量
        @SerializedName("siren_type")
        private String sirenType; //警报模式

        public String getReason() {
            return reason;
        }

        public Boolean getSirenSwitch() {
            return sirenSwitch;
        }

        public Integer getSirenTime() {
            return sirenTime;
        }

        public String getSirenType() {
            return sirenType;
        }

        public Integer getSirenValue() {
            return sirenValue;
        }

        public String getStatus() {
            return status;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ChannelInfo that = (ChannelInfo) o;
            // Compares reason, status, switch, time and value but not sirenType, and hashCode uses
            // the same five fields, so entries that differ only in siren type are equal and hash
            // alike.
            return Objects.equals(reason, that.reason)
                    && Objects.equals(status, that.status)
                    && Objects.equals(sirenSwitch, that.sirenSwitch)
                    && Objects.equals(sirenTime, that.sirenTime)
                    && Objects.equals(sirenValue, that.sirenValue);
        }

        @Override
        public int hashCode() {
            return Objects.hash(reason, status, sirenSwitch, sirenTime, sirenValue);
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setSirenSwitch(Boolean sirenSwitch) {
            this.sirenSwitch = sirenSwitch;
        }

        public void setSirenTime(Integer sirenTime) {
            this.sirenTime = sirenTime;
        }

        public void setSirenType(String sirenType) {
            this.sirenType = sirenType;
        }

        public void setSirenValue(Integer sirenValue) {
            this.sirenValue = sirenValue;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
