/*
 * A clickable button row for the multi-type settings list: it carries a String value like the
 * other rows and forwards each click to at most one listener.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model;

import androidx.lifecycle.MutableLiveData;

import com.dallatia.camviewplus.R;

public class ButtonItem extends MultiItemBase<String> {
    private ButtonClickListener buttonClickListener;

    public ButtonItem(int id) {
        super(id);
    }

    public ButtonItem(int id, String label) {
        super(id, label);
    }

    public ButtonItem(int id, String label, MutableLiveData<String> liveData) {
        super(id, label, liveData);
    }

    @Override
    public int getItemType() {
        return R.id.remote_setting_button_item;
    }

    public interface ButtonClickListener {
        void onButtonClick();
    }

    /**
     * Does nothing until setButtonClick has registered a listener. A later call to setButtonClick
     * replaces the earlier listener, and passing null turns clicks off again.
     */
    public void onClick() {
        if (buttonClickListener != null) {
            buttonClickListener.onButtonClick();
        }
    }

    public void setButtonClick(ButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }
}
