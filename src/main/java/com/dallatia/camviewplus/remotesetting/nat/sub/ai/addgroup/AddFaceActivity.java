/*
 * Hosts AddFaceFragment, passing it the device key and image path from the launch intent, and
 * routes back presses to whatever listener the fragment registers.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.ai.addgroup;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.FragmentUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;

import app.schedule.BackListener;
import drawerutils.StatusBarUtils;

public class AddFaceActivity extends BaseActivity {

    /**
     * The fragment sets this on attach and clears it on detach, so it is null while no fragment is
     * attached.
     */
    private BackListener mFragmentBackListener;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_ai_add_face;
    }

    @Override
    public void onBackPressed() {
        if (mFragmentBackListener != null) {
            mFragmentBackListener.onBackForward();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg, getTheme()));
        // When the intent carries no key, -1 is passed on.
        long devicePrimaryKey = getIntent().getLongExtra("DevicePrimaryKey", -1);
        String imagePath = getIntent().getStringExtra("imagePath");
        Fragment fragment = new AddFaceFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("DevicePrimaryKey", devicePrimaryKey);
        bundle.putString("imagePath", imagePath);
        fragment.setArguments(bundle);
        // On recreation the fragment manager restores the earlier fragment, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            FragmentUtils.add(this.getSupportFragmentManager(), fragment, R.id.frame_layout);
        }
    }

    /**
     * Set the fragment back listener.
     *
     * @param backListener the backListener
     */
    @Override
    public void setFragmentBackListener(BackListener backListener) {
        this.mFragmentBackListener = backListener;
    }
}
