/*
 * Lets the user set a new password on a device chosen by the "primaryKey" intent extra. Two text
 * watchers copy the new and verify fields into mNewPassWord and mVerifyPassWord. Tapping done
 * checks those strings, then sends the password to the device on an RxJava io thread and handles
 * the result on the main thread. On success the in-memory model is updated and saved, and the
 * device logs out and back in. Then MainActivity starts. A progress dialog runs while the request
 * is pending, and mModifyPasswordDisposable keeps a second request from starting during that time.
 */
package com.dallatia.camviewplus.serverlist.carddevice.apmode;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.PasswordView;
import com.dallatia.camviewplus.customwidget.ProgressDialog;
import com.dallatia.camviewplus.functions.RSRemoteSetting;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.encrypt.PasswordEncryptor;
import com.dallatia.network.dallatia.bean.DevicePasswordBean;

import drawerutils.StatusBarUtils;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import model.ApiRequest;

public class SetPasswordActivity extends AppCompatActivity {

    @BindView(R.id.tv_title)
    TextView titleBarTv;
    @BindView(R.id.iv_title_menu)
    ImageView titleMenuImg;
    @BindView(R.id.iv_title_next)
    ImageView titleNextImg;
    @BindView(R.id.card_dev_original_password)
    PasswordView originalPasswordEdiText;
    @BindView(R.id.card_dev_new_password)
    PasswordView newPasswordEdiText;
    @BindView(R.id.card_dev_verify_password)
    PasswordView verifyPasswordEdiText;
    @BindView(R.id.done_login_device)
    Button done;
    @BindView(R.id.set_psw_tips)
    TextView tvTips;
    /**
     * Boxed Long filled from the intent, with -1 when the extra is absent, and used only to look
     * up mRSDevice.
     */
    private Long devicePrimaryKey;

    /**
     * Both strings stay null until the user first edits the matching field, so each check must
     * handle null.
     */
    private String mNewPassWord;
    private String mVerifyPassWord;
    private RSDevice mRSDevice;

    private ProgressDialog mProgressDialog;
    /**
     * While this is set and not disposed, modifyPassword returns at once, which blocks overlapping
     * requests.
     */
    private Disposable mModifyPasswordDisposable;

