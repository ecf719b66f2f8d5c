/*
 * Second half of renaming a device over the newer settings API: receives the device's current
 * general settings, writes the new name into them and sends the whole object back through
 * SystemGenInfoApi.setSystemGenInfo. The reply goes to SaveResultCallback. That callback reads the
 * fragment, name and device through this object's fields. A reply without data, or a failed call,
 * dismisses the fragment's loading dialog and shows a connection-error toast.
 */
package com.dallatia.camviewplus.serverlist;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.network.dallatia.bean.remotesetting.system.general.SystemGenInfoBean;
import com.dallatia.network.dallatia.function.SystemGenInfoApi;

import io.reactivex.functions.Consumer;

import model.ApiRequest;
import model.ApiResponse;

/**
 * 获取设备名称操作回调
 */
class DeviceNameSaveCallback implements Consumer<ApiResponse<SystemGenInfoBean>> {
    /**
     * Read by SaveResultCallback through its reference to this object.
     */
    final ServerListFragment fragment;
    final String deviceName;
    final ApiRequest<SystemGenInfoBean> apiRequest;
    final RSDevice device;

    DeviceNameSaveCallback(ServerListFragment fragment, String deviceName, ApiRequest<SystemGenInfoBean> apiRequest,
                           RSDevice device) {
        this.fragment= fragment;
        this.deviceName= deviceName;
        this.apiRequest=apiRequest;
        this.device=device;
    }

    @Override
    public void accept(ApiResponse<SystemGenInfoBean> apiResponse) throws Exception {


        // Only the name is changed; every other field is sent back as it was read, reusing the
        // same request object that carried the read.
        if (apiResponse.getData() != null) {
            apiResponse.getData().setDevice_name(deviceName);
            apiRequest.setData(apiResponse.getData());

            SystemGenInfoApi.setSystemGenInfo(Utils.getApp(), apiRequest, device.getApiLoginInfo())
                    .subscribe(new SaveResultCallback(this),
                            throwable -> {
                            fragment.dismissLoading();
                            ToastUtils.showShort(R.string.SERVERLIST_IMPORT_CONTENT_CONNECT_ERROR);
                        });

        }else{
            fragment.dismissLoading();
            ToastUtils.showShort(R.string.SERVERLIST_IMPORT_CONTENT_CONNECT_ERROR);
        }
    }
}
