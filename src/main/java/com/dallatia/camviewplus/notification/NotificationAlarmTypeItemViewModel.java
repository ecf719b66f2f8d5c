/*
 * Holds the state of one alarm-type row for data binding, and passes a click on that row, with the
 * row's type code and label, to the AlarmTypeInterface that was set.
 */
package com.dallatia.camviewplus.notification;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;

public class NotificationAlarmTypeItemViewModel extends BaseObservable {

    public final ObservableBoolean clickDisabled = new ObservableBoolean(false);

    private int alarmType;
    public String alarmTypeString;

    private AlarmTypeInterface alarmTypeInterface;

    public int getAlarmType() {
        return alarmType;
    }

    public String getAlarmTypeString() {
        return alarmTypeString;
    }

    /**
     * Does nothing while clickDisabled is true or before a listener is attached. Otherwise it
     * sends the current alarmType and alarmTypeString as they are, which may still be 0 and null
     * if the setters were never called.
     */
    public void onItemClicked() {
        if (clickDisabled.get()) return;
        if (alarmTypeInterface != null) {
            alarmTypeInterface.alarmTypeItemClick(alarmType, alarmTypeString);
        }
    }

    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }

    public void setAlarmTypeString(String alarmTypeString) {
        this.alarmTypeString = alarmTypeString;
    }

    public void setNotificationAlarmTypeInterface(AlarmTypeInterface alarmTypeInterface) {
        this.alarmTypeInterface = alarmTypeInterface;
    }
}
