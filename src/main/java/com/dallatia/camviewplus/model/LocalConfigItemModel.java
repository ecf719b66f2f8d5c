/*
 * Builds one row of a two-level config list. The constructors fix its index, value, child flag and
 * parent index, while title, titleValue, isSelect and isParent are observables that data binding
 * can watch. A parent row collects child rows through addChildItemModel, and getmChildItemModel
 * returns that same live list.
 */
package com.dallatia.camviewplus.model;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of a local config list: index is what the stored preference holds, value an id (group
 * or device key) for child rows, and a parent row opens its children (parentIndex 0 stream,
 * 1 group, 2 device).
 */
public class LocalConfigItemModel {
    /**
     * Public final observables, so bound views see each change made through set, and the fields
     * themselves cannot be replaced.
     */
    public final ObservableField<String> title = new ObservableField<>("");
    public final ObservableField<String> titleValue = new ObservableField<>("");
    public final ObservableBoolean isSelect = new ObservableBoolean(false);
    /**
     * Neither constructor sets it, so a row stays a non-parent until setIsParent(true) is called.
     */
    public final ObservableBoolean isParent = new ObservableBoolean(false);

    private final int index;
    private final long value;
    private final boolean isChild;
    private final int parentIndex;
    /**
     * Created empty and never replaced; addChildItemModel appends with no duplicate or cycle
     * check, and callers of getmChildItemModel can change the list directly.
     */
    private final List<LocalConfigItemModel> mChildItemModel = new ArrayList<>();

    public LocalConfigItemModel(int index, long value, String title, boolean isSelect) {
        // Delegates with isChild false and parentIndex -1, so a row built this way reports no
        // parent.
        this(index, value, title, isSelect, false, -1);
    }

    public LocalConfigItemModel(int index, long value, String title, boolean isSelect, boolean isChild, int parentIndex) {
        this.index = index;
        this.value = value;
        this.title.set(title);
        this.isSelect.set(isSelect);
        this.isChild = isChild;
        this.parentIndex = parentIndex;
    }

    public int getIndex() {
        return index;
    }

    public long getValue() {
        return value;
    }

    public ObservableField<String> getTitle() {
        return title;
    }

    public void setTitleValue(String value) {
        titleValue.set(value);
    }

    public boolean getIsSelect() {
        return isSelect.get();
    }

    public void setIsSelect(boolean select) {
        isSelect.set(select);
    }

    public void setIsParent(boolean parent) {
        isParent.set(parent);
    }

    public boolean getIsChild() {
        return isChild;
    }

    public int getParentIndex() {
        return parentIndex;
    }

    public void addChildItemModel(LocalConfigItemModel child) {
        mChildItemModel.add(child);
    }

    public List<LocalConfigItemModel> getmChildItemModel() {
        return mChildItemModel;
    }
}
