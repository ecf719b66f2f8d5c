package dialog;

import com.blankj.utilcode.util.t_2;
import com.blankj.utilcode.util.v1_2;
import com.client.satvision.R;
import com.dallatia.camviewplus.utils.configapp.AppConfig;
import com.dallatia.camviewplus.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps fixed English keys from device data to localized strings; unknown keys pass through
 * unchanged.
 */
public class StringResourceMapper {

    /**
     * Keys are exact and case-sensitive; "jan" or "JAN" fall to the default and come back as
     * given. A null key throws before any lookup.
     */
    public static String getResource(String str) {
        int resourceId;
        String result;
        // The switch on a string dispatches on its hash, so this call fails early on null.
        str.hashCode();
        switch (str) {
            case "Jan":
                resourceId = R.string.IDS_JAN;
                return v1_2.d(resourceId);
            case "Feb":
                resourceId = R.string.IDS_FEB;
                return v1_2.d(resourceId);
            case "Mar":
                resourceId = R.string.IDS_MAR;
                return v1_2.d(resourceId);
            case "Apr":
                resourceId = R.string.IDS_APR;
                return v1_2.d(resourceId);
            case "May":
                resourceId = R.string.IDS_MAY;
                return v1_2.d(resourceId);
            case "Jun":
                resourceId = R.string.IDS_JUN;
                return v1_2.d(resourceId);
            case "Jul":
                resourceId = R.string.IDS_JUL;
                return v1_2.d(resourceId);
            case "Aug":
                resourceId = R.string.IDS_AUG;
                return v1_2.d(resourceId);
            case "Sep":
                resourceId = R.string.IDS_SEP;
                return v1_2.d(resourceId);
            case "Oct":
                resourceId = R.string.IDS_OCT;
                return v1_2.d(resourceId);
            case "Nov":
                resourceId = R.string.IDS_NOV;
                return v1_2.d(resourceId);
            case "Dec":
                resourceId = R.string.IDS_DEC;
                return v1_2.d(resourceId);
            // "Lower" and "Low" map to different resources, so similar quality names are not
            // interchangeable.
            case "Lower":
                resourceId = R.string.IDS_SETTINGS_REC_STREAM_VIDEO_QUALITY_LOWER;
                return v1_2.d(resourceId);
            case "Middle":
                resourceId = R.string.IDS_MIDDLE;
                return v1_2.d(resourceId);
            case "High":
                resourceId = R.string.IDS_HIGH;
                return v1_2.d(resourceId);
            case "Higher":
                resourceId = R.string.IDS_SETTINGS_REC_STREAM_VIDEO_QUALITY_HIGHER;
                return v1_2.d(resourceId);
            case "Highest":
                resourceId = R.string.IDS_SETTINGS_REC_STREAM_VIDEO_QUALITY_HIGHEST;
                return v1_2.d(resourceId);
            case "Lowest":
                resourceId = R.string.IDS_SETTINGS_REC_STREAM_VIDEO_QUALITY_LOWEST;
                return v1_2.d(resourceId);
            case "Medium":
                resourceId = R.string.IDS_SETTINGS_REC_STREAM_VIDEO_QUALITY_MEDIUM;
                return v1_2.d(resourceId);
            case "Motion":
                resourceId = R.string.IDS_MOTION;
                return v1_2.d(resourceId);
            case "Predefined":
                resourceId = R.string.IDS_SETTINGS_REC_STREAM_PREDEFINED;
                return v1_2.d(resourceId);
            case "UserDefined":
                resourceId = R.string.IDS_SETTINGS_REC_STREAM_USERDEFINED;
                return v1_2.d(resourceId);
            case "Smooth":
                resourceId = R.string.IDS_SETTINGS_REC_SMOOTH;
                return v1_2.d(resourceId);
            case "Clear":
                resourceId = R.string.IDS_SETTINGS_REC_CLEAR;
                return v1_2.d(resourceId);
            case "Warninglight":
                resourceId = R.string.IDS_WARNING_LIGHT;
                return v1_2.d(resourceId);
            case "Strobe":
                resourceId = R.string.IDS_STROBE;
                return v1_2.d(resourceId);
            case "Disable":
                resourceId = R.string.IDS_DISABLE;
                return v1_2.d(resourceId);
            case "Auto":
                resourceId = R.string.IDS_AUTO;
                return v1_2.d(resourceId);
            case "Substream":
                resourceId = R.string.IDS_SETTINGS_REC_ENCODE_SUB_STREAM;
                return v1_2.d(resourceId);
            case "Mainstream":
                resourceId = R.string.IDS_SETTINGS_REC_ENCODE_MAIN_STREAM;
                return v1_2.d(resourceId);
            case "DualStream":
                resourceId = R.string.IDS_SETTINGS_REC_ENCODE_DUAL_STREAM;
                return v1_2.d(resourceId);
            case "Low":
                resourceId = R.string.IDS_LOW;
                return v1_2.d(resourceId);
            case "Week":
                resourceId = R.string.IDS_WEEK;
                return v1_2.d(resourceId);
            case "Mon":
                resourceId = R.string.IDS_MONDAY;
                return v1_2.d(resourceId);
            case "Tue":
                resourceId = R.string.IDS_TUESDAY;
                return v1_2.d(resourceId);
            case "Wed":
                resourceId = R.string.IDS_WEDNESDAY;
                return v1_2.d(resourceId);
            case "Thu":
                resourceId = R.string.IDS_THURSDAY;
                return v1_2.d(resourceId);
            case "Fri":
                resourceId = R.string.IDS_FRIDAY;
                return v1_2.d(resourceId);
            case "Sat":
                resourceId = R.string.IDS_SATURDAY;
                return v1_2.d(resourceId);
            case "Sun":
                resourceId = R.string.IDS_SUNDAY;
                return v1_2.d(resourceId);
            case "Last":
                resourceId = R.string.IDS_THE_LAST;
                return v1_2.d(resourceId);
            case "1st":
                resourceId = R.string.IDS_THE_FIRST;
                return v1_2.d(resourceId);
            case "2nd":
                resourceId = R.string.IDS_THE_SECOND;
                return v1_2.d(resourceId);
            case "3rd":
                resourceId = R.string.IDS_THE_THIRD;
                return v1_2.d(resourceId);
            case "4th":
                resourceId = R.string.IDS_THE_FOURTH;
                return v1_2.d(resourceId);
            // "Date" and "EveryDay" share one resource; this is the only case that breaks out
            // instead of returning directly.
            case "Date":
            case "EveryDay":
                result = v1_2.d(R.string.IDS_DATE);
                break;
            case "EveryWeek":
                resourceId = R.string.IDS_SETTINGS_SYS_REBOOT_PERIOD_WEEK;
                return v1_2.d(resourceId);
            case "EveryMonth":
                resourceId = R.string.IDS_SETTINGS_SYS_REBOOT_PERIOD_MONTH;
                return v1_2.d(resourceId);
            // "Pedestrian" and "Vehicle" here map to notification strings, while the AI mapper
            // maps the same keys to other resources; choose the mapper that matches the caller.
            case "Pedestrian & Vehicle":
                resourceId = R.string.NOTIFICATIONS_PUSH_HUMANVEHICLE;
                return v1_2.d(resourceId);
            case "Pedestrian":
                resourceId = R.string.NOTIFICATIONS_PUSH_HUMANTYPE;
                return v1_2.d(resourceId);
            case "Vehicle":
                resourceId = R.string.NOTIFICATIONS_PUSH_VEHICLETYPE;
                return v1_2.d(resourceId);
            // Any unmatched key, including an empty one, is returned as the display text.
            default:
                result = str;
                break;
        }
        return result;
    }

