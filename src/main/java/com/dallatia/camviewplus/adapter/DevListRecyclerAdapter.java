package com.dallatia.camviewplus.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.databinding.DeviceListItemBinding;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.serverlist.ServerListDeviceActions;
import com.dallatia.camviewplus.serverlist.ServerListFragment;

import java.util.List;

/**
 * The device list: each row shows one device and hands its buttons to one shared
 * ServerListDeviceActions.
 */
public class DevListRecyclerAdapter extends BaseQuickAdapter<RSDevice, DataBindingViewHolder> {

    private final ServerListDeviceActions viewModel;

    public DevListRecyclerAdapter(int layoutResId, List<RSDevice> data, Context context, ServerListFragment fragment) {
        super(layoutResId, data);
        viewModel = new ServerListDeviceActions(this, context, fragment);
    }

    public ServerListDeviceActions getViewModel() {
        return viewModel;
    }

    /**
     * Deletes the device (database, device list, login) and takes its row away. The rows shown
     * may be the repository's own list or a search result, so the row is dropped here as well.
     */
    public void remove(RSDevice device) {
        DeviceRepostiory.INSTANCE.deleteDevice(device);
        int position = getData().indexOf(device);
        if (position >= 0) {
            remove(position);
        } else {
            notifyDataSetChanged();
        }
    }

    @Override
    protected void convert(DataBindingViewHolder helper, RSDevice item) {
        DeviceListItemBinding binding = helper.getBinding();
        if (binding == null) {
            return;
        }
        binding.setDevice(item);
        binding.setDeviceModel(item.getModel());
        binding.setViewModel(viewModel);
        binding.executePendingBindings();
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        View view = DataBindingViewHolder.inflate(mLayoutInflater, layoutResId, parent);
        return view != null ? view : super.getItemView(layoutResId, parent);
    }
}
