package com.dallatia.camviewplus.remotesetting;

/**
 * Upgrade button of a group header in the FTP and USB upgrade lists.
 */
public interface ChannelUpgradeListener {
    /**
     * headType is the header's type, the group of channels (or devices) to upgrade.
     */
    void onChannelUpgrade(int headType);
}
