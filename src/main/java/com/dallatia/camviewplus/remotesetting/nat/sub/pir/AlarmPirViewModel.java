package com.dallatia.camviewplus.remotesetting.nat.sub.pir;

import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseSettingViewModel;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.pir.PirAlarmConfig;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.pir.PirAlarmConfigRange;

/**
 * View model of the PIR alarm page; its PirAlarmRepository does the loading, editing and saving.
 */
public class AlarmPirViewModel extends BaseSettingViewModel<PirAlarmConfigRange, PirAlarmConfig> {
}
