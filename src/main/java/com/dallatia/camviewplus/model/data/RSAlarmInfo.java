/*
 * Adapts an AlarmInfoModel into data-binding observables for an alarm list row: a title, one or
 * two content lines with the second line's visibility, a formatted time, a selection flag and
 * whether to offer live and playback actions. setAlarmInfoModel drives everything: it stores the
 * model, fills the generic fields from MessageReceiverHelper, lets type-specific rules overwrite
 * the title or second line, appends any LPD number to the title and finally derives the playback
 * flag. updateSelected keeps the model's selection and the bound flag in step afterwards.
 */
package com.dallatia.camviewplus.model.data;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import alarm.push.MessageReceiverHelper;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.DallaTiaApplication;
import com.dallatia.camviewplus.functions.AiConstants;
import com.dallatia.camviewplus.model.AlarmInfoModel;

import java.io.Serializable;

public class RSAlarmInfo implements Serializable {
    public final static long serialVersionUID = 1234567890L;
    /**
     * Title text; initAlarmParam sets it first, type rules in initFaceIntelligenceParam may
     * replace it, and setAlarmInfoModel may append an LPD number.
     */
    public ObservableField<String> obserAlarmType = new ObservableField<>();
    public ObservableField<String> obserContentInfo = new ObservableField<>();
    public ObservableField<String> obserContentInfo2 = new ObservableField<>();
    /**
     * Starts hidden; only the face-alarm branch and the LPR branch with both group and plate set
     * make it visible, and an unrecognised type in the final chain hides it explicitly.
     */
    public final ObservableInt obserContentInfo2Visiblity = new ObservableInt(View.GONE);
    public ObservableField<String> obserAlarmTimeFormat = new ObservableField<>();
    public ObservableField<String> obserAlarmLpdNumber = new ObservableField<>();

    //是否被选择
    public ObservableBoolean obserSeleted = new ObservableBoolean(false);
    //是否显示播放按钮
    public ObservableBoolean obserShowLiveAndPlayback = new ObservableBoolean(false);


    /**
     * The backing model; every observable above is derived from it, and updateSelected writes the
     * selection back into it.
     */
    private AlarmInfoModel alarmInfoModel;

    /**
     * info must be non-null, because setAlarmInfoModel reads its LPD number and alarm type
     * directly.
     */
    public RSAlarmInfo(AlarmInfoModel info) {
        setAlarmInfoModel(info);
    }

    /**
     * Fills the generic fields first so that the type-specific rules in initFaceIntelligenceParam
     * can overwrite the title afterwards; the call order in setAlarmInfoModel depends on this.
     */
    private void initAlarmParam() {
        if (alarmInfoModel == null) {
            return;
        }
        obserAlarmType.set(MessageReceiverHelper.getAlarmType(alarmInfoModel.getAlarmType(), alarmInfoModel.getHddSubType()));
        obserContentInfo.set(MessageReceiverHelper.getContentInfo(alarmInfoModel.getPushType(), alarmInfoModel.getAlarmType(),
                alarmInfoModel.getPushID(), alarmInfoModel.getChannelID(), alarmInfoModel.getIoName()));
        obserAlarmTimeFormat.set(MessageReceiverHelper.getAlarmTimeFormat(alarmInfoModel.getPushType(), alarmInfoModel.getAlarmTimeFormat()));
        // Restores the selection stored on the model, so a rebuilt row keeps its checked state.
        obserSeleted.set(alarmInfoModel.getSelected());
    }

