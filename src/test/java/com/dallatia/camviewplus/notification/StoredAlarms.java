package com.dallatia.camviewplus.notification;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.model.AlarmInfoModel;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;
import com.dallatia.camviewplus.model.data.RSAlarmInfo;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.service.PNotificationService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Alarms stored as the app files them, and a listed alarm's button followed as the app does. */
public final class StoredAlarms {

    private StoredAlarms() {
    }

    /** Stores an alarm of the device's channel, of the type, raised at the time and arriving now. */
    public static RSAlarmInfo store(RSDevice from, int channel, int type, long time) {
        AlarmInfoModel model = new AlarmInfoModel();
        model.setPushID(from.getModel().getPushID());
        model.setChannelID(String.valueOf(channel));
        model.setAlarmType(type);
        model.setAlarmTime(time);
        model.setNowTime(System.currentTimeMillis());
        RSAlarmInfo info = new RSAlarmInfo(model);
        AlarmInfoRepostiory.INSTANCE.insertRSAlarmInfo(info);
        return info;
    }

    /**
     * Clicks a listed alarm's button: the notification service it starts runs, and MainActivity
     * gets the intent the service starts.
     */
    public static void follow(ActivityController<MainActivity> controller, View button) {
        button.performClick();
        Robolectric.buildService(PNotificationService.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService())
                .create().startCommand(0, 1);
        controller.newIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
