package com.dallatia.camviewplus.adapter;

import com.dallatia.camviewplus.BR;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.about.LogFileItem;

import java.util.List;

/**
 * The log files of the log manager; a tap on a row is reported as a child click, a long tap as an item long click.
 */
public class LogRecycViewAdapter extends BindingQuickAdapter<LogFileItem> {

    public LogRecycViewAdapter(int layoutResId, List<LogFileItem> data) {
        super(layoutResId, data, BR.logItemModel);
    }

    @Override
    protected void convert(DataBindingViewHolder helper, LogFileItem item) {
        super.convert(helper, item);
        helper.setText(R.id.tv_log_name, LogFileItem.getFileName(item.logFileName.get()));
    }
}
