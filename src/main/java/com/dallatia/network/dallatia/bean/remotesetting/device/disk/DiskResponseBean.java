/*
 * Holds the disk settings a device reports as JSON. Gson maps each @SerializedName key onto a
 * private field, and plain accessors expose it. The outer object carries device-wide values:
 * format type, overwrite mode, eSATA recording flag, NAS limit and format support. disk_info
 * expands into a list of DiskInfoBean entries, one per element of the JSON array. Every field is a
 * boxed type, so a key missing from the payload leaves its field null rather than zero or false.
 * Nothing here validates or derives values, and setters overwrite fields exactly as given.
 */
package com.dallatia.network.dallatia.bean.remotesetting.device.disk;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DiskResponseBean {

    @SerializedName("hdd_format_type")
    private String hddFormatType;
    @SerializedName("over_write")
    private String overWrite;
    @SerializedName("esata_record")
    private Boolean esataRecord;
    @SerializedName("NasMaxCount")
    private Integer nasMaxCount;
    @SerializedName("support_format")
    private Boolean supportFormat;


    /**
     * Stays null when the response has no disk_info key, while an empty JSON array gives an empty
     * list, so code that loops over it has to handle both cases.
     */
    @SerializedName("disk_info")
    private List<DiskInfoBean> diskInfo;

    /**
     * Describes one disk from the disk_info array: identity fields (display id, id, model,
     * firmware, serial), capacity and time figures, and the flags that say whether the disk may be
     * deleted or formatted.
     */
    public static class DiskInfoBean {
        @SerializedName("display_id")
        private Integer displayId;
        @SerializedName("disk_type")
        private String diskType;
        @SerializedName("id")
        private Integer id;
        @SerializedName("model")
        private String model;
        @SerializedName("firmware")
        private String firmware;
        /**
         * Size and time values are kept exactly as the device sends them, with no unit conversion
         * in this class, so free and total figures are only comparable with each other.
         */
        @SerializedName("total_size")
        private Integer totalSize;
        /**
         * Ends up null if the device omits free_size, so a used-space figure such as totalSize
         * minus freeSize needs both values checked for null before unboxing.
         */
        @SerializedName("free_size")
    private Integer freeSize;
        @SerializedName("serial_no")
        private String serialNo;
        @SerializedName("status")
        private String status;
        @SerializedName("delete_enable")
        private Boolean deleteEnable;
        @SerializedName("format_enable")
        private Boolean formatEnable;
        @SerializedName("device_type")
        private String deviceType;
        @SerializedName("total_time")
        private Integer totalTime;
         @SerializedName("free_time")
        private Integer freeTime;

        public String getDeviceType() {
            return deviceType;
        }

        public String getDiskType() {
            return diskType;
        }

        public Integer getDisplayId() {
            return displayId;
        }

        public String getFirmware() {
            return firmware;
        }

        public Integer getFreeSize() {
            return freeSize;
        }

        public Integer getId() {
            return id;
        }

        public String getModel() {
            return model;
        }

        public String getSerialNo() {
            return serialNo;
        }

        public String getStatus() {
            return status;
        }

        public Integer getTotalSize() {
            return totalSize;
        }

        /**
         * Returns the boxed flag, so using it directly in an if statement auto-unboxes it and
         * throws NullPointerException when delete_enable was missing; isFormatEnable behaves the
         * same way for format_enable.
         */
        public Boolean isDeleteEnable() {
            return deleteEnable;
        }

        public Boolean isFormatEnable() {
            return formatEnable;
        }

        public void setDeleteEnable(Boolean deleteEnable) {
            this.deleteEnable = deleteEnable;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public void setDiskType(String diskType) {
            this.diskType = diskType;
        }

        public void setDisplayId(Integer displayId) {
            this.displayId = displayId;
        }

        public void setFirmware(String firmware) {
            this.firmware = firmware;
        }

        public void setFormatEnable(Boolean formatEnable) {
            this.formatEnable = formatEnable;
        }

        public void setFreeSize(Integer freeSize) {
            this.freeSize = freeSize;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setSerialNo(String serialNo) {
            this.serialNo = serialNo;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTotalSize(Integer totalSize) {
            this.totalSize = totalSize;
        }

        public Integer getTotalTime() {
            return totalTime;
        }

        public Integer getFreeTime() {
            return freeTime;
        }

        public void setFreeTime(Integer freeTime) {
            this.freeTime = freeTime;
        }

        public void setTotalTime(Integer totalTime) {
            this.totalTime = totalTime;
        }
    }

    /**
     * Returns the stored list itself, not a copy, so any change a caller makes to it shows up in
     * this bean.
     */
    public List<DiskInfoBean> getDiskInfo() {
        return diskInfo;
    }

    public Boolean getEsataRecord() {
        return esataRecord;
    }

    public String getHddFormatType() {
        return hddFormatType;
    }

    public Integer getNasMaxCount() {
        return nasMaxCount;
    }

    public String getOverWrite() {
        return overWrite;
    }

    /**
     * getSupportFormat and isSupportFormat read the same field, so either name works, and both
     * return null when support_format was absent.
     */
    public Boolean getSupportFormat() {
        return supportFormat;
    }

    public Boolean isSupportFormat() {
        return supportFormat;
    }

    public void setDiskInfo(List<DiskInfoBean> diskInfo) {
        this.diskInfo = diskInfo;
    }

    public void setEsataRecord(Boolean esataRecord) {
        this.esataRecord = esataRecord;
    }

    public void setHddFormatType(String hddFormatType) {
        this.hddFormatType = hddFormatType;
    }

    public void setNasMaxCount(Integer nasMaxCount) {
        this.nasMaxCount = nasMaxCount;
    }

    public void setOverWrite(String overWrite) {
        this.overWrite = overWrite;
    }

    public void setSupportFormat(Boolean supportFormat) {
        this.supportFormat = supportFormat;
    }
}
