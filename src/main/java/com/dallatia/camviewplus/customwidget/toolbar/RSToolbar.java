/*
 * Builds a title bar in code, with no layout file. The constructor creates an image button pinned
 * to the start edge, a single-line title centred in the parent and a text button pinned to the end
 * edge. It routes taps on the two buttons to one listener field. The setters only change the text
 * or visibility of views made in the constructor. The listener can be set or replaced at any time,
 * because each tap reads the field when it happens.
 */
package com.dallatia.camviewplus.customwidget.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

/**
 * A title bar: a back/menu button on the left, the title in the middle and one text button on the
 * right. Taps on the two buttons go to the {@link OnToobarClickListener}.
 */
public class RSToolbar extends RelativeLayout {

    private final ImageView mMenuView;
    private final TextView mTitleView;
    private final TextView mRightText1View;
    /**
     * Null until setOnToobarClickListener is called; taps before then are dropped by the null
     * checks in both click handlers.
     */
    private OnToobarClickListener mListener;

    public RSToolbar(Context context) {
        this(context, null);
    }

    public RSToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RSToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 12 dp converted to pixels for the current screen density, for example 24 px at density
        // 2.0; the cast drops any fraction. It is used as padding on every side of both buttons,
        // which enlarges their touch area.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());

        mMenuView = new ImageView(context);
        mMenuView.setImageResource(android.R.drawable.ic_media_previous);
        mMenuView.setPadding(padding, padding, padding, padding);
        LayoutParams menuParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        menuParams.addRule(ALIGN_PARENT_START);
        menuParams.addRule(CENTER_VERTICAL);
        addView(mMenuView, menuParams);

        mTitleView = new TextView(context);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitleView.setSingleLine(true);
        mTitleView.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The title is centred on the whole bar rather than between the buttons, and
        // RelativeLayout lets children overlap, so a long title can be drawn under a button.
        titleParams.addRule(CENTER_IN_PARENT);
        addView(mTitleView, titleParams);

        mRightText1View = new TextView(context);
        mRightText1View.setPadding(padding, padding, padding, padding);
        // The right button starts hidden and stays hidden until setRightText1TextVisibility shows
        // it; setting its text alone does not show it.
        mRightText1View.setVisibility(GONE);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightParams.addRule(ALIGN_PARENT_END);
        rightParams.addRule(CENTER_VERTICAL);
        addView(mRightText1View, rightParams);

        mMenuView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onMenu();
                }
            }
        });
        mRightText1View.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onRightText1();
                }
            }
        });
    }

    public void setTitle(CharSequence title) {
        mTitleView.setText(title);
    }

    public void setRightText1Text(@StringRes int resId) {
        mRightText1View.setText(resId);
    }

    public void setRightText1Text(CharSequence text) {
        mRightText1View.setText(text);
    }

    /**
     * Takes a View visibility constant such as VISIBLE, INVISIBLE or GONE; GONE also removes the
     * button from layout.
     */
    public void setRightText1TextVisibility(int visibility) {
        mRightText1View.setVisibility(visibility);
    }

    public void setOnToobarClickListener(OnToobarClickListener listener) {
        mListener = listener;
    }

    /**
     * onMenu is called for the left image button and onRightText1 for the right text button, both
     * from the click handlers on the UI thread.
     */
    public interface OnToobarClickListener {
        void onMenu();

        void onRightText1();
    }
}
