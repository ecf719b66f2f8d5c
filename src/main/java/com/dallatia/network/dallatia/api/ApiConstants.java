/*
 * Holds string constants for push providers, analysis types, device capabilities, talk modes,
 * audio codecs, alarm types, pairing results, device status and result status, each group as a
 * nested interface. Fields of an interface are implicitly public, static and final, so each value
 * is a compile-time constant that the compiler copies into every class that uses it, and changing
 * a value means recompiling those classes. Nothing here holds state or runs at runtime. Some
 * values repeat across groups: TalkHalf and TalkFull appear in both DeviceCapability and TalkMode.
 * The pairing strings mix spaces and letter case, so they must be matched exactly as written.
 */
package com.dallatia.network.dallatia.api;

/**
 * API常量定义类
 */
public class ApiConstants {

    /**
     * 推送类型
     */
    public interface PushType {
        /** TUTK推送 */
        String tutkPush = "TutkPush";
        /** VV推送 */
        String vvPush = "VVPush";
        /** 百度推送 */
        String baiduPush = "Baidu";
        /** RS推送 */
        String rsPush = "RSPush";
    }

    /**
     * 智能分析类型
     */
    public interface AnalysisType {
        /** 越界计数 */
        String crossCount = "CrossCount";
        /** 热度图 */
        String heatMap = "HeatMap";
        /**
         * From here through PID the values are short, all-upper-case codes, unlike camel-case
         * values such as CrossCount above. String equality is case-sensitive, so each value has to
         * be used exactly as spelled, and a lower-cased or title-cased input would not match it.
         */
        String sod = "SOD";
        String lcd = "LCD";
        String pvd = "PVD";
        String fd = "FD";
        String pid = "PID";
        /** 人群密度 */
        String crowdDensity = "CrowdDensity";
        /**
         * LPD and RSD use the same upper-case form as the codes before CrowdDensity, so this group
         * mixes two spelling styles and each value must be copied as written.
         */
        String lpd = "LPD";
        String rsd = "RSD";
        /** 属性检测 */
        String attributeDetect = "AttributeDetect";
    }

    /**
     * 设备能力
     */
    public interface DeviceCapability {
        /** 鱼眼 */
        String fisheye = "Fisheye";
        /** 双目 */
        String binoculars = "Binoculars";
        /** 云台 */
        String ptz = "Ptz";
        /** 新云台 */
        String newPtz = "NewPtz";
        /**
         * HkPtz is a separate capability string from Ptz and NewPtz. The three differ in prefix
         * and case, so a check against one of them never matches another.
         */
        String hkPtz = "HkPtz";
        /** 光圈 */
        String iris = "Iris";
        /** 主码流 */
        String mainstream = "Mainstream";
        /** 次码流 */
        String substream = "Substream";
        /** 手机码流 */
        String mobilestream = "Mobilestream";
        /** 灯光 */
        String floodlight = "Floodlight";
        /** 声音报警 */
        String audioAlarm = "AudioAlarm";
        /** 报警输出 */
        String alarmOutNum = "AlarmOutNum";
        /** 半双工对讲 */
        String talkHalf = "TalkHalf";
        /** 全双工对讲 */
        String talkFull = "TalkFull";
        /** 彩色 */
        String color = "Color";
        /** 红蓝灯 */
        String redBlueLight = "RedBlueLight";
        /** 不自动重连 */
        String notAutoReconnect = "NotAutoReconnect";
        /** PIR */
        String pir = "Pir";
    }

    /**
     * 对讲模式
     */
    public interface TalkMode {
        /** 半双工 */
        String talkHalf = "TalkHalf";
        /** 全双工 */
        String talkFull = "TalkFull";
    }

    /**
     * 音频编码
     */
    public interface AudioCodec {
        /** AAC */
        String aac = "AAC";
        /** G711_A */
        String g711A = "G711_A";
        /** G726_16KBPS_ASF */
        String g72616KbpsAsf = "G726_16KBPS_ASF";
        /** G726_24KBPS_ASF */
        String g72624KbpsAsf = "G726_24KBPS_ASF";
        /** G726_32KBPS_ASF */
        String g72632KbpsAsf = "G726_32KBPS_ASF";
        /** G726_40KBPS_ASF */
        String g72640KbpsAsf = "G726_40KBPS_ASF";
    }

    /**
     * 报警类型
     */
    public interface AlarmType {
        /** 手动报警 */
        String manualAlarm = "manual_alarm";
        /** 人脸 */
        String face = "face";
    }

    /**
     * 配对状态
     */
    public interface PairStatus {
        /** 配对失败 */
        String pairFail = "Pair fail";
        /** 解绑失败 */
        String unpairFail = "unpair fail";
        /** 超时 */
        String timeout = "Timeout";
        /** 设备忙 */
        String deviceBusy = "Device is busy";
        /** 不支持配对 */
        String pairNotSupported = "Pair is not supported";
        /** 解绑成功 */
        String unpairSuccess = "unpair success";
        /** 配对成功 */
        String pairSuccess = "Pair success";
    }

    /**
     * 设备状态
     */
    public interface DeviceStatus {
        /** 未配对 */
        String notPaired = "NotPaired";
        /** 离线 */
        String offline = "Offline";
        /** 在线 */
        String online = "Online";
        /** 休眠 */
        String sleep = "Sleep";
        /** 未配置 */
        String notConfigured = "NotConfigured";
    }

    /** 结果状态 */
    public interface ResultStatus {
        /** 成功 */
        String success = "success";
        /** 失败 */
        String failed = "failed";
    }
}
