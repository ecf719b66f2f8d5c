package com.dallatia.camviewplus.live.group;

import com.dallatia.camviewplus.model.data.RSGroup;

/**
 * Told when a row of the channel-group list is clicked; the host plays the group's channels.
 */
public interface GroupItemCallback {
    void groupItemClick(RSGroup group);
}
