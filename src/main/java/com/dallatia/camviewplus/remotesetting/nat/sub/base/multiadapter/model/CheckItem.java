/*
 * A list row that holds a Boolean checked state and reports its own view-type id to the multi-type
 * adapter.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model;

import com.dallatia.camviewplus.R;

public class CheckItem extends MultiItemBase<Boolean> {
    public CheckItem(int id) {
        super(id);
    }

    public CheckItem(int id, String label) {
        super(id, label);
    }

    @Override
    public int getItemType() {
        return R.id.remote_setting_check_item;
    }
}
