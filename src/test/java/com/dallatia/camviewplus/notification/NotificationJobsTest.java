package com.dallatia.camviewplus.notification;

import static com.dallatia.camviewplus.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.MotionEvent;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.FaceStart;
import com.blankj.utilcode.util.SizeUtils;
import com.dallatia.camviewplus.customwidget.calendar.CalendarView;
import com.dallatia.camviewplus.databinding.NotificationFragBinding;
import com.dallatia.camviewplus.model.data.RSAlarmInfo;
import com.dallatia.camviewplus.remotesetting.nat.sub.RemoteSettingScreens;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;
import com.dallatia.camviewplus.model.DallaTiaPushQueryResultModel;
import com.dallatia.camviewplus.model.data.DallaTiaPushQueryResultRepository;
import com.dallatia.camviewplus.model.data.DallaTiaPushTokenRepository;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.leveldata.Level0ItemViewModel;
import com.dallatia.camviewplus.notification.leveldata.Level1ItemViewModel;
import com.dallatia.camviewplus.remotesetting.RemoteSettingContentActivity;
import com.dallatia.camviewplus.remotesetting.RemoteSettingPath;
import com.dallatia.camviewplus.notification.leveldata.Level0JsonPushItemViewModel;
import com.dallatia.camviewplus.notification.pushutil.LocalPushServer;
import com.dallatia.camviewplus.notification.pushutil.PushServerConfig;
import com.dallatia.camviewplus.notification.service.PNotificationService;
import com.dallatia.camviewplus.notification.service.PushRegisterIntentService;
import com.dallatia.camviewplus.notification.service.firebaseservice.MyFirebaseMessagingService;
import com.google.android.gms.common.GoogleApiAvailability;
import com.dallatia.camviewplus.model.data.ApiDevice;
import com.dallatia.camviewplus.utils.configapp.AppConfig;
import com.dallatia.camviewplus.utils.configapp.BaseAppConfig;
import com.dallatia.camviewplus.utils.configapp.LocaleAwarePrivacyConfig;
import com.dallatia.camviewplus.remotesetting.nat.sub.schedules.alarm.RemoteSettingAlarmScheduleActivity;
import com.google.android.material.tabs.TabLayout;
import com.dallatia.sdkwrapper.device.SimulatedRecorder;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** The notification jobs from the app's start, against the simulated recorder. */
@RunWith(RobolectricTestRunner.class)
public class NotificationJobsTest {

    private SimulatedRecorder recorder;
    private LocalPushServer pushServer;
    private RSDevice device;
    /** A second recorder, for the tests that need two. */
    private SimulatedRecorder backRecorder;
    private RSDevice back;
    private ServiceController<MyFirebaseMessagingService> firebase;
    /** A stored DallaTia push subscription a test changed, and the filter it held before. */
    private DallaTiaPushQueryResultModel storedSubscription;
    private String storedFilter;

    @Before
    public void addConnectedDevice() throws Exception {
        recorder = new SimulatedRecorder("admin", "secret", 4);
        pushServer = new LocalPushServer();
        pushServer.start(0);
        for (String server : new String[]{PushServerConfig.KEY_AUTH_SERVER, PushServerConfig.KEY_PUSH_SERVER,
                PushServerConfig.KEY_TUTK_SERVER, PushServerConfig.KEY_VV_SERVER}) {
            PushServerConfig.setServerUrl(RuntimeEnvironment.getApplication(), server, pushServer.getUrl());
        }
        device = connect("Front", recorder);
    }

    private static RSDevice connect(String name, SimulatedRecorder recorder) throws Exception {
        RSDevice device = FaceStart.addDevice(name, recorder.start(0));
        assertTrue(device.isConnected.get());
        return device;
    }

    @After
    public void removeDevice() {
        if (firebase != null) {
            firebase.destroy();
        }
        if (storedSubscription != null) {
            storedSubscription.setFilterBean(storedFilter);
        }
        if (back != null) {
            back.logout();
            DeviceRepostiory.INSTANCE.deleteDevice(back);
            backRecorder.stop();
        }
        device.logout();
        DeviceRepostiory.INSTANCE.deleteDevice(device);
        AlarmInfoRepostiory.INSTANCE.deleteAll();
        recorder.stop();
        pushServer.stop();
    }

    private static MainActivity openNotifications() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView drawer = (ListView) main.mDrawerLayout.getChildAt(1);
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            if (main.getString(R.string.MENU_NOTIFICATIONS).equals(drawer.getAdapter().getItem(i))) {
                drawer.performItemClick(drawer.getChildAt(i), i, i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The activity the app started last, created and resumed. */
    private static <T extends Activity> T started(Class<T> type) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 10000);
    }

