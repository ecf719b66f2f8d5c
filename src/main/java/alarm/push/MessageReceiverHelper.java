/*
 * Turns alarm push messages from several push sources into AlarmInfoModel objects and posts them
 * as system notifications. Each source has builders that take either a parsed bean or the extras
 * of an incoming Bundle. They check with existDevice or existDeviceCanNotify that a known device
 * owns the push id, then pass every field to the private getAlarmInfoModel factory.
 * sendCustomNotification4S reads such a model back and builds the title and text with
 * getAlarmType, getAlarmTimeFormat and getContentInfo, cancels the oldest notifications and posts
 * a new one whose tap opens MainActivity. Two static maps, filled by initData when the class
 * loads, turn alarm types into display titles and into the type strings that messages carry; all
 * callers share them and the device repository.
 */
package alarm.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.model.AlarmInfoModel;
import com.dallatia.camviewplus.model.alarmmodel.FaceAlarmInfo;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSAlarmInfo;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.gsonbean.baidupush.BaiduAlarmBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.DallatiaMessageBean;
import com.dallatia.camviewplus.notification.gsonbean.tutkpush.TutkMessageBean;
import com.dallatia.camviewplus.notification.gsonbean.vvpush.GCMAlarmBean;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.JsonUtils;
import com.dallatia.camviewplus.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Every member is static, so the class is used without an instance. Its static initializer reads
 * string resources through Utils.getApp(), so the application behind that call must be set up
 * before this class is first touched.
 */
public class MessageReceiverHelper {
    private static final String TAG = "MessageReceiverHelper";
    private static final int MAX_COUNT = 15;
    /**
     * Pattern of the time strings in GCMAlarmBean and in beans decoded from the base64 "msg"
     * extra; time comes before date. getAlarmTimeFormat rewrites such strings into
     * ISO_DATE_TIME_FORMAT for display.
     */
    private static final SimpleDateFormat DISPLAY_TIME_FORMAT = new SimpleDateFormat("HH:mm:ss - MM/dd/yyyy", Locale.getDefault());
    /**
     * Pattern of the time strings in the other bean types, and the pattern getAlarmTimeFormat
     * converts into. Both formatters are shared static instances, created once with the device's
     * default locale when the class loads.
     */
    private static final SimpleDateFormat ISO_DATE_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    /**
     * Alarm type to notification title, filled by initData. getAlarmType reads it for every alarm
     * that is not one of the storage types it handles separately.
     */
    private static final HashMap<RSDefine.RSAlarmType, String> alarmTypeNames = new HashMap<>();
    /**
     * Alarm type to the type string a message carries in its Type field. getDallatiaAlarmType
     * searches it in reverse, by value, for strings it does not handle explicitly.
     */
    private static final HashMap<RSDefine.RSAlarmType, String> alarmTypeCodes = new HashMap<>();

    static {
        // Runs once, the first time the class is used, so both maps are filled before any builder
        // or notification method reads them.
        initData();
    }

