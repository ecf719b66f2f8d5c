/*
 * Builds a bottom dialog in code: a bar with cancel, title and confirm buttons over six wheels for
 * year, month, day, hour, minute and second. The year wheel lists each year of the range, so its
 * index is the year minus the start year. The month index is the zero-based Calendar month, the
 * day index is the day less one, and the time wheels' indexes are their values. Changing the year
 * or month rebuilds the day list through updateDays. show moves the wheels to a time clamped into
 * the range; confirm reads them back into milliseconds, clamps again, dismisses and calls the
 * handler with the current flag.
 */
package com.dallatia.camviewplus.customwidget.datetime;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.popupwindow.StrericWheelAdapter;
import com.dallatia.camviewplus.customwidget.popupwindow.WheelView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A dialog at the bottom of the screen to pick a date, and with showSpecificTime also the time,
 * between a start and an end ("yyyy-MM-dd HH:mm:ss"). Confirm hands the picked time in
 * milliseconds to the ResultHandler with the flag that the caller gave for this use.
 */
public class CustomDatePicker {

    /**
     * Used only for startDate and endDate; the time passed to show is read with the caller's
     * format instead.
     */
    private static final String RANGE_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private final Context mContext;
    private final SimpleDateFormat mFormat;
    private final ResultHandler mHandler;
    private final Calendar mStart = Calendar.getInstance();
    private final Calendar mEnd = Calendar.getInstance();
    private final Dialog mDialog;
    private final TextView mTitleView;
    private final WheelView mYearWheel;
    private final WheelView mMonthWheel;
    private final WheelView mDayWheel;
    private final WheelView mHourWheel;
    private final WheelView mMinuteWheel;
    private final WheelView mSecondWheel;
    /**
     * Not final: updateTitle can change it between uses, and confirm passes the value current at
     * that moment.
     */
    private int mFlag;

    public CustomDatePicker(Context context, SimpleDateFormat format, String title, ResultHandler handler,
                            String startDate, String endDate, int flag) {
        mContext = context;
        mFormat = format;
        mHandler = handler;
        mFlag = flag;
        SimpleDateFormat rangeFormat = new SimpleDateFormat(RANGE_PATTERN, Locale.ENGLISH);
        try {
            mStart.setTime(rangeFormat.parse(startDate));
            mEnd.setTime(rangeFormat.parse(endDate));
        } catch (ParseException e) {
            mStart.set(1970, Calendar.JANUARY, 1, 0, 0, 0);
            mEnd.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button cancel = new Button(context);
        cancel.setText(android.R.string.cancel);
        mTitleView = new TextView(context);
        mTitleView.setGravity(Gravity.CENTER);
        mTitleView.setText(title);
        Button confirm = new Button(context);
        confirm.setText(android.R.string.ok);
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bar.addView(mTitleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        // Year gets weight 2 and the rest 1, so its wheel is twice as wide as each of the others.
        mYearWheel = addWheel(wheels, 2);
        mMonthWheel = addWheel(wheels, 1);
        mDayWheel = addWheel(wheels, 1);
        mHourWheel = addWheel(wheels, 1);
        mMinuteWheel = addWheel(wheels, 1);
        mSecondWheel = addWheel(wheels, 1);
        root.addView(wheels);

        List<String> years = new ArrayList<>();
        // One entry per year from the start year to the end year, both included.
        for (int y = mStart.get(Calendar.YEAR); y <= mEnd.get(Calendar.YEAR); y++) {
            years.add(String.valueOf(y));
        }
        mYearWheel.setAdapter(new StrericWheelAdapter(years));
        // The day wheel has no adapter yet. updateDays gives it one, built from the year and month
        // wheels, when show runs or either wheel changes.
        mMonthWheel.setAdapter(new StrericWheelAdapter(numbers(1, 12)));
        mHourWheel.setAdapter(new StrericWheelAdapter(numbers(0, 23)));
        mMinuteWheel.setAdapter(new StrericWheelAdapter(numbers(0, 59)));
        mSecondWheel.setAdapter(new StrericWheelAdapter(numbers(0, 59)));
        mYearWheel.addChangingListener((wheel, oldValue, newValue) -> updateDays());
        mMonthWheel.addChangingListener((wheel, oldValue, newValue) -> updateDays());
        // The dialog starts with only the date wheels; showSpecificTime(true) adds the time
        // wheels.
        showSpecificTime(false);

        mDialog = new Dialog(context, R.style.CustomDialog);
        mDialog.setContentView(root);
        mDialog.setCancelable(true);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        // Cancel closes the dialog without calling the handler, and so does the back key, since
        // the dialog is cancelable.
        cancel.setOnClickListener(v -> mDialog.dismiss());
        confirm.setOnClickListener(v -> {
            // The time is read from the wheels before the dialog is dismissed and the time is
            // handed over.
            long time = getSelectedTime();
            mDialog.dismiss();
            if (mHandler != null) {
                mHandler.handle(time, mFlag);
            }
        });
    }

    private WheelView addWheel(LinearLayout parent, int weight) {
        WheelView wheel = new WheelView(mContext);
        // Width 0 with a weight shares the row's width by weight; each wheel is 180 dp tall.
        parent.addView(wheel, new LinearLayout.LayoutParams(0, SizeUtils.dp2px(180), weight));
        return wheel;
    }

    /**
     * Zero-padded strings from `from` to `to`, both included: numbers(1, 3) gives "01", "02",
     * "03", and item i holds from + i.
     */
    private static List<String> numbers(int from, int to) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(String.format(Locale.ENGLISH, "%02d", i));
        }
        return list;
    }

