/*
 * A channel selection row that sorts channel names into three groups by prefix: names starting
 * with IP_CH, names starting with CH, and all others. setChannelsRange fills the available groups,
 * and setSelectedChannel or selectedAll fill the selected groups. Each selection change is posted
 * as one combined list through the inherited labelValue, so observers see the whole selection at
 * once.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model;

import androidx.lifecycle.MutableLiveData;

import com.dallatia.camviewplus.R;

import java.util.ArrayList;
import java.util.List;

public class PolicyChannelItem extends MultiItemBase<List<String>> {
    /**
     * A separate Boolean flag that starts null; this class does nothing with it beyond returning
     * it from the getter.
     */
    private final MutableLiveData<Boolean> selected = new MutableLiveData<>();

    public List<String> channelRange = new ArrayList<>();
    public List<String> ipChannelRange = new ArrayList<>();
    public List<String> otherChannelRange = new ArrayList<>();
    public List<String> selectedChannels = new ArrayList<>();
    public List<String> selectedIpChannels = new ArrayList<>();
    public List<String> selectedOtherChannels = new ArrayList<>();

    public PolicyChannelItem(int id, String label) {
        super(id, label);
    }

    @Override
    public int getItemType() {
        return R.id.remote_setting_policy_channel_item;
    }

    /**
     * Clears all three range lists first, so each call replaces the previous range. For example,
     * CH1, IP_CH2 and X3 end up in channelRange, ipChannelRange and otherChannelRange
     * respectively. A null list or a null name throws.
     */
    public void setChannelsRange(List<String> channelsRange) {
        channelRange.clear();
        ipChannelRange.clear();
        otherChannelRange.clear();
        for (String name : channelsRange) {
            List<String> channelList;
            if (name.startsWith("IP_CH")) {
                channelList = ipChannelRange;
            } else if (name.startsWith("CH")) {
                channelList = channelRange;
            } else {
                channelList = otherChannelRange;
            }
            channelList.add(name);
        }
    }

    public void setSelectedChannel(List<String> selectedChannelList) {
        selectedChannels.clear();
        selectedIpChannels.clear();
        selectedOtherChannels.clear();
        for (String name : selectedChannelList) {
            List<String> channelList;
            if (name.startsWith("IP_CH")) {
                channelList = selectedIpChannels;
            } else if (name.startsWith("CH")) {
                channelList = selectedChannels;
            } else {
                channelList = selectedOtherChannels;
            }
            channelList.add(name);
        }
        // Posts the caller's list itself rather than the grouped copies, so the posted order is
        // the caller's order.
        getLabelValue().postValue(selectedChannelList);
    }

    /**
     * When isAll is true, copies each whole range into its selected group; otherwise it leaves all
     * groups empty. Either way it then posts the result.
     */
    public void selectedAll(boolean isAll) {
        selectedIpChannels.clear();
        selectedChannels.clear();
        selectedOtherChannels.clear();
        if (isAll) {
            selectedIpChannels.addAll(ipChannelRange);
            selectedChannels.addAll(channelRange);
            selectedOtherChannels.addAll(otherChannelRange);
        } else {
            selectedIpChannels.clear();
            selectedChannels.clear();
            selectedOtherChannels.clear();
        }
        postSelectedChannels();
    }

    /**
     * Builds a new list in a fixed order: CH names, then IP_CH names, then others, so the posted
     * value does not alias the group lists. postValue may be called from any thread and delivers
     * on the main thread later.
     */
    public void postSelectedChannels() {
        List<String> selectedChannelList = new ArrayList<>(selectedChannels);
        selectedChannelList.addAll(selectedIpChannels);
        selectedChannelList.addAll(selectedOtherChannels);
        getLabelValue().postValue(selectedChannelList);
    }

    public MutableLiveData<Boolean> getSelected() {
        return selected;
    }
}
