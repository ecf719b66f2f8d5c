/*
 * Shows the progress of a USB backup for a device looked up by key, or finishes if there is none.
 * Three observables share one callback that redraws through runOnUiThread: the view model's
 * statusText and showResult and the device's backupProcess. onCreate registers on EventBus and
 * attaches the callbacks first. Next it draws the current state, and only then sends the optional
 * json request, with the view model as its callback. onDestroy detaches those three callbacks and
 * the view model's statusCallback and totalSizeCallback from the device. If they stayed, the
 * device's fields would keep referring to this screen after it is gone.
 */
package com.dallatia.camviewplus.playback;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.functions.RSRemoteSetting;
import com.dallatia.camviewplus.model.data.ActionEvent;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Progress of the USB backup running on a device (extra "devicekey"): its status and the sizes
 * copied, with a button to cancel it. When opened with the extra "json" (the setUDiskBackupInfo
 * request built on the settings screen), it first sends that request to start the backup.
 */
public class USBBackUpUpdateActivity extends BaseActivity {

    private UsbBackupStatusViewModel viewModel;
    private ProgressBar progressBar;
    private TextView statusView;
    private TextView processView;
    private Button cancelButton;

    private final Observable.OnPropertyChangedCallback uiCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // runOnUiThread runs the redraw at once when already on the UI thread and posts it
            // otherwise.
            runOnUiThread(() -> showStatus());
        }
    };

    @Override
    public int getLayoutResId() {
        return 0;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returning before anything is registered leaves viewModel null, which onResume and
        // onDestroy check.
        RSDevice device = DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(getIntent().getLongExtra("devicekey", -1));
        if (device == null) {
            finish();
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        progressBar = new ProgressBar(this);
        root.addView(progressBar);
        statusView = new TextView(this);
        root.addView(statusView);
        processView = new TextView(this);
        root.addView(processView);
        cancelButton = new Button(this);
        cancelButton.setText(R.string.IDS_CANCEL);
        root.addView(cancelButton);
        setContentView(root);

        // Registered before the request at the end of onCreate, so its ShowProgressBar and
        // DisMissProgressBar events are not missed.
        EventBus.getDefault().register(this);
        viewModel = new UsbBackupStatusViewModel(this, device);
        cancelButton.setOnClickListener(v -> viewModel.onCancel());
        viewModel.statusText.addOnPropertyChangedCallback(uiCallback);
        viewModel.showResult.addOnPropertyChangedCallback(uiCallback);
        // The copied-size text lives on the device itself, so the callback goes on the device's
        // field rather than the view model's.
        device.backupProcess.addOnPropertyChangedCallback(uiCallback);
        // Draws the state as it already is; the callbacks only report later changes.
        showStatus();

        String json = getIntent().getStringExtra("json");
        // isEmpty covers both a missing extra and an empty string. Without a request the screen
        // only follows a backup that is already running.
        if (!TextUtils.isEmpty(json)) {
            RSRemoteSetting.asyncSetJson(device, json, viewModel);
        }
    }

    /** While a backup runs (showResult) its progress and Cancel; else the status (done, cancelled, no data). */
    private void showStatus() {
        // For example, showResult true hides the status and shows the size text and Cancel; false
        // does the reverse.
        boolean running = viewModel.showResult.get();
        statusView.setText(viewModel.statusText.get());
        statusView.setVisibility(running ? View.GONE : View.VISIBLE);
        processView.setText(viewModel.getRSDevice().backupProcess.get());
        processView.setVisibility(running ? View.VISIBLE : View.GONE);
        cancelButton.setVisibility(running ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (viewModel != null) {
            viewModel.onResume();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActionEvent(ActionEvent event) {
        // Comparing with == needs no null check, unlike a switch on the enum.
        if (event.getEventType() == RSDefine.ActionEventType.ShowProgressBar) {
            progressBar.setVisibility(View.VISIBLE);
        } else if (event.getEventType() == RSDefine.ActionEventType.DisMissProgressBar) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // When onCreate finished early nothing was registered, so both the callback removals and
        // the EventBus unregister are skipped.
        if (viewModel != null) {
            viewModel.statusText.removeOnPropertyChangedCallback(uiCallback);
            viewModel.showResult.removeOnPropertyChangedCallback(uiCallback);
            viewModel.getRSDevice().backupProcess.removeOnPropertyChangedCallback(uiCallback);
            // statusCallback and totalSizeCallback belong to the view model but sit on the
            // device's fields, so they are removed here along with the screen's own callbacks.
            viewModel.getRSDevice().backupStatus.removeOnPropertyChangedCallback(viewModel.statusCallback);
            viewModel.getRSDevice().backupTotalSize.removeOnPropertyChangedCallback(viewModel.totalSizeCallback);
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
