/*
 * Dialog-style screen driven by a VideoCoverSetViewModel. onCreate builds the view model, hands it
 * parts of the binding, loads the "data" bundle into it and binds it to the layout; playback
 * starts shortly after each resume and stops on each stop. Both the back key and the click handler
 * end through processOnBack, which writes the result and finishes.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.channel.videocover;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.DialogBaseActivity;
import com.dallatia.camviewplus.databinding.ActivityVideoCoverSetViewBinding;
import com.dallatia.camviewplus.remotesetting.nat.sub.channel.videocover.viewmodel.VideoCoverSetViewModel;

public class VideoCoverSetViewActivity extends DialogBaseActivity {

    private ActivityVideoCoverSetViewBinding mBindingView;
    private VideoCoverSetViewModel mVideoCoverSetViewViewModel;

    /**
     * setRectPosition is called before channelsBean is read, so whatever it updates is in the
     * result packed under "VideoCoverData"; since both exits come through here, leaving always
     * reports RESULT_OK.
     */
    private void processOnBack(){
        mVideoCoverSetViewViewModel.setRectPosition();
        Intent data = new Intent();
        data.putExtra("VideoCoverData",mVideoCoverSetViewViewModel.channelsBean);
        setResult(RESULT_OK,data);
        finish();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_video_cover_set_view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBindingView = (ActivityVideoCoverSetViewBinding) DataBindingUtil.setContentView(this, getLayoutResId());

        Bundle bundle = getIntent().getBundleExtra("data");

        mVideoCoverSetViewViewModel = new VideoCoverSetViewModel(this);
        mVideoCoverSetViewViewModel.setVideoCoverSetView(mBindingView.e);
        mVideoCoverSetViewViewModel.setVideoViewModel(mBindingView.f.getVideoViewModel());

        // Runs after both setters, so the view model already has its parts when it reads the
        // bundle; the bundle is null if the intent carries no "data" extra.
        mVideoCoverSetViewViewModel.initData(bundle);

        mBindingView.setViewmodel(mVideoCoverSetViewViewModel);

        mBindingView.a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                processOnBack();
            }
        });
    }

    @Override
    public void onBackPressed() {
        processOnBack();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // startPlay runs 100 ms after each resume through the view's message queue, not inside
        // onResume itself; stopPlay in onStop is its counterpart.
        mBindingView.f.postDelayed(new Runnable() {
            @Override
            public void run() {
                mVideoCoverSetViewViewModel.startPlay();
            }
        }, 100);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mVideoCoverSetViewViewModel.stopPlay();
    }
}
