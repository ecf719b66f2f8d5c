/*
 * Holds fixed values shared by the AI features: "AI_"-prefixed command name strings, lowercase
 * time-unit strings, plain int codes, and enums that pair each constant with a number or string.
 * Code reaches each enum's number through getValue(). Only DldtPermission can turn a raw int back
 * into a constant. AcptFilter builds most of its values from AcptType, so changing AcptType
 * changes AcptFilter too. AiQueryCommandNames and AiCommandNames give the same string to every
 * name they share.
 */
package com.dallatia.camviewplus.functions;

public class AiConstants {

    /**
     * Command names used for AI queries; each value matches the constant of the same name in
     * AiCommandNames.
     */
    public static class AiQueryCommandNames {
        public static final String GET_GROUP_CONFIG = "AI_getGroupConfig";
        //人脸
        public static final String SEARCH_ADDED_FACES = "AI_searchAddedFaces";
        public static final String GET_ADDED_FACES = "AI_getAddedFaces";
        public static final String GET_ADDED_FACES_BY_ID = "AI_getAddedFacesById";

        public static final String SEARCH_SNAPED_FACES = "AI_searchSnapedFaces";
        public static final String SEARCH_SNAPED_OBJECTS = "AI_searchSnapedObjects";
        public static final String ADD_FACES = "AI_addFaces";
        public static final String MODIFY_FACES = "AI_modifyFaces";
        public static final String ADD_COMPARE_FACES = "AI_addCompareFaces";

        public static final String GET_SNAPED_FACES = "AI_getSnapedFaces";
        public static final String GET_SNAPED_OBJECTS = "AI_getSnapedObjects";

        public static final String GET_SNAPED_FACES_BY_ID = "AI_getSnapedFacesById";
        public static final String GET_SNAPED_OBJECTS_BY_ID = "AI_getSnapedObjectsById";

        //人员管理
        public static final String DELETE_GROUP = "AI_deleteGroup";
        public static final String ADD_GROUP = "AI_addGroup";
        public static final String MODIFY_GROUP = "AI_modifyGroup";
        public static final String DELETE_FACES = "AI_deleteFaces";
        public static final String CHANGE_FACES_GROUP = "AI_changeFacesGroup";

        public static final String ADD_EXTRA_FACES = "AI_addExtraFaces";
        public static final String GET_EXTRA_FACES = "AI_getExtraFaces";
        public static final String DELETE_EXTRA_FACES = "AI_deleteExtraFaces";

        public static final String GET_CC_STATISTICS = "AI_getCCStatistics";
        public static final String GET_HEAT_MAP_STATISTICS = "AI_getHeatMapStatistics";
    }

    /**
     * Holds the same command strings as AiQueryCommandNames plus the two PID commands below, so
     * code that needs those must use this class.
     */
    public static class AiCommandNames {
        public static final String GET_GROUP_CONFIG = "AI_getGroupConfig";
        //人脸
        public static final String SEARCH_ADDED_FACES = "AI_searchAddedFaces";
        public static final String GET_ADDED_FACES = "AI_getAddedFaces";
        public static final String GET_ADDED_FACES_BY_ID = "AI_getAddedFacesById";

        public static final String SEARCH_SNAPED_FACES = "AI_searchSnapedFaces";
        public static final String GET_SNAPED_FACES_BY_ID = "AI_getSnapedFacesById";
        public static final String GET_SNAPED_OBJECTS_BY_ID = "AI_getSnapedObjectsById";

        public static final String SEARCH_SNAPED_OBJECTS = "AI_searchSnapedObjects";
        public static final String ADD_FACES = "AI_addFaces";
        public static final String MODIFY_FACES = "AI_modifyFaces";
        public static final String ADD_COMPARE_FACES = "AI_addCompareFaces";
        public static final String GET_SNAPED_FACES = "AI_getSnapedFaces";
        public static final String GET_SNAPED_OBJECTS = "AI_getSnapedObjects";

