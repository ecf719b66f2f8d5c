/*
 * A time text row whose String value can live in an ObservableField given at construction, plus a
 * public enabled flag.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model;

import androidx.databinding.ObservableField;

import com.dallatia.camviewplus.R;

public class TimeTextItem extends MultiItemBase<String> {
    /**
     * Starts true; only the four-argument constructor or a direct write changes it.
     */
    public boolean enabled   = true;
    public TimeTextItem(int id) {
        super(id);
    }

    public TimeTextItem(int id, String label) {
        super(id, label);
    }

    public TimeTextItem(int id, String label, ObservableField<String> observableField) {
        super(id, label, observableField);
    }

    public TimeTextItem(int id, String label, ObservableField<String> observableField, boolean isEnable) {
        super(id, label, observableField);
        enabled = isEnable;
    }

    @Override
    public int getItemType() {
        return R.id.remote_setting_time_text_item;
    }
}
