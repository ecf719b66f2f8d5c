package com.dallatia.camviewplus.remotesetting.nat.sub.device;

import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseSettingViewModel;
import com.dallatia.network.dallatia.bean.remotesetting.device.audio.AudioSettingData;
import com.dallatia.network.dallatia.bean.remotesetting.device.audio.AudioSettingRange;

/**
 * View model of the audio setting page; its AudioSettingRepository does the loading, editing and
 * saving.
 */
public class DeviceAudioSettingViewModel extends BaseSettingViewModel<AudioSettingRange, AudioSettingData> {
}
