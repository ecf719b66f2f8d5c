/*
 * Handles the reply to the settings save begun by DeviceNameSaveCallback. It dismisses the loading
 * dialog on every reply. A result of exactly "success" applies the name locally through
 * updateNewDeviceName; any other result shows a save-failed toast.
 */
package com.dallatia.camviewplus.serverlist;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.network.dallatia.bean.remotesetting.system.general.SystemGenInfoBean;

import io.reactivex.functions.Consumer;

import model.ApiResponse;

/**
 * 保存设备名称操作回调
 */
class SaveResultCallback implements Consumer<ApiResponse<SystemGenInfoBean>> {
    final DeviceNameSaveCallback callback;

    SaveResultCallback(DeviceNameSaveCallback saveCallback) {
        callback=saveCallback;
    }

    @Override
    public void accept(ApiResponse<SystemGenInfoBean> apiResponse) throws Exception {
        callback.fragment.dismissLoading();
        if ("success".equals(apiResponse.getResult())) {
            //设备名称修改成功
            callback.fragment.updateNewDeviceName(callback.device,callback.deviceName);
        }else{
            ToastUtils.showShort(R.string.LIVE_SAVE_FAILED);
        }

    }
}
