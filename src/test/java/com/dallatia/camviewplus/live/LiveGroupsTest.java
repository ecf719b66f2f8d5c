/*
 * Exercises the live view's channel groups with a two-channel recorder. Before each test it starts
 * the recorder, builds MainActivity, reloads GroupRepository from this test's database and adds
 * the device. After each test it deletes the device and stops the recorder. The first test opens
 * the group panel from the live menu, adds both channels to the default group through its editor,
 * and checks they are saved. It then goes back and opens the group, expecting one preview session
 * per channel. The second inserts group rows directly and checks that loading drops the one that
 * names a missing channel.
 */
package com.dallatia.camviewplus.live;

import static com.dallatia.camviewplus.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.FaceStart;
import com.dallatia.camviewplus.customwidget.GroupChannelView;
import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.db.dao.GroupChannelModelDao;
import com.dallatia.camviewplus.live.group.EditGroupFragment;
import com.dallatia.camviewplus.model.GroupChannelModel;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.GroupRepository;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.model.data.RSGroup;
import com.dallatia.sdkwrapper.device.SimulatedRecorder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The live view's channel groups, from the app's start, against the simulated recorder. */
@RunWith(RobolectricTestRunner.class)
public class LiveGroupsTest {

    private SimulatedRecorder recorder;
    private RSDevice device;
    /**
     * Shared by openLive and openGroupPanel, which reach the drawer, fragments and popup through
     * it.
     */
    private MainActivity activity;

    @Before
    public void startAppAndRecorder() throws Exception {
        recorder = new SimulatedRecorder("admin", "secret", 2);
        int port = recorder.start(0);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The group list is a singleton that outlives each test's database: read it from this one.
        GroupRepository.INSTANCE.loadAllGroups();
        // The device is added after the groups are read.
        device = FaceStart.addDevice("", port);
    }

    @After
    public void stopRecorder() {
        DeviceRepostiory.INSTANCE.deleteDevice(device);
        recorder.stop();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private LiveFragment openLive() {
        ListView drawer = (ListView) activity.mDrawerLayout.getChildAt(1);
        // Drawer item 1 opens the live page, returned by its fragment tag.
        drawer.performItemClick(drawer.getChildAt(1), 1, 1);
        idle();
        return (LiveFragment) activity.getSupportFragmentManager().findFragmentByTag(MainActivity.PAGE_LIVE);
    }

    /** The group panel, opened from the live view's menu entry for groups. */
    private RecyclerView openGroupPanel(LiveFragment live) {
        live.getView().findViewById(R.id.iv_more).performClick();
        // The menu is the latest popup window's content, a RecyclerView; its favorite entry is
        // clicked by its localized text.
        RecyclerView menu = (RecyclerView) shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
        click(menu, R.id.pop_window_normal_item_tv, activity.getString(R.string.LIVE_TOOLBAR_MENU_FAVORITE), R.id.pop_item_ll);
        idle();
        // The group list is the first child of the GroupChannelView found in the live view.
        return (RecyclerView) find(live.getView(), GroupChannelView.class).getChildAt(0);
    }

    /** Puts both channels into the default group through its editor, then opens the group. */
    @Test
    public void addsTwoChannelsToTheGroupAndOpensIt() throws Exception {
        String name = activity.getString(R.string.LIVE_FAVORITE_DEFAULT_GROUP);
        // The default group's row is found by its localized name, and its edit button is clicked.
        click(openGroupPanel(openLive()), R.id.tv_group_name, name, R.id.tv_edit_group);
        idle();
        EditGroupFragment editor = (EditGroupFragment) activity.getSupportFragmentManager().findFragmentByTag(MainActivity.PAGE_EDIT_GROUP);
        RecyclerView rows = editor.getView().findViewById(R.id.recycler_view);
        // Each channel's row is found by its channel name, and its favorite box ticked.
        click(rows, R.id.tv_channel_name, device.getChannelList().get(0).channelNameObservable.get(), R.id.cb_favorite);
        click(rows, R.id.tv_channel_name, device.getChannelList().get(1).channelNameObservable.get(), R.id.cb_favorite);
        // the device's row came open, its channels under it
        TextView deviceName = rows.getChildAt(0).findViewById(R.id.tv_device_name);
        assertEquals(device.deviceNameObservable.get(), deviceName.getText().toString());
        // The repository's first group is taken as the default group.
        RSGroup group = GroupRepository.INSTANCE.getList().get(0);
        assertEquals(2, group.getChannelList().size());
        // kept in the database: the list read again holds both
        GroupRepository.INSTANCE.loadAllGroups();
        assertEquals(2, GroupRepository.INSTANCE.getList().get(0).getChannelList().size());

        editor.getView().findViewById(R.id.iv_left).performClick(); // the toolbar's back
        idle();
        LiveFragment live = (LiveFragment) activity.getSupportFragmentManager().findFragmentByTag(MainActivity.PAGE_LIVE);
        // No session is open before the group opens, so the two found later come from opening it.
        assertEquals(0, recorder.openSessions().size());
        click(openGroupPanel(live), R.id.tv_group_name, name, 0);
        await(() -> recorder.openSessions().size() == 2);
        // The recorder's order is not relied on: the list is sorted before comparing.
        List<String> sessions = recorder.openSessions();
        Collections.sort(sessions);
        assertEquals(Arrays.asList("preview ch0", "preview ch1"), sessions);
    }

    /**
     * The group's row of a channel since removed (its key 1000, as is the kept row's own key) is
     * dropped on loading; the row of the channel still there stays.
     */
    @Test
    public void loadingDropsOnlyTheRowOfARemovedChannel() {
        GroupChannelModelDao rows = GreenDaoHelper.getDaoSession().getGroupChannelModelDao();
        // The primary key of the first group in this test's database.
        long group = GroupRepository.INSTANCE.getList().get(0).getModel().getPrimaryKey();
        // A row with key 1000 ties the group to channel 0's real primary key.
        rows.insert(new GroupChannelModel(1000L, group, device.getChannelList().get(0).getModel().getPrimaryKey()));
        // A row with a null key, so the database picks one, ties the group to channel key 1000,
        // which no channel has.
        rows.insert(new GroupChannelModel(null, group, 1000L));
        GroupRepository.INSTANCE.loadAllGroups();
        GroupRepository.INSTANCE.loadAllGroups(); // as the next start reads it
        assertEquals(1, GroupRepository.INSTANCE.getList().get(0).getChannelList().size());
        // One row left in the table: the stale row was deleted from the database, not just skipped
        // in the list.
        assertEquals(1, rows.count());
    }

    /** Clicks the view clickId (0: the row itself) of the row of the list whose textId view shows text. */
    private static void click(RecyclerView list, int textId, String text, int clickId) {
        // Laid out first, so its rows exist as children; only rows that fit in 1920 pixels are
        // searched.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView label = row.findViewById(textId);
            if (label != null && text.contentEquals(label.getText())) {
                (clickId == 0 ? row : row.findViewById(clickId)).performClick();
                // Only the first matching row is clicked.
                return;
            }
        }
        // No match fails the test and names the text it looked for.
        throw new AssertionError("no row " + text);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Depth-first search returning the first view of the type, or null when there is none.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
