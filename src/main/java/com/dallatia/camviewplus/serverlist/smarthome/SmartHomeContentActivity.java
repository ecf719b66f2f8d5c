/*
 * Shows the Google or Amazon smart-home screen for one device, chosen by the "smartHomeType" and
 * "DevicePrimaryKey" extras. onCreate binds the layout to a SmartHomeSettings view model and loads
 * the device from the repository, and the toolbar and intro text follow the type. While resumed,
 * the activity listens on the default EventBus. Those events open the email screen, ask about the
 * main stream, or show and hide a progress dialog. The email that screen returns goes back to the
 * view model together with the Google type.
 */
package com.dallatia.camviewplus.serverlist.smarthome;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.DialogBaseActivity;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialogAction;
import com.dallatia.camviewplus.databinding.ActivitySmarthomeContentBinding;
import com.dallatia.camviewplus.model.data.ActionEvent;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDefine.ActionEventType;
import com.dallatia.camviewplus.utils.LogUtils;

import drawerutils.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

public class SmartHomeContentActivity extends DialogBaseActivity {
    /**
     * Visibility 0 and 8 are View.VISIBLE and View.GONE. A positive drawable id shows the menu
     * icon with that image; zero or a negative id hides it and keeps the old image.
     */
    private final void changeToolbar(String title, int menuId) {
        TextView txtView = titleBarTv;
        txtView.setText(title);
        int visibility = 0;
        if (menuId > 0) {
            ImageView img = titleMenuImg;
            Resources res = getResources();
            img.setImageDrawable(res.getDrawable(menuId, getTheme()));
        } else {
            visibility = 8;
        }
        ImageView menuImg = titleMenuImg;
        menuImg.setVisibility(visibility);
    }

    private void initView() {
        // Any type other than SMART_GOOGLE, including an unknown value, gets the Amazon
        // introduction.
        int smartHomeType = mSmartHomeType;
        if (smartHomeType == SMART_GOOGLE) {
            mBindingView.tvIntroduce.setText(R.string.SMARTHOME_GOOGLE_INTRODUCE);
            return;
        }
        mBindingView.tvIntroduce.setText(R.string.SMARTHOME_AMAZON_INTRODUCE);
    }

    private void setUpToolBar() {
        Toolbar tToolbar = findViewById(R.id.toolbar);
        toolbar = tToolbar;
        setSupportActionBar(tToolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
            supportActionBar.setDisplayHomeAsUpEnabled(false);
            supportActionBar.setHomeButtonEnabled(false);
        }
        // Unlike initView, a type that is neither 0 nor 1 leaves the title text unchanged here.
        int smartHomeType = mSmartHomeType;
        if (smartHomeType == SMART_GOOGLE) {
            changeToolbar(getString(R.string.SMARTHOME_TITLE_GOOGLE_SMART_HOME), R.drawable.ic_back);
        } else if (smartHomeType == SMART_AMAZON) {
            changeToolbar(getString(R.string.SMARTHOME_TITLE_AMAZON_SMART_HOME), R.drawable.ic_back);
        }
    }

    /**
     * Confirm sets mainStream to true and sends stream 0, and cancel sets it to false and sends
     * stream 1. Both buttons skip the update if the view model, which is only created in onCreate,
     * is null.
     */
    private void showAlertDialog() {
        CustomDialog.MessageDialogBuilder builder = new CustomDialog.MessageDialogBuilder(this);
        builder.setTitle(R.string.LIVE_ALERT_TURNON_SIREN_TITLE);
        builder.setMessage(R.string.SMARTHOME_ALERTOR_CONTENT).addAction(0, R.string.SMARTHOME_ALERTOR_CONFORM, CustomDialogAction.ACTION_PROP_POSITIVE, (dialog, which) -> {
            SmartHomeSettings smartHomeSettings = smartHomeContentViewModel;
            if (smartHomeSettings != null) {
                smartHomeSettings.mainStream.set(true);
                smartHomeContentViewModel.setScreenStream(0);
            }
            dialog.cancel();
        }).setLeftAction(R.string.SMARTHOME_ALERTOR_CANCEL, CustomDialogAction.ACTION_PROP_NEGATIVE, (dialog, which) -> {
            SmartHomeSettings smartHomeSettings = smartHomeContentViewModel;
            if (smartHomeSettings != null) {
                smartHomeSettings.mainStream.set(false);
                smartHomeContentViewModel.setScreenStream(1);
            }
            dialog.dismiss();
        });
        builder.setCancelable(false);
        builder.show();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_smarthome_content;
    }

