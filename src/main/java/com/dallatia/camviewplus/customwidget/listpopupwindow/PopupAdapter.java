/*
 * Binds each PopupItem into a popup row: its drawable fills the icon view and its string resource
 * fills the text view. Clicks on the row container are reported as item-child clicks, which
 * RSPopWindow listens for.
 */
package com.dallatia.camviewplus.customwidget.listpopupwindow;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallatia.camviewplus.R;

import java.util.List;

public class PopupAdapter extends BaseQuickAdapter<PopupItem, BaseViewHolder> {

    public PopupAdapter(@LayoutRes int layoutResId, List<PopupItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PopupItem item) {
        helper.setImageResource(R.id.pop_window_normal_item_iv, item.getDrawableResId());
        helper.setText(R.id.pop_window_normal_item_tv, item.getText());
        helper.addOnClickListener(R.id.pop_item_ll);
    }
}
