package com.dallatia.camviewplus.deviceedit;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.base.ViewEvent;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.customwidget.dialog.DialogBuilder;
import com.dallatia.camviewplus.databinding.DeviceAddActBinding;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds a device by hand or edits one of the list ("position" is its index, -1 or absent to add).
 * An address can come in from a QR scan ("decode_content", "id_value"; a device's own QR code gives
 * its port and user name too) or from the LAN search
 * ("id", "ip", "port").
 */
public class DeviceAddActivity extends BaseActivity {

    private DeviceAddActBinding mBinding;
    private DeviceAddViewModel mViewModel;

    @Override
    public int getLayoutResId() {
        return 0;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.device_add_act);
        Intent intent = getIntent();
        int position = intent.getIntExtra("position", -1);
        mViewModel = new DeviceAddViewModel(this, position);
        if (position == -1) {
            fillFromIntent(intent);
        }
        mBinding.setViewmodel(mViewModel);
        mBinding.setLifecycleOwner(this);
        mViewModel.getViewEvent().observe(this, this::onViewEvent);
    }

    /**
     * A scanned code or a device found on the LAN gives the address (the device id, else its IP)
     * and the port of the new device.
     */
    private void fillFromIntent(Intent intent) {
        String address = intent.getStringExtra("decode_content");
        if (TextUtils.isEmpty(address)) {
            address = intent.getStringExtra("id_value");
        }
        if (address != null && address.trim().startsWith("{")) {
            // A device's own QR code (ShowDeviceQRActivity): its address, port and user name.
            try {
                JSONObject code = new JSONObject(address);
                address = code.getString("Address");
                if (code.has("Port")) {
                    mViewModel.setPort(code.getInt("Port"));
                }
                if (code.has("UserName")) {
                    mViewModel.setUserName(code.getString("UserName"));
                }
            } catch (JSONException e) {
                // Not a device code: the text stays the address.
            }
        }
        if (TextUtils.isEmpty(address) && intent.getBooleanExtra("isFromOnline", false)) {
            address = intent.getStringExtra("id");
            if (TextUtils.isEmpty(address)) {
                address = intent.getStringExtra("ip");
            }
            String port = intent.getStringExtra("port");
            if (!TextUtils.isEmpty(port)) {
                try {
                    mViewModel.setPort(Integer.parseInt(port.trim()));
                } catch (NumberFormatException e) {
                    // A port that is not a number leaves the default port.
                }
            }
        }
        if (!TextUtils.isEmpty(address)) {
            mViewModel.setAddress(address);
        }
    }

    private void onViewEvent(ViewEvent viewEvent) {
        if (viewEvent == null) {
            return;
        }
        if (DeviceAddViewModel.EVENT_SHOW_ALARM_INTERNAL_IP.equals(viewEvent.getType())) {
            DialogBuilder<CustomDialog.MessageDialogBuilder> builder = new CustomDialog.MessageDialogBuilder(this);
            builder.setTitle(R.string.NOTIFICATIONS_ALERTOR_NOTICE)
                    .setMessage(R.string.ALERT_INTERNAL_IP)
                    .addAction(0, R.string.NOTIFICATIONS_DELETE_CONFORM, CustomDialogAction.ACTION_PROP_POSITIVE, (dialog, index) -> dialog.dismiss());
            builder.show();
        } else if (DeviceAddViewModel.EVENT_SHOW_ALARM_PORT_TIP.equals(viewEvent.getType())) {
            mBinding.tvPortTip.setVisibility(mBinding.tvPortTip.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The password was changed on the screen that modifyDevicePsw opened: the device is saved
        // with it, so this screen shows the new one.
        if (requestCode == 1 && resultCode == RESULT_OK && mViewModel.getRsDevice() != null) {
            mViewModel.setPassword(mViewModel.getRsDevice().getPassword());
            mBinding.setViewmodel(mViewModel);
        }
    }
}