        //人员管理
        public static final String DELETE_GROUP = "AI_deleteGroup";
        public static final String ADD_GROUP = "AI_addGroup";
        public static final String MODIFY_GROUP = "AI_modifyGroup";
        public static final String DELETE_FACES = "AI_deleteFaces";
        public static final String CHANGE_FACES_GROUP = "AI_changeFacesGroup";

        public static final String ADD_EXTRA_FACES = "AI_addExtraFaces";
        public static final String GET_EXTRA_FACES = "AI_getExtraFaces";
        public static final String DELETE_EXTRA_FACES = "AI_deleteExtraFaces";

        //客流
        public static final String GET_CC_STATISTICS = "AI_getCCStatistics";
        public static final String GET_HEAT_MAP_STATISTICS = "AI_getHeatMapStatistics";

        /**
         * GET_PID and SET_PID exist only in this class, not in AiQueryCommandNames.
         */
        public static final String GET_PID = "AI_getPID";
        public static final String SET_PID = "AI_setPID";

    }

    /**
     * Lowercase unit words ("day", "week", "month", "year"); these are compile-time constants, so
     * callers read them as AiConstants.TimeUnits.DAY without creating an instance, even though the
     * class is not static.
     */
    public class TimeUnits {
        public static final String DAY = "day";
        public static final String WEEK = "week";
        public static final String MONTH = "month";
        public static final String YEAR = "year";
    }

    /**
     * Interface fields are implicitly public static final; each VALUE_n simply equals n, from 1 to
     * 6.
     */
    public interface ValueCodes {
        public static final int VALUE_1 = 1;
        public static final int VALUE_2 = 2;
        public static final int VALUE_3 = 3;
        public static final int VALUE_4 = 4;
        public static final int VALUE_5 = 5;
        public static final int VALUE_6 = 6;
    }

    /**
     * Result codes with 0 for success and consecutive negatives from -1 to -14 for failures; there
     * is no int-to-constant lookup here, so callers compare against getValue().
     */
    public enum AortErrorCode {

        //error code
        AORT_SUCCESS(0),
        AORT_NO_DB(-1),
        AORT_DB_EXEC_FAILED(-2),
        AORT_CALC_FEATURE_FAILED(-3),
        AORT_CANCELED(-4), // 操作被取消
        AORT_NO_DISK(-5),
        AORT_DISK_ERROR(-6),
        AORT_EXIST(-7),
        AORT_GROUP_INVALID(-8),
        AORT_NOT_EXIST(-9),
        AORT_MORE_FILE_EXIST(-10),
        AORT_SEARCH_ERROE(-11),
        AORT_OVER_MAX_COUNT(-12),
        AORT_UPDATING_FEATURE(-13),//正在更新特征值
        AORT_NO_USABLE_IPC(-14);

        private final int value;

        AortErrorCode(int acptType) {
            this.value = acptType;
        }

        public int getValue() {
            return this.value;
        }
    }

    /**
     * Permission levels numbered 0 to 4, with a reverse lookup that never throws.
     */
    public enum DldtPermission {
        DLDT_Allow(0),
        DLDT_Deny(1),
        DLDT_Unknown(2),   //未知
        DLDT_Internal(3), //内部使用
        DLDP_Advance(4); //高级

        private final int value;

        DldtPermission(int val) {
            this.value = val;
        }

        /**
         * Overloads the compiler-generated valueOf(String) and scans values() in a loop; any int
         * without a match, e.g. 7 or -1, returns DLDT_Unknown (2) instead of throwing.
         */
        public static DldtPermission valueOf(int aortObjType) {
            for (DldtPermission type : values()) {
                if (type.getValue() == aortObjType)
                    return type;
            }
            return DLDT_Unknown;
        }

        public int getValue() {
            return this.value;
        }
    }

