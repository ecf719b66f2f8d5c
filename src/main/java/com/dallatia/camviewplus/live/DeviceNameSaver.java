/*
 * Second stage of a device rename over the newer API: it receives the device's current general
 * system settings, replaces only the name and writes the whole settings object back through
 * SystemGenInfoApi, passing the reply to DeviceNameResultHandler. Its fields are package-visible
 * so that handler can reach the view model, device and name.
 */
package com.dallatia.camviewplus.live;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.network.dallatia.bean.remotesetting.system.general.SystemGenInfoBean;
import com.dallatia.network.dallatia.function.SystemGenInfoApi;

import model.ApiRequest;
import model.ApiResponse;
import io.reactivex.functions.Consumer;

class DeviceNameSaver implements Consumer<ApiResponse<SystemGenInfoBean>> {
    final LiveViewModel viewModel;
    final String deviceName;
    final ApiRequest<SystemGenInfoBean> request;
    final RSDevice device;

    DeviceNameSaver(LiveViewModel viewModel, String deviceName, ApiRequest<SystemGenInfoBean> request, RSDevice device) {
        this.viewModel = viewModel;
        this.deviceName = deviceName;
        this.request = request;
        this.device = device;
    }

    @Override
    public void accept(ApiResponse<SystemGenInfoBean> systemGenInfoBeanApiResponse) throws Exception {
        // With no settings to modify, nothing is written, so the loading dialog opened by the view
        // model must be closed here.
        if (systemGenInfoBeanApiResponse.getData() == null) {
            viewModel.dismissLoadingDialog();
            ToastUtils.showShort(R.string.SERVERLIST_IMPORT_CONTENT_CONNECT_ERROR);
            return;
        }

        // The fetched bean is sent back with only the name changed, so its other settings keep the
        // values just read; the original request object is reused to carry it.
        systemGenInfoBeanApiResponse.getData().setDevice_name(deviceName);
        request.setData(systemGenInfoBeanApiResponse.getData());
        SystemGenInfoApi.setSystemGenInfo(Utils.getApp(), request, device.getApiLoginInfo())
                .subscribe(new DeviceNameResultHandler(this), throwable -> {
                    viewModel.dismissLoadingDialog();
                    ToastUtils.showShort(R.string.SERVERLIST_IMPORT_CONTENT_CONNECT_ERROR);
                });
    }
}
