/*
 * Hosts the talk panel: it inflates the talk_view layout with data binding, binds the given
 * TalkViewModel to it and runs a Chronometer that shows how long a talk has lasted. Callers drive
 * the timer through startChronometer, stopChronometer and resetChronometer, while the tick
 * listener rewrites the text as HH:mm:ss on every tick. The panel consumes every touch that
 * reaches it.
 */
package com.dallatia.camviewplus.customwidget.talk;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.Chronometer;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.databinding.TalkViewBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

public class TalkView extends FrameLayout {

    private Context mContext;
    @Inject
    TalkViewModel viewModel;
    TalkViewBinding talkViewBinding;
    private Chronometer mChronometer;

    /**
     * This constructor neither inflates the layout nor sets mChronometer, so the chronometer
     * methods need a view built with the other constructor.
     */
    public TalkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TalkView(@NonNull Context context, TalkViewModel viewModel) {
        super(context);
        this.mContext = context;
        this.viewModel = viewModel;

        // Attaching to this view inflates the layout as its child, which is why findViewById can
        // find the chronometer just below.
        talkViewBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.talk_view, this, true);
        talkViewBinding.setViewModel(viewModel);

        mChronometer = findViewById(R.id.talk_dev_time);
        mChronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                // Elapsed time is measured against a base in wall-clock milliseconds, matching
                // startChronometer. For example, 3,725,000 ms after the start, Date(3725000)
                // formatted in UTC gives 01:02:05. UTC keeps the local time zone offset out of a
                // duration, and the hour field wraps, so a full 24 hours shows 00:00:00.
                long time = System.currentTimeMillis() - chronometer.getBase();
                Date date = new Date(time);
                SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss", Locale.US);
                formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
                String hms = formatter.format(date);
                mChronometer.setText(hms);
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Returning true consumes every touch that reaches the panel, so touches do not fall through
     * to the parent or to views behind it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    public void resetChronometer() {
        stopChronometer();
        // The ticker is stopped first, so no tick rewrites the text while the base is moved.
        mChronometer.setBase(SystemClock.elapsedRealtime());
    }

    public void startChronometer(){
        // The base is in currentTimeMillis units because the tick listener subtracts it from
        // System.currentTimeMillis.
        mChronometer.setBase(System.currentTimeMillis());
        mChronometer.start();
    }

    public void stopChronometer(){
        mChronometer.stop();
    }
}
