package com.dallatia.camviewplus.databinding;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.notification.NotificationViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** A bound layout inflates into its binding, and a change to a bound field shows in its view. */
@RunWith(RobolectricTestRunner.class)
public class BoundFieldTest {

    @Test
    public void aChangedFieldShowsInItsView() {
        NotificationCalendarLayoutBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.notification_calendar_layout, null, false);
        NotificationViewModel viewModel = new NotificationViewModel(RuntimeEnvironment.getApplication());
        viewModel.dateFilter.set("2026-12-01");
        binding.setViewModel(viewModel);
        binding.executePendingBindings();
        assertEquals("2026-12-01", binding.dateText.getText().toString());

        viewModel.dateFilter.set("2026-12-13");
        ShadowLooper.idleMainLooper();
        assertEquals("2026-12-13", binding.dateText.getText().toString());
    }
}
