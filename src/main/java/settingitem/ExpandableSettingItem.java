package settingitem;

import androidx.databinding.ObservableBoolean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.remotesetting.nat.menu.adapter.BaseSettingSubContentsAdapter;

/**
 * Group header of a remote-setting menu; its SettingItem rows are shown when it is expanded.
 * expanded drives the arrow of the header layout and follows the adapter's expand state.
 */
public class ExpandableSettingItem extends AbstractExpandableItem<SettingItem> implements MultiItemEntity {
    public final ObservableBoolean expanded = new ObservableBoolean(false);
    private final int id;
    private String subTitle;

    public ExpandableSettingItem(int id, String subTitle) {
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
    public boolean isExpanded() {
        return expanded.get();
    }

    @Override
    public void setExpanded(boolean isExpanded) {
        super.setExpanded(isExpanded);
        expanded.set(isExpanded);
    }

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public int getItemType() {
        return BaseSettingSubContentsAdapter.TYPE_HEADER;
    }
}