    /** The rows of the push tree: level 0 (alarm types) with their level 1 (channels). */
    private static List<Object> rows(PushSubscriptionActivity screen) throws InterruptedException {
        RecyclerView list = screen.findViewById(R.id.pushsubscription_recycer);
        assertTrue(await(() -> list.getAdapter().getItemCount() > 0));
        layout(list);
        List<Object> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.add(((BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(i));
        }
        return rows;
    }

    private static void clickCheckBox(PushSubscriptionActivity screen, int position, int checkBoxId) {
        RecyclerView list = screen.findViewById(R.id.pushsubscription_recycer);
        layout(list);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(checkBoxId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The alarm-type rows shown: each shows its name, and its check box whether it is selected. */
    private static void assertRowsShowTheirNamesAndChecks(PushSubscriptionActivity screen, List<Object> rows) {
        RecyclerView list = screen.findViewById(R.id.pushsubscription_recycer);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) instanceof Level0JsonPushItemViewModel) {
                Level0JsonPushItemViewModel type = (Level0JsonPushItemViewModel) rows.get(i);
                View row = list.findViewHolderForAdapterPosition(i).itemView;
                assertEquals(type.obserLevelName.get(), ((TextView) row.findViewById(R.id.tv_level_name)).getText().toString());
                assertEquals(type.obserSelected.get(), ((CompoundButton) row.findViewById(R.id.cb_level0_check)).isChecked());
            }
        }
    }

    /**
     * An older recorder's alarm types: their rows show their names, two are subscribed and read
     * back checked; it sends no interval range, so no interval switch or drop-down shows.
     */
    @Test
    public void subscribesTwoAlarmTypesOfADeviceAndReadsThemBack() throws Exception {
        MainActivity main = openNotifications();
        main.findViewById(R.id.notification_top_navigation_g).performClick();
        NotificationSettingActivity settings = started(NotificationSettingActivity.class);
        RecyclerView devices = settings.findViewById(R.id.recycler);
        layout(devices);
        assertTrue("a device's row is as high as its content", devices.getChildAt(0).getHeight() < 1920);
        devices.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.alarm_type_icon).performClick();

