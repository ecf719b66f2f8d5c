package com.dallatia.camviewplus.notification.leveldata;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Second row of the JSON push subscription tree: a channel, a face or licence-plate group or an HDD
 * sub-alarm, with Level2JsonPushItemViewModel children. requestType tells the alarm family or the
 * sub-alarm code, position the index in the list it was built from (a channel or a group).
 */
public class Level1JsonPushItemViewModel extends AbstractExpandableItem<Level2JsonPushItemViewModel>
        implements MultiItemEntity {
    public ObservableField<String> obserLevelName = new ObservableField<>("");
    public ObservableBoolean obserSelected = new ObservableBoolean(false);

    private int requestType;
    private int position;

    public int getRequestType() {
        return requestType;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public int getLevel() {
        return 1;
    }

    /**
     * The row counts as selected when at least one child is; a row without children keeps its own
     * state.
     */
    public void updateObserSelected() {
        List<Level2JsonPushItemViewModel> list = getSubItems();
        if (list == null || list.isEmpty()) {
            return;
        }
        boolean selected = false;
        for (Level2JsonPushItemViewModel item : list) {
            if (item != null && item.obserSelected.get()) {
                selected = true;
                break;
            }
        }
        obserSelected.set(selected);
    }
}
