/*
 * Keeps one device's alarm push-subscription settings in a single AlarmTypeWithJsonPushBean, fills
 * it at construction, and lets callers read and flip per-channel and per-group bits before sending
 * the whole bean back to the device. Devices that report the new API are read asynchronously
 * through PushSubscribeApi. That response is published to a LiveData as received and then copied
 * section by section into the bean. Other devices are read synchronously as a JSON string through
 * RSRemoteSetting, which is parsed directly. The getters and update methods work on the lists
 * inside that one bean and change only local state, and nothing reaches the device until subscribe
 * serializes the bean with its message type switched to the set variant. On new-API devices the
 * result callback must be registered before the response arrives, and update calls made before
 * then do nothing because no data is loaded yet.
 */
package com.dallatia.camviewplus.notification.pushutil;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.dallatia.camviewplus.functions.RSRemoteSetting;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.PushSubscriptionViewModel;
import com.dallatia.camviewplus.notification.gsonbean.AlarmTypeWithJsonPushBean;
import com.dallatia.camviewplus.utils.JsonUtils;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.configapp.AppConfig;
import com.dallatia.network.dallatia.bean.pushtype.PushSubscribeBean;
import com.dallatia.network.dallatia.function.PushSubscribeApi;

import model.ApiRequest;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Concrete AlarmPushConfig for a single RSDevice; all state lives in jsonPushBean, which is null
 * until a fetch succeeds and is replaced wholesale by each new-API response.
 */
public class DevicePushSettings extends AlarmPushConfig {
    /**
     * Application context or null; it is only handed to PushSubscribeApi, so the old-API path runs
     * the same without any context.
     */
    private Context appContext;
    /**
     * Device whose settings are read and written; its isNewApi flag picks the fetch path in
     * initJsonPushBean, and its connection state gates subscribe.
     */
    private RSDevice device;
    /**
     * Working copy of the settings that the update methods edit and subscribe serializes; null
     * until the first successful fetch, and inside the new-API response handler it holds a bean
     * without data until setData runs at the end.
     */
    private AlarmTypeWithJsonPushBean jsonPushBean;
    /**
     * Carries the raw PushSubscribeBean from the new-API response to observers; the old-API path
     * never sets it, so observers see no value there.
     */
    private MutableLiveData<PushSubscribeBean> pushSubscribeLiveData = new MutableLiveData<>();

    /**
     * Told true or false when the new-API request finishes; it is set through setApiCallBack and
     * read only inside the response handlers.
     */
    private PushSubscriptionViewModel.ResultCallback apiCallback;

    /**
     * Builds without a context, so the new-API request then receives a null context.
     */
    public DevicePushSettings(RSDevice device) {
        this(null, device);
    }

    /**
     * Main constructor; device must be non-null because initJsonPushBean reads it immediately.
     */
    public DevicePushSettings(Context context, RSDevice device) {
        this.device = device;
        // Only the application context is kept, so a shorter-lived context passed in is not held
        // for the lifetime of this object.
        appContext = context != null ? context.getApplicationContext() : null;
        // Fetching starts here. On old-API devices the constructor waits for the remote query to
        // return. On new-API devices the request is already in flight when the constructor
        // returns, before setApiCallBack can have been called.
        initJsonPushBean();
    }

