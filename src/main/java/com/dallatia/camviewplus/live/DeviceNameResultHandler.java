/*
 * Handles the reply to the write step of a device rename: it closes the loading dialog, then
 * either commits the new name through the view model or shows a save-failed toast, reading the
 * view model, device and name from the DeviceNameSaver that created it.
 */
package com.dallatia.camviewplus.live;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.network.dallatia.bean.remotesetting.system.general.SystemGenInfoBean;

import model.ApiResponse;
import io.reactivex.functions.Consumer;

class DeviceNameResultHandler implements Consumer<ApiResponse<SystemGenInfoBean>> {

    final DeviceNameSaver saver;

    DeviceNameResultHandler(DeviceNameSaver saver) {
        this.saver = saver;
    }

    @Override
    public void accept(ApiResponse<SystemGenInfoBean> systemGenInfoBeanApiResponse) throws Exception {
        saver.viewModel.dismissLoadingDialog();
        // Only the exact result string "success" counts; any other result, including null, is
        // treated as a failure.
        if ("success".equals(systemGenInfoBeanApiResponse.getResult())) {
            saver.viewModel.updateNewDeviceName(saver.device, saver.deviceName);
        } else {
            ToastUtils.showShort(R.string.LIVE_SAVE_FAILED);
        }
    }
}
