/*
 * Builds the feedback screen on the views that ButterKnife binds, then sets up an
 * AboutActionHandler that holds the product's feedback addresses. The two action rows and the back
 * icon share one click method, which passes the row to the handler's log feedback or email
 * sending.
 */
package com.dallatia.camviewplus.about;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.utils.configapp.AppConfig;

import drawerutils.StatusBarUtils;

/**
 * The feedback page of the about screen: shows the product's feedback address and sends either
 * the app's logs (zipped, through AboutActionHandler) or a plain email to it.
 */
public class FeedbackActivity extends BaseActivity {

    @Nullable
    @BindView(R.id.iv_title_menu)
    ImageView titleMenuImg;
    @Nullable
    @BindView(R.id.tv_title)
    TextView titleBarTv;
    @NonNull
    @BindView(R.id.tv_feedback_email)
    TextView feedbackEmailTv;
    @NonNull
    @BindView(R.id.tv_feedback_log)
    TextView feedbackLogTv;
    @NonNull
    @BindView(R.id.tv_feedback_send)
    TextView feedbackSendTv;

    private AboutActionHandler mActionHandler;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg, getTheme()));
        // ButterKnife looks the annotated views up in the activity's content, so binding comes
        // after super.onCreate and before any use of those views.
        ButterKnife.bind(this);
        changeToolbar(getString(R.string.ABOUT_FEEDBACK), R.drawable.ic_back);

        mActionHandler = new AboutActionHandler(this);
        // The addresses are joined into one string: two addresses A and B give "A, B". The handler
        // keeps this text, and the label shows the same value.
        mActionHandler.emailText.set(TextUtils.join(", ", AppConfig.product.getFeedbackEmail()));
        feedbackEmailTv.setText(mActionHandler.emailText.get());
        feedbackLogTv.setText(R.string.ABOUT_LOG);
        feedbackSendTv.setText(R.string.ABOUT_FEEDBACK);
    }

    private void changeToolbar(String titleText, int menuId) {
        titleBarTv.setText(titleText);
        // A menuId of zero or less hides the icon instead of setting a drawable; here it is always
        // the back icon.
        if (menuId > 0) {
            titleMenuImg.setImageDrawable(getResources().getDrawable(menuId, getTheme()));
        }
        titleMenuImg.setVisibility(menuId > 0 ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.iv_title_menu, R.id.tv_feedback_log, R.id.tv_feedback_send})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_menu:
                // The toolbar icon behaves like the system back key.
                onBackPressed();
                break;
            case R.id.tv_feedback_log:
                mActionHandler.feedBackApp();
                break;
            case R.id.tv_feedback_send:
                mActionHandler.sendEmail();
                break;
        }
    }
}
