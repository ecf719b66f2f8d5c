/*
 * Holds one preset row's state as observable flags and a label for data binding, plus a plain
 * index. The setters write straight into those observables, so a bound view refreshes on each
 * call.
 */
package com.dallatia.camviewplus.model;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * One preset point of a PTZ channel as the preset list shows it: index (0-based), its label
 * (indexName), whether it is set on the camera (isSelect) and can be called (isClickAble).
 */
public class PtzPresetPointModel {
    public final ObservableBoolean isSelect = new ObservableBoolean(false);
    /**
     * The only flag that starts true, so a new row can be called until setClickAble(false) is
     * used.
     */
    public final ObservableBoolean isClickAble = new ObservableBoolean(true);
    public final ObservableBoolean isItemTextSelect = new ObservableBoolean(false);
    public final ObservableBoolean isNewApi = new ObservableBoolean(false);
    public final ObservableBoolean isNewBallHeadCamera = new ObservableBoolean(false);
    public final ObservableField<String> indexName = new ObservableField<>("");

    /**
     * A plain int, not an observable, so changing it does not refresh a bound view.
     */
    private int index;
    private String indexStr;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getIndexStr() {
        return indexStr;
    }

    public void setIndexStr(String indexStr) {
        // Sets indexStr and the bound indexName together, so the shown label follows each call.
        this.indexStr = indexStr;
        indexName.set(indexStr);
    }

    public boolean isChecked() {
        return isSelect.get();
    }

    public void setChecked(boolean checked) {
        isSelect.set(checked);
    }

    public void setClickAble(boolean clickAble) {
        isClickAble.set(clickAble);
    }

    public void setItemTextSelect(boolean select) {
        isItemTextSelect.set(select);
    }

    public void setNewApi(boolean newApi) {
        isNewApi.set(newApi);
    }

    public void setNewBallHeadCamera(boolean newBallHeadCamera) {
        isNewBallHeadCamera.set(newBallHeadCamera);
    }
}
