package com.dallatia.camviewplus.notification;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.databinding.ActivityPushsubscriptionBinding;
import com.dallatia.camviewplus.faceintelligence.base.callback.ViewCallback;

/**
 * The alarm types and channels a device pushes (every push type but DallaTia push): the tree of
 * PushSubscriptionViewModel, saved to the device from the toolbar. Started with the device's
 * "primaryKey". A progress dialog shows while the view model loads or saves.
 */
public class PushSubscriptionActivity extends BaseActivity implements ViewCallback {

    private ActivityPushsubscriptionBinding mBinding;
    private PushSubscriptionViewModel mViewModel;
    private ProgressDialog mProgressDialog;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_pushsubscription;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, getLayoutResId());
        long primaryKey = getIntent().getLongExtra("primaryKey", -1);
        mViewModel = new PushSubscriptionViewModel(this, primaryKey, this);
        mBinding.setViewModel(mViewModel);

        mBinding.toolbar.ivLeft.setImageResource(R.drawable.ic_back);
        mBinding.toolbar.ivLeft.setVisibility(View.VISIBLE);
        mBinding.toolbar.ivLeft.setOnClickListener(v -> finish());
        mBinding.toolbar.tvTitle.setText(R.string.IDS_ALARM_TYPE);
        mBinding.toolbar.ivRight.setImageResource(R.drawable.ic_remote_setting_save);
        mBinding.toolbar.ivRight.setVisibility(View.VISIBLE);
        mBinding.toolbar.ivRight.setOnClickListener(v -> mViewModel.doSave());

        mBinding.pushsubscriptionRecycler.setLayoutManager(new LinearLayoutManager(this));
        mBinding.pushsubscriptionRecycler.setAdapter(mViewModel.adapter);
    }

    @Override
    public void showProgressDialog() {
        runOnUiThread(() -> {
            if (isFinishing()) {
                return;
            }
            if (mProgressDialog == null) {
                mProgressDialog = new ProgressDialog(this);
                mProgressDialog.setCancelable(false);
            }
            mProgressDialog.show();
        });
    }

    @Override
    public void dismissProgressDialog() {
        runOnUiThread(() -> {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        });
    }

    @Override
    public void showToast(int resId) {
        ToastUtils.showShort(resId);
    }

    @Override
    public void finished(Intent intent) {
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        dismissProgressDialog();
        super.onDestroy();
    }
}