    /**
     * Loads the settings into jsonPushBean by one of two paths and can be called again to refetch.
     * A new-API refetch replaces the bean when its response arrives, discarding local edits not
     * yet sent by subscribe. An old-API refetch replaces it only when the query returns usable
     * JSON.
     */
    @Override
    public void initJsonPushBean() {
        // The device's API flag chooses between the asynchronous PushSubscribeApi request and the
        // synchronous remote-setting query below.
        if (device.isNewApi()) {
            ApiRequest<PushSubscribeBean> request = new ApiRequest<>();
            PushSubscribeBean pushSubscribeBean = new PushSubscribeBean();
            // AI-notification support is only considered when the product flag is on or the device
            // ability reports the hide-interval field at all, meaning it is non-null, whatever its
            // value.
            boolean isSupportAiNotificationSubscribe =  AppConfig.product.isSupportNotificationIntervalnlV823() ||
                    device.getDeviceAbility().isHideNewNotificationInterval() != null;
            // The flag sent is false when neither condition holds; otherwise it mirrors the device
            // ability's AI-notification value, so a device reporting false still sends false.
            pushSubscribeBean.setSupportAiNotificationSubscribe(
                    !isSupportAiNotificationSubscribe? false :
             device.getDeviceAbility().isAiNotificationSubscribe()
            );
            request.setData(pushSubscribeBean);
            // The request is asynchronous. The success handler converts the response. The error
            // handler only reports failure and leaves any earlier jsonPushBean untouched.
            PushSubscribeApi.getPushSubscribe(appContext, request, device.getApiLoginInfo())
                    .subscribe(response -> {
                        LogUtils.e("PushDemoActivity", "===getPushSubscribe ===>>> " + JsonUtils.toJson(response));
                        // Response data in the server's bean shape; it is published as is and then
                        // copied into the local bean format used by the rest of this class.
                        PushSubscribeBean pushTypeWithJsonPushBean = response.getData();
                        // A fresh bean replaces the previous one before any section is copied, so
                        // sections missing from this response do not survive from an earlier
                        // fetch.
                        jsonPushBean = new AlarmTypeWithJsonPushBean();
                        AlarmTypeWithJsonPushBean.DataBean dataBean = new AlarmTypeWithJsonPushBean.DataBean();
                        // LiveData.setValue is only allowed on the main thread, so the
                        // subscription must deliver this handler there; observers receive the raw
                        // bean before the local copy below is finished.
                        pushSubscribeLiveData.setValue(pushTypeWithJsonPushBean);

                        // Each section is copied only when the response contains it, so a null
                        // section in the local bean means the device reported no such alarm, and
                        // the matching getter returns null.
                        if (pushTypeWithJsonPushBean.getHddAlarm() != null) {
                            AlarmTypeWithJsonPushBean.DataBean.HddAlarmBean hddAlarm = new AlarmTypeWithJsonPushBean.DataBean.HddAlarmBean();
                            // The HDD section keeps both an enabled value and a type bitmask,
                            // which isSupportHDDAlarm, isUsedHDDsubAlarm and updateAlarmEnable
                            // read and change.
                            hddAlarm.setEnabled(pushTypeWithJsonPushBean.getHddAlarm().getEnabled());
                            hddAlarm.setType(pushTypeWithJsonPushBean.getHddAlarm().getType());
                            dataBean.setHddAlarm(hddAlarm);
                        }
                        // Face and LPR sections are lists of groups, each with its own id, name
                        // and channel flags. They are copied one group at a time into the local
                        // group type in the server's order, and that order gives the positions
                        // used by the face and LPR update methods.
                        if (pushTypeWithJsonPushBean.getFaceAlarm() != null) {
                            AlarmTypeWithJsonPushBean.DataBean.FaceAlarmBean faceAlarm = new AlarmTypeWithJsonPushBean.DataBean.FaceAlarmBean();
                            List<AlarmTypeWithJsonPushBean.DataBean.FaceAlarmBean.GroupBean> groupBeans = new LinkedList<>();
                            for (PushSubscribeBean.FaceAlarm.Group group : pushTypeWithJsonPushBean.getFaceAlarm().getGroup()) {
                                AlarmTypeWithJsonPushBean.DataBean.FaceAlarmBean.GroupBean groupBean = new AlarmTypeWithJsonPushBean.DataBean.FaceAlarmBean.GroupBean();
                                groupBean.setId(group.getId());
                                groupBean.setName(group.getName());
                                groupBean.setChnFlags(group.getChnFlags());
                                groupBeans.add(groupBean);
                            }
                            faceAlarm.setGroup(groupBeans);
                            dataBean.setFaceAlarm(faceAlarm);
                        }
                        if (pushTypeWithJsonPushBean.getLprAlarm() != null) {
                            AlarmTypeWithJsonPushBean.DataBean.LPRAlarmBean lprAlarm = new AlarmTypeWithJsonPushBean.DataBean.LPRAlarmBean();
                            List<AlarmTypeWithJsonPushBean.DataBean.LPRAlarmBean.GroupBean> groups = new LinkedList<>();
                            for (PushSubscribeBean.LPRAlarm.Group group : pushTypeWithJsonPushBean.getLprAlarm().getGroup()) {
                                AlarmTypeWithJsonPushBean.DataBean.LPRAlarmBean.GroupBean groupBean = new AlarmTypeWithJsonPushBean.DataBean.LPRAlarmBean.GroupBean();
                                groupBean.setId(group.getId());
                                groupBean.setName(group.getName());
                                groupBean.setChnFlags(group.getChnFlags());
                                groups.add(groupBean);
                            }
                            lprAlarm.setGroup(groups);
                            dataBean.setLprAlarm(lprAlarm);
                        }

                        // The remaining sections carry just a per-channel flag list, which is
                        // copied over in the 8-channels-per-entry layout that isChannelEnable and
                        // updateChannelStatus decode.
                        if (pushTypeWithJsonPushBean.getHumanVehicle() != null) {
                            AlarmTypeWithJsonPushBean.DataBean.HumanVehicleBean humanVehicle = new AlarmTypeWithJsonPushBean.DataBean.HumanVehicleBean();
                            humanVehicle.setChnFlags(pushTypeWithJsonPushBean.getHumanVehicle().getChnFlags());
                            dataBean.setHumanVehicle(humanVehicle);
                        }
                        if (pushTypeWithJsonPushBean.getIoAlarm() != null) {
                            AlarmTypeWithJsonPushBean.DataBean.IOAlarmBean ioAlarm = new AlarmTypeWithJsonPushBean.DataBean.IOAlarmBean();
                            ioAlarm.setChnFlags(pushTypeWithJsonPushBean.getIoAlarm().getChnFlags());
                            dataBean.setIoAlarm(ioAlarm);
                        }
                        if (pushTypeWithJsonPushBean.getLowPower() != null) {
                            AlarmTypeWithJsonPushBean.DataBean.LowPowerBean lowPower = new AlarmTypeWithJsonPushBean.DataBean.LowPowerBean();
                            lowPower.setChnFlags(pushTypeWithJsonPushBean.getLowPower().getChnFlags());
                            dataBean.setLowPower(lowPower);
                        }
                        if (pushTypeWithJsonPushBean.getMotionAlarm() != null) {
                            AlarmTypeWithJsonPushBean.DataBean.MotionAlarmBean motionAlarm = new AlarmTypeWithJsonPushBean.DataBean.MotionAlarmBean();
                            motionAlarm.setChnFlags(pushTypeWithJsonPushBean.getMotionAlarm().getChnFlags());
                            dataBean.setMotionAlarm(motionAlarm);
                        }
                        if (pushTypeWithJsonPushBean.getPirAlarm() != null) {
                            AlarmTypeWithJsonPushBean.DataBean.PIRAlarmBean pirAlarm = new AlarmTypeWithJsonPushBean.DataBean.PIRAlarmBean();
                            pirAlarm.setChnFlags(pushTypeWithJsonPushBean.getPirAlarm().getChnFlags());
                            dataBean.setPirAlarm(pirAlarm);
                        }
                        if (pushTypeWithJsonPushBean.getLcdAlarm() != null) {
                            AlarmTypeWithJsonPushBean.DataBean.LCDAlarmBean lcdAlarm = new AlarmTypeWithJsonPushBean.DataBean.LCDAlarmBean();
                            lcdAlarm.setChnFlags(pushTypeWithJsonPushBean.getLcdAlarm().getChnFlags());
                            dataBean.setLcdAlarm(lcdAlarm);
                        }
                        if (pushTypeWithJsonPushBean.getPidAlarm() != null) {
                            AlarmTypeWithJsonPushBean.DataBean.PIDAlarmBean pidAlarm = new AlarmTypeWithJsonPushBean.DataBean.PIDAlarmBean();
                            pidAlarm.setChnFlags(pushTypeWithJsonPushBean.getPidAlarm().getChnFlags());
                            dataBean.setPidAlarm(pidAlarm);
                        }
                        if (pushTypeWithJsonPushBean.getSodAlarm() != null) {
                            AlarmTypeWithJsonPushBean.DataBean.SODAlarmBean sodAlarm = new AlarmTypeWithJsonPushBean.DataBean.SODAlarmBean();
                            sodAlarm.setChnFlags(pushTypeWithJsonPushBean.getSodAlarm().getChnFlags());
                            dataBean.setSodAlarm(sodAlarm);
                        }
                        if (pushTypeWithJsonPushBean.getPdAlarm() != null) {
                            AlarmTypeWithJsonPushBean.DataBean.PDAlarmBean pdAlarm = new AlarmTypeWithJsonPushBean.DataBean.PDAlarmBean();
                            pdAlarm.setChnFlags(pushTypeWithJsonPushBean.getPdAlarm().getChnFlags());
                            dataBean.setPdAlarm(pdAlarm);
                        }

                        if (pushTypeWithJsonPushBean.getFdAlarm() != null) {
                            AlarmTypeWithJsonPushBean.DataBean.FDAlarmBean fdAlarm = new AlarmTypeWithJsonPushBean.DataBean.FDAlarmBean();
                            fdAlarm.setChnFlags(pushTypeWithJsonPushBean.getFdAlarm().getChnFlags());
                            dataBean.setFdAlarm(fdAlarm);
                        }

                        if (pushTypeWithJsonPushBean.getCcAlarm() != null) {
                            AlarmTypeWithJsonPushBean.DataBean.CCAlarmBean ccAlarm = new AlarmTypeWithJsonPushBean.DataBean.CCAlarmBean();
                            ccAlarm.setChnFlags(pushTypeWithJsonPushBean.getCcAlarm().getChnFlags());
                            dataBean.setCcAlarm(ccAlarm);
                        }
                        if (pushTypeWithJsonPushBean.getAdAlarm() != null) {
                            AlarmTypeWithJsonPushBean.DataBean.ADAlarmBean adAlarm = new AlarmTypeWithJsonPushBean.DataBean.ADAlarmBean();
                            adAlarm.setChnFlags(pushTypeWithJsonPushBean.getAdAlarm().getChnFlags());
                            dataBean.setAdAlarm(adAlarm);
                        }
                        if (pushTypeWithJsonPushBean.getCdAlarm() != null) {
                            AlarmTypeWithJsonPushBean.DataBean.CDAlarmBean cdAlarm = new AlarmTypeWithJsonPushBean.DataBean.CDAlarmBean();
                            cdAlarm.setChnFlags(pushTypeWithJsonPushBean.getCdAlarm().getChnFlags());
                            dataBean.setCdAlarm(cdAlarm);
                        }
                        if (pushTypeWithJsonPushBean.getQdAlarm() != null) {
                            AlarmTypeWithJsonPushBean.DataBean.QDAlarmBean qdAlarm = new AlarmTypeWithJsonPushBean.DataBean.QDAlarmBean();
                            qdAlarm.setChnFlags(pushTypeWithJsonPushBean.getQdAlarm().getChnFlags());
                            dataBean.setQdAlarm(qdAlarm);
                        }
                        if (pushTypeWithJsonPushBean.getLpdAlarm() != null) {
                            AlarmTypeWithJsonPushBean.DataBean.LPDAlarmBean lpdAlarm = new AlarmTypeWithJsonPushBean.DataBean.LPDAlarmBean();
                            lpdAlarm.setChnFlags(pushTypeWithJsonPushBean.getLpdAlarm().getChnFlags());
                            dataBean.setLpdAlarm(lpdAlarm);
                        }
                        if (pushTypeWithJsonPushBean.getRsdAlarm() != null) {
                            AlarmTypeWithJsonPushBean.DataBean.RSDAlarmBean rsdAlarm = new AlarmTypeWithJsonPushBean.DataBean.RSDAlarmBean();
                            rsdAlarm.setChnFlags(pushTypeWithJsonPushBean.getRsdAlarm().getChnFlags());
                            dataBean.setRsdAlarm(rsdAlarm);
                        }
                        if (pushTypeWithJsonPushBean.getSmartAlarm() != null) {
                            AlarmTypeWithJsonPushBean.DataBean.SmartAlarmBean smartAlarm = new AlarmTypeWithJsonPushBean.DataBean.SmartAlarmBean();
                            smartAlarm.setChnFlags(pushTypeWithJsonPushBean.getSmartAlarm().getChnFlags());
                            dataBean.setSmartAlarm(smartAlarm);
                        }
                        if (pushTypeWithJsonPushBean.getVideoLoss() != null) {
                            AlarmTypeWithJsonPushBean.DataBean.VideoLossBean videoLoss = new AlarmTypeWithJsonPushBean.DataBean.VideoLossBean();
                            videoLoss.setChnFlags(pushTypeWithJsonPushBean.getVideoLoss().getChnFlags());
                            dataBean.setVideoLoss(videoLoss);
                        }
                        if (pushTypeWithJsonPushBean.getVtAlarm() != null) {
                            AlarmTypeWithJsonPushBean.DataBean.VTAlarmBean vtAlarm = new AlarmTypeWithJsonPushBean.DataBean.VTAlarmBean();
                            vtAlarm.setChnFlags(pushTypeWithJsonPushBean.getVtAlarm().getChnFlags());
                            dataBean.setVtAlarm(vtAlarm);
                        }
                        if (pushTypeWithJsonPushBean.getSdAlarm() != null) {
                            AlarmTypeWithJsonPushBean.DataBean.SDAlarmBean sdAlarm = new AlarmTypeWithJsonPushBean.DataBean.SDAlarmBean();
                            sdAlarm.setChnFlags(pushTypeWithJsonPushBean.getSdAlarm().getChnFlags());
                            dataBean.setSdAlarm(sdAlarm);
                        }
                        if (pushTypeWithJsonPushBean.getFireDetectionAlarm() != null) {
                            AlarmTypeWithJsonPushBean.DataBean.FireDetectionAlarmBean fireDetectionAlarm = new AlarmTypeWithJsonPushBean.DataBean.FireDetectionAlarmBean();
                            fireDetectionAlarm.setChnFlags(pushTypeWithJsonPushBean.getFireDetectionAlarm().getChnFlags());
                            dataBean.setFireDetectionAlarm(fireDetectionAlarm);
                        }
                        if (pushTypeWithJsonPushBean.getTempMeasAlarm() != null) {
                            AlarmTypeWithJsonPushBean.DataBean.TempMeasAlarmBean tempMeasAlarm = new AlarmTypeWithJsonPushBean.DataBean.TempMeasAlarmBean();
                            tempMeasAlarm.setChnFlags(pushTypeWithJsonPushBean.getTempMeasAlarm().getChnFlags());
                            dataBean.setTempMeasAlarm(tempMeasAlarm);
                        }
                        // The intrusion and region sections are stored through setters without the
                        // Alarm suffix, and the getters further down read them by the same short
                        // names.
                        if (pushTypeWithJsonPushBean.getIntrusionAlarm() != null) {
                            AlarmTypeWithJsonPushBean.DataBean.IntrusionAlarmBean intrusionAlarm = new AlarmTypeWithJsonPushBean.DataBean.IntrusionAlarmBean();
                            intrusionAlarm.setChnFlags(pushTypeWithJsonPushBean.getIntrusionAlarm().getChnFlags());
                            dataBean.setIntrusion(intrusionAlarm);
                        }
                        if (pushTypeWithJsonPushBean.getRegionEntranceAlarm() != null) {
                            AlarmTypeWithJsonPushBean.DataBean.RegionEntranceAlarmBean regionEntranceAlarm = new AlarmTypeWithJsonPushBean.DataBean.RegionEntranceAlarmBean();
                            regionEntranceAlarm.setChnFlags(pushTypeWithJsonPushBean.getRegionEntranceAlarm().getChnFlags());
                            dataBean.setRegionEntrance(regionEntranceAlarm);
                        }
                        if (pushTypeWithJsonPushBean.getRegionExitingAlarm() != null) {
                            AlarmTypeWithJsonPushBean.DataBean.RegionExitingAlarmBean regionExitingAlarm = new AlarmTypeWithJsonPushBean.DataBean.RegionExitingAlarmBean();
                            regionExitingAlarm.setChnFlags(pushTypeWithJsonPushBean.getRegionExitingAlarm().getChnFlags());
                            dataBean.setRegionExiting(regionExitingAlarm);
                        }
                        if (pushTypeWithJsonPushBean.getHuman() != null) {
                            AlarmTypeWithJsonPushBean.DataBean.HumanAlarmBean humanAlarm = new AlarmTypeWithJsonPushBean.DataBean.HumanAlarmBean();
                            humanAlarm.setChnFlags(pushTypeWithJsonPushBean.getHuman().getChnFlags());
                            dataBean.setHuman(humanAlarm);
                        }
                        if (pushTypeWithJsonPushBean.getVehicle() != null) {
                            AlarmTypeWithJsonPushBean.DataBean.VehicleAlarmBean vehicleAlarm = new AlarmTypeWithJsonPushBean.DataBean.VehicleAlarmBean();
                            vehicleAlarm.setChnFlags(pushTypeWithJsonPushBean.getVehicle().getChnFlags());
                            dataBean.setVehicle(vehicleAlarm);
                        }
                        // The data is attached only after every present section is filled, so from
                        // here on getData returns the finished copy.
                        jsonPushBean.setData(dataBean);
                        // Records the read message type; subscribe overwrites it with the set type
                        // before sending.
                        jsonPushBean.setMsgType("getPushSubscribe");
                        // Success is reported only after the bean is complete, so the callback can
                        // read settings straight away; the callback must already be registered
                        // with setApiCallBack by this point.
                        apiCallback.isSuccess(true);
                    }, throwable -> {
                        // Failure leaves jsonPushBean as it was. If this was the first fetch it
                        // stays null, so the getters return null and subscribe returns rs_fail.
                        apiCallback.isSuccess(false);
                    });
        } else {
            //获取设备推送设置数据
            String originJson = queryJsonParam();
            // A null, empty or err result is skipped, so jsonPushBean keeps its earlier value,
            // which is null on the first fetch.
            if (!TextUtils.isEmpty(originJson) && !"err".equals(originJson)) {
                // The device answer is parsed straight into the local bean with no per-section
                // copy, unlike the new-API path.
                jsonPushBean = JsonUtils.fromJson(originJson, AlarmTypeWithJsonPushBean.class);
            }
        }
    }

