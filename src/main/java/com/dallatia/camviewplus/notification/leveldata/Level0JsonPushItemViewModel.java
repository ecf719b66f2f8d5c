package com.dallatia.camviewplus.notification.leveldata;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Top row of the JSON push subscription tree: one alarm family (motion, HDD, face ...), with
 * Level1JsonPushItemViewModel children. requestType tells the family (for headers the string id
 * of the title), position the index in the list it was built from.
 */
public class Level0JsonPushItemViewModel extends AbstractExpandableItem<Level1JsonPushItemViewModel>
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
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    /**
     * The row counts as selected when at least one child is; a row without children keeps its own
     * state.
     */
    public void updateObserSelected() {
        List<Level1JsonPushItemViewModel> list = getSubItems();
        if (list == null || list.isEmpty()) {
            return;
        }
        boolean selected = false;
        for (Level1JsonPushItemViewModel item : list) {
            if (item != null && item.obserSelected.get()) {
                selected = true;
                break;
            }
        }
        obserSelected.set(selected);
    }
}
