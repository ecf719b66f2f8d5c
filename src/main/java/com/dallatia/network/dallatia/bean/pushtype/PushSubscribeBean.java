/*
 * Models a push subscription as one JSON object that Gson reads and writes through the
 * SerializedName keys. Most alarm kinds are small nested classes holding only an integer list
 * under ChnFlags. Two kinds hold lists of groups, each group with an id, a name and its own
 * ChnFlags list, and HddAlarm holds an int and a Long instead. Object fields start null and stay
 * null for any key the JSON lacks, so callers must null-check each getter before reading its
 * contents. Getters and setters pass stored objects straight through, with no copying or checks.
 */
package com.dallatia.network.dallatia.bean.pushtype;

import com.google.gson.annotations.SerializedName;
import com.dallatia.network.dallatia.bean.pushtype.query.NotificationIntervalTimeRangeBean;

import java.util.List;

/**
 * Silences unused-member warnings across the class, since Gson reads and writes the private fields
 * by reflection, which the compiler does not count as use.
 */
@SuppressWarnings("unused")
public class PushSubscribeBean {
    /**
     * The key string, not the Java field name, decides the JSON name, so renaming a field is
     * harmless but editing a string stops it matching the JSON.
     */
    @SerializedName("ADAlarm")
    private ADAlarm adAlarm;

    @SerializedName("CCAlarm")
    private CCAlarm ccAlarm;

    @SerializedName("CDAlarm")
    private CDAlarm cdAlarm;

    @SerializedName("FaceAlarm")
    private FaceAlarm faceAlarm;

    @SerializedName("FDAlarm")
    private FDAlarm fdAlarm;

    @SerializedName("FireDetectionAlarm")
    private FireDetectionAlarm fireDetectionAlarm;

    /**
     * Unlike the other alarm kinds here, HddAlarm carries no ChnFlags list.
     */
    @SerializedName("HddAlarm")
    private HddAlarm hddAlarm;

    @SerializedName("Human")
    private HumanAlarm human;

    @SerializedName("HumanVehicle")
    private HumanVehicle humanVehicle;

    @SerializedName("IntrusionAlarm")
    private IntrusionAlarm intrusionAlarm;

    @SerializedName("IOAlarm")
    private IOAlarm ioAlarm;

    @SerializedName("LCDAlarm")
    private LCDAlarm lcdAlarm;

    @SerializedName("LowPower")
    private LowPower lowPower;

    @SerializedName("LPDAlarm")
    private LPDAlarm lpdAlarm;

    /**
     * LPRAlarm and FaceAlarm are the only members holding group lists instead of a flat ChnFlags
     * list.
     */
    @SerializedName("LPRAlarm")
    private LPRAlarm lprAlarm;

    @SerializedName("MotionAlarm")
    private MotionAlarm motionAlarm;

    @SerializedName("Notification")
    private NotificationIntervalTimeRangeBean notificationIntervalTimeRangeBean;

    @SerializedName("PDAlarm")
    private PDAlarm pdAlarm;

    @SerializedName("Person")
    private Person person;

    @SerializedName("PIDAlarm")
    private PIDAlarm pidAlarm;

    @SerializedName("PIRAlarm")
    private PIRAlarm pirAlarm;

    @SerializedName("QDAlarm")
    private QDAlarm qdAlarm;

    @SerializedName("RegionEntranceAlarm")
    private RegionEntranceAlarm regionEntranceAlarm;

    @SerializedName("RegionExitingAlarm")
    private RegionExitingAlarm regionExitingAlarm;

    @SerializedName("RSDAlarm")
    private RSDAlarm rsdAlarm;

    @SerializedName("SDAlarm")
    private SDAlarm sdAlarm;

    @SerializedName("SmartAlarm")
    private SmartAlarm smartAlarm;

    @SerializedName("SODAlarm")
    private SODAlarm sodAlarm;

    @SerializedName("TempMeasAlarm")
    private TempMeasAlarm tempMeasAlarm;

    /**
     * The JSON key is Vehicle; the Alarm suffix of the class name does not appear in the JSON.
     */
    @SerializedName("Vehicle")
    private VehicleAlarm vehicle;

    @SerializedName("VideoLoss")
    private VideoLoss videoLoss;

    @SerializedName("VTAlarm")
    private VTAlarm vtAlarm;

    /**
     * A Boolean wrapper rather than boolean, so null can mark an absent key, distinct from an
     * explicit false; its key is snake case, unlike every other key here.
     */
    @SerializedName("app_support_ai_notification_subscribe")
    private Boolean isSupportAiNotificationSubscribe;

    /**
     * Returns the stored object itself, or null when ADAlarm was absent from the parsed JSON and
     * never set.
     */
    public ADAlarm getAdAlarm() {
        return adAlarm;
    }

    public CCAlarm getCcAlarm() {
        return ccAlarm;
    }

