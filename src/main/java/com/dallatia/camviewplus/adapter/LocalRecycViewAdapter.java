package com.dallatia.camviewplus.adapter;

import com.dallatia.camviewplus.BR;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.LocalItemModel;

import java.util.List;

/**
 * The entries of the local settings page (password, config, about ...); a tap on an entry is
 * reported as a child click with its position.
 */
public class LocalRecycViewAdapter extends BindingQuickAdapter<LocalItemModel> {

    public LocalRecycViewAdapter(List<LocalItemModel> data) {
        super(R.layout.local_item, data, BR.localmodel);
    }
}
