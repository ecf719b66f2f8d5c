/*
 * Holds the favourite channel groups in memory, loaded from greenDAO when the singleton is first
 * used, and links each group's member rows to live channels from DeviceRepostiory. Loading touches
 * DeviceRepostiory.INSTANCE, so devices and channels are loaded before members are matched, and
 * members whose channel is gone are deleted from the database. Groups, and the members of each
 * group, are kept in ascending primary-key order, and updateDefaultGroup treats the group at
 * position 0 as the default. Insert and delete methods write to the database and adjust the
 * in-memory lists together.
 */
package com.dallatia.camviewplus.model.data;

import android.content.Context;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.model.GroupChannelModel;
import com.dallatia.camviewplus.model.GroupModel;
import com.dallatia.camviewplus.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public enum GroupRepository implements DataSource<RSGroup> {
    INSTANCE;

    private List<RSGroup> models = new ArrayList<>();

    /**
     * Orders groups by ascending primary key with nulls first, so the earliest stored group stays
     * at position 0.
     */
    Comparator<RSGroup> groupComparator = new Comparator<RSGroup>() {
        @Override
        public int compare(RSGroup o1, RSGroup o2) {
            if (o1 == null && o2 == null) {
                return 0;
            } else if (o1 == null) {
                return -1;
            } else if (o2 == null) {
                return 1;
            } else {
                if (o1.getModel().getPrimaryKey() > o2.getModel().getPrimaryKey()) {
                    return 1;
                } else if (o1.getModel().getPrimaryKey() < o2.getModel().getPrimaryKey()) {
                    return -1;
                } else {
                    return 0;
                }
            }
        }
    };

    /**
     * Applies the same ordering rule to the members of one group.
     */
    Comparator<RSGroupChannel> channelComparator = new Comparator<RSGroupChannel>() {
        @Override
        public int compare(RSGroupChannel o1, RSGroupChannel o2) {
            if (o1 == null && o2 == null) {
                return 0;
            } else if (o1 == null) {
                return -1;
            } else if (o2 == null) {
                return 1;
            } else {
                if (o1.getModel().getPrimaryKey() > o2.getModel().getPrimaryKey()) {
                    return 1;
                } else if (o1.getModel().getPrimaryKey() < o2.getModel().getPrimaryKey()) {
                    return -1;
                } else {
                    return 0;
                }
            }
        }
    };

    GroupRepository() {
        loadAllGroups();
    }

    @Override
    public void setList(List<RSGroup> groupList) {
        // The previous list is cleared before it is replaced, so a caller still holding it from
        // getList sees it empty.
        models.clear();
        models = groupList;
    }

    @Override
    public List<RSGroup> getList() {
        return models;
    }

    /**
     * 初始化数据库加载全部分组
     */
    public void loadAllGroups() {
        List<GroupModel> groupModels = GreenDaoHelper.getDaoSession().getGroupModelDao().loadAll();
        List<RSGroup> rsGroups = new ArrayList<>();
        DeviceRepostiory deviceRepostiory = DeviceRepostiory.INSTANCE;
        for (GroupModel model : groupModels) {
            RSGroup group = new RSGroup(model);
            rsGroups.add(group);

            List<GroupChannelModel> groupChannelModels = GreenDaoHelper.getDaoSession().getGroupChannelModelDao()
                    .queryRaw("where GROUP_KEY=?", model.getPrimaryKey() + "");
            List<RSGroupChannel> channels = new ArrayList<>();

            for (GroupChannelModel groupChannelModel : groupChannelModels) {
                RSGroupChannel rsGroupChannel = new RSGroupChannel(groupChannelModel);
                rsGroupChannel.setRsGroup(group);
                // A member is kept only if its channel key resolves to a channel of a loaded
                // device; otherwise its row is deleted.
                if (deviceRepostiory.getChannelByChannelKey(rsGroupChannel.getModel().getChannelKey()) != null) {
                    rsGroupChannel.setRsChannel(deviceRepostiory.getChannelByChannelKey(rsGroupChannel.getModel().getChannelKey()));
                    channels.add(rsGroupChannel);
                } else {
                    // 通道或设备被删除则同时删除对齐的通道分组信息
                    GreenDaoHelper.getDaoSession().getGroupChannelModelDao().delete(rsGroupChannel.getModel());
                }
            }
            // A group whose members were all pruned ends up with an empty member list.
            group.setChannelList(channels);
        }

        setList(rsGroups);
    }

    /**
     * 添加分组
     */
    public void insertGroup(RSGroup group) {
        // Null is ignored. Otherwise the row is written, and the list is re-sorted by primary key.
        if (group != null) {
            GreenDaoHelper.getDaoSession().insert(group.getModel());
            models.add(group);
            Collections.sort(models, groupComparator);
        }
    }


    public void insertChannel(RSGroup group, RSGroupChannel channel) {
        if (group != null && channel != null) {
            // The member row is written before the member joins the group, and the group's member
            // list is then re-sorted by key.
            GreenDaoHelper.getDaoSession().insert(channel.getModel());

            group.insertChannel(channel);
            Collections.sort(group.getChannelList(), channelComparator);
        }
    }

    public void updateGroup(RSGroup group) {
        try {
            GreenDaoHelper.getDaoSession().update(group.getModel());
            // If the group is not in the list, indexOf gives -1 and set throws. The exception is
            // only logged, and the database update has already run.
            models.set(models.indexOf(group), group);
        } catch (Exception e) {
            LogUtils.errorFormat("updateGroup", "The error message is :%s", e.getMessage());
        }
    }

    public void updateDefaultGroup(Context context) {
        // Renames the first group, the default by key order, to the localized default name and
        // saves it; with no groups nothing happens.
        if (models != null && models.size() > 0) {
            RSGroup defaultGroup = models.get(0);
            defaultGroup.getModel().setGroupName(context.getResources().getString(R.string.LIVE_FAVORITE_DEFAULT_GROUP));
            updateGroup(defaultGroup);
        }
    }

    public void deleteGroup(RSGroup group) {
        if (group != null) {
            // Deletes the group row and each member row, then drops the group from the list.
            GreenDaoHelper.getDaoSession().delete(group.getModel());

            for (RSGroupChannel channel : group.getChannelList()) {
                GreenDaoHelper.getDaoSession().delete(channel.getModel());
            }

            models.remove(group);
            Collections.sort(models, groupComparator);
        }
    }

    public void deleteChannel(RSGroup group, RSGroupChannel channel) {
        if (group != null && channel != null) {
            // The member leaves the in-memory group first, then its row is deleted.
            group.deleteChannel(channel);
            GreenDaoHelper.getDaoSession().delete(channel.getModel());
        }
    }

    public void setDefaultGroup(Context context) {
        // Creates a new group named with the localized default name through insertGroup; it acts
        // as the default only if it ends up first in key order.
        GroupModel model = new GroupModel();
        model.setGroupName(context.getResources().getString(R.string.LIVE_FAVORITE_DEFAULT_GROUP));
        insertGroup(new RSGroup(model));
    }

    public RSGroup getGroupById(long id) {
        // Linear search; returns null when no group has this key.
        RSGroup group = null;

        for (RSGroup rsGroup : models) {
            if (rsGroup.getModel().getPrimaryKey() == id) {
                group = rsGroup;
                break;
            }
        }

        return group;
    }
}