    /**
     * Scans the device repository and returns true at the first device whose push id equals pushId
     * exactly. A null pushId, or one with surrounding spaces, matches nothing. The background
     * overloads use this check, so they accept a device even when its push switch is off.
     */
    public static boolean existDevice(String pushId) {
        for (RSDevice next : DeviceRepostiory.INSTANCE.getList()) {
            if (next.getModel().getPushID() != null && next.getModel().getPushID().equals(pushId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The same scan as existDevice, but getPushOn() must also equal 1. A device whose push setting
     * holds any other value counts as absent, so the bean-based builders return null for its
     * alarms.
     */
    public static boolean existDeviceCanNotify(String pushId) {
        for (RSDevice next : DeviceRepostiory.INSTANCE.getList()) {
            if (next.getModel().getPushID() != null && next.getModel().getPushID().equals(pushId) && next.getModel().getPushOn() == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds storage alarm text as the storage label followed by a reason in parentheses. Sub type
     * 0 appends NOTIFICATIONS_PUSH_HDD_NULL; 1, 3, 4 and 5 append NOTIFICATIONS_PUSH_HDD_FULL; 2
     * appends the unformatted string and 6 the read-only string. Any other value, including the -1
     * used when no sub type is known, matches no branch and yields an empty string.
     */
    private static String generationalArmTypeContent(int subType) {
        StringBuilder sb = new StringBuilder();
        if (subType == 0) {
            sb.append(Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_SETTING_STORAGE) + "(");
            sb.append(Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_HDD_NULL));
            sb.append(")");
        } else if (subType == 1) {
            sb.append(Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_SETTING_STORAGE) + "(");
            sb.append(Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_HDD_FULL));
            sb.append(")");
        } else if (subType == 2) {
            sb.append(Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_SETTING_STORAGE) + "(");
            sb.append(Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_HDD_UNFORMAT));
            sb.append(")");
        } else if (subType != 3 && subType != 5) {
            if (subType == 4) {
                sb.append(Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_SETTING_STORAGE) + "(");
                sb.append(Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_HDD_FULL));
                sb.append(")");
            } else if (subType == 6) {
                sb.append(Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_SETTING_STORAGE) + "(");
                sb.append(Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_HDD_READONLY));
                sb.append(")");
            }
        } else {
            sb.append(Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_SETTING_STORAGE) + "(");
            sb.append(Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_HDD_FULL));
            sb.append(")");
        }
        return sb.toString();
    }

    /**
     * Every public builder calls this factory. It copies each argument into a new AlarmInfoModel
     * and sets nowTime from the local clock, so the model holds both the alarm time reported by
     * the device and the moment the app handled it. Callers pass empty strings, not null, for
     * fields their source lacks.
     */
    private static AlarmInfoModel getAlarmInfoModel(int alarmType, String pushId, int pushType, String channelId, String ioName, String lpdNumber, String groupName, String plate, String channelName, String alarmTimeFormat, long alarmTime, String hddModel, String hddSubType, String hddsn, FaceAlarmInfo faceAlarmInfo, boolean selected) {
        AlarmInfoModel alarmInfoModel = new AlarmInfoModel();
        alarmInfoModel.setChannelName(channelName);
        alarmInfoModel.setAlarmTime(alarmTime);
        alarmInfoModel.setAlarmTimeFormat(alarmTimeFormat);
        alarmInfoModel.setAlarmType(alarmType);
        alarmInfoModel.setChannelID(channelId);
        alarmInfoModel.setIoName(ioName);
        alarmInfoModel.setLpdNumber(lpdNumber);
        alarmInfoModel.setGroupName(groupName);
        alarmInfoModel.setPlate(plate);
        alarmInfoModel.setPushType(pushType);
        alarmInfoModel.setPushID(pushId);
        alarmInfoModel.setNowTime(System.currentTimeMillis());
        alarmInfoModel.setPushType(pushType);
        alarmInfoModel.setHddmodel(hddModel);
        alarmInfoModel.setHddSubType(hddSubType);
        alarmInfoModel.setHddsn(hddsn);
        alarmInfoModel.setFaceAlarmInfo(faceAlarmInfo);
        alarmInfoModel.setSelected(selected);
        return alarmInfoModel;
    }

    /**
     * Reads the nested key object of a parsed bean and returns null if the bean, its custom
     * content or the key is missing. No device lookup happens here. alarmType must be numeric
     * text, or Integer.valueOf throws NumberFormatException. A null push type is stored as -1.
     */
    public static AlarmInfoModel getAlarmInfoModelByBaiduAlarm(BaiduAlarmBean baiduAlarmBean, RSDefine.RSPushType rSPushType) {
        if (baiduAlarmBean == null || baiduAlarmBean.getCustomContent() == null || baiduAlarmBean.getCustomContent().getKey() == null) {
            return null;
        }
        BaiduAlarmBean.CustomContentBean.KeyBean key = baiduAlarmBean.getCustomContent().getKey();
        // The raw time string is kept for display and is also parsed with ISO_DATE_TIME_FORMAT
        // into milliseconds. getPendingIntent later compares those milliseconds with the current
        // time.
        return getAlarmInfoModel(Integer.valueOf(key.getAlarmType()), key.getPushID(), rSPushType == null ? -1 : rSPushType.getValue(), key.getChannelID(), key.getIoName(), "", "", "", key.getChannelName(), key.getAlarmTime(), TimeUtils.string2Millis(key.getAlarmTime(), ISO_DATE_TIME_FORMAT), key.getHddModel(), key.getHddState(), key.getHddsn(), null, false);
    }

    /**
     * Uses the same null checks as the method above, but copies the group and face fields into a
     * FaceAlarmInfo and passes empty storage fields. With an empty sub type, a storage alarmType
     * still produces an empty title.
     */
    public static AlarmInfoModel getAlarmInfoModelByBaiduFaceAlarm(BaiduAlarmBean baiduAlarmBean, RSDefine.RSPushType rSPushType) {
        if (baiduAlarmBean == null || baiduAlarmBean.getCustomContent() == null || baiduAlarmBean.getCustomContent().getKey() == null) {
            return null;
        }
        BaiduAlarmBean.CustomContentBean.KeyBean key = baiduAlarmBean.getCustomContent().getKey();
        FaceAlarmInfo faceAlarmInfo = new FaceAlarmInfo();
        faceAlarmInfo.setGroupId(key.getGroupId());
        faceAlarmInfo.setGroupName(key.getGroupName());
        faceAlarmInfo.setFaceId(key.getFaceId());
        faceAlarmInfo.setFaceName(key.getFaceName());
        return getAlarmInfoModel(Integer.valueOf(key.getAlarmType()), key.getPushID(), rSPushType == null ? -1 : rSPushType.getValue(), key.getChannelID(), key.getIoName(), "", "", "", key.getChannelName(), key.getAlarmTime(), TimeUtils.string2Millis(key.getAlarmTime(), ISO_DATE_TIME_FORMAT), "", "", "", faceAlarmInfo, false);
    }

    /**
     * Like the face variant above, but also passes objType through Integer.valueOf. ioName is
     * passed empty instead of being read from the key.
     */
    public static AlarmInfoModel getAlarmInfoModelByBaiduHumanVehicleAlarm(BaiduAlarmBean baiduAlarmBean, RSDefine.RSPushType rSPushType) {
        if (baiduAlarmBean == null || baiduAlarmBean.getCustomContent() == null || baiduAlarmBean.getCustomContent().getKey() == null) {
            return null;
        }
        BaiduAlarmBean.CustomContentBean.KeyBean key = baiduAlarmBean.getCustomContent().getKey();
        FaceAlarmInfo faceAlarmInfo = new FaceAlarmInfo();
        faceAlarmInfo.setGroupId(key.getGroupId());
        faceAlarmInfo.setGroupName(key.getGroupName());
        faceAlarmInfo.setFaceId(key.getFaceId());
        faceAlarmInfo.setFaceName(key.getFaceName());
        faceAlarmInfo.setObjType(Integer.valueOf(key.getObjType()));
        return getAlarmInfoModel(Integer.valueOf(key.getAlarmType()), key.getPushID(), rSPushType == null ? -1 : rSPushType.getValue(), key.getChannelID(), "", "", "", "", key.getChannelName(), key.getAlarmTime(), TimeUtils.string2Millis(key.getAlarmTime(), ISO_DATE_TIME_FORMAT), "", "", "", faceAlarmInfo, false);
    }

    /**
     * Unlike the three builders above, this one drops the alarm unless a device with the trimmed
     * push id exists and has push on. getPushID() must not be null, or trim() throws. The time is
     * parsed with DISPLAY_TIME_FORMAT, the same pattern getAlarmTimeFormat expects for this push
     * type.
     */
    public static AlarmInfoModel getAlarmInfoModelByGCMAlarm(GCMAlarmBean gCMAlarmBean, int pushType) {
        if (gCMAlarmBean == null || !existDeviceCanNotify(gCMAlarmBean.getPushID().trim())) {
            return null;
        }
        return getAlarmInfoModel(Integer.valueOf(gCMAlarmBean.getAlarmType()), gCMAlarmBean.getPushID(), pushType, gCMAlarmBean.getChannelID(), "", "", "", "", "", gCMAlarmBean.getAlarmTime(), TimeUtils.string2Millis(gCMAlarmBean.getAlarmTime(), DISPLAY_TIME_FORMAT), gCMAlarmBean.getHddModel(), gCMAlarmBean.getHddSubType(), gCMAlarmBean.getHddsn(), null, false);
    }

    /**
     * Uses the same device gate as getAlarmInfoModelByGCMAlarm. Group and face ids are copied as
     * strings, and the storage fields are left empty.
     */
    public static AlarmInfoModel getAlarmInfoModelByGCMFaceAlarm(GCMAlarmBean gCMAlarmBean, int pushType) {
        if (gCMAlarmBean == null || !existDeviceCanNotify(gCMAlarmBean.getPushID().trim())) {
            return null;
        }
        FaceAlarmInfo faceAlarmInfo = new FaceAlarmInfo();
        faceAlarmInfo.setGroupId(gCMAlarmBean.getGroupId());
        faceAlarmInfo.setGroupName(gCMAlarmBean.getGroupName());
        faceAlarmInfo.setFaceId(gCMAlarmBean.getFaceId());
        faceAlarmInfo.setFaceName(gCMAlarmBean.getFaceName());
        return getAlarmInfoModel(Integer.valueOf(gCMAlarmBean.getAlarmType()), gCMAlarmBean.getPushID(), pushType, gCMAlarmBean.getChannelID(), "", "", "", "", "", gCMAlarmBean.getAlarmTime(), TimeUtils.string2Millis(gCMAlarmBean.getAlarmTime(), DISPLAY_TIME_FORMAT), "", "", "", faceAlarmInfo, false);
    }

    /**
     * The face variant above with objType added; the gate and time parsing are the same.
     */
    public static AlarmInfoModel getAlarmInfoModelByGCMHumanVehicleAlarm(GCMAlarmBean gCMAlarmBean, int pushType) {
        if (gCMAlarmBean == null || !existDeviceCanNotify(gCMAlarmBean.getPushID().trim())) {
            return null;
        }
        FaceAlarmInfo faceAlarmInfo = new FaceAlarmInfo();
        faceAlarmInfo.setGroupId(gCMAlarmBean.getGroupId());
        faceAlarmInfo.setGroupName(gCMAlarmBean.getGroupName());
        faceAlarmInfo.setFaceId(gCMAlarmBean.getFaceId());
        faceAlarmInfo.setFaceName(gCMAlarmBean.getFaceName());
        faceAlarmInfo.setObjType(gCMAlarmBean.getObjType());
        return getAlarmInfoModel(Integer.valueOf(gCMAlarmBean.getAlarmType()), gCMAlarmBean.getPushID(), pushType, gCMAlarmBean.getChannelID(), "", "", "", "", "", gCMAlarmBean.getAlarmTime(), TimeUtils.string2Millis(gCMAlarmBean.getAlarmTime(), DISPLAY_TIME_FORMAT), "", "", "", faceAlarmInfo, false);
    }

    /**
     * Maps the text Type of the message to a numeric alarm type and a storage sub type, then
     * builds the model only if a device with the trimmed push id exists and has push on. Example:
     * Type "StorageFull" gives the type whose code is "StorageFull" and hddSubType 4, which
     * generationalArmTypeContent renders with NOTIFICATIONS_PUSH_HDD_FULL. Type "Motion" keeps
     * hddSubType -1.
     */
    public static AlarmInfoModel getAlarmInfoModelByDallatiaAlarm(DallatiaMessageBean dallatiaMessageBean, int pushType) {
        AlarmInfoModel alarmInfoModel;
        if (dallatiaMessageBean != null && existDeviceCanNotify(dallatiaMessageBean.getPushId().trim())) {
            int dallatiaAlarmType = getDallatiaAlarmType(dallatiaMessageBean.getType());
            // Storage sub type derived from the message type, -1 when it is not a storage alarm
            int hddSubType = "StorageNull".equals(dallatiaMessageBean.getType()) ? 0 : -1;
            // Each check compares the same Type string, so at most one of these assignments runs
            // and their order does not change the result.
            if ("StorageUnformatted".equals(dallatiaMessageBean.getType())) {
                hddSubType = 2;
            }
            if ("StorageError".equals(dallatiaMessageBean.getType())) {
                hddSubType = 3;
            }
            if ("StorageFull".equals(dallatiaMessageBean.getType())) {
                hddSubType = 4;
            }
            if ("StorageReadOnly".equals(dallatiaMessageBean.getType())) {
                hddSubType = 6;
            }
            // The sub type is stored as text, for example "-1" for a non-storage alarm, and
            // getAlarmType parses it back. lpdNumber, groupName and plate come straight from the
            // message.
            alarmInfoModel = getAlarmInfoModel(dallatiaAlarmType, dallatiaMessageBean.getPushId(), pushType, dallatiaMessageBean.getChannel(), "", dallatiaMessageBean.getLpdNumber(), dallatiaMessageBean.getGroupName(), dallatiaMessageBean.getPlate(), dallatiaMessageBean.getChannelName(), dallatiaMessageBean.getTime(), TimeUtils.string2Millis(dallatiaMessageBean.getTime(), ISO_DATE_TIME_FORMAT), "", String.valueOf(hddSubType), "", null, false);
        } else {
            alarmInfoModel = null;
        }
        return alarmInfoModel;
    }

    /**
     * Background variant. It returns null unless isBgMessage is true, and it needs only that a
     * device with this push id exists, whatever its push switch. The type and sub type mapping
     * repeats the two-argument overload.
     */
    public static AlarmInfoModel getAlarmInfoModelByDallatiaAlarm(DallatiaMessageBean dallatiaMessageBean, int pushType, boolean isBgMessage) {
        AlarmInfoModel alarmInfoModel;
        if (dallatiaMessageBean == null) {
            return null;
        }
        if (isBgMessage && existDevice(dallatiaMessageBean.getPushId())) {
            int dallatiaAlarmType = getDallatiaAlarmType(dallatiaMessageBean.getType());
            int hddSubType = "StorageNull".equals(dallatiaMessageBean.getType()) ? 0 : -1;
            if ("StorageUnformatted".equals(dallatiaMessageBean.getType())) {
                hddSubType = 2;
            }
            if ("StorageError".equals(dallatiaMessageBean.getType())) {
                hddSubType = 3;
            }
            if ("StorageFull".equals(dallatiaMessageBean.getType())) {
                hddSubType = 4;
            }
            if ("StorageReadOnly".equals(dallatiaMessageBean.getType())) {
                hddSubType = 6;
            }
            alarmInfoModel = getAlarmInfoModel(dallatiaAlarmType, dallatiaMessageBean.getPushId(), pushType, dallatiaMessageBean.getChannel(), "", dallatiaMessageBean.getLpdNumber(), dallatiaMessageBean.getGroupName(), dallatiaMessageBean.getPlate(), dallatiaMessageBean.getChannelName(), dallatiaMessageBean.getTime(), TimeUtils.string2Millis(dallatiaMessageBean.getTime(), ISO_DATE_TIME_FORMAT), "", String.valueOf(hddSubType), "", null, false);
        } else {
            alarmInfoModel = null;
        }
        return alarmInfoModel;
    }

    /**
     * Rebuilds a message bean from the string extras of a background push Bundle and hands it to
     * the background overload with the push type fixed. A missing or empty PushID ends processing
     * early, so the device lookup never receives null.
     */
    public static AlarmInfoModel getAlarmInfoModelByDallatiaBgMessage(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        if (TextUtils.isEmpty(bundle.getString("PushID"))) {
            return null;
        }
        DallatiaMessageBean dallatiaMessageBean = new DallatiaMessageBean();
        dallatiaMessageBean.setPushId(bundle.getString("PushID"));
        dallatiaMessageBean.setType(bundle.getString("Type"));
        dallatiaMessageBean.setChannel(bundle.getString("Channel"));
        dallatiaMessageBean.setChannelName(bundle.getString("ChannelName"));
        dallatiaMessageBean.setLpdNumber(bundle.getString("LPDNumber"));
        dallatiaMessageBean.setDeviceName(bundle.getString("DeviceName"));
        dallatiaMessageBean.setTime(bundle.getString("Time"));
        dallatiaMessageBean.setHddModel(bundle.getString("HDDModel"));
        dallatiaMessageBean.setHddsn(bundle.getString("hddSubType"));
        dallatiaMessageBean.setHddsn(bundle.getString("HDDSN"));
        // Passing true lets the callee accept the alarm whenever the device exists, even if its
        // push switch is off.
        return getAlarmInfoModelByDallatiaAlarm(dallatiaMessageBean, RSDefine.RSPushType.DallaTiaPush.getValue(), true);
    }

    /**
     * Face variant gated on a device with push on. Group and face ids are converted with
     * String.valueOf before they go into FaceAlarmInfo. No storage sub type is passed.
     */
    public static AlarmInfoModel getAlarmInfoModelByDallatiaFaceAlarm(DallatiaMessageBean dallatiaMessageBean, int pushType) {
        if (dallatiaMessageBean == null || !existDeviceCanNotify(dallatiaMessageBean.getPushId().trim())) {
            return null;
        }
        int dallatiaAlarmType = getDallatiaAlarmType(dallatiaMessageBean.getType());
        FaceAlarmInfo faceAlarmInfo = new FaceAlarmInfo();
        faceAlarmInfo.setGroupId(String.valueOf(dallatiaMessageBean.getGroupId()));
        faceAlarmInfo.setGroupName(dallatiaMessageBean.getGroupName());
        faceAlarmInfo.setFaceId(String.valueOf(dallatiaMessageBean.getFaceId()));
        faceAlarmInfo.setFaceName(dallatiaMessageBean.getFaceName());
        return getAlarmInfoModel(dallatiaAlarmType, dallatiaMessageBean.getPushId(), pushType, dallatiaMessageBean.getChannel(), "", dallatiaMessageBean.getLpdNumber(), dallatiaMessageBean.getGroupName(), dallatiaMessageBean.getPlate(), dallatiaMessageBean.getChannelName(), dallatiaMessageBean.getTime(), TimeUtils.string2Millis(dallatiaMessageBean.getTime(), ISO_DATE_TIME_FORMAT), "", "", "", faceAlarmInfo, false);
    }

    /**
     * Background face variant. It accepts the message if a device with the trimmed push id exists,
     * whatever its push switch, and then builds the same model as the two-argument overload.
     */
    public static AlarmInfoModel getAlarmInfoModelByDallatiaFaceAlarm(DallatiaMessageBean dallatiaMessageBean, int pushType, boolean isBgMessage) {
        if (dallatiaMessageBean == null) {
            return null;
        }
        if (!existDevice(dallatiaMessageBean.getPushId().trim())) {
            return null;
        }
        int dallatiaAlarmType = getDallatiaAlarmType(dallatiaMessageBean.getType());
        FaceAlarmInfo faceAlarmInfo = new FaceAlarmInfo();
        faceAlarmInfo.setGroupId(String.valueOf(dallatiaMessageBean.getGroupId()));
        faceAlarmInfo.setGroupName(dallatiaMessageBean.getGroupName());
        faceAlarmInfo.setFaceId(String.valueOf(dallatiaMessageBean.getFaceId()));
        faceAlarmInfo.setFaceName(dallatiaMessageBean.getFaceName());
        return getAlarmInfoModel(dallatiaAlarmType, dallatiaMessageBean.getPushId(), pushType, dallatiaMessageBean.getChannel(), "", dallatiaMessageBean.getLpdNumber(), dallatiaMessageBean.getGroupName(), dallatiaMessageBean.getPlate(), dallatiaMessageBean.getChannelName(), dallatiaMessageBean.getTime(), TimeUtils.string2Millis(dallatiaMessageBean.getTime(), ISO_DATE_TIME_FORMAT), "", "", "", faceAlarmInfo, false);
    }

    /**
     * Like the plain background reader, but also copies group and face names and ids.
     * Bundle.getLong returns 0 for a missing groupId or faceId, so those ids then appear as "0" in
     * FaceAlarmInfo.
     */
    public static AlarmInfoModel getAlarmInfoModelByDallatiaFaceBgMessage(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        if (TextUtils.isEmpty(bundle.getString("PushID"))) {
            return null;
        }
        DallatiaMessageBean dallatiaMessageBean = new DallatiaMessageBean();
        dallatiaMessageBean.setPushId(bundle.getString("PushID"));
        dallatiaMessageBean.setType(bundle.getString("Type"));
        dallatiaMessageBean.setChannel(bundle.getString("Channel"));
        dallatiaMessageBean.setChannelName(bundle.getString("ChannelName"));
        dallatiaMessageBean.setLpdNumber(bundle.getString("LPDNumber"));
        dallatiaMessageBean.setDeviceName(bundle.getString("DeviceName"));
        dallatiaMessageBean.setTime(bundle.getString("Time"));
        dallatiaMessageBean.setGroupName(bundle.getString("groupName"));
        dallatiaMessageBean.setFaceName(bundle.getString("faceName"));
        dallatiaMessageBean.setGroupId(bundle.getLong("groupId"));
        dallatiaMessageBean.setFaceId(bundle.getLong("faceId"));
        dallatiaMessageBean.setHddModel(bundle.getString("HDDModel"));
        dallatiaMessageBean.setHddsn(bundle.getString("hddSubType"));
        dallatiaMessageBean.setHddsn(bundle.getString("HDDSN"));
        return getAlarmInfoModelByDallatiaFaceAlarm(dallatiaMessageBean, RSDefine.RSPushType.DallaTiaPush.getValue(), true);
    }

    /**
     * The face variant plus objType, gated on a device that exists and has push on.
     */
    public static AlarmInfoModel getAlarmInfoModelByDallatiaHumanVehicleAlarm(DallatiaMessageBean dallatiaMessageBean, int pushType) {
        if (dallatiaMessageBean == null || !existDeviceCanNotify(dallatiaMessageBean.getPushId().trim())) {
            return null;
        }
        int dallatiaAlarmType = getDallatiaAlarmType(dallatiaMessageBean.getType());
        FaceAlarmInfo faceAlarmInfo = new FaceAlarmInfo();
        faceAlarmInfo.setGroupId(String.valueOf(dallatiaMessageBean.getGroupId()));
        faceAlarmInfo.setGroupName(dallatiaMessageBean.getGroupName());
        faceAlarmInfo.setFaceId(String.valueOf(dallatiaMessageBean.getFaceId()));
        faceAlarmInfo.setFaceName(dallatiaMessageBean.getFaceName());
        faceAlarmInfo.setObjType(dallatiaMessageBean.getObjType());
        return getAlarmInfoModel(dallatiaAlarmType, dallatiaMessageBean.getPushId(), pushType, dallatiaMessageBean.getChannel(), "", dallatiaMessageBean.getLpdNumber(), dallatiaMessageBean.getGroupName(), dallatiaMessageBean.getPlate(), dallatiaMessageBean.getChannelName(), dallatiaMessageBean.getTime(), TimeUtils.string2Millis(dallatiaMessageBean.getTime(), ISO_DATE_TIME_FORMAT), "", "", "", faceAlarmInfo, false);
    }

    /**
     * Returns null for any call that is not a background one, before the bean is even examined.
     * After that, it needs only that a device with the trimmed push id exists.
     */
    public static AlarmInfoModel getAlarmInfoModelByDallatiaHumanVehicleAlarm(DallatiaMessageBean dallatiaMessageBean, int pushType, boolean isBgMessage) {
        AlarmInfoModel alarmInfoModel;
        if (!isBgMessage) {
            return null;
        }
        if (dallatiaMessageBean != null && existDevice(dallatiaMessageBean.getPushId().trim())) {
            int dallatiaAlarmType = getDallatiaAlarmType(dallatiaMessageBean.getType());
            FaceAlarmInfo faceAlarmInfo = new FaceAlarmInfo();
            faceAlarmInfo.setGroupId(String.valueOf(dallatiaMessageBean.getGroupId()));
            faceAlarmInfo.setGroupName(dallatiaMessageBean.getGroupName());
            faceAlarmInfo.setFaceId(String.valueOf(dallatiaMessageBean.getFaceId()));
            faceAlarmInfo.setFaceName(dallatiaMessageBean.getFaceName());
            faceAlarmInfo.setObjType(dallatiaMessageBean.getObjType());
            alarmInfoModel = getAlarmInfoModel(dallatiaAlarmType, dallatiaMessageBean.getPushId(), pushType, dallatiaMessageBean.getChannel(), "", dallatiaMessageBean.getLpdNumber(), dallatiaMessageBean.getGroupName(), dallatiaMessageBean.getPlate(), dallatiaMessageBean.getChannelName(), dallatiaMessageBean.getTime(), TimeUtils.string2Millis(dallatiaMessageBean.getTime(), ISO_DATE_TIME_FORMAT), "", "", "", faceAlarmInfo, false);
        } else {
            alarmInfoModel = null;
        }
        return alarmInfoModel;
    }

    public static AlarmInfoModel getAlarmInfoModelByDallatiaHumanVehicleBgMessage(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        if (TextUtils.isEmpty(bundle.getString("PushID"))) {
            return null;
        }
        DallatiaMessageBean dallatiaMessageBean = new DallatiaMessageBean();
        dallatiaMessageBean.setPushId(bundle.getString("PushID"));
        dallatiaMessageBean.setType(bundle.getString("Type"));
        dallatiaMessageBean.setChannel(bundle.getString("Channel"));
        dallatiaMessageBean.setChannelName(bundle.getString("ChannelName"));
        dallatiaMessageBean.setLpdNumber(bundle.getString("LPDNumber"));
        dallatiaMessageBean.setDeviceName(bundle.getString("DeviceName"));
        dallatiaMessageBean.setTime(bundle.getString("Time"));
        // objType must be stored in the Bundle as a String holding a number. Any other type throws
        // ClassCastException, and non-numeric text throws NumberFormatException. When the key is
        // absent, the bean keeps its own default.
        if (bundle.get("objType") != null) {
            dallatiaMessageBean.setObjType(Integer.valueOf((String) bundle.get("objType")));
        }
        dallatiaMessageBean.setGroupName(bundle.getString("groupName"));
        dallatiaMessageBean.setFaceName(bundle.getString("faceName"));
        dallatiaMessageBean.setGroupId(bundle.getLong("groupId"));
        dallatiaMessageBean.setFaceId(bundle.getLong("faceId"));
        dallatiaMessageBean.setHddModel(bundle.getString("HDDModel"));
        dallatiaMessageBean.setHddsn(bundle.getString("hddSubType"));
        dallatiaMessageBean.setHddsn(bundle.getString("HDDSN"));
        return getAlarmInfoModelByDallatiaHumanVehicleAlarm(dallatiaMessageBean, RSDefine.RSPushType.DallaTiaPush.getValue(), true);
    }

    /**
     * The caller supplies channelName instead of it being read from the bean. The bean's sub type
     * is stored with String.valueOf, and the time is parsed with DISPLAY_TIME_FORMAT.
     */
    public static AlarmInfoModel getAlarmInfoModelByTutkAlarm(TutkMessageBean tutkMessageBean, String channelName, int pushType) {
        if (tutkMessageBean == null) {
            return null;
        }
        if (!existDeviceCanNotify(tutkMessageBean.getPushID().trim())) {
            return null;
        }
        return getAlarmInfoModel(Integer.valueOf(tutkMessageBean.getAlarmType()), tutkMessageBean.getPushID(), pushType, tutkMessageBean.getChannelID(), tutkMessageBean.getIoName(), "", "", "", channelName, tutkMessageBean.getAlarmTime(), TimeUtils.string2Millis(tutkMessageBean.getAlarmTime(), DISPLAY_TIME_FORMAT), "", String.valueOf(tutkMessageBean.getHddSubType()), "", null, false);
    }

    /**
     * Face variant with the same push-on gate. Group and face ids are converted with
     * String.valueOf.
     */
    public static AlarmInfoModel getAlarmInfoModelByTutkFaceAlarm(TutkMessageBean tutkMessageBean, String channelName, int pushType) {
        if (tutkMessageBean == null || !existDeviceCanNotify(tutkMessageBean.getPushID().trim())) {
            return null;
        }
        FaceAlarmInfo faceAlarmInfo = new FaceAlarmInfo();
        faceAlarmInfo.setGroupId(String.valueOf(tutkMessageBean.getGroupId()));
        faceAlarmInfo.setGroupName(tutkMessageBean.getGroupName());
        faceAlarmInfo.setFaceId(String.valueOf(tutkMessageBean.getFaceId()));
        faceAlarmInfo.setFaceName(tutkMessageBean.getFaceName());
        return getAlarmInfoModel(Integer.valueOf(tutkMessageBean.getAlarmType()), tutkMessageBean.getPushID(), pushType, tutkMessageBean.getChannelID(), tutkMessageBean.getIoName(), "", "", "", channelName, tutkMessageBean.getAlarmTime(), TimeUtils.string2Millis(tutkMessageBean.getAlarmTime(), DISPLAY_TIME_FORMAT), "", "", "", faceAlarmInfo, false);
    }

    /**
     * The face variant above with objType added.
     */
    public static AlarmInfoModel getAlarmInfoModelByTutkHumanVehicleAlarm(TutkMessageBean tutkMessageBean, String channelName, int pushType) {
        if (tutkMessageBean == null || !existDeviceCanNotify(tutkMessageBean.getPushID().trim())) {
            return null;
        }
        FaceAlarmInfo faceAlarmInfo = new FaceAlarmInfo();
        faceAlarmInfo.setGroupId(String.valueOf(tutkMessageBean.getGroupId()));
        faceAlarmInfo.setGroupName(tutkMessageBean.getGroupName());
        faceAlarmInfo.setFaceId(String.valueOf(tutkMessageBean.getFaceId()));
        faceAlarmInfo.setFaceName(tutkMessageBean.getFaceName());
        faceAlarmInfo.setObjType(tutkMessageBean.getObjType());
        return getAlarmInfoModel(Integer.valueOf(tutkMessageBean.getAlarmType()), tutkMessageBean.getPushID(), pushType, tutkMessageBean.getChannelID(), tutkMessageBean.getIoName(), "", "", "", channelName, tutkMessageBean.getAlarmTime(), TimeUtils.string2Millis(tutkMessageBean.getAlarmTime(), DISPLAY_TIME_FORMAT), "", "", "", faceAlarmInfo, false);
    }

    /**
     * Plate variant. It passes groupName and plate into the model but builds no FaceAlarmInfo and
     * no storage fields.
     */
    public static AlarmInfoModel getAlarmInfoModelByTutkLprAlarm(TutkMessageBean tutkMessageBean, String channelName, int pushType) {
        if (tutkMessageBean == null || !existDeviceCanNotify(tutkMessageBean.getPushID().trim())) {
            return null;
        }
        return getAlarmInfoModel(Integer.valueOf(tutkMessageBean.getAlarmType()), tutkMessageBean.getPushID(), pushType, tutkMessageBean.getChannelID(), tutkMessageBean.getIoName(), "", tutkMessageBean.getGroupName(), tutkMessageBean.getPlate(), channelName, tutkMessageBean.getAlarmTime(), TimeUtils.string2Millis(tutkMessageBean.getAlarmTime(), DISPLAY_TIME_FORMAT), "", "", "", null, false);
    }

    /**
     * Builds a GCMAlarmBean from the lower-camel keys of a background Bundle, such as pushID and
     * alarmTime, and applies the same push-on gate as the bean path. Background and foreground
     * alarms from this source are therefore filtered alike, unlike the other Bundle readers, which
     * only need the device to exist.
     */
    public static AlarmInfoModel getAlarmModelByGCMBgMessage(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        if (TextUtils.isEmpty(bundle.getString("pushID"))) {
            return null;
        }
        GCMAlarmBean gCMAlarmBean = new GCMAlarmBean();
        gCMAlarmBean.setAlarmTime(bundle.getString("alarmTime"));
        gCMAlarmBean.setAlarmType(bundle.getString("alarmType"));
        gCMAlarmBean.setChannelID(bundle.getString("channelID"));
        gCMAlarmBean.setPushID(bundle.getString("pushID"));
        gCMAlarmBean.setHddModel(bundle.getString("HDDModel"));
        gCMAlarmBean.setHddsn(bundle.getString("HDDSN"));
        gCMAlarmBean.setHddSubType(bundle.getString("hddSubType"));
        return getAlarmInfoModelByGCMAlarm(gCMAlarmBean, RSDefine.RSPushType.GCMPush.getValue());
    }

    /**
     * Face counterpart of the reader above. It copies group and face fields but no storage fields,
     * and applies the same push-on gate.
     */
    public static AlarmInfoModel getAlarmModelByGCMFaceBgMessage(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        if (TextUtils.isEmpty(bundle.getString("pushID"))) {
            return null;
        }
        GCMAlarmBean gCMAlarmBean = new GCMAlarmBean();
        gCMAlarmBean.setAlarmTime(bundle.getString("alarmTime"));
        gCMAlarmBean.setPushID(bundle.getString("pushID"));
        gCMAlarmBean.setChannelID(bundle.getString("channelID"));
        gCMAlarmBean.setGroupName(bundle.getString("groupName"));
        gCMAlarmBean.setFaceName(bundle.getString("faceName"));
        gCMAlarmBean.setAlarmType(bundle.getString("alarmType"));
        gCMAlarmBean.setGroupId(bundle.getString("groupId"));
        gCMAlarmBean.setFaceId(bundle.getString("faceId"));
        return getAlarmInfoModelByGCMFaceAlarm(gCMAlarmBean, RSDefine.RSPushType.GCMPush.getValue());
    }

    /**
     * When the msg extra is missing, getTutkMessageBean returns null and the builder then returns
     * null as well; a null Bundle throws before either step. The channel name passed in is null,
     * so the model carries none.
     */
    public static AlarmInfoModel getAlarmModelByTUTKBgMessage(Bundle bundle) {
        return getAlarmInfoModelByTutkAlarm(getTutkMessageBean(bundle), null, RSDefine.RSPushType.GCMPush.getValue());
    }

    /**
     * Same path as the method above, but builds a face alarm from the decoded bean and passes
     * TutkPush as the push type.
     */
    public static AlarmInfoModel getAlarmModelByTUTKFaceBgMessage(Bundle bundle) {
        return getAlarmInfoModelByTutkFaceAlarm(getTutkMessageBean(bundle), null, RSDefine.RSPushType.TutkPush.getValue());
    }

    /**
     * For the two push types whose time strings use DISPLAY_TIME_FORMAT, parses the string and
     * formats it again with ISO_DATE_TIME_FORMAT, so a "HH:mm:ss - MM/dd/yyyy" value is shown as
     * "yyyy-MM-dd HH:mm:ss". Other push types already use the ISO pattern and are returned
     * unchanged. The method is synchronized on the class, so concurrent calls to it never use the
     * shared formatters at the same time.
     */
    public static synchronized String getAlarmTimeFormat(int pushType, String alarmTime) {
        if (RSDefine.RSPushType.GCMPush.getValue() == pushType || RSDefine.RSPushType.TutkPush.getValue() == pushType) {
            return TimeUtils.millis2String(TimeUtils.string2Millis(alarmTime, DISPLAY_TIME_FORMAT), ISO_DATE_TIME_FORMAT);
        }
        return alarmTime;
    }

    /**
     * Gives the notification title. Non-storage types are looked up in alarmTypeNames. The six
     * storage types instead go to generationalArmTypeContent with their parsed sub type.
     */
    public static String getAlarmType(int alarmType, String hddSubType) {
        if (RSDefine.RSAlarmType.INTF_HDDSTATUS_ALARM_E.getValue() != alarmType && RSDefine.RSAlarmType.INTF_STORAGEERROR_ALARM_E.getValue() != alarmType && RSDefine.RSAlarmType.INTF_STORAGEFULL_ALARM_E.getValue() != alarmType && RSDefine.RSAlarmType.INTF_STORAGEUNFORMATTED_ALARM_E.getValue() != alarmType && RSDefine.RSAlarmType.INTF_STORAGENULL_ALARM_E.getValue() != alarmType && RSDefine.RSAlarmType.INTF_STORAGEREADONLY_ALARM_E.getValue() != alarmType) {
            // A type with no entry in alarmTypeNames, such as INTF_IPC_PCC_ALARM_E, which has only
            // a code, gets null from the map.
            return alarmTypeNames == null ? "" : alarmTypeNames.get(RSDefine.RSAlarmType.valueOf(alarmType));
        }
        // Stays -1 when hddSubType is null, empty or not numeric. generationalArmTypeContent turns
        // -1 into an empty title.
        Integer subType = -1;
        try {
            subType = Integer.valueOf(hddSubType);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return new StringBuilder().append(generationalArmTypeContent(subType.intValue())).toString();
    }

    /**
     * Turns a channel id string into zero-based channel indexes. Without a dash, the whole string
     * is one index. With dashes, each part is a bitmask, and part i covers indexes i*32 to
     * i*32+31. Example: "3-1" gives part 0 = 3, bits 0 and 1, so indexes 0 and 1; part 1 = 1, bit
     * 0, so index 32; the result is [0, 1, 32]. Empty or null input returns null.
     */
    public static List<Integer> getChannelIndexByChannelId(String channelId) {
        if (TextUtils.isEmpty(channelId)) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        if (channelId.contains("-")) {
            // Each '-' separated part is a bit mask covering 32 channels
            String[] split = channelId.split("-");
            for (int i = 0; i < split.length; i++) {
                // A part that is not a number throws NumberFormatException here, because this
                // branch does not catch it.
                long longValue = Long.valueOf(split[i]).longValue();
                for (int bit = 0; bit < 32; bit++) {
                    int channelIndex = (i * 32) + bit;
                    // Only bits 0 to 31 of each part are tested, so higher bits of a long part are
                    // ignored.
                    if (((longValue >> bit) & 1) == 1) {
                        arrayList.add(Integer.valueOf(channelIndex));
                    }
                }
            }
        } else {
            // A single non-numeric id is logged and leaves the list empty, so callers get an empty
            // list rather than null.
            try {
                arrayList.add(Integer.valueOf(channelId));
            } catch (NumberFormatException e) {
                LogUtils.e(TAG, "getChannelIndexByChannelId: " + e.getMessage());
            }
        }
        return arrayList;
    }

    /**
     * Finds the device by push id and returns null if there is none. An id containing a dash is
     * resolved through the overload that joins several channel names. Otherwise the id must be a
     * number, or Integer.valueOf throws. The result is null when that channel or its model is
     * missing. channelId must not be null, because contains() is called on it.
     */
    public static String getChannelName(int pushType, int alarmType, String pushId, String channelId) {
        RSDevice deviceByPushId = DeviceRepostiory.INSTANCE.getDeviceByPushId(pushId);
        String channelName = null;
        if (deviceByPushId == null) {
            return null;
        }
        if (channelId.contains("-")) {
            return getChannelName(deviceByPushId, channelId);
        }
        Integer channelNo = Integer.valueOf(channelId);
        if (!(deviceByPushId.getChannelByNo(channelNo.intValue()) == null || deviceByPushId.getChannelByNo(channelNo.intValue()).getModel() == null)) {
            channelName = deviceByPushId.getChannelByNo(channelNo.intValue()).getModel().getChannelName();
        }
        return channelName;
    }

    /**
     * Resolves every index from getChannelIndexByChannelId on the given device and joins the names
     * of the channels that exist with ", ". Indexes with no channel are skipped. Example: "3-1" on
     * a device with channels 0 "Front" and 1 "Back" but no channel 32 yields "Front, Back".
     */
    public static String getChannelName(RSDevice rSDevice, String channelId) {
        if (TextUtils.isEmpty(channelId)) {
            return null;
        }
        if (rSDevice == null) {
            return null;
        }
        List<Integer> channelIndexByChannelId = getChannelIndexByChannelId(channelId);
        if (channelIndexByChannelId == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (Integer next : channelIndexByChannelId) {
            RSChannel channelByNo = rSDevice.getChannelByNo(next);
            if (channelByNo != null) {
                if (sb.length() > 0) {
                    sb.append(", ");
                }
                sb.append(channelByNo.getModel().getChannelName());
            }
        }
        return sb.toString().trim();
    }

    /**
     * Starts from the device name and, for non-storage alarms only, appends " - " and the channel
     * name, wrapped as ioName(channel) when an IO name is present. Example: device "Home", channel
     * "Door" and ioName "Sensor1" give "Home - Sensor1(Door)". Storage alarms show the device name
     * alone. If the channel name is empty, nothing is appended.
     */
    public static String getContentInfo(int pushType, int alarmType, String pushId, String channelId, String ioName) {
        String deviceName = getDeviceName(pushId);
        StringBuilder sb = new StringBuilder(deviceName);
        if (RSDefine.RSAlarmType.INTF_HDDSTATUS_ALARM_E.getValue() != alarmType && RSDefine.RSAlarmType.INTF_STORAGEERROR_ALARM_E.getValue() != alarmType && RSDefine.RSAlarmType.INTF_STORAGEFULL_ALARM_E.getValue() != alarmType && RSDefine.RSAlarmType.INTF_STORAGEUNFORMATTED_ALARM_E.getValue() != alarmType && RSDefine.RSAlarmType.INTF_STORAGENULL_ALARM_E.getValue() != alarmType && RSDefine.RSAlarmType.INTF_STORAGEREADONLY_ALARM_E.getValue() != alarmType) {
            String channelName = getChannelName(pushType, alarmType, pushId, channelId);
            if (!TextUtils.isEmpty(channelName)) {
                boolean isEmpty = TextUtils.isEmpty(ioName);
                sb.append(" - ");
                sb.append(!isEmpty ? ioName + "(" + channelName + ")" : channelName);
            }
        }
        return sb.toString().trim();
    }

    /**
     * Returns an empty string when no device has this push id; getContentInfo then starts its text
     * from that empty string.
     */
    public static String getDeviceName(String pushId) {
        RSDevice deviceByPushId = DeviceRepostiory.INSTANCE.getDeviceByPushId(pushId);
        return deviceByPushId == null ? "" : deviceByPushId.getModel().getDevName();
    }

    /**
     * Number of active notifications kept before a new one is posted: 24 on API levels above
     * Android 10 (API 29), 49 on older ones. sendCustomNotification4S cancels down to this count,
     * so after posting, one more than the limit is showing.
     */
    private static int getMaxNotificationsCount() {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.Q ? 24 : 49;
    }

    /**
     * Puts the whole RSAlarmInfo into the intent as a Serializable extra, so MainActivity receives
     * the alarm and its model. The play mode extra is worked out from the alarm's millisecond time
     * at the moment this method runs.
     */
    private static PendingIntent getPendingIntent(Context context, RSAlarmInfo rSAlarmInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("RSAlarmInfo", rSAlarmInfo);
        // Example: an alarm time 12,000 ms before now gives "Live", and one 45,000 ms before now
        // gives "remote_playback".
        long alarmTime = rSAlarmInfo.getAlarmInfoModel().getAlarmTime();
        // Alarms younger than 30 seconds open live view, older ones open playback
        bundle.putString("playModel", System.currentTimeMillis() - alarmTime < 30000L ? "Live" : "remote_playback");
        LogUtils.e("FCM::MessageReceiverHelper", "getPendingIntent alarmTime: %s, currentTime: %s, PlayModel: %s", TimeUtils.millis2String(alarmTime), TimeUtils.millis2String(System.currentTimeMillis()), bundle.getString("playModel"));
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(335544320);
        intent.putExtras(bundle);
        // The action value comes from RSDefine.ActionEventType.ProcessPlayAlarmVideo, so the
        // receiving activity can tell this intent apart from other launches.
        intent.setAction(RSDefine.ActionEventType.ProcessPlayAlarmVideo.getValue());
        // Flags 201326592 are 0x0C000000, FLAG_IMMUTABLE plus FLAG_UPDATE_CURRENT. The request
        // code is taken from the current time, so each alarm gets its own PendingIntent and keeps
        // its own extras.
        return PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent, 201326592);
    }

    /**
     * Maps a message Type string to an alarm type value. "PD&VD", "PD", "AiHuman", "AiVehicle" and
     * "AiFaceDetection" are checked first. Anything else is looked up by value in alarmTypeCodes,
     * and unmatched strings fall back to the PIR type. Example: "Motion" gives
     * INTF_MOTION_ALARM_E, while "Xyz" gives INTF_ALARM_TYPE_PIR_E. A null type throws
     * NullPointerException at the first equals.
     */
    public static int getDallatiaAlarmType(String type) {
        RSDefine.RSAlarmType rSAlarmType = RSDefine.RSAlarmType.INTF_ALARM_TYPE_PIR_E;
        if (type.equals("PD&VD")) {
            rSAlarmType = RSDefine.RSAlarmType.INTF_HUMANVEHICLE_ALARM_E;
        } else if (type.equals("PD") || type.equals("AiHuman")) {
            rSAlarmType = RSDefine.RSAlarmType.INTF_IPC_PD_ALARM_E;
        } else if (type.equals("AiVehicle")) {
            rSAlarmType = RSDefine.RSAlarmType.INTF_VEHICLE_ALARM_E;
        } else if (type.equals("AiFaceDetection")) {
            rSAlarmType = RSDefine.RSAlarmType.INTF_FACE_ALARM_E;
        } else {
            // Keeps the last key, in HashMap iteration order, whose code equals type. "Person" is
            // the code of both INTF_PERSON_ALARM_E and INTF_HUMANDETECT_ALARM_E, so which of the
            // two is returned depends on that order.
            for (RSDefine.RSAlarmType next : alarmTypeCodes.keySet()) {
                if (alarmTypeCodes.get(next).equals(type)) {
                    rSAlarmType = next;
                }
            }
        }
        return rSAlarmType.getValue();
    }

    public static TutkMessageBean getTutkMessageBean(Bundle bundle) {
        // Throws NullPointerException if bundle is null. The msg field is decoded by EncodeUtils.base64Decode before
        // the JSON is parsed.
        if (bundle.getString("msg") == null) {
            return null;
        }
        // new String(byte[]) decodes the decoded bytes with the platform default charset before
        // JsonUtils parses them into the bean.
        return JsonUtils.fromJson(new String(EncodeUtils.base64Decode(bundle.getString("msg"))), TutkMessageBean.class);
    }

    /**
     * Clears both maps and fills them again from the app's current resources, so a later call
     * picks up strings for the locale in effect at that time. The static initializer makes the
     * first call. Several titles are fixed abbreviations rather than resource strings.
     */
    public static void initData() {
        alarmTypeNames.clear();
        alarmTypeNames.put(RSDefine.RSAlarmType.INTF_IO_ALARM_E, Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_IO));
        alarmTypeNames.put(RSDefine.RSAlarmType.INTF_MOTION_ALARM_E, Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_MOTION));
        alarmTypeNames.put(RSDefine.RSAlarmType.INTF_VIDEOLOSS_ALARM_E, Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_VIDEO_LOSS));
        alarmTypeNames.put(RSDefine.RSAlarmType.INTF_DEVSTATUS_REPORT_E, Utils.getApp().getString(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_DEV_STATUS));
        alarmTypeNames.put(RSDefine.RSAlarmType.INTF_HDDSTATUS_ALARM_E, Utils.getApp().getString(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_HDD));
        alarmTypeNames.put(RSDefine.RSAlarmType.INTF_INTELLECT_ALARM_E, Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_INTELLECT));
        alarmTypeNames.put(RSDefine.RSAlarmType.INTF_ALARM_TYPE_PIR_E, Utils.getApp().getString(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_PIR));
        alarmTypeNames.put(RSDefine.RSAlarmType.INTF_LOWBATTERY_ALARM_E, Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_LOWPOWER));
        alarmTypeNames.put(RSDefine.RSAlarmType.INTF_FACE_ALARM_E, Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_FACE));
        alarmTypeNames.put(RSDefine.RSAlarmType.INTF_HUMANVEHICLE_ALARM_E, Utils.getApp().getString(R.string.MSG_PUSH_HUMANVEHICLE_VV_TITLE));
        alarmTypeNames.put(RSDefine.RSAlarmType.INTF_SOUND_ALARM_E, Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_SOUND));
        alarmTypeNames.put(RSDefine.RSAlarmType.INTF_PERSON_ALARM_E, Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_PERSON));
        alarmTypeNames.put(RSDefine.RSAlarmType.INTF_HUMANDETECT_ALARM_E, Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_PERSON));
        alarmTypeNames.put(RSDefine.RSAlarmType.INTF_IPC_SD_ALARM_E, "SD");
        alarmTypeNames.put(RSDefine.RSAlarmType.INTF_IPC_PD_ALARM_E, "PD");
        alarmTypeNames.put(RSDefine.RSAlarmType.INTF_IPC_AD_ALARM_E, "AD");
        alarmTypeNames.put(RSDefine.RSAlarmType.INTF_IPC_CD_ALARM_E, "CD");
        alarmTypeNames.put(RSDefine.RSAlarmType.INTF_IPC_LPD_ALARM_E, "LPD");
        alarmTypeNames.put(RSDefine.RSAlarmType.INTF_IPC_QD_ALARM_E, "QD");
        alarmTypeNames.put(RSDefine.RSAlarmType.INTF_IPC_RSD_ALARM_E, "RSD");
        alarmTypeNames.put(RSDefine.RSAlarmType.INTF_IPC_PEAAREA_ALARM_E, "PID");
        alarmTypeNames.put(RSDefine.RSAlarmType.INTF_IPC_PEALINE_ALARM_E, "LCD");
        alarmTypeNames.put(RSDefine.RSAlarmType.INTF_OD_ALARM_E, "VT");
        alarmTypeNames.put(RSDefine.RSAlarmType.INTF_IPC_OSC_ALARM_E, "SOD");
        alarmTypeNames.put(RSDefine.RSAlarmType.INTF_IPC_FD_ALARM_E, "FD");
        alarmTypeNames.put(RSDefine.RSAlarmType.INTF_FIRE_DETECTION_ALARM_E, "FireDetection");
        alarmTypeNames.put(RSDefine.RSAlarmType.INTF_TEMP_MEAS_ALARM_E, "TempMeas");
        alarmTypeNames.put(RSDefine.RSAlarmType.INTF_INTRUSION_ALARM_E, "Intrusion");
        alarmTypeNames.put(RSDefine.RSAlarmType.INTF_REGION_ENTRANCE_ALARM_E, "RegionEntrance");
        alarmTypeNames.put(RSDefine.RSAlarmType.INTF_REGION_EXITING_ALARM_E, "RegionExiting");
        alarmTypeNames.put(RSDefine.RSAlarmType.INTF_LPR_ALARM_E, "LPR");
        alarmTypeNames.put(RSDefine.RSAlarmType.INTF_VEHICLE_ALARM_E, "AiVehicle");
        alarmTypeNames.put(RSDefine.RSAlarmType.INTF_IPC_THERMAL_ALARM_F, Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_THERMAL_F));
        alarmTypeNames.put(RSDefine.RSAlarmType.INTF_IPC_THERMAL_ALARM_P, Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_THERMAL_P));
        alarmTypeNames.put(RSDefine.RSAlarmType.INTF_IPC_THERMAL_ALARM_M, Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_THERMAL_M));
        alarmTypeNames.put(RSDefine.RSAlarmType.INTF_IPC_THERMAL_ALARM_L, Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_THERMAL_L));
        // Codes must match the Type strings in messages exactly, because getDallatiaAlarmType
        // compares them with equals and is case-sensitive.
        alarmTypeCodes.clear();
        alarmTypeCodes.put(RSDefine.RSAlarmType.INTF_IO_ALARM_E, "IOAlarm");
        alarmTypeCodes.put(RSDefine.RSAlarmType.INTF_MOTION_ALARM_E, "Motion");
        alarmTypeCodes.put(RSDefine.RSAlarmType.INTF_VIDEOLOSS_ALARM_E, "VideoLoss");
        alarmTypeCodes.put(RSDefine.RSAlarmType.INTF_INTELLECT_ALARM_E, "Intellect");
        alarmTypeCodes.put(RSDefine.RSAlarmType.INTF_ALARM_TYPE_PIR_E, "PIRAlarm");
        alarmTypeCodes.put(RSDefine.RSAlarmType.INTF_LOWBATTERY_ALARM_E, "LowBattery");
        alarmTypeCodes.put(RSDefine.RSAlarmType.INTF_FACE_ALARM_E, "AiFace");
        // Put again below with "PD", which overwrites this entry, so "AiHuman" is only recognised
        // through the explicit check in getDallatiaAlarmType.
        alarmTypeCodes.put(RSDefine.RSAlarmType.INTF_IPC_PD_ALARM_E, "AiHuman");
        alarmTypeCodes.put(RSDefine.RSAlarmType.INTF_STORAGEERROR_ALARM_E, "StorageError");
        alarmTypeCodes.put(RSDefine.RSAlarmType.INTF_STORAGEFULL_ALARM_E, "StorageFull");
        alarmTypeCodes.put(RSDefine.RSAlarmType.INTF_STORAGEUNFORMATTED_ALARM_E, "StorageUnformatted");
        alarmTypeCodes.put(RSDefine.RSAlarmType.INTF_STORAGENULL_ALARM_E, "StorageNull");
        alarmTypeCodes.put(RSDefine.RSAlarmType.INTF_STORAGEREADONLY_ALARM_E, "StorageReadOnly");
        alarmTypeCodes.put(RSDefine.RSAlarmType.INTF_SOUND_ALARM_E, "Sound");
        alarmTypeCodes.put(RSDefine.RSAlarmType.INTF_PERSON_ALARM_E, "Person");
        alarmTypeCodes.put(RSDefine.RSAlarmType.INTF_HUMANDETECT_ALARM_E, "Person");
        alarmTypeCodes.put(RSDefine.RSAlarmType.INTF_IPC_SD_ALARM_E, "SD");
        alarmTypeCodes.put(RSDefine.RSAlarmType.INTF_IPC_PD_ALARM_E, "PD");
        alarmTypeCodes.put(RSDefine.RSAlarmType.INTF_HUMANVEHICLE_ALARM_E, "PD&VD");
        alarmTypeCodes.put(RSDefine.RSAlarmType.INTF_IPC_FD_ALARM_E, "FD");
        alarmTypeCodes.put(RSDefine.RSAlarmType.INTF_IPC_AD_ALARM_E, "AD");
        alarmTypeCodes.put(RSDefine.RSAlarmType.INTF_IPC_CD_ALARM_E, "CD");
        alarmTypeCodes.put(RSDefine.RSAlarmType.INTF_IPC_LPD_ALARM_E, "LPD");
        alarmTypeCodes.put(RSDefine.RSAlarmType.INTF_IPC_QD_ALARM_E, "QD");
        alarmTypeCodes.put(RSDefine.RSAlarmType.INTF_IPC_RSD_ALARM_E, "RSD");
        alarmTypeCodes.put(RSDefine.RSAlarmType.INTF_IPC_PEAAREA_ALARM_E, "PID");
        alarmTypeCodes.put(RSDefine.RSAlarmType.INTF_IPC_PEALINE_ALARM_E, "LCD");
        alarmTypeCodes.put(RSDefine.RSAlarmType.INTF_OD_ALARM_E, "VT");
        alarmTypeCodes.put(RSDefine.RSAlarmType.INTF_IPC_OSC_ALARM_E, "SOD");
        alarmTypeCodes.put(RSDefine.RSAlarmType.INTF_IPC_PCC_ALARM_E, "CC");
        alarmTypeCodes.put(RSDefine.RSAlarmType.INTF_FIRE_DETECTION_ALARM_E, "FireDetection");
        alarmTypeCodes.put(RSDefine.RSAlarmType.INTF_TEMP_MEAS_ALARM_E, "TempMeas");
        alarmTypeCodes.put(RSDefine.RSAlarmType.INTF_INTRUSION_ALARM_E, "Intrusion");
        alarmTypeCodes.put(RSDefine.RSAlarmType.INTF_REGION_ENTRANCE_ALARM_E, "RegionEntrance");
        alarmTypeCodes.put(RSDefine.RSAlarmType.INTF_REGION_EXITING_ALARM_E, "RegionExiting");
        alarmTypeCodes.put(RSDefine.RSAlarmType.INTF_LPR_ALARM_E, "LPR");
        alarmTypeCodes.put(RSDefine.RSAlarmType.INTF_VEHICLE_ALARM_E, "AiVehicle");
        alarmTypeCodes.put(RSDefine.RSAlarmType.INTF_IPC_THERMAL_ALARM_F, "TF");
        alarmTypeCodes.put(RSDefine.RSAlarmType.INTF_IPC_THERMAL_ALARM_L, "TL");
        alarmTypeCodes.put(RSDefine.RSAlarmType.INTF_IPC_THERMAL_ALARM_M, "TM");
        alarmTypeCodes.put(RSDefine.RSAlarmType.INTF_IPC_THERMAL_ALARM_P, "TP");
    }

    /**
     * On API 26 and above, creates the "<package>.Alarm" channel with lights on and no badge, but
     * only when no channel with that id exists yet. On older versions it does nothing, because
     * channels do not exist there.
     */
    public static void initNotification(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
        String channelId = context.getPackageName() + ".Alarm";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager.getNotificationChannel(channelId) == null) {
            NotificationChannel notificationChannel = new NotificationChannel(channelId, "Alarm", 3);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(-16711936);
            notificationChannel.setShowBadge(false);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    /**
     * Posts one notification for an alarm. It builds the tap intent, the title from getAlarmType,
     * the time text from getAlarmTimeFormat and the body from getContentInfo. It then cancels the
     * oldest active notifications above the limit, makes sure the channel exists, and posts. It
     * returns silently when the context, the alarm or its model is null.
     */
    public static void sendCustomNotification4S(Context context, RSAlarmInfo rSAlarmInfo) {
        if (context == null || rSAlarmInfo == null) {
            return;
        }
        AlarmInfoModel alarmInfoModel = rSAlarmInfo.getAlarmInfoModel();
        if (alarmInfoModel == null) {
            return;
        }
        PendingIntent pendingIntent = getPendingIntent(context, rSAlarmInfo);
        String alarmType = getAlarmType(alarmInfoModel.getAlarmType(), alarmInfoModel.getHddSubType());
        String alarmTimeFormat = getAlarmTimeFormat(alarmInfoModel.getPushType(), alarmInfoModel.getAlarmTimeFormat());
        String contentInfo = getContentInfo(alarmInfoModel.getPushType(), alarmInfoModel.getAlarmType(), alarmInfoModel.getPushID(), alarmInfoModel.getChannelID(), alarmInfoModel.getIoName());
        // The same manager is used to prune, to look up the channel and to post, so all three
        // steps see the same set of active notifications.
        NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Cancel the oldest notifications while above the limit
            StatusBarNotification[] activeNotifications = notificationManager.getActiveNotifications();
            // Example on API 30 and above: with 30 active notifications, excessCount is 30 - 24 =
            // 6, so the six oldest are cancelled and 25 are showing after the new one is posted.
            // When the count is at or below the limit, excessCount is zero or negative and the
            // loop does not run.
            ArrayList arrayList = new ArrayList(activeNotifications.length);
            Collections.addAll(arrayList, activeNotifications);
            Collections.sort(arrayList, (o1, o2) -> Long.compare(((StatusBarNotification) o1).getPostTime(), ((StatusBarNotification) o2).getPostTime()));
            // The number to cancel is worked out once from the count read above, so cancelling
            // stops once the count would be at or below the limit. Entries are sorted oldest
            // first, so the oldest go first.
            int excessCount = activeNotifications.length - getMaxNotificationsCount();
            for (int i = 0; i < excessCount && i < arrayList.size(); i++) {
                StatusBarNotification statusBarNotification = (StatusBarNotification) arrayList.get(i);
                LogUtils.i("MessageReceiverHelper", "cancel notification id " + statusBarNotification.getId() + "tag " + statusBarNotification.getTag());
                notificationManager.cancel(statusBarNotification.getTag(), statusBarNotification.getId());
            }
        }
        NotificationCompat.Builder builder;
        // The channel is created here too, so posting does not depend on initNotification having
        // run first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = context.getPackageName() + ".Alarm";
            if (notificationManager.getNotificationChannel(channelId) == null) {
                NotificationChannel notificationChannel = new NotificationChannel(channelId, "Alarm", 3);
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(-16711936);
                notificationChannel.setShowBadge(false);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            // When RomUtils.isGoogle() is true, the notification gets the dedicated small icon, an
            // accent colour from R.color.toolbar_start and BigTextStyle. Other ROMs get the
            // launcher icon without colour or style. The text is the content info and the time on
            // two lines.
            if (RomUtils.isGoogle()) {
                builder = new NotificationCompat.Builder(context, channelId).setSmallIcon(R.mipmap.ic_notification).setColor(ContextCompat.getColor(context, R.color.toolbar_start)).setContentTitle(alarmType).setContentText(String.format("%s\n%s", contentInfo, alarmTimeFormat)).setStyle(new NotificationCompat.BigTextStyle());
            } else {
                builder = new NotificationCompat.Builder(context, channelId).setSmallIcon(R.mipmap.ic_launcher).setContentTitle(alarmType).setContentText(String.format("%s\n%s", contentInfo, alarmTimeFormat));
            }
        } else {
            // Below API 26 the builder is created without a channel id.
            builder = new NotificationCompat.Builder(context).setSmallIcon(R.mipmap.ic_launcher).setContentTitle(alarmType).setContentText(String.format("%s\n%s", contentInfo, alarmTimeFormat));
        }
        Notification build = builder.setContentIntent(pendingIntent).build();
        // These |= steps add to the defaults the builder produced instead of replacing them.
        build.defaults |= 1;
        build.defaults |= 4;
        build.ledARGB = -16776961;
        build.ledOnMS = 5000;
        // This is a plain assignment, not |=, so any flags the builder set on the Notification are
        // replaced by this single value.
        build.flags = 16;
        // The tag is the current time in hex and the id is always 0. Each alarm therefore gets its
        // own tag and is posted beside earlier ones instead of replacing them, which is why the
        // active count is pruned above.
        notificationManager.notify(Long.toHexString(System.currentTimeMillis()), 0, build);
    }
}
