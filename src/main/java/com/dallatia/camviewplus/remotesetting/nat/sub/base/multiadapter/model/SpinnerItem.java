/*
 * Drop-down row model: the option list, an int visible that starts at 0, and the current choice
 * held twice, as text in checkedItem and as an index in checkedPosition. Nothing in this class
 * keeps the two choice holders in step, so whoever sets one must set the other.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model;

import androidx.lifecycle.MutableLiveData;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.unpeeklivedata.UnPeekLiveData;

import java.util.ArrayList;
import java.util.List;

public class SpinnerItem extends MultiItemBase<String> {

    private List<String> items = new ArrayList<>();
    private int visible = 0;
    private final MutableLiveData<String> checkedItem = new MutableLiveData<>();
    private final UnPeekLiveData<Integer> checkedPosition = new UnPeekLiveData<>();

    public SpinnerItem(int itemType, String title) {
        super(itemType, title);
    }

    public SpinnerItem(int itemType) {
        super(itemType);
    }

    @Override
    public int getItemType() {
        return R.id.remote_setting_spinner_item;
    }

    public List<String> getItems() {
        return items;
    }

    /**
     * Keeps the caller's list itself, so later edits to that list show up here.
     */
    public void setItems(List<String> items) {
        this.items = items;
    }

    public int getVisible() {
        return visible;
    }

    public void setVisible(int visible) {
        this.visible = visible;
    }

    public MutableLiveData<String> getCheckedItem() {
        return checkedItem;
    }

    public UnPeekLiveData<Integer> getCheckedPosition() {
        return checkedPosition;
    }
}
