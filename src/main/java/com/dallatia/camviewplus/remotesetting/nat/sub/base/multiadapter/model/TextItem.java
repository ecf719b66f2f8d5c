/*
 * Text row model with a string payload and a public enabled flag that starts false; the
 * three-argument constructor hands an existing LiveData<String> to the base class.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model;

import androidx.lifecycle.MutableLiveData;

import com.dallatia.camviewplus.R;

public class TextItem extends MultiItemBase<String>{
    public boolean enabled = false;

    public TextItem(int itemType) {
        super(itemType);
    }

    public TextItem(int itemType, String title) {
        super(itemType, title);
    }

    public TextItem(int itemType, String title, MutableLiveData<String> liveData) {
        super(itemType, title, liveData);
    }

    @Override
    public int getItemType() {
        return R.id.remote_setting_text;
    }

}
