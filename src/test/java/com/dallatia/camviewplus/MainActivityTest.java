/*
 * Builds MainActivity under Robolectric and checks its first page, its drawer pages, the
 * first-start privacy request and what plays under each launch setting. The launch test adds two
 * simulated recorders and a group to the app-wide repositories. Its finally block removes them and
 * stops the recorders, so later tests start from the same lists.
 */
package com.dallatia.camviewplus;

import static com.dallatia.camviewplus.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.dallatia.camviewplus.about.PrivacyPolicyActivity;
import com.dallatia.camviewplus.faceintelligence.FaceStart;
import com.dallatia.camviewplus.live.LiveFragment;
import com.dallatia.camviewplus.model.GroupChannelModel;
import com.dallatia.camviewplus.model.GroupModel;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.GroupRepository;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.model.data.RSGroup;
import com.dallatia.camviewplus.model.data.RSGroupChannel;
import com.dallatia.camviewplus.serverlist.ServerListFragment;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.sdkwrapper.device.SimulatedRecorder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The launcher starts on the page of the launch setting (the live view: the product's default is the last view), each
 * page of its drawer opens, and a first start asks for the privacy policy.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnTheLiveViewAndOpensEachDrawerPage() {
        // Idling the main looper after setup runs work posted during start, such as adding the
        // first page, before shown reads it.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(shown(activity) instanceof LiveFragment);

        // The drawer's list is the DrawerLayout's second child (index 1), and its adapter must
        // hold eight entries.
        ListView drawer = (ListView) activity.mDrawerLayout.getChildAt(1);
        assertEquals(8, drawer.getAdapter().getCount());
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            String title = String.valueOf(drawer.getAdapter().getItem(i));
            if (title.equals(activity.getString(R.string.MENU_PLAYBACK))) {
                continue; // an activity of its own
            }
            // The row's position is passed as both position and id; idling then lets the posted
            // page change land before the checks.
            drawer.performItemClick(drawer.getChildAt(i), i, i);
            ShadowLooper.idleMainLooper();
            Fragment page = shown(activity);
            assertNotNull(title, page);
            assertNotNull(title, page.getView());
            // The entry's title is each assertion's message, so a failure names the page; the
            // shown fragment's tag must equal the activity's current page.
            assertEquals(title, activity.getCurrentPage(), page.getTag());
        }
    }

    @Test
    public void aFirstStartAsksToAgreeToThePrivacyPolicy() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first started intent may carry no component; only one such intent is passed over
        // before the policy screen's intent is taken.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next.getComponent() == null) {
            next = shadowOf(activity).getNextStartedActivity(); // the live view's request for the notification permission
        }
        // Built from the launcher's own intent, the policy screen shows both Agree and Disagree on
        // a first start.
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, next).setup().get();
        View agree = policy.findViewById(R.id.btn_agree);
        assertTrue(agree.isShown() && policy.findViewById(R.id.btn_disagree).isShown());
        agree.performClick();
        // The check reads the preference through the launcher as context, since preferences belong
        // to the app.
        assertTrue(PreferenceUtils.getBoolean(activity, "agreePrivacy", false));
    }

    /**
     * At start the launch setting plays its choice: Group (1) the group's channels, Device (2) the device's, Last view (3)
     * what played when the app was closed; Default (0) shows the device list and plays nothing.
     */
    @Test
    public void theLaunchSettingPlaysItsChoiceAtStart() throws Exception {
        // Two recorders, with four and two channels, each start on a free port (0 asks for one);
        // addDevice waits for each login.
        SimulatedRecorder four = new SimulatedRecorder("admin", "secret", 4);
        SimulatedRecorder two = new SimulatedRecorder("admin", "secret", 2);
        RSDevice first = FaceStart.addDevice(four.start(0));
        RSDevice second = FaceStart.addDevice(two.start(0));
        RSGroup group = new RSGroup(new GroupModel(null, "Doors"));
        GroupRepository.INSTANCE.insertGroup(group);
        try {
            // Each group row holds the group's key, the channel's key and the channel itself.
            for (int channel : new int[]{1, 3}) { // 02 and 04
                RSGroupChannel entry = new RSGroupChannel(new GroupChannelModel(null, group.getModel().getPrimaryKey(),
                        first.getChannelList().get(channel).getModel().getPrimaryKey()));
                entry.setRsChannel(first.getChannelList().get(channel));
                GroupRepository.INSTANCE.insertChannel(group, entry);
            }
            Context app = RuntimeEnvironment.getApplication();
            PreferenceUtils.setLong(app, "configLaunchGroupId", group.getModel().getPrimaryKey());
            PreferenceUtils.setLong(app, "configLaunchDeviceId", second.getModel().getPrimaryKey());
            // the sessions of each recorder, by launch setting
            String[] played = {"[][]", "[preview ch1, preview ch3][]", "[][preview ch0, preview ch1]", "[][preview ch0, preview ch1]"};
            // The order matters: 3 right after 2 makes the last view the device's, and 0 runs last
            // to show that nothing plays.
            for (int launch : new int[]{1, 2, 3, 0}) {
                PreferenceUtils.setInt(app, "configLaunch", launch);
                ActivityController<MainActivity> run = Robolectric.buildActivity(MainActivity.class).setup();
                // await returns false on timeout rather than failing, so the assertion after it
                // reports the sessions actually open.
                await(() -> played[launch].equals(sessions(four) + sessions(two)));
                assertEquals(played[launch], sessions(four) + sessions(two));
                Fragment page = shown(run.get());
                assertTrue(launch == 0 ? page instanceof ServerListFragment : page instanceof LiveFragment);
                // Waiting until both recorders report no session keeps one launch's sessions out
                // of the next launch's expected string.
                run.pause().stop().destroy();
                await(() -> four.openSessions().isEmpty() && two.openSessions().isEmpty());
            }
        } finally {
            GroupRepository.INSTANCE.deleteGroup(group);
            DeviceRepostiory.INSTANCE.deleteDevice(first);
            DeviceRepostiory.INSTANCE.deleteDevice(second);
            four.stop();
            two.stop();
        }
    }

    /**
     * Sorting makes the string independent of opening order: ch3 opened before ch1 still gives
     * [preview ch1, preview ch3].
     */
    private static String sessions(SimulatedRecorder recorder) {
        List<String> open = new ArrayList<>(recorder.openSessions());
        Collections.sort(open);
        return open.toString();
    }

    /**
     * The first fragment, or null when none has been added yet.
     */
    private static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().getFragments().isEmpty() ? null
                : activity.getSupportFragmentManager().getFragments().get(0);
    }
}
