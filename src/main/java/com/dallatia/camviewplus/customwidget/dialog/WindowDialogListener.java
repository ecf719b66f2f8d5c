/*
 * Callbacks for adding a group or picking one by name.
 */
package com.dallatia.camviewplus.customwidget.dialog;

public interface WindowDialogListener {
    void addGroup();

    void selectGroup(String name, int position);
}
