/*
 * Turns user actions on a preset row into preset operations. Call, set and clear go straight to
 * the PresetCallback. A plain click toggles the row's checked and text-selected flags, but only
 * for items not on the new API. A long press asks to rename the preset, but only for items marked
 * as new ball-head cameras.
 */
package com.dallatia.camviewplus.customwidget.ptz;

import android.content.Context;
import android.view.View;

import com.dallatia.camviewplus.adapter.PtzPresetRecyclerAdapter;
import com.dallatia.camviewplus.model.PtzPresetPointModel;

public class PresetItemViewModel {

    private Context context;
    private PtzPresetRecyclerAdapter adapter;
    private PresetCallback mPresetCallback;

    public PresetItemViewModel(Context context, PtzPresetRecyclerAdapter adapter, PresetCallback callback) {
        this.context = context;
        this.adapter = adapter;
        this.mPresetCallback = callback;
    }

    // 旧接口下切换预置点的选中状态
    public void onClick(View v, PtzPresetPointModel item) {
        // Items on the new API ignore plain clicks entirely.
        if (!item.isNewApi.get()) {
            // The checked flag and the text-select flag are each inverted on their own, so if they
            // started different they stay different.
            if (item.isChecked()) {
                item.setChecked(false);
            } else {
                item.setChecked(true);
            }

            if (item.isItemTextSelect.get()) {
                item.setItemTextSelect(false);
            } else {
                item.setItemTextSelect(true);
            }
        }
    }

    // 调用预置点
    public void onPointCall(View view, PtzPresetPointModel item) {
        mPresetCallback.callPoint(item);
    }

    // 设置预置点
    public void onPointSet(View view, PtzPresetPointModel item) {
        mPresetCallback.setPoint(item);
    }

    // 清除预置点
    public void onPointClear(View view, PtzPresetPointModel item) {
        mPresetCallback.clearPoint(item);
    }

    /**
     * 长按列表修改预置点名称
     */
    public boolean onPresetModelLongClick(View v, PtzPresetPointModel item) {
        // Other items get no rename request, yet the long press is still consumed below.
        if(item.isNewBallHeadCamera.get()) {
            mPresetCallback.changePresetPointName(item);
        }
        // Returning true consumes the long press in every case, so Android does not deliver a
        // normal click after it.
        return true;
    }
}
