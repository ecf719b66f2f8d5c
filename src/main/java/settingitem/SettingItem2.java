package settingitem;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.remotesetting.nat.menu.adapter.BaseSettingSubContentsAdapter;

/**
 * One row of a remote-setting menu; id is the R.id.setting_item_* value that picks the screen it
 * opens.
 */
public class SettingItem2 implements MultiItemEntity {
    private final int id;
    private String subTitle;

    public SettingItem2(int id, String subTitle) {
        this.id = id;
        this.subTitle = subTitle;
    }

    public int getId() {
        return id;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    @Override
    public int getItemType() {
        return BaseSettingSubContentsAdapter.TYPE_ITEM;
    }
}
