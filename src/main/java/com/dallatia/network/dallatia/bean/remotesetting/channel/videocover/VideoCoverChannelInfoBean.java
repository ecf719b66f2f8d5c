/*
 * Holds one channel's privacy-cover settings, read from and written as JSON through Gson, whose
 * @SerializedName keys map the snake_case names onto these fields. A channel carries a list of
 * ZoneInfo entries, and each zone points at a Rect giving its left, top, width and height.
 * Equality compares by value down the whole tree. The channel's equals compares its zone list with
 * List.equals, which calls ZoneInfo.equals, which in turn calls Rect.equals, so two beans built
 * from the same JSON compare equal. All three classes implement Serializable so the tree can
 * travel as one object.
 */
package com.dallatia.network.dallatia.bean.remotesetting.channel.videocover;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class VideoCoverChannelInfoBean implements Serializable {

    /**
     * Kept as the String received from the JSON; nothing here parses it into a number.
     */
    @SerializedName("chn_index")
    private String chnIndex;
    @SerializedName("copy_ch")
    private String copyCh;
    @SerializedName("page")
    private String page;
    /**
     * Boxed Boolean, so a missing JSON key leaves this null rather than false; callers of
     * isPrivacyZoneEnable must handle null before unboxing.
     */
    @SerializedName("privacy_zone_enable")
    private Boolean privacyZoneEnable;
    @SerializedName("ptz_zone_support")
    private Boolean ptzZoneSupport;
    @SerializedName("zone_info")
    private List<ZoneInfo> mZoneInfoList;
    @SerializedName("status")
    private String status;
    @SerializedName("reason")
    private String reason;

    public String getChnIndex() {
        return chnIndex;
    }

    public void setChnIndex(String chnIndex) {
        this.chnIndex = chnIndex;
    }

    public String getCopyCh() {
        return copyCh;
    }

    public void setCopyCh(String copyCh) {
        this.copyCh = copyCh;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public Boolean isPrivacyZoneEnable() {
        return privacyZoneEnable;
    }

    public void setPrivacyZoneEnable(Boolean privacyZoneEnable) {
        this.privacyZoneEnable = privacyZoneEnable;
    }

    public Boolean getPtzZoneSupport() {
        return ptzZoneSupport;
    }

    public void setPtzZoneSupport(Boolean ptzZoneSupport) {
        this.ptzZoneSupport = ptzZoneSupport;
    }

    public List<ZoneInfo> getZoneInfoList() {
        return mZoneInfoList;
    }

    public void setZoneInfoList(List<ZoneInfo> mZoneInfoList) {
        this.mZoneInfoList = mZoneInfoList;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * Uses getClass rather than instanceof, so a subclass instance never equals a plain bean.
     * Every field except ptzZoneSupport is compared, so two beans that differ only in that flag
     * count as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        VideoCoverChannelInfoBean that = (VideoCoverChannelInfoBean) obj;
        return Objects.equals(privacyZoneEnable, that.privacyZoneEnable) &&
                Objects.equals(mZoneInfoList, that.mZoneInfoList) &&
                Objects.equals(reason, that.reason) &&
                Objects.equals(copyCh, that.copyCh) &&
                Objects.equals(status, that.status) &&
                Objects.equals(chnIndex, that.chnIndex) &&
                Objects.equals(page, that.page);
    }

    @Override
    public int hashCode() {
        // Hashes only three of the fields that equals checks. Equal beans therefore still get
        // equal hashes, while beans that differ only in status, page, copyCh or chnIndex share a
        // hash.
        return Objects.hash(privacyZoneEnable, mZoneInfoList, reason);
    }

    /**
     * One numbered cover zone. zoneNo and zoneEnable are boxed, so either may be null after
     * parsing when its key is absent.
     */
    public static class ZoneInfo implements Serializable {
        @SerializedName("zone_no")
        private Integer zoneNo;
        @SerializedName("zone_enable")
        private Boolean zoneEnable;
        @SerializedName("rect")
        private Rect mRect;

        public Integer getZoneNo() {
            return zoneNo;
        }

        public void setZoneNo(Integer zoneNo) {
            this.zoneNo = zoneNo;
        }

        public Boolean isZoneEnable() {
            return zoneEnable;
        }

        public void setZoneEnable(Boolean zoneEnable) {
            this.zoneEnable = zoneEnable;
        }

        public Rect getRect() {
            return mRect;
        }

        public void setRect(Rect mRect) {
            this.mRect = mRect;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ZoneInfo zoneInfo = (ZoneInfo) obj;
            // Defers to Rect.equals for the area, so two zones match only when the number, the
            // enabled flag and all four rectangle values match; Objects.equals treats null on both
            // sides as equal.
            return Objects.equals(zoneNo, zoneInfo.zoneNo) &&
                    Objects.equals(zoneEnable, zoneInfo.zoneEnable) &&
                    Objects.equals(mRect, zoneInfo.mRect);
        }

        @Override
        public int hashCode() {
            return Objects.hash(zoneNo, zoneEnable, mRect);
        }
    }

    /**
     * A zone's area as integer offsets plus a size. Nothing here checks bounds or signs, so values
     * are stored exactly as given.
     */
    public static class Rect implements Serializable {
        @SerializedName("left")
        private Integer left;
        @SerializedName("top")
        private Integer top;
        @SerializedName("width")
        private Integer width;
        @SerializedName("height")
        private Integer height;

        public Integer getLeft() {
            return left;
        }

        public void setLeft(Integer left) {
            this.left = left;
        }

        public Integer getTop() {
            return top;
        }

        public void setTop(Integer top) {
            this.top = top;
        }

        public Integer getWidth() {
            return width;
        }

        public void setWidth(Integer width) {
            this.width = width;
        }

        public Integer getHeight() {
            return height;
        }

        public void setHeight(Integer height) {
            this.height = height;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            Rect rect = (Rect) obj;
            // For example, {0, 0, 100, 50} equals another {0, 0, 100, 50} but not {0, 0, 50, 100},
            // because width and height are compared separately.
            return Objects.equals(left, rect.left) &&
                    Objects.equals(top, rect.top) &&
                    Objects.equals(width, rect.width) &&
                    Objects.equals(height, rect.height);
        }

        @Override
        public int hashCode() {
            return Objects.hash(left, top, width, height);
        }
    }
}
