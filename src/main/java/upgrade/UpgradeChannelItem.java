package upgrade;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.model.data.RSChannel;

/**
 * One channel row under an {@link UpgradeHead}: the channel to upgrade.
 */
public class UpgradeChannelItem implements MultiItemEntity {

    public static final int ITEM_TYPE = 1;

    private final RSChannel channel;

    public UpgradeChannelItem(RSChannel channel) {
        this.channel = channel;
    }

    public RSChannel getChannel() {
        return channel;
    }

    @Override
    public int getItemType() {
        return ITEM_TYPE;
    }
}
