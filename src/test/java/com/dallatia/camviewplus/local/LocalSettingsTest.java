package com.dallatia.camviewplus.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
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

/** The local settings page: a switch entry is kept, and a choice on a config screen shows again when it reopens. */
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
}