    /**
     * Filter choices that reuse AcptType numbers where a single type is meant and add two values
     * of their own.
     */
    public enum AcptFilter {
        //过滤
        ACPT_Face(AcptType.ACPT_Face.getValue()),//人脸
        /**
         * Value is the count of AcptType constants plus one: 19 + 1 = 20, which is above the
         * largest AcptType value (19). Adding or removing an AcptType constant shifts this number.
         */
        ACPT_ALL_Face((AcptType.values().length + 1)),//全部人脸
        ACPT_HumanBody(AcptType.ACPT_HumanBody.getValue()),//人体
        ACPT_Vehicle(AcptType.ACPT_Vehicle.getValue()),//车辆
        /**
         * -1 lies outside every AcptType value, so it cannot be mistaken for a single type.
         */
        ACPT_ALL(-1);//全部

        private final int value;

        AcptFilter(int acptType) {
            this.value = acptType;
        }

        public int getValue() {
            return this.value;
        }
    }

    //类型
    public enum AcptType {
        ACPT_Face(0),                           //0 人脸
        ACPT_HumanBody(1),                  //1 人体
        ACPT_Vehicle(2),                        //2 车辆
        ACPT_PIDHumanBody(3),
        ACPT_PIDVehicle(4),
        ACPT_LCDHumanBody(5),
        ACPT_LCDVehicle(6),
        NONVEHICLE(7),                          //7 非机动车
        PID_NONVEHICLE(8),
        LCD_NONVEHICLE(9),
        ITS_HUMAN(11),                           //11 ITS 行人
        ITS_VEHICLE(12),                         //12 ITS 机动车
        ITS_NONVEHICLE(13),                  //13 ITS 非机动车
        REN_HUMAN(14),
        REN_VEHICLE(15),
        REN_NONVEHICLE(16),
        RET_HUMAN(17),
        RET_VEHICLE(18),
        RET_NONVEHICLE(19),
        ;

        private final int value;

        AcptType(int acptType) {
            this.value = acptType;
        }

        public int getValue() {
            return this.value;
        }
    }

    //对象类型
    public enum DldtObjectType {
        DLDT_Face(0),                          //人脸
        DLDT_Car(1),                          //车辆
        DLDT_Max(2),
        ;

        private final int value;

        DldtObjectType(int objType) {
            this.value = objType;
        }

        public int getValue() {
            return this.value;
        }
    }

    //特征类型
    public enum DldtFeatureType {
        DLDT_Face(0),                      //人脸
        DLDT_Humanbody(1),          //人体
        DLDT_Backgroup(2),
        DLDT_Count(3);

        private final int value;

        DldtFeatureType(int featureType) {
            this.value = featureType;
        }

        public int getValue() {
            return this.value;
        }
    }

    /**
     * handle_msg_playback_stream_status: 回放码流流状态
     * handle_msg_playback_month_search : 回放搜索月事件录像
     * handle_msg_playback_day_search : 回放搜索日事件录像
     * StartVideoViewerRender: 开始解码渲染
     * StopVideoViewerRender: 停止解码渲染
     * GetVideoViewerSourcePosition: 获取画面坐标信息
     * event_type_record_data_change: 录像缓冲变化
     * event_type_play_time_change: 播放时间变化
     */
    public enum PlaybackEventType {
        StartVideoViewerRender("START_VIDEOVIEWER_RENDER"),
        StopVideoViewerRender("STOP_VIDEOVIEWER_RENDER"),
        handle_msg_playback_stream_status("HANDLE_MSG_PLAYBACK_STREAM_STATUS"),
        handle_msg_playback_month_search("HANDLE_MSG_PLAYBACK_MONTH_SEARCH"),
        handle_msg_playback_day_search("HANDLE_MSG_PLAYBACK_DAY_SEARCH"),
        GetVideoViewerSourcePosition("GET_VIDEOVIEWER_SOURCEPOSITION"),
        event_type_record_data_change("EVENT_TYPE_RECORD_DATA_CHANGE"),
        event_type_play_time_change("EVENT_TYPE_PLAY_TIME_CHANGE");

        String value;

        PlaybackEventType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