    /**
     * Shared null guard for the getters: null when no fetch has succeeded yet or when the bean
     * carries no data.
     */
    private AlarmTypeWithJsonPushBean.DataBean getData() {
        return jsonPushBean == null ? null : jsonPushBean.getData();
    }

    /**
     * Returns the working bean itself, not a copy, so changes made through it are what subscribe
     * sends; null before the first successful fetch.
     */
    public AlarmTypeWithJsonPushBean getAlarmTypeWithJsonPushBean() {
        return jsonPushBean;
    }

    /**
     * True only when an HDD section exists and its enabled value is exactly 1; no data or no
     * section counts as unsupported.
     */
    @Override
    public Boolean isSupportHDDAlarm() {
        if (getData() == null) {
            return false;
        }
        AlarmTypeWithJsonPushBean.DataBean.HddAlarmBean hddAlarm = getData().getHddAlarm();
        if (hddAlarm == null) {
            return false;
        }
        return hddAlarm.getEnabled() == 1;
    }

    /**
     * Tests one bit of the HDD type mask, the bit number being typeValue; no data or no HDD
     * section gives false.
     */
    @Override
    public Boolean isUsedHDDsubAlarm(int typeValue) {
        if (getData() == null) {
            return false;
        }
        AlarmTypeWithJsonPushBean.DataBean.HddAlarmBean hddAlarm = getData().getHddAlarm();
        if (hddAlarm == null) {
            return false;
        }
        // Example: type 0x0A is binary 1010, so typeValue 1 gives (0x0A >> 1) & 1 = 1 and returns
        // true, while typeValue 2 gives 0 and returns false.
        return ((hddAlarm.getType() >> typeValue) & 1l) == 0x01;
    }

