package upgrade;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * The head row of a group of cameras with a newer firmware on the FTP server; headType is the
 * camera type of the group (RSDefine.IPCType), and its sub items are the cameras.
 */
public class UpgradeNewHead extends AbstractExpandableItem<UpgradeItem> implements MultiItemEntity {

    public static final int ITEM_TYPE = 2;

    private final int headType;

    public UpgradeNewHead(int headType) {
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
