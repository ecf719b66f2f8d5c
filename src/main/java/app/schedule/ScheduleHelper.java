/*
 * Static helpers for recording schedules: two converters move schedule grids between int[][] and
 * List<List<Integer>>, and three string switches map a schedule type name to a display label or a
 * color resource. No state is shared between calls. Type matching is exact and case-sensitive, so
 * each mapper accepts only the spellings it lists. Each mapper has a fallback for unmatched names:
 * the input text itself for labels, and the normal color for colors.
 */
package app.schedule;

import androidx.annotation.ColorRes;

import com.blankj.utilcode.util.StringUtils;
import com.dallatia.camviewplus.R;

import java.util.ArrayList;
import java.util.List;

/*
 * schedule helper
 * */
public class ScheduleHelper {
    /**
     * Copies row by row into fresh ArrayLists, so rows of different lengths keep their lengths and
     * an empty array gives an empty list; for example {{1,2},{3}} becomes [[1,2],[3]].
     */
    public static List<List<Integer>> arrayToList(int[][] array) {
        List<List<Integer>> tmpList = new ArrayList<>();
        for (int i = 0; i < array.length; i++) {
            List<Integer> list = new ArrayList<>();
            for (int j = 0; j < array[i].length; j++) {
                list.add(array[i][j]);
            }
            tmpList.add(list);
        }

        return tmpList;
    }

