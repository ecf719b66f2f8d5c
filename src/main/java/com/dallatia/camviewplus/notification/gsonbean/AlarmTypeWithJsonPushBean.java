/*
 * Gson maps a JSON push message into this tree of plain holder objects. The top level keeps a
 * message-type string and one data object, and the data object has one field per capitalised JSON
 * key, each bound by @SerializedName. Most alarm holders keep only an integer list read from a
 * ChnFlags key. FaceAlarm and LPRAlarm instead keep a Group list whose entries add an Id and a
 * Name, and HddAlarm keeps Enabled and Type values. No method here does more than read or replace
 * one field, so the parsing rules come from Gson itself: absent keys leave object fields null and
 * int fields 0, and keys with no matching field are skipped.
 */
package com.dallatia.camviewplus.notification.gsonbean;

import com.google.gson.annotations.SerializedName;
import com.dallatia.network.dallatia.bean.pushtype.query.NotificationBean;

import java.util.List;

public class AlarmTypeWithJsonPushBean {
    /**
     * Kept as the raw string from the JSON. Nothing in this class checks it against a fixed set,
     * so an unexpected value arrives unchanged and a missing key arrives as null.
     */
    private String msgType;
    /**
     * Null when the message has no data key or sends data as null. Every alarm holder is reached
     * through this object, so it must be checked first.
     */
    private DataBean data;
    /**
     * Each field is bound to one JSON key by its annotation, and the Java name may differ from the
     * key: Vehicle fills vehicle, RegionExitingAlarm fills regionExiting and IntrusionAlarm fills
     * intrusion. Gson matches these keys case-sensitively, so a payload sending motionAlarm
     * instead of MotionAlarm leaves motionAlarm null.
     */
    public static class DataBean {
        /**
         * Typed as NotificationBean from the network query package, not a holder declared here.
         * The shape that this key accepts is therefore set by that class, and a change there
         * changes what parses into this field.
         */
        @SerializedName("Notification")
        private NotificationBean notificationBean;
        @SerializedName("FaceAlarm")
        private FaceAlarmBean faceAlarm;
        @SerializedName("Vehicle")
        private VehicleAlarmBean vehicle;
        /**
         * PersonBean is declared on the outer class rather than inside DataBean, but it is visible
         * here through the enclosing scope. Gson fills it like any other holder.
         */
        @SerializedName("Person")
        private PersonBean person;
        @SerializedName("LPRAlarm")
        private LPRAlarmBean lprAlarm;
        @SerializedName("FireDetectionAlarm")
        private FireDetectionAlarmBean fireDetectionAlarm;
        @SerializedName("HumanVehicle")
        private HumanVehicleBean humanVehicle;
        @SerializedName("Human")
        private HumanAlarmBean human;
        @SerializedName("SODAlarm")
        private SODAlarmBean sodAlarm;
        @SerializedName("TempMeasAlarm")
        private TempMeasAlarmBean tempMeasAlarm;
        @SerializedName("RSDAlarm")
        private RSDAlarmBean rsdAlarm;
        @SerializedName("QDAlarm")
        private QDAlarmBean qdAlarm;
        @SerializedName("RegionExitingAlarm")
        private RegionExitingAlarmBean regionExiting;
        @SerializedName("SDAlarm")
        private SDAlarmBean sdAlarm;
        /**
         * Unlike the list-only holders around it, this key maps to an object with Enabled and Type
         * values and no ChnFlags list.
         */
        @SerializedName("HddAlarm")
        private HddAlarmBean hddAlarm;
        @SerializedName("SmartAlarm")
        private SmartAlarmBean smartAlarm;
        @SerializedName("LPDAlarm")
        private LPDAlarmBean lpdAlarm;
        /**
         * The field name drops the Alarm suffix that the key carries, so a search for the key text
         * will not find the getter name.
         */
        @SerializedName("IntrusionAlarm")
        private IntrusionAlarmBean intrusion;
        @SerializedName("VTAlarm")
        private VTAlarmBean vtAlarm;
        @SerializedName("FDAlarm")
        private FDAlarmBean fdAlarm;
        @SerializedName("PDAlarm")
        private PDAlarmBean pdAlarm;
        @SerializedName("LCDAlarm")
        private LCDAlarmBean lcdAlarm;
        @SerializedName("CDAlarm")
        private CDAlarmBean cdAlarm;
        @SerializedName("ADAlarm")
        private ADAlarmBean adAlarm;
        @SerializedName("VideoLoss")
        private VideoLossBean videoLoss;
        @SerializedName("IOAlarm")
        private IOAlarmBean ioAlarm;
        @SerializedName("CCAlarm")
        private CCAlarmBean ccAlarm;
        @SerializedName("RegionEntranceAlarm")
        private RegionEntranceAlarmBean regionEntrance;
        @SerializedName("PIRAlarm")
        private PIRAlarmBean pirAlarm;
        @SerializedName("PIDAlarm")
        private PIDAlarmBean pidAlarm;
        @SerializedName("LowPower")
        private LowPowerBean lowPower;
        /**
         * Last key in the set. Within this class the recognised keys exist only in these
         * annotations, so supporting another alarm kind here takes a new annotated field, a holder
         * class, and a getter and setter pair.
         */
        @SerializedName("MotionAlarm")
        private MotionAlarmBean motionAlarm;

