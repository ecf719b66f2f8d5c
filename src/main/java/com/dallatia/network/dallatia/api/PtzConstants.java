/*
 * Defines PTZ command strings and numeric defaults as constants in two nested interfaces. Every
 * PtzCommand value but two begins with Ptz_. The spelling after that prefix varies: some values
 * use Cmd, some use several underscores, and some mix case, as in Ptz_CalibRationSetting and
 * Ptz_3Dposition. The values therefore cannot be built from one template and must be used exactly
 * as written. PtzDefaults holds ints: a tour time of 15, and speed and zoom each bounded by 1 and
 * 50.
 */
package com.dallatia.network.dallatia.api;

/**
 * PTZ相关常量
 */
public class PtzConstants {

    /**
     * PTZ命令常量
     */
    public interface PtzCommand {
        // 焦距相关
        /** 焦距加 */
        String ptzCmdZoomAdd = "Ptz_Cmd_ZoomAdd";
        /** 焦距减 */
        String ptzCmdZoomMinus = "Ptz_Cmd_ZoomMinus";
        /** 焦点加 */
        String ptzCmdFocusAdd = "Ptz_Cmd_FocusAdd";
        /** 焦点减 */
        String ptzCmdFocusMinus = "Ptz_Cmd_FocusMinus";
        /** 光圈加 */
        String ptzCmdIrisAdd = "Ptz_Cmd_IrisAdd";
        /** 光圈减 */
        String ptzCmdIrisMinus = "Ptz_Cmd_IrisMinus";


        // 方向控制
        /** 上 */
        String ptzCmdUp = "Ptz_Cmd_Up";
        /** 下 */
        String ptzCmdDown = "Ptz_Cmd_Down";
        /** 左 */
        String ptzCmdLeft = "Ptz_Cmd_Left";
        /** 右 */
        String ptzCmdRight = "Ptz_Cmd_Right";
        /** 圈中心 */
        String ptzCmdCircleCenter = "Ptz_Cmd_CircleCenter";

        // 左上、右上、左下、右下
        /** 左上 */
        String ptzCmdUpLeft = "Ptz_Cmd_UpLeft";
        /** 右上 */
        String ptzCmdUpRight = "Ptz_Cmd_UpRight";
        /** 左下 */
        String ptzCmdDownLeft = "Ptz_Cmd_DownLeft";
        /** 右下 */
        String ptzCmdDownRight = "Ptz_Cmd_DownRight";

        // 预置点相关
        String ptzChangeCruiseTime = "Ptz_Change_CruiseTime";
        /** 添加预置点 */
        String ptzCmdAddPreset = "Ptz_Cmd_AddPreset";
        /** 清除预置点 */
        String ptzCmdClearPreset = "Ptz_Cmd_ClearPreset";
        /** 调用预置点 */
        String ptzCmdCallPreset = "Ptz_Cmd_CallPreset";

        // 巡航相关
        /** 巡航 */
        String ptzCmdCruise = "Ptz_Cmd_Cruise";
        /**
         * The values are spelled Auxiliart while the field names say Auxiliary. Any code that
         * builds the string from the field name instead of using the constant would send a
         * different value.
         */
        String ptzCmdAuxiliaryOpen = "Ptz_Cmd_AuxiliartOpen";
        /**
         * This is the closing partner of the open command above, with the same stem and only the
         * last word changed.
         */
        String ptzCmdAuxiliaryClose = "Ptz_Cmd_AuxiliartClose";

        // 扫描相关
        String ptzCmdLockFocus = "Ptz_Cmd_LockFocus";
        /** 线扫起点 */
        String ptzLineScanStartPoint = "Ptz_LineScan_StartPoint";
        /** 线扫终点 */
        String ptzLineScanEndPoint = "Ptz_LineScan_EndPoint";
        /** 设置扫描速度 */
        String ptzCmdLineScanSetSpeed = "Ptz_Cmd_LineScanSetSpeed";
        /** 开启扫描 */
        String ptzLineScanCruiseStart = "Ptz_LineScan_CruiseStart";
        /** 停止扫描 */
        String ptzLineScanCruiseStop = "Ptz_LineScan_CruiseStop";

