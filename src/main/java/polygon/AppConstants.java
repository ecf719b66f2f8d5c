/*
 * Shared constants for the application: rule kind names, map key strings, temperature unit labels,
 * gain labels, detection category labels, interval mode names, and small numbers given as int or
 * text. Only LINE_KIND and RECT_KIND are read by the converter in this package, where they pick
 * how each rule's coordinates are read and written.
 */
package polygon;

public class AppConstants {
    public static final String NUMBER_300 = "300";
    public static final int VALUE_ONE = 1;

    /**
     * These must match RuleInfo.getRuleKind() exactly, case included; the converter treats any
     * other non-null kind as a rectangle.
     */
    public static final String LINE_KIND = "Line";
    public static final String RECT_KIND = "Rect";
    public static final String EVENT_TYPE_KEY = "event_type";
    public static final String EVENT_TITLE_KEY = "event_title";
    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;
    public static final int CODE_4 = 4;
    public static final String TEMP_CELSIUS = "Degree Celsius";
    public static final String TEMP_FAHRENHEIT = "Degree Fahrenheit";
    public static final String TEMP_KELVIN = "Degree Kelvin";
    public static final String GAIN_HIGH = "High Gain";
    public static final String GAIN_LOW = "Low Gain";
    public static final String DETECT_PEDESTRIAN = "Pedestrian";
    public static final String DETECT_MOTOR_VEHICLE = "Motor Vehicle";
    public static final String DETECT_NON_MOTORIZED_VEHICLE = "Non-motorized Vehicle";
    public static final String DETECT_BABY_CRYING = "Baby Crying Sound";
    public static final String DETECT_DOG_BARKING = "Dog Barking";
    public static final String DETECT_GUNSHOT = "Gunshot";
    public static final String DETECT_VEHICLE = "Vehicle";

    public static final String INTERVAL_MODE_KEY = "IntervalMode";
    public static final String CUSTOMIZE_MODE = "Customize";
    public static final String FULL_SCREEN_MODE = "FullScreen";

    /**
     * These keys contain spaces and mixed case, so any code that stores or reads an entry under
     * one of them must spell it exactly the same.
     */
    public static final String DEVICE_PRIMARY_KEY = "DevicePrimaryKey";
    public static final String CURRENT_CHANNEL_KEY = "Current Channel";
    public static final String RULE_INFO_RANGE_KEY = "Rule Info Range";
    public static final String RULE_INFO_KEY = "Rule Info";
    public static final String DATA_INFO_KEY = "data Info";

    /**
     * Numbers kept as text, for places that take a string rather than an int.
     */
    public static final String TEXT_0 = "0";
    public static final String TEXT_1 = "1";
    public static final String TEXT_2 = "2";
    public static final String TEXT_5 = "5";
    public static final String TEXT_60 = "60";
    public static final String TEXT_120 = "120";

}