    /**
     * Applies per-type overrides on top of initAlarmParam's values: face alarms gain a second
     * line, human-vehicle and LPR alarms get a localized title, and a chain of other alarm types
     * each map to one localized title string.
     */
    private void initFaceIntelligenceParam() {
        if (alarmInfoModel == null) {
            return;
        }
        if (RSDefine.RSAlarmType.INTF_FACE_ALARM_E.getValue() == alarmInfoModel.getAlarmType()) {
            obserContentInfo2Visiblity.set(View.VISIBLE);
            // Shows just the group name when the face name is empty, otherwise both joined by a
            // dash; group "Staff" and face "Visitor 2" give "Staff - Visitor 2".
            obserContentInfo2.set(TextUtils.isEmpty(alarmInfoModel.getFaceAlarmInfo().getFaceName()) ?
                    alarmInfoModel.getFaceAlarmInfo().getGroupName() : alarmInfoModel.getFaceAlarmInfo().getGroupName() + " - " + alarmInfoModel.getFaceAlarmInfo().getFaceName());
        } else if (RSDefine.RSAlarmType.INTF_HUMANVEHICLE_ALARM_E.getValue() == alarmInfoModel.getAlarmType()) {
            if (alarmInfoModel.getFaceAlarmInfo() != null) {
                // Sorts the detected object into three titles: any listed human type gives the
                // HUMANTYPE string, any listed vehicle or non-vehicle type gives the VEHICLETYPE
                // string, and any other value falls back to the PD_AND_VD string.
                int objType = alarmInfoModel.getFaceAlarmInfo().getObjType();
                String title = (AiConstants.AcptType.ACPT_HumanBody.getValue() == objType
                        || AiConstants.AcptType.ACPT_PIDHumanBody.getValue() == objType
                        || AiConstants.AcptType.ACPT_LCDHumanBody.getValue() == objType
                        || AiConstants.AcptType.ITS_HUMAN.getValue() == objType
                        || AiConstants.AcptType.REN_HUMAN.getValue() == objType
                        || AiConstants.AcptType.RET_HUMAN.getValue() == objType) ?
                        DallaTiaApplication.getInstance().getString(R.string.NOTIFICATIONS_PUSH_HUMANTYPE) :
                        ((AiConstants.AcptType.ACPT_Vehicle.getValue() == objType
                                || AiConstants.AcptType.ACPT_PIDVehicle.getValue() == objType
                                || AiConstants.AcptType.ACPT_LCDVehicle.getValue() == objType
                                || AiConstants.AcptType.NONVEHICLE.getValue() == objType
                                || AiConstants.AcptType.PID_NONVEHICLE.getValue() == objType
                                || AiConstants.AcptType.LCD_NONVEHICLE.getValue() == objType
                                || AiConstants.AcptType.ITS_VEHICLE.getValue() == objType
                                || AiConstants.AcptType.ITS_NONVEHICLE.getValue() == objType
                                || AiConstants.AcptType.REN_VEHICLE.getValue() == objType
                                || AiConstants.AcptType.REN_NONVEHICLE.getValue() == objType
                                || AiConstants.AcptType.RET_VEHICLE.getValue() == objType
                                || AiConstants.AcptType.RET_NONVEHICLE.getValue() == objType) ?
                                DallaTiaApplication.getInstance().getString(R.string.NOTIFICATIONS_PUSH_VEHICLETYPE) :
                                DallaTiaApplication.getInstance().getString(R.string.NOTIFICATIONS_PUSH_PD_AND_VD));

                obserAlarmType.set(title);
            } else {
                // Without face data the title from initAlarmParam is left in place and only an
                // error is logged.
                Log.e("RSAlarmInfo", "getFaceAlarmInfo null");
            }
        } else if (RSDefine.RSAlarmType.INTF_LPR_ALARM_E.getValue() == alarmInfoModel.getAlarmType()) {
            obserAlarmType.set(DallaTiaApplication.getInstance().getString(R.string.IDS_AI_LPR));
            // Both group and plate are required; if either is empty the second line keeps its
            // current visibility and text.
            if (!TextUtils.isEmpty(alarmInfoModel.getGroupName()) && !TextUtils.isEmpty(alarmInfoModel.getPlate())) {
                obserContentInfo2Visiblity.set(View.VISIBLE);
                obserContentInfo2.set(alarmInfoModel.getGroupName() + " - " + alarmInfoModel.getPlate());
            }
        } else {
            // Each type matched in this chain replaces only the title and leaves the second line's
            // text and visibility untouched.
            if (RSDefine.RSAlarmType.INTF_OD_ALARM_E.getValue() == alarmInfoModel.getAlarmType()) {
                obserAlarmType.set(DallaTiaApplication.getInstance().getString(R.string.NOTIFICATIONS_PUSH_VT));

            } else if (RSDefine.RSAlarmType.INTF_IPC_CD_ALARM_E.getValue() == alarmInfoModel.getAlarmType()) {
                obserAlarmType.set(DallaTiaApplication.getInstance().getString(R.string.NOTIFICATIONS_PUSH_CD));

            } else if (RSDefine.RSAlarmType.INTF_IPC_QD_ALARM_E.getValue() == alarmInfoModel.getAlarmType()) {
                obserAlarmType.set(DallaTiaApplication.getInstance().getString(R.string.NOTIFICATIONS_PUSH_QD));

            } else if (RSDefine.RSAlarmType.INTF_IPC_PCC_ALARM_E.getValue() == alarmInfoModel.getAlarmType()) {
                obserAlarmType.set(DallaTiaApplication.getInstance().getString(R.string.NOTIFICATIONS_PUSH_CC));
            } else if (RSDefine.RSAlarmType.INTF_IPC_PEALINE_ALARM_E.getValue() == alarmInfoModel.getAlarmType()) {
                obserAlarmType.set(DallaTiaApplication.getInstance().getString(R.string.NOTIFICATIONS_PUSH_LCD));
            } else if (RSDefine.RSAlarmType.INTF_IPC_PEAAREA_ALARM_E.getValue() == alarmInfoModel.getAlarmType()) {
                obserAlarmType.set(DallaTiaApplication.getInstance().getString(R.string.NOTIFICATIONS_PUSH_PID));
            } else if (RSDefine.RSAlarmType.INTF_IPC_RSD_ALARM_E.getValue() == alarmInfoModel.getAlarmType()) {
                obserAlarmType.set(DallaTiaApplication.getInstance().getString(R.string.NOTIFICATIONS_PUSH_RSD));
            } else if (RSDefine.RSAlarmType.INTF_IPC_OSC_ALARM_E.getValue() == alarmInfoModel.getAlarmType()) {
                obserAlarmType.set(DallaTiaApplication.getInstance().getString(R.string.NOTIFICATIONS_PUSH_SOD));
            } else if (RSDefine.RSAlarmType.INTF_IPC_LPD_ALARM_E.getValue() == alarmInfoModel.getAlarmType()) {
                obserAlarmType.set(DallaTiaApplication.getInstance().getString(R.string.NOTIFICATIONS_PUSH_LPD));
            } else if (RSDefine.RSAlarmType.INTF_IPC_PD_ALARM_E.getValue() == alarmInfoModel.getAlarmType()) {
                obserAlarmType.set(DallaTiaApplication.getInstance().getString(R.string.NOTIFICATIONS_PUSH_HUMANTYPE));
            } else if (RSDefine.RSAlarmType.INTF_IPC_HD_ALARM_E.getValue() == alarmInfoModel.getAlarmType()) {
                obserAlarmType.set(DallaTiaApplication.getInstance().getString(R.string.NOTIFICATIONS_PUSH_PERSON));
            } else if (RSDefine.RSAlarmType.INTF_IPC_SD_ALARM_E.getValue() == alarmInfoModel.getAlarmType()) {
                obserAlarmType.set(DallaTiaApplication.getInstance().getString(R.string.NOTIFICATIONS_PUSH_SOUND_AI));
            } else if (RSDefine.RSAlarmType.INTF_IPC_FD_ALARM_E.getValue() == alarmInfoModel.getAlarmType()) {
                obserAlarmType.set(DallaTiaApplication.getInstance().getString(R.string.NOTIFICATIONS_PUSH_FACE_DETECTION));
            } else if (RSDefine.RSAlarmType.INTF_FIRE_DETECTION_ALARM_E.getValue() == alarmInfoModel.getAlarmType()) {
                obserAlarmType.set(DallaTiaApplication.getInstance().getString(R.string.IDS_FIRE_DETECTION));
            } else if (RSDefine.RSAlarmType.INTF_TEMP_MEAS_ALARM_E.getValue() == alarmInfoModel.getAlarmType()) {
                obserAlarmType.set(DallaTiaApplication.getInstance().getString(R.string.NOTIFICATIONS_PUSH_TEMPERATURE_MEASURE));
            } else if (RSDefine.RSAlarmType.INTF_INTRUSION_ALARM_E.getValue() == alarmInfoModel.getAlarmType()) {
                obserAlarmType.set(DallaTiaApplication.getInstance().getString(R.string.IDS_INTRUSION));
            } else if (RSDefine.RSAlarmType.INTF_REGION_ENTRANCE_ALARM_E.getValue() == alarmInfoModel.getAlarmType()) {
                obserAlarmType.set(DallaTiaApplication.getInstance().getString(R.string.IDS_REGIONENTRANCE));
            } else if (RSDefine.RSAlarmType.INTF_REGION_EXITING_ALARM_E.getValue() == alarmInfoModel.getAlarmType()) {
                obserAlarmType.set(DallaTiaApplication.getInstance().getString(R.string.IDS_REGIONEXITING));
            } else if (RSDefine.RSAlarmType.INTF_IPC_AD_ALARM_E.getValue() == alarmInfoModel.getAlarmType()) {
                obserAlarmType.set(DallaTiaApplication.getInstance().getString(R.string.NOTIFICATIONS_PUSH_AD));
            } else if (RSDefine.RSAlarmType.INTF_VEHICLE_ALARM_E.getValue() == alarmInfoModel.getAlarmType()) {
                obserAlarmType.set(DallaTiaApplication.getInstance().getString(R.string.NOTIFICATIONS_PUSH_VEHICLETYPE));
            } else {
                // Types matched nowhere keep the generic title and get the second line hidden,
                // which also resets it if this object previously held a face or LPR alarm.
                obserContentInfo2Visiblity.set(View.GONE);
            }
        }
    }

