/*
 * A checkbox-with-text list row holding a Boolean state; it differs from CheckItem only in the
 * view-type id it reports.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model;

import com.dallatia.camviewplus.R;

public class CheckboxTextItem extends MultiItemBase<Boolean> {
    public CheckboxTextItem(int id) {
        super(id);
    }

    public CheckboxTextItem(int id, String label) {
        super(id, label);
    }

    @Override
    public int getItemType() {
        return R.id.remote_setting_checkbox_text;
    }
}
