/*
 * Checks two notification rules against the app's real repositories under Robolectric. The first
 * rule is which stored alarms the alarm list shows for a tab, a device channel and an alarm type.
 * The second is when an incoming push becomes a listed alarm and when turning on a push switch is
 * refused. Each test starts after the alarm repository has finished its first load. It ends with
 * every alarm, and any device it added, removed, because the repositories are shared singletons
 * that outlive a single test. Alarms are inserted directly through a helper, while pushes go
 * through the messaging service and the presenter as the app drives them.
 */
package com.dallatia.camviewplus.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Switch;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.bus.RxBus;
import com.dallatia.camviewplus.model.AlarmInfoModel;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.ActionEvent;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSAlarmInfo;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.service.firebaseservice.MyFirebaseMessagingService;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The rules the alarm list and the push switch rest on. */
@RunWith(RobolectricTestRunner.class)
public class NotificationRulesTest {

    /**
     * The type codes come from the app's own enum, so the tests follow whatever values it assigns.
     */
    private static final int MOTION = RSDefine.RSAlarmType.INTF_MOTION_ALARM_E.getValue();
    private static final int VIDEO_LOSS = RSDefine.RSAlarmType.INTF_VIDEOLOSS_ALARM_E.getValue();
    private static final int STORAGE_ERROR = RSDefine.RSAlarmType.INTF_STORAGEERROR_ALARM_E.getValue();
    private static final int UNFORMATTED = RSDefine.RSAlarmType.INTF_STORAGEUNFORMATTED_ALARM_E.getValue();

    /**
     * Set only by pushDevice; the after-hook deletes it so a device added by one test does not
     * leak into the next.
     */
    private RSDevice device;

