/*
 * Same hosting pattern as the date-time screen but for GeneralFragment. The device primary key
 * from the intent (default -1) is the only argument passed, and the fragment goes into
 * frame_layout on first creation only. Back presses go solely to the registered BackListener.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.system.general;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.FragmentUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.databinding.ActivityGeneralBinding;
import com.dallatia.camviewplus.remotesetting.nat.sub.system.general.view.GeneralFragment;

import app.schedule.BackListener;
import drawerutils.StatusBarUtils;

public class GeneralActivity extends BaseActivity {
    ActivityGeneralBinding mBinding;
    private BackListener mFragmentBackListener;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_general;
    }

    @Override
    public void onBackPressed() {
        // Without a registered listener, back does nothing, since the default handling is not
        // invoked.
        if (mFragmentBackListener!= null) {
            mFragmentBackListener.onBackForward();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, getLayoutResId());
        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg, getTheme()));

        long devicePrimaryKey = getIntent().getLongExtra("DevicePrimaryKey",-1);
        Fragment fragment = new GeneralFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("DevicePrimaryKey", devicePrimaryKey);
        fragment.setArguments(bundle);
        // Skipped when restoring state, because the fragment manager has already re-added the
        // previous instance; the fragment built above is then discarded.
        if (savedInstanceState == null) {
            FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.frame_layout);
        }

    }

    @Override
    public void setFragmentBackListener(BackListener fragmentBackListener) {
        // Passing null drops the listener, after which back presses are ignored.
        mFragmentBackListener = fragmentBackListener;
    }

}