    /**
     * Sets or clears one bit of the HDD type mask and recomputes the enabled value from the
     * result; the change stays local until subscribe.
     */
    @Override
    public void updateAlarmEnable(int bit, boolean isEnabled) {
        // Does nothing until an HDD section has been loaded.
        if (jsonPushBean == null || jsonPushBean.getData() == null || jsonPushBean.getData().getHddAlarm() == null) {
            return;
        }
        // Works on a local copy of the mask and writes it back only after all bit changes, so
        // enabled is computed from the final value.
        long type = jsonPushBean.getData().getHddAlarm().getType();
        // Bit 3 also switches bits 0, 3 and 5 together; a type of 0xc2 marks the HDD alarm as disabled
        if (isEnabled) {
            // The mask is built by an int shift, so bit should stay within 0 to 30 to touch
            // exactly one bit of the long type.
            type |= (1 << bit);
            // Turning bit 3 on also turns on bits 0 and 5.
            if (bit == 3) {
                type |= 0x01;
                type |= 0x08;
                type |= 0x20;
            }
        } else {
            // Example: starting from 0xEB and turning bit 3 off, clearing 0x08 gives 0xE3, then
            // clearing 0x01 gives 0xE2, then clearing 0x20 gives 0xC2, so enabled is then set to
            // 0.
            type &= ~(1 << bit);
            if (bit == 3) {
                type &= ~(0x01);
                type &= ~(0x08);
                type &= ~(0x20);
            }
        }
        // Writes the new mask back into the loaded bean in place.
        jsonPushBean.getData().getHddAlarm().setType(type);
        // Any other final mask, including 0, sets enabled to 1, so a later change that moves the
        // mask off 0xc2 re-enables the alarm.
        jsonPushBean.getData().getHddAlarm().setEnabled(type == 0xc2 ? 0 : 1);
    }


