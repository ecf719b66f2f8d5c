package com.dallatia.camviewplus.adapter.multiAdapter;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.faceintelligence.editgroupinfo.multiitem.OnItemClickCallback;

/**
 * One row of a {@link MultipleItemAdapter}: the kind of data it edits (dataType), the data
 * itself, and its place in the list, so that a tap on it can be reported to the list's
 * OnItemClickCallback. A row may hold sub rows that the adapter expands and collapses.
 */
public abstract class EditItemViewModel extends AbstractExpandableItem<EditItemViewModel> implements MultiItemEntity {

    private int dataType;
    private Object data;
    private int position;
    private OnItemClickCallback onItemClickCallback;

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public OnItemClickCallback getOnItemClickCallback() {
        return onItemClickCallback;
    }

    public void setOnItemClickCallback(OnItemClickCallback onItemClickCallback) {
        this.onItemClickCallback = onItemClickCallback;
    }

    /**
     * Reports a tap on the row to the list.
     */
    public void onItemClick() {
        if (onItemClickCallback != null) {
            onItemClickCallback.onItemClick(position);
        }
    }

    /**
     * Reports a tap on the row's switch to the list.
     */
    public void onSwitchCompatClick() {
        if (onItemClickCallback != null) {
            onItemClickCallback.onSwitchCompatClick(position);
        }
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
