package com.dallatia.camviewplus.adapter;

import com.dallatia.camviewplus.BR;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.blankj.utilcode.util.StringUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.local.LocalEventMessage;
import com.dallatia.camviewplus.model.LocalItemModel;

import com.dallatia.camviewplus.utils.ExtraKeys;
import com.dallatia.camviewplus.utils.PreferenceUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * The entries of the local settings page (password, config, about ...); a tap on an entry is
 * reported as a child click with its position.
 */
public class LocalRecycViewAdapter extends BindingQuickAdapter<LocalItemModel> {

    public LocalRecycViewAdapter(List<LocalItemModel> data) {
        super(R.layout.local_item, data, BR.localmodel);
    }

    /**
     * A switch entry (type 1) stores its state where its readers look: the locked screen under
     * configLockScreen, told to the shown page at once, the hardware decode under
     * configHardwareDecode.
     */
    @Override
    protected void convert(DataBindingViewHolder helper, LocalItemModel item) {
        super.convert(helper, item);
        helper.setText(R.id.tv_local_title, item.getTitle());
        SwitchCompat onOff = helper.getView(R.id.sw_local_switch);
        onOff.setVisibility(item.getType() == 1 ? View.VISIBLE : View.GONE);
        onOff.setOnCheckedChangeListener(null);
        onOff.setChecked(item.isOpenSwitch.get());
        onOff.setOnCheckedChangeListener((button, on) -> {
            item.isOpenSwitch.set(on);
            if (StringUtils.getString(R.string.LOCALSETTING_LOCKED_SCREEN).equals(item.getTitle())) {
                PreferenceUtils.setBoolean(mContext, ExtraKeys.configLockScreen, on);
                EventBus.getDefault().post(new LocalEventMessage(LocalEventMessage.KEEP_SCREEN_ON, on));
            } else {
                PreferenceUtils.setBoolean(mContext, ExtraKeys.configHardwareDecode, on);
            }
        });
    }
}
