package com.dallatia.camviewplus.remotesetting.nat.sub.disarming;

import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseSettingViewModel;
import com.dallatia.network.dallatia.bean.DisarmingData;
import com.dallatia.network.dallatia.bean.DisarmingRange;

/**
 * View model of the disarming page; its DisarmingRepository does the loading, editing and saving.
 */
public class DisarmingViewModel extends BaseSettingViewModel<DisarmingRange, DisarmingData> {
}
