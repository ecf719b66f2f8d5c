package com.dallatia.camviewplus.customwidget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dallatia.camviewplus.R;

/**
 * One button of a {@link CustomDialog} built by a {@link DialogBuilder}: its text, its property
 * (positive, neutral or negative) and the listener that runs when it is tapped.
 */
public class CustomDialogAction {

    public static final int ACTION_PROP_POSITIVE = 0;
    public static final int ACTION_PROP_NEUTRAL = 1;
    public static final int ACTION_PROP_NEGATIVE = 2;

    private final Context mContext;
    private final int mIconRes;
    private final CharSequence mStr;
    private final int mActionProp;
    private final ActionListener mOnClickListener;
    private Button mButton;

    public CustomDialogAction(Context context, int iconRes, CharSequence str, int actionProp, ActionListener onClickListener) {
        mContext = context;
        mIconRes = iconRes;
        mStr = str;
        mActionProp = actionProp;
        mOnClickListener = onClickListener;
    }

    /**
     * Builds the button of this action. A positive action is drawn selected (the highlighted
     * confirm style); the index handed to the listener is the action's place in the dialog.
     */
    public Button buildActionView(final CustomDialog dialog, final int index) {
        mButton = new Button(mContext);
        mButton.setText(mStr);
        mButton.setGravity(Gravity.CENTER);
        mButton.setAllCaps(false);
        if (mIconRes != 0) {
            mButton.setCompoundDrawablesWithIntrinsicBounds(mIconRes, 0, 0, 0);
        }
        mButton.setSelected(mActionProp == ACTION_PROP_POSITIVE);
        changeButtonBackground(mButton, true);
        mButton.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null && mButton.isEnabled()) {
                    mOnClickListener.onClick(dialog, index);
                }
            }
        });
        return mButton;
    }

    public Button getButton() {
        return mButton;
    }

    public int getActionProp() {
        return mActionProp;
    }

    /**
     * Gives the button the clickable or the greyed background, so that it looks the way its
     * enabled state says.
     */
    public void changeButtonBackground(Button button, boolean clickable) {
        if (button == null) {
            return;
        }
        button.setBackground(ResHelper.getAttrDrawable(mContext,
                clickable ? R.attr.dialog_action_text_bg : R.attr.dialog_action_text_unable_click_bg));
    }

    public interface ActionListener {
        void onClick(CustomDialog dialog, int index);
    }
}
