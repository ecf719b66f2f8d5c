/*
 * Hosts the video cover screen: it sets the bound layout and status bar background, then adds a
 * VideoCoverFragment to the frame layout, passing on the DevicePrimaryKey extra it was started
 * with. Back presses are handed to whatever BackListener was registered through
 * setFragmentBackListener.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.channel.videocover;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.FragmentUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.databinding.ActivityVideoCoverBinding;
import com.dallatia.camviewplus.remotesetting.nat.sub.channel.videocover.view.VideoCoverFragment;

import drawerutils.StatusBarUtils;
import app.schedule.BackListener;

public class VideoCoverActivity extends BaseActivity {

    private BackListener mFragmentBackListener;
    ActivityVideoCoverBinding mBinding;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_video_cover;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding =
                (ActivityVideoCoverBinding) DataBindingUtil.setContentView(this, getLayoutResId());
        StatusBarUtils.setDrawable(this,
                getResources().getDrawable(R.drawable.shape_statusbar_bg, getTheme()));

        // A missing extra becomes -1, and that value is passed to the fragment unchanged under the
        // same key.
        long devicePrimaryKey = getIntent().getLongExtra("DevicePrimaryKey", -1);
        Fragment fragment = new VideoCoverFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("DevicePrimaryKey", devicePrimaryKey);
        fragment.setArguments(bundle);
        FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.frame_layout);
    }

    @Override
    public void setFragmentBackListener(BackListener fragmentBackListener) {
        this.mFragmentBackListener = fragmentBackListener;
    }

    @Override
    public void onBackPressed() {
        // Super is never called, so with no listener registered the back key does nothing and the
        // activity stays open.
        if (null != this.mFragmentBackListener) {
            this.mFragmentBackListener.onBackForward();
        }
    }
}
