/*
 * A time input row that keeps hour and minute in separate LiveData values alongside the inherited
 * String value, plus an observable flag for hiding its label.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.dallatia.camviewplus.R;

public class EditTimeItem extends MultiItemBase<String> {
    /**
     * Starts false. It is built with the raw ObservableField constructor, and isHideLabelText
     * returns the field itself, so callers change it through set.
     */
    private ObservableField<Boolean> hideLabelText = new ObservableField(false);
    /**
     * Hour and minute are final and start null; they are independent of each other and of the
     * inherited labelValue.
     */
    private final MutableLiveData<String> editHourValue = new MutableLiveData<>();
    private final MutableLiveData<String> editMinuteValue = new MutableLiveData<>();

    public EditTimeItem(int id) {
        super(id);
    }

    public EditTimeItem(int id, String label) {
        super(id, label);
    }

    public EditTimeItem(int id, String label, MutableLiveData<String> liveData) {
        super(id, label, liveData);
    }

    public EditTimeItem(int id, int labelId, String label) {
        super(id, labelId, label);
    }

    public ObservableField<Boolean> isHideLabelText() {
        return hideLabelText;
    }

    public MutableLiveData<String> getEditHourValue() {
        return editHourValue;
    }

    public MutableLiveData<String> getEditMinuteValue() {
        return editMinuteValue;
    }

    @Override
    public int getItemType() {
        return R.id.remote_setting_edit_time_item;
    }
}
