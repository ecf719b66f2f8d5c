/*
 * Row model pairing a text field with three independent drop-downs. Each drop-down has the same
 * three parts: its option list, the chosen text in a plain MutableLiveData and the chosen index in
 * a SingleLiveEvent. contentText is the caller's own ObservableField, so text set through either
 * reference is seen by both.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.SingleLiveEvent;

import java.util.ArrayList;
import java.util.List;

public class TextThreeSpinnerItem extends MultiItemBase<String> {

    private List<String> firstItems = new ArrayList<>();
    private MutableLiveData<String> checkedFirstItem = new MutableLiveData<>();
    /**
     * Index holders are SingleLiveEvent, unlike the text holders beside them, and nothing here
     * ties an index to its text; set both when changing a choice.
     */
    private MutableLiveData<Integer> checkedFirstPosition = new SingleLiveEvent<>();

    private List<String> secondItems = new ArrayList<>();
    private MutableLiveData<String> checkedSecondItem = new MutableLiveData<>();
    private MutableLiveData<Integer> checkedSecondPosition = new SingleLiveEvent<>();

    private List<String> thirdItems = new ArrayList<>();
    private MutableLiveData<String> checkedThirdItem = new MutableLiveData<>();
    private MutableLiveData<Integer> checkedThirdPosition = new SingleLiveEvent<>();

    /**
     * Null if the constructor got null; nothing here creates a default.
     */
    public ObservableField<String> contentText;

    public TextThreeSpinnerItem(int itemType, String title, ObservableField<String> contentText) {
        super(itemType, title);
        this.contentText = contentText;
    }

    @Override
    public int getItemType() {
        return R.id.remote_setting_text_three_spinner_item;
    }

    public List<String> getFirstItems() {
        return firstItems;
    }

    /**
     * Stores the caller's list, not a copy, as the other two list setters do.
     */
    public void setFirstItems(List<String> firstItems) {
        this.firstItems = firstItems;
    }

    public MutableLiveData<String> getCheckedFirstItem() {
        return checkedFirstItem;
    }

    public MutableLiveData<Integer> getCheckedFirstPosition() {
        return checkedFirstPosition;
    }

    public List<String> getSecondItems() {
        return secondItems;
    }

    public void setSecondItems(List<String> secondItems) {
        this.secondItems = secondItems;
    }

    public MutableLiveData<String> getCheckedSecondItem() {
        return checkedSecondItem;
    }

    public MutableLiveData<Integer> getCheckedSecondPosition() {
        return checkedSecondPosition;
    }

    public List<String> getThirdItems() {
        return thirdItems;
    }

    public void setThirdItems(List<String> thirdItems) {
        this.thirdItems = thirdItems;
    }

    public MutableLiveData<String> getCheckedThirdItem() {
        return checkedThirdItem;
    }

    public MutableLiveData<Integer> getCheckedThirdPosition() {
        return checkedThirdPosition;
    }

    public ObservableField<String> getContentText() {
        return contentText;
    }

    /**
     * Replaces the held reference only; the old field's value is not copied across.
     */
    public void setContentText(ObservableField<String> contentText) {
        this.contentText = contentText;
    }
}
