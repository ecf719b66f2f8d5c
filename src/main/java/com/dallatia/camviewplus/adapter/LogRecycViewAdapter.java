package com.dallatia.camviewplus.adapter;

import com.dallatia.camviewplus.BR;
import com.dallatia.camviewplus.about.LogFileItem;

import java.util.List;

/**
 * The log files of the log manager; a tap on a row is reported as a child click, a long tap as an item long click.
 */
public class LogRecycViewAdapter extends BindingQuickAdapter<LogFileItem> {

    public LogRecycViewAdapter(int layoutResId, List<LogFileItem> data) {
        super(layoutResId, data, BR.logItemModel);
    }
}
