package com.dallatia.camviewplus.utils;

/**
 * Constants for date and time handling.
 */
public interface DateConstants {

    // Display Modes
    int DISPLAY_DATE = 0;

    /**
     * Display modes are told apart by these distinct values, 0 to 2.
     */
    int DISPLAY_TIME = 1;

    int DISPLAY_DATE_TIME = 2;

    // Time Format Constants
    int HOUR_24_FORMAT = 24;

    int HOUR_12_FORMAT = 12;

    /**
     * Several hour constants share the value 12 or 24. Compare by constant name, not by value,
     * when telling them apart.
     */
    int HOUR_12_DEFAULT = 12;

    int HOUR_24_DEFAULT = 24;

    int HOUR_12_SHORT = 12;

    /** Minutes per hour */
    int MINUTES_PER_HOUR = 60;

    /** Hours per day */
    int HOURS_PER_DAY = 24;

    /** Seconds per minute */
    int SECONDS_PER_MINUTE = 60;

    /** Number of months in a year */
    int MONTH_COUNT = 12;

    /**
     * The lowest year offered.
     */
    int MIN_YEAR = 1980;

    int VISIBLE_ITEM_COUNT = 20;

    int MODE_SECOND = 2;

    // Time Format Strings
    /** AM time marker */
    String AM_MARKER = "AM";

    /** PM time marker */
    String PM_MARKER = "PM";

    String WEEK_LABEL = "Week";

    String DATE_LABEL = "Date";

    String USER_DEFINED_LABEL = "UserDefined";

    // Date Format Patterns
    /** US date format pattern */
    String DATE_FORMAT_US = "MM/dd/yyyy";

    /** ISO date format pattern */
    String DATE_FORMAT_ISO = "yyyy-MM-dd";

    /** European date format pattern */
    String DATE_FORMAT_EU = "dd/MM/yyyy";

    /** US date time format pattern */
    String DATE_TIME_FORMAT_US = "MM/dd/yyyy HH:mm:ss";

    // Spans
    int SPAN_NONE = 0;

    /**
     * Span values run from 0 to 5 and must stay distinct.
     */
    int SPAN_DAY = 1;

    int SPAN_WEEK = 2;

    int SPAN_MONTH = 3;

    int SPAN_YEAR = 4;

    int SPAN_CUSTOM = 5;

    // Repeat Modes
    int REPEAT_NONE = 0;

    /**
     * Repeat values run from 0 to 5, the same numbers as the spans. Keep the two groups apart when
     * comparing.
     */
    int REPEAT_DAILY = 1;

    int REPEAT_WEEKLY = 2;

    int REPEAT_MONTHLY = 3;

    int REPEAT_YEARLY = 4;

    int REPEAT_CUSTOM = 5;
}
