package com.dallatia.camviewplus.model;

import androidx.databinding.ObservableField;

/**
 * One cruise of a PTZ channel, with the label shown (indexName).
 */
public class PtzCuriseModel {
    public final ObservableField<String> indexName = new ObservableField<>("");

    private String indexStr;

    public String getIndexStr() {
        return indexStr;
    }

    public void setIndexStr(String indexStr) {
        this.indexStr = indexStr;
        indexName.set(indexStr);
    }
}