    /**
     * Builds a getPushSubscribe request with an empty data object, asks the device for it
     * synchronously through RSRemoteSetting, and returns the raw answer string.
     */
    @Override
    protected String queryJsonParam() {
        // A null device gives null, which initJsonPushBean treats as no data.
        if (device == null) return null;
        String param = null;
        try {
            JSONObject jsonObjectMsg = new JSONObject();
            jsonObjectMsg.put("msgType", "getPushSubscribe");
            JSONObject jsonObjectData = new JSONObject();
            jsonObjectMsg.put("data", jsonObjectData);
            // The answer string is returned unchanged; initJsonPushBean filters out empty and err
            // results.
            param = RSRemoteSetting.getParameter(device, 429, 900, jsonObjectMsg);
        } catch (JSONException e) {
            // A JSON build error only prints the stack trace, and null is returned.
            e.printStackTrace();
        }

        return param;
    }

    /**
     * Sends the whole working bean to the device and returns the device's result code; it fails
     * without sending when the device is missing, not connected, or nothing has been loaded.
     */
    @Override
    public RSDefine.RSErrorCode subscribe() {
        // isConnected is read at call time, so a disconnected device fails fast with rs_fail
        // instead of attempting to send.
        if (device == null || !device.isConnected.get()) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        // Covers a failed fetch and a new-API request still in flight.
        if (jsonPushBean == null) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        // Switching the message type changes the working bean itself, so it keeps the set type
        // until a later fetch replaces the bean.
        jsonPushBean.setMsgType("setPushSubscribe");
        // Serialization covers every loaded section, so a single call writes all channel, group
        // and HDD edits made since the fetch.
        String param = JsonUtils.toJson(jsonPushBean);
        // Goes through RSRemoteSetting on both fetch paths, and the result code is passed back
        // unchanged.
        return RSRemoteSetting.setParameter(device, 429, 2000, param);
    }


    /**
     * Exposes the LiveData that the new-API response fills; it holds no value for old-API devices.
     */
    @Override
    public MutableLiveData<PushSubscribeBean> getPushSubscribeBean() {
        return pushSubscribeLiveData;
    }


    // Each list entry holds the flags of 8 channels, one bit per channel
    public static boolean isChannelEnable(List<Integer> chnFlags, int chn) {
        // A null list means the alarm section is absent, which reads as disabled.
        if (chnFlags == null) {
            return false;
        }

        // Example: chn 10 gives entry 10 / 8 = 1 and bit 10 % 8 = 2, so with entry 1 equal to 0x04
        // the channel is enabled. A channel past the end of the list reads as off, and chn must be
        // zero or more for the index to be valid.
        int i = chn / 8;
        int j = chn % 8;
        int item = (i < chnFlags.size()) ? chnFlags.get(i) : 0;
        return ((item >> j) & 1) == 0x01;
    }

    /**
     * Sets or clears one channel's bit in the given list in place via set, using the same entry
     * and bit split as isChannelEnable; nothing is sent until subscribe.
     */
    public void updateChannelStatus(List<Integer> chnFlags, boolean isOn, int chn) {
        if (chnFlags == null) {
            return;
        }
        int i = chn / 8;
        int j = chn % 8;
        // A channel beyond the list is ignored rather than growing the list, so only channels the
        // device already reported can be changed.
        if (i < chnFlags.size()) {
            int item = chnFlags.get(i);
            // Example: entry 0x05 with chn 1 and isOn true becomes 0x07; with chn 0 and isOn false
            // it becomes 0x04.
            item = isOn ? (item | (1 << j)) : (item & ~(1 << j));
            chnFlags.set(i, item);
        }
    }


    /**
     * Each per-alarm update method below fetches that alarm's flag list from the loaded data and
     * toggles one channel in it; when the data or section is missing, the getter returns null and
     * the call does nothing.
     */
    @Override
    public void updateMotionAlarmChnFlags(boolean isOn, int chn) {
        List<Integer> isMotionAlarmEnable = getMotionAlarmChnFlags();
        updateChannelStatus(isMotionAlarmEnable, isOn, chn);
    }

    @Override
    public void updatePirAlarmChnFlags(boolean isOn, int chn) {
        List<Integer> isPirAlarmEnable = getPIRAlarmChnFlags();
        updateChannelStatus(isPirAlarmEnable, isOn, chn);
    }

    @Override
    public void updateIOAlarmChnFlags(boolean isOn, int chn) {
        List<Integer> isIOAlarmEnable = getIOAlarmChnFlags();
        updateChannelStatus(isIOAlarmEnable, isOn, chn);
    }

    @Override
    public void updateLCDAlarmChnFlags(boolean isOn, int chn) {
        List<Integer> isLcdAlarmEnable = getLCDAlarmChnFlags();
        updateChannelStatus(isLcdAlarmEnable, isOn, chn);
    }

    @Override
    public void updateLowPowerAlarmChnFlags(boolean isOn, int chn) {
        List<Integer> isLowPowerAlarmEnable = getLowPowerChnFlags();
        updateChannelStatus(isLowPowerAlarmEnable, isOn, chn);
    }

    @Override
    public void updatePIDAlarmChnFlags(boolean isOn, int chn) {
        List<Integer> isPIDAlarmEnable = getPIDAlarmChnFlags();
        updateChannelStatus(isPIDAlarmEnable, isOn, chn);
    }

    @Override
    public void updateSODAlarmChnFlags(boolean isOn, int chn) {
        List<Integer> sodAlarmChnFlags = getSODAlarmChnFlags();
        updateChannelStatus(sodAlarmChnFlags, isOn, chn);
    }

