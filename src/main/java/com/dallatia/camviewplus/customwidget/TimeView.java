/*
 * Shows an hour-minute-second time as three text views inflated from layout_time_hms. Every
 * constructor calls init, so the binding exists whichever way the view is created, in code or from
 * XML. setTime writes the three strings exactly as given: it does no padding, formatting or range
 * checking, so callers must pass display-ready text.
 */
package com.dallatia.camviewplus.customwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.databinding.LayoutTimeHmsBinding;

public class TimeView extends FrameLayout {

    private LayoutTimeHmsBinding binding;

    public TimeView(Context context) {
        super(context);
        init();

    }

    public TimeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TimeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Attaches the inflated layout as this frame's child; setTime depends on the binding set
        // here.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_time_hms, this, true);
    }

    public void setTime(String hour, String minute, String second) {
        binding.hourView.setText(hour);
        binding.minuteView.setText(minute);
        binding.secondView.setText(second);
    }
}
