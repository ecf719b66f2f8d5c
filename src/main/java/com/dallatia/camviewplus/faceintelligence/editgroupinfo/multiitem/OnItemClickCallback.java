package com.dallatia.camviewplus.faceintelligence.editgroupinfo.multiitem;

/**
 * Taps on a row of a list (by its position): on the row, on its switch, on its check box.
 */
public interface OnItemClickCallback {

    void onItemClick(int position);

    default void onSwitchCompatClick(int position) {
    }

    default void onCheckBoxClick(int position) {
    }
}
