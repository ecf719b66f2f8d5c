/*
 * Groups the app's numeric constants as nested enums, most of which carry an explicit int value
 * read with getValue. Some add a static valueOf(int) that scans values() and falls back in
 * different ways when nothing matches: rs_fail, DVR, UnknownError or null. ConnectState turns a
 * raw state string into a display label, and ActionEventType builds a broadcast action string from
 * each constant's name. StreamType and MaxSizeStreamType have no explicit values and rely on
 * declaration order.
 */
package com.dallatia.camviewplus.model.data;

/**
 * Constants shared with the device SDK: error codes, device, stream, push and alarm types, and
 * the app's own event types.
 */
public class RSDefine {

    /**
     * Return codes of the SDK calls; any code the app doesn't know maps to rs_fail.
     */
    public enum RSErrorCode {
        /**
         * Each constant carries its code explicitly, so reordering these lines leaves getValue and
         * valueOf unchanged.
         */
        rs_success(0),
        rs_fail(-1),
        rs_parse_json_error(-2);

        private final int value;

        RSErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Overloads the generated valueOf(String) with an int lookup; an unknown code such as -5
         * returns rs_fail, so a caller cannot tell an unknown code from a plain failure.
         */
        public static RSErrorCode valueOf(int value) {
            for (RSErrorCode code : values()) {
                if (code.value == value) {
                    return code;
                }
            }
            return rs_fail;
        }
    }

    /**
     * The type in bits 8..11 of the login response's HighType.
     */
    public enum RSDeviceType {
        /**
         * Example: a HighType of 0x0200 has 2 in bits 8..11, which valueOf maps to IPC.
         */
        DVR(0),
        NVR(1),
        IPC(2),
        MDVR(3);

        private final int value;

        RSDeviceType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Any number outside 0 to 3 falls back to DVR, so an unknown type of 7 reads as DVR rather
         * than failing.
         */
        public static RSDeviceType valueOf(int value) {
            for (RSDeviceType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return DVR;
        }
    }

    /**
     * Ordinals are stored in ChannelModel.streamType.
     */
    public enum StreamType {
        /**
         * No explicit values: ordinals 0, 1 and 2 are the stored numbers, so inserting or
         * reordering constants changes what existing rows mean.
         */
        MainStream,
        SubStream,
        MobileStream
    }

    /**
     * Full-window stream choice; ordinals are stored in the "configMaxSizeStreamType" preference,
     * as the local setting's video-quality rows store them: 0 Auto's main stream, 1 Auto's sub
     * stream, 2 Fluent, 3 Last used stream (the channel's last stream, the main stream until one is
     * picked), 4 no row.
     */
    public enum MaxSizeStreamType {
        /**
         * Ordinals 0 to 4 are what the preference holds, so these constants must keep their order.
         */
        MainSize,
        SubSize,
        defaultScenes,
        LastScenes,
        MobileSize
    }

    /**
     * No explicit values and no lookup; each constant's position is its only number.
     */
    public enum ConnectionType {
        CONNECTION_NORMAL,
        CONNECTION_P2P,
        CONNECTION_RELAY
    }

    /**
     * The label shown for a device's raw connection state.
     */
    public static class ConnectState {
        /**
         * The switch matches with String.equals, so matching is exact and case sensitive. Null
         * gives empty text, and any unlisted state, such as "Success" with a capital, is returned
         * unchanged.
         */
        public static String getState(String state) {
            if (state == null) {
                return "";
            }
            switch (state) {
                case "connecting":
                    return "Connecting";
                case "success":
                    return "Connected";
                case "close":
                    return "Disconnected";
                case "max user":
                    return "Max users reached";
                case "user or password error":
                    return "User name or password error";
                case "user logined":
                    return "User logged in";
                case "first_login_flag":
                    return "Set a password first";
                case "user no right":
                    return "No permission";
                case "forbidden ip":
                    return "IP forbidden";
                case "unknown error":
                    return "Unknown error";
                default:
                    return state;
            }
        }
    }

    public enum RSPushType {
        /**
         * Values equal the ordinals 0 to 3; unlike RSErrorCode, this enum has no valueOf(int).
         */
        BaiDuPush(0),
        GCMPush(1),
        TutkPush(2),
        DallaTiaPush(3);

        private final int value;

        RSPushType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Bit positions in a channel's "Abilities" mask; each value equals its ordinal.
     */
    public enum ChannelAbility {
        /**
         * getValue returns the bit position, so the mask bit is 1 << getValue();
         * ABILITY_TYPE_SUPPROT_WIREFREE at position 7 is 128. Bits 8 and above have no constant
         * here.
         */
        ABILITY_TYPE_PTZ,
        ABILITY_TYPE_TALK_HALF,
        ABILITY_TYPE_FISH_EYE,
        ABILITY_TYPE_PIR,
        ABILITY_TYPE_COVER,
        ABILITY_TYPE_WHITE_LIGHT,
        ABILITY_TYPE_LOUD_SPEAKER,
        ABILITY_TYPE_SUPPROT_WIREFREE;

        public int getValue() {
            return ordinal();
        }
    }

    public enum FTPCamUpgradeStatus {
        /**
         * Codes 0 to 5 in order; like the other upgrade enums below, it has only getValue and no
         * lookup by number.
         */
        FTP_CAM_DOWNLOAD(0),
        FTP_CAM_DOWNLOAD_ERROR(1),
        FTP_CAM_TRANSFER(2),
        FTP_CAM_UPGRADEING(3),
        FTP_CAM_UPGRADE_SUCCESS(4),
        FTP_CAM_UPGRADE_FAIL(5);

        private final int value;

        FTPCamUpgradeStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum UDiskUpgradeStatus {
        /**
         * Codes 0 to 3, numbered independently of FTPCamUpgradeStatus: 2 here is
         * UDISK_UPGRADE_SUCCESS, while 2 there is FTP_CAM_TRANSFER.
         */
        UDISK_UPGRADE_TRANSFER(0),
        UDISK_UPGRADE_UPGRADEING(1),
        UDISK_UPGRADE_SUCCESS(2),
        UDISK_UPGRADE_FAIL(3);

        private final int value;

        UDiskUpgradeStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum UpgradeType {
        UPGRADE_NVR(0),
        UPGRADE_IPC(1);

        private final int value;

        UpgradeType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum IPCType {
        NOMCU(0),
        MCU(1);

        private final int value;

        IPCType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Failures of an HTTP import; valueOf takes the HTTP status code.
     */
    public enum HttpStatus {
        /**
         * Positive values are the HTTP status codes themselves, and the negative values mark
         * failures that have no HTTP status, so the two ranges never collide.
         */
        Success(200),
        BadRequest(400),
        Unauthorized(401),
        Forbidden(403),
        NotFound(404),
        ServerError(500),
        ConnectError(-1),
        EncryAESError(-2),
        UnknownError(-3);

        private final int value;

        HttpStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Example: 401 returns Unauthorized, -2 returns EncryAESError, and an unlisted code such
         * as 302 returns UnknownError.
         */
        public static HttpStatus valueOf(int value) {
            for (HttpStatus status : values()) {
                if (status.value == value) {
                    return status;
                }
            }
            return UnknownError;
        }
    }

    /**
     * Alarm types as the device and the push messages number them.
     */
    public enum RSAlarmType {
        /**
         * Values run from 0 to 43 without gaps and match the ordinals.
         */
        INTF_MOTION_ALARM_E(0),
        INTF_IO_ALARM_E(1),
        INTF_VIDEOLOSS_ALARM_E(2),
        INTF_HDDSTATUS_ALARM_E(3),
        INTF_DEVSTATUS_REPORT_E(4),
        INTF_INTELLECT_ALARM_E(5),
        INTF_FACE_ALARM_E(6),
        INTF_ALARM_TYPE_PIR_E(7),
        INTF_LOWBATTERY_ALARM_E(8),
        INTF_SOUND_ALARM_E(9),
        INTF_VIDEO_HIDE_ALARM_E(10),
        INTF_HUMANVEHICLE_ALARM_E(11),
        INTF_HUMANDETECT_ALARM_E(12),
        INTF_PERSON_ALARM_E(13),
        INTF_OD_ALARM_E(14),
        INTF_IPC_PCC_ALARM_E(15),
        INTF_IPC_PEAAREA_ALARM_E(16),
        INTF_IPC_PEALINE_ALARM_E(17),
        INTF_IPC_QD_ALARM_E(18),
        INTF_IPC_LPD_ALARM_E(19),
        INTF_IPC_CD_ALARM_E(20),
        INTF_IPC_OSC_ALARM_E(21),
        INTF_IPC_RSD_ALARM_E(22),
        INTF_IPC_AD_ALARM_E(23),
        INTF_IPC_PD_ALARM_E(24),
        INTF_IPC_HD_ALARM_E(25),
        INTF_IPC_SD_ALARM_E(26),
        INTF_IPC_FD_ALARM_E(27),
        INTF_FIRE_DETECTION_ALARM_E(28),
        INTF_TEMP_MEAS_ALARM_E(29),
        INTF_INTRUSION_ALARM_E(30),
        INTF_REGION_ENTRANCE_ALARM_E(31),
        INTF_REGION_EXITING_ALARM_E(32),
        INTF_LPR_ALARM_E(33),
        INTF_VEHICLE_ALARM_E(34),
        INTF_IPC_THERMAL_ALARM_F(35),
        INTF_IPC_THERMAL_ALARM_L(36),
        INTF_IPC_THERMAL_ALARM_M(37),
        INTF_IPC_THERMAL_ALARM_P(38),
        INTF_STORAGEERROR_ALARM_E(39),
        INTF_STORAGEFULL_ALARM_E(40),
        INTF_STORAGENULL_ALARM_E(41),
        INTF_STORAGEREADONLY_ALARM_E(42),
        INTF_STORAGEUNFORMATTED_ALARM_E(43);

        private final int value;

        RSAlarmType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * null for a number no type has.
         */
        public static RSAlarmType valueOf(int value) {
            // Returns null rather than a default, so a number such as 44 gives null and callers
            // must check before using the result.
            for (RSAlarmType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return null;
        }
    }

    /**
     * Events the app posts to itself (EventBus, RxBus) in ActionEvent.
     */
    public enum ActionEventType {
        /**
         * Names feed getValue, so renaming a constant changes its broadcast action string.
         */
        AIPlaybackByTime,
        ClosePushFail,
        ClosePushSuccess,
        DisMissProgressBar,
        EndProcessDevicePush,
        GetSmartHomeAccount,
        InitDataFinished,
        NotifyDataSetChanged,
        ObserveBackground,
        ObserveExitApp,
        ObserveForeground,
        OpenPushFail,
        OpenPushSuccess,
        ProcessDevicePush,
        ProcessPlayAlarmVideo,
        ProcessServerListVideo,
        SetSmartHomeMainStream,
        ShowDialog,
        ShowProgressBar,
        ShowToast,
        StartProcessDevicePush;

        /**
         * The broadcast action of the event.
         */
        public String getValue() {
            // Example: ShowToast becomes "com.dallatia.camviewplus.action.ShowToast".
            return "com.dallatia.camviewplus.action." + name();
        }
    }
}
