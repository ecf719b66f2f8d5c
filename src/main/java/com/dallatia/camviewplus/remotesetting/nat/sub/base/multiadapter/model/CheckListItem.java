/*
 * List row model whose payload is a list of CheckItem entries, with a LiveData selected flag that
 * holds no value until set; the view type is the fixed check item id, whatever itemType the
 * constructor received.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model;

import androidx.lifecycle.MutableLiveData;

import com.dallatia.camviewplus.R;

import java.util.List;

public class CheckListItem extends MultiItemBase<List<CheckItem>> {

    private final MutableLiveData<Boolean> selected = new MutableLiveData<>();

    public CheckListItem(int itemType) {
        super(itemType);
    }

    public CheckListItem(int itemType, String title) {
        super(itemType, title);
    }

    @Override
    public int getItemType() {
        return R.id.remote_setting_rv_check_item;
    }

    public MutableLiveData<Boolean> getSelected() {
        return selected;
    }
}
