/*
 * Binds each remote-setting device to a fresh item view model through data binding. getItemView
 * inflates the row with DataBindingUtil and keeps the binding in a keyed tag on the root view; the
 * holder's getBinding reads it back so convert can attach the view model and execute it at once.
 * The context and item interface given to the constructor are passed to every view model.
 */
package com.dallatia.camviewplus.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.remotesetting.RemoteSettingDeviceItemInterface;
import com.dallatia.camviewplus.remotesetting.RemoteSettingDeviceItemViewModel;

import java.util.List;

public class RemoteSettingDevAdapter extends BaseQuickAdapter<RSDevice, RemoteSettingDevAdapter.RemoteSettingDevListViewHolder> {

    private RemoteSettingDeviceItemInterface deviceItemInterface;
    private Context context;

    public RemoteSettingDevAdapter(int layoutResId, List<RSDevice> data, Context context, RemoteSettingDeviceItemInterface deviceItemInterface) {
        super(layoutResId, data);
        this.context = context;
        this.deviceItemInterface = deviceItemInterface;
    }

    @Override
    protected void convert(RemoteSettingDevListViewHolder helper, RSDevice item) {
        // Null when getItemView fell back to plain inflation.
        ViewDataBinding binding = helper.getBinding();
        RemoteSettingDeviceItemViewModel itemviewmodel = new RemoteSettingDeviceItemViewModel(context);
        itemviewmodel.setRsDevice(item);
        itemviewmodel.setDeviceItemInterface(deviceItemInterface);
        // The id 29 must match the variable in the row layout; pending bindings run immediately so
        // the row is filled before it is drawn.
        binding.setVariable(29, itemviewmodel);
        binding.executePendingBindings();
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        // A layout without a data binding root makes inflate return null, so the base adapter
        // inflates it instead.
        if (binding == null) {
            return super.getItemView(layoutResId, parent);
        }
        View view = binding.getRoot();
        view.setTag(R.id.BaseQuickAdapter_databinding_support, binding);
        return view;
    }


    public static class RemoteSettingDevListViewHolder extends BaseViewHolder {

        public RemoteSettingDevListViewHolder(View view) {
            super(view);
        }

        /**
         * Reads back the binding stored under the keyed tag in getItemView.
         */
        public ViewDataBinding getBinding() {
            return (ViewDataBinding) itemView.getTag(R.id.BaseQuickAdapter_databinding_support);
        }
    }
}
