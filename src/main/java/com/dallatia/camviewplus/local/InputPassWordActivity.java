/*
 * Lets the user type a four-digit code and either checks it against the stored one or sets a new
 * one by entering it twice. onCreate reads the two intent extras and sets up the toolbar. onResume
 * calls initView, which looks up the views, asks for the keyboard and attaches a TextWatcher to
 * each field. In check mode the first field alone decides the result. Otherwise a full first entry
 * is held in password and the screen swaps to the confirmation field, whose full entry is compared
 * with it before the code and the isSetPassword flag are written to preferences.
 */
package com.dallatia.camviewplus.local;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.camviewplus.utils.TimerUtils;

import io.reactivex.functions.Consumer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import drawerutils.StatusBarUtils;

public class InputPassWordActivity extends BaseActivity {

    /**
     * With this extra true the screen checks the password that was set (the app lock at start):
     * the right one returns RESULT_OK, back returns RESULT_CANCELED.
     */
    public static final String EXTRA_CHECK_PASSWORD = "isCheckPassword";

    /**
     * True when the password is set on the way to turning on the fingerprint lock.
     */
    public static final String EXTRA_FROM_FINGER = "isFromFinger";

    /**
     * Both title views are bound by ButterKnife.bind in onCreate, so changeToolbar must not run
     * before that call.
     */
    @BindView(R.id.tv_title)
    @Nullable TextView titleBarTv;
    @BindView(R.id.iv_title_menu)
    @Nullable ImageView titleMenuImg;

    private PasswordEditText mPasswdEditText;
    private PasswordEditText mCheckPasswordEditText;
    private RelativeLayout newpasswordLayout,comfirmLayout;
    private TextView passwordText;
    private String password;
    private String comfirmpassword;
    private FingerprintManagerCompat fingerprintManager;
    private boolean isSetPassword = false;
    private boolean isFromFinger = false;
    private boolean isCheckPassword = false;

