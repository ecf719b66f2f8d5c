/*
 * Turns fixed English keys into localized strings and converts between Long lists and long arrays.
 * getResource and getAiResource each match the whole key in a case-sensitive switch, look up the
 * mapped string through StringUtils.getString and otherwise return the key unchanged. The two
 * tables share some keys: Low, Middle, High and Motion resolve to the same ids in both, but
 * Pedestrian and Vehicle resolve to different ones, so the method chosen decides the text.
 * channelKeyListLocale rewrites channel names for one app configuration in Russian.
 */
package dialog;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.utils.configapp.AppConfig;
import com.dallatia.camviewplus.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class StringResourceMapper {

    public static String getResource(String str) {
        int resourceId;
        String result;
        // A null key throws NullPointerException here, before any case is tried.
        str.hashCode();
        // Matching is exact, so "jan" or " Jan" misses every case and comes back as typed.
        switch (str) {
            // Each case stores the id and returns its lookup at once, so no case falls into the
            // next; month keys are three-letter abbreviations, e.g. Mar resolves IDS_MAR in the
            // current locale.
            case "Jan":
                resourceId = R.string.IDS_JAN;
                return StringUtils.getString(resourceId);
            case "Feb":
                resourceId = R.string.IDS_FEB;
                return StringUtils.getString(resourceId);
            case "Mar":
                resourceId = R.string.IDS_MAR;
                return StringUtils.getString(resourceId);
            case "Apr":
                resourceId = R.string.IDS_APR;
                return StringUtils.getString(resourceId);
            case "May":
                resourceId = R.string.IDS_MAY;
                return StringUtils.getString(resourceId);
            case "Jun":
                resourceId = R.string.IDS_JUN;
                return StringUtils.getString(resourceId);
            case "Jul":
                resourceId = R.string.IDS_JUL;
                return StringUtils.getString(resourceId);
            case "Aug":
                resourceId = R.string.IDS_AUG;
                return StringUtils.getString(resourceId);
            case "Sep":
                resourceId = R.string.IDS_SEP;
                return StringUtils.getString(resourceId);
            case "Oct":
                resourceId = R.string.IDS_OCT;
                return StringUtils.getString(resourceId);
            case "Nov":
                resourceId = R.string.IDS_NOV;
                return StringUtils.getString(resourceId);
            case "Dec":
                resourceId = R.string.IDS_DEC;
                return StringUtils.getString(resourceId);
            // Lower, Higher, Highest, Lowest and Medium use the stream quality resources, while
            // Middle and High use the shorter IDS_MIDDLE and IDS_HIGH, the same ids getAiResource
            // gives.
            case "Lower":
                resourceId = R.string.IDS_SETTINGS_REC_STREAM_VIDEO_QUALITY_LOWER;
                return StringUtils.getString(resourceId);
            case "Middle":
                resourceId = R.string.IDS_MIDDLE;
                return StringUtils.getString(resourceId);
            case "High":
                resourceId = R.string.IDS_HIGH;
                return StringUtils.getString(resourceId);
            case "Higher":
                resourceId = R.string.IDS_SETTINGS_REC_STREAM_VIDEO_QUALITY_HIGHER;
                return StringUtils.getString(resourceId);
            case "Highest":
                resourceId = R.string.IDS_SETTINGS_REC_STREAM_VIDEO_QUALITY_HIGHEST;
                return StringUtils.getString(resourceId);
            case "Lowest":
                resourceId = R.string.IDS_SETTINGS_REC_STREAM_VIDEO_QUALITY_LOWEST;
                return StringUtils.getString(resourceId);
            case "Medium":
                resourceId = R.string.IDS_SETTINGS_REC_STREAM_VIDEO_QUALITY_MEDIUM;
                return StringUtils.getString(resourceId);
            // Motion, and Low further down, resolve to the same ids as in getAiResource.
            case "Motion":
                resourceId = R.string.IDS_MOTION;
                return StringUtils.getString(resourceId);
            // Predefined and UserDefined pick stream settings strings; Smooth and Clear pick
            // recording settings strings.
            case "Predefined":
                resourceId = R.string.IDS_SETTINGS_REC_STREAM_PREDEFINED;
                return StringUtils.getString(resourceId);
            case "UserDefined":
                resourceId = R.string.IDS_SETTINGS_REC_STREAM_USERDEFINED;
                return StringUtils.getString(resourceId);
            case "Smooth":
                resourceId = R.string.IDS_SETTINGS_REC_SMOOTH;
                return StringUtils.getString(resourceId);
            case "Clear":
                resourceId = R.string.IDS_SETTINGS_REC_CLEAR;
                return StringUtils.getString(resourceId);
            // Light keys, followed by the generic words Disable and Auto, which any caller passing
            // those exact words receives.
            case "Warninglight":
                resourceId = R.string.IDS_WARNING_LIGHT;
                return StringUtils.getString(resourceId);
            case "Strobe":
                resourceId = R.string.IDS_STROBE;
                return StringUtils.getString(resourceId);
            case "Disable":
                resourceId = R.string.IDS_DISABLE;
                return StringUtils.getString(resourceId);
            case "Auto":
                resourceId = R.string.IDS_AUTO;
                return StringUtils.getString(resourceId);
            // Substream, Mainstream and DualStream map to the encode stream resources.
            case "Substream":
                resourceId = R.string.IDS_SETTINGS_REC_ENCODE_SUB_STREAM;
                return StringUtils.getString(resourceId);
            case "Mainstream":
                resourceId = R.string.IDS_SETTINGS_REC_ENCODE_MAIN_STREAM;
                return StringUtils.getString(resourceId);
            case "DualStream":
                resourceId = R.string.IDS_SETTINGS_REC_ENCODE_DUAL_STREAM;
                return StringUtils.getString(resourceId);
            case "Low":
                resourceId = R.string.IDS_LOW;
                return StringUtils.getString(resourceId);
            // Week is the word itself; Mon through Sun are three-letter keys that resolve to the
            // full weekday resources.
            case "Week":
                resourceId = R.string.IDS_WEEK;
                return StringUtils.getString(resourceId);
            case "Mon":
                resourceId = R.string.IDS_MONDAY;
                return StringUtils.getString(resourceId);
            case "Tue":
                resourceId = R.string.IDS_TUESDAY;
                return StringUtils.getString(resourceId);
            case "Wed":
                resourceId = R.string.IDS_WEDNESDAY;
                return StringUtils.getString(resourceId);
            case "Thu":
                resourceId = R.string.IDS_THURSDAY;
                return StringUtils.getString(resourceId);
            case "Fri":
                resourceId = R.string.IDS_FRIDAY;
                return StringUtils.getString(resourceId);
            case "Sat":
                resourceId = R.string.IDS_SATURDAY;
                return StringUtils.getString(resourceId);
            case "Sun":
                resourceId = R.string.IDS_SUNDAY;
                return StringUtils.getString(resourceId);
            // Ordinal keys Last, 1st, 2nd, 3rd and 4th; any other ordinal such as 5th misses and
            // is returned unchanged.
            case "Last":
                resourceId = R.string.IDS_THE_LAST;
                return StringUtils.getString(resourceId);
            case "1st":
                resourceId = R.string.IDS_THE_FIRST;
                return StringUtils.getString(resourceId);
            case "2nd":
                resourceId = R.string.IDS_THE_SECOND;
                return StringUtils.getString(resourceId);
            case "3rd":
                resourceId = R.string.IDS_THE_THIRD;
                return StringUtils.getString(resourceId);
            case "4th":
                resourceId = R.string.IDS_THE_FOURTH;
                return StringUtils.getString(resourceId);
            // Date and EveryDay share one label; this pair leaves the switch through result and
            // break instead of returning inside the case, ending at the same return as the
            // default.
            case "Date":
            case "EveryDay":
                result = StringUtils.getString(R.string.IDS_DATE);
                break;
            // EveryWeek and EveryMonth reuse the reboot-period resources, not the IDS_WEEK string
            // that the bare Week key gets.
            case "EveryWeek":
                resourceId = R.string.IDS_SETTINGS_SYS_REBOOT_PERIOD_WEEK;
                return StringUtils.getString(resourceId);
            case "EveryMonth":
                resourceId = R.string.IDS_SETTINGS_SYS_REBOOT_PERIOD_MONTH;
                return StringUtils.getString(resourceId);
            // Object-type keys use the notification push resources, and the combined key needs its
            // spaces and ampersand exactly; getAiResource maps the same Pedestrian and Vehicle
            // keys to IDS_PEDESTRIAN and IDS_VEHICLE instead.
            case "Pedestrian & Vehicle":
                resourceId = R.string.NOTIFICATIONS_PUSH_HUMANVEHICLE;
                return StringUtils.getString(resourceId);
            case "Pedestrian":
                resourceId = R.string.NOTIFICATIONS_PUSH_HUMANTYPE;
                return StringUtils.getString(resourceId);
            case "Vehicle":
                resourceId = R.string.NOTIFICATIONS_PUSH_VEHICLETYPE;
                return StringUtils.getString(resourceId);
            // Unknown keys are returned as given, untranslated.
            default:
                result = str;
                break;
        }
        // Reached only by the Date/EveryDay pair and the default; every other case has already
        // returned.
        return result;
    }

    /**
     * Dynamically translate some AI event-related English text into localized description
     */
    public static String getAiResource(String str) {
        // A null key throws NullPointerException here; as in getResource, matching is exact and
        // case-sensitive.
        str.hashCode();
        int resourceId;
        switch (str) {
            // Legacy, Lost and the combined "Lost & Legacy" are three separate keys; a variant
            // with other spacing such as "Lost&Legacy" misses and is returned unchanged.
            case "Legacy":
                resourceId = R.string.IDS_LEGACY;
                return StringUtils.getString(resourceId);
            case "Lost":
                resourceId = R.string.IDS_LOST;
                return StringUtils.getString(resourceId);
            case "Lost & Legacy":
                resourceId = R.string.IDS_LOST_LEGACY;
                return StringUtils.getString(resourceId);
            case "Rect":
                resourceId = R.string.IDS_RECT;
                return StringUtils.getString(resourceId);
            case "Line":
                resourceId = R.string.IDS_LINE;
                return StringUtils.getString(resourceId);
            // Vehicle class keys; the hyphen in Non-motorized Vehicle is part of the key.
            case "Motor Vehicle":
                resourceId = R.string.IDS_MOTOR_VEHICLE;
                return StringUtils.getString(resourceId);
            case "Non-motorized Vehicle":
                resourceId = R.string.IDS_NON_MOTORIZED_VEHICLE;
                return StringUtils.getString(resourceId);
            // Sound keys Gunshot, Baby Crying Sound and Dog Barking, each matched with its spaces.
            case "Gunshot":
                resourceId = R.string.IDS_GUNSHOT;
                return StringUtils.getString(resourceId);
            case "Baby Crying Sound":
                resourceId = R.string.IDS_BABY_CRYING_SOUND;
                return StringUtils.getString(resourceId);
            case "Dog Barking":
                resourceId = R.string.IDS_DOG_BARKING;
                return StringUtils.getString(resourceId);
            // The two mask keys differ in case, Wear Mask and NO Mask, so "No Mask" would not
            // match.
            case "Wear Mask":
                resourceId = R.string.IDS_WEAR_MASK;
                return StringUtils.getString(resourceId);
            case "NO Mask":
                resourceId = R.string.IDS_NO_MASK;
                return StringUtils.getString(resourceId);
            // Block List and Allow List reuse notification push strings, like the object-type keys
            // in getResource.
            case "Block List":
                resourceId = R.string.NOTIFICATIONS_PUSH_BLOCK_LIST;
                return StringUtils.getString(resourceId);
            case "Allow List":
                resourceId = R.string.NOTIFICATIONS_PUSH_ALLOW_LIST;
                return StringUtils.getString(resourceId);
            case "MultiiView":
                resourceId = R.string.IDS_MULTIIVIEW;
                return StringUtils.getString(resourceId);
            case "FullScreen":
                resourceId = R.string.IDS_FULL_SCREEN;
                return StringUtils.getString(resourceId);
            // Group reuses the add-group face string.
            case "Group":
                resourceId = R.string.FACE_FACES_ADD_GROUP;
                return StringUtils.getString(resourceId);
            // Here Pedestrian and Vehicle give IDS_PEDESTRIAN and IDS_VEHICLE, not the push
            // strings getResource returns for the same keys.
            case "Pedestrian":
                resourceId = R.string.IDS_PEDESTRIAN;
                return StringUtils.getString(resourceId);
            case "Vehicle":
                resourceId = R.string.IDS_VEHICLE;
                return StringUtils.getString(resourceId);
            // Distance unit keys Feet and Meter.
            case "Feet":
                resourceId = R.string.IDS_DISTANCE_FEET;
                return StringUtils.getString(resourceId);
            case "Meter":
                resourceId = R.string.IDS_DISTANCE_METER;
                return StringUtils.getString(resourceId);
            // Mode keys each map to their own resource; MotionMode is separate from the bare
            // Motion key further down.
            case "FrontalView":
                resourceId = R.string.IDS_FRONTALVIEW;
                return StringUtils.getString(resourceId);
            case "IntervalMode":
                resourceId = R.string.IDS_INTERVALMODE;
                return StringUtils.getString(resourceId);
            case "MotionMode":
                resourceId = R.string.IDS_MOTION_MODE;
                return StringUtils.getString(resourceId);
            case "OptimalMode":
                resourceId = R.string.IDS_OPTIMALMODE;
                return StringUtils.getString(resourceId);
            case "RealTimeMode":
                resourceId = R.string.IDS_REALTIEMMODEL;
                return StringUtils.getString(resourceId);
            case "StaticMode":
                resourceId = R.string.IDS_STATIC_MODE;
                return StringUtils.getString(resourceId);
            // Temperature keys: positions Top Left and Near Target, units each written with
            // "Degree " in front, and High Gain, which is a different key from plain High.
            case "Top Left":
                resourceId = R.string.IDS_TEMPERATURE_POS_TOPLEFT;
                return StringUtils.getString(resourceId);
            case "Near Target":
                resourceId = R.string.IDS_TEMPERATURE_POS_NEARTARGE;
                return StringUtils.getString(resourceId);
            case "Degree Celsius":
                resourceId = R.string.IDS_TEMPERATURE_UNIT_CELSIUS;
                return StringUtils.getString(resourceId);
            case "Degree Fahrenheit":
                resourceId = R.string.IDS_TEMPERATURE_UNIT_FAHRENHEIT;
                return StringUtils.getString(resourceId);
            case "Degree Kelvin":
                resourceId = R.string.IDS_TEMPERATURE_UNIT_KELVIN;
                return StringUtils.getString(resourceId);
            case "High Gain":
                resourceId = R.string.IDS_TEMPERATURE_GEAR_HIGH;
                return StringUtils.getString(resourceId);
            // Generic option words Close, Unlimited, Customize and Default.
            case "Close":
                resourceId = R.string.IDS_CLOSE;
                return StringUtils.getString(resourceId);
            case "Unlimited":
                resourceId = R.string.IDS_UNLIMITED;
                return StringUtils.getString(resourceId);
            case "Customize":
                resourceId = R.string.IDS_CUSTOMIZE;
                return StringUtils.getString(resourceId);
            case "Default":
                resourceId = R.string.IDS_DEFAULT;
                return StringUtils.getString(resourceId);
            // Plate keys use an underscore, so "EU Plate" would be returned as is.
            case "EU_Plate":
                resourceId = R.string.IDS_EU_PLATE;
                return StringUtils.getString(resourceId);
            case "US_Plate":
                resourceId = R.string.IDS_US_PLATE;
                return StringUtils.getString(resourceId);
            // These four keys resolve to the same ids as in getResource, so both methods give the
            // same text for Low, Middle, High and Motion.
            case "Low":
                resourceId = R.string.IDS_LOW;
                return StringUtils.getString(resourceId);
            case "Middle":
                resourceId = R.string.IDS_MIDDLE;
                return StringUtils.getString(resourceId);
            case "High":
                resourceId = R.string.IDS_HIGH;
                return StringUtils.getString(resourceId);
            case "Motion":
                resourceId = R.string.IDS_MOTION;
                return StringUtils.getString(resourceId);
            // Normal resolves to IDS_REC_NORMAL; getResource has no Normal case and returns that
            // key unchanged.
            case "Normal":
                resourceId = R.string.IDS_REC_NORMAL;
                return StringUtils.getString(resourceId);
            // No match returns the key itself, untranslated.
            default:
                return str;
        }
    }

    /**
     * Null or empty input gives a new zero-length array; otherwise each element is unboxed in
     * order, e.g. [3, 7] becomes {3, 7}, and a null element throws NullPointerException when
     * unboxed.
     */
    public static long[] List2longArray(List<Long> list) {
        if (CollectionUtils.isNotEmpty(list)) {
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
        // Both the app-configuration flag and a language of exactly "ru" are needed; otherwise the
        // same list object is returned untouched, even if null.
        if (AppConfig.isSatvisionApp()) {
            if ("ru".equals(AppUtils.getLanguage())) {
                // A new list is built so the caller's list keeps its original keys; a null list
                // throws in this branch.
                ArrayList arrayList = new ArrayList();
                for (String str : list) {
                    // replace() rewrites every occurrence, not only the prefix: CH1 becomes К1 and
                    // IP_CH2 becomes IP_К2, and the results no longer start with the CH or IP_CH
                    // prefixes that CopyChannelTypes filters on.
                    arrayList.add(str.replace("CH", "К"));
                }
                return arrayList;
            }
        }
        return list;
    }

    /**
     * The array must be non-null, since the for-each throws on null, unlike List2longArray, which
     * accepts null; the result is a new mutable list of boxed values in array order, e.g. {3, 7}
     * gives [3, 7].
     */
    public static List<Long> longArray2List(long[] array) {
        ArrayList arrayList = new ArrayList();
        for (long value : array) {
            arrayList.add(Long.valueOf(value));
        }
        return arrayList;
    }
}