        PushSubscriptionActivity screen = started(PushSubscriptionActivity.class);
        List<Object> rows = rows(screen);
        assertRowsShowTheirNamesAndChecks(screen, rows);
        assertEquals(View.GONE, screen.findViewById(R.id.interval_time_spinner).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.interval_time_switch).getVisibility());
        // the first two alarm types, all their channels
        List<String> subscribed = new ArrayList<>();
        for (int i = 0, n = 0; i < rows.size() && n < 2; i++) {
            if (rows.get(i) instanceof Level0JsonPushItemViewModel) {
                clickCheckBox(screen, i, R.id.cb_level0_check);
                subscribed.add(((Level0JsonPushItemViewModel) rows.get(i)).obserLevelName.get());
                n++;
            }
        }
        assertEquals(2, subscribed.size());
        Object saved = recorder.getSetting("param/728");
        screen.findViewById(R.id.iv_right).performClick();
        assertTrue(await(() -> !saved.equals(recorder.getSetting("param/728"))));

        devices.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.alarm_type_icon).performClick();
        List<String> readBack = new ArrayList<>();
        PushSubscriptionActivity again = started(PushSubscriptionActivity.class);
        rows = rows(again);
        for (Object row : rows) {
            if (row instanceof Level0JsonPushItemViewModel && ((Level0JsonPushItemViewModel) row).obserSelected.get()) {
                readBack.add(((Level0JsonPushItemViewModel) row).obserLevelName.get());
            }
        }
        assertEquals(subscribed, readBack);
        assertRowsShowTheirNamesAndChecks(again, rows);
    }

    /** The alarm-type screen's HDD row (the first) opened: the check box of its "HDD full" row. */
    private static CompoundButton hddFull(PushSubscriptionActivity screen) throws InterruptedException {
        rows(screen);
        return hddFull((RecyclerView) screen.findViewById(R.id.pushsubscription_recycer));
    }

    /** The alarm-type list's HDD row (the first) opened: the check box of its "HDD full" row. */
    private static CompoundButton hddFull(RecyclerView list) {
        layout(list);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cl_level0_parent).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        layout(list);
        View full = RemoteSettingScreens.viewWithText(list, list.getContext().getString(R.string.NOTIFICATIONS_PUSH_HDD_FULL));
        return ((View) full.getParent()).findViewById(R.id.cb_level1_check);
    }

    /**
     * A newer recorder (HTTP API) with TUTK push sends the range of its notification interval: the
     * alarm-type screen's drop-down shows its current interval, and the one picked is saved to the
     * recorder; the interval switch turned on and "HDD full" ticked are saved and read back.
     */
    @Test
    public void aNewerRecordersNotificationIntervalIsPickedAndSaved() throws Exception {
        backRecorder = new SimulatedRecorder("admin", "secret", 4).useHttpApi();
        backRecorder.setPushType(RSDefine.RSPushType.TutkPush.getValue());
        back = connect("Back", backRecorder);
        MainActivity main = openNotifications();
        PushSubscriptionActivity screen = openAlarmTypes(main, 1, PushSubscriptionActivity.class);
        Spinner intervals = screen.findViewById(R.id.interval_time_spinner);
        assertTrue(await(() -> intervals.getSelectedView() != null));
        assertEquals("5", ((TextView) intervals.getSelectedView()).getText().toString());
        intervals.setSelection(10);
        screen.findViewById(R.id.interval_time_switch).performClick();
        hddFull(screen).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.iv_right).performClick();
        assertTrue(await(() -> ((JSONObject) backRecorder.getSetting("api/API/PushSubscribe"))
                .optJSONObject("Notification").optInt("notification_interval") == 10));

        PushSubscriptionActivity again = openAlarmTypes(main, 1, PushSubscriptionActivity.class);
        CompoundButton intervalSwitch = again.findViewById(R.id.interval_time_switch);
        assertTrue(await(() -> intervalSwitch.isShown() && intervalSwitch.isChecked()));
        assertTrue(hddFull(again).isChecked());
    }

    /**
     * The alarm-type screen of the other push kinds, opened for a DallaTia push device, has no
     * alarm types to list: its progress dialog still goes, so the screen can be left.
     */
    @Test
    public void thePushAlarmTypeScreenOfADallaTiaPushDeviceHidesItsProgress() throws Exception {
        useFirebasePush(RSDefine.RSPushType.DallaTiaPush);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PushSubscriptionActivity.class)
                .putExtra("primaryKey", (long) device.getModel().getPrimaryKey());
        Robolectric.buildActivity(PushSubscriptionActivity.class, open).setup();
        assertTrue(await(() -> !ShadowDialog.getLatestDialog().isShowing()));
    }

    /**
     * The device's schedule icon opens an older recorder's settings page at its alarm schedule
     * (Page 13), which gets the recorder's alarm schedule with the page's message and sets it.
     */
    @Test
    public void theScheduleIconOpensTheAlarmSchedulePageWhichGetsAndSetsIt() throws Exception {
        MainActivity main = openNotifications();
        main.findViewById(R.id.notification_top_navigation_g).performClick();
        RecyclerView devices = started(NotificationSettingActivity.class).findViewById(R.id.recycler);
        layout(devices);
        devices.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.schedule_icon).performClick();
        RemoteSettingContentActivity web = started(RemoteSettingContentActivity.class);
        WebView view = RemoteSettingPath.child(web.getWindow().getDecorView(), WebView.class);
        ShadowWebView page = shadowOf(view);
        // Robolectric runs no page script: the test makes the web view's and the page's calls
        page.getWebViewClient().onPageFinished(view, page.getLastLoadedUrl());
        assertTrue(page.getLastEvaluatedJavascript(), page.getLastEvaluatedJavascript().contains("\"pageIndex\":13"));
        String message;
        try (java.io.InputStream in = web.getAssets().open("webpage/MobileWeb/index.html")) {
            java.util.regex.Matcher mapped = java.util.regex.Pattern.compile("\\b13: (\\d+)").matcher(new String(in.readAllBytes(), "UTF-8"));
            assertTrue("page 13 has no message", mapped.find());
            message = mapped.group(1);
        }
        web.JSSendMessageToApp("{\"Type\":\"Get\",\"SubType\":" + message + ",\"QueryType\":1000,\"Data\":{}}");
        assertTrue(await(() -> page.getLastEvaluatedJavascript().contains("\"Type\":\"Get\"")));
        JSONObject schedule = new JSONObject(String.valueOf(recorder.getSetting("api/API/Schedules/Alarm")));
        assertTrue(page.getLastEvaluatedJavascript(), page.getLastEvaluatedJavascript().contains(schedule.getJSONObject("channel_info").toString()));

        schedule.getJSONObject("channel_info").getJSONObject("CH1").getJSONArray("category").getJSONObject(0)
                .getJSONArray("week").getJSONObject(0).getJSONArray("time").put(0, 1);
        web.JSSendMessageToApp("{\"Type\":\"Set\",\"SubType\":" + message + ",\"Data\":" + schedule + "}");
        assertTrue(await(() -> page.getLastEvaluatedJavascript().contains("Success")));
        assertEquals(schedule.toString(), String.valueOf(recorder.getSetting("api/API/Schedules/Alarm")));
    }

    /**
     * From the notifications page's settings, the device's push switch is turned on; the first
     * time Baidu push only starts (and binds), and the app asks to try again, so twice. The
     * push service the switch starts registers the phone with the push server.
     */
    private void turnPushOn(MainActivity main) throws InterruptedException {
        switchPush(main, 2, 1);
    }

    private void switchPush(MainActivity main, int rounds, int pushOn) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            main.findViewById(R.id.notification_top_navigation_g).performClick();
            NotificationSettingActivity settings = started(NotificationSettingActivity.class);
            RecyclerView devices = settings.findViewById(R.id.recycler);
            layout(devices);
            CompoundButton pushSwitch = devices.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.push_switch);
            pushSwitch.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0));
            pushSwitch.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            settings.finish();
        }
        Intent register = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(PushRegisterIntentService.class, register).create().startCommand(0, 1);
        assertTrue(await(() -> device.getModel().getPushOn() == pushOn));
    }

    /** The recorder raises a motion alarm on its second channel; the push server sends it on. */
    private void pushMotionAlarm() {
        Map<String, String> alarm = new HashMap<>();
        alarm.put("alarmType", String.valueOf(RSDefine.RSAlarmType.INTF_MOTION_ALARM_E.getValue()));
        alarm.put("alarmTime", "2026-12-14 01:02:03");
        alarm.put("channelID", "1");
        assertEquals(1, pushServer.push(device.getModel().getPushID(), alarm));
    }

    private static RecyclerView alarmList(MainActivity main) throws InterruptedException {
        RecyclerView list = main.findViewById(R.id.notification_frag_j);
        assertTrue(await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1));
        layout(list);
        return list;
    }

    @Test
    public void aPushOfTheDeviceIsDeliveredAndListed() throws Exception {
        MainActivity main = openNotifications();
        turnPushOn(main);
        pushMotionAlarm();

        View row = alarmList(main).findViewHolderForAdapterPosition(0).itemView;
        assertEquals(main.getString(R.string.NOTIFICATIONS_PUSH_MOTION), ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.tv_type_info)).getText().toString().contains("2026"));
    }

    @Test
    public void openingAListedAlarmOpensItsLiveViewInMainActivity() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.changeFragmentCallback(MainActivity.PAGE_NOTIFICATION, null);
        shadowOf(Looper.getMainLooper()).idle();
        turnPushOn(main);
        pushMotionAlarm();

        alarmList(main).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_alarm_live).performClick();
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(PNotificationService.class.getName(), play.getComponent().getClassName());
        Robolectric.buildService(PNotificationService.class, play).create().startCommand(0, 1);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Live", open.getStringExtra("playModel"));
        assertNotNull(open.getSerializableExtra("RSAlarmInfo"));

        controller.newIntent(open);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.PAGE_LIVE, main.getCurrentPage());
    }

    /**
     * Two alarms come in while the app is in the background, a second apart: each notification
     * opens its own alarm, the older one too.
     */
    @Test
    public void eachAlarmsNotificationOpensItsOwnAlarm() throws Exception {
        MainActivity main = openNotifications();
        turnPushOn(main);
        com.dallatia.camviewplus.DallaTiaApplication.isAppBackgrounded = true;
        android.app.NotificationManager notifications = (android.app.NotificationManager)
                main.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        for (String channel : new String[]{"1", "2"}) {
            Map<String, String> alarm = new HashMap<>();
            alarm.put("alarmType", String.valueOf(RSDefine.RSAlarmType.INTF_MOTION_ALARM_E.getValue()));
            alarm.put("alarmTime", "2026-12-14 01:02:0" + channel);
            alarm.put("channelID", channel);
            assertEquals(1, pushServer.push(device.getModel().getPushID(), alarm));
            assertTrue(await(() -> shadowOf(notifications).size() == Integer.parseInt(channel)));
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        }

        List<String> opened = new ArrayList<>();
        for (android.app.Notification notification : shadowOf(notifications).getAllNotifications()) {
            Intent open = shadowOf(notification.contentIntent).getSavedIntent();
            opened.add(((RSAlarmInfo) open.getSerializableExtra("RSAlarmInfo")).getAlarmInfoModel().getChannelID());
        }
        java.util.Collections.sort(opened);
        assertEquals(Arrays.asList("1", "2"), opened);
    }

    /** The alarm types of the DallaTia push alarm-type screen whose channels are all selected. */
    private static List<String> subscribedTypes(NotificationSubscriptionActivity screen) throws InterruptedException {
        RecyclerView list = screen.findViewById(R.id.recycler);
        assertTrue(await(() -> list.getAdapter().getItemCount() > 0));
        layout(list);
        List<String> names = new ArrayList<>();
        for (Object row : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            if (row instanceof Level0ItemViewModel && ((Level0ItemViewModel) row).obserLevelSelectedType.get() == 2) {
                names.add(((Level0ItemViewModel) row).obserLevelName.get());
            }
        }
        return names;
    }

    /** From the settings, the device's alarm-type button, shown to tap since its push is on. */
    private static NotificationSubscriptionActivity openAlarmTypes(MainActivity main) {
        return openAlarmTypes(main, 0, NotificationSubscriptionActivity.class);
    }

    /**
     * From the settings, the alarm-type button of the device in that row, shown to tap since its
     * push is on, and the screen it opens for the device's push type.
     */
    private static <T extends Activity> T openAlarmTypes(MainActivity main, int row, Class<T> screen) {
        main.findViewById(R.id.notification_top_navigation_g).performClick();
        RecyclerView devices = started(NotificationSettingActivity.class).findViewById(R.id.recycler);
        layout(devices);
        View alarmTypes = devices.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.alarm_type_icon);
        assertTrue(alarmTypes.isShown() && showsAPictureToTap(alarmTypes));
        alarmTypes.performClick();
        return started(screen);
    }

    /**
     * The recorder reports this push kind and the phone has Play services, whose Firebase
     * messaging service is running.
     */
    private void useFirebasePush(RSDefine.RSPushType pushType) throws InterruptedException {
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_PACKAGE;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(playServices);
        recorder.setPushType(pushType.getValue());
        device.logout();
        device.login();
        assertTrue(await(() -> device.isConnected.get() && device.getModel().getPushType() == pushType.getValue()));
        firebase = Robolectric.buildService(MyFirebaseMessagingService.class).create();
    }

    private String pushAccessToken() {
        return DallaTiaPushTokenRepository.INSTANCE.getModelByDeviceKey(device.getModel().getPrimaryKey()).getAccessToken();
    }

    /**
     * A DallaTia push device: push is turned on, two alarm types and "HDD full" are subscribed and
     * the types read back, and an alarm the recorder sends through Firebase is listed, as is its
     * disk-full alarm.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aDallaTiaPushDeviceSubscribesTwoAlarmTypesAndItsPushIsListed() throws Exception {
        useFirebasePush(RSDefine.RSPushType.DallaTiaPush);
        MainActivity main = openNotifications();
        switchPush(main, 1, 1);
        NotificationSubscriptionActivity screen = openAlarmTypes(main);
        RecyclerView types = screen.findViewById(R.id.recycler);
        assertTrue(await(() -> types.getAdapter().getItemCount() == 3));
        layout(types);
        List<String> subscribed = new ArrayList<>();
        for (int i = 1; i < 3; i++) {
            types.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.cb_level0_check).performClick();
            subscribed.add(((Level0ItemViewModel) ((BaseQuickAdapter<?, ?>) types.getAdapter()).getItem(i)).obserLevelName.get());
        }
        hddFull(types).performClick();
        screen.findViewById(R.id.iv_right).performClick();
        String token = pushAccessToken();
        assertTrue(await(() -> recorder.pushSubscription(token).optJSONObject("Filter").optJSONObject("Motion").optJSONArray("Channel").length() == 4));
        assertEquals(1, recorder.raiseAlarm("Motion", 1, "2026-12-14 01:02:03"));
        assertEquals(subscribed, subscribedTypes(openAlarmTypes(main)));

        View row = alarmList(main).findViewHolderForAdapterPosition(0).itemView;
        assertEquals(main.getString(R.string.NOTIFICATIONS_PUSH_MOTION), ((TextView) row.findViewById(R.id.tv_title)).getText().toString());

        // a disk's alarm is listed under the Abnormal tab
        assertEquals(1, recorder.raiseAlarm("StorageFull", 0, "2026-12-14 01:02:04"));
        click(((TabLayout) main.findViewById(R.id.notification_frag_l)).getTabAt(2).view);
        RecyclerView list = main.findViewById(R.id.notification_frag_j);
        String full = main.getString(R.string.NOTIFICATIONS_PUSH_SETTING_STORAGE) + "(" + main.getString(R.string.NOTIFICATIONS_PUSH_HDD_FULL) + ")";
        assertTrue(await(() -> {
            layout(list);
            return RemoteSettingScreens.viewWithText(list, full) != null;
        }));
    }

    /**
     * A DallaTia push device on the older protocol, subscribed before the recorder offered these
     * alarm types (its stored filter lacks them): its alarm-type screen, laid out.
     */
    private NotificationSubscriptionActivity alarmTypesWithAStoredFilterLacking(String... types) throws Exception {
        useFirebasePush(RSDefine.RSPushType.DallaTiaPush);
        MainActivity main = openNotifications();
        switchPush(main, 1, 1);
        // the stored rows outlive the test: the filter is put back when it ends
        storedSubscription = DallaTiaPushQueryResultRepository.INSTANCE.getModelByDeviceKey(device.getModel().getPrimaryKey());
        storedFilter = storedSubscription.getFilterBean();
        JSONObject filter = new JSONObject(storedFilter);
        for (String type : types) {
            filter.remove(type);
        }
        storedSubscription.setFilterBean(filter.toString());
        NotificationSubscriptionActivity screen = openAlarmTypes(main);
        RecyclerView list = screen.findViewById(R.id.recycler);
        assertTrue(await(() -> list.getAdapter().getItemCount() == 3));
        layout(list);
        return screen;
    }

    /** Ticks the row of the alarm type (its name) on the DallaTia push alarm-type screen and saves. */
    private static void tickAndSave(NotificationSubscriptionActivity screen, int name) {
        View row = RemoteSettingScreens.viewWithText(screen.findViewById(R.id.recycler), screen.getString(name));
        ((View) row.getParent()).findViewById(R.id.cb_level0_check).performClick();
        screen.findViewById(R.id.iv_right).performClick();
    }

    /** The channels of the alarm type that the phone's subscription on the recorder holds, or null. */
    private JSONArray subscribedChannels(String type) {
        JSONObject entry = recorder.pushSubscription(pushAccessToken()).optJSONObject("Filter").optJSONObject(type);
        return entry == null ? null : entry.optJSONArray("Channel");
    }

    /** Video loss, missing from the stored subscription, ticked on the alarm-type screen is subscribed. */
    @Test
    public void anAlarmTypeMissingFromTheStoredSubscriptionIsSubscribedWhenTicked() throws Exception {
        tickAndSave(alarmTypesWithAStoredFilterLacking("VideoLoss"), R.string.NOTIFICATIONS_PUSH_VIDEO_LOSS);
        assertTrue(await(() -> subscribedChannels("VideoLoss") != null && subscribedChannels("VideoLoss").length() == 4));
    }

    /**
     * Motion and video loss both missing from the stored subscription: ticking video loss
     * subscribes video loss alone, not motion with it.
     */
    @Test
    public void tickingOneOfTwoMissingAlarmTypesSubscribesThatOneAlone() throws Exception {
        tickAndSave(alarmTypesWithAStoredFilterLacking("Motion", "VideoLoss"), R.string.NOTIFICATIONS_PUSH_VIDEO_LOSS);
        assertTrue(await(() -> subscribedChannels("VideoLoss") != null && subscribedChannels("VideoLoss").length() == 4));
        assertEquals(0, subscribedChannels("Motion").length());
    }

    /**
     * A DallaTia push device's HDD row, checked through its checked-change listener, subscribes its
     * own disk alarm: "HDD full" is code 4, as a tap on its check box gives.
     */
    @Test
    public void anHddRowsCheckedChangeSubscribesItsOwnDiskAlarm() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Level0ItemViewModel hdd = new Level0ItemViewModel(RSDefine.RSPushType.DallaTiaPush.getValue());
        hdd.obserLevelName.set(context.getString(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_HDD));
        hdd.setChannelStatus(new ArrayList<>());
        Level1ItemViewModel full = new Level1ItemViewModel();
        full.setLevel0ItemViewModel(hdd);
        full.obserLevelName.set(context.getString(R.string.NOTIFICATIONS_PUSH_HDD_FULL));
        full.onCheckedChangeListener.onCheckedChanged(new android.widget.CheckBox(context), true);
        assertEquals("[4]", hdd.getChannelStatus().toString());
        assertTrue(full.obserSelected.get());
    }

    /** Turning a DallaTia push device's push off ends the phone's subscription on the recorder. */
    @Test
    public void turningDallaTiaPushOffUnsubscribesThePhone() throws Exception {
        useFirebasePush(RSDefine.RSPushType.DallaTiaPush);
        MainActivity main = openNotifications();
        switchPush(main, 1, 1);
        String token = pushAccessToken();
        assertNotNull(recorder.pushSubscription(token));

        switchPush(main, 1, 0);
        assertNull(recorder.pushSubscription(token));
    }

    /**
     * A TUTK push device: turning push on registers the phone's Firebase token with the TUTK push
     * server and maps the recorder to it; an alarm the server sends is listed.
     */
    @Test
    public void aTutkPushDeviceIsRegisteredAndItsPushIsListed() throws Exception {
        useFirebasePush(RSDefine.RSPushType.TutkPush);
        MainActivity main = openNotifications();
        switchPush(main, 1, 1);
        Map<String, String> alarm = new HashMap<>();
        alarm.put("alarmType", String.valueOf(RSDefine.RSAlarmType.INTF_MOTION_ALARM_E.getValue()));
        alarm.put("alarmTime", "01:02:03 - 12/14/2026");
        alarm.put("channelID", "1");
        assertEquals(1, pushServer.push(recorder.getP2pId(), alarm));

        View row = alarmList(main).findViewHolderForAdapterPosition(0).itemView;
        assertEquals(main.getString(R.string.NOTIFICATIONS_PUSH_MOTION), ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(RSDefine.RSPushType.TutkPush.getValue(), AlarmInfoRepostiory.INSTANCE.getList().get(0).getAlarmInfoModel().getPushType());

        // a recorder that pushes alarms shows its Type button, which opens its alarm types
        openAlarmTypes(main, 0, PushSubscriptionActivity.class);
    }

    /**
     * A newer recorder whose pages list the alarm schedule, in a product that offers push
     * schedules: its Schedule button shows and opens the alarm schedule screen.
     */
    @Test
    public void aNewerRecordersScheduleButtonShowsAndOpensItsScreen() throws Exception {
        BaseAppConfig product = AppConfig.product;
        AppConfig.product = new LocaleAwarePrivacyConfig();
        try {
            back = connect("Back", backRecorder = new SimulatedRecorder("admin", "secret", 4).useHttpApi());
            // its page list comes in after the login
            await(() -> ((ApiDevice) back.getDeviceAbility()).getDevicePageResponseBean() != null);
            MainActivity main = openNotifications();
            main.findViewById(R.id.notification_top_navigation_g).performClick();
            RecyclerView devices = started(NotificationSettingActivity.class).findViewById(R.id.recycler);
            layout(devices);
            int row = 0;
            while (((DevicePushPresenter) ((BaseQuickAdapter<?, ?>) devices.getAdapter()).getItem(row)).device != back) {
                row++;
            }
            View schedule = devices.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.schedule_icon);
            assertTrue(schedule.isShown());
            schedule.performClick();
            started(RemoteSettingAlarmScheduleActivity.class);
        } finally {
            AppConfig.product = product;
        }
    }

    /** An alarm of the device's channel, of the type, at noon of that day of this month, arriving now. */
    private static RSAlarmInfo stored(RSDevice from, int channel, int type, int day) {
        Calendar time = Calendar.getInstance();
        time.set(Calendar.DAY_OF_MONTH, day);
        time.set(Calendar.HOUR_OF_DAY, 12);
        return StoredAlarms.store(from, channel, type, time.getTimeInMillis());
    }

    private static List<RSAlarmInfo> shown(NotificationFragBinding page) {
        return ((BaseQuickAdapter<RSAlarmInfo, ?>) page.j.getAdapter()).getData();
    }

    private static void assertShows(NotificationFragBinding page, RSAlarmInfo... alarms) {
        assertEquals(alarms.length, shown(page).size());
        assertTrue(shown(page).containsAll(Arrays.asList(alarms)));
    }

    /** Laid out at least 48dp high and wide, as a finger taps. */
    private static boolean tappable(View view) {
        float tap = 48 * view.getResources().getDisplayMetrics().density;
        return view.getHeight() >= tap && view.getWidth() >= tap;
    }

    private static boolean showsAPictureToTap(View view) {
        return tappable(view) && ((ImageView) view).getDrawable() != null;
    }

    /** Shown and wholly inside its window. */
    private static boolean inWindow(View view) {
        Rect shown = new Rect();
        return view.getHeight() > 0 && view.getGlobalVisibleRect(shown) && shown.height() == view.getHeight()
                && shown.bottom <= view.getRootView().getHeight();
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the day of the shown (this) month on the calendar, laid out at its own height. */
    private static void tapDay(CalendarView calendar, int day) {
        calendar.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        calendar.layout(0, 0, 1080, calendar.getMeasuredHeight());
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        int cell = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + day - 1;
        float x = 1080 / 7f * (cell % 7 + 0.5f);
        float y = SizeUtils.dp2px(40) + SizeUtils.dp2px(28) + (calendar.getHeight() - SizeUtils.dp2px(68)) / 6f * (cell / 7 + 0.5f);
        calendar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        calendar.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static TextView tabWord(TabLayout tabs, int tab) {
        return tabs.getTabAt(tab).getCustomView().findViewById(R.id.tv_tab_message);
    }

    /**
     * The page's tabs show their words, the Event tab the count of its unread alarm, and the tab
     * tapped shows in the chosen colour, the others not.
     */
    @Test
    public void theTabsShowTheirWordsUnreadCountAndWhichIsChosen() throws Exception {
        MainActivity main = openNotifications();
        TabLayout tabs = main.findViewById(R.id.notification_frag_l);
        int[] words = {R.string.NOTIFICATION_TYPE_EVENT, R.string.NOTIFICATION_TYPE_AI, R.string.NOTIFICATION_TYPE_ABNORMAL};
        assertEquals(words.length, tabs.getTabCount());
        for (int i = 0; i < words.length; i++) {
            assertEquals(main.getString(words[i]), tabWord(tabs, i).getText().toString());
        }
        assertTrue(await(() -> AlarmInfoRepostiory.INSTANCE.unreadCount.getValue() != null));
        stored(device, 1, RSDefine.RSAlarmType.INTF_MOTION_ALARM_E.getValue(), 1);
        TextView badge = tabs.getTabAt(0).getCustomView().findViewById(R.id.tv_tab_badge);
        assertTrue(await(() -> badge.getVisibility() == View.VISIBLE && "1".equals(badge.getText().toString())));

        click(tabs.getTabAt(2).view);
        int chosen = main.getColor(R.color.selected_color);
        assertTrue(await(() -> tabWord(tabs, 2).getCurrentTextColor() == chosen));
        assertTrue(tabWord(tabs, 0).getCurrentTextColor() != chosen);
    }

    /**
     * Alarms of two recorders, on several channels, two days and two alarm types: the page's tools
     * open their panels, and a channel picked in the device list, a day in the calendar and an
     * alarm type each narrow the list; select all checks the rows shown; delete asks, cancel keeps
     * the page and confirm empties it. In a phone's window an open panel shares the page with the
     * list and the tools stay in the window; the panel's device rows show their names and an arrow
     * to tap, its alarm types are rows to tap.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theToolsFilterByChannelDayAndTypeSelectAllAndDeleteThePage() throws Exception {
        back = connect("Back", backRecorder = new SimulatedRecorder("admin", "secret", 4));
        MainActivity main = openNotifications();
        NotificationFragBinding page = DataBindingUtil.getBinding((View) main.findViewById(R.id.notification_frag_j).getParent());
        View empty = main.findViewById(R.id.notification_frag_empty);
        assertTrue(await(() -> empty.getVisibility() == View.VISIBLE));
        // the stored alarms are read in the background when the page first asks for them
        assertTrue(await(() -> AlarmInfoRepostiory.INSTANCE.unreadCount.getValue() != null));
        int motion = RSDefine.RSAlarmType.INTF_MOTION_ALARM_E.getValue();
        int io = RSDefine.RSAlarmType.INTF_IO_ALARM_E.getValue();
        RSAlarmInfo ch1Motion1 = stored(device, 1, motion, 1);
        RSAlarmInfo ch1Motion2 = stored(device, 1, motion, 2);
        RSAlarmInfo ch1Io2 = stored(device, 1, io, 2);
        RSAlarmInfo ch2Motion1 = stored(device, 2, motion, 1);
        stored(back, 1, motion, 2);
        stored(back, 1, io, 2);
        assertTrue(await(() -> shown(page).size() == 6));
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(View.GONE, page.h.getRoot().getVisibility());

        // the channel tool opens the device list; the Front's second channel keeps its alarms
        View channelTool = main.findViewById(R.id.notification_frag_channel);
        click(channelTool);
        assertEquals(View.VISIBLE, page.h.getRoot().getVisibility());
        assertTrue(channelTool.isSelected());
        assertTrue(await(() -> page.j.getHeight() > 0 && inWindow(main.findViewById(R.id.notification_frag_clear))));
        layout(page.h.recycler);
        View frontRow = page.h.recycler.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(device.deviceNameObservable.get(), ((TextView) frontRow.findViewById(R.id.title_view)).getText().toString());
        assertTrue(showsAPictureToTap(frontRow.findViewById(R.id.right_icon)));
        click(frontRow.findViewById(R.id.rl_dev_arrow));
        layout(page.h.recycler);
        click(page.h.recycler.findViewHolderForAdapterPosition(2).itemView);
        assertShows(page, ch1Motion1, ch1Motion2, ch1Io2);
        assertTrue(page.h.deviceName.getText().toString().startsWith(device.deviceNameObservable.get() + "-"));
        click(page.h.imageView);
        assertEquals(View.GONE, page.h.getRoot().getVisibility());
        assertFalse(channelTool.isSelected());

        // select all checks every row shown, and no other
        click(main.findViewById(R.id.notification_frag_all_checked));
        for (RSAlarmInfo row : shown(page)) {
            assertTrue(row.getAlarmInfoModel().getSelected());
        }
        assertFalse(ch2Motion1.getAlarmInfoModel().getSelected());
        layout(page.j);
        for (int i = 0; i < shown(page).size(); i++) {
            ImageView check = page.j.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.iv_alarm_checked);
            assertEquals(R.drawable.ic_select_on, shadowOf(check.getDrawable()).getCreatedFromResId());
        }

        // the day tool opens this month's calendar; the 2nd keeps that day's alarms
        click(main.findViewById(R.id.notification_frag_day));
        assertEquals(View.VISIBLE, page.g.getRoot().getVisibility());
        Calendar now = Calendar.getInstance();
        assertEquals(String.format(Locale.US, "%d-%02d", now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1), page.g.dateText.getText().toString());
        tapDay(page.g.calendar, 2);
        assertShows(page, ch1Motion2, ch1Io2);
        click(page.g.closeButton);
        assertEquals(View.GONE, page.g.getRoot().getVisibility());

        // the alarm type tool opens the type list; I/O keeps the I/O alarm, its name shows
        View typeTool = main.findViewById(R.id.notification_frag_alarm_type);
        click(typeTool);
        assertEquals(View.VISIBLE, page.e.getRoot().getVisibility());
        layout(page.e.alarmTypeList);
        assertTrue(tappable(page.e.alarmTypeList.findViewHolderForAdapterPosition(0).itemView));
        String ioName = main.getString(R.string.NOTIFICATIONS_PUSH_IO);
        List<AlarmTypeItem> types = ((BaseQuickAdapter<AlarmTypeItem, ?>) page.e.alarmTypeList.getAdapter()).getData();
        for (int i = 0; i < types.size(); i++) {
            if (ioName.equals(types.get(i).getAlarmTypeString())) {
                click(page.e.alarmTypeList.findViewHolderForAdapterPosition(i).itemView);
            }
        }
        assertShows(page, ch1Io2);
        assertEquals(ioName, ((TextView) main.findViewById(R.id.notification_frag_alarm_type_name)).getText().toString());
        click(page.e.closeButton);
        assertEquals(View.GONE, page.e.getRoot().getVisibility());
        assertTrue(typeTool.isSelected());

        // delete asks: cancel keeps the page, confirm empties it (and only it)
        click(main.findViewById(R.id.notification_frag_clear));
        click(RemoteSettingScreens.viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.NOTIFICATIONS_DELETE_CANCEL)));
        assertShows(page, ch1Io2);
        click(main.findViewById(R.id.notification_frag_clear));
        click(RemoteSettingScreens.viewWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.NOTIFICATIONS_DELETE_CONFORM)));
        assertTrue(await(() -> shown(page).isEmpty()));
        assertEquals(5, AlarmInfoRepostiory.INSTANCE.getListSize());
    }
}