    public CDAlarm getCdAlarm() {
        return cdAlarm;
    }

    public FaceAlarm getFaceAlarm() {
        return faceAlarm;
    }

    public FDAlarm getFdAlarm() {
        return fdAlarm;
    }

    public FireDetectionAlarm getFireDetectionAlarm() {
        return fireDetectionAlarm;
    }

    public HddAlarm getHddAlarm() {
        return hddAlarm;
    }

    public HumanAlarm getHuman() {
        return human;
    }

    public HumanVehicle getHumanVehicle() {
        return humanVehicle;
    }

    public IntrusionAlarm getIntrusionAlarm() {
        return intrusionAlarm;
    }

    public IOAlarm getIoAlarm() {
        return ioAlarm;
    }

    public LCDAlarm getLcdAlarm() {
        return lcdAlarm;
    }

    public LowPower getLowPower() {
        return lowPower;
    }

    public LPDAlarm getLpdAlarm() {
        return lpdAlarm;
    }

    /**
     * Null when the key was absent; even when present, its group list is null if that object
     * lacked a Group key.
     */
    public LPRAlarm getLprAlarm() {
        return lprAlarm;
    }

    public MotionAlarm getMotionAlarm() {
        return motionAlarm;
    }

    public NotificationIntervalTimeRangeBean getNotificationIntervalTimeRangeBean() {
        return notificationIntervalTimeRangeBean;
    }

    public PDAlarm getPdAlarm() {
        return pdAlarm;
    }

    public Person getPerson() {
        return person;
    }

    public PIDAlarm getPidAlarm() {
        return pidAlarm;
    }

    public PIRAlarm getPirAlarm() {
        return pirAlarm;
    }

    public QDAlarm getQdAlarm() {
        return qdAlarm;
    }

    public RegionEntranceAlarm getRegionEntranceAlarm() {
        return regionEntranceAlarm;
    }

    public RegionExitingAlarm getRegionExitingAlarm() {
        return regionExitingAlarm;
    }

    public RSDAlarm getRsdAlarm() {
        return rsdAlarm;
    }

    public SDAlarm getSdAlarm() {
        return sdAlarm;
    }

    public SmartAlarm getSmartAlarm() {
        return smartAlarm;
    }

    public SODAlarm getSodAlarm() {
        return sodAlarm;
    }

    /**
     * May return null; assigning the result to a boolean or using it directly in an if unboxes it
     * and throws NullPointerException in that case.
     */
    public Boolean getSupportAiNotificationSubscribe() {
        return isSupportAiNotificationSubscribe;
    }

    public TempMeasAlarm getTempMeasAlarm() {
        return tempMeasAlarm;
    }

    public VehicleAlarm getVehicle() {
        return vehicle;
    }

    public VideoLoss getVideoLoss() {
        return videoLoss;
    }

    public VTAlarm getVtAlarm() {
        return vtAlarm;
    }

    /**
     * Passing null clears this kind; with Gson's default settings a null member is left out when
     * the bean is written to JSON.
     */
    public void setAdAlarm(ADAlarm adAlarm) {
        this.adAlarm = adAlarm;
    }

    public void setCcAlarm(CCAlarm ccAlarm) {
        this.ccAlarm = ccAlarm;
    }

    public void setCdAlarm(CDAlarm cdAlarm) {
        this.cdAlarm = cdAlarm;
    }

    public void setFaceAlarm(FaceAlarm faceAlarm) {
        this.faceAlarm = faceAlarm;
    }

    public void setFdAlarm(FDAlarm fdAlarm) {
        this.fdAlarm = fdAlarm;
    }

    public void setFireDetectionAlarm(FireDetectionAlarm fireDetectionAlarm) {
        this.fireDetectionAlarm = fireDetectionAlarm;
    }

    public void setHddAlarm(HddAlarm hddAlarm) {
        this.hddAlarm = hddAlarm;
    }

    public void setHuman(HumanAlarm human) {
        this.human = human;
    }

    public void setHumanVehicle(HumanVehicle humanVehicle) {
        this.humanVehicle = humanVehicle;
    }

    public void setIntrusionAlarm(IntrusionAlarm intrusionAlarm) {
        this.intrusionAlarm = intrusionAlarm;
    }

    public void setIoAlarm(IOAlarm ioAlarm) {
        this.ioAlarm = ioAlarm;
    }

    public void setLcdAlarm(LCDAlarm lcdAlarm) {
        this.lcdAlarm = lcdAlarm;
    }

    public void setLowPower(LowPower lowPower) {
        this.lowPower = lowPower;
    }

    public void setLpdAlarm(LPDAlarm lpdAlarm) {
        this.lpdAlarm = lpdAlarm;
    }

    public void setLprAlarm(LPRAlarm lprAlarm) {
        this.lprAlarm = lprAlarm;
    }