    private Disposable mDisposable;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_input_pass_word;
    }

    @OnClick(R.id.iv_title_menu)
    public void onClick(View v) {
        onBackPressed();
    }

    /**
     * A positive drawable id shows that icon in the title bar; zero or below hides the icon.
     */
    private void changeToolbar(String title, @DrawableRes int drawable) {
        titleBarTv.setText(title);

        if (drawable > 0) {
            titleMenuImg.setImageDrawable(getResources().getDrawable(drawable, getTheme()));
            titleMenuImg.setVisibility(View.VISIBLE);
        } else {
            titleMenuImg.setVisibility(View.GONE);
        }
    }


    private void initView() {
        fingerprintManager = FingerprintManagerCompat.from(this);

        isSetPassword = PreferenceUtils.getBoolean(getApplicationContext(), "isSetPassword", false);

        mPasswdEditText = findViewById(R.id.update_password);
        mCheckPasswordEditText = findViewById(R.id.update_check_password);

        passwordText = findViewById(R.id.passwordtext);

        newpasswordLayout = findViewById(R.id.newpasswordlayout);
        comfirmLayout = findViewById(R.id.comfirmlayout);

        // Starts the delayed keyboard request for the first field; see startTimer.
        startTimer();

        mPasswdEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The field is told its new length on every edit, including deletions, before the
                // length check below.
                mPasswdEditText.isClear(s.length());
                // Only an exact length of four acts, so deleting a digit and retyping it fires
                // this again. In check mode the code is compared at once, with no delay.
                if (s.length() == 4 && isCheckPassword) {
                    checkPassword(s.toString());
                } else if (s.length() == 4) {
                    // first entry complete: remember it and switch to the confirmation field
                    Observable.just(s.toString())
                            .delay(800, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<String>() {
                                @Override
                                public void accept(String pass) throws Exception {
                                    // Runs 800 ms after the fourth digit. delay emits off the main
                                    // thread, and observeOn brings this back to it for the view
                                    // changes below.
                                    password = pass;

                                    passwordText.setText(R.string.LOCALSETTING_PASSWORD_CHANGE_VERIFY);
                                    // Hiding the first layout and showing the confirm layout
                                    // starts the second step; password keeps the first entry until
                                    // a later first-field entry replaces it.
                                    newpasswordLayout.setVisibility(View.GONE);
                                    comfirmLayout.setVisibility(View.VISIBLE);
                                    //对确认密码的样式进行修改
                                    mCheckPasswordEditText.setFocusable(true);
                                    // The confirm field is made focusable, reset with isClear(0)
                                    // and focused, so typing goes into it now.
                                    mCheckPasswordEditText.setFocusableInTouchMode(true);
                                    mCheckPasswordEditText.isClear(0);
                                    mCheckPasswordEditText.requestFocus(0);
                                }
                            });
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mCheckPasswordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mCheckPasswordEditText.isClear(s.length());
                // A full second entry is handled after the same 800 ms pause, on the main thread.
                if (s.length() == 4) {
                    Observable.just(s.toString())
                            .delay(800, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<String>() {
                                @Override
                                public void accept(String pass) throws Exception {
                                    comfirmpassword = pass;
                                    // The entry is compared with the first one held in password. A
                                    // mismatch keeps the confirm layout, so only the second entry
                                    // has to be retyped.
                                    if(comfirmpassword.equals(password)){
                                        //更新成功，保存密码
                                        PreferenceUtils.setString(getApplicationContext(),"password",comfirmpassword);
                                        PreferenceUtils.setBoolean(getApplicationContext(), "isSetPassword", true);
                                        // When coming from the fingerprint switch, the
                                        // isSetPassword flag just written is overwritten by
                                        // whether the device has fingerprint hardware with at
                                        // least one enrolled finger. For example, with no enrolled
                                        // finger the code stays saved but the flag is false.
                                        if (isFromFinger) {
                                            if (fingerprintManager.isHardwareDetected() && fingerprintManager.hasEnrolledFingerprints()) {
                                                PreferenceUtils.setBoolean(getApplicationContext(), "isSetPassword", true);
                                            } else {
                                                PreferenceUtils.setBoolean(getApplicationContext(), "isSetPassword", false);
                                            }
                                        }
                                        // finish runs without setResult, so a caller waiting for a
                                        // result receives Android's default RESULT_CANCELED even
                                        // after a successful set.
                                        finish();
                                    }else{
                                        ToastUtils.showShort(R.string.LOCALSETTING_PASSWORD_WRONG);
                                        // Clearing the text fires this watcher again with length
                                        // zero, which is below four, so nothing more happens.
                                        mCheckPasswordEditText.setText("");
                                        mCheckPasswordEditText.isClear(0);
                                    }
                                }
                            });

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void checkPassword(String pass) {
        // The entry is compared with the stored "password" value. When none is stored, the default
        // null makes equals false, so every entry is rejected.
        if (pass.equals(PreferenceUtils.getString(getApplicationContext(), "password", null))) {
            setResult(RESULT_OK);
            finish();
        } else {
            ToastUtils.showShort(R.string.LOCALSETTING_PASSWORD_WRONG);
            // On a wrong code the first field is emptied, so the next four digits start a new
            // check.
            mPasswdEditText.setText("");
            mPasswdEditText.isClear(0);
        }
    }

    private void startTimer() {
        // Any earlier timer is disposed first, so repeated onResume calls do not leave several
        // running.
        stopTimer();
        mDisposable = TimerUtils.time(500L, new TimerUtils.TimerCallback() {
            @Override
            public void doNext(long number) {
                // Runs from the timer started with 500 ms and asks the input method to show the
                // soft keyboard for the first field.
                InputMethodManager imm = (InputMethodManager) mPasswdEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mPasswdEditText, 0);
            }
        });
    }

    private void stopTimer() {
        // Does nothing when no timer was started or it is already disposed. The field is reset to
        // null so the next check sees no timer.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both modes are read in onCreate, before onResume runs initView, whose watchers branch on
        // them.
        isCheckPassword = getIntent().getBooleanExtra(EXTRA_CHECK_PASSWORD, false);
        isFromFinger = getIntent().getBooleanExtra(EXTRA_FROM_FINGER, false);
        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg, getTheme()));
        ButterKnife.bind(this);
        changeToolbar(getString(R.string.LOCALSETTING_PASSWORD_PROTECTINO_OPEN), R.drawable.ic_back);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initView();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with startTimer in onResume, ending the keyboard request once the screen is no
        // longer visible.
        stopTimer();
    }
}
