package com.dallatia.camviewplus.customwidget.list;

import androidx.databinding.ObservableField;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.multiAdapter.EditItemViewModel;

/**
 * A row to pick: a tap chooses its data and is reported to the list.
 */
public class SelectionItemViewModel extends EditItemViewModel {

    public final ObservableField<String> content = new ObservableField<>("");

    @Override
    public int getItemType() {
        return R.layout.item_setting_selection;
    }
}
