/*
 * Builds lists of check, selection and switch item view models from string resources, channel
 * lists, locales and an AbstractFaceGroupInfoStrategy. Each method creates fresh models in input
 * order and stores on each a data value, such as an id, a channel, an index or a permission value,
 * alongside its display text.
 */
package com.dallatia.camviewplus.faceintelligence.data.datagenerator;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.list.CheckItemViewModel;
import com.dallatia.camviewplus.customwidget.list.SaveSwitchItemViewModel;
import com.dallatia.camviewplus.customwidget.list.SelectionItemViewModel;
import com.dallatia.camviewplus.faceintelligence.manager.AbstractFaceGroupInfoStrategy;
import com.dallatia.camviewplus.functions.AiConstants;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.utils.AppUtils;
import com.dallatia.network.dallatia.bean.ai.FaceInfoBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class SeletionItemDataServer {

    /**
     * Always returns exactly two items, with data 1 and 2, each checked when algorithm_list
     * contains that number; any other numbers in the list are ignored.
     */
    public static List<CheckItemViewModel> getAlgorthmItems(Context context, List<Integer> algorithm_list) {
        List<CheckItemViewModel> models = new ArrayList<>();
        {
            CheckItemViewModel model = new CheckItemViewModel();
            model.setData(1);
            model.content.set(context.getResources().getString(R.string.FACE_FACES_SEARCH_ALGORITHM_PID));
            model.checkField.set(algorithm_list.contains(1));
            models.add(model);
        }
        {
            CheckItemViewModel model = new CheckItemViewModel();
            model.setData(2);
            model.content.set(context.getResources().getString(R.string.FACE_FACES_SEARCH_ALGORITHM_LCD));
            model.checkField.set(algorithm_list.contains(2));
            models.add(model);
        }
        return models;
    }

    /**
     * One item per channel in list order, holding the RSChannel itself as data and its current
     * observable name as text.
     */
    public static List<SelectionItemViewModel> getChannelSelectionItem(int dataType, List<RSChannel> channels) {
        List<SelectionItemViewModel> models = new ArrayList<>();
        for (RSChannel ch: channels) {
            SelectionItemViewModel model = new SelectionItemViewModel();
            model.setDataType(dataType);
            model.setData(ch);
            model.content.set(ch.channelNameObservable.get());
            models.add(model);
        }
        return models;
    }

    /**
     * Walks the locale map in its sorted key order and keeps one item per locale country code in a
     * LinkedHashMap, so the result follows first insertion order.
     */
    public static List<SelectionItemViewModel> getCountrySelectionItem(int dataType) {
        Map<String, SelectionItemViewModel> linkedMap = new LinkedHashMap<>();
        TreeMap<String, Locale> treeMap = AppUtils.getLocalsMap();
        List<String> keyList = new ArrayList<>(treeMap.keySet());
        for (String key: keyList) {
            Locale locale = treeMap.get(key);
            // Entries are stored under locale.getCountry(), not under key. When two keys share a
            // country, put replaces the earlier item, but the LinkedHashMap keeps that entry in
            // its first position.
            if (!TextUtils.isEmpty(key) && !linkedMap.containsKey(key)) {
                SelectionItemViewModel model = new SelectionItemViewModel();
                if ("HK".equals(locale.getCountry()) || "TW".equals(locale.getCountry()) || "MO".equals(locale.getCountry())) {
                    // Keys whose locale country is HK, TW or MO are wrapped, so key "Abc" becomes
                    // "China(Abc)" in both data and text; trim is applied afterwards.
                    key = "China"+"("+key+")";
                }
                model.setDataType(dataType);
                model.setData(key.trim());
                model.content.set(key.trim());
                linkedMap.put(locale.getCountry(), model);
            }
        }
        List<SelectionItemViewModel> models = new ArrayList<>();
        models.addAll(linkedMap.values());
        return models;
    }

    /**
     * Same walk and country handling as getCountrySelectionItem, but for the addnewmembers item
     * type, which gets only its centre text, set with View.GONE as the second argument.
     */
    public static List<com.dallatia.camviewplus.faceintelligence.addnewmembers.SelectionItemViewModel> getCountrySelectionItemData() {
        Map<String, com.dallatia.camviewplus.faceintelligence.addnewmembers.SelectionItemViewModel> linkedMap = new LinkedHashMap<>();
        TreeMap<String, Locale> treeMap = AppUtils.getLocalsMap();
        List<String> keyList = new ArrayList<>(treeMap.keySet());
        for (String key: keyList) {
            Locale locale = treeMap.get(key);
            if (!TextUtils.isEmpty(key) && !linkedMap.containsKey(key)) {
                com.dallatia.camviewplus.faceintelligence.addnewmembers.SelectionItemViewModel model = new com.dallatia.camviewplus.faceintelligence.addnewmembers.SelectionItemViewModel();
                if ("HK".equals(locale.getCountry()) || "TW".equals(locale.getCountry()) || "MO".equals(locale.getCountry())) {
                    key = "China"+"("+key+")";
                }
                model.setTvCenterContent(key.trim(), View.GONE);
                linkedMap.put(locale.getCountry(), model);
            }
        }
        List<com.dallatia.camviewplus.faceintelligence.addnewmembers.SelectionItemViewModel> models = new ArrayList<>();
        models.addAll(linkedMap.values());
        return models;
    }

    /**
     * One switch per strategy channel, turned on when the strategy reports alarms enabled for that
     * channel number.
     */
    public static List<SaveSwitchItemViewModel> getEnableChannelAlarmItem(int dataType, AbstractFaceGroupInfoStrategy strategy) {
        List<SaveSwitchItemViewModel> models = new ArrayList<>();
        for (RSChannel channel : strategy.getChannels()) {
            SaveSwitchItemViewModel model = new SaveSwitchItemViewModel();
            model.setDataType(dataType);
            model.setData(channel);
            model.contentField.set(channel.channelNameObservable.get());
            model.switchField.set(strategy.isEnableChannelAlarm(channel.getModel().getChannelNO()));
            models.add(model);
        }
        return models;
    }

    /**
     * Like getEnableChannelAlarmItem, but the switch state comes from this face's enableChnAlarm
     * list. strategy.getChannelEnable decides per channel number, and any non-zero result turns
     * the switch on.
     */
    public static List<SaveSwitchItemViewModel> getFaceEnableChannelAlarmItem(int dataType, AbstractFaceGroupInfoStrategy strategy, FaceInfoBean faceInfoBean) {
        List<SaveSwitchItemViewModel> models = new ArrayList<>();
        List<RSChannel> channelList = strategy.getChannels();
        List<Integer> enableChnAlarms = faceInfoBean.getEnableChnAlarm();

        for (RSChannel rsChannel : channelList) {
            SaveSwitchItemViewModel model = new SaveSwitchItemViewModel();
            model.setDataType(dataType);
            model.setData(rsChannel);
            model.contentField.set(rsChannel.channelNameObservable.get());
            boolean enableChn = strategy.getChannelEnable(enableChnAlarms, rsChannel.getModel().getChannelNO()) != 0;
            model.switchField.set(enableChn);

            models.add(model);
        }

        return models;
    }

    /**
     * Maps positions to permission values: 0 to Allow, 1 to Deny, and 2 to Advance only while
     * strategy.isShowAdvancePolicy() is true. Any other position is skipped by continue and never
     * added. Example: three strings with the advanced policy hidden give two items.
     */
    public static List<SelectionItemViewModel> getPolicySelectionItem(int dataType, String[] policyListString, AbstractFaceGroupInfoStrategy strategy) {
        List<SelectionItemViewModel> models = new ArrayList<>();
        for (int i = 0; i < policyListString.length; i++) {
            SelectionItemViewModel model = new SelectionItemViewModel();
            model.content.set(policyListString[i]);
            model.setDataType(dataType);
            if (i == 0) {
                model.setData(AiConstants.DldtPermission.DLDT_Allow.getValue());

            } else if (i == 1) {
                model.setData(AiConstants.DldtPermission.DLDT_Deny.getValue());

            } else if (strategy.isShowAdvancePolicy() && i == 2) {
                model.setData(AiConstants.DldtPermission.DLDP_Advance.getValue());
            } else {
                continue;
            }
            models.add(model);
        }
        return models;
    }

    /**
     * Each item's data is its index in distanceList, so data 0 is the first string.
     */
    public static List<SelectionItemViewModel> getSelectionItem(int dataType, String[] distanceList) {
        List<SelectionItemViewModel> models = new ArrayList<>();
        for (int i = 0; i < distanceList.length; i++) {
            SelectionItemViewModel model = new SelectionItemViewModel();
            model.setDataType(dataType);
            model.setData(i);
            model.content.set(distanceList[i]);
            models.add(model);
        }
        return models;
    }

    /**
     * A null array gives an empty list. Items carry only their text, with View.GONE, and no index
     * or other data.
     */
    public static List<com.dallatia.camviewplus.faceintelligence.addnewmembers.SelectionItemViewModel> getSelectionItemData(String[] distanceList) {
        List<com.dallatia.camviewplus.faceintelligence.addnewmembers.SelectionItemViewModel> models = new ArrayList<>();
        if (distanceList == null) {
            return models;
        }
        for (int i = 0; i < distanceList.length; i++) {
            com.dallatia.camviewplus.faceintelligence.addnewmembers.SelectionItemViewModel model = new com.dallatia.camviewplus.faceintelligence.addnewmembers.SelectionItemViewModel();
            model.setTvCenterContent(distanceList[i], View.GONE);
            models.add(model);
        }
        return models;
    }
}
