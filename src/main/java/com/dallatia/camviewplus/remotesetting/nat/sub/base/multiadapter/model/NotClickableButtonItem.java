/*
 * A button-styled row with a String value and no click handling. It can share a caller-supplied
 * LiveData for its value and reports its own view-type id.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model;

import androidx.lifecycle.MutableLiveData;

import com.dallatia.camviewplus.R;

public class NotClickableButtonItem extends MultiItemBase<String> {

    public NotClickableButtonItem(int id) {
        super(id);
    }

    public NotClickableButtonItem(int id, String label) {
        super(id, label);
    }

    public NotClickableButtonItem(int id, String label, MutableLiveData<String> liveData) {
        super(id, label, liveData);
    }

    @Override
    public int getItemType() {
        return R.id.remote_setting_not_clickable_button_item;
    }
}
