/*
 * Holds the RSDevice shown by one server list row, set through setItemData and read back by
 * getItemData; the constructor keeps the context but not the RecyclerView.
 */
package com.dallatia.camviewplus.serverlist;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.model.data.RSDevice;

public class ServerListItemModel {

    private Context context;

    private RSDevice itemData;

    public RSDevice getItemData() {
        return itemData;
    }

    public ServerListItemModel(Context context, final RecyclerView recyclerView) {
        this.context = context;
    }

    public void setItemData(RSDevice itemData) {
        this.itemData = itemData;
    }
}