    private static final String SUCCESS = "success";
    private String apiIp;
    /**
     * Exclusive upper bound, so a new password of 31 characters passes and one of 32 is rejected.
     */
    private static final int DEFAUL_PASSWORD_LENGTH = 32;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_password);

        // Binding must come before setUpToolBar, because changeToolbar writes to the bound title
        // views.
        ButterKnife.bind(this);
        setUpToolBar();

        // Replaces the status bar background with the app's drawable, resolved against the current
        // theme.
        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg, getTheme()));

        devicePrimaryKey = getIntent().getLongExtra("primaryKey", -1L);
        apiIp = getIntent().getStringExtra("ip_address");

        // 确定rsDevice
        mRSDevice = DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(devicePrimaryKey);

        // Each watcher stores the field's full text after every edit, so the activity never reads
        // the PasswordView directly.
        newPasswordEdiText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mNewPassWord = s.toString();
            }
        });

        verifyPasswordEdiText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mVerifyPassWord = s.toString();
            }
        });
    }

    /**
     * Hides the action bar's own title and home button, so the custom title, menu and next views
     * are the only toolbar controls.
     */
    private void setUpToolBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setHomeButtonEnabled(false);

        // Passes -1 as nextIcon, so the next icon is hidden and only the back-style menu icon
        // shows.
        changeToolbar(getString(R.string.SERVERLIST_CARD_DEVICE_SET_PASSWORD_TITLE), R.drawable.ic_back, -1);
    }

    /**
     * An icon id of zero or below hides that ImageView (GONE). For example, -1 hides the next
     * icon, and R.drawable.ic_back shows the menu icon with that drawable.
     */
    private void changeToolbar(String title, int menuIcon, int nextIcon) {
        titleBarTv.setText(title);

        if (menuIcon > 0) {
            titleMenuImg.setImageDrawable(getResources().getDrawable(menuIcon, getTheme()));
            titleMenuImg.setVisibility(View.VISIBLE);
        } else {
            titleMenuImg.setVisibility(View.GONE);
        }
        if (nextIcon > 0) {
            titleNextImg.setImageDrawable(getResources().getDrawable(nextIcon, getTheme()));
            titleNextImg.setVisibility(View.VISIBLE);
        } else {
            titleNextImg.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true only when both passwords are non-empty. If both are empty, only the first tip
     * (new password) is shown, since the else-if stops at the first missing field.
     */
    private boolean checkIsNull() {
        if (TextUtils.isEmpty(mNewPassWord)) {
            ToastUtils.showShort(R.string.SERVERLIST_MODIFY_DEVICE_NEW_PSW_NULL_TIP);
        } else if (TextUtils.isEmpty(mVerifyPassWord)) {
            ToastUtils.showShort(R.string.SERVERLIST_MODIFY_DEVICE_VERIFY_PSW_NULL_TIP);
        }
        return
                !TextUtils.isEmpty(mNewPassWord) &&
                        !TextUtils.isEmpty(mVerifyPassWord)
                ;
    }

    /**
     * Wraps the encrypted form of password in an ApiRequest. PasswordEncryptor gets the given type
     * and the current mNewPassWord as well.
     */
    private ApiRequest<DevicePasswordBean> encryptPassword(String password, int type) {
        ApiRequest<DevicePasswordBean> request = new ApiRequest<>();
        DevicePasswordBean bean = new DevicePasswordBean();
        bean.setBaseEncPassword(PasswordEncryptor.encPassword(password, type, mNewPassWord));
        request.setData(bean);
        return request;
    }

    /**
     * Checks run in order: empty fields, then length, then match. For example, "abc" and "abd"
     * pass the first two and show the mismatch tip. A 40-character password shows the length tip
     * and never reaches the comparison.
     */
    public void modifyDevicePassword() {
        if (checkIsNull()) {
            if (mNewPassWord.length() < DEFAUL_PASSWORD_LENGTH) {
                if (mNewPassWord.equals(mVerifyPassWord)) {
                    modifyPassword(mRSDevice, mNewPassWord);
                } else {
                    ToastUtils.showShort(R.string.SERVERLIST_MODIFY_DEVICE_VERIFY_NEW_PASSWORD_ERROR_TIP);
                }
            } else {
                ToastUtils.showLong(R.string.SERVERLIST_CARD_DEVICE_SET_PASSWORD_TOAST_PASSWORD_LENGTH_ERROR);
            }
        }
    }

    /**
     * Sends the new password to the device as a remote parameter. The blocking setParameter call
     * runs on Schedulers.io(), and all callbacks below run on the main thread.
     */
    private void modifyPassword(RSDevice device, String newPassword) {
        if (mModifyPasswordDisposable != null && !mModifyPasswordDisposable.isDisposed()) {
            return;
        }

        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            // Only rs_success emits true. Any other error code ends the stream with onError, so
            // onNext and onComplete are skipped.
            RSDefine.RSErrorCode errorCode = RSRemoteSetting.setParameter(mRSDevice, 505, 800, newPassword);
            if (errorCode == RSDefine.RSErrorCode.rs_success) {
                emitter.onNext(true);
                emitter.onComplete();
            } else {
                emitter.onError(new Exception("failed"));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    // Called at subscribe time, before the io work starts, so the disposable is
                    // stored and the dialog is shown before any result can arrive.
                    @Override
                    public void onSubscribe(Disposable d) {
                        mModifyPasswordDisposable = d;
                        showLoading();
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Updates the password in the in-memory model first, then saves the same
                        // device object through the repository.
                        updatePassword();
                        DeviceRepostiory.INSTANCE.updateDevice(device);
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        if (mModifyPasswordDisposable != null && !mModifyPasswordDisposable.isDisposed()) {
                            mModifyPasswordDisposable.dispose();
                            mModifyPasswordDisposable = null;
                        }
                    }

                    // Clears the pending request the same way as onError, then applies the new
                    // password to the live session.
                    @Override
                    public void onComplete() {
                        dismissLoading();

                        if (mModifyPasswordDisposable != null && !mModifyPasswordDisposable.isDisposed()) {
                            mModifyPasswordDisposable.dispose();
                            mModifyPasswordDisposable = null;
                        }

                        Intent intent = new Intent(SetPasswordActivity.this, MainActivity.class);
                        // Logout must come before login so the new session uses the password just
                        // stored in the model. The add-card flag is cleared between the two calls.
                        mRSDevice.logout();
                        mRSDevice.setAddCardDev(false);
                        mRSDevice.login();
                        startActivity(intent);
                    }
                });
    }

    private void updatePassword() {
        mRSDevice.getModel().setPassword(mNewPassWord);
    }

    /**
     * Reuses one dialog per activity. Because it is cancelable, the user can hide it while the
     * request keeps running.
     */
    private void showLoading() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
        }
        mProgressDialog.setTitle("");
        mProgressDialog.setCancelable(true);
        mProgressDialog.show();
    }

    private void dismissLoading() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Hides the dialog when the activity leaves the foreground. Rx callbacks may still arrive
     * later and run dismissLoading again, which is harmless because of its isShowing check.
     */
    @Override
    protected void onPause() {
        super.onPause();
        dismissLoading();
    }

    @OnClick({R.id.done_login_device, R.id.iv_title_menu})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.done_login_device:
                modifyDevicePassword();
                break;
            // This is the last case, so the missing break has no effect.
            case R.id.iv_title_menu:
                onBackPressed();
        }
    }

    /**
     * Does not call super, so back opens MainActivity instead of finishing this activity.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

}
