/*
 * Edits the motion grid of one channel. It reads the "data" bundle and finds the device by key and
 * the channel by number. It stacks the channel's live video and the region grid in a 16:9 frame,
 * with All and Clear buttons that select or clear every cell. The video plays only while the
 * screen is resumed. Leaving with back returns the grid's current region as the result.
 */
package com.dallatia.camviewplus.remotesetting;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.remotesetting.nat.sub.component.regionsetting.RegionGridView;

/**
 * The motion area of a channel for the web remote settings (RemoteSettingContentActivity), over
 * the channel's live picture. Extra "data": "BlockRegion" (int[], one bit mask a row), "MbCol",
 * "MbRow", "ChannelNo" (the channel number), "DevicePrimaryKey". Going back returns the edited
 * "BlockRegion".
 */
public class RemoteSettingAreaSetActivity extends BaseActivity {
    private RegionGridView gridView;
    private RemoteSettingVideoView videoView;

    @Override
    public int getLayoutResId() {
        // The page is made in onCreate.
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getIntent().getBundleExtra("data");
        // A missing bundle becomes an empty one, so the getters below return their defaults: -1
        // for the keys, 0 for the sizes and null for the region.
        if (args == null) {
            args = new Bundle();
        }
        RSDevice device = DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(args.getLong("DevicePrimaryKey", -1L));
        int channelNo = args.getInt("ChannelNo", -1);
        RSChannel channel = null;
        // channel stays null when nothing matches. The video is then never given a channel, but
        // the grid can still be edited.
        if (device != null && device.getChannelList() != null) {
            for (RSChannel item : device.getChannelList()) {
                // The first channel with the number wins.
                if (item.getModel().getChannelNO() == channelNo) {
                    channel = item;
                    break;
                }
            }
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout picture = new FrameLayout(this);
        videoView = new RemoteSettingVideoView(this);
        picture.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        gridView = new RegionGridView(this);
        gridView.setRegion(args.getInt("MbCol"), args.getInt("MbRow"), args.getIntArray("BlockRegion"));
        // Added after the video, so the grid is drawn on top and gets touches first.
        picture.addView(gridView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        int width = getResources().getDisplayMetrics().widthPixels;
        // The height keeps a 16:9 picture at full width; for example, 1080 pixels wide gives 1080
        // * 9 / 16 = 607 after integer division.
        root.addView(picture, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width * 9 / 16));

        LinearLayout buttons = new LinearLayout(this);
        buttons.setGravity(Gravity.CENTER);
        Button all = new Button(this);
        all.setText(R.string.IDS_ALL);
        all.setOnClickListener(v -> gridView.selectAll(true));
        buttons.addView(all);
        Button clear = new Button(this);
        clear.setText(R.string.IDS_SETTINGS_REC_CLEAR);
        clear.setOnClickListener(v -> gridView.selectAll(false));
        buttons.addView(clear);
        root.addView(buttons);
        setContentView(root);

        if (channel != null) {
            videoView.getVideoViewModel().setRsChannel(channel);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Playback is started here and stopped in onPause, so the stream runs only while the
        // screen is visible.
        videoView.getVideoViewModel().startPlay();
    }

    @Override
    protected void onPause() {
        videoView.getVideoViewModel().stopPlay();
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        // Set before super.onBackPressed finishes the screen, so every exit by back returns the
        // edited region as RESULT_OK.
        data.putExtra("BlockRegion", gridView.getRegion());
        setResult(RESULT_OK, data);
        super.onBackPressed();
    }
}
