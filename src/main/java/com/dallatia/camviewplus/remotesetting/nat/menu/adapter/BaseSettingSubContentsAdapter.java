/*
 * Shows a mixed list of header rows and setting rows through data binding. Each entity's item type
 * selects one of two layouts, convert pushes the entity into that row's binding, and it registers
 * the next-arrow and expand-image views as child-click targets.
 */
package com.dallatia.camviewplus.remotesetting.nat.menu.adapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;

import java.util.List;

public class BaseSettingSubContentsAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Each entity's getItemType() must return one of these two values to get one of the layouts
     * mapped in the constructor.
     */
    public static final int TYPE_HEADER = 0x10;
    public static final int TYPE_ITEM = 0x11;

    public BaseSettingSubContentsAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_HEADER, R.layout.layout_sub_setting_item_header);
        addItemType(TYPE_ITEM, R.layout.layout_sub_setting_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MultiItemEntity item) {
        ViewDataBinding binding = DataBindingUtil.bind(helper.itemView);
        // generated data-binding variable id of the bound item
        binding.setVariable(30, item);
        helper.addOnClickListener(R.id.iv_item_next);
        helper.addOnClickListener(R.id.iv_item_expand_image);
        binding.executePendingBindings();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }
}
