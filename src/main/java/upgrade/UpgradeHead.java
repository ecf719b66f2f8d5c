package upgrade;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * The head row of a group of channels to upgrade; headType is the camera type of the group
 * (RSDefine.IPCType), and its sub items are the channels.
 */
public class UpgradeHead extends AbstractExpandableItem<UpgradeChannelItem> implements MultiItemEntity {

    public static final int ITEM_TYPE = 0;

    private final int headType;

    public UpgradeHead(int headType) {
        this.headType = headType;
    }

    public int getHeadType() {
        return headType;
    }

    @Override
    public int getItemType() {
        return ITEM_TYPE;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
