package com.dallatia.camviewplus.remotesetting.nat.sub.network.builder;

import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.EditDoubleItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.EditItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.RemoteSettingEditTipsItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SwitchItem;

import java.util.List;

/**
 * Builds the rows of the network pages from one field of the device's range: key is the field's
 * name in the range (the rows are told apart by id), id the row id the view model's setItemData
 * gets back, title the label. regexType is the check of RemoteSettingEditTipsItem.checkTextRegex
 * (0: none).
 */
public class ItemBuilder {

    private ItemBuilder() {
    }

    public static MultiItemBase buildMultiSwitchItem(String key, int id, String title, boolean value) {
        SwitchItem item = new SwitchItem(id, title);
        item.getLabelValue().setValue(value);
        return item;
    }

    public static MultiItemBase buildMultiSpinnerItem(String key, int id, String title, List<String> items,
                                                      boolean disable, int checkedPosition) {
        SpinnerItem item = new SpinnerItem(id, title);
        item.setItems(items);
        item.getDisable().setValue(disable);
        item.getCheckedPosition().setValue(checkedPosition);
        return item;
    }

    public static MultiItemBase buildMultiEditItem(String key, int id, String title, String value, boolean disable,
                                                   int maxLen, int inputType) {
        EditItem item = new EditItem(id, title);
        item.getLabelValue().setValue(value);
        item.getDisable().setValue(disable);
        item.setInputLength(maxLen);
        item.setInputType(inputType);
        return item;
    }

    public static MultiItemBase buildMultiTipsItem(String key, int id, String title, String value, boolean disable,
                                                   int maxLen, int inputType, int regexType) {
        RemoteSettingEditTipsItem item = new RemoteSettingEditTipsItem(id, title);
        item.getLabelValue().setValue(value);
        item.getDisable().setValue(disable);
        item.setInputLength(maxLen);
        item.setInputType(inputType);
        item.setRegexType(regexType);
        return item;
    }

    /**
     * A row of two inputs (an address and its prefix length): value and secondValue fill them,
     * inputType is the keyboard of the second, regexType the check of the first.
     */
    public static MultiItemBase buildMultiDoubleItem(String key, int id, String title, String value, String secondValue,
                                                     boolean disable, int maxLen, int inputType, int regexType) {
        EditDoubleItem item = new EditDoubleItem(id, title);
        item.getLabelValue().setValue(value);
        item.getEditValueFirst().setValue(value);
        item.getEditValueSecond().setValue(secondValue);
        item.getDisable().setValue(disable);
        item.setInputLength(maxLen);
        item.setInputType(inputType);
        item.setRegexType(regexType);
        return item;
    }
}