        /**
         * The getters in DataBean return the field directly and create no default object. Each one
         * yields null for a key the message lacked, and it returns the holder that lives inside
         * this bean, not a copy.
         */
        public NotificationBean getNotificationBean() {
            return notificationBean;
        }

        /**
         * The setters store the given reference without any check, including null. Gson fills
         * fields by reflection and does not call them, so they only matter to code that builds or
         * edits a bean by hand.
         */
        public void setNotificationBean(NotificationBean notificationBean) {
            this.notificationBean = notificationBean;
        }

        public FaceAlarmBean getFaceAlarm() {
            return faceAlarm;
        }

        public void setFaceAlarm(FaceAlarmBean faceAlarm) {
            this.faceAlarm = faceAlarm;
        }

        public VehicleAlarmBean getVehicle() {
            return vehicle;
        }

        public void setVehicle(VehicleAlarmBean vehicle) {
            this.vehicle = vehicle;
        }

        public PersonBean getPerson() {
            return person;
        }

        public void setPerson(PersonBean person) {
            this.person = person;
        }

        /**
         * Returns the LPRAlarm holder, whose content sits one level deeper, inside Group entries,
         * rather than in a flat ChnFlags list.
         */
        public LPRAlarmBean getLprAlarm() {
            return lprAlarm;
        }

        public void setLprAlarm(LPRAlarmBean lprAlarm) {
            this.lprAlarm = lprAlarm;
        }

        public FireDetectionAlarmBean getFireDetectionAlarm() {
            return fireDetectionAlarm;
        }

        public void setFireDetectionAlarm(FireDetectionAlarmBean fireDetectionAlarm) {
            this.fireDetectionAlarm = fireDetectionAlarm;
        }

        public HumanVehicleBean getHumanVehicle() {
            return humanVehicle;
        }

        public void setHumanVehicle(HumanVehicleBean humanVehicle) {
            this.humanVehicle = humanVehicle;
        }

        public HumanAlarmBean getHuman() {
            return human;
        }

        public void setHuman(HumanAlarmBean human) {
            this.human = human;
        }

        public SODAlarmBean getSodAlarm() {
            return sodAlarm;
        }

        public void setSodAlarm(SODAlarmBean sodAlarm) {
            this.sodAlarm = sodAlarm;
        }

        public TempMeasAlarmBean getTempMeasAlarm() {
            return tempMeasAlarm;
        }

        public void setTempMeasAlarm(TempMeasAlarmBean tempMeasAlarm) {
            this.tempMeasAlarm = tempMeasAlarm;
        }

        public RSDAlarmBean getRsdAlarm() {
            return rsdAlarm;
        }

        public void setRsdAlarm(RSDAlarmBean rsdAlarm) {
            this.rsdAlarm = rsdAlarm;
        }

        public QDAlarmBean getQdAlarm() {
            return qdAlarm;
        }

        public void setQdAlarm(QDAlarmBean qdAlarm) {
            this.qdAlarm = qdAlarm;
        }

        public RegionExitingAlarmBean getRegionExiting() {
            return regionExiting;
        }

        public void setRegionExiting(RegionExitingAlarmBean regionExiting) {
            this.regionExiting = regionExiting;
        }

        public SDAlarmBean getSdAlarm() {
            return sdAlarm;
        }

        public void setSdAlarm(SDAlarmBean sdAlarm) {
            this.sdAlarm = sdAlarm;
        }

