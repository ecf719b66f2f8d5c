/*
 * Produces channel lists without the zero channel, either by position from a device or by flag
 * from a list. Both methods return null for null input. They may return the caller's own list
 * rather than a copy, so changing the result can change the source.
 */
package com.dallatia.camviewplus.utils;

import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDevice;

import java.util.ArrayList;
import java.util.List;

public class ChannelListUtils {

    public static List<RSChannel> getChannelListNoZero(RSDevice mDevice) {
        if (mDevice == null) return null;
        List<RSChannel> channelList;
        if (mDevice.isSupportZeroChannel()) {
            // For a device with zero channel support, the entry at index getChannelNum() is
            // removed from a copy, so the device's list stays unchanged. If the list is not longer
            // than that index, the device's own list is returned.
            int zeroIndex = mDevice.getChannelNum();
            if (mDevice.getChannelList().size() > zeroIndex) {
                List<RSChannel> remoteChannelList = new ArrayList<>();
                remoteChannelList.addAll(mDevice.getChannelList());

                if(!ListUtils.indexOutOfBound(remoteChannelList,zeroIndex))
                    remoteChannelList.remove(zeroIndex);

                channelList = remoteChannelList;
            } else {
                channelList = mDevice.getChannelList();
            }
        } else {
            channelList = mDevice.getChannelList();
        }
        return channelList;
    }

    public static List<RSChannel> getChannelListNoZero(List<RSChannel> channelListOriginal) {
        if(channelListOriginal==null) return null;
        if(channelListOriginal.size()==0) return channelListOriginal;

        List<RSChannel> channelList = new ArrayList<>();
        for(int i =0;i<channelListOriginal.size();i++){
            RSChannel channel = channelListOriginal.get(i);

            // Null entries are kept; only channels whose isZeroChannel flag is set are dropped.
            if(channel==null || !channel.isZeroChannel.get()){
                channelList.add(channel);
            }
        }
        return channelList;
    }

}
