/*
 * A date-and-time text row whose String value can live in an ObservableField passed in at
 * construction, plus a public enabled flag.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model;

import androidx.databinding.ObservableField;

import com.dallatia.camviewplus.R;

public class DateTimeTextItem extends MultiItemBase<String> {
    /**
     * Starts true; only the four-argument constructor sets it, and because it is public, callers
     * can also change it directly.
     */
    public boolean enabled   = true;
    public DateTimeTextItem(int id) {
        super(id);
    }

    public DateTimeTextItem(int id, String label) {
        super(id, label);
    }

    public DateTimeTextItem(int id, String label, ObservableField<String> observableField) {
        super(id, label, observableField);
    }

    public DateTimeTextItem(int id, String label, ObservableField<String> observableField, boolean isEnable) {
        super(id, label, observableField);
        enabled = isEnable;
    }

    @Override
    public int getItemType() {
        return R.id.remote_setting_date_time_text_item;
    }
}
