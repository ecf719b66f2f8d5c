package com.dallatia.camviewplus.customwidget.schedulesview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * The tab of one schedule type (normal, motion, alarm ...): its name after a small square in the
 * colour that the schedule grid uses for that type.
 */
public class SchedulesTabView extends AppCompatTextView {

    private final GradientDrawable mShape = new GradientDrawable();

    public SchedulesTabView(Context context) {
        super(context);
        init();
    }

    public SchedulesTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SchedulesTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        int size = SizeUtils.dp2px(12);
        mShape.setShape(GradientDrawable.RECTANGLE);
        mShape.setCornerRadius(SizeUtils.dp2px(2));
        mShape.setSize(size, size);
        mShape.setBounds(0, 0, size, size);
        setCompoundDrawablePadding(SizeUtils.dp2px(6));
        setCompoundDrawablesRelative(mShape, null, null, null);
    }

    /**
     * The colour (a colour value, not a resource) of the square before the name.
     */
    public void setShapeColor(int color) {
        mShape.setColor(color);
        invalidate();
    }
}