    /**
     * Dynamically translate some AI event-related English text into localized description
     */
    public static String getAiResource(String str) {
        // Forces a null check so a null key throws rather than reaching the switch.
        str.hashCode();
        int resourceId;
        switch (str) {
            case "Legacy":
                resourceId = R.string.IDS_LEGACY;
                return v1_2.d(resourceId);
            case "Lost":
                resourceId = R.string.IDS_LOST;
                return v1_2.d(resourceId);
            case "Lost & Legacy":
                resourceId = R.string.IDS_LOST_LEGACY;
                return v1_2.d(resourceId);
            case "Rect":
                resourceId = R.string.IDS_RECT;
                return v1_2.d(resourceId);
            case "Line":
                resourceId = R.string.IDS_LINE;
                return v1_2.d(resourceId);
            case "Motor Vehicle":
                resourceId = R.string.IDS_MOTOR_VEHICLE;
                return v1_2.d(resourceId);
            case "Non-motorized Vehicle":
                resourceId = R.string.IDS_NON_MOTORIZED_VEHICLE;
                return v1_2.d(resourceId);
            case "Gunshot":
                resourceId = R.string.IDS_GUNSHOT;
                return v1_2.d(resourceId);
            case "Baby Crying Sound":
                resourceId = R.string.IDS_BABY_CRYING_SOUND;
                return v1_2.d(resourceId);
            case "Dog Barking":
                resourceId = R.string.IDS_DOG_BARKING;
                return v1_2.d(resourceId);
            case "Wear Mask":
                resourceId = R.string.IDS_WEAR_MASK;
                return v1_2.d(resourceId);
            case "NO Mask":
                resourceId = R.string.IDS_NO_MASK;
                return v1_2.d(resourceId);
            case "Block List":
                resourceId = R.string.NOTIFICATIONS_PUSH_BLOCK_LIST;
                return v1_2.d(resourceId);
            case "Allow List":
                resourceId = R.string.NOTIFICATIONS_PUSH_ALLOW_LIST;
                return v1_2.d(resourceId);
            // The key is spelled "MultiiView" and must match the incoming text exactly.
            case "MultiiView":
                resourceId = R.string.IDS_MULTIIVIEW;
                return v1_2.d(resourceId);
            case "FullScreen":
                resourceId = R.string.IDS_FULL_SCREEN;
                return v1_2.d(resourceId);
            case "Group":
                resourceId = R.string.FACE_FACES_ADD_GROUP;
                return v1_2.d(resourceId);
            case "Pedestrian":
                resourceId = R.string.IDS_PEDESTRIAN;
                return v1_2.d(resourceId);
            case "Vehicle":
                resourceId = R.string.IDS_VEHICLE;
                return v1_2.d(resourceId);
            case "Feet":
                resourceId = R.string.IDS_DISTANCE_FEET;
                return v1_2.d(resourceId);
            case "Meter":
                resourceId = R.string.IDS_DISTANCE_METER;
                return v1_2.d(resourceId);
            case "FrontalView":
                resourceId = R.string.IDS_FRONTALVIEW;
                return v1_2.d(resourceId);
            case "IntervalMode":
                resourceId = R.string.IDS_INTERVALMODE;
                return v1_2.d(resourceId);
            case "MotionMode":
                resourceId = R.string.IDS_MOTION_MODE;
                return v1_2.d(resourceId);
            case "OptimalMode":
                resourceId = R.string.IDS_OPTIMALMODE;
                return v1_2.d(resourceId);
            case "RealTimeMode":
                resourceId = R.string.IDS_REALTIEMMODEL;
                return v1_2.d(resourceId);
            case "StaticMode":
                resourceId = R.string.IDS_STATIC_MODE;
                return v1_2.d(resourceId);
            case "Top Left":
                resourceId = R.string.IDS_TEMPERATURE_POS_TOPLEFT;
                return v1_2.d(resourceId);
            case "Near Target":
                resourceId = R.string.IDS_TEMPERATURE_POS_NEARTARGE;
                return v1_2.d(resourceId);
            case "Degree Celsius":
                resourceId = R.string.IDS_TEMPERATURE_UNIT_CELSIUS;
                return v1_2.d(resourceId);
            case "Degree Fahrenheit":
                resourceId = R.string.IDS_TEMPERATURE_UNIT_FAHRENHEIT;
                return v1_2.d(resourceId);
            case "Degree Kelvin":
                resourceId = R.string.IDS_TEMPERATURE_UNIT_KELVIN;
                return v1_2.d(resourceId);
            case "High Gain":
                resourceId = R.string.IDS_TEMPERATURE_GEAR_HIGH;
                return v1_2.d(resourceId);
            case "Close":
                resourceId = R.string.IDS_CLOSE;
                return v1_2.d(resourceId);
            case "Unlimited":
                resourceId = R.string.IDS_UNLIMITED;
                return v1_2.d(resourceId);
            case "Customize":
                resourceId = R.string.IDS_CUSTOMIZE;
                return v1_2.d(resourceId);
            case "Default":
                resourceId = R.string.IDS_DEFAULT;
                return v1_2.d(resourceId);
            case "EU_Plate":
                resourceId = R.string.IDS_EU_PLATE;
                return v1_2.d(resourceId);
            case "US_Plate":
                resourceId = R.string.IDS_US_PLATE;
                return v1_2.d(resourceId);
            case "Low":
                resourceId = R.string.IDS_LOW;
                return v1_2.d(resourceId);
            case "Middle":
                resourceId = R.string.IDS_MIDDLE;
                return v1_2.d(resourceId);
            case "High":
                resourceId = R.string.IDS_HIGH;
                return v1_2.d(resourceId);
            case "Motion":
                resourceId = R.string.IDS_MOTION;
                return v1_2.d(resourceId);
            case "Normal":
                resourceId = R.string.IDS_REC_NORMAL;
                return v1_2.d(resourceId);
            // Unknown AI keys are shown as given.
            default:
                return str;
        }
    }

