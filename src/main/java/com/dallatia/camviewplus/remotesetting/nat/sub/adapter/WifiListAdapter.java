/*
 * Binds a list of Wi-Fi entries to rows of layout_wifi_list, showing each entry's SSID.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatia.camviewplus.R;
import com.dallatia.network.dallatia.bean.remotesetting.network.general.WirelessInfo;

import java.util.List;

public class WifiListAdapter extends BaseQuickAdapter<WirelessInfo.WifiInfo, BaseViewHolder> {
    public WifiListAdapter(@Nullable List<WirelessInfo.WifiInfo> data) {
        super(R.layout.layout_wifi_list, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, WirelessInfo.WifiInfo item) {
        // Only the SSID is shown; no other field of the entry is bound to the row.
        holder.setText(R.id.ssid, item.getSsid());
    }
}
