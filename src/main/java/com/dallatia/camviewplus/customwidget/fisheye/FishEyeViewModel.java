package com.dallatia.camviewplus.customwidget.fisheye;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.dallatia.camviewplus.functions.FishEyeApi;
import com.dallatia.camviewplus.utils.FishEyeController;
import com.dallatia.camviewplus.utils.LogUtils;

import javax.inject.Inject;

import org.json.JSONException;

/*
鱼眼模式显示类: 直播和回放的鱼眼面板共用
 */
public class FishEyeViewModel {
    private static final String TAG = "FishEyeViewModel";

    @Inject
    FishEyeController mFishEyeUtil;

    // 当前选中的鱼眼模式 (设备模式号), -1 表示未选
    public final ObservableInt fishEyeMode = new ObservableInt(-1);
    // 是否在自动巡航
    public final ObservableBoolean isAutoScan = new ObservableBoolean(false);

    @Inject
    public FishEyeViewModel() {
    }

    /**
     * The playing window whose fish-eye the panel drives; null detaches the panel, and a new
     * window starts with no mode chosen and no scan running.
     */
    public void setIFishEyeInterface(FishEyeApi fishEyeInterface) {
        mFishEyeUtil.setFishEyeInterface(fishEyeInterface);
        fishEyeMode.set(-1);
        isAutoScan.set(false);
    }

    /**
     * 切换鱼眼模式; mode is the device's mode number.
     */
    public void setFishEyeMode(int mode) {
        fishEyeMode.set(mode);
        mFishEyeUtil.setFishEyeMode(mode);
    }

    /**
     * 开始/停止自动巡航
     */
    public void fishEyePtzControl(boolean start) {
        try {
            mFishEyeUtil.fishEyePtzControl(start);
            isAutoScan.set(start);
        } catch (JSONException e) {
            LogUtils.error(TAG, "fishEyePtzControl " + e);
        }
    }

    public void onAutoScan() {
        fishEyePtzControl(!isAutoScan.get());
    }
}
