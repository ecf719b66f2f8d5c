/*
 * Builds a small page in code and binds it to an HddFormatManager. The manager's channel keys fill
 * the spinner, and the chosen position goes back through setHddSpinnerPosition. The disk data that
 * follows fills the info text and enables the format button. The format button sends only the
 * typed password to hddFormat, and a query failure closes the page.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.device;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;

import java.util.ArrayList;
import java.util.List;

import disk.DiskInfo;
import drawerutils.StatusBarUtils;

/**
 * Disk format of the cameras (IPC) behind one device over HddFormatManager: a channel spinner,
 * the chosen channel's disk state and a format button that asks the device password.
 */
public class RemoteSettingIpcFormatActivity extends BaseActivity {

    private HddFormatManager manager;
    /**
     * The keys the spinner shows; null until the first list arrives, so that list is always
     * applied.
     */
    private List<String> channelKeys;

    @Override
    public int getLayoutResId() {
        // The page is built in onCreate.
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg, getTheme()));
        RSDevice device = DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(getIntent().getLongExtra("DevicePrimaryKey", -1));
        if (device == null) {
            finish();
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(R.string.REMOTESETTING_DEVICE_HDD);
        root.addView(title);
        Spinner channels = new Spinner(this);
        root.addView(channels);
        TextView info = new TextView(this);
        root.addView(info);
        Button format = new Button(this);
        format.setText(R.string.USB_BACKUP_FORMAT);
        // Stays off until disk data shows a usable disk.
        format.setEnabled(false);
        root.addView(format);
        Button refresh = new Button(this);
        refresh.setText(R.string.REMOTESETTING_REFRESH);
        root.addView(refresh);
        setContentView(root);

        // Created after the device lookup; the page finishes first when the device is missing.
        manager = new HddFormatManager(this, device);
        manager.getSpinnerData().observe(this, keys -> {
            // The manager posts the keys again on every channel change; the spinner is only reset
            // when they differ, so the selection is kept.
            if (keys.equals(channelKeys)) {
                return;
            }
            // A copy is kept, so later comparisons run against what the spinner shows.
            channelKeys = new ArrayList<>(keys);
            channels.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, channelKeys));
        });
        channels.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes channelKeys; the manager receives only the number.
                manager.setHddSpinnerPosition(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        manager.getHddItemData().observe(this, disks -> {
            // Null, empty, or a first disk without info all blank the text and disable formatting;
            // only the first disk is shown.
            if (disks == null || disks.isEmpty() || disks.get(0).getSdInfo() == null) {
                info.setText("");
                format.setEnabled(false);
                return;
            }
            DiskInfo disk = disks.get(0);
            // Shows info, state and free space, fewer fields than the HDD page.
            info.setText(disk.getSdInfo() + "\n" + disk.getSdState() + "\n" + disk.getFree());
            // A selected disk does not support formatting.
            format.setEnabled(!disk.isSelected());
        });
        manager.getAppearQueryException().observe(this, failed -> {
            // Only a true value closes the page.
            if (failed) {
                finish();
            }
        });
        // Only the password is passed, no disk index; RemoteSettingHddActivity.askPassword builds
        // the dialog.
        format.setOnClickListener(v -> RemoteSettingHddActivity.askPassword(this, manager::hddFormat));
        refresh.setOnClickListener(v -> manager.refresh());
    }
}
