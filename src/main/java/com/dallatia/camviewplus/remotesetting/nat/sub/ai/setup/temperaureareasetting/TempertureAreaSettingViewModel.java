/*
 * Holds the temperature-area settings for the range and rules response types, shared with the
 * activity so the fragment loads, edits and saves through it.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.ai.setup.temperaureareasetting;

import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseSettingViewModel;
import com.dallatia.network.dallatia.bean.remotesetting.ai.setup.TempertureRulesRange;
import com.dallatia.network.dallatia.bean.remotesetting.ai.setup.TempertureRulesResponse;

public class TempertureAreaSettingViewModel extends BaseSettingViewModel<TempertureRulesRange, TempertureRulesResponse> {
    public static final String scheduleFragmentKey = "to_schedule_fragment";


    @Override
    public void setItemData(int key, Object data) {
        super.setItemData(key, data);
    }
}
