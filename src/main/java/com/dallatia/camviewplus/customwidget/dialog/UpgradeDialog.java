/*
 * Shows an upgrade-progress dialog 40 percent of the screen wide and high, holding a progress bar
 * and a message line. show resets to spinner only. setMessage adds visible text. dismiss(String)
 * hides the spinner, shows the given text, and closes the dialog 300 ms later.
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

public class UpgradeDialog extends Dialog {
    private final ProgressBar mProgressbar;
    private final TextView mLoadingMsg;

    public UpgradeDialog(@NonNull Context context) {
        // Theme id 0 makes Dialog use the context's default dialog theme.
        this(context, 0);
    }

    public UpgradeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.view_upgrade_dialog);
        mProgressbar = findViewById(R.id.view_progressbar);
        mLoadingMsg = findViewById(R.id.view_msg);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // 40 percent of each value from ScreenUtils, for example 1080 gives 432.
        lp.width = (int) (ScreenUtils.getScreenWidth() * 0.4);
        lp.height = (int) (ScreenUtils.getScreenHeight() * 0.4);
        getWindow().setAttributes(lp);
        // A transparent window background leaves only the inflated layout visible.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public void dismiss(String errorMsg) {
        mProgressbar.setVisibility(View.GONE);
        mLoadingMsg.setVisibility(View.VISIBLE);
        mLoadingMsg.setText(errorMsg == null ? "" : errorMsg);
        // The no-argument dismiss runs 300 ms later, so the message stays readable briefly; a null
        // message shows as empty text.
        mLoadingMsg.postDelayed(this::dismiss, 300);
    }

    public void setMessage(String string) {
        mLoadingMsg.setText(string);
        mLoadingMsg.setVisibility(View.VISIBLE);
    }

    @Override
    public void show() {
        // Views are reset after super.show, so a reshown dialog does not keep earlier text.
        super.show();
        mProgressbar.setVisibility(View.VISIBLE);
        mLoadingMsg.setVisibility(View.GONE);
    }
}
