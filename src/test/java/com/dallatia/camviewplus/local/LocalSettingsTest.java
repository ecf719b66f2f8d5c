package com.dallatia.camviewplus.local;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.local.config.LocalConfigActivity;
import com.dallatia.camviewplus.utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The local settings page: a switch entry is kept, a choice on a config screen shows again when it reopens, and the launch setting lists its types. */
@RunWith(RobolectricTestRunner.class)
public class LocalSettingsTest {

    private static RecyclerView laidOut(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, String title) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (title.equals(((TextView) holder.itemView.findViewById(R.id.tv_local_title)).getText().toString())) {
                return holder;
            }
        }
        throw new AssertionError(title);
    }

    @Test
    public void aSwitchAndAConfigChoiceAreKept() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.changeFragmentCallback(MainActivity.PAGE_LOCAL, null);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView entries = laidOut(main.findViewById(R.id.recycler_view));

        SwitchCompat decode = row(entries, main.getString(R.string.LOCALSETTING_HARDWARE_DECODE))
                .itemView.findViewById(R.id.sw_local_switch);
        decode.performClick();
        assertTrue(PreferenceUtils.getBoolean(main, "configHardwareDecode", false));
        // The locked screen keeps the screen on, after a restart too.
        ((SwitchCompat) row(entries, main.getString(R.string.LOCALSETTING_LOCKED_SCREEN))
                .itemView.findViewById(R.id.sw_local_switch)).performClick();
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue((restarted.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

        row(entries, main.getString(R.string.LOCALSETTING_VIDEO_ASPECT_RATIO)).itemView.performClick();
        Intent aspect = shadowOf(main).getNextStartedActivity();
        assertEquals(LocalConfigActivity.class.getName(), aspect.getComponent().getClassName());
        LocalConfigActivity config = Robolectric.buildActivity(LocalConfigActivity.class, aspect).setup().get();
        laidOut(config.findViewById(R.id.rv_config)).findViewHolderForAdapterPosition(1).itemView.performClick();
        int chosen = PreferenceUtils.getInt(main, "configVideoAspectRatio", -1);
        config.finish();

        LocalConfigActivity reopened = Robolectric.buildActivity(LocalConfigActivity.class, aspect).setup().get();
        RecyclerView rows = laidOut(reopened.findViewById(R.id.rv_config));
        CheckBox second = rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cb_config_select);
        CheckBox first = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb_config_select);
        assertTrue(chosen >= 0);
        assertTrue(second.isChecked() && !first.isChecked());
    }

    @Test
    public void theLaunchSettingListsEachLaunchType() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.changeFragmentCallback(MainActivity.PAGE_LOCAL, null);
        shadowOf(Looper.getMainLooper()).idle();
        row(laidOut(main.findViewById(R.id.recycler_view)), main.getString(R.string.LOCALSETTING_LAUNCH_SETTING)).itemView.performClick();
        LocalConfigActivity config = Robolectric.buildActivity(LocalConfigActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView rows = laidOut(config.findViewById(R.id.rv_config));
        String[] titles = new String[rows.getAdapter().getItemCount()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = ((TextView) rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_config_title)).getText().toString();
        }
        assertArrayEquals(new String[]{main.getString(R.string.LOCALSETTING_LAUNCH_DEFAULT), main.getString(R.string.LOCALSETTING_LAUNCH_GROUP),
                main.getString(R.string.LOCALSETTING_LAUNCH_DEVICE), main.getString(R.string.LOCALSETTING_LAUNCH_LAST)}, titles);
        // The product's default launch type, 3, is the one checked.
        assertTrue(((CheckBox) rows.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.cb_config_select)).isChecked());
    }
}
