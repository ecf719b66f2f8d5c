/*
 * Builds the tree of push-notification setting rows for one device: each top-level alarm group
 * holds per-channel rows, or per-group rows that themselves hold per-channel rows, and each row's
 * checked state is read from flag lists supplied by a NotificationAlarmTypeInterface. The public
 * parseJsonPushDataResult calls the private builders once per alarm kind and stores every result
 * in a map keyed by the label's string resource id. It then reads that map back in a fixed order,
 * chosen by whether the device is wireless and which features it reports. Builders return null
 * when their input is missing, and a null group is left out of the result. Channel rows come from
 * ChannelListUtils.getChannelListNoZero, and each row keeps the channel's index in that list as
 * its position.
 */
package alarm.push;

import android.content.Context;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.gsonbean.AlarmTypeWithJsonPushBean;
import com.dallatia.camviewplus.notification.leveldata.Level0JsonPushItemViewModel;
import com.dallatia.camviewplus.notification.leveldata.Level1JsonPushItemViewModel;
import com.dallatia.camviewplus.notification.leveldata.Level2JsonPushItemViewModel;
import com.dallatia.camviewplus.notification.pushutil.DevicePushSettings;
import com.dallatia.camviewplus.notification.pushutil.NotificationAlarmTypeInterface;
import com.dallatia.camviewplus.utils.ChannelListUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds only static helpers and keeps no state between calls, so every call rebuilds the whole
 * view-model tree from the device and flag data passed in.
 */
public class JsonPushItemBuilder {