        /**
         * Returns the HddAlarm holder. Its content is read through getEnabled and getType rather
         * than a channel list.
         */
        public HddAlarmBean getHddAlarm() {
            return hddAlarm;
        }

        public void setHddAlarm(HddAlarmBean hddAlarm) {
            this.hddAlarm = hddAlarm;
        }

        public SmartAlarmBean getSmartAlarm() {
            return smartAlarm;
        }

        public void setSmartAlarm(SmartAlarmBean smartAlarm) {
            this.smartAlarm = smartAlarm;
        }

        public LPDAlarmBean getLpdAlarm() {
            return lpdAlarm;
        }

        public void setLpdAlarm(LPDAlarmBean lpdAlarm) {
            this.lpdAlarm = lpdAlarm;
        }

        public IntrusionAlarmBean getIntrusion() {
            return intrusion;
        }

        public void setIntrusion(IntrusionAlarmBean intrusion) {
            this.intrusion = intrusion;
        }

        public VTAlarmBean getVtAlarm() {
            return vtAlarm;
        }

        public void setVtAlarm(VTAlarmBean vtAlarm) {
            this.vtAlarm = vtAlarm;
        }

        public FDAlarmBean getFdAlarm() {
            return fdAlarm;
        }

        public void setFdAlarm(FDAlarmBean fdAlarm) {
            this.fdAlarm = fdAlarm;
        }

        public PDAlarmBean getPdAlarm() {
            return pdAlarm;
        }

        public void setPdAlarm(PDAlarmBean pdAlarm) {
            this.pdAlarm = pdAlarm;
        }

        public LCDAlarmBean getLcdAlarm() {
            return lcdAlarm;
        }

        public void setLcdAlarm(LCDAlarmBean lcdAlarm) {
            this.lcdAlarm = lcdAlarm;
        }

        public CDAlarmBean getCdAlarm() {
            return cdAlarm;
        }

        public void setCdAlarm(CDAlarmBean cdAlarm) {
            this.cdAlarm = cdAlarm;
        }

        public ADAlarmBean getAdAlarm() {
            return adAlarm;
        }

        public void setAdAlarm(ADAlarmBean adAlarm) {
            this.adAlarm = adAlarm;
        }

        public VideoLossBean getVideoLoss() {
            return videoLoss;
        }

        public void setVideoLoss(VideoLossBean videoLoss) {
            this.videoLoss = videoLoss;
        }

        public IOAlarmBean getIoAlarm() {
            return ioAlarm;
        }

        public void setIoAlarm(IOAlarmBean ioAlarm) {
            this.ioAlarm = ioAlarm;
        }

        public CCAlarmBean getCcAlarm() {
            return ccAlarm;
        }

        public void setCcAlarm(CCAlarmBean ccAlarm) {
            this.ccAlarm = ccAlarm;
        }

        public RegionEntranceAlarmBean getRegionEntrance() {
            return regionEntrance;
        }

        public void setRegionEntrance(RegionEntranceAlarmBean regionEntrance) {
            this.regionEntrance = regionEntrance;
        }

        public PIRAlarmBean getPirAlarm() {
            return pirAlarm;
        }

        public void setPirAlarm(PIRAlarmBean pirAlarm) {
            this.pirAlarm = pirAlarm;
        }

        public PIDAlarmBean getPidAlarm() {
            return pidAlarm;
        }

        public void setPidAlarm(PIDAlarmBean pidAlarm) {
            this.pidAlarm = pidAlarm;
        }

        public LowPowerBean getLowPower() {
            return lowPower;
        }

        public void setLowPower(LowPowerBean lowPower) {
            this.lowPower = lowPower;
        }

        public MotionAlarmBean getMotionAlarm() {
            return motionAlarm;
        }

        public void setMotionAlarm(MotionAlarmBean motionAlarm) {
            this.motionAlarm = motionAlarm;
        }

        /**
         * Holds the Group array sent under FaceAlarm. A FaceAlarm object without a Group key gives
         * a non-null holder whose getGroup returns null, which differs from Group: [] giving an
         * empty list.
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

            /**
             * One element of the Group array. Id is a primitive int, so an entry without Id reads
             * as 0 and cannot be told apart from an entry whose Id really is 0. Name and ChnFlags
             * stay null when missing.
             */
            public static class GroupBean {

