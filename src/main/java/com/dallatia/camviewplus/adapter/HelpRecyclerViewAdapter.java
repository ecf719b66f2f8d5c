package com.dallatia.camviewplus.adapter;

import com.dallatia.camviewplus.BR;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.help.HelpItemModel;

import java.util.List;

/**
 * The topics of the help screen; a tap on a topic is reported as a child click.
 */
public class HelpRecyclerViewAdapter extends BindingQuickAdapter<HelpItemModel> {

    public HelpRecyclerViewAdapter(int layoutResId, List<HelpItemModel> data) {
        super(layoutResId, data, BR.helpitemmodel);
    }

    @Override
    protected void convert(DataBindingViewHolder helper, HelpItemModel item) {
        super.convert(helper, item);
        helper.setText(R.id.tv_help_title, item.title.get());
    }
}
