/*
 * A labelled list row that holds an observable selection count, which views can watch and update;
 * its type id sets it apart from the other rows.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.system.user;

import androidx.lifecycle.MutableLiveData;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;

public class PasswordStrengthItem extends MultiItemBase<String> {

    /**
     * This starts at 0, so observers read a number, never null, before anything sets a count.
     */
    private final MutableLiveData<Integer> selectCount = new MutableLiveData<>(0);

    public PasswordStrengthItem(int itemId, String label) {
        super(itemId, label);
    }

    @Override
    public int getItemType() {
        return R.id.remote_setting_user_password_strength;
    }

    public MutableLiveData<Integer> getSelectCount() {
        return selectCount;
    }
}
