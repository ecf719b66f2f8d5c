/*
 * A password input row for the user settings list that reuses EditItem's id and hint handling and
 * reports its own view type id.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.system.user;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.EditItem;

public class PasswordItem extends EditItem {


    public PasswordItem(int itemId, String hintStr) {
        super(itemId, hintStr);
    }

    @Override
    public int getItemType() {
        return R.id.remote_setting_user_password;
    }
}
