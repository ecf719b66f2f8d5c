/*
 * Builds the ordered lists of row models for the face-intelligence editing and search screens:
 * group settings, alarm settings, alarm outputs, snapshot search and details, and face add or
 * modify forms. Every method is static and the class has no fields, so each call reads only its
 * arguments, namely an AbstractFaceGroupInfoStrategy, a FaceInfoBean or plain flags. Each builder
 * creates text, edit-text or switch row models and appends them in display order. Most rows use
 * the same string resource for both their data type and their label, so getItemModelByKey can
 * later find a row by that resource id. Alarm output switches instead use small integer types (1
 * to 6) and carry a channel or output index as data, and those builders branch on whether the
 * strategy reports the AI alarm-out normal layout.
 */
package com.dallatia.camviewplus.faceintelligence.data.datagenerator;

import android.content.Context;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.multiAdapter.EditItemViewModel;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AlarmOut;
import com.dallatia.camviewplus.faceintelligence.manager.AIAlarmoutNormalGroupInfoIPCStrategy;
import com.dallatia.camviewplus.faceintelligence.manager.AIAlarmoutNormalGroupInfoStrategy;
import com.dallatia.camviewplus.faceintelligence.manager.AbstractFaceGroupInfoStrategy;
import com.dallatia.camviewplus.faceintelligence.multiitemmodel.EditTextType1ItemViewModel;
import com.dallatia.camviewplus.faceintelligence.multiitemmodel.EditTextType2ItemViewModel;
import com.dallatia.camviewplus.faceintelligence.multiitemmodel.SwitchType1ItemViewModel;
import com.dallatia.camviewplus.faceintelligence.multiitemmodel.TextViewType1ItemViewModel;
import com.dallatia.camviewplus.functions.AiConstants.DldtPermission;
import com.dallatia.camviewplus.utils.configapp.AppConfig;
import com.dallatia.camviewplus.utils.TimeUtils;
import com.dallatia.network.dallatia.bean.ai.FaceInfoBean;
import com.dallatia.network.dallatia.bean.ai.GroupBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;

/**
 * 人脸智能数据生成器
 */
public class InfoEditItemDataServer
{

    /** 获取组信息编辑数据 */
    public static List<EditItemViewModel> getGroupModifyInfoEditItemData(Context context, AbstractFaceGroupInfoStrategy infoStrategy, String[] policy_names)
    {
        // Missing inputs return Collections.emptyList(), which is immutable, so adding to it
        // throws UnsupportedOperationException. Most other builders here return null or a fresh
        // list instead, so callers must handle each builder's empty case separately.
        if (context == null || infoStrategy == null)
        {
            return Collections.emptyList();
        }
        List<EditItemViewModel> infoEditItemData = new ArrayList<>();
        // The group bean is read without a null check by every row below, so the strategy must
        // already hold a group when this is called.
        GroupBean groupBean = infoStrategy.getGroupBean();
        EditTextType1ItemViewModel nameItem = new EditTextType1ItemViewModel(context);
        nameItem.setDataType(R.string.FACE_GROUP_EDIT_NAME);
        nameItem.setLeftTextView(R.string.FACE_GROUP_EDIT_NAME, View.VISIBLE);
        // The name row starts out filled with the group's current name.
        nameItem.setCenterEditText(groupBean.getName(), 103, View.VISIBLE);
        infoEditItemData.add(nameItem);

        // The channel alarm row appears only when the strategy allows it, and it has no value
        // text, only an expand arrow.
        if (infoStrategy.isShowEnableChannelAlarm()) {
            TextViewType1ItemViewModel channalAlaemItem = new TextViewType1ItemViewModel(context);
            channalAlaemItem.setDataType(R.string.FACE_GROUP_EDIT_ENABLECHANNELALARM);
            channalAlaemItem.setLeftTextView(R.string.FACE_GROUP_EDIT_ENABLECHANNELALARM, View.VISIBLE);
            channalAlaemItem.setRightImageView(R.drawable.ic_collapsed, View.VISIBLE);
            infoEditItemData.add(channalAlaemItem);
        }

        SwitchType1ItemViewModel groupSwitchItem = new SwitchType1ItemViewModel(context);
        groupSwitchItem.setDataType(R.string.FACE_GROUP_EDIT_ENABLED);
        groupSwitchItem.setLeftTextView(R.string.FACE_GROUP_EDIT_ENABLED, View.VISIBLE);
        // The switch is on only when enabled is exactly 1; null, 0 or any other value such as 2
        // shows it off.
        groupSwitchItem.setRightSwitch(groupBean.getEnabled() != null && groupBean.getEnabled().equals(Integer.valueOf(1)), View.VISIBLE);
        infoEditItemData.add(groupSwitchItem);

        // Both policy rows are added only when canDel is set and non-zero; a null or 0 skips them
        // together.
        if (groupBean.getCanDel() != null && !groupBean.getCanDel().equals(0))
        {
            // Maps the group's policy code to display text by position in policy_names: Allow
            // takes [0], Deny takes [1] and Advance takes [2]. The array therefore needs at least
            // three entries when the policy is Advance, and a null or unmatched policy leaves the
            // text empty.
            String strPolicy = "";
            if (groupBean.getPolicy() != null)
            {
                if (groupBean.getPolicy().equals(DldtPermission.DLDT_Allow.getValue()))
                {
                    strPolicy = policy_names[0];
                }
                else if (groupBean.getPolicy().equals(DldtPermission.DLDT_Deny.getValue()))
                {
                    strPolicy = policy_names[1];
                }
                else if (groupBean.getPolicy().equals(DldtPermission.DLDP_Advance.getValue()))
                {
                    strPolicy = policy_names[2];
                }
            }
            TextViewType1ItemViewModel policyItem1 = new TextViewType1ItemViewModel(context);
            policyItem1.setDataType(R.string.FACE_GROUP_EDIT_POLICY);
            policyItem1.setLeftTextView(R.string.FACE_GROUP_EDIT_POLICY, View.VISIBLE);
            policyItem1.setCenterTextView(strPolicy, 21, View.VISIBLE);
            policyItem1.setRightImageView(R.drawable.ic_collapsed, View.VISIBLE);
            infoEditItemData.add(policyItem1);

            TextViewType1ItemViewModel policyItem2 = new TextViewType1ItemViewModel(context);
            // The per-channel policy row is always added, which keeps the row order fixed, but the
            // row, its label and its arrow are GONE unless the policy is Advance. For example,
            // policy Deny hides all three.
            int isShow = groupBean.getPolicy() != null && groupBean.getPolicy().equals(DldtPermission.DLDP_Advance.getValue()) ? View.VISIBLE : View.GONE;
            policyItem2.setItemVisibility(isShow);
            policyItem2.setDataType(R.string.FACE_GROUP_EDIT_CHN_POLICY);
            policyItem2.setLeftTextView(R.string.FACE_GROUP_EDIT_CHN_POLICY, isShow);
            policyItem2.setRightImageView(R.drawable.ic_collapsed, isShow);
            infoEditItemData.add(policyItem2);
        }

        EditTextType1ItemViewModel groupSimilarityItem = new EditTextType1ItemViewModel(context);
        groupSimilarityItem.setDataType(R.string.FACE_GROUP_EDIT_SIMILARITY);
        groupSimilarityItem.setLeftTextView(R.string.FACE_GROUP_EDIT_SIMILARITY, View.VISIBLE);
        // The similarity value is shown as editable text followed by a fixed percent sign.
        groupSimilarityItem.setCenterEditText(String.valueOf(groupBean.getSimilarity()), 100, View.VISIBLE);
        groupSimilarityItem.setRightTextView("%", View.VISIBLE);
        infoEditItemData.add(groupSimilarityItem);

        TextViewType1ItemViewModel alarmItem = new TextViewType1ItemViewModel(context);
        alarmItem.setDataType(R.string.FACE_GROUP_EDIT_ALARM);
        alarmItem.setLeftTextView(R.string.FACE_GROUP_EDIT_ALARM, View.VISIBLE);
        // The alarm row carries no value text of its own, only a label and an arrow.
        alarmItem.setCenterTextView("", 21, View.VISIBLE);
        alarmItem.setRightImageView(R.drawable.ic_collapsed, View.VISIBLE);
        infoEditItemData.add(alarmItem);

        // The face list row appears only when a policy is set and it differs from Unknown.
        // Example: canDel 1, policy Advance and channel alarm shown give eight rows, in this
        // order: name, channel alarm, enabled, policy, channel policy, similarity, alarm and face
        // list.
        if (groupBean.getPolicy() != null && !groupBean.getPolicy().equals(DldtPermission.DLDT_Unknown.getValue()))
        {
            TextViewType1ItemViewModel faceListItem = new TextViewType1ItemViewModel(context);
            faceListItem.setDataType(R.string.FACE_GROUP_EDIT_FACELIST);
            faceListItem.setLeftTextView(R.string.FACE_GROUP_EDIT_FACELIST, View.VISIBLE);
            faceListItem.setCenterTextView("", 21, View.VISIBLE);
            faceListItem.setRightImageView(R.drawable.ic_collapsed, View.VISIBLE);
            infoEditItemData.add(faceListItem);
        }

        return infoEditItemData;
    }

