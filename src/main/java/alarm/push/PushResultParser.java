package alarm.push;

import android.content.Context;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.leveldata.Level0JsonPushItemViewModel;
import com.dallatia.camviewplus.notification.leveldata.Level1JsonPushItemViewModel;
import com.dallatia.camviewplus.notification.pushutil.DevicePushSettings;
import com.dallatia.camviewplus.notification.pushutil.NotificationAlarmTypeInterface;
import com.dallatia.camviewplus.utils.ChannelListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the push subscription tree of an older device (the alarm-type bean of parameter 728):
 * the HDD header with its sub-alarms when the device pushes HDD alarms, then motion, I/O, PIR,
 * intelligent, person, low-power and video-loss alarms, each with one row per channel. A family
 * the device does not report (a null flag list) is left out.
 */
public class PushResultParser {

    public static List<Level0JsonPushItemViewModel> parseResult(Context context, RSDevice device,
                                                                NotificationAlarmTypeInterface alarmSettings) {
        if (context == null || device == null || alarmSettings == null) {
            return null;
        }
        List<Level0JsonPushItemViewModel> list = new ArrayList<>();
        if (Boolean.TRUE.equals(alarmSettings.isSupportHDDAlarm())) {
            Level0JsonPushItemViewModel hddItem = new Level0JsonPushItemViewModel();
            hddItem.setRequestType(R.string.NOTIFICATIONS_PUSH_HDD);
            hddItem.obserLevelName.set(context.getString(R.string.NOTIFICATIONS_PUSH_HDD));
            // HDD sub-alarm codes: 2 unformatted, 3 error, 4 full, 0 no disk
            int[] codes = {2, 3, 4, 0};
            int[] names = {R.string.NOTIFICATIONS_PUSH_HDD_UNFORMAT, R.string.NOTIFICATIONS_PUSH_HDD_FERROR,
                    R.string.NOTIFICATIONS_PUSH_HDD_FULL, R.string.NOTIFICATIONS_PUSH_HDD_NULL};
            for (int i = 0; i < codes.length; i++) {
                Level1JsonPushItemViewModel item = new Level1JsonPushItemViewModel();
                item.setRequestType(codes[i]);
                item.obserLevelName.set(context.getString(names[i]));
                item.obserSelected.set(Boolean.TRUE.equals(alarmSettings.isUsedHDDsubAlarm(codes[i])));
                hddItem.addSubItem(item);
            }
            hddItem.updateObserSelected();
            list.add(hddItem);
        }
        addChannelItem(list, context, device, R.string.NOTIFICATIONS_PUSH_MOTION, alarmSettings.getMotionAlarmChnFlags());
        addChannelItem(list, context, device, R.string.NOTIFICATIONS_PUSH_IO, alarmSettings.getIOAlarmChnFlags());
        addChannelItem(list, context, device, R.string.NOTIFICATIONS_PUSH_PIR, alarmSettings.getPIRAlarmChnFlags());
        addChannelItem(list, context, device, R.string.NOTIFICATIONS_PUSH_INTELLECT, alarmSettings.getSmartAlarmChnFlags());
        addChannelItem(list, context, device, R.string.NOTIFICATIONS_PUSH_PERSON, alarmSettings.getPersonAlarmChnFlags());
        addChannelItem(list, context, device, R.string.NOTIFICATIONS_PUSH_LOWPOWER, alarmSettings.getLowPowerChnFlags());
        addChannelItem(list, context, device, R.string.NOTIFICATIONS_PUSH_VIDEO_LOSS, alarmSettings.getVideoLossChnFlags());
        return list;
    }

    /**
     * One header for the alarm family (request type: the title's string id) with one row per
     * channel of the zero-channel-free list, selected when its bit is set in flags.
     */
    private static void addChannelItem(List<Level0JsonPushItemViewModel> list, Context context, RSDevice device,
                                       int titleRes, List<Integer> flags) {
        if (flags == null) {
            return;
        }
        List<RSChannel> channels = ChannelListUtils.getChannelListNoZero(device);
        if (channels == null) {
            return;
        }
        Level0JsonPushItemViewModel level0 = new Level0JsonPushItemViewModel();
        level0.setRequestType(titleRes);
        level0.obserLevelName.set(context.getString(titleRes));
        for (int i = 0; i < channels.size(); i++) {
            RSChannel channel = channels.get(i);
            if (channel == null || channel.getModel() == null) {
                continue;
            }
            Level1JsonPushItemViewModel item = new Level1JsonPushItemViewModel();
            item.setRequestType(titleRes);
            item.setPosition(i);
            item.obserLevelName.set(channel.getModel().getChannelName());
            item.obserSelected.set(DevicePushSettings.isChannelEnable(flags, i));
            level0.addSubItem(item);
        }
        level0.updateObserSelected();
        list.add(level0);
    }
}
