package settingitem;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.remotesetting.nat.menu.adapter.BaseSettingSubContentsAdapter;

/**
 * One row of a remote-setting menu; id is the R.id.setting_item_* value that picks the screen it
 * opens.
 */
public class SettingItem implements MultiItemEntity {
    private final int id;
    private String subTitle;
    /**
     * Title of the group the row sits in, set when the group is expanded.
     */
    private String supTitle;

    public SettingItem(int id, String subTitle) {
        this.id = id;
        this.subTitle = subTitle;
    }

    public int getId() {
        return id;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getSupTitle() {
        return supTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setSupTitle(String supTitle) {
        this.supTitle = supTitle;
    }

    @Override
    public int getItemType() {
        return BaseSettingSubContentsAdapter.TYPE_ITEM;
    }
}