    @Before
    public void loadStoredAlarms() throws InterruptedException {
        // the repository reads the stored alarms in the background when it is first used
        long deadline = System.currentTimeMillis() + 5000;
        // Polls until the unread-count LiveData holds a value, for up to five seconds, idling the
        // main looper each round so a value posted there gets delivered; on timeout the test
        // simply proceeds.
        while (AlarmInfoRepostiory.INSTANCE.unreadCount.getValue() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @After
    public void clear() {
        // Empties the shared repository so counts and lists in the next test start from zero.
        AlarmInfoRepostiory.INSTANCE.deleteAll();
        if (device != null) {
            DeviceRepostiory.INSTANCE.deleteDevice(device);
        }
    }

    /**
     * Inserts an alarm whose arrival time equals its raising time, unlike StoredAlarms.store,
     * which stamps arrival with the current clock; the inserted instance is returned so assertions
     * can compare against it.
     */
    private static RSAlarmInfo stored(String pushId, String channelId, int type, long time) {
        AlarmInfoModel model = new AlarmInfoModel();
        model.setPushID(pushId);
        model.setChannelID(channelId);
        model.setAlarmType(type);
        model.setAlarmTime(time);
        model.setNowTime(time);
        RSAlarmInfo info = new RSAlarmInfo(model);
        AlarmInfoRepostiory.INSTANCE.insertRSAlarmInfo(info);
        return info;
    }

    @Test
    public void theAlarmListFiltersByTabChannelAndType() {
        // A fixed base time gives the four alarms a known order, each one second later than the
        // one before.
        long t = 1_800_000_000_000L;
        RSAlarmInfo frontMotion = stored("FRONT", "1", MOTION, t);
        RSAlarmInfo frontLoss = stored("FRONT", "5-0", VIDEO_LOSS, t + 1000); // channels 0 and 2
        stored("BACK", "1", MOTION, t + 2000);
        RSAlarmInfo unformatted = stored("FRONT", "", UNFORMATTED, t + 3000); // of no channel

        // The test expects only exception types here, newest first: the unformatted alarm at t +
        // 3000 ahead of the video loss at t + 1000, with both motion alarms left out.
        List<RSAlarmInfo> exceptions = NotificationFilterUtil.filterExceptionNotificationInfo();
        assertEquals(Arrays.asList(unformatted, frontLoss), exceptions);
        // a storage-error filter takes the other storage alarms too
        assertEquals(Arrays.asList(unformatted), NotificationFilterUtil.filterNotificationInfo(exceptions, null, -1, null, STORAGE_ERROR));
        // a channel of a device: its alarms on that channel, one of a mask's too
        assertEquals(Arrays.asList(frontLoss), NotificationFilterUtil.filterNotificationInfo(exceptions, "FRONT", 2, null, -1));
        // The event list holds the two motion alarms; limiting it to FRONT drops the BACK one, and
        // channel 1 keeps the FRONT one.
        assertEquals(Arrays.asList(frontMotion), NotificationFilterUtil.filterNotificationInfo(
                NotificationFilterUtil.filterEventNotificationInfo(), "FRONT", 1, null, -1));
    }

    /**
     * Adds a device and keeps it in the field for cleanup; push type and ID are set on the model
     * after insertion, and the tests read them back through that same model.
     */
    private RSDevice pushDevice(int pushType) {
        DeviceModel model = new DeviceModel();
        model.setDevName("Front");
        model.setAddress("127.0.0.1");
        model.setPort(1);
        model.setUserName("admin");
        model.setPassword("secret");
        model.setDeviceIndex(DeviceRepostiory.INSTANCE.getNextDeviceIndex());
        device = new RSDevice(model);
        DeviceRepostiory.INSTANCE.insertDevice(device);
        model.setPushType(pushType);
        model.setPushID("02:00:00:00:00:01");
        return device;
    }

    @Test
    public void aFirebasePushIsListedOnlyForADeviceWhosePushIsOn() {
        // The local hides the field but holds the same device, which pushDevice also stored there.
        RSDevice device = pushDevice(RSDefine.RSPushType.GCMPush.getValue());
        // The service is created before any message is delivered and destroyed at the end of the
        // test.
        ServiceController<MyFirebaseMessagingService> service = Robolectric.buildService(MyFirebaseMessagingService.class).create();
        // The payload names the device by its push ID and gives the type, time and channel of the
        // alarm.
        Map<String, String> alarm = new HashMap<>();
        alarm.put("pushID", device.getModel().getPushID());
        alarm.put("alarmType", String.valueOf(MOTION));
        alarm.put("alarmTime", "01:02:03 - 12/14/2026");
        alarm.put("channelID", "1");

        FirebaseMessaging.deliver(new RemoteMessage("push-server", alarm, null));
        // Idling runs any work posted to the main looper before the list size is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The device's push is still off at this point, so nothing is listed.
        assertEquals(0, AlarmInfoRepostiory.INSTANCE.getListSize());

        // With push turned on, the same message is delivered again and now files exactly one
        // motion alarm.
        device.getModel().setPushOn(1);
        FirebaseMessaging.deliver(new RemoteMessage("push-server", alarm, null));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, AlarmInfoRepostiory.INSTANCE.getListSize());
        assertEquals(MOTION, AlarmInfoRepostiory.INSTANCE.getList().get(0).getAlarmInfoModel().getAlarmType());
        service.destroy();
    }

    @Test
    public void withoutPlayServicesAFirebasePushDeviceIsNotRegistered() {
        // The presenter wraps a device whose push type goes through Firebase; the test expects
        // this environment to lack Play Services.
        DevicePushPresenter presenter = new DevicePushPresenter(pushDevice(RSDefine.RSPushType.GCMPush.getValue()));
        List<Object> events = new ArrayList<>();
        // Subscribes before the switch is touched so the message posted on the bus is caught; each
        // event's payload object is kept.
        RxBus.getInstance().register(ActionEvent.class).subscribe(event -> events.add(event.getObject()));

        Switch pushSwitch = new Switch(RuntimeEnvironment.getApplication());
        // The touch is sent before the change, in the order a user's tap produces them.
        presenter.onSwitchTouch(pushSwitch, null);
        presenter.onSwitchChange(pushSwitch, true);
        // Exactly one event is expected, carrying the unsupported-services message, and no service
        // may have been started to register the device.
        assertEquals(Arrays.asList(RuntimeEnvironment.getApplication().getString(R.string.NOTIFICATIONS_PUSH_PHONE_NO_SUPPORT_GOOGLE_SERVICES)), events);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }
}
