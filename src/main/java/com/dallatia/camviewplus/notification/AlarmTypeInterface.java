package com.dallatia.camviewplus.notification;

/**
 * Told when a row of the alarm-type list is tapped: the type code and its display text; a
 * negative code clears the filter.
 */
public interface AlarmTypeInterface {
    void alarmTypeItemClick(int alarmType, String alarmTypeName);
}