    /**
     * Scans the list in order and returns the first row whose data type equals key, skipping null
     * entries; it returns null for a null list or when nothing matches. Alarm output lists reuse
     * types (1 for every normal local output, and 5 and 6 for each IPC channel), so for those
     * lists only the first row with that type is found.
     */
    public static EditItemViewModel getItemModelByKey(List<EditItemViewModel> itemModels, int key)
    {
        if (itemModels != null)
        {
            for (int i = 0; i < itemModels.size(); i++)
            {
                EditItemViewModel model = itemModels.get(i);
                if (model != null && key == model.getDataType())
                {
                    return model;
                }
            }
        }
        return null;
    }

    public static List<EditItemViewModel> getAlarmSettingEditInfoItemData(Context context, AbstractFaceGroupInfoStrategy infoStrategy)
    {
        // Returns null, not an empty list, when either input is missing.
        if (context == null || infoStrategy == null)
        {
            return null;
        }
        // At least seven rows are always present: channel, buzzer, save face, save background,
        // thumbnail, email and cloud. Up to four more depend on flags. For example, outside the
        // HomeSafeView app, with push and FTP both shown, the list has eleven rows.
        List<EditItemViewModel> infoEditItemData = new ArrayList<>();
        // 报警通道
        TextViewType1ItemViewModel alarmChannelItem = new TextViewType1ItemViewModel(context);
        alarmChannelItem.setDataType(R.string.FACE_GROUP_EDIT_ALARM_CHANNEL);
        alarmChannelItem.setLeftTextView(R.string.FACE_GROUP_EDIT_ALARM_CHANNEL, View.VISIBLE);
        // The value text is the strategy's name for its own current channel.
        alarmChannelItem.setCenterTextView(infoStrategy.getChannelName(infoStrategy.getChannel()), 21, View.VISIBLE);
        alarmChannelItem.setRightImageView(R.drawable.ic_collapsed, View.VISIBLE);
        infoEditItemData.add(alarmChannelItem);

        // 板载报警输出
        if (!(AppConfig.isHomeSafeViewApp()))
        {
            TextViewType1ItemViewModel alarmOutItem = new TextViewType1ItemViewModel(context);
            alarmOutItem.setDataType(R.string.FACE_GROUP_EDIT_ALARM_ALARMOUT);
            alarmOutItem.setLeftTextView(R.string.FACE_GROUP_EDIT_ALARM_ALARMOUT, View.VISIBLE);
            alarmOutItem.setCenterTextView("", 21, View.VISIBLE);
            alarmOutItem.setRightImageView(R.drawable.ic_collapsed, View.VISIBLE);
            infoEditItemData.add(alarmOutItem);
        }

        // 声音报警
        TextViewType1ItemViewModel buzzerItem = new TextViewType1ItemViewModel(context);
        buzzerItem.setDataType(R.string.FACE_GROUP_EDIT_ALARM_BUZZER);
        buzzerItem.setLeftTextView(R.string.FACE_GROUP_EDIT_ALARM_BUZZER, View.VISIBLE);
        // The buzzer text is read from the strategy, not computed here.
        buzzerItem.setCenterTextView(infoStrategy.getBuzzerContent(), 21, View.VISIBLE);
        buzzerItem.setRightImageView(R.drawable.ic_collapsed, View.VISIBLE);
        infoEditItemData.add(buzzerItem);

        // 保持时间
        if (!AppConfig.isHomeSafeViewApp())
        {
            TextViewType1ItemViewModel latchTimeItem = new TextViewType1ItemViewModel(context);
            latchTimeItem.setDataType(R.string.FACE_GROUP_EDIT_ALARM_LATCHTIME);
            latchTimeItem.setLeftTextView(R.string.FACE_GROUP_EDIT_ALARM_LATCHTIME, View.VISIBLE);
            latchTimeItem.setCenterTextView(infoStrategy.getLatchTimeContent(), 21, View.VISIBLE);
            latchTimeItem.setRightImageView(R.drawable.ic_collapsed, View.VISIBLE);
            infoEditItemData.add(latchTimeItem);
        }

        // 触发报警推送开关(手机推送)
        if (infoStrategy.isShowFacePush())
        {
            SwitchType1ItemViewModel pushItem = new SwitchType1ItemViewModel(context);
            pushItem.setDataType(R.string.FACE_GROUP_EDIT_ALARM_PUSH);
            pushItem.setLeftTextView(R.string.FACE_GROUP_EDIT_ALARM_PUSH, View.VISIBLE);
            pushItem.setRightSwitch(infoStrategy.isPushFaceEnable(), View.VISIBLE);
            infoEditItemData.add(pushItem);
        }

        // 保存人脸开关图片
        SwitchType1ItemViewModel saveFaceItem = new SwitchType1ItemViewModel(context);
        saveFaceItem.setDataType(R.string.FACE_GROUP_EDIT_ALARM_SAVEFACE);
        saveFaceItem.setLeftTextView(R.string.FACE_GROUP_EDIT_ALARM_SAVEFACE, View.VISIBLE);
        saveFaceItem.setRightSwitch(infoStrategy.isSaveFaceEnable(), View.VISIBLE);
        infoEditItemData.add(saveFaceItem);

        // 保存背景开关图片
        SwitchType1ItemViewModel saveBackgroundItem = new SwitchType1ItemViewModel(context);
        saveBackgroundItem.setDataType(R.string.FACE_GROUP_EDIT_ALARM_SAVBACKGROUND);
        saveBackgroundItem.setLeftTextView(R.string.FACE_GROUP_EDIT_ALARM_SAVBACKGROUND, View.VISIBLE);
        // Each switch below takes its on or off state directly from the matching strategy getter.
        saveBackgroundItem.setRightSwitch(infoStrategy.isSaveBackgroudEnable(), View.VISIBLE);
        infoEditItemData.add(saveBackgroundItem);

        // 缩略视图开关图片
        SwitchType1ItemViewModel thumbnailItem = new SwitchType1ItemViewModel(context);
        thumbnailItem.setDataType(R.string.FACE_GROUP_EDIT_ALARM_SHOWTHUMBNAIL);
        thumbnailItem.setLeftTextView(R.string.FACE_GROUP_EDIT_ALARM_SHOWTHUMBNAIL, View.VISIBLE);
        thumbnailItem.setRightSwitch(infoStrategy.isShowThumbnailEnable(), View.VISIBLE);
        infoEditItemData.add(thumbnailItem);

        // 发送邮件开关图片
        SwitchType1ItemViewModel sendEmailItem = new SwitchType1ItemViewModel(context);
        sendEmailItem.setDataType(R.string.FACE_GROUP_EDIT_ALARM_SENDEMAIL);
        sendEmailItem.setLeftTextView(R.string.FACE_GROUP_EDIT_ALARM_SENDEMAIL, View.VISIBLE);
        sendEmailItem.setRightSwitch(infoStrategy.isSendEmailEnable(), View.VISIBLE);
        infoEditItemData.add(sendEmailItem);

        // ftp上传图片开关图片
        if (infoStrategy.isShowUpLoadToFtp())
        {
            SwitchType1ItemViewModel uploadToFTP = new SwitchType1ItemViewModel(context);
            uploadToFTP.setDataType(R.string.FACE_GROUP_EDIT_ALARM_FTP);
            uploadToFTP.setLeftTextView(R.string.FACE_GROUP_EDIT_ALARM_FTP, View.VISIBLE);
            uploadToFTP.setRightSwitch(infoStrategy.isUpLoadToFtpEnable(), View.VISIBLE);
            infoEditItemData.add(uploadToFTP);
        }

        // 云开关图片
        SwitchType1ItemViewModel yunItem = new SwitchType1ItemViewModel(context);
        yunItem.setDataType(R.string.FACE_GROUP_EDIT_ALARM_CLOUD);
        yunItem.setLeftTextView(R.string.FACE_GROUP_EDIT_ALARM_CLOUD, View.VISIBLE);
        yunItem.setRightSwitch(infoStrategy.isUpLoadToCloudEnable(), View.VISIBLE);
        infoEditItemData.add(yunItem);
        return infoEditItemData;
    }

