/*
 * An input row with two text fields, each backed by its own LiveData, that also inherits the
 * validation of RemoteSettingEditTipsItem.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model;

import androidx.lifecycle.MutableLiveData;

import com.dallatia.camviewplus.R;

public class EditDoubleItem extends RemoteSettingEditTipsItem {
    /**
     * Both field values start null and are separate from the inherited labelValue, which is the
     * only value the inherited check reads.
     */
    private MutableLiveData<String> editValueFirst = new MutableLiveData<>();
    private MutableLiveData<String> editValueSecond = new MutableLiveData<>();

    public EditDoubleItem(int id, String label) {
        super(id, label);
    }

    @Override
    public int getItemType() {
        return R.id.remote_setting_edit_double_item;
    }

    public MutableLiveData<String> getEditValueFirst() {
        return editValueFirst;
    }

    public MutableLiveData<String> getEditValueSecond() {
        return editValueSecond;
    }
}
