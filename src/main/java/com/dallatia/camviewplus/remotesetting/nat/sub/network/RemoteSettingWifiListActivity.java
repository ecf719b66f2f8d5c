/*
 * Builds its whole page in onCreate, since getLayoutResId supplies no layout: the WirelessInfo
 * extra feeds a vertical, divided RecyclerView through WifiListAdapter, and a row click ends the
 * activity with RESULT_OK. The click handler reads from the same list the adapter holds, so rows
 * and results stay in step.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.network;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.adapter.WifiListAdapter;
import com.dallatia.network.dallatia.bean.remotesetting.network.general.WirelessInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The Wi-Fi networks the recorder found ("wireless_info"); picking one returns its "ssid".
 */
public class RemoteSettingWifiListActivity extends BaseActivity {

    @Override
    public int getLayoutResId() {
        // The list is made in onCreate.
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WirelessInfo wirelessInfo = (WirelessInfo) getIntent().getSerializableExtra("wireless_info");
        // A missing extra or a null list falls back to an empty list, so the page shows no rows
        // instead of failing.
        List<WirelessInfo.WifiInfo> wifiInfos = wirelessInfo != null && wirelessInfo.getWifiInfos() != null
                ? wirelessInfo.getWifiInfos() : new ArrayList<>();

        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        WifiListAdapter adapter = new WifiListAdapter(wifiInfos);
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            Intent data = new Intent();
            // position indexes wifiInfos, the list the adapter was given, so the returned ssid
            // belongs to the tapped row.
            data.putExtra("ssid", wifiInfos.get(position).getSsid());
            // Leaving with back sets no result, so the caller gets the default RESULT_CANCELED and
            // no "ssid".
            setResult(RESULT_OK, data);
            finish();
        });
        recyclerView.setAdapter(adapter);
        setContentView(recyclerView);
    }
}
