/*
 * Holds one popup entry as a drawable id and a string id. The string id doubles as the value
 * passed to PopupItemListener when the entry is tapped.
 */
package com.dallatia.camviewplus.customwidget.listpopupwindow;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

public class PopupItem {

    @DrawableRes
    private int drawableResId;

    @StringRes
    private int text;

    public PopupItem(int drawableResId, int text) {
        this.drawableResId = drawableResId;
        this.text = text;
    }

    public int getDrawableResId() {
        return drawableResId;
    }

    public int getText() {
        return text;
    }

    public void setText(int text) {
        this.text = text;
    }
}
