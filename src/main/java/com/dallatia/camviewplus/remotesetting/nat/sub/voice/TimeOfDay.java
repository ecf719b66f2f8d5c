/*
 * Holds a clock time as separate hour, minute and second fields and compares two times strictly,
 * hour first, then minute, then second; no field is range-checked or normalized.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.voice;

public class TimeOfDay {
    int hour, minute, second;

    public TimeOfDay(int hour, int minute, int second) {
        this.hour = hour;
        this.minute = minute;
        this.second = second;
    }

    /**
     * Reads positions 0, 1 and 2 as hour, minute and second, so the array needs at least three
     * elements; the array itself is not kept.
     */
    public TimeOfDay(int[] start) {
        this.hour = start[0];
        this.minute = start[1];
        this.second = start[2];
    }

    public int getHour() {
        return hour;
    }

    public int getMin() {
        return minute;
    }

    public int getSecond() {
        return second;
    }

    /**
     * True only when this time is strictly earlier; for 10:04:59 against 10:05:00 the hours tie
     * and minute 4 is below 5, so it returns true. Equal times give false both here and in
     * isRight.
     */
    public boolean isLeft(TimeOfDay right) {
        if (hour < right.getHour()) {
            return true;
        } else if (hour == right.getHour()) {
            if (minute < right.getMin()) {
                return true;
            } else if (minute == right.getMin()) {
                return second < right.getSecond();
            }
        }
        return false;
    }

    public boolean isRight(TimeOfDay left) {
        if (hour > left.getHour()) {
            return true;
        } else if (hour == left.getHour()) {
            if (minute > left.getMin()) {
                return true;
            } else if (minute == left.getMin()) {
                return second > left.getSecond();
            }
        }
        return false;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setMin(int min) {
        this.minute = min;
    }

    public void setSecond(int second) {
        this.second = second;
    }
}
