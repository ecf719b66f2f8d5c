package com.dallatia.camviewplus.faceintelligence.editgroupinfo.multiitem;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of a RecyclerQuickAdapter list; rows of one kind keep the default item type 0.
 */
public abstract class BaseMultiItemEntity implements MultiItemEntity {

    @Override
    public int getItemType() {
        return 0;
    }
}
