/*
 * Callback receiving a channel plus a primary or secondary mode constant.
 */
package com.dallatia.camviewplus.live.cast;

import com.dallatia.camviewplus.model.data.RSChannel;

public interface CastChannelListener {
    int CHANNEL_MODE_PRIMARY = 0;

    int CHANNEL_MODE_SECONDARY = 1;

    void onCastChannel(RSChannel channel, int channelMode);
}
