/*
 * Groups fixed values under nested static classes: a settings-page enum whose members carry
 * explicit integer codes, and three sets of string constants for message keys, function names and
 * get/set info names. Nothing here holds state or runs logic, so the values matter only where
 * other code sends or compares them.
 */
package com.dallatia.camviewplus.functions;

/**
 * Functions module constants
 */
public class Constants {
    public static class SettingsPages {
        /**
         * Each page carries its own code, assigned out of declaration order, and the codes 0 to 20
         * each appear exactly once across the 21 members.
         */
        public enum SettingsPage {

            /**
             * Use getValue(), not ordinal(). WIRELESS_CAMERA is declared second, so ordinal()
             * gives 1 while its code is 10, and IO is declared tenth (ordinal 9) yet carries 1.
             */
            LIVE(0),
            WIRELESS_CAMERA(10),
            DATE_AND_TIME(9),
            HDD(3),
            SCHEDULE(7),
            NETWORK(2),
            MOTION(4),
            FLOODLIGHT(5),
            FLOODLIGHT_SCHEDULE(6),
            IO(1),
            INFO(8),
            EMAIL_SETTING(11),
            EMAIL_SCHEDULE(14),
            CLOUD_STORAGE(12),
            ALARM_SCHEDULE(13),
            PIR(15),
            VOICE_CONTROL(16),
            DEVICE_UPGRADES(17),
            WIRELESS_CHANNEL_SWITCH(18),
            WIRELESS_CHANNEL_SETTING(19),
            VIDEO_COVER(20);

            /**
             * Set once by the constructor and read only through getValue().
             */
            private int value;

            SettingsPage(int value) {
                this.value = value;
            }

            public int getValue() {
                return value;
            }
        }
    }

    /**
     * These are exact, case-sensitive literals in mixed styles, such as LoginRsp against
     * pageIndex, so any comparison against them must match character for character.
     */
    public static class MessageKeys {
        //Login message item
        public static final String LOGIN_RSP = "LoginRsp";
        public static final String DEVICE = "Device";
        public static final String CUSTOMER = "Customer";
        public static final String PASSWORD = "Password";

        //Get/Set message item
        public static final String REMOTE_CH_STATUS_REQ = "MsgRemoteCHStatusReq";
        public static final String DEV_ALL_STATUS_REQ = "MsgDevAllStatusReq";

        public static final String PAGE_INDEX = "pageIndex";

    }

    /**
     * Each value is the constant's name written in CamelCase, so SHOW_WAIT_VIEW is "ShowWaitView"
     * and a lookup by these strings is case-sensitive.
     */
    public static class JsFunctionNames {
        public static final String INIT = "Init";

        public static final String GET = "Get";
        public static final String SET = "Set";
        public static final String SHOW_WAIT_VIEW = "ShowWaitView";
        public static final String HIDE_WAIT_VIEW = "HideWaitView";

        public static final String GO_BACK = "GoBack";
        public static final String AREA_SET = "AreaSet";
        public static final String DISTANCE_SET = "DistanceSet";
        public static final String REMOTE_TEST = "RemoteTest";
        public static final String ACTIVATE_DROP_BOX = "ActivateDropBox";
        public static final String ACTIVATE_GOOGLE_DRIVE = "ActivateGoogleDrive";
        public static final String HIDE_KEY_BOARD = "HideKeyBoard";
        public static final String JSON_ASYNC = "JsonAsync";
    }

    /**
     * The names come in get/set pairs for seven kinds of info, and GET_PARAM_INT_INFO is the only
     * name with no set partner.
     */
    public static class InfoMessageNames {
        public static final String GET_FACE_INFO = "getFaceInfo";
        public static final String SET_FACE_INFO = "setFaceInfo";

        public static final String GET_PEDESTRIAN_INFO = "getPedestrianInfo";
        public static final String SET_PEDESTRIAN_INFO = "setPedestrianInfo";

        public static final String GET_PERIMETER_ZONE_INFO = "getPerimeterZoneInfo";
        public static final String SET_PERIMETER_ZONE_INFO = "setPerimeterZoneInfo";

        public static final String GET_PERIMETER_LINE_INFO = "getPerimeterLineInfo";
        public static final String SET_PERIMETER_LINE_INFO = "setPerimeterLineInfo";

        public static final String GET_GOODS_LOST_LEGACY_INFO = "getGoodsLostLegacyInfo";
        public static final String SET_GOODS_LOST_LEGACY_INFO = "setGoodsLostLegacyInfo";

        public static final String GET_CROSS_COUNT_INFO = "getCrossCountInfo";
        public static final String SET_CROSS_COUNT_INFO = "setCrossCountInfo";

        public static final String GET_HEAT_MAP_INFO = "getHeatMapInfo";
        public static final String SET_HEAT_MAP_INFO = "setHeatMapInfo";

        public static final String GET_PARAM_INT_INFO = "getParamIntInfo";
    }
}
