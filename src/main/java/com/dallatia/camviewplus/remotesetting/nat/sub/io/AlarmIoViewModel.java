package com.dallatia.camviewplus.remotesetting.nat.sub.io;

import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseSettingViewModel;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.io.IoAlarmBean;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.io.IoAlarmRange;

/**
 * View model of the alarm IO page; its AlarmIoRepository does the loading, editing and saving.
 */
public class AlarmIoViewModel extends BaseSettingViewModel<IoAlarmRange, IoAlarmBean> {
}