    /**
     * Rebuilds the day list for the year and month now on the wheels; February of a leap year
     * gives 29 entries. If the old index is past the new end, for example index 30 (day 31) in a
     * 30-day month, the wheel moves to the last day.
     */
    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(mStart.get(Calendar.YEAR) + mYearWheel.getCurrentItem(), mMonthWheel.getCurrentItem(), 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = mDayWheel.getCurrentItem();
        mDayWheel.setAdapter(new StrericWheelAdapter(numbers(1, days)));
        if (day >= days) {
            mDayWheel.setCurrentItem(days - 1);
        }
    }

    /**
     * Turns the wheel indexes into a calendar time with milliseconds cleared, then clamps it. The
     * wheels offer whole years, months and days around the bounds, so a time before the start
     * gives the start and one after the end gives the end.
     */
    private long getSelectedTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(mStart.get(Calendar.YEAR) + mYearWheel.getCurrentItem(), mMonthWheel.getCurrentItem(),
                mDayWheel.getCurrentItem() + 1, mHourWheel.getCurrentItem(), mMinuteWheel.getCurrentItem(),
                mSecondWheel.getCurrentItem());
        calendar.set(Calendar.MILLISECOND, 0);
        long time = calendar.getTimeInMillis();
        return Math.max(mStart.getTimeInMillis(), Math.min(time, mEnd.getTimeInMillis()));
    }

    /**
     * Shows the hour, minute and second wheels too (true), or only the date (false).
     */
    public void showSpecificTime(boolean show) {
        // GONE rather than INVISIBLE, so the weighted date wheels take the freed width.
        int visibility = show ? View.VISIBLE : View.GONE;
        mHourWheel.setVisibility(visibility);
        mMinuteWheel.setVisibility(visibility);
        mSecondWheel.setVisibility(visibility);
    }

    /**
     * Lets every wheel go round from its last value to its first.
     */
    public void setCanScrollLoop(boolean canLoop) {
        mMonthWheel.setCyclic(canLoop);
        mDayWheel.setCyclic(canLoop);
        mHourWheel.setCyclic(canLoop);
        mMinuteWheel.setCyclic(canLoop);
        mSecondWheel.setCyclic(canLoop);
    }

    /**
     * Lets the day wheel go round from the last day of the month to the first.
     */
    public void setDayIsLoop(boolean isLoop) {
        mDayWheel.setCyclic(isLoop);
    }

    /**
     * With animation the dialog slides in; without it it just appears.
     */
    public void setSupportAnimation(boolean supportAnimation) {
        Window window = mDialog.getWindow();
        if (window != null) {
            // 0 clears the window animation.
            window.setWindowAnimations(supportAnimation ? android.R.style.Animation_InputMethod : 0);
        }
    }

    /**
     * A new title and flag for the next use of the same picker.
     */
    public void updateTitle(String title, int flag) {
        mTitleView.setText(title);
        mFlag = flag;
    }

    /**
     * Opens the picker at the time given in the caller's format (now if it cannot be read).
     */
    public void show(String time) {
        Calendar calendar = Calendar.getInstance();
        // A null time skips parsing and opens the picker at the current time.
        if (time != null) {
            try {
                Date date = mFormat.parse(time);
                if (date != null) {
                    calendar.setTime(date);
                }
            } catch (ParseException e) {
                // An empty or other value opens the picker at the current time.
            }
        }
        // Clamping first keeps the year index inside the year wheel: a time before the start opens
        // at the start, and one after the end opens at the end.
        if (calendar.before(mStart)) {
            calendar.setTime(mStart.getTime());
        } else if (calendar.after(mEnd)) {
            calendar.setTime(mEnd.getTime());
        }
        mYearWheel.setCurrentItem(calendar.get(Calendar.YEAR) - mStart.get(Calendar.YEAR));
        mMonthWheel.setCurrentItem(calendar.get(Calendar.MONTH));
        // Must run after the year and month are set and before the day, so the day wheel has this
        // month's length when day - 1 is selected.
        updateDays();
        mDayWheel.setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - 1);
        mHourWheel.setCurrentItem(calendar.get(Calendar.HOUR_OF_DAY));
        mMinuteWheel.setCurrentItem(calendar.get(Calendar.MINUTE));
        mSecondWheel.setCurrentItem(calendar.get(Calendar.SECOND));
        mDialog.show();
    }

    /**
     * Told the picked time (milliseconds) and the flag of this use when the user confirms.
     */
    public interface ResultHandler {
        void handle(long time, int flag);
    }
}
