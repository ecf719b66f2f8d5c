package com.dallatia.camviewplus.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;

import java.util.List;

/**
 * A two-level setting list: a setting row (level 0) that opens the choices below it (level 1).
 * Taps on either row are reported as child clicks.
 */
public class RemoteSettingExpandableAdapter<L0 extends MultiItemEntity, L1 extends MultiItemEntity>
        extends ExpandableBindingAdapter<MultiItemEntity> {

    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    @SuppressWarnings("unchecked")
    public RemoteSettingExpandableAdapter(int level0Layout, int level1Layout, List<? extends MultiItemEntity> data) {
        super((List<MultiItemEntity>) data);
        addItemType(TYPE_LEVEL_0, level0Layout, R.id.cl_level0_parent);
        addItemType(TYPE_LEVEL_1, level1Layout, R.id.cl_level1_parent);
    }
}
