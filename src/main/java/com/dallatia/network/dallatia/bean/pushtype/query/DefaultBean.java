/*
 * Holds one query response as a Gson-mapped object, where each push-type key binds to a public
 * field. Most push types are plain strings, while AiFaceDetection and LPR bind to nested
 * group-list objects. The four notification_interval keys sit in the same object beside the push
 * types, and any key missing from the JSON leaves its field null.
 */
package com.dallatia.network.dallatia.bean.pushtype.query;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DefaultBean {

    @SerializedName("AD")
    public String ad;
    /**
     * TF, TM, TL and TP have no annotation, so Gson binds them under their exact field names, case
     * included, and renaming one of these fields changes its JSON key.
     */
    public String TF;
    public String TM;
    public String TL;
    public String TP;
    /**
     * The JSON key contains an ampersand, which a Java field name cannot hold, so only the
     * annotation can express it.
     */
    @SerializedName("PD&VD")
    public String pvd;
    @SerializedName("PIRAlarm")
    public String pirAlarm;
    @SerializedName("SD")
    public String sd;
    @SerializedName("LCD")
    public String lcd;
    @SerializedName("CD")
    public String cd;
    @SerializedName("CC")
    public String cc;
    /**
     * Boxed Integer and Boolean keep a missing key as null rather than 0 or false, so callers can
     * tell an absent setting from a zero interval or a switched-off flag.
     */
    @SerializedName("notification_interval")
    public Integer notificationInterval;
    @SerializedName("notification_interval_switch")
    public Boolean notificationIntervalSwitch;
    /**
     * Min and max arrive as separate keys, and nothing here checks that min is not above max or
     * that notification_interval lies between them.
     */
    @SerializedName("notification_interval_min")
    public Integer notificationIntervalMin;
    @SerializedName("notification_interval_max")
    public Integer notificationIntervalMax;
    @SerializedName("VideoLoss")
    public String videoLoss;
    @SerializedName("TempMeas")
    public String tempMeas;
    @SerializedName("IOAlarm")
    public String ioAlarm;
    @SerializedName("Intrusion")
    public String intrusion;
    @SerializedName("RSD")
    public String rsd;
    @SerializedName("SOD")
    public String sod;
    @SerializedName("AiVehicle")
    public String aiVehicle;
    @SerializedName("AiHuman")
    public String aiHuman;
    @SerializedName("AiFace")
    public String aiFace;
    @SerializedName("Motion")
    public String motion;
    @SerializedName("LPD")
    public String lpd;
    @SerializedName("QD")
    public String qd;
    @SerializedName("StorageNull")
    public String storageNull;
    @SerializedName("StorageError")
    public String storageError;
    @SerializedName("StorageFull")
    public String storageFull;
    @SerializedName("StorageUnformatted")
    public String storageUnformatted;
    @SerializedName("StorageReadOnly")
    public String storageReadOnly;
    @SerializedName("Person")
    public String person;
    @SerializedName("FD")
    public String fd;
    @SerializedName("RegionExiting")
    public String regionExiting;
    @SerializedName("RegionEntrance")
    public String regionEntrance;
    @SerializedName("PD")
    public String pd;
    @SerializedName("FireDetection")
    public String fireDetection;
    /**
     * Unlike the string push types, this key must hold a JSON object, and a string sent here makes
     * Gson fail the whole parse.
     */
    @SerializedName("AiFaceDetection")
    public FaceAlarmBean aiFaceDetection;
    @SerializedName("Intellect")
    public String intellect;
    @SerializedName("VT")
    public String vt;
    /**
     * Binds to the nested LprBean declared below, not to the top-level LprBean that FilterBean
     * uses for the same key.
     */
    @SerializedName("LPR")
    public LprBean lpr;
    @SerializedName("LowBattery")
    public String lowBattery;
    @SerializedName("LowBatteryInfo")
    public String mLowBatteryInfo;
    @SerializedName("PID")
    public String pid;

    /**
     * getGroup returns the stored list itself, so a caller's edits change this bean, and group
     * stays null when the key is absent.
     */
    public static class FaceAlarmBean {
        @SerializedName("Group")
        private List<GroupBean> group;

        public List<GroupBean> getGroup() {
            return group;
        }

        public void setGroup(List<GroupBean> group) {
            this.group = group;
        }

        public static class GroupBean {
            @SerializedName("AutoSubscribe")
            private String autoSubscribe;
            @SerializedName("Name")
            private String name;

            public String getAutoSubscribe() {
                return autoSubscribe;
            }

            public void setAutoSubscribe(String autoSubscribe) {
                this.autoSubscribe = autoSubscribe;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }

    /**
     * Has the same Name and AutoSubscribe group shape as FaceAlarmBean but is a separate type, so
     * a change to one does not reach the other.
     */
    public static class LprBean {

        @SerializedName("Group")
        private List<GroupBean> group;

        public List<GroupBean> getGroup() {
            return group;
        }

        public void setGroup(List<GroupBean> group) {
            this.group = group;
        }

        public static class GroupBean {
            @SerializedName("Name")
            private String name;
            @SerializedName("AutoSubscribe")
            private String autoSubscribe;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAutoSubscribe() {
                return autoSubscribe;
            }

            public void setAutoSubscribe(String autoSubscribe) {
                this.autoSubscribe = autoSubscribe;
            }
        }
    }
}