    @Override
    public void updatePDAlarmChnFlags(boolean isOn, int chn) {
        List<Integer> pdAlarmChnFlags = getPDAlarmChnFlags();
        updateChannelStatus(pdAlarmChnFlags, isOn, chn);
    }

    @Override
    public void updateCCAlarmChnFlags(boolean isOn, int chn) {
        List<Integer> isCcAlarmEnable = getCCAlarmChnFlags();
        updateChannelStatus(isCcAlarmEnable, isOn, chn);
    }

    @Override
    public void updateCDAlarmChnFlags(boolean isOn, int chn) {
        List<Integer> isCdAlarmEnable = getCDAlarmChnFlags();
        updateChannelStatus(isCdAlarmEnable, isOn, chn);
    }

    @Override
    public void updateADAlarmChnFlags(boolean isOn, int chn) {
        List<Integer> isAdAlarmEnable = getADAlarmChnFlags();
        updateChannelStatus(isAdAlarmEnable, isOn, chn);
    }

    @Override
    public void updateFDAlarmChnFlags(boolean isOn, int chn) {
        List<Integer> isFdAlarmEnable = getFDAlarmChnFlags();
        updateChannelStatus(isFdAlarmEnable, isOn, chn);
    }

    @Override
    public void updateLPDAlarmChnFlags(boolean isOn, int chn) {
        List<Integer> isLpdAlarmEnable = getLPDAlarmChnFlags();
        updateChannelStatus(isLpdAlarmEnable, isOn, chn);
    }

    @Override
    public void updateQDAlarmChnFlags(boolean isOn, int chn) {
        List<Integer> isQdAlarmEnable = getQDAlarmChnFlags();
        updateChannelStatus(isQdAlarmEnable, isOn, chn);
    }

    @Override
    public void updateRSDAlarmChnFlags(boolean isOn, int chn) {
        List<Integer> isRsdAlarmEnable = getRSDAlarmChnFlags();
        updateChannelStatus(isRsdAlarmEnable, isOn, chn);
    }

    @Override
    public void updateVideoLossAlarmChnFlags(boolean isOn, int chn) {
        List<Integer> videoLossChnFlags = getVideoLossChnFlags();
        updateChannelStatus(videoLossChnFlags, isOn, chn);
    }

    @Override
    public void updateSmartAlarmChnFlags(boolean isOn, int chn) {
        List<Integer> smartAlarmChnFlags = getSmartAlarmChnFlags();
        updateChannelStatus(smartAlarmChnFlags, isOn, chn);
    }

    @Override
    public void updateVTAlarmChnFlags(boolean isOn, int chn) {
        List<Integer> vtChnFlags = getVTChnFlags();
        updateChannelStatus(vtChnFlags, isOn, chn);
    }

    @Override
    public void updateSDAlarmChnFlags(boolean isOn, int chn) {
        List<Integer> sdChnFlags = getSDChnFlags();
        updateChannelStatus(sdChnFlags, isOn, chn);
    }

    @Override
    public void updateFireDetectionAlarmChnFlags(boolean isOn, int chn) {
        List<Integer> sdChnFlags = getFireDetectionChnFlags();
        updateChannelStatus(sdChnFlags, isOn, chn);
    }

    @Override
    public void updateTempMeasAlarmChnFlags(boolean isOn, int chn) {
        List<Integer> sdChnFlags = getTempMeasChnFlags();
        updateChannelStatus(sdChnFlags, isOn, chn);
    }

    @Override
    public void updateIntrusionAlarmChnFlags(boolean isOn, int chn) {
        List<Integer> flags = getIntrusionChnFlags();
        updateChannelStatus(flags, isOn, chn);
    }

    @Override
    public void updateRegionEntranceAlarmChnFlags(boolean isOn, int chn) {
        List<Integer> flags = getRegionEntranceChnFlags();
        updateChannelStatus(flags, isOn, chn);
    }

    @Override
    public void updateRegionExitingAlarmChnFlags(boolean isOn, int chn) {
        List<Integer> flags = getRegionExitingChnFlags();
        updateChannelStatus(flags, isOn, chn);
    }

    @Override
    public void updateHumanAlarmChnFlags(boolean isOn, int chn) {
        List<Integer> flags = getHumanChnFlags();
        updateChannelStatus(flags, isOn, chn);
    }

    @Override
    public void updateVehicleAlarmChnFlags(boolean isOn, int chn) {
        List<Integer> flags = getVehicleChnFlags();
        updateChannelStatus(flags, isOn, chn);
    }

    /**
     * Toggles the combined human-vehicle section, which is separate from the human and vehicle
     * lists edited just above.
     */
    @Override
    public void updateHumanVehicleAlarmChnFlags(boolean isOn, int chn) {
        List<Integer> flags = getHumanVehicleChnFlags();
        updateChannelStatus(flags, isOn, chn);
    }

    @Override
    public void updatePersonAlarmChnFlags(boolean isOn, int chn) {

    }

    /**
     * Null when there is no data or no face section; otherwise the loaded group list itself, in
     * the order the device reported.
     */
    @Override
    public List<AlarmTypeWithJsonPushBean.DataBean.FaceAlarmBean.GroupBean> getFaceGroupBeans() {
        return getData() == null ? null : getData().getFaceAlarm() == null ? null : getData().getFaceAlarm().getGroup();
    }

    /**
     * position picks a face group by index in that list, and chn picks a channel within it; an
     * out-of-range position, a null group or a group without flags is ignored.
     */
    @Override
    public void updateFacePushByLevel2(int position, boolean isOn, int chn) {
        List<AlarmTypeWithJsonPushBean.DataBean.FaceAlarmBean.GroupBean> groupBeans = getFaceGroupBeans();
        if (groupBeans != null && position >= 0 && position < groupBeans.size()) {
            AlarmTypeWithJsonPushBean.DataBean.FaceAlarmBean.GroupBean groupBean = groupBeans.get(position);
            if (groupBean != null && groupBean.getChnFlags() != null) {
                updateChannelStatus(groupBean.getChnFlags(), isOn, chn);
            }
        }
    }

    /**
     * Same lookup as getFaceGroupBeans, for the LPR section.
     */
    @Override
    public List<AlarmTypeWithJsonPushBean.DataBean.LPRAlarmBean.GroupBean> getLprGroupBeans() {
        return getData() == null ? null : getData().getLprAlarm() == null ? null : getData().getLprAlarm().getGroup();
    }

