/*
 * Shows a switch for the user plan and keeps it in line with the stored "enableBugly" preference,
 * which is read again on every onResume. Turning it off calls BuglyUtils.enableBugly with false at
 * once. Turning it on does the same with true when no privacy policy URL is configured; otherwise
 * it opens PrivacyPolicyActivity for a result. onActivityResult then applies the answer: RESULT_OK
 * enables, RESULT_CANCELED disables, and any other code leaves everything as is.
 */
package com.dallatia.camviewplus.about;

import android.content.Intent;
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
import androidx.appcompat.widget.SwitchCompat;
import com.dallatia.camviewplus.utils.BuglyUtils;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.camviewplus.utils.configapp.AppConfig;
import drawerutils.StatusBarUtils;

public class UserPlanActivity extends BaseActivity{

    @Nullable
    @BindView(R.id.tv_title)
    TextView titleBarTv;
    @Nullable
    @BindView(R.id.iv_title_menu)
    ImageView titleMenuImg;
    @NonNull
    @BindView(R.id.switch_user_plan)
    SwitchCompat userPlanSwitch;

    /**
     * Set from the preference in initUserPlanSwitch and flipped by direct toggles; it, not the
     * switch's checked state, decides which branch a click takes.
     */
    private boolean isAgreeUserPlan = false;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_plan;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        boolean isAgreeUserPlan = false;
        switch (resultCode) {
            case RESULT_OK: {
                isAgreeUserPlan = true;
                break;
            }
            case RESULT_CANCELED: {
                isAgreeUserPlan = false;
                break;
            }
            default:
                return;
        }
        BuglyUtils.enableBugly(UserPlanActivity.this, isAgreeUserPlan);
        userPlanSwitch.setChecked(isAgreeUserPlan);
    }

    @OnClick(R.id.iv_title_menu)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_menu:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The status bar gets the same drawable as the toolbar background.
        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_toolbar_bg, getTheme()));
        changeToolbar(getString(R.string.ABOUT_USER_PLAN), R.drawable.ic_back);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initUserPlanSwitch();
    }

    /**
     * A positive icon resource is shown as the title menu image, which serves as the back button;
     * 0 or less hides that view.
     */
    private void changeToolbar(String titleName, int menuIcon) {
        titleBarTv.setText(titleName);
        if (menuIcon > 0) {
            titleMenuImg.setImageDrawable(getResources().getDrawable(menuIcon, getTheme()));
        }
        titleMenuImg.setVisibility(menuIcon <= 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Runs on every resume, so coming back from the policy or another screen re-reads the stored
     * choice before the listener is attached again.
     */
    private void initUserPlanSwitch() {
        isAgreeUserPlan = PreferenceUtils.getBoolean(UserPlanActivity.this, "enableBugly", false);
        userPlanSwitch.setChecked(isAgreeUserPlan);
        // A click listener rather than a checked-change listener, so the setChecked calls here and
        // in onActivityResult do not call enableBugly again.
        userPlanSwitch.setOnClickListener(onClickListener);
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.switch_user_plan: {
                    if (isAgreeUserPlan) {
                        isAgreeUserPlan = false;
                        BuglyUtils.enableBugly(UserPlanActivity.this, false);
                    } else {
                        // With no policy to show, agreeing takes effect at once.
                        if (TextUtils.isEmpty(AppConfig.product.getPrivacyPolicyUrl())) {
                            isAgreeUserPlan = true;
                            BuglyUtils.enableBugly(UserPlanActivity.this, true);
                        } else {
                            Intent intent = new Intent(UserPlanActivity.this, PrivacyPolicyActivity.class);
                            intent.putExtra("isShowAgreeLayout", true);
                            intent.putExtra("isFromUserPlanActivity", true);
                            // onActivityResult does not check this request code; only the result
                            // code decides.
                            startActivityForResult(intent, 0);
                        }
                    }
                    break;
                }
            }
        }
    };
}
