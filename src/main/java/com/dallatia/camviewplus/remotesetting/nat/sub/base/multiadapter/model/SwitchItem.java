/*
 * Switch row model with a Boolean payload and a separate isNeedIncreased holder that starts false.
 * getIsNeedIncreased returns that own holder; a holder passed to a three-argument constructor goes
 * to the base class instead.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model;

import androidx.annotation.StringRes;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.StringUtils;
import com.dallatia.camviewplus.R;

public class SwitchItem extends MultiItemBase<Boolean>{

    private MutableLiveData<Boolean> isNeedIncreased = new MutableLiveData<>(false);

    public SwitchItem(int itemType) {
        super(itemType);
    }

    public SwitchItem(int itemType, String title) {
        super(itemType, title);
    }

    public SwitchItem(int itemType, String title,MutableLiveData<Boolean> isNeedIncrease) {
        super(itemType, title, isNeedIncrease);
    }

    /**
     * The string resource is looked up once, here, so the title keeps the text of the language in
     * force at construction.
     */
    public SwitchItem(int itemType, @StringRes int title) {
        super(itemType, StringUtils.getString(title));
    }

    public SwitchItem(int itemType, @StringRes int title,MutableLiveData<Boolean> isNeedIncrease) {
        super(itemType, StringUtils.getString(title),isNeedIncrease);
    }

    @Override
    public int getItemType() {
        return R.id.remote_setting_switch_item;
    }

    public MutableLiveData<Boolean> getIsNeedIncreased() {
        return isNeedIncreased;
    }
}
