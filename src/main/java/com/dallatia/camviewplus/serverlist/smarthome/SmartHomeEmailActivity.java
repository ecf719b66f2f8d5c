/*
 * Lets the user type an email address and returns it to the calling activity. A text watcher
 * enables the next button, and stores the text, only while the field holds an address that passes
 * RegexUtils.isEmail. Next returns the stored address with RESULT_OK. Back and cancel close the
 * screen without setting a result, so the caller receives RESULT_CANCELED.
 */
package com.dallatia.camviewplus.serverlist.smarthome;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;

import drawerutils.StatusBarUtils;

public class SmartHomeEmailActivity extends BaseActivity {
    private void setUpToolBar() {
        Toolbar tToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(tToolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
            supportActionBar.setDisplayHomeAsUpEnabled(false);
            supportActionBar.setHomeButtonEnabled(false);
        }
        // The menu icon serves as the back button and is handled in onViewClicked.
        mTvTitle.setText(getString(R.string.FACE_FACES_ADD_EMAIL));
        mIvTitleMenu.setImageResource(R.drawable.ic_back);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_smarthome_email;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstance) {
        super.onCreate(savedInstance);
        // The binding object is not kept. Views are reached through the ButterKnife fields, so
        // bind must run after setContentView.
        DataBindingUtil.setContentView(this, getLayoutResId());
        ButterKnife.bind(this);
        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg, getTheme()));
        setUpToolBar();
        mEtEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The text is checked on every edit. When it stops being a valid address the
                // button is disabled, but mEmail keeps the last valid value.
                if (RegexUtils.isEmail(s.toString())) {
                    mEmail = s.toString();
                    mBtnConfirm.setEnabled(true);
                    mBtnConfirm.setBackgroundResource(R.drawable.shape_btn_enabled);
                } else {
                    mBtnConfirm.setEnabled(false);
                    mBtnConfirm.setBackgroundResource(R.drawable.shape_btn_no_enabled);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    @OnClick({R.id.iv_title_menu, R.id.btn_cancel, R.id.btn_next})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Back and cancel fall through to finish(). Next first sets RESULT_OK with the "email"
        // extra that SmartHomeContentActivity reads, and any other id returns without finishing.
        if (id != R.id.iv_title_menu && id != R.id.btn_cancel) {
            if (id == R.id.btn_next) {
                Intent result = new Intent();
                result.putExtra("email", mEmail);
                setResult(RESULT_OK, result);
            } else {
                return;
            }
        }
        finish();

    }

    @BindView(R.id.iv_title_menu)
    ImageView mIvTitleMenu;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.btn_next)
    Button mBtnConfirm;
    @BindView(R.id.btn_cancel)
    Button mBtnCancel;
    @BindView(R.id.et_email)
    EditText mEtEmail;

    /**
     * Holds the last address that passed the email check; it stays null until one does.
     */
    private String mEmail;

}
