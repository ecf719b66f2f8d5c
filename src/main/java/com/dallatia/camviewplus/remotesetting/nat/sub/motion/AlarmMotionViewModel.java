package com.dallatia.camviewplus.remotesetting.nat.sub.motion;

import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseSettingViewModel;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.motion.AlarmMotionConfig;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.motion.AlarmMotionConfigRange;

/**
 * View model of the motion alarm page; its MotionAlarmRepository does the loading, editing and
 * saving.
 */
public class AlarmMotionViewModel extends BaseSettingViewModel<AlarmMotionConfigRange, AlarmMotionConfig> {
}
