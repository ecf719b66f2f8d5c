/*
 * Handles the start and stop actions on a cruise row. Each action flips the observable
 * isOpenCruise flag and then forwards to the CruiseCallback given at construction.
 */
package com.dallatia.camviewplus.customwidget.ptz;

import android.content.Context;
import android.view.View;

import androidx.databinding.ObservableBoolean;

import com.dallatia.camviewplus.adapter.PtzCruiseRecyclerAdapter;
import com.dallatia.camviewplus.model.PtzCuriseModel;

public class CruiseItemViewModel {

    private Context context;
    private PtzCruiseRecyclerAdapter adapter;
    /**
     * Starts false; because it is an ObservableBoolean, data-bound views update whenever
     * startCruise or stopCruise sets it.
     */
    public ObservableBoolean isOpenCruise = new ObservableBoolean(false);
    private CruiseCallback mCruiseCallback;

    /**
     * The callback is used without a null check, so it must not be null.
     */
    public CruiseItemViewModel(Context context, PtzCruiseRecyclerAdapter adapter, CruiseCallback callback) {
        this.context = context;
        this.adapter = adapter;
        this.mCruiseCallback = callback;
    }

    // 使用预置点轨迹
    public void startCruise(View v, PtzCuriseModel item) {
        adapter.getData().indexOf(item);
        // The flag changes before the callback runs, so the row already shows the new state when
        // startCruise executes.
        isOpenCruise.set(true);
        mCruiseCallback.startCruise();
    }

    public void stopCruise(View v, PtzCuriseModel item) {
        adapter.getData().indexOf(item);
        isOpenCruise.set(false);
        mCruiseCallback.stopCruise();
    }
}
