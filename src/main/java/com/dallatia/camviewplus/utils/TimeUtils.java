package com.dallatia.camviewplus.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Times as the app shows and sends them: "yyyy-MM-dd HH:mm:ss" by default, in the phone's time
 * zone. A string that doesn't parse gives -1 (millis) or null (Date).
 */
public class TimeUtils {

    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private TimeUtils() {
    }

    private static DateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH);
    }

    public static long getNowMills() {
        return System.currentTimeMillis();
    }

    public static String millis2String(long millis) {
        return format(DEFAULT_PATTERN).format(new Date(millis));
    }

    public static String millis2String(long millis, String pattern) {
        return format(pattern).format(new Date(millis));
    }

    public static String millis2String(long millis, DateFormat format) {
        return format.format(new Date(millis));
    }

    public static long string2Millis(String time) {
        return string2Millis(time, format(DEFAULT_PATTERN));
    }

    public static long string2Millis(String time, String pattern) {
        return string2Millis(time, format(pattern));
    }

    public static long string2Millis(String time, DateFormat format) {
        try {
            return format.parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return -1;
        }
    }

    public static Date string2Date(String time) {
        return string2Date(time, format(DEFAULT_PATTERN));
    }

    public static Date string2Date(String time, String pattern) {
        return string2Date(time, format(pattern));
    }

    public static Date string2Date(String time, DateFormat format) {
        try {
            return format.parse(time);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    public static long date2Millis(Date date) {
        return date.getTime();
    }

    public static Date millis2Date(long millis) {
        return new Date(millis);
    }

    /**
     * (time1 - time2) in units of unit milliseconds; both in the default pattern.
     */
    public static long getTimeSpan(String time1, String time2, int unit) {
        return getTimeSpan(time1, time2, format(DEFAULT_PATTERN), unit);
    }

    public static long getTimeSpan(String time1, String time2, DateFormat format, int unit) {
        return (string2Millis(time1, format) - string2Millis(time2, format)) / unit;
    }

    /**
     * The recorders send the times of their events as their local wall-clock time counted like
     * UTC; adding this offset makes them show as that wall-clock time on the phone.
     */
    public static long getTimezoneOffset() {
        return -TimeZone.getDefault().getOffset(System.currentTimeMillis());
    }

    /** Today, "yyyy-MM-dd". */
    public static String getNowDay() {
        return millis2String(getNowMills(), "yyyy-MM-dd");
    }

    /** Today's start, "yyyy-MM-dd 00:00:00". */
    public static String getNowDayStart() {
        return getNowDay() + " 00:00:00";
    }

    /** Today's end, "yyyy-MM-dd 23:59:59". */
    public static String getNowDayEnd() {
        return getNowDay() + " 23:59:59";
    }

    /** This month, "yyyy-MM". */
    public static String getNowYearMonth() {
        return millis2String(getNowMills(), "yyyy-MM");
    }

    /** The time of an alarm or a playback moment, "yyyy-MM-dd HH:mm:ss". */
    public static String getAlarmDate(long millis) {
        return millis2String(millis);
    }

    /** The start of the day of millis, "yyyy-MM-dd 00:00:00". */
    public static String getAlarmDateStart(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return millis2String(calendar.getTimeInMillis());
    }

    /** The day of an alarm in the alarm list, "yyyy-MM-dd". */
    public static String getAlarmFormatDate(long millis) {
        return millis2String(millis, "yyyy-MM-dd");
    }
}
