package upgrade;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One camera row under an {@link UpgradeNewHead}, shown by its channel name.
 */
public class UpgradeItem implements MultiItemEntity {

    public static final int ITEM_TYPE = 3;

    private final String channelName;

    public UpgradeItem(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelName() {
        return channelName;
    }

    @Override
    public int getItemType() {
        return ITEM_TYPE;
    }
}