        // 默认巡航点相关
        String ptzCmdDefCruiseStart = "Ptz_Cmd_DefCruise_Start";
        /**
         * The DefCruise pair puts an extra underscore before the action (Ptz_Cmd_DefCruise_Stop),
         * unlike Ptz_Tour_Stop or Ptz_LineScan_CruiseStop, so the stop forms of the cruise
         * families do not share one pattern.
         */
        String ptzCmdDefCruiseStop = "Ptz_Cmd_DefCruise_Stop";
        /**
         * Ptz_WatchPoint_Add has no Cmd segment, unlike the preset commands above such as
         * Ptz_Cmd_AddPreset.
         */
        String ptzWatchPointAdd = "Ptz_WatchPoint_Add";

        // 字符串常量
        /** 按钮默认 */
        String ptzBtnDefault = "Ptz_Btn_Default";
        /** 焦距位置 */
        String ptzZoomPosition = "Ptz_Zoom_Position";
        /** 焦点位置 */
        String ptzFocusPosition = "Ptz_Focus_Position";
        /** 焦距移动 */
        String ptzZoomMove = "Ptz_Zoom_Move";
        /** 焦点移动 */
        String ptzFocusMove = "Ptz_Focus_Move";
        /** 自动聚焦 */
        String ptzBtnAutoFocus = "Ptz_Btn_AutoFocus";
        /** 区域聚焦 */
        String ptzAreaFocus = "Ptz_AreaFocus";
        /** 刷新按钮 */
        String ptzBtnRefresh = "Ptz_Btn_Refresh";
        /** 校准设置 */
        String ptzCalibrationSetting = "Ptz_CalibRationSetting";

        // 预置位相关
        /** 预置位巡航开始 */
        String ptzTourStart = "Ptz_Tour_Start";
        /** 预置位巡航停止 */
        String ptzTourStop = "Ptz_Tour_Stop";

        /** 路径巡航开始 */
        String ptzPatternCruiseStart = "Ptz_Pattern_CruiseStart";
        /** 路径巡航停止 */
        String ptzPatternCruiseStop = "Ptz_Pattern_CruiseStop";
        /**
         * The record pair mirrors Ptz_Pattern_CruiseStart and Ptz_Pattern_CruiseStop, with Record
         * in place of Cruise.
         */
        String ptzPatternRecordStart = "Ptz_Pattern_RecordStart";
        /**
         * It closes the recording started by the value above and uses the same Ptz_Pattern_
         * prefix.
         */
        String ptzPatternRecordStop = "Ptz_Pattern_RecordStop";

        // OSD相关
        String ptzNetOsd = "Ptz_Net_Osd";
        /** 3D定位 */
        String ptz3dPosition = "Ptz_3Dposition";

        // LED
        String ptzLight = "Ptz_Light";
        /** 雨刷 */
        String ptzRain = "Ptz_Rain";
        /**
         * Like the other Ptz_ values, this is a single literal and is kept with its letter case as
         * written.
         */
        String ptzCalcpadNumSetting = "Ptz_CalcpadNumSetting";
        /**
         * The NewSceneCalib value keeps the Cmd segment, unlike the nearby Ptz_Light and Ptz_Rain.
         */
        String ptzCmdNewSceneCalib = "Ptz_Cmd_NewSceneCalib";
        /**
         * Start and Stop are the only PtzCommand values without the Ptz_ prefix, so a check that
         * filters on that prefix would skip them.
         */
        String start = "Start";
        /**
         * It is the bare counterpart of Start, with no prefix and a capitalized first letter that
         * must be matched exactly.
         */
        String stop = "Stop";
        /** 隐私模式 */
        String ptzPrivacyMode = "Ptz_Privacy_Mode";
        /** 追踪模式 */
        String ptzTraceMode = "Ptz_Trace_Mode";
        /** 预置点改名 */
        String ptzPresetPointChangeName = "Ptz_PresetPoint_ChangeName";
    }

    /**
     * PTZ默认值
     */
    public interface PtzDefaults {
        /** 巡航时间默认值 */
        int defaultTourTime = 15;
        /** 最小速度 */
        int minSpeed = 1;
        /** 最大速度 */
        int maxSpeed = 50;
        /** 最小缩放值 */
        int minZoom = 1;
        /** 最大缩放值 */
        int maxZoom = 50;
    }
}