    /**
     * 板载报警输出
     */
    public static List<EditItemViewModel> getAlarmOutLocalEditItem(Context context, AbstractFaceGroupInfoStrategy infoStrategy)
    {
        // Missing input, a missing group or a null chnAlarmOut all return an empty list rather
        // than null.
        List<EditItemViewModel> data = new ArrayList<>();
        if (context == null || infoStrategy == null || infoStrategy.getGroupBean() == null)
        {
            return data;
        }

        // chnAlarmOut holds one row per onboard output. Each row, together with the current
        // channel, goes to getChannelEnable, and a non-zero result turns the switch on.
        List<List<Integer>> chnAlarmOut = infoStrategy.getChnAlarmOut();
        if (chnAlarmOut == null)
        {
            return data;
        }
        int channel = infoStrategy.getChannel();
        int outNum = infoStrategy.getAlarmOutNum();
        // The loop runs up to getAlarmOutNum but skips indices past the end of chnAlarmOut and
        // null rows, and only indices 0 to 3 produce rows, with types 1 to 4. Example: outNum 6
        // and three rows in chnAlarmOut give switches of types 1, 2 and 3 only.
        for (int i = 0; i < outNum; i++)
        {
            if (i >= chnAlarmOut.size())
            {
                continue;
            }
            List<Integer> nowItem = chnAlarmOut.get(i);
            if (nowItem == null)
            {
                continue;
            }
            SwitchType1ItemViewModel alarmOutItem = new SwitchType1ItemViewModel(context);
            int enable = infoStrategy.getChannelEnable(nowItem, channel);
            if (i == 0)
            {
                alarmOutItem.setDataType(1);
                alarmOutItem.setLeftTextView(R.string.FACE_GROUP_EDIT_ALARMOUT_LOCALONE, View.VISIBLE);
                alarmOutItem.setRightSwitch(enable != 0, View.VISIBLE);
            }
            else if (i == 1)
            {
                alarmOutItem.setDataType(2);
                alarmOutItem.setLeftTextView(R.string.FACE_GROUP_EDIT_ALARMOUT_LOCALTWO, View.VISIBLE);
                alarmOutItem.setRightSwitch(enable != 0, View.VISIBLE);
            }
            else if (i == 2)
            {
                alarmOutItem.setDataType(3);
                alarmOutItem.setLeftTextView(R.string.FACE_GROUP_EDIT_ALARMOUT_LOCALTHREE, View.VISIBLE);
                alarmOutItem.setRightSwitch(enable != 0, View.VISIBLE);
            }
            else if (i == 3)
            {
                alarmOutItem.setDataType(4);
                alarmOutItem.setLeftTextView(R.string.FACE_GROUP_EDIT_ALARMOUT_LOCALFOUR, View.VISIBLE);
                alarmOutItem.setRightSwitch(enable != 0, View.VISIBLE);
            }
            else
            {
                continue;
            }
            // Each row stores the channel as data, so a handler reading the row knows which
            // channel the toggle applies to.
            alarmOutItem.setData(channel);
            data.add(alarmOutItem);
        }
        return data;
    }

