package com.dallatia.camviewplus.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.ai.addgroup.ObservableTextHolder;

import java.util.List;

/**
 * The face groups to choose from: one row per group name; a tap on the name is reported as a
 * child click.
 */
public class GroupRecyclerViewAdapter extends BaseQuickAdapter<ObservableTextHolder, BaseViewHolder> {

    public GroupRecyclerViewAdapter(int layoutResId, List<ObservableTextHolder> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ObservableTextHolder item) {
        helper.setText(R.id.tv_group, item.getText().get());
        helper.addOnClickListener(R.id.tv_group);
    }
}
