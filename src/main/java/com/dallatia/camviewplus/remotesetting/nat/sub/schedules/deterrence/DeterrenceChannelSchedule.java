/*
 * Pairs a channel key with that channel's deterrence time schedules so they can be placed in a
 * Bundle, going into DeterrenceScheduleActivity and coming back as its result; the channel is
 * fixed and only the list can be replaced.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.schedules.deterrence;

import com.dallatia.network.dallatia.bean.remotesetting.channel.deterrence.DeterrenceResponseBean;

import java.io.Serializable;
import java.util.List;

/**
 * The deterrence time schedules of one channel, as passed to and back from
 * DeterrenceScheduleActivity.
 */
public class DeterrenceChannelSchedule implements Serializable {
    private final String channel;
    /**
     * Serialized together with the holder, so the list and its elements must be serializable for
     * the Bundle to be written; the setter stores the given list itself.
     */
    private List<DeterrenceResponseBean.ChannelBean.TimeScheduleBean> timeScheduleBeanList;

    public DeterrenceChannelSchedule(String channel, List<DeterrenceResponseBean.ChannelBean.TimeScheduleBean> timeScheduleBeanList) {
        this.channel = channel;
        this.timeScheduleBeanList = timeScheduleBeanList;
    }

    public String getChannel() {
        return channel;
    }

    public List<DeterrenceResponseBean.ChannelBean.TimeScheduleBean> getTimeScheduleBeanList() {
        return timeScheduleBeanList;
    }

    public void setTimeScheduleBeanList(List<DeterrenceResponseBean.ChannelBean.TimeScheduleBean> timeScheduleBeanList) {
        this.timeScheduleBeanList = timeScheduleBeanList;
    }
}
