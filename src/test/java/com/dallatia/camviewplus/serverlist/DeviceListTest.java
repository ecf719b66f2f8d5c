package com.dallatia.camviewplus.serverlist;

import static com.dallatia.camviewplus.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.Finger;
import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.bus.RxBus;
import com.dallatia.camviewplus.customwidget.tutorialview.TutorialView;
import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.deviceedit.DeviceAddActivity;
import com.dallatia.camviewplus.deviceedit.DeviceModifyPswActivity;
import com.dallatia.camviewplus.live.LiveFragment;
import com.dallatia.camviewplus.model.data.ActionEvent;
import com.dallatia.camviewplus.model.data.ApiDevice;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.serverlist.camera.CaptureActivity;
import com.dallatia.camviewplus.utils.AppUtils;
import com.dallatia.sdkwrapper.device.SimulatedRecorder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.serverlist.googlehome.LocalGoogleHomeServer;
import com.dallatia.camviewplus.serverlist.googlehome.SetUpGoogleHomeActivity;
import com.dallatia.camviewplus.serverlist.smarthome.SmartHomeOptionActivity;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.camviewplus.utils.configapp.AppConfig;
import com.dallatia.camviewplus.utils.configapp.BaseAppConfig;
import com.dallatia.camviewplus.utils.configapp.CastSmartHomeAppConfig;
import com.dallatia.common.security.CipherProvider;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * The device list: recorders (an older and a newer one) added by hand through the add screen are
 * listed under their names, renamed and deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceListTest {

    private final SimulatedRecorder front = new SimulatedRecorder("admin", "secret", 4);
    private final SimulatedRecorder back = new SimulatedRecorder("steward", "other", 2).useHttpApi(); // a newer recorder, its admin steward
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private final BaseAppConfig product = AppConfig.product;

    @Before
    public void start() throws Exception {
        front.start(0);
        back.start(0);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PreferenceUtils.setInt(RuntimeEnvironment.getApplication(), "configLaunch", 0); // the launch setting Default: the device list first
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        idle();
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the privacy-policy screen of a first start
        }
    }

    @After
    public void stop() {
        AppConfig.product = product;
        for (RSDevice device : DeviceRepostiory.INSTANCE.getList().toArray(new RSDevice[0])) {
            DeviceRepostiory.INSTANCE.deleteDevice(device);
        }
        front.stop();
        back.stop();
    }

    @Test
    public void addsTwoByHandRefusesARepeatAndRenamesAndDeletes() throws Exception {
        int stored = GreenDaoHelper.getDeviceModelDao().loadAll().size();
        assertTrue(addByHand(front.getPort(), "secret").isFinishing());
        assertTrue(addByHand(back.getPort(), "other").isFinishing());
        // The same recorder a second time: refused, the add screen stays open.
        assertFalse(addByHand(front.getPort(), "secret").isFinishing());
        assertEquals(stored + 2, GreenDaoHelper.getDeviceModelDao().loadAll().size());

        RecyclerView list = main.findViewById(R.id.recycler_device_list);
        await(() -> rows(list) == 2 && DeviceRepostiory.INSTANCE.getList().stream().allMatch(d -> d.isConnected.get()));
        assertEquals(2, rows(list));
        // Each row shows the name its recorder reports from the first login (a newer one's through its alarm polling).
        await(() -> name(list, 0).equals(SimulatedRecorder.DEVICE_NAME) && name(list, 1).equals(SimulatedRecorder.DEVICE_NAME));
        assertEquals(SimulatedRecorder.DEVICE_NAME, name(list, 0));
        assertEquals(SimulatedRecorder.DEVICE_NAME, name(list, 1));
        RSDevice device = DeviceRepostiory.INSTANCE.getList().get(0);
        assertTrue(device.isConnected.get());
        // This product has no smart home: the row shows no smart-home icon.
        assertFalse(row(list, 0).findViewById(R.id.smart_home_icon).isShown());

        // Rename from the row: the recorder takes the name.
        renameFirstRow(list, "Front gate");
        await(() -> "Front gate".equals(device.getModel().getDevName()));
        assertEquals("Front gate", device.deviceNameObservable.get());
        SimulatedRecorder renamed = device.getModel().getPort() == front.getPort() ? front : back;

        // Delete from the row (its button shows Delete), confirmed in its dialog.
        ImageView delete = row(list, 0).findViewById(R.id.edit_name_icon);
        assertEquals(R.drawable.word_delete, shadowOf(delete.getDrawable()).getCreatedFromResId());
        delete.performClick();
        idle();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class,
                main.getString(R.string.SERVERLIST_DELETE_CONFORM)).performClick();
        idle();
        assertFalse(DeviceRepostiory.INSTANCE.getList().contains(device));
        assertEquals(1, rows(list));
        assertEquals(stored + 1, GreenDaoHelper.getDeviceModelDao().loadAll().size());
        assertFalse(device.isConnected.get());

        // Added again, the recorder logs in under the name it was given.
        addByHand(renamed.getPort(), renamed == front ? "secret" : "other");
        RSDevice again = DeviceRepostiory.INSTANCE.getList().stream().filter(d -> d.getModel().getPort() == renamed.getPort()).findFirst().get();
        await(() -> "Front gate".equals(again.getModel().getDevName()));
        assertEquals("Front gate", again.getModel().getDevName());
    }

    /** An older recorder's rename while it is offline: the loading dialog goes and the failure is told. */
    @Test
    public void anOfflineOlderRecordersRenameClosesTheLoadingDialogAndSaysItFailed() throws Exception {
        addByHand(front.getPort(), "secret");
        RSDevice device = DeviceRepostiory.INSTANCE.getList().get(0);
        assertTrue(await(device.isConnected::get));
        device.logout();
        RecyclerView list = main.findViewById(R.id.recycler_device_list);
        ShadowToast.reset();
        renameFirstRow(list, "Front gate");
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(await(() -> !loading.isShowing() && ShadowToast.getLatestToast() != null));
        assertEquals(SimulatedRecorder.DEVICE_NAME, device.getModel().getDevName());
    }

    /** A tap on another row's name while a deletion waits for its push to close: the closed push removes the device chosen for deletion. */
    @Test
    public void aDeletionWaitingForItsPushRemovesTheChosenDeviceAfterARenameTapOnAnother() throws Exception {
        addByHand(front.getPort(), "secret");
        addByHand(back.getPort(), "other");
        RecyclerView list = main.findViewById(R.id.recycler_device_list);
        assertTrue(await(() -> rows(list) == 2));
        RSDevice chosen = DeviceRepostiory.INSTANCE.getList().get(0);
        RSDevice other = DeviceRepostiory.INSTANCE.getList().get(1);
        chosen.getModel().setPushOn(1);
        row(list, 0).findViewById(R.id.edit_name_icon).performClick();
        idle();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class,
                main.getString(R.string.SERVERLIST_DELETE_CONFORM)).performClick();
        idle();
        row(list, 1).findViewById(R.id.name_text).performClick();
        idle();
        ShadowDialog.getLatestDialog().dismiss();
        // the push service's answer to the deletion
        RxBus.getInstance().post(new ActionEvent(RSDefine.ActionEventType.EndProcessDevicePush, RSDefine.ActionEventType.ClosePushSuccess, true));
        assertTrue(await(() -> rows(list) == 1));
        assertFalse(DeviceRepostiory.INSTANCE.getList().contains(chosen));
        assertTrue(DeviceRepostiory.INSTANCE.getList().contains(other));
    }

    /**
     * In a phone's window the add path reads: the add popup's entries, the scanner's preview and its
     * buttons inside the window, the add form's labelled fields and its save button.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theAddPopupTheScannerAndTheAddFormShowTheirWordsInAPhoneWindow() throws Exception {
        main.findViewById(R.id.iv_right).performClick();
        idle();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(await(() -> tappable(popup.findViewById(R.id.device))));
        assertEquals(PixelFormat.OPAQUE, popup.getBackground().getOpacity()); // its rows lie on a background of their own
        assertEquals(main.getString(R.string.SERVERLIST_ADD_CARD_DEVICE), text(popup, R.id.card_device));
        assertEquals(main.getString(R.string.LOCALSETTING_LAUNCH_DEVICE), text(popup, R.id.device));
        assertEquals(main.getString(R.string.SERVERLIST_ADD_STATION_DEVICE), text(popup, R.id.station_device));
        assertTrue(tappable(popup.findViewById(R.id.card_device)) && tappable(popup.findViewById(R.id.station_device)));

        popup.findViewById(R.id.device).performClick();
        idle();
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertTrue(await(() -> inWindow(capture.findViewById(R.id.add_device)) && inWindow(capture.findViewById(R.id.search_online))));
        assertTrue(capture.findViewById(R.id.preview_view).getHeight() > 0);

        capture.findViewById(R.id.add_device).performClick();
        DeviceAddActivity page = Robolectric.buildActivity(DeviceAddActivity.class, shadowOf(capture).getNextStartedActivity()).setup().get();
        assertTrue(await(() -> tappable(page.findViewById(R.id.tv_save))));
        assertEquals(page.getString(R.string.IDS_SAVE), text(page.getWindow().getDecorView(), R.id.tv_save));
        assertEquals(page.getString(R.string.IDS_IP_ADDRESS), ((EditText) page.findViewById(R.id.et_address)).getHint().toString());
        assertEquals(page.getString(R.string.IDS_PORT), ((EditText) page.findViewById(R.id.et_port)).getHint().toString());
        assertEquals(page.getString(R.string.IDS_USERNAME), ((EditText) page.findViewById(R.id.et_user_name)).getHint().toString());
        assertEquals(page.getString(R.string.IDS_PASSWORD), ((EditText) page.findViewById(R.id.et_password)).getHint().toString());
    }

    @Test
    public void changesAnOlderRecordersPasswordFromTheDeviceFormOnlyWithTheRightOriginal() throws Exception {
        addByHand(front.getPort(), "secret");
        RSDevice device = DeviceRepostiory.INSTANCE.getList().get(0);
        await(device.isConnected::get);
        // Its row shows no password button (only a first login's does): the form's Change password.
        DeviceModifyPswActivity page = passwordPageFromTheForm();
        // An older recorder offers no max-login number and no password sync: none of their rows shows.
        assertTrue(await(() -> !page.findViewById(R.id.sp_max_login_num).isShown()
                && !page.findViewById(R.id.cb_same_as_record_psw).isShown() && !page.findViewById(R.id.cb_sync_activation_pwd).isShown()));
        ((EditText) page.findViewById(R.id.new_pwd_view)).setText("changed1");
        ((EditText) page.findViewById(R.id.verify_pwd_view)).setText("changed1");

        assertEquals(page.getString(R.string.IDS_CONFIRM), ((TextView) page.findViewById(R.id.btn_modify_pwd)).getText().toString());
        // A wrong original password is refused before the recorder is asked.
        ((EditText) page.findViewById(R.id.original_pwd_view)).setText("wrong");
        page.findViewById(R.id.btn_modify_pwd).performClick();
        idle();
        assertFalse(page.isFinishing());

        ((EditText) page.findViewById(R.id.original_pwd_view)).setText("secret");
        page.findViewById(R.id.btn_modify_pwd).performClick();
        idle();
        assertTrue(page.isFinishing());
        // The device logs in again with the new password, which only the changed recorder accepts.
        await(() -> "changed1".equals(device.getPassword()) && device.isConnected.get());
        assertTrue(device.isConnected.get());
    }

    /**
     * A newer recorder with no password set yet: its row shows the password button, a finger's tap
     * on it opens the password page, which asks for no original; the recorder takes the first
     * password and the device logs in with it.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void setsAFirstLoginRecordersFirstPasswordFromItsRow() throws Exception {
        SimulatedRecorder fresh = new SimulatedRecorder("admin", null, 2).withFirstLogin();
        fresh.start(0);
        try {
            addByHand(fresh.getPort(), "");
            RSDevice device = DeviceRepostiory.INSTANCE.getList().get(0);
            RecyclerView list = main.findViewById(R.id.recycler_device_list);
            assertTrue(await(() -> list.findViewHolderForAdapterPosition(0) != null
                    && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.password_icon).isShown()));
            View button = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.password_icon);
            // the device list's guide covers the window until a first tap closes it
            Finger.tap(main, button);
            Finger.tap(main, button);
            idle();
            Intent modify = shadowOf(main).getNextStartedActivity();
            assertEquals(DeviceModifyPswActivity.class.getName(), modify.getComponent().getClassName());
            DeviceModifyPswActivity page = Robolectric.buildActivity(DeviceModifyPswActivity.class, modify).setup().get();
            assertFalse(page.findViewById(R.id.original_pwd_view).isShown());
            // A finger's tap on its rule link shows the recorder's rule, asked before a login.
            showsTheRecordersRule(page, R.id.tv_rule_link2);
            ((EditText) page.findViewById(R.id.new_pwd_view)).setText("first123");
            ((EditText) page.findViewById(R.id.verify_pwd_view)).setText("first123");
            // With the recorder out of reach the save fails: the page says so, stops loading and
            // stays open; with the recorder back, the save goes through.
            int port = fresh.getPort();
            fresh.stop();
            ShadowToast.reset();
            page.findViewById(R.id.btn_modify_pwd).performClick();
            assertTrue(await(() -> ShadowToast.getLatestToast() != null && find(ShadowToast.getLatestToast().getView(), TextView.class,
                    page.getString(R.string.SERVERLIST_Modify_DEVICE_INFO_FAILED)) != null));
            assertFalse(page.isFinishing() || ShadowDialog.getLatestDialog().isShowing());
            fresh.start(port);
            page.findViewById(R.id.btn_modify_pwd).performClick();
            assertTrue(await(() -> page.isFinishing() && "first123".equals(device.getPassword()) && device.isConnected.get()
                    && !button.isShown()));
        } finally {
            fresh.stop();
        }
    }

    /**
     * A newer recorder's admin (its page list has Multi-User), named steward: the device form's
     * Change password is enabled and opens the password page, whose fields have their labels, and
     * its rows their room; its rule link shows the recorder's rule. A max-login pick and a right
     * change are taken: the device logs in again with the new password, and the page reopened
     * shows the pick.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aNewerRecordersAdminOpensThePasswordPageFromTheDeviceForm() throws Exception {
        addByHand(back.getPort(), "other");
        RSDevice device = DeviceRepostiory.INSTANCE.getList().get(0);
        // its page list comes in after the login
        await(() -> device.isConnected.get() && ((ApiDevice) device.getDeviceAbility()).getDevicePageResponseBean() != null);
        DeviceModifyPswActivity page = passwordPageFromTheForm();
        assertTrue(await(() -> tappable(page.findViewById(R.id.tv_rule_link))));
        // A finger's tap on the rule link shows the recorder's rule.
        showsTheRecordersRule(page, R.id.tv_rule_link);
        int[][] words = {{R.id.tv_rule_link, R.string.SERVERLIST_PASSWORD_RULE}, {R.id.cb_same_as_record_psw, R.string.SERVERLIST_SAME_AS_NEW_PASSWORD},
                {R.id.tv_same_as_record_psw, R.string.SERVERLIST_SAME_AS_NEW_PASSWORD_TIP}, {R.id.cb_sync_activation_pwd, R.string.SERVERLIST_SYNC_IPC_PASSWORD},
                {R.id.tv_same_as_ipc_psw, R.string.SERVERLIST_SYNC_IPC_PASSWORD_TIP}};
        for (int[] word : words) {
            assertEquals(page.getString(word[1]), text(page.getWindow().getDecorView(), word[0]));
        }
        assertEquals(page.getString(R.string.SERVERLIST_ORIGINAL_PASSWORD), text(page.getWindow().getDecorView(), R.id.tv_original_pwd_text));
        assertEquals(page.getString(R.string.SERVERLIST_NEW_PASSWORD), text(page.getWindow().getDecorView(), R.id.tv_new_password_text));
        assertEquals(page.getString(R.string.SERVERLIST_CONFIRM_PASSWORD), text(page.getWindow().getDecorView(), R.id.tv_verify_text));
        for (int id : new int[]{R.id.tv_original_pwd_text, R.id.tv_new_password_text, R.id.tv_verify_text}) {
            assertTrue(page.getResources().getResourceEntryName(id), page.findViewById(id).getHeight() > 0);
        }
        Spinner logins = page.findViewById(R.id.sp_max_login_num);
        assertTrue(await(() -> logins.getSelectedView() != null));
        logins.setSelection(2);
        idle();
        ((EditText) page.findViewById(R.id.original_pwd_view)).setText("other");
        // A new password shorter than its rule's 8 is refused by the recorder: the page shows the rule
        // tip and stays open, and the recorder keeps its password (the device logs in again with it).
        ((EditText) page.findViewById(R.id.new_pwd_view)).setText("short12");
        ((EditText) page.findViewById(R.id.verify_pwd_view)).setText("short12");
        ShadowToast.reset();
        Finger.tap(page, page.findViewById(R.id.btn_modify_pwd));
        assertTrue(await(() -> ShadowToast.getLatestToast() != null && find(ShadowToast.getLatestToast().getView(), TextView.class,
                page.getString(R.string.SERVERLIST_MODIFY_DEVICE_PSW_NOTRULE_TIP)) != null));
        assertFalse(page.isFinishing());
        device.logout();
        device.login();
        assertTrue(await(() -> device.isConnected.get()));
        ((EditText) page.findViewById(R.id.new_pwd_view)).setText("changed12");
        ((EditText) page.findViewById(R.id.verify_pwd_view)).setText("changed12");
        page.findViewById(R.id.btn_modify_pwd).performClick();
        assertTrue(await(() -> page.isFinishing() && "changed12".equals(device.getPassword()) && device.isConnected.get()));
        DeviceModifyPswActivity again = Robolectric.buildActivity(DeviceModifyPswActivity.class, page.getIntent()).setup().get();
        Spinner reread = again.findViewById(R.id.sp_max_login_num);
        assertTrue(await(() -> reread.getSelectedView() != null));
        assertEquals("3", ((TextView) reread.getSelectedView()).getText().toString());
    }

    /** Data moved to a new phone, whose keystore has not the key the database key was stored under. */
    @Test
    public void startsANewDeviceStoreWhenTheStoredDatabaseKeyNoLongerDecrypts() throws Exception {
        assertTrue(addByHand(front.getPort(), "secret").isFinishing());
        KeyStore keys = KeyStore.getInstance("AndroidKeyStore");
        keys.load(null);
        keys.deleteEntry("my_aes_key");
        Map<Field, Object> kept = new HashMap<>(); // the process's database, put back for the later tests
        for (Class<?> holder : new Class<?>[]{CipherProvider.class, GreenDaoHelper.class}) {
            for (Field field : holder.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                    field.setAccessible(true);
                    kept.put(field, field.get(null));
                    field.set(null, null); // a new process
                }
            }
        }
        try {
            GreenDaoHelper.initGreenDao();
            assertEquals(0, GreenDaoHelper.getDeviceModelDao().loadAll().size());
        } finally {
            for (Map.Entry<Field, Object> field : kept.entrySet()) {
                field.getKey().set(null, field.getValue());
            }
        }
    }

    @Test
    public void exportsTheChosenDevicesWithTheirPasswordsUnderTheGivenKey() throws Exception {
        addByHand(front.getPort(), "secret");
        addByHand(back.getPort(), "other");
        // One is renamed to a name holding a double quote and a backslash, which the export keeps as it is.
        RecyclerView list = main.findViewById(R.id.recycler_device_list);
        await(() -> rows(list) == 2 && name(list, 0).equals(SimulatedRecorder.DEVICE_NAME) && name(list, 1).equals(SimulatedRecorder.DEVICE_NAME));
        RSDevice renamed = DeviceRepostiory.INSTANCE.getList().get(0);
        renameFirstRow(list, "Gate \"A\" \\ 1");
        assertTrue(await(() -> "Gate \"A\" \\ 1".equals(renamed.getModel().getDevName())));
        main.findViewById(R.id.iv_export).performClick();
        idle();
        View export = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        export.findViewById(R.id.cb_all_select).performClick();
        export.findViewById(R.id.btn_sharp).performClick();
        idle();
        Dialog key = ShadowDialog.getLatestDialog();
        ((EditText) key.findViewById(R.id.et_pwd)).setText("key12345");
        File file = new File(AppUtils.SHARE_DIR, "DeviceList.json");
        file.delete();
        key.findViewById(R.id.btn_pos).performClick();
        // Written on a worker thread, then shared. (AppUtils.SHARE_DIR is fixed by the first test
        // of the run, so sharing it through the file provider is not checked here.)
        await(() -> read(file).has("data"));
        JSONObject sealed = read(file);
        JSONArray devices = new JSONObject(CipherProvider.getSimpleCipher().decrypt("key12345", sealed.getString("data")))
                .getJSONObject("data").getJSONArray("Devices");
        assertEquals(2, devices.length());
        for (int i = 0; i < 2; i++) {
            JSONObject device = devices.getJSONObject(i);
            boolean isFront = String.valueOf(front.getPort()).equals(device.getString("Port"));
            assertEquals("127.0.0.1", device.getString("Address"));
            assertEquals(isFront ? "secret" : "other", device.getString("Password"));
            assertEquals(String.valueOf(renamed.getModel().getPort()).equals(device.getString("Port")) ? "Gate \"A\" \\ 1" : SimulatedRecorder.DEVICE_NAME,
                    device.getString("Devicename"));
        }
    }

    @Test
    public void unpairsGoogleHomeFromTheRowsSmartHomeIcon() throws Exception {
        LocalGoogleHomeServer cloud = new LocalGoogleHomeServer();
        cloud.start(0);
        try {
            PreferenceUtils.setString(main, SetUpGoogleHomeActivity.KEY_API_SERVER, cloud.getUrl());
            cloud.activate(front.getMacAddr(), "owner@example.com");
            AppConfig.product = new CastSmartHomeAppConfig();
            addByHand(front.getPort(), "secret");
            RSDevice device = DeviceRepostiory.INSTANCE.getList().get(0);
            await(device.isConnected::get);
            RecyclerView list = main.findViewById(R.id.recycler_device_list);
            View icon = row(list, 0).findViewById(R.id.smart_home_icon);
            assertTrue(icon.isEnabled());
            icon.performClick();
            Intent option = shadowOf(main).getNextStartedActivity();
            assertEquals(SmartHomeOptionActivity.class.getName(), option.getComponent().getClassName());
            SmartHomeOptionActivity options = Robolectric.buildActivity(SmartHomeOptionActivity.class, option).setup().get();
            RecyclerView services = options.findViewById(R.id.rv_smarthome);
            row(services, ((BaseQuickAdapter<?, ?>) services.getAdapter()).getData()
                    .indexOf(options.getString(R.string.SMARTHOME_TITLE_GOOGLE_HOME))).performClick();
            Intent home = shadowOf(options).getNextStartedActivity();
            assertEquals(SetUpGoogleHomeActivity.class.getName(), home.getComponent().getClassName());
            SetUpGoogleHomeActivity page = Robolectric.buildActivity(SetUpGoogleHomeActivity.class, home).setup().get();

            // Once its page has loaded, the screen asks the server whether the recorder is paired.
            WebView web = find(page.getWindow().getDecorView(), WebView.class, null);
            shadowOf(web).getWebViewClient().onPageFinished(web, web.getUrl());
            await(() -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains("checkDeviceStatus"));
            String status = shadowOf(web).getLastEvaluatedJavascript();
            assertTrue(status, status.contains("\"status\":1") && status.contains("owner@example.com"));

            // The page's unpair button: the server drops the pairing and the page is told.
            page.JSSendMessageToApp("{\"Type\":\"PairGoogle\",\"Pair\":false}");
            await(() -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains("unbindDevice"));
            assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("unbindDevice"));
            assertNull(cloud.activatedFor(front.getMacAddr()));
        } finally {
            cloud.stop();
        }
    }

    /** A finger's tap on a row's Preview opens the live page, which plays that device's channels. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aRowsPreviewPlaysTheDevicesChannelsOnTheLivePage() throws Exception {
        addByHand(front.getPort(), "secret");
        RSDevice device = DeviceRepostiory.INSTANCE.getList().get(0);
        RecyclerView list = main.findViewById(R.id.recycler_device_list);
        assertTrue(await(() -> device.isConnected.get() && list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.play_icon).isShown()));
        // the first visit's tutorial, which points at Preview, goes at a tap
        Finger.tap(main, find(main.getWindow().getDecorView(), TutorialView.class, null));
        idle();
        Finger.tap(main, list.getChildAt(0).findViewById(R.id.play_icon));
        assertTrue(await(() -> main.getSupportFragmentManager().findFragmentByTag(MainActivity.PAGE_LIVE) instanceof LiveFragment
                && main.getSupportFragmentManager().findFragmentByTag(MainActivity.PAGE_LIVE).isVisible()
                && device.getChannelList().stream().allMatch(channel -> channel.isPreviewPlaying.get())));
        assertTrue(front.openSessions().containsAll(Arrays.asList("preview ch0", "preview ch1", "preview ch2", "preview ch3")));
    }

    /** Typing part of a name in the search box (its hint says Search) lists only the rows of that name; cleared, it lists all. */
    @Test
    public void theSearchBoxListsOnlyTheRowsWhoseNameHoldsWhatIsTyped() throws Exception {
        addByHand(front.getPort(), "secret");
        addByHand(back.getPort(), "other");
        RecyclerView list = main.findViewById(R.id.recycler_device_list);
        await(() -> rows(list) == 2 && name(list, 0).equals(SimulatedRecorder.DEVICE_NAME) && name(list, 1).equals(SimulatedRecorder.DEVICE_NAME));
        renameFirstRow(list, "Front gate");
        await(() -> name(list, 0).equals("Front gate"));

        EditText search = main.findViewById(R.id.edit_search);
        assertEquals(main.getString(R.string.SERVERLIST_SEARCH), search.getHint().toString());
        search.setText("gate");
        assertTrue(await(() -> rows(list) == 1 && name(list, 0).equals("Front gate")));
        search.setText("");
        assertTrue(await(() -> rows(list) == 2));
    }

    /** A finger's tap on the page's rule link (tapped again while the rule is on its way) shows the recorder's rule, then closed. */
    private static void showsTheRecordersRule(DeviceModifyPswActivity page, int link) throws InterruptedException {
        assertTrue(await(() -> {
            Dialog shown = ShadowDialog.getLatestDialog();
            if (shown != null && shown.isShowing()
                    && find(shown.getWindow().getDecorView(), TextView.class, "The password takes 8 to 16 characters.") != null) {
                return true;
            }
            Finger.tap(page, page.findViewById(link));
            return false;
        }));
        ShadowDialog.getLatestDialog().dismiss();
    }

    /** The first row's form, its Change password (shown and enabled), and the password page it opens. */
    private DeviceModifyPswActivity passwordPageFromTheForm() {
        row(main.findViewById(R.id.recycler_device_list), 0).findViewById(R.id.edit_device_icon).performClick();
        DeviceAddActivity form = Robolectric.buildActivity(DeviceAddActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        View change = form.findViewById(R.id.tv_modify_password);
        assertTrue(change.isShown() && change.isEnabled());
        change.performClick();
        Intent modify = shadowOf(form).getNextStartedActivity();
        assertEquals(DeviceModifyPswActivity.class.getName(), modify.getComponent().getClassName());
        return Robolectric.buildActivity(DeviceModifyPswActivity.class, modify).setup().get();
    }

    /** From the list's add button, the "device" entry, the scanner's manual add: fills and saves. */
    private Activity addByHand(int port, String password) {
        main.findViewById(R.id.iv_right).performClick();
        idle();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.device).performClick();
        idle();
        Intent scan = shadowOf(main).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        capture.findViewById(R.id.add_device).performClick();
        Intent add = shadowOf(capture).getNextStartedActivity();
        assertEquals(DeviceAddActivity.class.getName(), add.getComponent().getClassName());

        DeviceAddActivity page = Robolectric.buildActivity(DeviceAddActivity.class, add).setup().get();
        ((EditText) page.findViewById(R.id.et_address)).setText("127.0.0.1");
        ((EditText) page.findViewById(R.id.et_port)).setText(String.valueOf(port));
        ((EditText) page.findViewById(R.id.et_user_name)).setText(port == back.getPort() ? "steward" : "admin");
        ((EditText) page.findViewById(R.id.et_password)).setText(password);
        page.findViewById(R.id.tv_save).performClick();
        idle();
        Intent back = shadowOf(page).getNextStartedActivity();
        if (back != null) {
            assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
            controller.newIntent(back);
            idle();
        }
        return page;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Laid out at least 48dp high, as a finger taps. */
    private static boolean tappable(View view) {
        return view.getHeight() >= 48 * view.getResources().getDisplayMetrics().density;
    }

    /** Tappable and wholly inside its window. */
    private static boolean inWindow(View view) {
        Rect shown = new Rect();
        return tappable(view) && view.getGlobalVisibleRect(shown) && shown.height() == view.getHeight()
                && shown.bottom <= view.getRootView().getHeight();
    }

    private static JSONObject read(File file) {
        try {
            return new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (Exception notYet) {
            return new JSONObject();
        }
    }

    /** Taps the first row's name and confirms the given new name in the rename dialog. */
    private void renameFirstRow(RecyclerView list, String name) {
        row(list, 0).findViewById(R.id.name_text).performClick();
        idle();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        find(dialog, EditText.class, null).setText(name);
        find(dialog, TextView.class, main.getString(R.string.LIVE_ALERT_NEWGROUP_CONFIRM)).performClick();
    }

    private static int rows(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    private static String name(RecyclerView list, int position) {
        return String.valueOf(((TextView) row(list, position).findViewById(R.id.name_text)).getText());
    }

    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        return holder.itemView;
    }

    /** The first view of that type (and text, when given) under root. */
    private static <T extends View> T find(View root, Class<T> type, String text) {
        if (type.isInstance(root) && (text == null || text.contentEquals(((TextView) root).getText()))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

}
