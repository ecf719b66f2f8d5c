/*
 * Hosts a single date-and-time settings fragment. onCreate copies the device key and the two
 * view-selection flags from the launching intent into the fragment's arguments and adds it to
 * frame_layout. The back key is routed to whatever BackListener the fragment registers through
 * setFragmentBackListener.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.system.general;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.FragmentUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.databinding.ActivityDateTimeBinding;
import com.dallatia.camviewplus.remotesetting.nat.sub.system.general.view.DateTimeFragment;

import app.schedule.BackListener;
import drawerutils.StatusBarUtils;

public class DateTimeActivity extends BaseActivity {
    ActivityDateTimeBinding mBinding;
    private BackListener mFragmentBackListener;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_date_time;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the activity closes only when the listener decides
        // to finish it; with no listener registered, back is ignored.
        if (mFragmentBackListener!= null) {
            mFragmentBackListener.onBackForward();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, getLayoutResId());
        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg, getTheme()));

        // Defaults apply when the launcher omits an extra: the key becomes -1, the date-time view
        // is shown and the DST-only view is off.
        long devicePrimaryKey = getIntent().getLongExtra("DevicePrimaryKey",-1);
        boolean showDateTimeView = getIntent().getBooleanExtra(DateTimeFragment.KEY_SHOW_DATE_AND_TIME_VIEW,true);
        boolean onlyShowDstView = getIntent().getBooleanExtra(DateTimeFragment.KEY_ONLY_SHOW_DST_VIEW,false);

        Fragment fragment = new DateTimeFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("DevicePrimaryKey", devicePrimaryKey);
        bundle.putBoolean(DateTimeFragment.KEY_SHOW_DATE_AND_TIME_VIEW,showDateTimeView);
        bundle.putBoolean(DateTimeFragment.KEY_ONLY_SHOW_DST_VIEW,onlyShowDstView);
        fragment.setArguments(bundle);
        // On recreation the fragment manager restores the earlier fragment with its arguments, so
        // adding this new one would stack a duplicate.
        if (savedInstanceState == null) FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.frame_layout);
    }

    @Override
    public void setFragmentBackListener(BackListener fragmentBackListener) {
        mFragmentBackListener = fragmentBackListener;
    }

}
