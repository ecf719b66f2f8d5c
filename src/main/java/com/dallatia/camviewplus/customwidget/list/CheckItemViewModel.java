package com.dallatia.camviewplus.customwidget.list;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.multiAdapter.EditItemViewModel;

/**
 * A row with a text and a check mark; a tap toggles the mark and is reported to the list.
 */
public class CheckItemViewModel extends EditItemViewModel {

    public final ObservableField<String> content = new ObservableField<>("");
    public final ObservableBoolean checkField = new ObservableBoolean(false);

    @Override
    public int getItemType() {
        return R.layout.rv_item_check;
    }

    @Override
    public void onItemClick() {
        checkField.set(!checkField.get());
        super.onItemClick();
    }
}
