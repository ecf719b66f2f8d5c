/*
 * Shows each channel's name in a pairing list, rewriting default names into Russian when the
 * Satvision build runs with Russian as its language.
 */
package com.dallatia.camviewplus.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.RegexUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.utils.configapp.AppConfig;
import com.dallatia.camviewplus.utils.AppUtils;

import java.util.List;

public class RemoteSettingChannelPairItemAdapter extends BaseQuickAdapter<RSChannel, BaseViewHolder> {
    public RemoteSettingChannelPairItemAdapter(int layoutResId, @Nullable List<RSChannel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RSChannel item) {
        String channelName = item.getModel().getChannelName();
        // Matches Channel, CH or IP_CH followed by a positive number with optional leading zeros:
        // "Channel3" becomes "Канал 3", "CH01" becomes "К01", "IP_CH5" becomes "IP_К5"; "CH0" or a
        // bare "Channel" is left unchanged.
        if (AppConfig.isSatvisionApp() && "ru".equals(AppUtils.getLanguage()) &&
                RegexUtils.isMatch("^(Channel|CH|IP_CH)(0*[1-9]\\d*)$", channelName)) {
            channelName = channelName.replace("Channel", "Канал ").replace("CH", "К");
        }
        helper.setText(R.id.tv_pair_channel, channelName);
    }
}