                @SerializedName("Id")
                private int id;
                @SerializedName("Name")
                private String name;
                /**
                 * A JSON array such as [1, 0, 1] becomes a three-element List<Integer> in the same
                 * order. A null inside the array becomes a null element, which throws
                 * NullPointerException if it is unboxed to int.
                 */
                @SerializedName("ChnFlags")
                private List<Integer> chnFlags;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                /**
                 * Returns the stored list object itself, so adding or removing elements through it
                 * changes this entry.
                 */
                public List<Integer> getChnFlags() {
                    return chnFlags;
                }

                public void setChnFlags(List<Integer> chnFlags) {
                    this.chnFlags = chnFlags;
                }
            }
        }

        /**
         * Same shape as FaceAlarmBean but a separate class with its own nested GroupBean. A
         * FaceAlarmBean.GroupBean cannot be passed where an LPRAlarmBean.GroupBean is expected,
         * even though their fields match.
         */
        public static class LPRAlarmBean {

            @SerializedName("Group")
            private List<GroupBean> group;

            public List<GroupBean> getGroup() {
                return group;
            }

            public void setGroup(List<GroupBean> group) {
                this.group = group;
            }

            /**
             * Missing keys follow the same rules as in the face group entries: Id reads as 0,
             * while Name and ChnFlags read as null.
             */
            public static class GroupBean {

                @SerializedName("Id")
                private int id;
                @SerializedName("Name")
                private String name;
                @SerializedName("ChnFlags")
                private List<Integer> chnFlags;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public List<Integer> getChnFlags() {
                    return chnFlags;
                }

                public void setChnFlags(List<Integer> chnFlags) {
                    this.chnFlags = chnFlags;
                }
            }
        }

        /**
         * Like every holder from here to MotionAlarmBean except HddAlarmBean, it keeps only the
         * ChnFlags array. A Vehicle object without ChnFlags yields a non-null holder with a null
         * list, so a reader needs one null check for the holder and one for the list.
         */
        public static class VehicleAlarmBean {

            @SerializedName("ChnFlags")
            private List<Integer> chnFlags;

            /**
             * An empty array in the JSON yields an empty list rather than null, so size() is 0 and
             * a loop over it does nothing.
             */
            public List<Integer> getChnFlags() {
                return chnFlags;
            }

            /**
             * Passing null here leaves the holder looking exactly as if the ChnFlags key had been
             * absent.
             */
            public void setChnFlags(List<Integer> chnFlags) {
                this.chnFlags = chnFlags;
            }
        }

        public static class FireDetectionAlarmBean {

            @SerializedName("ChnFlags")
            private List<Integer> chnFlags;

            public List<Integer> getChnFlags() {
                return chnFlags;
            }

            public void setChnFlags(List<Integer> chnFlags) {
                this.chnFlags = chnFlags;
            }
        }

        public static class HumanVehicleBean {

            @SerializedName("ChnFlags")
            private List<Integer> chnFlags;

            public List<Integer> getChnFlags() {
                return chnFlags;
            }

            public void setChnFlags(List<Integer> chnFlags) {
                this.chnFlags = chnFlags;
            }
        }

        public static class HumanAlarmBean {

            @SerializedName("ChnFlags")
            private List<Integer> chnFlags;

            public List<Integer> getChnFlags() {
                return chnFlags;
            }

            public void setChnFlags(List<Integer> chnFlags) {
                this.chnFlags = chnFlags;
            }
        }

        public static class SODAlarmBean {

            @SerializedName("ChnFlags")
            private List<Integer> chnFlags;

            public List<Integer> getChnFlags() {
                return chnFlags;
            }

            public void setChnFlags(List<Integer> chnFlags) {
                this.chnFlags = chnFlags;
            }
        }

        public static class TempMeasAlarmBean {

            @SerializedName("ChnFlags")
            private List<Integer> chnFlags;

            public List<Integer> getChnFlags() {
                return chnFlags;
            }

            public void setChnFlags(List<Integer> chnFlags) {
                this.chnFlags = chnFlags;
            }
        }

        public static class RSDAlarmBean {

            @SerializedName("ChnFlags")
            private List<Integer> chnFlags;

            public List<Integer> getChnFlags() {
                return chnFlags;
            }

            public void setChnFlags(List<Integer> chnFlags) {
                this.chnFlags = chnFlags;
            }
        }

        public static class QDAlarmBean {

            @SerializedName("ChnFlags")
            private List<Integer> chnFlags;

            public List<Integer> getChnFlags() {
                return chnFlags;
            }

