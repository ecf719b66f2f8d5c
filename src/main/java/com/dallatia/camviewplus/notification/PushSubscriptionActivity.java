package com.dallatia.camviewplus.notification;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.databinding.ActivityPushsubscriptionBinding;

/**
 * The alarm types and channels a device pushes (every push type but DallaTia push): the tree of
 * PushSubscriptionViewModel, saved to the device from the toolbar. Started with the device's
 * "primaryKey".
 */
public class PushSubscriptionActivity extends BaseActivity {

    private ActivityPushsubscriptionBinding mBinding;
    private PushSubscriptionViewModel mViewModel;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_pushsubscription;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, getLayoutResId());
        long primaryKey = getIntent().getLongExtra("primaryKey", -1);
        mViewModel = new PushSubscriptionViewModel(this, primaryKey, null);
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
}
