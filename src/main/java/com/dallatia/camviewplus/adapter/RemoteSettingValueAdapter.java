/*
 * Lists remote-setting page entries by their value text. For the firmware-upgrade entry outside
 * Bascom builds, a red point reflects the device's new-version flag and a property callback keeps
 * it current, so setRSDevice must be called before that row binds.
 */
package com.dallatia.camviewplus.adapter;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.PageBean;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.configapp.AppConfig;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

public class RemoteSettingValueAdapter extends BaseQuickAdapter<PageBean, BaseViewHolder> {


    private RSDevice device;

    public RemoteSettingValueAdapter(int layoutResId, @Nullable List<PageBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PageBean item) {
        helper.setText(R.id.tv_remote_setting_value, item.getValue());
        // The firmware row is found by comparing the entry's text with the localized
        // FIRMWARE_UPGRADE string.
        if (!AppConfig.isBascomApp() && StringUtils.getString(R.string.FIRMWARE_UPGRADE).equals(item.getValue())) {
            helper.setVisible(R.id.red_point, device.isHasDeviceNewVersion.get());
            // A new callback is added on each bind of this row and none are removed.
            device.isHasDeviceNewVersion.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    if (sender == device.isHasDeviceNewVersion) {
                        // The change may be reported off the main thread; emitting through Rx onto
                        // the main thread applies the visibility there.
                        io.reactivex.Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> helper.setVisible(R.id.red_point, device.isHasDeviceNewVersion.get()));
                    }
                }
            });
        }
    }

    public void setRSDevice(RSDevice device) {
        this.device = device;
    }
}
