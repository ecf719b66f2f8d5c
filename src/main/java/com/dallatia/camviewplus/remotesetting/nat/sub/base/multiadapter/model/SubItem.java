/*
 * Row model with a title and a second text, leftText, fixed at construction since it has no
 * setter; the view type is the sub item id.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model;

import com.dallatia.camviewplus.R;

public class SubItem extends MultiItemBase<String> {

    private String leftText;

    public SubItem(int itemType, String title, String leftText) {
        super(itemType, title);
        this.leftText = leftText;
    }

    @Override
    public int getItemType() {
        return R.id.remote_setting_sub_item;
    }

    public String getLeftText() {
        return leftText;
    }
}
