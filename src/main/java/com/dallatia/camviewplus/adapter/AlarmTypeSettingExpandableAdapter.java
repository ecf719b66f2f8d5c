package com.dallatia.camviewplus.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;

import java.util.List;

/**
 * The push subscription tree: devices (level 0), their channels or alarm groups (level 1) and the
 * alarm types (level 2), each with a check box. Taps on a row and on its check box are reported
 * as child clicks.
 */
public class AlarmTypeSettingExpandableAdapter<L0 extends MultiItemEntity, L1 extends MultiItemEntity, L2 extends MultiItemEntity>
        extends ExpandableBindingAdapter<MultiItemEntity> {

    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_LEVEL_2 = 2;

    @SuppressWarnings("unchecked")
    public AlarmTypeSettingExpandableAdapter(int level0Layout, int level1Layout, int level2Layout, List<? extends MultiItemEntity> data) {
        super((List<MultiItemEntity>) data);
        addItemType(TYPE_LEVEL_0, level0Layout, R.id.cl_level0_parent, R.id.cb_level0_check);
        addItemType(TYPE_LEVEL_1, level1Layout, R.id.cl_level1_parent, R.id.cb_level1_check);
        addItemType(TYPE_LEVEL_2, level2Layout, R.id.cb_level2_check);
    }
}