    public void setMotionAlarm(MotionAlarm motionAlarm) {
        this.motionAlarm = motionAlarm;
    }

    public void setNotificationIntervalTimeRangeBean(NotificationIntervalTimeRangeBean notificationIntervalTimeRangeBean) {
        this.notificationIntervalTimeRangeBean = notificationIntervalTimeRangeBean;
    }

    public void setPdAlarm(PDAlarm pdAlarm) {
        this.pdAlarm = pdAlarm;
    }

    public void setPerson(Person person) {
        this.person = person;
    }

    public void setPidAlarm(PIDAlarm pidAlarm) {
        this.pidAlarm = pidAlarm;
    }

    public void setPirAlarm(PIRAlarm pirAlarm) {
        this.pirAlarm = pirAlarm;
    }

    public void setQdAlarm(QDAlarm qdAlarm) {
        this.qdAlarm = qdAlarm;
    }

    public void setRegionEntranceAlarm(RegionEntranceAlarm regionEntranceAlarm) {
        this.regionEntranceAlarm = regionEntranceAlarm;
    }

    public void setRegionExitingAlarm(RegionExitingAlarm regionExitingAlarm) {
        this.regionExitingAlarm = regionExitingAlarm;
    }

    public void setRsdAlarm(RSDAlarm rsdAlarm) {
        this.rsdAlarm = rsdAlarm;
    }

    public void setSdAlarm(SDAlarm sdAlarm) {
        this.sdAlarm = sdAlarm;
    }

    public void setSmartAlarm(SmartAlarm smartAlarm) {
        this.smartAlarm = smartAlarm;
    }

    public void setSodAlarm(SODAlarm sodAlarm) {
        this.sodAlarm = sodAlarm;
    }

    /**
     * Under default Gson output, null drops the key entirely, so a receiver sees it as absent
     * rather than false.
     */
    public void setSupportAiNotificationSubscribe(Boolean isSupportAiNotificationSubscribe) {
        this.isSupportAiNotificationSubscribe = isSupportAiNotificationSubscribe;
    }

    public void setTempMeasAlarm(TempMeasAlarm tempMeasAlarm) {
        this.tempMeasAlarm = tempMeasAlarm;
    }

    public void setVehicle(VehicleAlarm vehicle) {
        this.vehicle = vehicle;
    }

    public void setVideoLoss(VideoLoss videoLoss) {
        this.videoLoss = videoLoss;
    }

    public void setVtAlarm(VTAlarm vtAlarm) {
        this.vtAlarm = vtAlarm;
    }

    /**
     * Its shape matches most nested classes here, yet each is a separate type, and Gson picks
     * which one to build from the parent field's declared type.
     */
    public static class VehicleAlarm {
        @SerializedName("ChnFlags")
        private List<Integer> chnFlags;

        /**
         * Returns the live list, so edits made through it change this bean.
         */
        public List<Integer> getChnFlags() {
            return chnFlags;
        }

        /**
         * Stores the caller's list itself, so later edits by the caller show through here.
         */
        public void setChnFlags(List<Integer> chnFlags) {
            this.chnFlags = chnFlags;
        }
    }

    /**
     * Filled only from the Human key; Person and HumanVehicle fill their own classes, even when
     * they carry the same list.
     */
    public static class HumanAlarm {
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
     * RegionExitingBean reads a Channel key into a public field, whereas this class reads ChnFlags
     * into a private field behind accessors.
     */
    public static class RegionExitingAlarm {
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
     * Its ChnFlags key differs from the Channel key of RegionEntranceBean, so JSON written for one
     * parses into the other with its list left null.
     */
    public static class RegionEntranceAlarm {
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
     * An object carrying Channel instead of ChnFlags leaves chnFlags null here, since Gson skips
     * keys that match no field.
     */
    public static class IntrusionAlarm {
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
     * chnFlags is private, so outside code reaches it only through the accessors, while Gson sets
     * it directly by reflection.
     */
    public static class TempMeasAlarm {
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
     * Reads the FireDetectionAlarm key; it shares the list shape of FireDetectionBean but not its
     * key or field visibility.
     */
    public static class FireDetectionAlarm {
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
     * Accessor names follow the field chnFlags; the capitalised ChnFlags spelling matters only to
     * Gson.
     */
    public static class SDAlarm {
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
     * The parent field stays null unless the JSON included VTAlarm or setVtAlarm was called, so
     * this object is never created implicitly.
     */
    public static class VTAlarm {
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
     * Filled from the Person key alone; a Human key fills HumanAlarm instead.
     */
    public static class Person {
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
     * Reads the HumanVehicle key, separate from both Human and Vehicle, so all three may be
     * present at once with different lists.
     */
    public static class HumanVehicle {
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
     * Holds a list of Group entries for the LPRAlarm key, each carrying its own channel list.
     */
    public static class LPRAlarm {
        @SerializedName("Group")
        private List<Group> group;

