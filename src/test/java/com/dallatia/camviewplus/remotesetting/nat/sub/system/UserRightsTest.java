package com.dallatia.camviewplus.remotesetting.nat.sub.system;

import static com.dallatia.camviewplus.Await.await;
import static com.dallatia.camviewplus.remotesetting.nat.sub.RemoteSettingScreens.settle;
import static com.dallatia.camviewplus.remotesetting.nat.sub.RemoteSettingScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.Finger;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.RemoteSettingPath;
import com.dallatia.camviewplus.remotesetting.nat.sub.RemoteSettingScreens;
import com.dallatia.camviewplus.remotesetting.nat.sub.walk.MenuRows;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * A user's rights from MainActivity: user1's rights page (its row's second button) shows them;
 * the log search right and channel 2 of live view are unticked and saved (one Save success), and
 * the page opened again shows both kept; a Refresh and the page opened again tell of no save.
 */
@RunWith(RobolectricTestRunner.class)
public class UserRightsTest {

    private RemoteSettingPath path;

    @Before
    public void start() throws Exception {
        path = new RemoteSettingPath();
    }

    @After
    public void stop() {
        path.close();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aRightAndAChannelAreUntickedAndKept() throws Exception {
        Activity settings = path.openSettings();
        Activity users = MenuRows.open(settings, R.string.IDS_SETTINGS_CONTENT_SYSTEM, R.id.setting_item_system_account);
        String logSearch = users.getString(R.string.IDS_SETTINGS_SYS_USER_LOG_SEARCH);
        String live = users.getString(R.string.IDS_SETTINGS_SYS_USER_LIVE);
        openRights(users);
        assertEquals(users.getString(R.string.IDS_SETTINGS_SYS_USER_POLICY),
                String.valueOf(((android.widget.TextView) users.findViewById(R.id.title_text)).getText()));
        assertTrue(users.findViewById(R.id.check_icon).isSelected());
        // the title bar tops the page, above its rows, as the window lays them out
        View list = users.findViewById(R.id.recycler_view);
        View save = users.findViewById(R.id.title_save);
        list.requestLayout();
        await(() -> true);
        assertTrue("title bar above the rows", top(save) + save.getHeight() <= top(list));

        Finger.tap(users, right(users, logSearch));
        Finger.tap(users, channel(users, live, "2"));
        await(() -> true);
        int toasts = ShadowToast.shownToastCount();
        Finger.tap(users, users.findViewById(R.id.title_save));
        await(() -> toast().contains(users.getString(R.string.IDS_SAVE_SUCCESS)));
        assertTrue(toast(), toast().contains(users.getString(R.string.IDS_SAVE_SUCCESS)));
        assertEquals("toasts of one Save", toasts + 1, ShadowToast.shownToastCount());
        Finger.tap(users, users.findViewById(R.id.title_refresh));
        settle();
        assertEquals("toasts after a Refresh", toasts + 1, ShadowToast.shownToastCount());

        Finger.tap(users, users.findViewById(R.id.title_back));
        openRights(users);
        settle();
        assertEquals("toasts after the page opened again", toasts + 1, ShadowToast.shownToastCount());
        assertFalse("log search kept off", right(users, logSearch).findViewById(R.id.check_icon).isSelected());
        assertFalse("channel 2 kept out of live view", shownSelected(channel(users, live, "2")));
        assertTrue(shownSelected(channel(users, live, "1")));
        JSONObject kept = new JSONObject(String.valueOf(path.recorder.getSetting("api/API/SystemConfig/User/Permission")))
                .getJSONObject("USER1").getJSONObject("permission");
        assertEquals("[\"CH1\",\"CH3\",\"CH4\"]", kept.getJSONArray("live_channel").toString());
    }

    /** A finger on user1's rights button, then the page with its rows. */
    private static void openRights(Activity users) throws InterruptedException {
        View[] row = {null};
        assertTrue("no user1 row in the users list", await(() -> (row[0] = RemoteSettingPath.findRow(users, "user1")) != null));
        Finger.tap(users, row[0].findViewById(R.id.second_action_view));
        String logSearch = users.getString(R.string.IDS_SETTINGS_SYS_USER_LOG_SEARCH);
        assertTrue("no rights rows", await(() -> RemoteSettingPath.findRow(users, logSearch) != null));
    }

    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    /** Whether a channel cell is drawn selected (white on blue). */
    private static boolean shownSelected(View cell) {
        return ((android.widget.TextView) cell).getCurrentTextColor() == android.graphics.Color.WHITE;
    }

    /** The tick (cb_select) of the right labelled `label` in the grid of rights. */
    private static View right(Activity users, String label) {
        RecyclerView grid = RemoteSettingPath.findRow(users, label).findViewById(R.id.rv_policy);
        return (View) RemoteSettingScreens.viewWithText(grid, label).getParent();
    }

    /** The cell of channel `number` in the channel grid of the row labelled `label`. */
    private static View channel(Activity users, String label, String number) {
        RecyclerView grid = RemoteSettingPath.findRow(users, label).findViewById(R.id.rv_channel);
        return RemoteSettingScreens.viewWithText(grid, number);
    }
}
