package pairchannel;

import androidx.databinding.ObservableField;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.adapter.RemoteSettingExpandableAdapter;

/**
 * A setting row of a two-level choice list (layout_pair_channel_level_0): its name and the value
 * now chosen; its ChannelItemModel rows are the choices.
 */
public class ExpandableItemModel extends AbstractExpandableItem<ChannelItemModel> implements MultiItemEntity {
    public final ObservableField<String> name = new ObservableField<>("");
    public final ObservableField<String> value = new ObservableField<>("");

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public int getItemType() {
        return RemoteSettingExpandableAdapter.TYPE_LEVEL_0;
    }
}
