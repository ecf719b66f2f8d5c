package com.dallatia.camviewplus.remotesetting.nat.sub.schedules.base;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.blankj.utilcode.util.Utils;

import app.schedule.ScheduleHelper;

/**
 * One tab of a schedule page (remote_setting_schedules_tab_view): the schedule sub type it stands
 * for, its colour and whether it is the selected tab. The pages set the colour as a colour
 * resource; mTabBackGroundColor is that colour resolved, for the tab's shape.
 */
public class ScheduleTabViewModel {
    private String subType;
    private final boolean showSubType;
    private final MutableLiveData<Integer> tabBackGroundColor = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isTabSelected = new MutableLiveData<>();
    public final MutableLiveData<String> mShowSubType = new MutableLiveData<>();
    public final LiveData<Integer> mTabBackGroundColor = Transformations.map(tabBackGroundColor,
            colorRes -> colorRes == null || colorRes == 0 ? 0 : ContextCompat.getColor(Utils.getApp(), colorRes));

    public ScheduleTabViewModel(@ColorRes int color, boolean selected) {
        this(null, true, color, selected);
    }

    public ScheduleTabViewModel(String subType, @ColorRes int color, boolean selected) {
        this(subType, true, color, selected);
    }

    /**
     * showSubType: whether the tab shows the name of its sub type.
     */
    public ScheduleTabViewModel(String subType, boolean showSubType, @ColorRes int color, boolean selected) {
        this.showSubType = showSubType;
        tabBackGroundColor.setValue(color);
        isTabSelected.setValue(selected);
        setSubType(subType);
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
        mShowSubType.setValue(showSubType && subType != null ? ScheduleHelper.getScheduleSubTypeStr(subType) : "");
    }

    public MutableLiveData<Integer> getTabBackGroundColor() {
        return tabBackGroundColor;
    }

    public MutableLiveData<Boolean> getIsTabSelected() {
        return isTabSelected;
    }
}