    /**
     * Unboxes into a primitive array; an empty result is returned when the helper check fails, for
     * example for a null or empty list. A null element would throw when unboxed.
     */
    public static long[] List2longArray(List<Long> list) {
        if (t_2.t(list)) {
            long[] array = new long[list.size()];
            for (int i = 0; i < list.size(); i++) {
                array[i] = list.get(i).longValue();
            }
            return array;
        }
        return new long[0];
    }

    /**
     * Processing channels in RU version
     */
    public static List<String> channelKeyListLocale(List<String> list) {
        // Only in this app variant with Russian as the language is "CH" replaced by the Cyrillic
        // letter; for example "CH1" becomes "К1". Otherwise the same list is returned, not a copy.
        if (AppConfig.isSatvisionApp()) {
            if ("ru".equals(AppUtils.getLanguage())) {
                ArrayList arrayList = new ArrayList();
                for (String str : list) {
                    // Replaces every occurrence in the label, not only the prefix.
                    arrayList.add(str.replace("CH", "К"));
                }
                return arrayList;
            }
        }
        return list;
    }

    /**
     * Boxes each value; a null array throws, an empty one gives an empty list.
     */
    public static List<Long> longArray2List(long[] array) {
        ArrayList arrayList = new ArrayList();
        for (long value : array) {
            arrayList.add(Long.valueOf(value));
        }
        return arrayList;
    }
}
