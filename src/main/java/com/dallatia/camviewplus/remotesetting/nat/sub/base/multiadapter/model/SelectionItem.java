/*
 * Row model whose payload is a list of SelectionAdapter.SelectionItem entries, plus an observable
 * checked flag for data binding that starts false; the view type is fixed to the selection row id.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model;

import androidx.databinding.ObservableBoolean;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.component.copy.SelectionAdapter;

import java.util.List;

public class SelectionItem extends MultiItemBase<List<SelectionAdapter.SelectionItem>> {

    public final ObservableBoolean checked = new ObservableBoolean(false);

    public SelectionItem(int itemType, String title) {
        super(itemType, title);
    }

    @Override
    public int getItemType() {
        return R.id.remote_setting_selection;
    }
}