        /**
         * Null when the object had no Group key; an empty array gives an empty list.
         */
        public List<Group> getGroup() {
            return group;
        }

        public void setGroup(List<Group> group) {
            this.group = group;
        }

        /**
         * Id is a primitive int, so a group without an Id key reads as 0, not null, while name and
         * chnFlags stay null when absent.
         */
        public static class Group {
            @SerializedName("ChnFlags")
            private List<Integer> chnFlags;

            @SerializedName("Id")
            private int id;

            @SerializedName("Name")
            private String name;

            public List<Integer> getChnFlags() {
                return chnFlags;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public void setChnFlags(List<Integer> chnFlags) {
                this.chnFlags = chnFlags;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }

    /**
     * Same shape as LPRAlarm, but its Group is a distinct nested type, so a list of LPRAlarm.Group
     * cannot be passed to setGroup here.
     */
    public static class FaceAlarm {
        @SerializedName("Group")
        private List<Group> group;

        public List<Group> getGroup() {
            return group;
        }

        public void setGroup(List<Group> group) {
            this.group = group;
        }

        /**
         * As in LPRAlarm.Group, a missing Id reads as 0, so 0 cannot tell an absent id from a real
         * zero.
         */
        public static class Group {
            @SerializedName("ChnFlags")
            private List<Integer> chnFlags;

            @SerializedName("Id")
            private int id;

            @SerializedName("Name")
            private String name;

            public List<Integer> getChnFlags() {
                return chnFlags;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public void setChnFlags(List<Integer> chnFlags) {
                this.chnFlags = chnFlags;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }

    /**
     * An object whose ChnFlags is [1, 3] yields a list holding 1 then 3.
     */
    public static class VideoLoss {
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
     * An empty ChnFlags array gives an empty list, while a missing key leaves null; code treating
     * both alike must check for null first.
     */
    public static class SmartAlarm {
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
     * Elements keep their JSON order and duplicates, so [2, 2] yields a two-element list.
     */
    public static class RSDAlarm {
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
     * A fractional element such as 1.5 cannot become an Integer, so Gson fails the whole parse
     * rather than skipping that element.
     */
    public static class LPDAlarm {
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
     * A JSON null inside ChnFlags becomes a null Integer element, which throws
     * NullPointerException when unboxed to int.
     */
    public static class QDAlarm {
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
     * A value outside int range, such as 3000000000, makes Gson reject the document instead of
     * wrapping or clamping it.
     */
    public static class CDAlarm {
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
     * No equals or hashCode is declared, so two instances with equal lists still compare unequal
     * under equals.
     */
    public static class ADAlarm {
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
     * Has only the implicit no-argument constructor, which Gson calls before setting chnFlags by
     * reflection.
     */
    public static class CCAlarm {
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
     * For the declared List type Gson builds an ArrayList when reading, so the parsed list accepts
     * add and remove.
     */
    public static class FDAlarm {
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
     * Field access is unsynchronized, so one instance shared across threads needs outside locking.
     */
    public static class PDAlarm {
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
     * Being static, it can be created without an enclosing PushSubscribeBean instance.
     */
    public static class SODAlarm {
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
     * An empty list is written as an empty ChnFlags array, whereas null drops the key under
     * default Gson output.
     */
    public static class PIDAlarm {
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
     * Gson ignores keys inside this object that match no field, so extra JSON members cause no
     * error.
     */
    public static class LCDAlarm {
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
     * A ChnFlags value that is not an array, such as a bare number, makes Gson throw instead of
     * wrapping it in a list.
     */
    public static class PIRAlarm {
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
     * The getter hands back the stored list, so sorting or clearing it changes what this bean
     * later serializes.
     */
    public static class MotionAlarm {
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
     * Read from the LowPower key, unlike LowBatteryInfoBean, which reads a Channel key.
     */
    public static class LowPower {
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
     * Key matching is case sensitive, so JSON spelling it chnflags leaves this list null.
     */
    public static class IOAlarm {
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
     * Enabled is an int that reads 0 when its key is absent, while Type is a Long that stays null.
     */
    public static class HddAlarm {
        @SerializedName("Enabled")
        private int enabled;

        @SerializedName("Type")
        private Long type;

        /**
         * Returns 0 both for an explicit 0 and for a missing Enabled key.
         */
        public int getEnabled() {
            return enabled;
        }

        /**
         * Returns null when Type was absent; assigning the result to a long then throws
         * NullPointerException.
         */
        public Long getType() {
            return type;
        }

        public void setEnabled(int enabled) {
            this.enabled = enabled;
        }

        /**
         * Null is accepted and, under default Gson output, drops the Type key when written.
         */
        public void setType(Long type) {
            this.type = type;
        }
    }

}
