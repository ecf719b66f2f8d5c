package com.dallatia.camviewplus.customwidget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dallatia.camviewplus.R;

/**
 * A small waiting dialog: a spinning progress bar over a transparent background, with the title
 * as a line of text under it when one is set.
 */
public class ProgressDialog extends Dialog {

    private static final long RESULT_SHOW_MILLIS = 1500;

    private final TextView mMessageView;

    public ProgressDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        mMessageView = new TextView(context);
        mMessageView.setTextColor(Color.WHITE);
        mMessageView.setGravity(Gravity.CENTER);
        mMessageView.setVisibility(View.GONE);
        layout.addView(mMessageView);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layout);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        mMessageView.setText(title);
        mMessageView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    /**
     * Shows the result in place of the spinner for a moment, then closes; with no result it closes
     * at once.
     */
    public void dismiss(String result) {
        if (TextUtils.isEmpty(result) || !isShowing()) {
            dismiss();
            return;
        }
        setTitle(result);
        mMessageView.postDelayed(this::dismiss, RESULT_SHOW_MILLIS);
    }

    @Override
    public void setTitle(int titleId) {
        setTitle(getContext().getText(titleId));
    }
}
