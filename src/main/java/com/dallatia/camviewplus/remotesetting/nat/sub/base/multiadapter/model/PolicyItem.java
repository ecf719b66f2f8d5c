/*
 * Row model carrying a list of CheckItem entries; getItemType always reports the policy row id,
 * whatever itemType either constructor passes.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model;

import com.dallatia.camviewplus.R;

import java.util.List;

public class PolicyItem extends MultiItemBase<List<CheckItem>> {

    public PolicyItem(int itemType) {
        super(itemType);
    }

    public PolicyItem(int itemType, String title) {
        super(itemType, title);
    }

    @Override
    public int getItemType() {
        return R.id.remote_setting_policy_rv_item;
    }
}
