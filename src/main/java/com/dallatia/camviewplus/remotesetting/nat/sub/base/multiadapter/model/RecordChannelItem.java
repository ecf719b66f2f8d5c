package com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model;

import androidx.lifecycle.MutableLiveData;

import com.dallatia.camviewplus.R;

import java.util.List;

/**
 * Item model for a record channel row; its payload is a list of grid cells
 * (component.recordchannel.RecordChannelItem or one of the subclasses each screen names), so the
 * list is kept raw and each screen reads it back as its own cell type.
 */
@SuppressWarnings("rawtypes")
public class RecordChannelItem extends MultiItemBase<List> {

    private final MutableLiveData<String> checkedItem = new MutableLiveData<>();
    public MutableLiveData<Boolean> checked = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> isHideTitle = new MutableLiveData<>(false);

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
