package com.dallatia.camviewplus.model;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * One row of the local settings list; type 0 opens a page, type 1 is a switch whose state is
 * isOpenSwitch.
 */
public class LocalItemModel {
    public final ObservableField<String> title = new ObservableField<>("");
    public final ObservableBoolean isOpenSwitch = new ObservableBoolean(false);
    private final int type;

    public LocalItemModel(String title, int type) {
        this.title.set(title);
        this.type = type;
    }

    public String getTitle() {
        return title.get();
    }

    public int getType() {
        return type;
    }

    public int getItemType() {
        return type;
    }
}
