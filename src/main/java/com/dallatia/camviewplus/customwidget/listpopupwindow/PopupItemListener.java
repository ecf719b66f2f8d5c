/*
 * Callback that receives the string resource id of the tapped popup entry.
 */
package com.dallatia.camviewplus.customwidget.listpopupwindow;

public interface PopupItemListener {
    void itemClick(int text);
}
