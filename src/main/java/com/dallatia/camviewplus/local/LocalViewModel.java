/*
 * Builds the rows of the local settings list from a string array resource, as LocalItemModel
 * entries that the settings fragment hands to its adapter.
 */
package com.dallatia.camviewplus.local;

import androidx.databinding.BaseObservable;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.LocalItemModel;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.camviewplus.utils.configapp.AppConfig;

import java.util.ArrayList;
import java.util.List;

public class LocalViewModel extends BaseObservable {

    public AlarmInfoRepostiory alarmRepository = AlarmInfoRepostiory.INSTANCE;

    public List<LocalItemModel> localItems = new ArrayList<>();

    public void initData() {
        // Clearing first lets initData run again without duplicating rows.
        localItems.clear();
        String[] stringArray = Utils.getApp().getResources().getStringArray(R.array.local_config_values);
        for (String item : stringArray) {
            LocalItemModel localItemModel;
            // Rows are recognised by comparing their localized text. The lock-screen and
            // hardware-decode rows become type 1, with a switch state read from preferences; lock
            // screen defaults to the product config, and hardware decode defaults to false.
            if (StringUtils.getString(R.string.LOCALSETTING_LOCKED_SCREEN).equals(item)) {
                boolean b = PreferenceUtils.getBoolean(Utils.getApp(), "configLockScreen", AppConfig.product.isLockScreen());
                localItemModel = new LocalItemModel(item, 1);
                localItemModel.isOpenSwitch.set(b);
            } else if (StringUtils.getString(R.string.LOCALSETTING_HARDWARE_DECODE).equals(item)) {
                boolean b = PreferenceUtils.getBoolean(Utils.getApp(), "configHardwareDecode", false);
                localItemModel = new LocalItemModel(item, 1);
                localItemModel.isOpenSwitch.set(b);
            } else if (!AppConfig.product.enableLaunchSetting() && StringUtils.getString(R.string.LOCALSETTING_LAUNCH_SETTING).equals(item)) { // 隐藏设定开机启动画面
                continue;
            } else localItemModel = new LocalItemModel(item, 0);

            localItems.add(localItemModel);
        }
    }

}
