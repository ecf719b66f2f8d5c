/*
 * A single-line text input row with a String value and an optional hint text, reporting its own
 * view-type id.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model;

import androidx.lifecycle.MutableLiveData;

import com.dallatia.camviewplus.R;

public class EditItem extends MultiItemBase<String> {
    /**
     * Defaults to an empty string, so a row with no hint yields "" rather than null; setHintStr
     * stores whatever it is given.
     */
    private String hintStr = "";
    public EditItem(int id) {
        super(id);
    }

    public EditItem(int id, String label) {
        super(id, label);
    }

    public EditItem(int id, String label, MutableLiveData<String> liveData) {
        super(id, label, liveData);
    }

    public EditItem(int id, int labelId, String label) {
        super(id, labelId, label);
    }

    public void setHintStr(String hintStr) {
        this.hintStr = hintStr;
    }

    public String getHintStr() {
        return hintStr;
    }

    @Override
    public int getItemType() {
        return R.id.remote_setting_edit_item;
    }
}