    /** IPC 报警输出 */
    public static List<EditItemViewModel> getIpcAlarmOutEditItemData(Context context, AbstractFaceGroupInfoStrategy infoStrategy) throws JSONException
    {
        // Unlike the onboard builder, missing input here returns null.
        if (context == null || infoStrategy == null || infoStrategy.getGroupBean() == null)
        {
            return null;
        }

        // The normal layout reads outputs per IPC entry from the group's AlarmOut; the other
        // layout uses the strategy's output count for the current channel.
        if (infoStrategy.checkIsAIAlarmOutNormal())
        {
            return getAIAlarmOutNormalIpcEditItem(context, infoStrategy);
        }
        else
        {
            return getIpcEditItem(context, infoStrategy);
        }

    }

    private static List<EditItemViewModel> getAIAlarmOutNormalIpcEditItem(Context context, AbstractFaceGroupInfoStrategy infoStrategy) throws JSONException
    {
        List<EditItemViewModel> data = new ArrayList<>();
        // When the group's alarmOut is not an AlarmOut instance, no rows are built and an empty
        // list is returned.
        if (infoStrategy.getGroupBean().getAlarmOut() instanceof AlarmOut)
        {
            AlarmOut alarmOut = (AlarmOut) infoStrategy.getGroupBean().getAlarmOut();
            List<AlarmOut.IpcBean> ipc = alarmOut.getIpc();
            // Each IPC entry gives up to two switches, because output indices past 1 are skipped.
            // Example: channel 3 with count 2 and channel 5 with count 1 give rows (type 5,
            // channel 3), (type 6, channel 3) and (type 5, channel 5).
            for (int i = 0; i < ipc.size(); i++)
            {
                AlarmOut.IpcBean ipcBean = ipc.get(i);
                int channel = ipcBean.getChannel();

                for (int j = 0; j < ipcBean.getAlarmOutCnt(); j++)
                {
                    SwitchType1ItemViewModel alarmOutItem = new SwitchType1ItemViewModel(context);
                    boolean enable = false;
                    if (j == 0)
                    {
                        alarmOutItem.setData(channel);
                        alarmOutItem.setDataType(5);
                        // The label text comes from the strategy for that channel, not from a
                        // string resource.
                        alarmOutItem.setLeftTextView(infoStrategy.getIPC1AlarmOutContent(channel), View.VISIBLE);
                        enable = infoStrategy.isChnIpcAlarmOut1Enable(channel);
                    }
                    else if (j == 1)
                    {
                        alarmOutItem.setData(channel);
                        alarmOutItem.setDataType(6);
                        alarmOutItem.setLeftTextView(infoStrategy.getIPC2AlarmOutContent(channel), View.VISIBLE);
                        enable = infoStrategy.isChnIpcAlarmOut2Enable(channel);
                    }
                    else
                    {
                        continue;
                    }
                    alarmOutItem.setRightSwitch(enable, View.VISIBLE);
                    data.add(alarmOutItem);
                }
            }
        }
        return data;
    }

