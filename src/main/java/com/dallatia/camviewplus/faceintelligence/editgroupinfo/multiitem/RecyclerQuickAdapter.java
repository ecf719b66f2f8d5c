package com.dallatia.camviewplus.faceintelligence.editgroupinfo.multiitem;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dallatia.camviewplus.adapter.BaseRecyclerQuickAdapter;

import java.util.List;

/**
 * A data-binding list (BaseRecyclerQuickAdapter) whose row taps go to an OnItemClickCallback by
 * position: a tap on the row to onItemClick, a tap on its check box (a child view) to
 * onCheckBoxClick.
 */
public class RecyclerQuickAdapter<T> extends BaseRecyclerQuickAdapter<T> {

    public RecyclerQuickAdapter(Context context, int layoutResId, int emptyLayoutResId, List<T> data, final OnItemClickCallback callback) {
        super(context, layoutResId, emptyLayoutResId, data);
        if (callback == null) {
            return;
        }
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                callback.onItemClick(position);
            }
        });
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                callback.onCheckBoxClick(position);
            }
        });
    }
}