            public void setChnFlags(List<Integer> chnFlags) {
                this.chnFlags = chnFlags;
            }
        }

        public static class RegionExitingAlarmBean {

            @SerializedName("ChnFlags")
            private List<Integer> chnFlags;

            public List<Integer> getChnFlags() {
                return chnFlags;
            }

            public void setChnFlags(List<Integer> chnFlags) {
                this.chnFlags = chnFlags;
            }
        }

        public static class SDAlarmBean {

            @SerializedName("ChnFlags")
            private List<Integer> chnFlags;

            public List<Integer> getChnFlags() {
                return chnFlags;
            }

            public void setChnFlags(List<Integer> chnFlags) {
                this.chnFlags = chnFlags;
            }
        }

        /**
         * Carries two scalar values instead of a channel list, so code that walks the ChnFlags of
         * every holder must treat this one separately.
         */
        public static class HddAlarmBean {

            /**
             * Enabled is a primitive int, so a missing key and an explicit 0 both read as 0. A
             * value Gson cannot read as an int, such as a string or 1.5, makes fromJson throw for
             * the whole message, not just for this field.
             */
            @SerializedName("Enabled")
            private int enabled;
            /**
             * Type is a boxed Long and stays null when absent. For example, {"Enabled":1} gives
             * enabled 1 and type null, and assigning getType() to a long then throws
             * NullPointerException.
             */
            @SerializedName("Type")
            private Long type;

            public int getEnabled() {
                return enabled;
            }

            public void setEnabled(int enabled) {
                this.enabled = enabled;
            }

            /**
             * Returns null rather than 0 when Type was missing, so check for null before unboxing
             * or comparing with ==.
             */
            public Long getType() {
                return type;
            }

            public void setType(Long type) {
                this.type = type;
            }
        }

        /**
         * Another single-list holder. The JSON object under SmartAlarm is read only for ChnFlags,
         * and any other keys inside it are ignored.
         */
        public static class SmartAlarmBean {

            @SerializedName("ChnFlags")
            private List<Integer> chnFlags;

            public List<Integer> getChnFlags() {
                return chnFlags;
            }

            public void setChnFlags(List<Integer> chnFlags) {
                this.chnFlags = chnFlags;
            }
        }

        public static class LPDAlarmBean {

            @SerializedName("ChnFlags")
            private List<Integer> chnFlags;

            public List<Integer> getChnFlags() {
                return chnFlags;
            }

            public void setChnFlags(List<Integer> chnFlags) {
                this.chnFlags = chnFlags;
            }
        }

        /**
         * Filled from the IntrusionAlarm key even though the DataBean field is named intrusion.
         * Its one list follows the same null and empty rules as the other channel lists.
         */
        public static class IntrusionAlarmBean {

            @SerializedName("ChnFlags")
            private List<Integer> chnFlags;

            public List<Integer> getChnFlags() {
                return chnFlags;
            }

            public void setChnFlags(List<Integer> chnFlags) {
                this.chnFlags = chnFlags;
            }
        }

        public static class VTAlarmBean {

            @SerializedName("ChnFlags")
            private List<Integer> chnFlags;

            public List<Integer> getChnFlags() {
                return chnFlags;
            }

            public void setChnFlags(List<Integer> chnFlags) {
                this.chnFlags = chnFlags;
            }
        }

        public static class FDAlarmBean {

            @SerializedName("ChnFlags")
            private List<Integer> chnFlags;

            public List<Integer> getChnFlags() {
                return chnFlags;
            }

            public void setChnFlags(List<Integer> chnFlags) {
                this.chnFlags = chnFlags;
            }
        }

        public static class PDAlarmBean {

            @SerializedName("ChnFlags")
            private List<Integer> chnFlags;

            public List<Integer> getChnFlags() {
                return chnFlags;
            }

            public void setChnFlags(List<Integer> chnFlags) {
                this.chnFlags = chnFlags;
            }
        }

        public static class LCDAlarmBean {

            @SerializedName("ChnFlags")
            private List<Integer> chnFlags;

            public List<Integer> getChnFlags() {
                return chnFlags;
            }

            public void setChnFlags(List<Integer> chnFlags) {
                this.chnFlags = chnFlags;
            }
        }

        public static class CDAlarmBean {

            @SerializedName("ChnFlags")
            private List<Integer> chnFlags;

            public List<Integer> getChnFlags() {
                return chnFlags;
            }

