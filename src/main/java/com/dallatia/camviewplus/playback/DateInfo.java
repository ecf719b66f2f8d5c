package com.dallatia.camviewplus.playback;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A date and time of day as the playback screens pass it around ("yyyy-MM-dd HH:mm:ss", the
 * month counted from 1). The day of a time gives the range a day search covers: from
 * "yyyy-MM-dd 00:00:00" to "yyyy-MM-dd 23:59:59".
 */
public class DateInfo {

    private static final Pattern DATE_TIME = Pattern.compile(
            "^\\s*(\\d{1,4})-(\\d{1,2})-(\\d{1,2})(?:[ T]+(\\d{1,2}):(\\d{1,2})(?::(\\d{1,2}))?)?");

    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    private int second;

    public DateInfo(int year, int month, int day, int hour, int minute, int second) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.second = second;
    }

    /**
     * Reads "yyyy-M-d", optionally followed by "H:m" or "H:m:s"; null when the text is no date.
     */
    public static DateInfo dataTimeFromString(String dateTime) {
        if (dateTime == null) {
            return null;
        }
        Matcher matcher = DATE_TIME.matcher(dateTime);
        if (!matcher.find()) {
            return null;
        }
        int hour = matcher.group(4) == null ? 0 : Integer.parseInt(matcher.group(4));
        int minute = matcher.group(5) == null ? 0 : Integer.parseInt(matcher.group(5));
        int second = matcher.group(6) == null ? 0 : Integer.parseInt(matcher.group(6));
        return new DateInfo(Integer.parseInt(matcher.group(1)), Integer.parseInt(matcher.group(2)),
                Integer.parseInt(matcher.group(3)), hour, minute, second);
    }

    /**
     * The start of the day of the given time, "yyyy-MM-dd 00:00:00"; null when it is no date.
     */
    public static String beginTimeStringFromDateTimeString(String dateTime) {
        DateInfo info = dataTimeFromString(dateTime);
        if (info == null) {
            return null;
        }
        return new DateInfo(info.year, info.month, info.day, 0, 0, 0).formatString();
    }

    /**
     * The end of the day of the given time, "yyyy-MM-dd 23:59:59"; null when it is no date.
     */
    public static String endTimeStringFromDateTimeString(String dateTime) {
        DateInfo info = dataTimeFromString(dateTime);
        if (info == null) {
            return null;
        }
        return new DateInfo(info.year, info.month, info.day, 23, 59, 59).formatString();
    }

    public String formatString() {
        return String.format(Locale.US, "%04d-%02d-%02d %02d:%02d:%02d", year, month, day, hour, minute, second);
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public int getSecond() {
        return second;
    }

    @Override
    public String toString() {
        return formatString();
    }
}
