package com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;

import java.util.List;

/**
 * The short list of a settings page (the port page's switches and the rows that open a detail
 * list): the base remote-setting rows plus the SubItem row.
 */
public class RemoteSettingSimpleItemAdapter extends RemoteSettingMultiAdapter {

    public RemoteSettingSimpleItemAdapter(List<MultiItemEntity> data) {
        super(data);
    }

    @Override
    protected void addItemTypes() {
        super.addItemTypes();
        addItemType(R.id.remote_setting_sub_item, R.layout.layout_remote_item_sub_setting);
    }
}