    /**
     * LPR counterpart of updateFacePushByLevel2, with the same bounds and null checks.
     */
    @Override
    public void updateLprPushByLevel2(int position, boolean isOn, int chn) {
        List<AlarmTypeWithJsonPushBean.DataBean.LPRAlarmBean.GroupBean> groupBeans = getLprGroupBeans();
        if (groupBeans != null && position >= 0 && position < groupBeans.size()) {
            AlarmTypeWithJsonPushBean.DataBean.LPRAlarmBean.GroupBean groupBean = groupBeans.get(position);
            if (groupBean != null && groupBean.getChnFlags() != null) {
                updateChannelStatus(groupBean.getChnFlags(), isOn, chn);
            }
        }
    }

    @Override
    public List<Integer> getHddAlarmTypes() {
        if (getData() == null) {
            return null;
        }
        getData().getHddAlarm();
        return null;
    }

    /**
     * Each channel-flag getter below follows one pattern: null without data, null without its
     * section, otherwise that section's flag list, which the matching update method passes to
     * updateChannelStatus.
     */
    @Override
    public List<Integer> getMotionAlarmChnFlags() {
        if (getData() == null) {
            return null;
        }
        AlarmTypeWithJsonPushBean.DataBean.MotionAlarmBean dataBean = getData().getMotionAlarm();
        if (dataBean == null) {
            return null;
        }
        return dataBean.getChnFlags();
    }

    @Override
    public List<Integer> getIOAlarmChnFlags() {
        if (getData() == null) {
            return null;
        }
        AlarmTypeWithJsonPushBean.DataBean.IOAlarmBean dataBean = getData().getIoAlarm();
        if (dataBean == null) {
            return null;
        }
        return dataBean.getChnFlags();
    }

    @Override
    public List<Integer> getLCDAlarmChnFlags() {
        if (getData() == null) {
            return null;
        }
        AlarmTypeWithJsonPushBean.DataBean.LCDAlarmBean dataBean = getData().getLcdAlarm();
        if (dataBean == null) {
            return null;
        }
        return dataBean.getChnFlags();
    }

    @Override
    public List<Integer> getLowPowerChnFlags() {
        if (getData() == null) {
            return null;
        }
        AlarmTypeWithJsonPushBean.DataBean.LowPowerBean dataBean = getData().getLowPower();
        if (dataBean == null) {
            return null;
        }
        return dataBean.getChnFlags();
    }

    @Override
    public List<Integer> getPIDAlarmChnFlags() {
        if (getData() == null) {
            return null;
        }
        AlarmTypeWithJsonPushBean.DataBean.PIDAlarmBean dataBean = getData().getPidAlarm();
        if (dataBean == null) {
            return null;
        }
        return dataBean.getChnFlags();
    }

    @Override
    public List<Integer> getPIRAlarmChnFlags() {
        if (getData() == null) {
            return null;
        }
        AlarmTypeWithJsonPushBean.DataBean.PIRAlarmBean dataBean = getData().getPirAlarm();
        if (dataBean == null) {
            return null;
        }
        return dataBean.getChnFlags();
    }

    @Override
    public List<Integer> getSODAlarmChnFlags() {
        if (getData() == null) {
            return null;
        }
        AlarmTypeWithJsonPushBean.DataBean.SODAlarmBean dataBean = getData().getSodAlarm();
        if (dataBean == null) {
            return null;
        }
        return dataBean.getChnFlags();
    }

    @Override
    public List<Integer> getPDAlarmChnFlags() {
        if (getData() == null) {
            return null;
        }
        AlarmTypeWithJsonPushBean.DataBean.PDAlarmBean dataBean = getData().getPdAlarm();
        if (dataBean == null) {
            return null;
        }
        return dataBean.getChnFlags();
    }

    @Override
    public List<Integer> getCCAlarmChnFlags() {
        if (getData() == null) {
            return null;
        }
        AlarmTypeWithJsonPushBean.DataBean.CCAlarmBean dataBean = getData().getCcAlarm();
        if (dataBean == null) {
            return null;
        }
        return dataBean.getChnFlags();
    }

    @Override
    public List<Integer> getCDAlarmChnFlags() {
        if (getData() == null) {
            return null;
        }
        AlarmTypeWithJsonPushBean.DataBean.CDAlarmBean dataBean = getData().getCdAlarm();
        if (dataBean == null) {
            return null;
        }
        return dataBean.getChnFlags();
    }

    @Override
    public List<Integer> getADAlarmChnFlags() {
        if (getData() == null) {
            return null;
        }
        AlarmTypeWithJsonPushBean.DataBean.ADAlarmBean dataBean = getData().getAdAlarm();
        if (dataBean == null) {
            return null;
        }
        return dataBean.getChnFlags();
    }

    @Override
    public List<Integer> getFDAlarmChnFlags() {
        if (getData() == null) {
            return null;
        }
        AlarmTypeWithJsonPushBean.DataBean.FDAlarmBean dataBean = getData().getFdAlarm();
        if (dataBean == null) {
            return null;
        }
        return dataBean.getChnFlags();
    }

    @Override
    public List<Integer> getLPDAlarmChnFlags() {
        if (getData() == null) {
            return null;
        }
        AlarmTypeWithJsonPushBean.DataBean.LPDAlarmBean dataBean = getData().getLpdAlarm();
        if (dataBean == null) {
            return null;
        }
        return dataBean.getChnFlags();
    }

    @Override
    public List<Integer> getQDAlarmChnFlags() {
        if (getData() == null) {
            return null;
        }
        AlarmTypeWithJsonPushBean.DataBean.QDAlarmBean dataBean = getData().getQdAlarm();
        if (dataBean == null) {
            return null;
        }
        return dataBean.getChnFlags();
    }

    @Override
    public List<Integer> getRSDAlarmChnFlags() {
        if (getData() == null) {
            return null;
        }
        AlarmTypeWithJsonPushBean.DataBean.RSDAlarmBean dataBean = getData().getRsdAlarm();
        if (dataBean == null) {
            return null;
        }
        return dataBean.getChnFlags();
    }

    @Override
    public List<Integer> getVideoLossChnFlags() {
        if (getData() == null) {
            return null;
        }
        AlarmTypeWithJsonPushBean.DataBean.VideoLossBean dataBean = getData().getVideoLoss();
        if (dataBean == null) {
            return null;
        }
        return dataBean.getChnFlags();
    }

