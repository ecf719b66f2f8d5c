/*
 * Holds live-view settings per channel as parsed from JSON. channel_info maps each channel key to
 * a ChannelInfo with camera type, covert and OSD flags, refresh rate, status, and nested name and
 * datetime beans. Boolean and Integer fields are boxed, so a missing key reads as null rather than
 * false or 0. Value equality runs through every level, so an edited copy compares unequal to a
 * parsed one once any field differs.
 */
package com.dallatia.network.dallatia.bean.remotesetting.channel.live;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;
import java.util.Objects;

public class LiveSettingBean implements Serializable {
    @SerializedName("channel_info")
    private Map<String, ChannelInfo> channelInfo;

    public Map<String, ChannelInfo> getChannelInfo() {
        return channelInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass comparison means only exact LiveSettingBean instances can be equal.
        if (o == null || getClass() != o.getClass()) return false;
        LiveSettingBean that = (LiveSettingBean) o;
        return Objects.equals(channelInfo, that.channelInfo);
    }

    @Override
    public int hashCode() {
        return Objects.hash(channelInfo);
    }

    /**
     * copyChFlag, reason and status have no setters here, yet all nine fields take part in equals
     * and hashCode.
     */
    public static class ChannelInfo implements Serializable {
        @SerializedName("camera_type")
        private String cameraType;
        @SerializedName("copy_ch_flag")
        private String copyChFlag;
        @SerializedName("covert")
        private Boolean covert;
        @SerializedName("datetime")
        private DatetimeBean datetime;
        @SerializedName("name")
        private NameBean name;
        @SerializedName("osd_invert")
        private Boolean osdInvert;
        @SerializedName("reason")
        private String reason;
        @SerializedName("refresh_rate")
        private String refreshRate;
        @SerializedName("status")
        private String status;

        public String getCameraType() {
            return cameraType;
        }

        public void setCameraType(String cameraType) {
            this.cameraType = cameraType;
        }

        public String getCopyChFlag() {
            return copyChFlag;
        }

        /**
         * Returns the boxed value; unboxing a null into a boolean throws NullPointerException, so
         * test for null first.
         */
        public Boolean getCovert() {
            return covert;
        }

        public void setCovert(Boolean covert) {
            this.covert = covert;
        }

        public DatetimeBean getDatetime() {
            return datetime;
        }

        public NameBean getName() {
            return name;
        }

        public Boolean getOsdInvert() {
            return osdInvert;
        }

        public void setOsdInvert(Boolean osdInvert) {
            this.osdInvert = osdInvert;
        }

        public String getReason() {
            return reason;
        }

        public String getRefreshRate() {
            return refreshRate;
        }

        public void setRefreshRate(String refreshRate) {
            this.refreshRate = refreshRate;
        }

        public String getStatus() {
            return status;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ChannelInfo that = (ChannelInfo) o;
            // Nested beans are compared through their own equals, so a change to name.text or
            // datetime.timeFormat alone makes two channels unequal.
            return Objects.equals(cameraType, that.cameraType) &&
                    Objects.equals(copyChFlag, that.copyChFlag) &&
                    Objects.equals(covert, that.covert) &&
                    Objects.equals(datetime, that.datetime) &&
                    Objects.equals(name, that.name) &&
                    Objects.equals(osdInvert, that.osdInvert) &&
                    Objects.equals(reason, that.reason) &&
                    Objects.equals(refreshRate, that.refreshRate) &&
                    Objects.equals(status, that.status);
        }

        @Override
        public int hashCode() {
            // Uses the same nine fields as equals, which keeps equal objects hashing equally.
            return Objects.hash(cameraType, copyChFlag, covert, datetime, name, osdInvert, reason, refreshRate, status);
        }

        public static class NameBean implements Serializable {
            @SerializedName("show")
            private Boolean show;
            @SerializedName("text")
            private String text;

            /**
             * Despite the is prefix this returns a boxed Boolean, which is null when the show key
             * was absent.
             */
            public Boolean isShow() {
                return show;
            }

            public void setShow(Boolean show) {
                this.show = show;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;
                NameBean that = (NameBean) o;
                // show and text must both match; Objects.equals treats two null values as equal.
                return Objects.equals(show, that.show) &&
                        Objects.equals(text, that.text);
            }

            @Override
            public int hashCode() {
                return Objects.hash(show, text);
            }
        }

        public static class DatetimeBean implements Serializable {
            @SerializedName("date_format")
            private String dateFormat;
            @SerializedName("show")
            private Boolean show;
            @SerializedName("time_format")
            private Integer timeFormat;

            public String getDateFormat() {
                return dateFormat;
            }

            public void setDateFormat(String dateFormat) {
                this.dateFormat = dateFormat;
            }

            public Boolean isShow() {
                return show;
            }

            public void setShow(Boolean show) {
                this.show = show;
            }

            /**
             * Boxed Integer, so callers must handle null before using the value as an int.
             */
            public Integer getTimeFormat() {
                return timeFormat;
            }

            public void setTimeFormat(Integer timeFormat) {
                this.timeFormat = timeFormat;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;
                DatetimeBean that = (DatetimeBean) o;
                // All three fields count; with dateFormat and show equal, a timeFormat of 12
                // against 24 still makes the beans unequal.
                return Objects.equals(dateFormat, that.dateFormat) &&
                        Objects.equals(show, that.show) &&
                        Objects.equals(timeFormat, that.timeFormat);
            }

            @Override
            public int hashCode() {
                return Objects.hash(dateFormat, show, timeFormat);
            }
        }
    }

    /**
     * Distinct from LiveSettingRange.ChannelInfoBean despite the shared simple name; this one has
     * no fields and serializes to an empty JSON object.
     */
    public static class ChannelInfoBean implements Serializable {
    }
}