    public static List<EditItemViewModel> getIpcEditItem(Context context, AbstractFaceGroupInfoStrategy infoStrategy) throws JSONException
    {
        // This method is public, so it checks its inputs again and returns null when any is
        // missing.
        if (context == null || infoStrategy == null || infoStrategy.getGroupBean() == null)
        {
            return null;
        }
        List<EditItemViewModel> data = new ArrayList<>();
        // getOutputNum bounds the loop, but only indices 0 and 1 give rows, of types 5 and 6, with
        // fixed labels. All rows refer to the strategy's current channel, so an output count of 3
        // still yields two switches.
        int ipcOutNum = infoStrategy.getOutputNum();

        for (int i = 0; i < ipcOutNum; i++)
        {
            SwitchType1ItemViewModel alarmOutItem = new SwitchType1ItemViewModel(context);
            boolean enable = false;
            if (i == 0)
            {
                alarmOutItem.setDataType(5);
                alarmOutItem.setLeftTextView(R.string.FACE_GROUP_EDIT_ALARMOUT_IPCONE, View.VISIBLE);
                enable = infoStrategy.isChnIpcAlarmOut1Enable(infoStrategy.getChannel());
            }
            else if (i == 1)
            {
                alarmOutItem.setDataType(6);
                alarmOutItem.setLeftTextView(R.string.FACE_GROUP_EDIT_ALARMOUT_IPCTWO, View.VISIBLE);
                enable = infoStrategy.isChnIpcAlarmOut2Enable(infoStrategy.getChannel());
            }
            else
            {
                continue;
            }
            alarmOutItem.setRightSwitch(enable, View.VISIBLE);
            alarmOutItem.setData(infoStrategy.getChannel());
            data.add(alarmOutItem);
        }
        return data;
    }

    public static List<EditItemViewModel> getLocalAlarmOutEditItemData(Context context, AbstractFaceGroupInfoStrategy infoStrategy)
    {

        // Always returns a non-null list, which is empty when input is missing.
        List<EditItemViewModel> data = new ArrayList<>();
        if (context == null || infoStrategy == null || infoStrategy.getGroupBean() == null)
        {
            return data;
        }
        // If the normal-layout helper returns null, because chnAlarmOut is null or the strategy is
        // of another type, the result stays empty.
        if (infoStrategy.checkIsAIAlarmOutNormal())
        {
            List<EditItemViewModel> list = getAlarmOutNormalIpcEditItem(context, infoStrategy);
            if (list != null)
            {
                data.clear();
                data.addAll(list);
            }
        }
        else
        {
            data.clear();
            // The non-normal layout falls back to the onboard builder, which always returns a
            // list.
            data.addAll(getAlarmOutLocalEditItem(context, infoStrategy));
        }
        return data;
    }

    private static List<EditItemViewModel> getAlarmOutNormalIpcEditItem(Context context, AbstractFaceGroupInfoStrategy infoStrategy)
    {
        List<String> localAlarmOut = null;
        List<Integer> nowItem = null;
        // Only the two concrete normal-layout strategy types are supported; any other type returns
        // null.
        if (infoStrategy instanceof AIAlarmoutNormalGroupInfoStrategy)
        {
            AIAlarmoutNormalGroupInfoStrategy strategy = (AIAlarmoutNormalGroupInfoStrategy) infoStrategy;
            List<List<Integer>> chnAlarmOut = strategy.getChnAlarmOut();
            if (chnAlarmOut == null)
            {
                return null;
            }
            // Only the first row of chnAlarmOut is used, so the list must hold at least one row.
            nowItem = chnAlarmOut.get(0);
            // For this strategy the alarmOut object is an AlarmOut, and its local list supplies
            // the output names.
            localAlarmOut = ((AlarmOut) strategy.getGroupBean().getAlarmOut()).getLocal();
        }
        else if (infoStrategy instanceof AIAlarmoutNormalGroupInfoIPCStrategy)
        {
            AIAlarmoutNormalGroupInfoIPCStrategy strategy = (AIAlarmoutNormalGroupInfoIPCStrategy) infoStrategy;
            List<List<Integer>> chnAlarmOut = strategy.getChnAlarmOut();
            if (chnAlarmOut == null)
            {
                return null;
            }
            nowItem = chnAlarmOut.get(0);
            // For the IPC strategy the alarmOut object itself is cast to the list of output names.
            localAlarmOut = (List<String>) strategy.getGroupBean().getAlarmOut();
        }
        else
        {
            return null;
        }

        return getAlarmOutNormalIpcEditItem(context, localAlarmOut, nowItem, infoStrategy);
    }

    private static List<EditItemViewModel> getAlarmOutNormalIpcEditItem(Context context, List<String> localAlarmOut, List<Integer> nowItem, AbstractFaceGroupInfoStrategy infoStrategy)
    {
        List<EditItemViewModel> data = new ArrayList<>();
        // Builds one switch per name, and the names list must be non-null. Unlike the onboard
        // builder, the output index i, not a channel, goes to getChannelEnable and is stored as
        // data, and every row has type 1. Example: two names give rows with data 0 and 1, both of
        // type 1.
        for (int i = 0; i < localAlarmOut.size(); i++)
        {
            int enable = infoStrategy.getChannelEnable(nowItem, i);

            SwitchType1ItemViewModel alarmOutItem = new SwitchType1ItemViewModel(context);
            alarmOutItem.setData(i);
            alarmOutItem.setDataType(1);
            alarmOutItem.setLeftTextView(localAlarmOut.get(i), View.VISIBLE);
            alarmOutItem.setRightSwitch(enable != 0, View.VISIBLE);
            data.add(alarmOutItem);
        }

        return data;
    }