    @Override
    public List<Integer> getSmartAlarmChnFlags() {
        if (getData() == null) {
            return null;
        }
        AlarmTypeWithJsonPushBean.DataBean.SmartAlarmBean dataBean = getData().getSmartAlarm();
        if (dataBean == null) {
            return null;
        }
        return dataBean.getChnFlags();
    }

    @Override
    public List<Integer> getVTChnFlags() {
        if (getData() == null) {
            return null;
        }
        AlarmTypeWithJsonPushBean.DataBean.VTAlarmBean dataBean = getData().getVtAlarm();
        if (dataBean == null) {
            return null;
        }
        return dataBean.getChnFlags();
    }

    @Override
    public List<Integer> getSDChnFlags() {
        if (getData() == null) {
            return null;
        }
        AlarmTypeWithJsonPushBean.DataBean.SDAlarmBean dataBean = getData().getSdAlarm();
        if (dataBean == null) {
            return null;
        }
        return dataBean.getChnFlags();
    }

    @Override
    public List<Integer> getFireDetectionChnFlags() {
        if (getData() == null) {
            return null;
        }
        AlarmTypeWithJsonPushBean.DataBean.FireDetectionAlarmBean dataBean = getData().getFireDetectionAlarm();
        if (dataBean == null) {
            return null;
        }
        return dataBean.getChnFlags();
    }

    @Override
    public List<Integer> getTempMeasChnFlags() {
        if (getData() == null) {
            return null;
        }
        AlarmTypeWithJsonPushBean.DataBean.TempMeasAlarmBean dataBean = getData().getTempMeasAlarm();
        if (dataBean == null) {
            return null;
        }
        return dataBean.getChnFlags();
    }

    @Override
    public List<Integer> getIntrusionChnFlags() {
        if (getData() == null) {
            return null;
        }
        // The intrusion and region getters read the short-named accessors that the new-API copy
        // fills through setIntrusion, setRegionEntrance and setRegionExiting.
        AlarmTypeWithJsonPushBean.DataBean.IntrusionAlarmBean dataBean = getData().getIntrusion();
        if (dataBean == null) {
            return null;
        }
        return dataBean.getChnFlags();
    }

    @Override
    public List<Integer> getRegionEntranceChnFlags() {
        if (getData() == null) {
            return null;
        }
        AlarmTypeWithJsonPushBean.DataBean.RegionEntranceAlarmBean dataBean = getData().getRegionEntrance();
        if (dataBean == null) {
            return null;
        }
        return dataBean.getChnFlags();
    }

    @Override
    public List<Integer> getRegionExitingChnFlags() {
        if (getData() == null) {
            return null;
        }
        AlarmTypeWithJsonPushBean.DataBean.RegionExitingAlarmBean dataBean = getData().getRegionExiting();
        if (dataBean == null) {
            return null;
        }
        return dataBean.getChnFlags();
    }

    @Override
    public List<Integer> getHumanChnFlags() {
        if (getData() == null) {
            return null;
        }
        AlarmTypeWithJsonPushBean.DataBean.HumanAlarmBean dataBean = getData().getHuman();
        if (dataBean == null) {
            return null;
        }
        return dataBean.getChnFlags();
    }

    @Override
    public List<Integer> getVehicleChnFlags() {
        if (getData() == null) {
            return null;
        }
        AlarmTypeWithJsonPushBean.DataBean.VehicleAlarmBean dataBean = getData().getVehicle();
        if (dataBean == null) {
            return null;
        }
        return dataBean.getChnFlags();
    }

    /**
     * Reads the combined human-vehicle section, which is distinct from the separate human and
     * vehicle lists above.
     */
    @Override
    public List<Integer> getHumanVehicleChnFlags() {
        if (getData() == null) {
            return null;
        }
        AlarmTypeWithJsonPushBean.DataBean.HumanVehicleBean dataBean = getData().getHumanVehicle();
        if (dataBean == null) {
            return null;
        }
        return dataBean.getChnFlags();
    }

    /**
     * Person flags come from the loaded data when present; the new-API copy above does not call
     * setPerson.
     */
    @Override
    public List<Integer> getPersonAlarmChnFlags() {
        if (getData() == null) {
            return null;
        }
        if (getData().getPerson() == null) {
            return null;
        }
        return getData().getPerson().getChnFlags();
    }

    /**
     * Toggles channel chnNo in the face group at index indexInLevel1. Unlike
     * updateFacePushByLevel2 it does not check the flag list itself; it leaves a null list to
     * updateChannelStatus, which ignores it.
     */
    @Override
    public void updateFacePushGrpChnFlags(int indexInLevel1, boolean isRequest, int chnNo) {
        List<AlarmTypeWithJsonPushBean.DataBean.FaceAlarmBean.GroupBean> groupBeans = getFaceGroupBeans();
        if (groupBeans == null) {
            return;
        }
        // Out-of-range indexes, including negative ones, are ignored.
        if (indexInLevel1 >= 0 && indexInLevel1 < groupBeans.size()) {
            AlarmTypeWithJsonPushBean.DataBean.FaceAlarmBean.GroupBean groupBean = groupBeans.get(indexInLevel1);
            if (groupBean == null) {
                return;
            }
            updateChannelStatus(groupBean.getChnFlags(), isRequest, chnNo);
        }
    }


    /**
     * LPR counterpart of updateFacePushGrpChnFlags, with the same checks.
     */
    @Override
    public void updateLprPushGrpChnFlags(int indexInLevel1, boolean isRequest, int chnNo) {
        List<AlarmTypeWithJsonPushBean.DataBean.LPRAlarmBean.GroupBean> groupBeans = getLprGroupBeans();
        if (groupBeans == null) {
            return;
        }
        if (indexInLevel1 >= 0 && indexInLevel1 < groupBeans.size()) {
            AlarmTypeWithJsonPushBean.DataBean.LPRAlarmBean.GroupBean groupBean = groupBeans.get(indexInLevel1);
            if (groupBean == null) {
                return;
            }
            updateChannelStatus(groupBean.getChnFlags(), isRequest, chnNo);
        }
    }

    /**
     * Registers the listener told the outcome of the new-API fetch; because that fetch starts in
     * the constructor, this must be called before the response arrives.
     */
    public void setApiCallBack(PushSubscriptionViewModel.ResultCallback callback) {
        this.apiCallback = callback;
    }
}
