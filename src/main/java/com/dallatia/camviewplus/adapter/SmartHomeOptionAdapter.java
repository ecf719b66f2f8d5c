package com.dallatia.camviewplus.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatia.camviewplus.R;

import java.util.List;

/**
 * The smart home services to set up (Alexa, Google Home ...), one name per row.
 */
public class SmartHomeOptionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SmartHomeOptionAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_remote_setting_value, item);
        helper.setVisible(R.id.red_point, false);
    }
}