    public static List<EditItemViewModel> getSnapedFacesDetailsInfoEditItemData(Context context, boolean isAppendAlgorithm)
    {
        // Returns null when no context is given.
        if (context == null)
        {
            return null;
        }
        List<EditItemViewModel> infoEditItemData = new ArrayList<>();

        // The algorithm row is optional and, when present, always comes first.
        if (isAppendAlgorithm)
        {
            TextViewType1ItemViewModel alarmChannelItem1 = new TextViewType1ItemViewModel(context);
            alarmChannelItem1.setDataType(R.string.FACE_FACES_SEARCH_ALGORITHM);
            alarmChannelItem1.setLeftTextView(R.string.FACE_FACES_SEARCH_ALGORITHM, View.VISIBLE);
            alarmChannelItem1.setCenterTextView("", 21, View.VISIBLE);
            infoEditItemData.add(alarmChannelItem1);
        }

        // Snap time, channel and similarity follow in that fixed order, each with empty value text
        // and no arrow.
        TextViewType1ItemViewModel alarmChannelItem = new TextViewType1ItemViewModel(context);
        alarmChannelItem.setDataType(R.string.FACE_FACES_SEARCH_RESULT_SNAPTIME);
        alarmChannelItem.setLeftTextView(R.string.FACE_FACES_SEARCH_RESULT_SNAPTIME, View.VISIBLE);
        alarmChannelItem.setCenterTextView("", 21, View.VISIBLE);
        infoEditItemData.add(alarmChannelItem);

        TextViewType1ItemViewModel channelItem = new TextViewType1ItemViewModel(context);
        channelItem.setDataType(R.string.FACE_FACES_SEARCH_RESULT_CHANNEL);
        channelItem.setLeftTextView(R.string.FACE_FACES_SEARCH_RESULT_CHANNEL, View.VISIBLE);
        channelItem.setCenterTextView("", 21, View.VISIBLE);
        infoEditItemData.add(channelItem);

        TextViewType1ItemViewModel faceSimilarityItem = new TextViewType1ItemViewModel(context);
        faceSimilarityItem.setDataType(R.string.FACE_FACES_SEARCH_RESULT_SIMILARITY);
        faceSimilarityItem.setLeftTextView(R.string.FACE_FACES_SEARCH_RESULT_SIMILARITY, View.VISIBLE);
        faceSimilarityItem.setCenterTextView("", 21, View.VISIBLE);
        infoEditItemData.add(faceSimilarityItem);

        return infoEditItemData;
    }

    public static List<EditItemViewModel> getSearchSnapedObjectsInfoEditItemData(Context context, boolean isAppendCount, boolean isAppendAlgorithm)
    {
        // Returns null when no context is given.
        if (context == null)
        {
            return null;
        }
        List<EditItemViewModel> infoEditItemData = new ArrayList<>();

        if (isAppendCount)
        {
            EditTextType1ItemViewModel numberItem = new EditTextType1ItemViewModel(context);
            numberItem.setDataType(R.string.FACE_FACES_SEARCH_COUNT);
            numberItem.setLeftTextView(R.string.FACE_FACES_SEARCH_COUNT, View.VISIBLE);
            // The count field starts at "200".
            numberItem.setCenterEditText("200", 101, View.VISIBLE);
            infoEditItemData.add(numberItem);
        }

        if (isAppendAlgorithm)
        {
            TextViewType1ItemViewModel alarmChannelItem1 = new TextViewType1ItemViewModel(context);
            alarmChannelItem1.setDataType(R.string.FACE_FACES_SEARCH_ALGORITHM);
            alarmChannelItem1.setLeftTextView(R.string.FACE_FACES_SEARCH_ALGORITHM, View.VISIBLE);
            // In this list the algorithm row has an arrow and no value text, unlike the snapshot
            // details list.
            alarmChannelItem1.setRightImageView(R.drawable.ic_collapsed, View.VISIBLE);
            infoEditItemData.add(alarmChannelItem1);
        }

        TextViewType1ItemViewModel searchStartTimeItem = new TextViewType1ItemViewModel(context);
        searchStartTimeItem.setDataType(R.string.FACE_FACES_SEARCH_STARTTIME);
        searchStartTimeItem.setLeftTextView(R.string.FACE_FACES_SEARCH_STARTTIME, View.VISIBLE);
        String format = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.getDefault());
        // The start and end rows start at the current day's start and end times from TimeUtils.
        searchStartTimeItem.setCenterTextView(TimeUtils.getNowDayStart(), 21, View.VISIBLE);
        searchStartTimeItem.setRightImageView(R.drawable.ic_collapsed, View.VISIBLE);
        infoEditItemData.add(searchStartTimeItem);