    /**
     * Builds a rectangular array whose width comes from the first row, so the list needs at least
     * one row. Every row is read up to that width: a longer row is cut, a shorter one throws
     * IndexOutOfBoundsException, and a null element throws on unboxing. For example
     * [[1,2],[3,4,5]] gives {{1,2},{3,4}}.
     */
    public static int[][] listToArray(List<List<Integer>> list) {
        int[][] arr = new int[list.size()][list.get(0).size()];

        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < list.get(0).size(); j++) {
                arr[i][j] = list.get(i).get(j);
            }
        }

        return arr;
    }

    /**
     * 获取录像计划子类型名称
     */
    public static String getScheduleSubTypeStr(String type) {
        int oId;
        // The switch needs a non-null type, since a null string throws NullPointerException here.
        // Only the spellings listed match, so "io" or "Lcd" fall through to default.
        switch (type) {
            case "Normal":
                oId = R.string.IDS_REC_NORMAL;
                break;
            case "Io":
            case "IO":
                oId = R.string.IDS_IO;
                break;
            case "Pir":
            case "PIR":
                oId = R.string.IDS_REC_PIR;
                break;
            case "Motion":
                oId = R.string.IDS_REC_MOTION;
                break;
            case "Intrusion":
            case "intrusion":
                oId = R.string.IDS_INTRUSION;
                break;
            case "RegionEntrance":
            case "region_entrance":
                oId = R.string.IDS_REGIONENTRANCE;
                break;
            case "RegionExiting":
            case "region_exiting":
                oId = R.string.IDS_REGIONEXITING;
                break;
            // IntelligentAnalysis and Smart share one label.
            case "IntelligentAnalysis":
                oId = R.string.IDS_REC_INTEIL;
                break;
            case "Smart":
                oId = R.string.IDS_REC_INTEIL;
                break;
            case "Exception":
                oId = R.string.LIVE_RECORD_EXCEPTION;
                break;
            case "Record":
                oId = R.string.IDS_SETTINGS_REC_RECORD;
                break;
            case "Push":
                oId = R.string.IDS_PUSH;
                break;
            case "lcd":
            case "LCD":
                oId = R.string.IDS_SCHEDULE_TYPE_LCD;
                break;
            case "cd":
            case "CD":
                oId = R.string.IDS_SCHEDULE_TYPE_CD;
                break;
            case "fd":
            case "FD":
                oId = R.string.IDS_SCHEDULE_TYPE_FD;
                break;
            case "vt":
            case "VT":
                oId = R.string.IDS_SCHEDULE_TYPE_VT;
                break;
            case "ad":
            case "AD":
                oId = R.string.IDS_SCHEDULE_TYPE_AD;
                break;
            case "lpd":
            case "LPD":
                oId = R.string.IDS_SCHEDULE_TYPE_LPD;
                break;
            case "cc":
            case "CC":
                oId = R.string.IDS_SCHEDULE_TYPE_CC;
                break;
            case "qd":
            case "QD":
                oId = R.string.IDS_SCHEDULE_TYPE_QD;
                break;
            case "rsd":
            case "RSD":
                oId = R.string.IDS_SCHEDULE_TYPE_RSD;
                break;
            case "sd":
            case "SD":
                oId = R.string.IDS_SCHEDULE_TYPE_SD;
                break;
            case "pid":
            case "PID":
                oId = R.string.IDS_SCHEDULE_TYPE_PID;
                break;
            // Only the lowercase spelling tfdt is matched.
            case "tfdt":
                oId = R.string.IDS_FIRE_DETECTION;
                break;
            case "sod":
            case "SOD":
                oId = R.string.IDS_SCHEDULE_TYPE_SOD;
                break;
            // PVD, pvd and PDANDVD all map to one label.
            case "PVD":
            case "pvd":
            case "PDANDVD":
                oId = R.string.IDS_SCHEDULE_TYPE_PDANDVD;
                break;
            case "SendEmail":
                oId = R.string.IDS_SEND_EMAIL;
                break;
            case "Buzzer":
                oId = R.string.IDS_BUZZER;
                break;
            case "AlarmOut":
                oId = R.string.IDS_ALARM_OUT;
                break;
            case "CloudPicUpload":
                oId = R.string.IDS_CLOUD_PICTURE;
                break;
            case "CloudVdUpload":
                oId = R.string.IDS_CLOUD_VIDEO;
                break;
            case "CloudUpload":
                oId = R.string.IDS_CLOUD_UPLOAD;
                break;
            case "FtpPicUpload":
                oId = R.string.IDS_FTP_PICTURE_UPLOAD;
                break;
            case "FtpVdUpload":
                oId = R.string.IDS_FTP_VIDEO_UPLOAD;
                break;
            case "FtpUpload":
                oId = R.string.IDS_FTP_UPLOAD;
                break;
            case "Siren":
                oId = R.string.IDS_SIREN;
                break;
            case "FloodLight":
                oId = R.string.IDS_FLOOD_LIGHT;
                break;
            case "EnforcerLight":
                oId = R.string.IDS_WARN_LIGHT;
                break;
            case "Deterrence":
                oId = R.string.IDS_DETERRENCE;
                break;
            case "VoicePrompts":
                oId = R.string.IDS_SETTINGS_ALARM_VOICE_PROMPTS;
                break;
            case "pld_lcd":
                oId = R.string.IDS_PLD_LCD;
                break;
            case "tms":
                oId = R.string.IDS_MEASUREMENT;
                break;
            case "hm":
                oId = R.string.IDS_AI_HM;
                break;
            case "Thermal":
                oId = R.string.PLAYBACK_TOOLBAR_THERMAL;
                break;
            case "Motion_and_Person":
                oId = R.string.IDS_SCHEDULE_TYPE_MOTION_PERSON;
                break;
            default:
                // Unknown types come back as their raw name instead of failing; for example "Foo"
                // returns "Foo".
                return type;
        }
        // Only reached after a case has set oId; StringUtils turns that resource id into its text.
        return StringUtils.getString(oId);
    }

    /**
     * 获取录像计划类型颜色
     */
    public static @ColorRes
    int getScheduleTypeColor(String type) {
        // Starts from the normal color, which every unlisted type keeps. Matching is
        // case-sensitive, so "IO" gets the normal color even though getScheduleSubTypeStr gives it
        // a label. The result is a color resource id, not a resolved color value, and a null type
        // throws.
        int color = R.color.timebar_time_color_normal;
        switch (type) {
            case "Io":
                color = R.color.timebar_time_color_io;
                break;
            case "Normal":
                color = R.color.timebar_time_color_normal;
                break;
            case "Pir":
                color = R.color.timebar_time_color_pir;
                break;
            case "Motion":
                color = R.color.timebar_time_color_motion;
                break;
            case "Smart":
                color = R.color.timebar_time_color_intell;
                break;
            case "Thermal":
                color = R.color.schedule_type_thermal_color;
                break;
            // SD and Deterrence share the other color, and Motion_and_Person below reuses the
            // Motion color.
            case "SD":
                color = R.color.timebar_time_color_other;
                break;
            case "Deterrence":
                color = R.color.timebar_time_color_other;
                break;
            case "Motion_and_Person":
                color = R.color.timebar_time_color_motion;
                break;
            default:
                break;
        }
        return color;
    }

    /**
     * 获取邮箱录像计划类型颜色
     */
    public static @ColorRes
    int getEmailScheduleTypeColor(String type) {
        // Uses a different table from getScheduleTypeColor for the same names. Here "Io" gets the
        // motion color and "Exception" gets the io color, while "Motion" and "Smart" fall back to
        // normal. Unlisted or differently cased names keep the normal color.
        int color = R.color.timebar_time_color_normal;
        switch (type) {
            case "Io":
                color = R.color.timebar_time_color_motion;
                break;
            case "Pir":
                color = R.color.timebar_time_color_pir;
                break;
            case "IntelligentAnalysis":
                color = R.color.timebar_time_color_intell;
                break;
            case "Exception":
                color = R.color.timebar_time_color_io;
                break;
            default:
                break;
        }
        return color;
    }
}