            public void setChnFlags(List<Integer> chnFlags) {
                this.chnFlags = chnFlags;
            }
        }

        public static class ADAlarmBean {

            @SerializedName("ChnFlags")
            private List<Integer> chnFlags;

            public List<Integer> getChnFlags() {
                return chnFlags;
            }

            public void setChnFlags(List<Integer> chnFlags) {
                this.chnFlags = chnFlags;
            }
        }

        /**
         * Holds the list from the VideoLoss key. An explicit VideoLoss: null in the JSON leaves
         * the DataBean field null, the same as omitting the key.
         */
        public static class VideoLossBean {

            @SerializedName("ChnFlags")
            private List<Integer> chnFlags;

            public List<Integer> getChnFlags() {
                return chnFlags;
            }

            public void setChnFlags(List<Integer> chnFlags) {
                this.chnFlags = chnFlags;
            }
        }

        /**
         * Single-list holder for IOAlarm. Its getter, like the others, hands out the live list, so
         * a caller that sorts or filters it in place alters the bean.
         */
        public static class IOAlarmBean {

            @SerializedName("ChnFlags")
            private List<Integer> chnFlags;

            public List<Integer> getChnFlags() {
                return chnFlags;
            }

            public void setChnFlags(List<Integer> chnFlags) {
                this.chnFlags = chnFlags;
            }
        }

        public static class CCAlarmBean {

            @SerializedName("ChnFlags")
            private List<Integer> chnFlags;

            public List<Integer> getChnFlags() {
                return chnFlags;
            }

            public void setChnFlags(List<Integer> chnFlags) {
                this.chnFlags = chnFlags;
            }
        }

        public static class RegionEntranceAlarmBean {

            @SerializedName("ChnFlags")
            private List<Integer> chnFlags;

            public List<Integer> getChnFlags() {
                return chnFlags;
            }

            public void setChnFlags(List<Integer> chnFlags) {
                this.chnFlags = chnFlags;
            }
        }

        public static class PIRAlarmBean {

            @SerializedName("ChnFlags")
            private List<Integer> chnFlags;

            public List<Integer> getChnFlags() {
                return chnFlags;
            }

            public void setChnFlags(List<Integer> chnFlags) {
                this.chnFlags = chnFlags;
            }
        }

        public static class PIDAlarmBean {

            @SerializedName("ChnFlags")
            private List<Integer> chnFlags;

            public List<Integer> getChnFlags() {
                return chnFlags;
            }

            public void setChnFlags(List<Integer> chnFlags) {
                this.chnFlags = chnFlags;
            }
        }

        /**
         * Filled from the LowPower key. Only ChnFlags is read, and other values in that object are
         * dropped by Gson.
         */
        public static class LowPowerBean {

            @SerializedName("ChnFlags")
            private List<Integer> chnFlags;

            public List<Integer> getChnFlags() {
                return chnFlags;
            }

            public void setChnFlags(List<Integer> chnFlags) {
                this.chnFlags = chnFlags;
            }
        }

        /**
         * Last nested holder in DataBean. Its shape matches the other single-list holders, so the
         * same two-level null check applies.
         */
        public static class MotionAlarmBean {

            @SerializedName("ChnFlags")
            private List<Integer> chnFlags;

            public List<Integer> getChnFlags() {
                return chnFlags;
            }

            public void setChnFlags(List<Integer> chnFlags) {
                this.chnFlags = chnFlags;
            }
        }

    }

    /**
     * Declared on the outer class, yet in this class it is used only as the type of DataBean's
     * Person field. Its single ChnFlags list follows the same missing, null and empty rules as the
     * holders inside DataBean.
     */
    public static class PersonBean {

        @SerializedName("ChnFlags")
        private List<Integer> chnFlags;

        /**
         * Returns the stored list reference, null if the Person object had no ChnFlags key.
         */
        public List<Integer> getChnFlags() {
            return chnFlags;
        }

        public void setChnFlags(List<Integer> chnFlags) {
            this.chnFlags = chnFlags;
        }
    }

    /**
     * Returns the string exactly as parsed, or null when the message carried no msgType key.
     */
    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    /**
     * Returns the data object, which is null when the message had none. Check it before calling
     * any alarm getter on it.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole data tree at once. Setting null here makes every later alarm lookup
     * through getData start from null.
     */
    public void setData(DataBean data) {
        this.data = data;
    }
}