    /**
     * Returns true only when the device as a whole reports face/object search support and at least
     * one non-null channel in its displayed list also reports it. A device without the flag, or a
     * null channel list, gives false. The scan returns on the first matching channel, and null
     * entries are passed over rather than ending it. The result decides whether the human/vehicle
     * search group is listed.
     */
    private static boolean checkHasChannelSupportFaceObjectsSearch(RSDevice device) {
        if (device.checkIsSupportFaceObjectsSearch()) {
            List<RSChannel> list = ChannelListUtils.getChannelListNoZero(device);
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    RSChannel rsChannel = list.get(i);
                    if (rsChannel != null && rsChannel.isSupportFaceObjectsSearch()) {
                        return true;
                    }
                }
                return false;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Same two-step check as the face/object search helper, but for face parameter support: the
     * device flag first, then any non-null channel with the flag. On wireless devices its result
     * decides whether the face group is listed.
     */
    private static boolean checkHasChannelSupportFaceParameter(RSDevice device) {
        if (device.checkIsSupportFaceParameter()) {
            List<RSChannel> list = ChannelListUtils.getChannelListNoZero(device);
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    RSChannel rsChannel = list.get(i);
                    if (rsChannel != null && rsChannel.isSupportFaceParameter()) {
                        return true;
                    }
                }
                return false;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Builds a three-level face alarm group: one level-1 row per non-null face group bean, each
     * holding one level-2 row per displayable channel. For example, two groups on a four-channel
     * device with one null channel give two level-1 rows of three level-2 rows each. Returns null
     * if the device, the group list or the device's channel list is null; an empty group list
     * gives a level-0 item with no children.
     */
    private static Level0JsonPushItemViewModel generationJsonPushFaceAlarmLevel0Item(RSDevice device,
                                                                                     int requestType, List<AlarmTypeWithJsonPushBean.DataBean.FaceAlarmBean.GroupBean> itemList, String levelName) {
        if (device == null) {
            return null;
        }
        if (itemList == null) {
            return null;
        }
        // The channel list is fetched once and reused for every group bean, so all groups share
        // the same channel indices and the same set of skipped channels.
        List<RSChannel> displayChannelList = ChannelListUtils.getChannelListNoZero(device);
        if (displayChannelList == null || itemList == null) {
            return null;
        }
        Level0JsonPushItemViewModel level0Item = new Level0JsonPushItemViewModel();
        level0Item.setRequestType(requestType);
        level0Item.obserLevelName.set(levelName);
        for (int sdPosition = 0; sdPosition < itemList.size(); sdPosition++) {
            AlarmTypeWithJsonPushBean.DataBean.FaceAlarmBean.GroupBean sdItem = itemList.get(sdPosition);
            // A null group bean gets no row, but sdPosition still advances, so a level-1 row's
            // position always equals its index in the bean list even after a gap.
            if (sdItem != null) {
                Level1JsonPushItemViewModel level1JsonPushItemViewModel = new Level1JsonPushItemViewModel();
                level1JsonPushItemViewModel.setRequestType(requestType);
                level1JsonPushItemViewModel.setPosition(sdPosition);
                level1JsonPushItemViewModel.obserLevelName.set(sdItem.getName());
                for (int i = 0; i < displayChannelList.size(); i++) {
                    if (i < displayChannelList.size()) {
                        // Channels with no model have no name to show and get no row. The index i
                        // is still used as the position, so positions can jump, e.g. 0, 2, 3 when
                        // entry 1 is skipped, and each row stays tied to the same index in the
                        // flag list.
                        if (displayChannelList.get(i) == null || displayChannelList.get(i).getModel() == null) {
                            continue;
                        }
                        Level2JsonPushItemViewModel level2Item = new Level2JsonPushItemViewModel();
                        level2Item.setPosition(i);
                        level2Item.setRequestType(requestType);
                        level2Item.obserLevelName.set(
                                displayChannelList.get(i).getModel().getChannelName());
                        // The checked state comes from this group's own channel flag list at
                        // channel index i, so one channel can be checked under one face group and
                        // unchecked under another.
                        level2Item.obserSelected.set(
                                DevicePushSettings.isChannelEnable(sdItem.getChnFlags(), i));
                        level1JsonPushItemViewModel.addSubItem(level2Item);
                    }
                }
                // The level-1 selection refresh runs only after all of its channel rows are
                // attached, and the level-0 refresh runs after all level-1 rows, so selection
                // state is derived bottom-up from complete child lists.
                level1JsonPushItemViewModel.updateObserSelected();
                level0Item.addSubItem(level1JsonPushItemViewModel);
            }
        }
        level0Item.updateObserSelected();
        return level0Item;
    }

    /**
     * Builds the fixed hard-disk group that parseJsonPushDataResult uses: four level-1 rows for
     * the sub-alarm codes, each checked from device.isUsedHDDsubAlarm for that code. It needs no
     * channel list, and none of its rows gets a position. Returns null only when context or device
     * is null, so for valid input this group is always built.
     */
    private static Level0JsonPushItemViewModel generationJsonPushHddAlarmLevel0Item(
            Context context, NotificationAlarmTypeInterface device) {
        if (context == null) {
            return null;
        }
        if (device == null) {
            return null;
        }
        // HDD sub-alarm types: 0 no disk, 2 unformatted, 3 error, 4 full
        Level1JsonPushItemViewModel unformatModel =
                new Level1JsonPushItemViewModel();
        // Each HDD row's request type is the sub-alarm code itself rather than a string resource
        // id, which sets these rows apart from the channel rows built elsewhere.
        unformatModel.setRequestType(2);
        unformatModel.obserLevelName.set(
                context.getString(R.string.NOTIFICATIONS_PUSH_HDD_UNFORMAT));
        unformatModel.obserSelected.set(
                device.isUsedHDDsubAlarm(2));
        Level1JsonPushItemViewModel ferror =
                new Level1JsonPushItemViewModel();
        ferror.setRequestType(3);
        ferror.obserLevelName.set(context.getString(R.string.NOTIFICATIONS_PUSH_HDD_FERROR));
        ferror.obserSelected.set(
                device.isUsedHDDsubAlarm(3));
        Level1JsonPushItemViewModel full =
                new Level1JsonPushItemViewModel();
        full.setRequestType(4);
        full.obserLevelName.set(context.getString(R.string.NOTIFICATIONS_PUSH_HDD_FULL));
        full.obserSelected.set(
                device.isUsedHDDsubAlarm(4));
        Level1JsonPushItemViewModel nullModel =
                new Level1JsonPushItemViewModel();
        nullModel.setRequestType(0);
        nullModel.obserLevelName.set(context.getString(R.string.NOTIFICATIONS_PUSH_HDD_NULL));
        nullModel.obserSelected.set(
                device.isUsedHDDsubAlarm(0));

        Level0JsonPushItemViewModel hddItem =
                new Level0JsonPushItemViewModel();
        // Like the other top-level groups built in parseJsonPushDataResult, the group's request
        // type is the same string resource id that serves as its label and as its map key.
        hddItem.setRequestType(R.string.NOTIFICATIONS_PUSH_HDD);
        hddItem.obserLevelName.set(context.getString(R.string.NOTIFICATIONS_PUSH_HDD));
        // Rows are attached in the order unformatted, error, full, none; this is their display
        // order, independent of the codes' numeric order.
        hddItem.addSubItem(unformatModel);
        hddItem.addSubItem(ferror);
        hddItem.addSubItem(full);
        hddItem.addSubItem(nullModel);
        // Refreshed once, after all four rows are attached, so the group's selection reflects
        // every sub-alarm.
        hddItem.updateObserSelected();
        return hddItem;
    }

    /**
     * Variant that builds the HDD rows from the device's own list of codes, in that list's order,
     * with a caller-supplied request type and label. Returns null if context, device or the code
     * list is null. An empty code list gives a group with no rows, and a repeated code gives a
     * repeated row.
     */
    private static Level0JsonPushItemViewModel generationJsonPushHddAlarmLevel0Item(
            Context context, NotificationAlarmTypeInterface device, int requestType, String levelName) {
        if (context == null) {
            return null;
        }
        if (device == null) {
            return null;
        }
        List<Integer> hddAlarmTypes = device.getHddAlarmTypes();
        if (hddAlarmTypes == null) {
            return null;
        }
        Level0JsonPushItemViewModel jsonPushModel = new Level0JsonPushItemViewModel();
        jsonPushModel.setRequestType(requestType);
        jsonPushModel.obserLevelName.set(levelName);
        for (int i = 0; i < hddAlarmTypes.size(); i++) {
            Level1JsonPushItemViewModel item = new Level1JsonPushItemViewModel();
            // Codes 0, 2, 3, 4 and 5 each get their label and checked state; a row for any other
            // code keeps only its defaults and is still attached below.
            switch (hddAlarmTypes.get(i)) {
                case 4:
                    item.setRequestType(4);
                    item.obserLevelName.set(context.getString(R.string.NOTIFICATIONS_PUSH_HDD_FULL));
                    item.obserSelected.set(
                            device.isUsedHDDsubAlarm(4));
                    break;
                case 3:
                    item.setRequestType(3);
                    item.obserLevelName.set(context.getString(R.string.NOTIFICATIONS_PUSH_HDD_FERROR));
                    item.obserSelected.set(
                            device.isUsedHDDsubAlarm(3));
                    break;
                case 0:
                    item.setRequestType(0);
                    item.obserLevelName.set(context.getString(R.string.NOTIFICATIONS_PUSH_HDD_NULL));
                    item.obserSelected.set(
                            device.isUsedHDDsubAlarm(0));
                    break;
                case 2:
                    item.setRequestType(2);
                    item.obserLevelName.set(context.getString(R.string.NOTIFICATIONS_PUSH_HDD_UNFORMAT));
                    item.obserSelected.set(
                            device.isUsedHDDsubAlarm(2));
                    break;
                case 5:
                    item.setRequestType(5);
                    item.obserLevelName.set(context.getString(R.string.NOTIFICATIONS_PUSH_HDD_BAD));
                    item.obserSelected.set(
                            device.isUsedHDDsubAlarm(5));
                    break;
            }
            jsonPushModel.addSubItem(item);
        }
        jsonPushModel.updateObserSelected();
        return jsonPushModel;
    }

    /**
     * Builds a two-level group for a per-channel alarm: one level-1 row per displayable channel,
     * checked when DevicePushSettings.isChannelEnable reports that channel's index enabled in
     * itemList. Returns null if the device, itemList or the channel list is null. If every channel
     * is skipped, an empty group is still returned, and parseJsonPushDataResult then lists it as a
     * heading with no rows.
     */
    private static Level0JsonPushItemViewModel generationJsonPushLevel0Item(RSDevice rsDevice, int requestType,
            List<Integer> itemList, String levelName) {

        if (rsDevice == null) {
            return null;
        }
        if (itemList == null) {
            return null;
        }
        List<RSChannel> displayChannelList = ChannelListUtils.getChannelListNoZero(rsDevice);
        if (displayChannelList != null) {
            Level0JsonPushItemViewModel jsonPushModel = new Level0JsonPushItemViewModel();
            jsonPushModel.setRequestType(requestType);
            jsonPushModel.obserLevelName.set(levelName);
            for (int i = 0; i < displayChannelList.size(); i++) {
                if (i < displayChannelList.size()) {
                    // Skipping a null or model-less channel keeps i as the row position, so the
                    // position always indexes both displayChannelList and itemList.
                    if (displayChannelList.get(i) == null || displayChannelList.get(i).getModel() == null)
                        continue;
                    Level1JsonPushItemViewModel item = new Level1JsonPushItemViewModel();
                    item.setRequestType(requestType);
                    item.setPosition(i);
                    item.obserLevelName.set(
                            displayChannelList.get(i).getModel().getChannelName());
                    item.obserSelected.set(
                            DevicePushSettings.isChannelEnable(itemList, i));
                    // Every row shares the group's request type and differs only by position,
                    // which is how a row maps back to its channel.
                    jsonPushModel.addSubItem(item);
                }
            }
            jsonPushModel.updateObserSelected();
            return jsonPushModel;
        } else {
            return null;
        }
    }

    /**
     * Same three-level shape as the face builder, but over LPR group beans: one level-1 row per
     * non-null bean and one level-2 row per displayable channel, checked from that bean's
     * chnFlags. Returns null under the same conditions as the face builder.
     */
    private static Level0JsonPushItemViewModel generationJsonPushLprAlarmLevel0Item(RSDevice device,
            int requestType, List<AlarmTypeWithJsonPushBean.DataBean.LPRAlarmBean.GroupBean> itemList, String levelName) {
        if (device == null) {
            return null;
        }
        if (itemList == null) {
            return null;
        }
        List<RSChannel> displayChannelList = ChannelListUtils.getChannelListNoZero(device);
        if (displayChannelList == null || itemList == null) {
            return null;
        }
        Level0JsonPushItemViewModel level0Item = new Level0JsonPushItemViewModel();
        level0Item.setRequestType(requestType);
        level0Item.obserLevelName.set(levelName);
        // Positions work as in the face builder: sdPosition also counts null beans, and channel
        // rows keep their list index as position.
        for (int sdPosition = 0; sdPosition < itemList.size(); sdPosition++) {
            AlarmTypeWithJsonPushBean.DataBean.LPRAlarmBean.GroupBean sdItem = itemList.get(sdPosition);
            if (sdItem != null) {
                Level1JsonPushItemViewModel level1JsonPushItemViewModel = new Level1JsonPushItemViewModel();
                level1JsonPushItemViewModel.setRequestType(requestType);
                level1JsonPushItemViewModel.setPosition(sdPosition);
                level1JsonPushItemViewModel.obserLevelName.set(sdItem.getName());
                for (int i = 0; i < displayChannelList.size(); i++) {
                    if (i < displayChannelList.size()) {
                        if (displayChannelList.get(i) == null || displayChannelList.get(i).getModel() == null) {
                            continue;
                        }
                        Level2JsonPushItemViewModel level2Item = new Level2JsonPushItemViewModel();
                        level2Item.setPosition(i);
                        level2Item.setRequestType(requestType);
                        level2Item.obserLevelName.set(
                                displayChannelList.get(i).getModel().getChannelName());
                        level2Item.obserSelected.set(
                                DevicePushSettings.isChannelEnable(sdItem.getChnFlags(), i));
                        level1JsonPushItemViewModel.addSubItem(level2Item);
                    }
                }
                level1JsonPushItemViewModel.updateObserSelected();
                level0Item.addSubItem(level1JsonPushItemViewModel);
            }
        }
        level0Item.updateObserSelected();
        return level0Item;
    }

    /**
     * Builds the PIR group like the generic per-channel builder, with two extra filters: a device
     * that reports isNewApi but not isSupportPIR gets null straight away, and only channels whose
     * isPirSubscribe is true get a row. A device where isNewApi is false skips the first filter
     * entirely.
     */
    private static Level0JsonPushItemViewModel generationJsonPushPirAlarmLevel0Item(RSDevice device, int requestType,
            List<Integer> itemList, String levelName) {
        if (device == null) {
            return null;
        }
        if (itemList == null) {
            return null;
        }
        if (device.isNewApi() && !device.isSupportPIR()) {
            return null;
        }
        List<RSChannel> displayChannelList = ChannelListUtils.getChannelListNoZero(device);
        Level0JsonPushItemViewModel jsonPushModel;
        if (displayChannelList != null) {
            jsonPushModel = new Level0JsonPushItemViewModel();
            jsonPushModel.setRequestType(requestType);
            jsonPushModel.obserLevelName.set(levelName);
            for (int i = 0; i < displayChannelList.size(); i++) {
                // A channel is skipped when it is null, not PIR-subscribed, or has no model. For
                // example, on a four-channel device where only channel 2 subscribes, the group has
                // a single row at position 2.
                if (displayChannelList.get(i) == null || !displayChannelList.get(i).isPirSubscribe() || displayChannelList.get(i).getModel() == null) {
                    continue;
                }
                Level1JsonPushItemViewModel item = new Level1JsonPushItemViewModel();
                item.setRequestType(requestType);
                item.setPosition(i);
                item.obserLevelName.set(displayChannelList.get(i).getModel().getChannelName());
                // The checked state is read from itemList at the channel's list index, which is
                // why skipped channels must not shift the index.
                item.obserSelected.set(DevicePushSettings.isChannelEnable(itemList, i));
                jsonPushModel.addSubItem(item);
            }
            jsonPushModel.updateObserSelected();
        } else {
            jsonPushModel = null;
        }
        // hasSubItem turns a group with no rows into null, so, unlike the generic builder, PIR is
        // left out instead of listed as a heading with no rows.
        if (jsonPushModel != null && jsonPushModel.hasSubItem()) {
            return jsonPushModel;
        } else {
            return null;
        }
    }

    /**
     * Returns the ordered list of top-level groups for the settings screen, or null if context,
     * device or alarmTypeBean is null. Every group is built first, whether or not it will be
     * listed, and only then picked and ordered by device type and feature checks. A group whose
     * builder returned null is never listed.
     */
    public static List<Level0JsonPushItemViewModel> parseJsonPushDataResult(Context context, RSDevice device, NotificationAlarmTypeInterface alarmTypeBean) {
        if (context == null) {
            return null;
        }
        if (device == null) {
            return null;
        }
        if (alarmTypeBean == null) {
            return null;
        }
        // list holds the returned order, while map only lets the selection phase look each group
        // up by its label resource id; it may hold null values for groups whose builder gave null.
        List<Level0JsonPushItemViewModel> list = new ArrayList<>();
        HashMap<Integer, Level0JsonPushItemViewModel> map = new HashMap<>();
        //Face
        Level0JsonPushItemViewModel face = generationJsonPushFaceAlarmLevel0Item(device, R.string.NOTIFICATIONS_PUSH_FACE, alarmTypeBean.getFaceGroupBeans(), context.getString(R.string.NOTIFICATIONS_PUSH_FACE));
        map.put(R.string.NOTIFICATIONS_PUSH_FACE, face);

        Level0JsonPushItemViewModel lpr = generationJsonPushLprAlarmLevel0Item(device, R.string.IDS_AI_LPR,
                alarmTypeBean.getLprGroupBeans(), context.getString(R.string.IDS_AI_LPR));
        map.put(R.string.IDS_AI_LPR, lpr);

        Level0JsonPushItemViewModel mSearchModel = generationJsonPushLevel0Item(device, R.string.MSG_PUSH_HUMANVEHICLE_VV_TITLE,
                alarmTypeBean.getHumanVehicleChnFlags(), context.getString(R.string.MSG_PUSH_HUMANVEHICLE_VV_TITLE));
        map.put(R.string.MSG_PUSH_HUMANVEHICLE_VV_TITLE, mSearchModel);

        // The HDD group uses the fixed four-row builder, which reads its checked states from
        // alarmTypeBean rather than from channel lists and does not depend on the device's channel
        // list.
        Level0JsonPushItemViewModel hddItem = generationJsonPushHddAlarmLevel0Item(context, alarmTypeBean);
        map.put(R.string.NOTIFICATIONS_PUSH_HDD, hddItem);
        //IO
        Level0JsonPushItemViewModel ioAlarmItem = generationJsonPushLevel0Item(device, R.string.NOTIFICATIONS_PUSH_IO,
                alarmTypeBean.getIOAlarmChnFlags(), context.getString(R.string.NOTIFICATIONS_PUSH_IO));
        map.put(R.string.NOTIFICATIONS_PUSH_IO, ioAlarmItem);

        Level0JsonPushItemViewModel lowPowerItem = generationJsonPushLevel0Item(device, R.string.NOTIFICATIONS_PUSH_LOWPOWER,
                alarmTypeBean.getLowPowerChnFlags(), context.getString(R.string.NOTIFICATIONS_PUSH_LOWPOWER));
        map.put(R.string.NOTIFICATIONS_PUSH_LOWPOWER, lowPowerItem);
        //PIR
        Level0JsonPushItemViewModel pir = generationJsonPushPirAlarmLevel0Item(device, R.string.NOTIFICATIONS_PUSH_PIR,
                alarmTypeBean.getPIRAlarmChnFlags(), context.getString(R.string.NOTIFICATIONS_PUSH_PIR));
        map.put(R.string.NOTIFICATIONS_PUSH_PIR, pir);

        Level0JsonPushItemViewModel motionDetection = generationJsonPushLevel0Item(device, R.string.NOTIFICATIONS_PUSH_MOTION,
                alarmTypeBean.getMotionAlarmChnFlags(), context.getString(R.string.NOTIFICATIONS_PUSH_MOTION));
        map.put(R.string.NOTIFICATIONS_PUSH_MOTION, motionDetection);
        //lcd
        Level0JsonPushItemViewModel lcd = generationJsonPushLevel0Item(device, R.string.NOTIFICATIONS_PUSH_LCD,
                alarmTypeBean.getLCDAlarmChnFlags(), context.getString(R.string.NOTIFICATIONS_PUSH_LCD));
        map.put(R.string.NOTIFICATIONS_PUSH_LCD, lcd);
        //PID
        Level0JsonPushItemViewModel pid = generationJsonPushLevel0Item(device, R.string.NOTIFICATIONS_PUSH_PID,
                alarmTypeBean.getPIDAlarmChnFlags(), context.getString(R.string.NOTIFICATIONS_PUSH_PID));
        map.put(R.string.NOTIFICATIONS_PUSH_PID, pid);
        //SOD
        Level0JsonPushItemViewModel sod = generationJsonPushLevel0Item(device, R.string.NOTIFICATIONS_PUSH_SOD,
                alarmTypeBean.getSODAlarmChnFlags(), context.getString(R.string.NOTIFICATIONS_PUSH_SOD));
        map.put(R.string.NOTIFICATIONS_PUSH_SOD, sod);
        //人体识别
        Level0JsonPushItemViewModel pd = generationJsonPushLevel0Item(device, R.string.NOTIFICATIONS_PUSH_HUMANVEHICLE_AI,
                alarmTypeBean.getPDAlarmChnFlags(), context.getString(R.string.NOTIFICATIONS_PUSH_HUMANVEHICLE_AI));
        map.put(R.string.NOTIFICATIONS_PUSH_HUMANVEHICLE_AI, pd);
        //人脸检测
        Level0JsonPushItemViewModel fd = generationJsonPushLevel0Item(device, R.string.NOTIFICATIONS_PUSH_FACE_DETECTION,
                alarmTypeBean.getFDAlarmChnFlags(), context.getString(R.string.NOTIFICATIONS_PUSH_FACE_DETECTION));
        map.put(R.string.NOTIFICATIONS_PUSH_FACE_DETECTION, fd);
        //CC
        Level0JsonPushItemViewModel cc = generationJsonPushLevel0Item(device, R.string.NOTIFICATIONS_PUSH_CC,
                alarmTypeBean.getCCAlarmChnFlags(), context.getString(R.string.NOTIFICATIONS_PUSH_CC));
        map.put(R.string.NOTIFICATIONS_PUSH_CC, cc);
        //AD
        Level0JsonPushItemViewModel ad = generationJsonPushLevel0Item(device, R.string.NOTIFICATIONS_PUSH_AD,
                alarmTypeBean.getADAlarmChnFlags(), context.getString(R.string.NOTIFICATIONS_PUSH_AD));
        map.put(R.string.NOTIFICATIONS_PUSH_AD, ad);
        //CD
        Level0JsonPushItemViewModel cd = generationJsonPushLevel0Item(device, R.string.NOTIFICATIONS_PUSH_CD,
                alarmTypeBean.getCDAlarmChnFlags(), context.getString(R.string.NOTIFICATIONS_PUSH_CD));
        map.put(R.string.NOTIFICATIONS_PUSH_CD, cd);
        //QD
        Level0JsonPushItemViewModel qd = generationJsonPushLevel0Item(device, R.string.NOTIFICATIONS_PUSH_QD,
                alarmTypeBean.getQDAlarmChnFlags(), context.getString(R.string.NOTIFICATIONS_PUSH_QD));
        map.put(R.string.NOTIFICATIONS_PUSH_QD, qd);
        //LPD
        Level0JsonPushItemViewModel lpd = generationJsonPushLevel0Item(device, R.string.NOTIFICATIONS_PUSH_LPD,
                alarmTypeBean.getLPDAlarmChnFlags(), context.getString(R.string.NOTIFICATIONS_PUSH_LPD));
        map.put(R.string.NOTIFICATIONS_PUSH_LPD, lpd);
        //RSD
        Level0JsonPushItemViewModel rsd = generationJsonPushLevel0Item(device, R.string.NOTIFICATIONS_PUSH_RSD,
                alarmTypeBean.getRSDAlarmChnFlags(), context.getString(R.string.NOTIFICATIONS_PUSH_RSD));
        map.put(R.string.NOTIFICATIONS_PUSH_RSD, rsd);
        //智能
        Level0JsonPushItemViewModel smart = generationJsonPushLevel0Item(device, R.string.NOTIFICATIONS_PUSH_INTELLECT,
                alarmTypeBean.getSmartAlarmChnFlags(), context.getString(R.string.NOTIFICATIONS_PUSH_INTELLECT));
        map.put(R.string.NOTIFICATIONS_PUSH_INTELLECT, smart);
        //video loss
        Level0JsonPushItemViewModel vlos = generationJsonPushLevel0Item(device, R.string.NOTIFICATIONS_PUSH_VIDEO_LOSS,
                alarmTypeBean.getVideoLossChnFlags(), context.getString(R.string.NOTIFICATIONS_PUSH_VIDEO_LOSS));
        map.put(R.string.NOTIFICATIONS_PUSH_VIDEO_LOSS, vlos);
        //PERSON
        Level0JsonPushItemViewModel person = generationJsonPushLevel0Item(
                device, R.string.NOTIFICATIONS_PUSH_PERSON, alarmTypeBean.getPersonAlarmChnFlags(), context.getString(R.string.NOTIFICATIONS_PUSH_PERSON));
        map.put(R.string.NOTIFICATIONS_PUSH_PERSON, person);
        //VT
        Level0JsonPushItemViewModel vt = generationJsonPushLevel0Item(device, R.string.NOTIFICATIONS_PUSH_VT, alarmTypeBean.getVTChnFlags(), context.getString(R.string.NOTIFICATIONS_PUSH_VT));
        map.put(R.string.NOTIFICATIONS_PUSH_VT, vt);
        //SD
        Level0JsonPushItemViewModel sd = generationJsonPushLevel0Item(device, R.string.NOTIFICATIONS_PUSH_SD, alarmTypeBean.getSDChnFlags(), context.getString(R.string.NOTIFICATIONS_PUSH_SD));
        map.put(R.string.NOTIFICATIONS_PUSH_SD, sd);
        //IDS fire
        Level0JsonPushItemViewModel fire = generationJsonPushLevel0Item(device, R.string.IDS_FIRE_DETECTION, alarmTypeBean.getFireDetectionChnFlags(), context.getString(R.string.IDS_FIRE_DETECTION));
        map.put(R.string.IDS_FIRE_DETECTION, fire);
        //IDS temp
        Level0JsonPushItemViewModel temperatureMeasurement = generationJsonPushLevel0Item(device, R.string.IDS_TEMPERATURE_DETECTION, alarmTypeBean.getTempMeasChnFlags(), context.getString(R.string.IDS_TEMPERATURE_DETECTION));
        map.put(R.string.IDS_TEMPERATURE_DETECTION, temperatureMeasurement);
        //IDS intrusion
        Level0JsonPushItemViewModel intrusion = generationJsonPushLevel0Item(device, R.string.IDS_INTRUSION, alarmTypeBean.getIntrusionChnFlags(), context.getString(R.string.IDS_INTRUSION));
        map.put(R.string.IDS_INTRUSION, intrusion);
        //IDS region enter
        Level0JsonPushItemViewModel regionEntrance = generationJsonPushLevel0Item(device, R.string.IDS_REGIONENTRANCE, alarmTypeBean.getRegionEntranceChnFlags(), context.getString(R.string.IDS_REGIONENTRANCE));
        map.put(R.string.IDS_REGIONENTRANCE, regionEntrance);
        //IDS region leave
        Level0JsonPushItemViewModel regionExiting = generationJsonPushLevel0Item(device, R.string.IDS_REGIONEXITING, alarmTypeBean.getRegionExitingChnFlags(), context.getString(R.string.IDS_REGIONEXITING));
        map.put(R.string.IDS_REGIONEXITING, regionExiting);
        //人形
        Level0JsonPushItemViewModel human = generationJsonPushLevel0Item(device, R.string.NOTIFICATIONS_PUSH_HUMANTYPE, alarmTypeBean.getHumanChnFlags(), context.getString(R.string.NOTIFICATIONS_PUSH_HUMANTYPE));
        map.put(R.string.NOTIFICATIONS_PUSH_HUMANTYPE, human);
        //车形
        Level0JsonPushItemViewModel vehicle = generationJsonPushLevel0Item(device, R.string.NOTIFICATIONS_PUSH_VEHICLETYPE, alarmTypeBean.getVehicleChnFlags(), context.getString(R.string.NOTIFICATIONS_PUSH_VEHICLETYPE));
        map.put(R.string.NOTIFICATIONS_PUSH_VEHICLETYPE, vehicle);

        // item is reused for each lookup. Each map.get result is checked, because a group whose
        // builder returned null is stored as null and must not be added.
        Level0JsonPushItemViewModel item;
        // Wireless devices get a short list in this order: HDD, motion, low power, optional
        // person, video loss, then the IO, intelligent, face and human/vehicle search groups only
        // when the device or one of its channels reports that feature. PIR, LPR and the other
        // analytic groups are built but never listed on this path.
        if (device.isWirelessDevice()) {
            item = map.get(R.string.NOTIFICATIONS_PUSH_HDD);
            if (item != null) {
                list.add(item);
            }
            item = map.get(R.string.NOTIFICATIONS_PUSH_MOTION);
            if (item != null) {
                list.add(item);
            }
            item = map.get(R.string.NOTIFICATIONS_PUSH_LOWPOWER);
            if (item != null) {
                list.add(item);
            }
            // The person group is listed only when the device reports person detection, whatever
            // its channel flags hold.
            if (device.isSupportPersonDetection()) {
                item = map.get(R.string.NOTIFICATIONS_PUSH_PERSON);
                if (item != null) {
                    list.add(item);
                }
            }
            item = map.get(R.string.NOTIFICATIONS_PUSH_VIDEO_LOSS);
            if (item != null) {
                list.add(item);
            }

            if (device.isSupportIOAlarm()) {
                item = map.get(R.string.NOTIFICATIONS_PUSH_IO);
                if (item != null) {
                    list.add(item);
                }
            }

            if (device.checkIsSupportIntellect()) {
                item = map.get(R.string.NOTIFICATIONS_PUSH_INTELLECT);
                if (item != null) {
                    list.add(item);
                }
            }

            // Face is listed here only when at least one channel supports face parameters.
            if (checkHasChannelSupportFaceParameter(device)) {
                item = map.get(R.string.NOTIFICATIONS_PUSH_FACE);
                if (item != null) {
                    list.add(item);
                }
            }

            if (checkHasChannelSupportFaceObjectsSearch(device)) {
                item = map.get(R.string.MSG_PUSH_HUMANVEHICLE_VV_TITLE);
                if (item != null) {
                    list.add(item);
                }
            }
            // Returning here means the vehicle-type group appended after the branch is reached
            // only for non-wireless devices.
            return list;
        } else {
            // Non-wireless devices list HDD and motion first, have no low-power group, and add PIR
            // after the optional person group.
            item = map.get(R.string.NOTIFICATIONS_PUSH_HDD);
            if (item != null) {
                list.add(item);
            }
            item = map.get(R.string.NOTIFICATIONS_PUSH_MOTION);
            if (item != null) {
                list.add(item);
            }

            if (device.isSupportPersonDetection()) {
                item = map.get(R.string.NOTIFICATIONS_PUSH_PERSON);
                if (item != null) {
                    list.add(item);
                }
            }
            item = map.get(R.string.NOTIFICATIONS_PUSH_PIR);
            if (item != null) {
                list.add(item);
            }

            item = map.get(R.string.NOTIFICATIONS_PUSH_VIDEO_LOSS);
            if (item != null) {
                list.add(item);
            }

            // IO and intelligent groups are gated by device-level support on both paths, so a
            // device without that support never shows them even when their flags are present.
            if (device.isSupportIOAlarm()) {
                item = map.get(R.string.NOTIFICATIONS_PUSH_IO);
                if (item != null) {
                    list.add(item);
                }
            }

            if (device.checkIsSupportIntellect()) {
                item = map.get(R.string.NOTIFICATIONS_PUSH_INTELLECT);
                if (item != null) {
                    list.add(item);
                }
            }

            checkHasChannelSupportFaceParameter(device);
            // On this path the face and LPR groups are listed whenever their builders returned
            // non-null.
            item = map.get(R.string.NOTIFICATIONS_PUSH_FACE);
            if (item != null) {
                list.add(item);
            }

            item = map.get(R.string.IDS_AI_LPR);
            if (item != null) {
                list.add(item);
            }

            // The human/vehicle search group is still listed only when a channel supports
            // face/object search.
            if (checkHasChannelSupportFaceObjectsSearch(device)) {
                item = map.get(R.string.MSG_PUSH_HUMANVEHICLE_VV_TITLE);
                if (item != null) {
                    list.add(item);
                }
            }

            //lcd
            item = map.get(R.string.NOTIFICATIONS_PUSH_LCD);
            // From here each remaining group is appended whenever it was built, in this fixed
            // order: LCD, PID, human/vehicle AI, face detection, AD, CC, CD, QD, RSD, LPD, SOD,
            // VT, SD, then fire, temperature, intrusion, region entrance, region exit, human type
            // and vehicle type. This order, not the build order above, is what the screen shows.
            if (item != null) {
                list.add(item);
            }
            //pid
            item = map.get(R.string.NOTIFICATIONS_PUSH_PID);
            if (item != null) {
                list.add(item);
            }
            //人体识别
            item = map.get(R.string.NOTIFICATIONS_PUSH_HUMANVEHICLE_AI);
            if (item != null) {
                list.add(item);
            }
            //人脸检测
            item = map.get(R.string.NOTIFICATIONS_PUSH_FACE_DETECTION);
            if (item != null) {
                list.add(item);
            }
            //ad
            item = map.get(R.string.NOTIFICATIONS_PUSH_AD);
            if (item != null) {
                list.add(item);
            }
            //CC
            item = map.get(R.string.NOTIFICATIONS_PUSH_CC);
            if (item != null) {
                list.add(item);
            }
            //CD
            item = map.get(R.string.NOTIFICATIONS_PUSH_CD);
            if (item != null) {
                list.add(item);
            }
            //QD
            item = map.get(R.string.NOTIFICATIONS_PUSH_QD);
            if (item != null) {
                list.add(item);
            }
            //RSD
            item = map.get(R.string.NOTIFICATIONS_PUSH_RSD);
            if (item != null) {
                list.add(item);
            }
            //LPD
            item = map.get(R.string.NOTIFICATIONS_PUSH_LPD);
            if (item != null) {
                list.add(item);
            }
            //SOD
            item = map.get(R.string.NOTIFICATIONS_PUSH_SOD);
            if (item != null) {
                list.add(item);
            }
            //VT
            item = map.get(R.string.NOTIFICATIONS_PUSH_VT);
            if (item != null) {
                list.add(item);
            }
            //SD
            item = map.get(R.string.NOTIFICATIONS_PUSH_SD);
            if (item != null) {
                list.add(item);
            }

            //IDS fire
            item = map.get(R.string.IDS_FIRE_DETECTION);
            if (item != null) {
                list.add(item);
            }

            //IDS temperature measurement
            item = map.get(R.string.IDS_TEMPERATURE_DETECTION);
            if (item != null) {
                list.add(item);
            }

            //IDS intrusion
            item = map.get(R.string.IDS_INTRUSION);
            if (item != null) {
                list.add(item);
            }

            //IDS region entrance
            item = map.get(R.string.IDS_REGIONENTRANCE);
            if (item != null) {
                list.add(item);
            }

            //IDS region exiting
            item = map.get(R.string.IDS_REGIONEXITING);
            if (item != null) {
                list.add(item);
            }

            //人形
            item = map.get(R.string.NOTIFICATIONS_PUSH_HUMANTYPE);
            if (item != null) {
                list.add(item);
            }
        }
        //车形
        item = map.get(R.string.NOTIFICATIONS_PUSH_VEHICLETYPE);
        // Reached only from the non-wireless branch, so the vehicle-type group is always last when
        // present.
        if (item != null) {
            list.add(item);
        }
        return list;
    }
}