    /**
     * Needs a non-null model. The HDD status alarm and the five storage alarm types hide the live
     * and playback actions; every other type shows them.
     */
    private void initShowLiveAndPlayback() {
        int type = alarmInfoModel.getAlarmType();
        obserShowLiveAndPlayback.set((RSDefine.RSAlarmType.INTF_HDDSTATUS_ALARM_E.getValue() == type ||
                RSDefine.RSAlarmType.INTF_STORAGEERROR_ALARM_E.getValue() == type ||
                RSDefine.RSAlarmType.INTF_STORAGEFULL_ALARM_E.getValue() == type ||
                RSDefine.RSAlarmType.INTF_STORAGEUNFORMATTED_ALARM_E.getValue() == type ||
                RSDefine.RSAlarmType.INTF_STORAGENULL_ALARM_E.getValue() == type ||
                RSDefine.RSAlarmType.INTF_STORAGEREADONLY_ALARM_E.getValue() == type) ? false : true);
    }

    /**
     * Returns the model as last set, including any selection written back by updateSelected.
     */
    public AlarmInfoModel getAlarmInfoModel() {
        return alarmInfoModel;
    }

    /**
     * Steps run in a fixed order: generic fields, then type overrides, then the LPD suffix, then
     * the playback flag. Because initAlarmParam resets the title on each call, reusing this object
     * for another model does not stack suffixes.
     */
    public void setAlarmInfoModel(AlarmInfoModel alarmInfoModel) {
        this.alarmInfoModel = alarmInfoModel;
        initAlarmParam();
        initFaceIntelligenceParam();
        // Appends the LPD number to whatever title the earlier steps produced; a title "T" and
        // number "AB123" give "T - AB123". An empty or null number leaves the title unchanged.
        if (!TextUtils.isEmpty(alarmInfoModel.getLpdNumber())) {
            String sb = obserAlarmType.get() +
                    " - " +
                    alarmInfoModel.getLpdNumber();
            obserAlarmType.set(sb);
        }
        initShowLiveAndPlayback();
    }

    /**
     * Updates the model and the bound flag together so a later setAlarmInfoModel restores the same
     * selection; with no model nothing changes.
     */
    public void updateSelected(boolean isSelected) {
        if (alarmInfoModel != null) {
            alarmInfoModel.setSelected(isSelected);
            obserSeleted.set(isSelected);
        }
    }

}
