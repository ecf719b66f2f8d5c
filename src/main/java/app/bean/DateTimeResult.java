/*
 * Carries one date-time result as eight boxed Integer fields, each with a plain getter and setter.
 * There is no constructor with arguments and no validation, so every field stays null until its
 * setter is called and holds whatever value is passed.
 */
package app.bean;

public class DateTimeResult {

    /**
     * Boxed Integers, so an unset field reads as null, and unboxing it into an int throws
     * NullPointerException.
     */
    private Integer year;
    private Integer month;
    private Integer day;
    private Integer hour;
    private Integer minute;
    private Integer second;
    /**
     * timeFormat and timeType are stored as given; no code here limits their values.
     */
    private Integer timeFormat;
    private Integer timeType;

    public Integer getDay() {
        return day;
    }

    public Integer getHour() {
        return hour;
    }

    public Integer getMinute() {
        return minute;
    }

    public Integer getMonth() {
        return month;
    }

    public Integer getSecond() {
        return second;
    }

    public Integer getTimeFormat() {
        return timeFormat;
    }

    public Integer getTimeType() {
        return timeType;
    }

    public Integer getYear() {
        return year;
    }

    public void setDay(Integer day) {
        this.day = day;
    }

    public void setHour(Integer hour) {
        this.hour = hour;
    }

    public void setMinute(Integer minute) {
        this.minute = minute;
    }

    public void setMonth(Integer month) {
        this.month = month;
    }

    public void setSecond(Integer second) {
        this.second = second;
    }

    public void setTimeFormat(Integer timeFormat) {
        this.timeFormat = timeFormat;
    }

    public void setTimeType(Integer timeType) {
        this.timeType = timeType;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

    @Override
    public String toString() {
        // Prints all eight fields in declaration order under the label TimeBean, with unset fields
        // shown as null.
        return "TimeBean{"
                + "year="
                + year
                + ", month="
                + month
                + ", day="
                + day
                + ", hour="
                + hour
                + ", minute="
                + minute
                + ", second="
                + second
                + ", timeFormat="
                + timeFormat
                + ", timeType="
                + timeType
                + "}";
    }
}
