/*
 * First screen of card-device setup. onCreate reads deviceId from the launching intent, sets up
 * the custom toolbar with only a back icon, and colours the status bar. onStart asks for
 * fine-location permission every time the screen becomes visible. A denial leads to one of two
 * blocking dialogs. The next button forwards deviceId unchanged to SetWorkWifiActivity.
 */
package com.dallatia.camviewplus.serverlist.carddevice.apmode;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.permissionx.guolindev.request.ForwardScope;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.AlertDialog;
import com.dallatia.camviewplus.utils.AppUtils;

import java.util.List;

import drawerutils.StatusBarUtils;

import com.permissionx.guolindev.callback.ForwardToSettingsCallback;

import com.permissionx.guolindev.PermissionX;

public class CardDeviceActivity extends AppCompatActivity {
   private static final String TAG = CardDeviceActivity.class.getSimpleName();

    @BindView(R.id.cube_check)
    CheckBox cubeCheck;
    @BindView(R.id.tv_title)
    TextView titleBarTv;
    @BindView(R.id.cube_next)
    Button cubeBtn;
    @BindView(R.id.iv_title_menu)
    ImageView titleMenuImg;
    @BindView(R.id.iv_title_next)
    ImageView titleNextImg;
    /**
     * Set from the "deviceId" intent extra in onCreate. It is null if the extra is absent, and it
     * is passed on as is.
     */
    private String deviceId;

    /**
     * Sets the title to s. m and n are drawable ids for the left and right icons; a value of 0 or
     * less hides that icon. For example, setUpToolBar passes -1 for n, so the right icon is gone.
     */
    private void changeToolbar(String s,int m,int n) {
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
     * Builds a PermissionX request for ACCESS_FINE_LOCATION. onForwardToSettings is the
     * PermissionX hook for denials that can no longer be re-asked through the system prompt. The
     * request callback handles every other outcome.
     */
    private void locationPermissionCheck(){
        PermissionX.init(CardDeviceActivity.this).
                permissions(Manifest.permission.ACCESS_FINE_LOCATION).
                onForwardToSettings(new ForwardToSettingsCallback() {
                    @Override
                    public void onForwardToSettings(@NonNull ForwardScope scope, @NonNull List<String> deniedList) {
                        new AlertDialog(CardDeviceActivity.this).builder()
                                .setTitle(R.string.AUTHORITY_NOTICE_TITLE)
                                .setMsg(R.string.LIVE_PTZ_NO_PERMISSION)
                                .setPositiveButton(R.string.AUTHORITY_NOTICE_CONFIRM, v -> {
                                    // Both buttons of this non-cancelable dialog call finish(), so
                                    // this path always leaves the setup screen. The settings
                                    // button first opens the app's settings page.
                                    AppUtils.gotoAppSettingPage(CardDeviceActivity.this);
                                    finish();
                                }).setNegativeButton(R.string.FILE_ALERTOR_CANCEL,v ->{
                           finish();
                        })
                                .setCancelable(false).show();
                    }

                }).request((allGranted, grantedList, deniedList) -> {
                    // A granted result does nothing. On denial, the dialog can't be cancelled and
                    // its only button calls locationPermissionCheck again, so the prompt repeats
                    // until the permission is granted or the forward-to-settings path ends the
                    // activity.
                    if (!allGranted) {
                        new AlertDialog(CardDeviceActivity.this).builder()
                                .setTitle(R.string.AUTHORITY_NOTICE_TITLE)
                                .setMsg(R.string.LIVE_PTZ_NO_PERMISSION)
                                .setPositiveButton(R.string.PERMISSION_NEXT_STEP, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        locationPermissionCheck();

                                    }
                                })
                                .setCancelable(false).show();
                    }

        });
    }
    /**
     * Makes the layout's toolbar the action bar and turns off its built-in title and home button,
     * so only titleBarTv and the icons set by changeToolbar show. It must run after
     * ButterKnife.bind because changeToolbar uses the bound views.
     */
    private void setUpToolBar() {
        Toolbar mToolbar =  findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        ActionBar asb = getSupportActionBar();
        asb.setDisplayShowTitleEnabled(false);
        asb.setDisplayHomeAsUpEnabled(false);
        asb.setHomeButtonEnabled(false);
        changeToolbar(getString(R.string.SERVERLIST_CARD_DEVICE_INITIALIZE_TITLE), R.drawable.ic_back,-1);
    }

    /**
     * ButterKnife routes both clicks here. The left toolbar icon behaves like the system back key.
     */
    @OnClick({R.id.cube_next, R.id.iv_title_menu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_menu:
                onBackPressed();
                break;


            case R.id.cube_next:
                // This activity stays on the back stack. Coming back to it fires onStart again and
                // re-runs the permission check, which does nothing once the permission is granted.
                Intent intent = new Intent(this, SetWorkWifiActivity.class);
                intent.putExtra("deviceId", deviceId);
                startActivity(intent);
                break;

        }

    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_device);
        // bind must follow setContentView, because it looks the annotated views up in the layout
        // that has just been inflated.
        ButterKnife.bind(this);
        Intent in = getIntent();
        deviceId = in.getStringExtra("deviceId");
        setUpToolBar();
        //设置状态栏背景
        StatusBarUtils.setDrawable(this
                , this.getResources().getDrawable(R.drawable.shape_statusbar_bg,this.getTheme()));


    }



    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The check sits in onStart, not onCreate, so the permission is asked again whenever the
     * screen returns to view.
     */
    @Override
    protected void onStart() {
        super.onStart();
        locationPermissionCheck();
    }
}
