package com.dallatia.camviewplus.remotesetting.nat.sub.ai.event;

import static com.dallatia.camviewplus.Await.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.FaceStart;
import com.dallatia.camviewplus.remotesetting.RemoteSettingPath;
import com.dallatia.camviewplus.remotesetting.nat.sub.ai.AiMenu;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** The licence-plate events of the AI menu: today's snapped plate is found on its channel. */
@RunWith(RobolectricTestRunner.class)
public class AiPlateEventSearchTest {

    private RemoteSettingPath path;

    @Before
    public void start() throws Exception {
        path = new RemoteSettingPath();
        path.recorder.withAiEvents();
        path.device.logout();
        path.device.login();
        await(() -> path.device.isConnected.get() && path.device.isSupportLicensePlate());
        assertTrue("plates offered", path.device.isSupportLicensePlate());
    }

    @After
    public void stop() {
        path.close();
    }

    @Test
    public void findsTodaysSnappedPlate() throws Exception {
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        long time = Math.max(midnight.getTimeInMillis(), (System.currentTimeMillis() - 60000) / 1000 * 1000);
        path.recorder.snapAiEvent("plate", 1, time, "AB123CD");
        // a face at the same time is no plate event
        path.recorder.snapAiEvent("face", 1, time, null);

        EventSearchActivity screen = (EventSearchActivity) AiMenu.open(path, R.id.setting_item_ai_event_license_plate);
        EventSearchViewModel search = new androidx.lifecycle.ViewModelProvider(screen).get(EventSearchViewModel.class);
        await(() -> search.groupLive.getValue() != null);
        screen.findViewById(R.id.setup_iv_save).performClick();
        await(() -> screen.findViewById(R.id.event_rv) != null);

        RecyclerView list = screen.findViewById(R.id.event_rv);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = FaceStart.row(list, 0);
        assertEquals("CH2", ((TextView) row.findViewById(R.id.channel_text)).getText().toString());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(time),
                ((TextView) row.findViewById(R.id.time_text)).getText().toString());
    }
}
