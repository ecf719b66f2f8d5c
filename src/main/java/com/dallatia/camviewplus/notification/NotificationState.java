/*
 * Holds state for one notification category for data binding. Message, badge count and selection
 * are observable, while type is a plain field whose changes notify no observers.
 */
package com.dallatia.camviewplus.notification;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

public class NotificationState {

    public final ObservableField<String> message = new ObservableField<>();
    public final ObservableInt badgeCount = new ObservableInt();
    public final ObservableBoolean selected = new ObservableBoolean();
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
