package com.dallatia.camviewplus.adapter;

import com.dallatia.camviewplus.BR;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.LocalConfigItemModel;

import java.util.List;

/**
 * The rows of a local settings screen (launch page, stream quality ...); a tap on a row is reported as a child click.
 */
public class LocalConfigAdapter extends BindingQuickAdapter<LocalConfigItemModel> {

    public LocalConfigAdapter(int layoutResId, List<LocalConfigItemModel> data) {
        super(layoutResId, data, BR.localmodel);
    }

    @Override
    protected void convert(DataBindingViewHolder helper, LocalConfigItemModel item) {
        super.convert(helper, item);
        helper.setText(R.id.tv_config_title, item.title.get());
        helper.setText(R.id.tv_config_value, item.titleValue.get());
        helper.setChecked(R.id.cb_config_select, item.getIsSelect());
    }
}
