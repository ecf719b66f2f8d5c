package com.dallatia.camviewplus.model.data;

/**
 * Told when a channel's status changes, with the list item that shows it.
 */
public interface ChannelStatusCallback<T> {
    void onChannelStatus(RSChannel channel, T item);
}
