/*
 * Shows the top-level settings list, with one icon, one label and a forward arrow per row, all in
 * a single layout.
 */
package com.dallatia.camviewplus.remotesetting.nat.menu.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;

import settingitem.MainContentsItemInterface;
import settingitem.MainContentsItem;

import java.util.List;

public class SettingMainContentsAdapter extends BaseQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public SettingMainContentsAdapter(@Nullable List<MultiItemEntity> data) {
        super(R.layout.layout_setting_item_text_label, data);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    protected void convert(@NonNull BaseViewHolder helper, MultiItemEntity item) {
        // Every list entry must be a MainContentsItem; any other MultiItemEntity throws
        // ClassCastException here.
        MainContentsItemInterface contentsItem = (MainContentsItem) item;
        helper.setImageResource(R.id.iv_item_image, contentsItem.getIcon());
        helper.setText(R.id.tv_setting_item_label, contentsItem.getLabelText());
        // The arrow is set visible on each bind, so a recycled row always shows it whatever state
        // it had before.
        helper.setVisible(R.id.iv_item_next, true);
    }

}
