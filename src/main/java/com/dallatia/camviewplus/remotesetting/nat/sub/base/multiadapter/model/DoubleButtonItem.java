/*
 * A row with two buttons, each forwarding its click to its own optional listener set through a
 * separate setter; both listeners share one callback interface.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model;

import com.dallatia.camviewplus.R;

public class DoubleButtonItem extends MultiItemBase<String> {
    private DoubleButtonClickListener leftClickListener;
    private DoubleButtonClickListener rightClickListener;

    public DoubleButtonItem(int id) {
        super(id);
    }

    @Override
    public int getItemType() {
        return R.id.remote_setting_double_button_item;
    }

    public interface DoubleButtonClickListener {
        void onButtonClick();
    }

    /**
     * Left and right clicks are independent: a missing listener on one side makes that side do
     * nothing and does not affect the other side.
     */
    public void onLeftClick() {
        if (leftClickListener != null) {
            leftClickListener.onButtonClick();
        }
    }

    public void onRightClick() {
        if (rightClickListener != null) {
            rightClickListener.onButtonClick();
        }
    }

    public void setLeftButtonClick(DoubleButtonClickListener leftClickListener) {
        this.leftClickListener = leftClickListener;
    }

    public void setRightButtonClick(DoubleButtonClickListener rightClickListener) {
        this.rightClickListener = rightClickListener;
    }
}
