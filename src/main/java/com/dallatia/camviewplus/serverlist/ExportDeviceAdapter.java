package com.dallatia.camviewplus.serverlist;

import android.content.Context;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.data.RSDevice;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Rows of the export dialog: one tick box per device. The ticked devices, in list order, are what
 * ServerListFragment writes to the export file; their number is observable so the dialog can
 * enable its share button and follow the select-all box.
 */
public class ExportDeviceAdapter extends BaseQuickAdapter<RSDevice, BaseViewHolder> {

    private final Context context;
    private final RecyclerView recyclerView;
    /** Devices ticked for export, kept in the order of the device list. */
    private final List<RSDevice> exportDeviceList = new ArrayList<>();
    /** Ticks shown on the rows. */
    private final Set<RSDevice> checkedDevices = new HashSet<>();
    private final ObservableInt exportDeviceCount = new ObservableInt(0);

    public ExportDeviceAdapter(int layoutResId, List<RSDevice> data, Context context, RecyclerView recyclerView) {
        super(layoutResId, data);
        this.context = context;
        this.recyclerView = recyclerView;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RSDevice item) {
        helper.setText(R.id.tv_dev_name, item.deviceNameObservable.get());
        CheckBox checkBox = helper.getView(R.id.cb_select);
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(checkedDevices.contains(item));
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> select(item, isChecked));
        helper.itemView.setOnClickListener(v -> checkBox.setChecked(!checkBox.isChecked()));
    }

    private void select(RSDevice device, boolean selected) {
        if (selected) {
            checkedDevices.add(device);
        } else {
            checkedDevices.remove(device);
        }
        exportDeviceList.clear();
        for (RSDevice rsDevice : getData()) {
            if (checkedDevices.contains(rsDevice)) {
                exportDeviceList.add(rsDevice);
            }
        }
        exportDeviceCount.set(exportDeviceList.size());
    }

    /**
     * Ticks every device, or none.
     */
    public void selectAdd(boolean selectAll) {
        for (RSDevice device : getData()) {
            select(device, selectAll);
        }
        if (!recyclerView.isComputingLayout()) {
            notifyDataSetChanged();
        }
    }

    /**
     * Drops the ticks shown on the rows when the dialog closes. The chosen devices stay in
     * getExportDeviceList for the export that follows.
     */
    public void clear() {
        checkedDevices.clear();
    }

    public List<RSDevice> getExportDeviceList() {
        return exportDeviceList;
    }

    public ObservableInt getExportDeviceCount() {
        return exportDeviceCount;
    }
}
