package com.dallatia.camviewplus.customwidget.popupwindow;

import java.util.List;

/**
 * The texts that a {@link WheelView} shows, one per item.
 */
public class StrericWheelAdapter {

    private final List<String> mItems;

    public StrericWheelAdapter(List<String> items) {
        mItems = items;
    }

    public String getItem(int index) {
        if (mItems != null && index >= 0 && index < mItems.size()) {
            return mItems.get(index);
        }
        return null;
    }

    public int getItemsCount() {
        return mItems == null ? 0 : mItems.size();
    }

    /**
     * The length of the longest text, so that the wheel can size itself.
     */
    public int getMaximumLength() {
        int max = 0;
        if (mItems != null) {
            for (String item : mItems) {
                if (item != null) {
                    max = Math.max(max, item.length());
                }
            }
        }
        return max;
    }
}
