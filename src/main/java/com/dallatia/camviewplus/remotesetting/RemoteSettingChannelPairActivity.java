/*
 * Shows the channels of one device, chosen by the long extra "DevicePrimaryKey", as a plain list
 * of channel names, and opens RemoteSettingChannelPairDetailActivity for the tapped row. The
 * device comes from DeviceRepostiory. If there is no such device, or it has no channels, the page
 * toasts and finishes before any view is set. The detail page gets the same device key plus the
 * tapped channel's number under "ChannelPosition", so it looks the channel up again itself.
 */
package com.dallatia.camviewplus.remotesetting;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * The channels of a device ("DevicePrimaryKey") for wireless pairing; a tap opens the pairing page
 * of that channel.
 */
public class RemoteSettingChannelPairActivity extends BaseActivity {

    @Override
    public int getLayoutResId() {
        // The list is made in onCreate.
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives -1, which goes to the repository lookup like any other key; only a
        // null device or an empty channel list stops the page.
        long deviceKey = getIntent().getLongExtra("DevicePrimaryKey", -1L);
        RSDevice device = DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(deviceKey);
        if (device == null || device.getChannelList() == null || device.getChannelList().isEmpty()) {
            ToastUtils.showShort(R.string.IDS_NODEVICE_SUPPORT);
            finish();
            return;
        }
        // The snapshot is what the click handler indexes into, so a row position keeps pointing at
        // the channel whose name the adapter shows at that position.
        List<RSChannel> channels = new ArrayList<>(device.getChannelList());
        List<String> names = new ArrayList<>();
        for (RSChannel channel : channels) {
            names.add(channel.getModel().getChannelName());
        }
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, RemoteSettingChannelPairDetailActivity.class);
            intent.putExtra("DevicePrimaryKey", deviceKey);
            // Sends the channel's own number, not the row index; for example row 0 may carry
            // channel number 3, and the detail page then searches for 3.
            intent.putExtra("ChannelPosition", channels.get(position).getModel().getChannelNO());
            startActivity(intent);
        });
        setContentView(listView);
    }
}
