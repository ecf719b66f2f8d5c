/*
 * Tells the scanned host the client is ready, lets the user tick devices from the app's device
 * list, and uploads the ticked ones to that host. ImportDeviceModel does the HTTP work and reports
 * through EventBus. onImportDeviceEvent reacts on the main thread: a ready failure closes the
 * screen, an upload success closes it with a toast, and an upload failure allows a retry. The
 * adapter's ticked-device count drives the send button, the select-all box and the model's select
 * count.
 */
package com.dallatia.camviewplus.serverlist;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.ImportDeviceEvent;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Opened by a scanned "RSDev://devices/import?redirect_host=<host>:<port>&token=<token>" code:
 * tells that host the client is ready, lets the user tick devices and sends them to it.
 * Results come back as ImportDeviceEvent (type 1 ready, type 2 upload).
 */
public class ImportDeviceActivity extends AppCompatActivity {

    private static final String TAG = ImportDeviceModel.getLogTag();

    private ImportDeviceModel mImportDeviceModel;
    private ExportDeviceAdapter mAdapter;
    private Button sendButton;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the export dialog's device-list layout.
        setContentView(R.layout.layout_export_device_list);
        // Registered before the model is built, because building it sends the ready request.
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        String host = intent.getStringExtra("host");
        String token = intent.getStringExtra("token");
        LogUtils.info(TAG, "import to host: " + host);

        ((TextView) findViewById(R.id.tv_title)).setText(R.string.MENU_DEVICE);
        findViewById(R.id.iv_cancel).setOnClickListener(v -> finish());

        // The adapter works on a copy of the repository's device list.
        List<RSDevice> devices = new ArrayList<>(DeviceRepostiory.INSTANCE.getList());
        RecyclerView recyclerView = findViewById(R.id.recycler_sharp_device_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ExportDeviceAdapter(R.layout.item_sharp_device, devices, this, recyclerView);
        recyclerView.setAdapter(mAdapter);

        CheckBox checkBox = findViewById(R.id.cb_all_select);
        // A click listener fires on user taps but not on setChecked, so syncing the box in the
        // count callback below never runs selectAdd.
        checkBox.setOnClickListener(v -> mAdapter.selectAdd(checkBox.isChecked()));

        sendButton = findViewById(R.id.btn_sharp);
        sendButton.setText(R.string.NOTIFICATIONS_DELETE_CONFORM);
        sendButton.setEnabled(false);
        sendButton.setOnClickListener(v -> sendDevices());

        // The host from the code is reached over https.
        mImportDeviceModel = new ImportDeviceModel(this, "https://" + host, token, "");
        mAdapter.getExportDeviceCount().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                int count = mAdapter.getExportDeviceCount().get();
                mImportDeviceModel.setSelectCount(count);
                sendButton.setEnabled(count > 0);
                checkBox.setChecked(count == mAdapter.getData().size());
            }
        });
    }

    private void sendDevices() {
        List<DeviceImportBean> list = new ArrayList<>();
        for (RSDevice device : mAdapter.getExportDeviceList()) {
            // Each ticked device is mapped in list order. The type becomes its decimal string, the
            // ID comes from the push ID, and the password comes from the device itself.
            list.add(new DeviceImportBean("version2", device.getModel().getDevName(),
                    String.valueOf(device.getmDeviceType()), device.getModel().getPushID(),
                    device.getModel().getAddress(), device.getModel().getPort(),
                    device.getModel().getUserName(), device.getPassword()));
        }
        // Disabled while the upload runs. A failed upload re-enables it below.
        sendButton.setEnabled(false);
        mImportDeviceModel.sendDeviceData(list);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImportDeviceEvent(ImportDeviceEvent event) {
        // A successful ready reply (type 1) leaves the screen open for choosing devices. A
        // successful upload (type 2) closes it.
        if (event.isSuccess()) {
            if (event.getType() == 2) {
                ToastUtils.showShort(R.string.LIVE_SAVE_SUCCESS);
                finish();
            }
            return;
        }
        LogUtils.error(TAG, "import event " + event.getType() + " failed: " + event.getHttpStatus());
        // A connection error gets its own message; every other failure gets the generic
        // request-failed message.
        if (event.getHttpStatus() == RSDefine.HttpStatus.ConnectError) {
            ToastUtils.showShort(R.string.SERVERLIST_IMPORT_CONTENT_CONNECT_ERROR);
        } else {
            ToastUtils.showShort(R.string.SERVERLIST_IMPORT_CONTENT_REQUEST_FAILED);
        }
        // A failed ready request closes the screen. A failed upload re-enables Send if any device
        // is still ticked, so the user can retry.
        if (event.getType() == 1) {
            finish();
        } else {
            sendButton.setEnabled(mAdapter.getExportDeviceCount().get() > 0);
        }
    }

    @Override
    protected void onDestroy() {
        // Matches the registration in onCreate, so no events are delivered to a destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
