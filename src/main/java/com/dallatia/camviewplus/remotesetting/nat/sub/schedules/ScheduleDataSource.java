package com.dallatia.camviewplus.remotesetting.nat.sub.schedules;

import com.dallatia.network.dallatia.bean.remotesetting.schedules.ScheduleBean;

import java.util.List;

/**
 * Supplied by the host activity; keys from getAllScheduleChannelKey select lists for the get and
 * set methods.
 */
public interface ScheduleDataSource {
    /**
     * 返回当前设备或通道的计划列表
     * @param channelKey    列表key
     * @return  计划列表
     */
    List<ScheduleBean> getChannelScheduleData(String channelKey);

    /**
     * 设置通道计划列表数据
     */
    void setChannelScheduleData(String channelKey,List<ScheduleBean> weekScheduleList);

    /**
     * @return  获取所有通道或设备的记录列表key
     */
    List<String> getAllScheduleChannelKey();

    /**
     * @return  图像设置参数，为 "DayNightMode" 或 "Schedule" 时显示对应的计划说明
     */
    String getImageSetting();
}
