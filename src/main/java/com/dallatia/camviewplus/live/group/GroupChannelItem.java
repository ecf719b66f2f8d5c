/*
 * Channel row under a device in the group editor, with an observable favorite flag meaning the
 * channel belongs to the group. setChannel and setGroup recompute the flag. onFavoriteClick
 * toggles it and records the change through GroupRepository, deleting the existing group-channel
 * link or inserting a new one.
 */
package com.dallatia.camviewplus.live.group;

import androidx.databinding.ObservableBoolean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.model.GroupChannelModel;
import com.dallatia.camviewplus.model.data.GroupRepository;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSGroup;
import com.dallatia.camviewplus.model.data.RSGroupChannel;

public class GroupChannelItem implements MultiItemEntity {

    private RSChannel channel;
    private RSGroup group;

    public final ObservableBoolean favorite = new ObservableBoolean(false);

    private void updateFavoriteStatus() {
        if (group != null && channel != null) {
            if (group.isChannelInGroup(channel)) {
            }
            favorite.set(group.isChannelInGroup(channel));
        } else {
            // Until both channel and group are set, the row shows as not a member.
            favorite.set(false);
        }
    }

    public RSChannel getChannel() {
        return channel;
    }

    public RSGroup getGroup() {
        return group;
    }

    // item type of a channel row
    @Override
    public int getItemType() {
        return 17;
    }

    public void onFavoriteClick() {
        GroupRepository instance = GroupRepository.INSTANCE;
        // The branch follows the current flag rather than asking the group again, and the flag
        // flips before the repository call.
        if (favorite.get()) {
            favorite.set(false);
            instance.deleteChannel(group, group.findGroupChannel(channel));
        } else {
            favorite.set(true);
            // The new link stores both primary keys and references both objects, so this path
            // needs a non-null group and channel.
            GroupChannelModel groupChannel = new GroupChannelModel();
            groupChannel.setGroupKey(group.getModel().getPrimaryKey());
            groupChannel.setChannelKey(channel.getModel().getPrimaryKey());
            RSGroupChannel rsGroupChannel = new RSGroupChannel(groupChannel);
            rsGroupChannel.setRsChannel(channel);
            rsGroupChannel.setRsGroup(group);
            instance.insertChannel(group,rsGroupChannel);
        }
    }

    public void setChannel(RSChannel channel) {
        // Identity check: setting the same object again skips the recompute, while an equal but
        // distinct object still triggers it.
        if (this.channel == channel)
            return;
        this.channel = channel;
        updateFavoriteStatus();
    }

    public void setGroup(RSGroup group) {
        if(this.group == group)
            return;
        this.group = group;
        updateFavoriteStatus();
    }

}
