/*
 * Lets the user choose a USB backup. The screen looks up the device by key and finishes at once if
 * none is found. It then builds its layout in code and gives the list the settings view model's
 * adapter. It registers on EventBus before asking the device for its backup options, so no reply
 * is missed. ActionEvents drive the UI: ShowProgressBar and DisMissProgressBar toggle the spinner,
 * and InitDataFinished loads the view model's items into the list and enables OK. OK calls
 * backup() on the view model.
 */
package com.dallatia.camviewplus.playback;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.model.data.ActionEvent;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * USB backup of a device's records: asks the device what it can back up (record types, formats,
 * streams) and lets the user pick them with the time range and channels, then starts the backup
 * on the progress screen. The device comes as the extra "devicekey".
 */
public class USBBackUpActivity extends BaseActivity {

    private UsbBackupSettingsViewModel viewModel;
    private ProgressBar progressBar;
    private Button backupButton;

    @Override
    public int getLayoutResId() {
        // 0 because the page is built in onCreate instead of from a layout resource.
        return 0;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // -1 is the fallback key when the extra is missing.
        RSDevice device = DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(getIntent().getLongExtra("devicekey", -1));
        if (device == null) {
            finish();
            return;
        }
        viewModel = new UsbBackupSettingsViewModel(this, device);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        progressBar = new ProgressBar(this);
        progressBar.setVisibility(View.GONE);
        root.addView(progressBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(viewModel.adapter);
        // Height 0 with weight 1 makes the list fill all the space between the spinner and the
        // button.
        root.addView(recyclerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        backupButton = new Button(this);
        backupButton.setText(R.string.IDS_OK);
        // Disabled until InitDataFinished arrives, so a backup cannot be started before the
        // options are loaded.
        backupButton.setEnabled(false);
        backupButton.setOnClickListener(v -> viewModel.backup());
        root.addView(backupButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        // Registered before the request below, so its progress and finish events reach this
        // screen.
        EventBus.getDefault().register(this);
        try {
            viewModel.getUDiskBackupInfo();
        } catch (JSONException e) {
            // The error is only printed; InitDataFinished then never comes, so OK stays disabled.
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // viewModel is null when onCreate finished early for lack of a device.
        if (viewModel != null) {
            viewModel.onResume();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActionEvent(ActionEvent event) {
        // Checked first because a switch on a null enum throws NullPointerException.
        if (event.getEventType() == null) {
            return;
        }
        switch (event.getEventType()) {
            case ShowProgressBar:
                progressBar.setVisibility(View.VISIBLE);
                break;
            case DisMissProgressBar:
                progressBar.setVisibility(View.GONE);
                break;
            case InitDataFinished:
                // The whole list is replaced with the view model's items.
                viewModel.adapter.setNewData(viewModel.items);
                backupButton.setEnabled(true);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
