/*
 * Holds the storage status of IP camera channels as a device reports it, deserialized by Gson.
 * channel_info maps each channel key to an IpcChannelInfo holding that channel's disk type, sizes,
 * recording times, serial number, status, format flag and IP address. The per-channel fields are
 * primitives, so missing keys read as 0 or false instead of null. That differs from the boxed
 * fields of DiskResponseBean.
 */
package com.dallatia.network.dallatia.bean.remotesetting.device.disk;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class IpcDiskResponseBean {

    /**
     * The map is null when channel_info is missing, and the channel keys are taken verbatim from
     * the JSON object.
     */
    @SerializedName("channel_info")
    private Map<String, IpcChannelInfo> channel_info;

    public Map<String, IpcChannelInfo> getChannel_info() {
        return channel_info;
    }

    public void setChannel_info(Map<String, IpcChannelInfo> channel_info) {
        this.channel_info = channel_info;
    }

    /**
     * One channel's storage entry, with values copied from JSON unchecked, so nothing guarantees
     * the free figures stay at or below the totals.
     */
    public static class IpcChannelInfo {
        @SerializedName("disk_type")
        private String diskType;
        @SerializedName("total_size")
        private int totalSize;
        /**
         * The field and its accessors are spelled freSize while the JSON key is free_size;
         * renaming the field leaves the JSON key unchanged because the annotation fixes it, but
         * callers of getFreSize and setFreSize would need updating.
         */
        @SerializedName("free_size")
        private int freSize;
        @SerializedName("serial_no")
        private String serialNo;
        @SerializedName("status")
        private String status;
        @SerializedName("format_enable")
        private boolean formatEnable;
        /**
         * The JSON key ip_address maps onto ipaddress, the only network field in the entry.
         */
        @SerializedName("ip_address")
        private String ipaddress;

        @SerializedName("total_time")
        private int totalTime;
        @SerializedName("free_time")
        private int freeTime;
        public String getDiskType() {
            return diskType;
        }

        public int getFreSize() {
            return freSize;
        }

        public int getFreeTime() {
            return freeTime;
        }

        public String getIpaddress() {
            return ipaddress;
        }

        public String getSerialNo() {
            return serialNo;
        }

        public String getStatus() {
            return status;
        }

        public int getTotalSize() {
            return totalSize;
        }

        public int getTotalTime() {
            return totalTime;
        }

        public boolean isFormatEnable() {
            return formatEnable;
        }

        public void setDiskType(String diskType) {
            this.diskType = diskType;
        }

        public void setFormatEnable(boolean formatEnable) {
            this.formatEnable = formatEnable;
        }

        public void setFreSize(int freSize) {
            this.freSize = freSize;
        }

        public void setFreeTime(int freeTime) {
            this.freeTime = freeTime;
        }

        public void setIpaddress(String ipaddress) {
            this.ipaddress = ipaddress;
        }

        public void setSerialNo(String serialNo) {
            this.serialNo = serialNo;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTotalSize(int totalSize) {
            this.totalSize = totalSize;
        }

        public void setTotalTime(int totalTime) {
            this.totalTime = totalTime;
        }

    }

}
