/*
 * Collects the device's user name and password and bundles them, trimmed, with the work-wifi name,
 * work-wifi password and deviceId it received. What happens next depends on whether an
 * "activityid" extra arrived. If it did, the screen launches ConnectDeviceActivity directly. If
 * not, it returns the same intent as its result with code 200 and finishes, so the caller that
 * started it for a result receives the credentials.
 */
package com.dallatia.camviewplus.serverlist.carddevice.apmode;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallatia.camviewplus.R;

import drawerutils.StatusBarUtils;

public class LoginCardDeviceActivity extends AppCompatActivity {

    private static final String TAG = LoginCardDeviceActivity.class.getSimpleName();

    // 返回结果的 Code
    private static final int RESULT_CODE = 200;

    @BindView(R.id.carddevice_user_name)
    EditText userName;
    @BindView(R.id.carddevice_password)
    EditText password;
    @BindView(R.id.login_card_tips)
    TextView tvTips;
    @BindView(R.id.tv_title)
    TextView titleBarTv;
    @BindView(R.id.iv_title_menu)
    ImageView titleMenuImg;
    @BindView(R.id.iv_title_next)
    ImageView titleNextImg;
    @BindView(R.id.done_login)
    Button doLogin;

    private String deviceId;
    private String workWifiName;
    private String workWifiPassword;
    /**
     * The "activityid" extra, or null when it is absent. null selects the return-as-result path in
     * onClick.
     */
    private String activityid;

    /**
     * Same toolbar helper as the other setup screens: ids of 0 or less hide the matching icon.
     */
    private void changeToolbar(String s, int m, int n) {
        titleBarTv.setText(s);
        if (m > 0){
            titleMenuImg.setImageDrawable(getResources().getDrawable(m,getTheme()));
            titleMenuImg.setVisibility(View.VISIBLE);
        }else {
            titleMenuImg.setVisibility(View.GONE);
        }
        if (n > 0){
            titleNextImg.setImageDrawable(getResources().getDrawable(n,getTheme()));
            titleNextImg.setVisibility(View.VISIBLE);
        }else {
            titleNextImg.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the login title with only the back icon, since -1 hides the right one. It must run
     * after bind because it uses the bound views.
     */
    private void setUpToolBar() {
        Toolbar mToolbar =  findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        ActionBar asb = getSupportActionBar();
        asb.setDisplayShowTitleEnabled(false);
        asb.setDisplayHomeAsUpEnabled(false);
        asb.setHomeButtonEnabled(false);
        changeToolbar(getString(R.string.SERVERLIST_CARD_DEVICE_LOGIN_DEVICE_TITLE), R.drawable.ic_back,-1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_card_device);
        // Binding must come after setContentView and before setUpToolBar, which touches the bound
        // views.
        ButterKnife.bind(this);

        //适配工具栏
        setUpToolBar();
        //设置状态栏背景
        StatusBarUtils.setDrawable(this
                , this.getResources().getDrawable(R.drawable.shape_statusbar_bg,this.getTheme()));

        // 初始化数据
        initData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.iv_title_menu, R.id.done_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_menu:
                onBackPressed();
                break;
            case R.id.done_login:
                // One intent is built for both outcomes. Input is trimmed, so " admin " becomes
                // "admin". Empty fields give empty strings, not null.
                Intent intent = new Intent(LoginCardDeviceActivity.this, ConnectDeviceActivity.class);
                intent.putExtra("deviceUserName", userName.getText().toString().trim());
                intent.putExtra("devicePassword", password.getText().toString().trim());
                intent.putExtra("workWifiName", workWifiName);
                intent.putExtra("workWifiPassword", workWifiPassword);
                intent.putExtra("deviceId", deviceId);
                // activityid is forwarded only on this direct-launch path. The result path carries
                // just the credentials, the wifi values and deviceId.
                if(activityid != null){
                    intent.putExtra("activityid", activityid );
                    startActivity(intent);
                }else{
                    // Here the intent is only a data carrier for the result. Its
                    // ConnectDeviceActivity target isn't started, and finish() hands control back
                    // to the caller.
                    setResult(RESULT_CODE, intent);
                    finish();
                }
                break;
        }
    }


    /**
     * Any extra that is missing stays null and is forwarded as null.
     */
    private void initData() {
        Intent in = getIntent();
        workWifiName = in.getStringExtra("workWifiName");
        workWifiPassword = in.getStringExtra("workWifiPassword");
        deviceId = in.getStringExtra("deviceId");
        activityid = in.getStringExtra("activityid");
    }



    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

}
