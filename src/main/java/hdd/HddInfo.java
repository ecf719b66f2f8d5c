package hdd;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The answer of an old-API device to {"msgType":"getHddInfo"}: one entry per disk with its type
 * and state (the values of HddUtils.HddType and HddState), its free and total size in MB and the
 * recording time left in seconds (99999 when unknown).
 */
public class HddInfo {

    @SerializedName("msgType")
    private String msgType;

    @SerializedName("data")
    private Data data;

    public String getMsgType() {
        return msgType;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("HddInfo")
        private List<Hdd> hddList;

        public List<Hdd> getHddList() {
            return hddList;
        }
    }

    public static class Hdd {
        @SerializedName("HddNo")
        private int hddNo;
        @SerializedName("HddType")
        private int hddType;
        @SerializedName("HddState")
        private int hddState;
        @SerializedName("FreeSize")
        private int freeSize;
        @SerializedName("TotalSize")
        private int totalSize;
        @SerializedName("FreeTime")
        private int freeTime;
        @SerializedName("Model")
        private String model;
        @SerializedName("SoftwareVersion")
        private String softwareVersion;

        public int getHddNo() {
            return hddNo;
        }

        public int getHddType() {
            return hddType;
        }

        public int getHddState() {
            return hddState;
        }

        public int getFreeSize() {
            return freeSize;
        }

        public int getTotalSize() {
            return totalSize;
        }

        public int getFreeTime() {
            return freeTime;
        }

        public String getModel() {
            return model;
        }

        public String getSoftwareVersion() {
            return softwareVersion;
        }
    }
}
