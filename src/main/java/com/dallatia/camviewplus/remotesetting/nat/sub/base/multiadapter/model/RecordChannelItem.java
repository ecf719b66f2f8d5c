package com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model;

import androidx.lifecycle.MutableLiveData;

import com.dallatia.camviewplus.R;

import java.util.List;

/**
 * Item model for a record channel row; its payload is a list of component-level record channel
 * entries with the same simple name, so it is referenced by its full package.
 */
public class RecordChannelItem extends MultiItemBase<List<com.dallatia.camviewplus.remotesetting.nat.sub.component.recordchannel.RecordChannelItem>> {

    private final MutableLiveData<String> checkedItem = new MutableLiveData<>();
    public MutableLiveData<Boolean> checked = new MutableLiveData<>(false);

    public RecordChannelItem(int itemType, String title) {
        super(itemType, title);
    }

    @Override
    public int getItemType() {
        return R.id.remote_setting_record_channel;
    }

    public MutableLiveData<String> getCheckedItem() {
        return checkedItem;
    }
}
