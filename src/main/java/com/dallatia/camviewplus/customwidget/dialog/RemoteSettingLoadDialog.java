/*
 * Shows a loading dialog sized to 40 percent of each screen dimension, with a progress bar and a
 * message line. show always starts with the spinner visible and no text. setMessage reveals text
 * next to the spinner. dismiss(String) swaps the spinner for the message and closes the dialog 300
 * ms later.
 */
package com.dallatia.camviewplus.customwidget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ScreenUtils;
import com.dallatia.camviewplus.R;

public class RemoteSettingLoadDialog extends Dialog {
    private final ProgressBar mProgressbar;
    private final TextView mLoadingMsg;

    public RemoteSettingLoadDialog(@NonNull Context context) {
        // Theme id 0 makes Dialog use the default dialog theme of the context.
        this(context, 0);
    }

    public RemoteSettingLoadDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.view_loading_dialog);
        mProgressbar = findViewById(R.id.view_progressbar);
        mLoadingMsg = findViewById(R.id.view_msg);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Both sides are 40 percent of the values from ScreenUtils, for example 1080 by 1920 gives 432 by
        // 768.
        lp.width = (int) (ScreenUtils.getScreenWidth() * 0.4);
        lp.height = (int) (ScreenUtils.getScreenHeight() * 0.4);
        getWindow().setAttributes(lp);
        // A transparent window background leaves only the layout's own drawing visible.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public void dismiss(String errorMsg) {
        mProgressbar.setVisibility(View.GONE);
        mLoadingMsg.setVisibility(View.VISIBLE);
        // A null message is shown as empty text.
        mLoadingMsg.setText(errorMsg == null ? "" : errorMsg);
        // The delay keeps the message on screen for 300 ms before the no-argument dismiss closes
        // the dialog.
        mLoadingMsg.postDelayed(this::dismiss, 300);
    }

    public void setMessage(String string) {
        mLoadingMsg.setText(string);
        mLoadingMsg.setVisibility(View.VISIBLE);
    }

    @Override
    public void show() {
        super.show();
        // Visibility is reset after super.show, so a reused dialog drops text left by an earlier
        // setMessage or dismiss(String).
        mProgressbar.setVisibility(View.VISIBLE);
        mLoadingMsg.setVisibility(View.GONE);
    }
}
