/*
 * A divider row in the settings list; it carries only a label and reports its own view-type id.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model;

import com.dallatia.camviewplus.R;

public class DividerItem extends MultiItemBase<String> {
    public DividerItem(int id, String label) {
        super(id, label);
    }

    @Override
    public int getItemType() {
        return R.id.remote_setting_divider;
    }
}
