package com.dallatia.camviewplus.customwidget.list;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.multiAdapter.EditItemViewModel;

/**
 * A row with a text and a switch; a tap on the switch flips it and is reported to the list. The
 * list saves the switches together.
 */
public class SaveSwitchItemViewModel extends EditItemViewModel {

    public final ObservableField<String> contentField = new ObservableField<>("");
    public final ObservableBoolean switchField = new ObservableBoolean(false);

    @Override
    public int getItemType() {
        return R.layout.rv_item_saveswitch;
    }

    @Override
    public void onSwitchCompatClick() {
        switchField.set(!switchField.get());
        super.onSwitchCompatClick();
    }
}
