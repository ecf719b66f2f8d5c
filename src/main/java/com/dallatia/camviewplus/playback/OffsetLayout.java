package com.dallatia.camviewplus.playback;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * The landscape playback layout (offset_layout) whose content starts past the device list, which
 * has a fixed width at its left edge: setLeftOffset gives that width in pixels.
 */
public class OffsetLayout extends LinearLayout {
    private int leftOffset;

    public OffsetLayout(Context context) {
        super(context);
    }

    public OffsetLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public int getLeftOffset() {
        return leftOffset;
    }

    public void setLeftOffset(int leftOffset) {
        this.leftOffset = leftOffset;
        setPadding(leftOffset, getPaddingTop(), getPaddingRight(), getPaddingBottom());
    }
}
