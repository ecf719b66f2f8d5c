/*
 * A multi-select row whose value is a list of CheckItem entries, one per option, each carrying its
 * own Boolean state and label.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model;

import com.dallatia.camviewplus.R;

import java.util.List;

public class MultipleChoiceCheckboxItem extends MultiItemBase<List<CheckItem>> {
    public MultipleChoiceCheckboxItem(int id) {
        super(id);
    }

    public MultipleChoiceCheckboxItem(int id, String label) {
        super(id, label);
    }

    @Override
    public int getItemType() {
        return R.id.remote_setting_multiple_choice_checkbox;
    }
}
