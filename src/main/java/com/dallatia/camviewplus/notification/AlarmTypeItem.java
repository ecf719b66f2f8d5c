package com.dallatia.camviewplus.notification;

import java.util.Objects;

/**
 * One alarm type offered as a filter of the alarm messages: its code and display text. Two items
 * are equal when both match, so a list can drop an entry by building it again.
 */
public class AlarmTypeItem {
    private final int alarmType;
    private final String alarmTypeString;

    public AlarmTypeItem(int alarmType, String alarmTypeString) {
        this.alarmType = alarmType;
        this.alarmTypeString = alarmTypeString;
    }

    public int getAlarmType() {
        return alarmType;
    }

    public String getAlarmTypeString() {
        return alarmTypeString;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AlarmTypeItem)) {
            return false;
        }
        AlarmTypeItem that = (AlarmTypeItem) o;
        return alarmType == that.alarmType && Objects.equals(alarmTypeString, that.alarmTypeString);
    }

    @Override
    public int hashCode() {
        return Objects.hash(alarmType, alarmTypeString);
    }
}
