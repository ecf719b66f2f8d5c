package com.dallatia.camviewplus.remotesetting.nat.sub.system.user;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.RemoteSettingEditTipsItem;

/**
 * New password row with the password rule shown under it (layout_remote_item_password_with_tip);
 * the rule text is the item's tips text.
 */
public class PasswordWithTipViewModel extends RemoteSettingEditTipsItem {

    public PasswordWithTipViewModel(int itemId, String label) {
        super(itemId, label);
    }

    @Override
    public int getItemType() {
        return R.id.remote_setting_user_password_tip;
    }
}
