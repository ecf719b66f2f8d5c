/*
 * Tests the licence-plate event search reached from the AI menu, against a recorder given AI
 * events and snapped plates before the screen opens. Each test first waits until the search view
 * model has its group data, then starts a search and reads the channel text of each listed row.
 * The search helper goes back from the result list to the search form, so the same screen can
 * search again with a changed plate or fault tolerance.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.ai.event;

import static com.dallatia.camviewplus.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.FaceStart;
import com.dallatia.camviewplus.remotesetting.RemoteSettingPath;
import com.dallatia.camviewplus.remotesetting.nat.sub.RemoteSettingScreens;
import com.dallatia.camviewplus.remotesetting.nat.sub.ai.AiMenu;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The licence-plate events of the AI menu: today's snapped plate is found on its channel; a search
 * again finds them again, and the plate filter, with its fault tolerance, narrows the search.
 */
@RunWith(RobolectricTestRunner.class)
public class AiPlateEventSearchTest {

    private RemoteSettingPath path;

    @Before
    public void start() throws Exception {
        path = new RemoteSettingPath();
        // AI events are enabled on the recorder before the logout and login, so the fresh login
        // sees a recorder that offers them.
        path.recorder.withAiEvents();
        path.device.logout();
        path.device.login();
        await(() -> path.device.isConnected.get() && path.device.isSupportLicensePlate());
        // Repeats the awaited condition as an assertion, so a wait that runs out fails here with a
        // message rather than later.
        assertTrue("plates offered", path.device.isSupportLicensePlate());
    }

    @After
    public void stop() {
        path.close();
    }

    /** Searches and answers the channels of the events listed (none when there are none), back on the search. */
    private static java.util.List<String> search(EventSearchActivity screen) throws InterruptedException {
        // No list view after the search gives an empty list; the loop guard and the back step both
        // check for it.
        AiEventSearchTest.search(screen);
        java.util.List<String> channels = new java.util.ArrayList<>();
        RecyclerView list = screen.findViewById(R.id.event_rv);
        for (int i = 0; list != null && i < list.getAdapter().getItemCount(); i++) {
            channels.add(((TextView) FaceStart.row(list, i).findViewById(R.id.channel_text)).getText().toString());
        }
        // Going back only when results were shown returns to the search form, which the next call
        // to this helper needs.
        if (list != null) {
            screen.onBackPressed();
        }
        return channels;
    }

    @Test
    public void searchesAgainAndByPlateWithItsFaultTolerance() throws Exception {
        // This is the later of day(0) and a minute before now, cut to whole seconds; at
        // 10:00:30.750 it gives 09:59:30.000, and just after midnight day(0) wins.
        long today = Math.max(AiEventSearchTest.day(0).getTimeInMillis(), (System.currentTimeMillis() - 60000) / 1000 * 1000);
        path.recorder.snapAiEvent("plate", 1, today, "AB123CD");
        path.recorder.snapAiEvent("plate", 0, today, "XY987ZW");
        // yesterday's is no event of today
        path.recorder.snapAiEvent("plate", 2, AiEventSearchTest.day(0).getTimeInMillis() - 3600000, "AB123CD");
        EventSearchActivity screen = (EventSearchActivity) AiMenu.open(path, R.id.setting_item_ai_event_license_plate);
        EventSearchViewModel viewModel = new androidx.lifecycle.ViewModelProvider(screen).get(EventSearchViewModel.class);
        await(() -> viewModel.groupLive.getValue() != null);

        // Channel index 1 is shown as CH2 and index 0 as CH1; the event from before day(0) on
        // index 2 is left out.
        assertEquals("[CH2, CH1]", search(screen).toString());
        // The same result again shows that a repeated search from the same form still finds both
        // events.
        assertEquals("[CH2, CH1]", search(screen).toString());
        // one character off: none without fault tolerance, the plate with one
        RemoteSettingScreens.inRow(screen, screen.getString(R.string.IDS_SETTINGS_SYS_USER_LICENSE_PLATE), EditText.class).setText("AB123CE");
        assertEquals("[]", search(screen).toString());
        RemoteSettingPath.choose(screen, screen.getString(R.string.IDS_FAULT_TOLERANCE), 1);
        // Fault tolerance choice 1 lets AB123CE match AB123CD on CH2 only; XY987ZW stays
        // unmatched.
        assertEquals("[CH2]", search(screen).toString());
    }

    @Test
    public void findsTodaysSnappedPlate() throws Exception {
        long time = Math.max(AiEventSearchTest.day(0).getTimeInMillis(), (System.currentTimeMillis() - 60000) / 1000 * 1000);
        path.recorder.snapAiEvent("plate", 1, time, "AB123CD");
        // a face at the same time is no plate event
        path.recorder.snapAiEvent("face", 1, time, null);

        EventSearchActivity screen = (EventSearchActivity) AiMenu.open(path, R.id.setting_item_ai_event_license_plate);
        EventSearchViewModel search = new androidx.lifecycle.ViewModelProvider(screen).get(EventSearchViewModel.class);
        await(() -> search.groupLive.getValue() != null);
        // The save icon starts the search; the result list exists only once results arrive.
        screen.findViewById(R.id.setup_iv_save).performClick();
        await(() -> screen.findViewById(R.id.event_rv) != null);

        RecyclerView list = screen.findViewById(R.id.event_rv);
        // One row: the face snapped at the same time on the same channel is not listed.
        assertEquals(1, list.getAdapter().getItemCount());
        View row = FaceStart.row(list, 0);
        assertEquals("CH2", ((TextView) row.findViewById(R.id.channel_text)).getText().toString());
        // The row time matches only to the second, which is why the snap time was cut to whole
        // seconds.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(time),
                ((TextView) row.findViewById(R.id.time_text)).getText().toString());
    }
}
