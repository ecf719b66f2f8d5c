/*
 * Clickable row model with a string payload, a checked flag starting false and content text
 * starting empty; onClick publishes the item itself through the click holder, so an observer can
 * tell which row was tapped.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.SingleLiveEvent;

public class SkipItem extends MultiItemBase<String> {

    public MutableLiveData<Boolean> checked = new MutableLiveData<>(false);
    private final MutableLiveData<SkipItem> clickListener = new SingleLiveEvent<>();
    public ObservableField<String> contentText = new ObservableField<>("");

    public SkipItem(int itemType, String title) {
        super(itemType, title);
    }

    @Override
    public int getItemType() {
        return R.id.remote_setting_skip_item;
    }

    /**
     * Uses setValue, so it must be called on the main thread, as a view click is.
     */
    public void onClick(View view) {
        clickListener.setValue(this);
    }

    public ObservableField<String> getContentText() {
        return contentText;
    }

    public MutableLiveData<SkipItem> getClickListener() {
        return clickListener;
    }
}