        TextViewType1ItemViewModel searchEndTimeItem = new TextViewType1ItemViewModel(context);
        searchEndTimeItem.setDataType(R.string.FACE_FACES_SEARCH_ENDTIME);
        searchEndTimeItem.setLeftTextView(R.string.FACE_FACES_SEARCH_ENDTIME, View.VISIBLE);
        searchEndTimeItem.setCenterTextView(TimeUtils.getNowDayEnd(), 21, View.VISIBLE);
        searchEndTimeItem.setRightImageView(R.drawable.ic_collapsed, View.VISIBLE);
        infoEditItemData.add(searchEndTimeItem);
        return infoEditItemData;
    }

    public static List<EditItemViewModel> getSearchSnapedFacesInfoEditItemData(Context context, boolean isSimpleSearch)
    {
        // Returns null when no context is given.
        if (context == null)
        {
            return null;
        }
        List<EditItemViewModel> infoEditItemData = new ArrayList<>();

        // A full search adds a similarity field (default "70", with a percent sign) and an alarm
        // group row. A simple search keeps only count, start time and end time, which makes three
        // rows instead of five.
        if (!isSimpleSearch)
        {
            EditTextType1ItemViewModel groupSimilarityItem = new EditTextType1ItemViewModel(context);
            groupSimilarityItem.setDataType(R.string.FACE_FACES_SEARCH_RESULT_SIMILARITY);
            groupSimilarityItem.setLeftTextView(R.string.FACE_FACES_SEARCH_RESULT_SIMILARITY, View.VISIBLE);
            groupSimilarityItem.setCenterEditText("70", 100, View.VISIBLE);
            groupSimilarityItem.setRightTextView("%", View.VISIBLE);
            infoEditItemData.add(groupSimilarityItem);
        }

        EditTextType1ItemViewModel facesSearchNumberItem = new EditTextType1ItemViewModel(context);
        facesSearchNumberItem.setDataType(R.string.FACE_FACES_SEARCH_COUNT);
        facesSearchNumberItem.setLeftTextView(R.string.FACE_FACES_SEARCH_COUNT, View.VISIBLE);
        facesSearchNumberItem.setCenterEditText("200", 101, View.VISIBLE);
        infoEditItemData.add(facesSearchNumberItem);

        if (!isSimpleSearch)
        {
            TextViewType1ItemViewModel alarmSearchTypeItem = new TextViewType1ItemViewModel(context);
            alarmSearchTypeItem.setDataType(R.string.FACE_FACES_SEARCH_ALARMGROUP);
            alarmSearchTypeItem.setLeftTextView(R.string.FACE_FACES_SEARCH_ALARMGROUP, View.VISIBLE);
            // The alarm group row starts with the localized group-list text as its value.
            alarmSearchTypeItem.setCenterTextView(context.getString(R.string.FACE_FACES_SEARCH_GROUPLIST), 21, View.VISIBLE);
            alarmSearchTypeItem.setRightImageView(R.drawable.ic_collapsed, View.VISIBLE);
            infoEditItemData.add(alarmSearchTypeItem);
        }

        TextViewType1ItemViewModel searchStartTimeItem = new TextViewType1ItemViewModel(context);
        searchStartTimeItem.setDataType(R.string.FACE_FACES_SEARCH_STARTTIME);
        searchStartTimeItem.setLeftTextView(R.string.FACE_FACES_SEARCH_STARTTIME, View.VISIBLE);
        searchStartTimeItem.setCenterTextView(TimeUtils.getNowDayStart(), 21, View.VISIBLE);
        searchStartTimeItem.setRightImageView(R.drawable.ic_collapsed, View.VISIBLE);
        infoEditItemData.add(searchStartTimeItem);

        TextViewType1ItemViewModel searchEndTimeItem = new TextViewType1ItemViewModel(context);
        searchEndTimeItem.setDataType(R.string.FACE_FACES_SEARCH_ENDTIME);
        searchEndTimeItem.setLeftTextView(R.string.FACE_FACES_SEARCH_ENDTIME, View.VISIBLE);
        searchEndTimeItem.setCenterTextView(TimeUtils.getNowDayEnd(), 21, View.VISIBLE);
        searchEndTimeItem.setRightImageView(R.drawable.ic_collapsed, View.VISIBLE);
        infoEditItemData.add(searchEndTimeItem);

        return infoEditItemData;
    }

    public static List<EditItemViewModel> getAddFacesInfoEditItemData(Context context, FaceInfoBean faceInfoBean, boolean isDLDTboard)
    {

        // Add mode has no enable row, adds the group row only when isDLDTboard is true, and has no
        // additional-info row.
        return getInfoEditItemData(context, faceInfoBean, false, isDLDTboard, false);
    }

    public static List<EditItemViewModel> getModifyFacesInfoEditItemData(Context context, FaceInfoBean faceInfoBean, boolean isShowEnableBtn)
    {

        // Modify mode shows the enable row on request, never adds the group row and always adds
        // the additional-info row.
        return getInfoEditItemData(context, faceInfoBean, isShowEnableBtn, false, true);
    }

    private static List<EditItemViewModel> getInfoEditItemData(Context context, FaceInfoBean faceInfoBean, boolean isShowEnableBtn, boolean isDLDTboard, boolean isModify)
    {
        // Returns null when the context or the face bean is missing.
        if (context == null || faceInfoBean == null)
        {
            return null;
        }
        List<EditItemViewModel> infoEditItemData = new ArrayList<>();
        /**
         * 名字
         */
        EditTextType1ItemViewModel nameItem = new EditTextType1ItemViewModel(context);
        nameItem.setDataType(R.string.FACE_FACES_ADD_NAME);
        nameItem.setLeftTextView(R.string.FACE_FACES_ADD_NAME, View.VISIBLE);
        nameItem.setCenterEditText(faceInfoBean.getName(), 103, View.VISIBLE);
        // The name row is marked with the required icon.
        nameItem.setRightImageView(R.drawable.ic_required, View.VISIBLE);
        infoEditItemData.add(nameItem);

        // The channel alarm enable row follows the name only when the caller asks for it.
        if (isShowEnableBtn)
        {
            TextViewType1ItemViewModel alarmItem = new TextViewType1ItemViewModel(context);
            alarmItem.setDataType(R.string.FACE_GROUP_EDIT_ENABLECHANNELALARM);
            alarmItem.setLeftTextView(R.string.FACE_GROUP_EDIT_ENABLECHANNELALARM, View.VISIBLE);
            alarmItem.setRightImageView(R.drawable.ic_collapsed, View.VISIBLE);
            infoEditItemData.add(alarmItem);
        }

        /**
         * 性别
         */
        TextViewType1ItemViewModel sexItem = new TextViewType1ItemViewModel(context);
        sexItem.setDataType(R.string.FACE_FACES_ADD_SEX);
        sexItem.setLeftTextView(R.string.FACE_FACES_ADD_SEX, View.VISIBLE);
        // Sex defaults to male when unset; 0 means male and any other value means female, so 1
        // gives the female text.
        String sex = context.getString(R.string.FACE_DATA_SEX_MALE);
        if (faceInfoBean.getSex() != null)
        {
            sex = context.getString(faceInfoBean.getSex().equals(Integer.valueOf(0)) ? R.string.FACE_DATA_SEX_MALE : R.string.FACE_DATA_SEX_FEMALE);
        }
        sexItem.setCenterTextView(sex, 21, View.VISIBLE);
        sexItem.setRightImageView(R.drawable.ic_collapsed, View.VISIBLE);
        infoEditItemData.add(sexItem);

        /**
         * 分组
         */
        if (isDLDTboard)
        {
            TextViewType1ItemViewModel groupItem = new TextViewType1ItemViewModel(context);
            groupItem.setDataType(R.string.FACE_FACES_ADD_GROUP);
            groupItem.setLeftTextView(R.string.FACE_FACES_ADD_GROUP, View.VISIBLE);
            groupItem.setCenterTextView("", 21, View.VISIBLE);
            groupItem.setRightImageView(R.drawable.ic_collapsed, View.VISIBLE);
            infoEditItemData.add(groupItem);
        }

        /**
         * 国家
         */
        TextViewType1ItemViewModel nationItem = new TextViewType1ItemViewModel(context);
        nationItem.setDataType(R.string.FACE_FACES_ADD_COUNTRY);
        nationItem.setLeftTextView(R.string.FACE_FACES_ADD_COUNTRY, View.VISIBLE);
        // The country value text comes straight from the bean.
        nationItem.setCenterTextView(faceInfoBean.getCountry(), 21, View.VISIBLE);
        nationItem.setRightImageView(R.drawable.ic_collapsed, View.VISIBLE);
        // The additional-info row is added only in modify mode.
        if (isModify)
        {
            TextViewType1ItemViewModel moreInfoItem = new TextViewType1ItemViewModel(context);
            moreInfoItem.setDataType(R.string.FACE_FACES_ADD_ADDITIONAL);
            moreInfoItem.setLeftTextView(R.string.FACE_FACES_ADD_ADDITIONAL, View.VISIBLE);
            moreInfoItem.setCenterTextView("", 21, View.VISIBLE);
            moreInfoItem.setRightImageView(R.drawable.ic_collapsed, View.VISIBLE);
            infoEditItemData.add(moreInfoItem);
        }

        /**
         * 年龄
         */
        EditTextType1ItemViewModel ageItem = new EditTextType1ItemViewModel(context);
        ageItem.setDataType(R.string.FACE_FACES_ADD_AGE);
        ageItem.setLeftTextView(R.string.FACE_FACES_ADD_AGE, View.VISIBLE);
        // Age shows as empty text when null, otherwise as its decimal form; for example, 35
        // becomes "35".
        String age = "";
        if (faceInfoBean.getAge() != null)
        {
            age = String.valueOf(faceInfoBean.getAge());
        }
        ageItem.setCenterEditText(age, 255, View.VISIBLE);

        /**
         * 民族
         */
        EditTextType1ItemViewModel nationItem1 = new EditTextType1ItemViewModel(context);
        nationItem1.setDataType(R.string.FACE_FACES_ADD_NATION);
        nationItem1.setLeftTextView(R.string.FACE_FACES_ADD_NATION, View.VISIBLE);
        nationItem1.setCenterEditText(faceInfoBean.getNation(), 103, View.VISIBLE);

        EditTextType1ItemViewModel nativePlaceItem = new EditTextType1ItemViewModel(context);
        nativePlaceItem.setDataType(R.string.FACE_FACES_ADD_NATIVEPLACE);
        nativePlaceItem.setLeftTextView(R.string.FACE_FACES_ADD_NATIVEPLACE, View.VISIBLE);
        nativePlaceItem.setCenterEditText(faceInfoBean.getNativePlace(), 103, View.VISIBLE);

        EditTextType1ItemViewModel idCodeItem = new EditTextType1ItemViewModel(context);
        idCodeItem.setDataType(R.string.FACE_FACES_ADD_IDCODE);
        idCodeItem.setLeftTextView(R.string.FACE_FACES_ADD_IDCODE, View.VISIBLE);
        idCodeItem.setCenterEditText(faceInfoBean.getIdCode(), 103, View.VISIBLE);

        EditTextType1ItemViewModel jobItem = new EditTextType1ItemViewModel(context);
        jobItem.setDataType(R.string.FACE_FACES_ADD_JOB);
        jobItem.setLeftTextView(R.string.FACE_FACES_ADD_JOB, View.VISIBLE);
        jobItem.setCenterEditText(faceInfoBean.getJob(), 103, View.VISIBLE);

        EditTextType1ItemViewModel phoneItem = new EditTextType1ItemViewModel(context);
        phoneItem.setDataType(R.string.FACE_FACES_ADD_PHONE);
        phoneItem.setLeftTextView(R.string.FACE_FACES_ADD_PHONE, View.VISIBLE);
        phoneItem.setCenterEditText(faceInfoBean.getPhone(), 104, View.VISIBLE);

        EditTextType1ItemViewModel emailItem = new EditTextType1ItemViewModel(context);
        emailItem.setDataType(R.string.FACE_FACES_ADD_EMAIL);
        emailItem.setLeftTextView(R.string.FACE_FACES_ADD_EMAIL, View.VISIBLE);
        emailItem.setCenterEditText(faceInfoBean.getEmail(), 103, View.VISIBLE);

        EditTextType1ItemViewModel domicileItem = new EditTextType1ItemViewModel(context);
        domicileItem.setDataType(R.string.FACE_FACES_ADD_DOMICILE);
        domicileItem.setLeftTextView(R.string.FACE_FACES_ADD_DOMICILE, View.VISIBLE);
        domicileItem.setCenterEditText(faceInfoBean.getDomicile(), 103, View.VISIBLE);

        // The remark row uses the second edit-text row model, unlike the other edit fields.
        EditTextType2ItemViewModel remarkItem = new EditTextType2ItemViewModel(context);
        remarkItem.setDataType(R.string.FACE_FACES_ADD_REMARK);
        remarkItem.setLeftTextView(R.string.FACE_FACES_ADD_REMARK, View.VISIBLE);
        remarkItem.setCenterEditText(faceInfoBean.getRemark(), 103, View.VISIBLE);

        infoEditItemData.add(remarkItem);

        return infoEditItemData;
    }
}