    @Override
    protected void onActivityResult(int resultCode, int requestCode, @Nullable Intent data) {
        super.onActivityResult(resultCode, requestCode, data);
        // In Android's override order the first argument is the request code and the second is the
        // result code. This therefore matches the email request (16) finishing with RESULT_OK
        // (-1), and results with no data are ignored.
        if (resultCode == RC_SIGN_GOOGLE_IN && requestCode == -1 && data != null) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                String email = extras.getString("email");
                // The progress dialog is requested before the email and the Google type are handed
                // to the view model.
                EventBus.getDefault().post(new ActionEvent(ActionEventType.ShowProgressBar));
                smartHomeContentViewModel.setEmail(email);
                smartHomeContentViewModel.setSmartInfo(SMART_GOOGLE);
            }

        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstance) {
        super.onCreate(savedInstance);
        mBindingView = DataBindingUtil.setContentView(this, this.getLayoutResId());
        ButterKnife.bind(this);
        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg, getTheme()));
        // A missing key becomes -1 and a missing type defaults to Google. The type must be read
        // before setUpToolBar and initView, because both branch on it.
        long primary = getIntent().getLongExtra("DevicePrimaryKey", -1L);
        mSmartHomeType = getIntent().getIntExtra("smartHomeType", SMART_GOOGLE);
        // The view model gets the base context rather than the activity, and it must exist before
        // setViewModel and setDevice use it.
        smartHomeContentViewModel = new SmartHomeSettings(this.getBaseContext());
        mBindingView.setViewModel(smartHomeContentViewModel);
        smartHomeContentViewModel.setDevice(deviceRepostiory.getDeviceByPrimaryKey(primary));
        setUpToolBar();
        initView();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ActionEvent eventType) {
        ActionEventType eventStatus = eventType.getEventType();
        if (ActionEventType.GetSmartHomeAccount.equals(eventStatus)) {
            Intent smartIntent = new Intent(this, SmartHomeEmailActivity.class);
            // The request code links the returned email to the check in onActivityResult.
            ActivityUtils.startActivityForResult(this, smartIntent, RC_SIGN_GOOGLE_IN);
        } else if (ActionEventType.SetSmartHomeMainStream.equals(eventStatus)) {
            showAlertDialog();
        } else if (ActionEventType.ShowProgressBar.equals(eventStatus)) {
            showProgressDialog();
        } else if (ActionEventType.DisMissProgressBar.equals(eventStatus)) {
            dismissProgressDialog();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The guard is needed because onResume can run again after only onPause, with no onStop
        // between, and EventBus throws when a subscriber registers twice.
        registerEvent();
        // The type is pushed to the view model on every resume, including the return from the
        // email screen.
        smartHomeContentViewModel.setSmartHomeType(mSmartHomeType);
        LogUtils.e(TAG, "onResume package: " + SmartHomeContentActivity.this.getPackageName());
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Because the activity unregisters here, events posted while another activity covers it,
        // such as the email screen, are not delivered to it.
        unRegisterEvent();
    }

    private void registerEvent() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void unRegisterEvent() {
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.iv_title_menu})
    public void onViewClicked() {
        finish();
    }

    private static final String TAG = SmartHomeContentActivity.class.getSimpleName();
    @BindView(R.id.tv_title)
    TextView titleBarTv;
    @BindView(R.id.iv_title_menu)
    ImageView titleMenuImg;
    private final DeviceRepostiory deviceRepostiory = DeviceRepostiory.INSTANCE;
    Toolbar toolbar;
    private ActivitySmarthomeContentBinding mBindingView;
    private SmartHomeSettings smartHomeContentViewModel;
    private int mSmartHomeType = 0;
    /**
     * Request code used both by startActivityForResult in onEvent and by the check in
     * onActivityResult.
     */
    private static final int RC_SIGN_GOOGLE_IN = 16;
    /**
     * These values match the 0 and 1 that SmartHomeOptionActivity puts in the smartHomeType extra.
     */
    private static final int SMART_GOOGLE = 0;
    private static final int SMART_AMAZON = 1;
}
