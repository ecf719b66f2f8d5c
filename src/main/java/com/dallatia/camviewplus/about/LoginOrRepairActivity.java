/*
 * Shows a warranty screen with three text views whose link spans can be tapped, under a toolbar
 * whose back icon returns to the previous screen.
 */
package com.dallatia.camviewplus.about;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;

import drawerutils.StatusBarUtils;

public class LoginOrRepairActivity extends BaseActivity {
    @BindView(R.id.iv_title_menu)
    ImageView titleMenuImg;
    @BindView(R.id.tv_title)
    TextView titleBarTv;

    @BindView(R.id.cdoubles_repair_link)
    TextView repairTextView;
    @BindView(R.id.cdoubles_login_link)
    TextView loginTextView;
    @BindView(R.id.cdoubles_video_link)
    TextView videoLinkTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_toolbar_bg, getTheme()));
        // Binding comes before changeToolbar and the movement-method calls because they use the
        // bound views.
        ButterKnife.bind(this);
        changeToolbar(getString(R.string.ids_warranty), R.drawable.ic_back);

        // LinkMovementMethod makes the link spans in these texts respond to taps; without it the
        // links are drawn but do nothing.
        loginTextView.setMovementMethod(LinkMovementMethod.getInstance());
        repairTextView.setMovementMethod(LinkMovementMethod.getInstance());
        videoLinkTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_login_or_repair;
    }

    /**
     * The icon is loaded only for a positive id, while visibility is always set, so zero or less
     * hides the view.
     */
    private void changeToolbar(String titleText, int menuId) {
        titleBarTv.setText(titleText);
        if (menuId > 0) {
            titleMenuImg.setImageDrawable(getResources().getDrawable(menuId, getTheme()));
        }
        titleMenuImg.setVisibility(menuId > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * The toolbar's menu icon acts as back.
     */
    @OnClick({R.id.iv_title_menu})
    public void onclick(View v) {
        onBackPressed();
    }
}
