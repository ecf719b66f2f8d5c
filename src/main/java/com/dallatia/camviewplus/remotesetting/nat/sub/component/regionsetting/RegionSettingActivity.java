/*
 * Edits a channel's detection region over its live picture and returns the edited masks. onCreate
 * reads the arguments from the "data" bundle or, failing that, from the plain extras, turns the
 * BlockRegion list into int masks, looks the channel up by index in the device's list, and passes
 * all of it to buildContent. buildContent lays the video view and a RegionGridView over each other
 * above an All and a Clear button. onResume and onPause start and stop the stream. onBackPressed
 * turns the grid's masks back into an Integer list for the caller.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.component.regionsetting;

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
import com.dallatia.camviewplus.remotesetting.RemoteSettingVideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * Edits the detection region (motion, deterrence) of a channel over its live picture. Extra "data"
 * (or the extras themselves): "BlockRegion" (one bit mask a row), "MbCol", "MbRow", "ChannelNo"
 * (the channel's index), "deviceKey". Going back returns the edited "BlockRegion".
 */
public class RegionSettingActivity extends BaseActivity {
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
        if (args == null) {
            // Without a "data" bundle the plain extras are used, and an empty bundle when there
            // are none, so the reads below fall back to their defaults.
            args = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        }
        List<Integer> region = args.getIntegerArrayList("BlockRegion");
        // A missing list gives a zero-length array, and null entries become 0, so setRegion then
        // starts every row empty.
        int[] masks = new int[region == null ? 0 : region.size()];
        for (int i = 0; i < masks.length; i++) {
            masks[i] = region.get(i) == null ? 0 : region.get(i);
        }
        RSDevice device = DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(args.getLong("deviceKey", -1L));
        // ChannelNo is an index into the device's channel list; -1 when absent.
        int channelIndex = args.getInt("ChannelNo", -1);
        RSChannel channel = null;
        // An index outside the list leaves the channel null, and the video view is then given no
        // channel.
        if (device != null && device.getChannelList() != null && channelIndex >= 0 && channelIndex < device.getChannelList().size()) {
            channel = device.getChannelList().get(channelIndex);
        }
        // MbCol and MbRow default to 0, and a grid with no columns or rows draws nothing and
        // ignores touches.
        setContentView(buildContent(args.getInt("MbCol"), args.getInt("MbRow"), masks, channel));
    }

    private LinearLayout buildContent(int columns, int rows, int[] masks, RSChannel channel) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        FrameLayout picture = new FrameLayout(this);
        videoView = new RemoteSettingVideoView(this);
        picture.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        gridView = new RegionGridView(this);
        // The grid is added after the video view, so it is drawn on top and receives the touches.
        gridView.setRegion(columns, rows, masks);
        picture.addView(gridView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The picture keeps the 16:9 shape of the stream.
        int width = getResources().getDisplayMetrics().widthPixels;
        // A 1080-pixel-wide screen gives a picture 1080 * 9 / 16 = 607 pixels high.
        root.addView(picture, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width * 9 / 16));

        LinearLayout buttons = new LinearLayout(this);
        buttons.setGravity(Gravity.CENTER);
        Button all = new Button(this);
        all.setText(R.string.IDS_ALL);
        // All and Clear fill or clear every row through selectAll.
        all.setOnClickListener(v -> gridView.selectAll(true));
        buttons.addView(all);
        Button clear = new Button(this);
        clear.setText(R.string.IDS_SETTINGS_REC_CLEAR);
        clear.setOnClickListener(v -> gridView.selectAll(false));
        buttons.addView(clear);
        root.addView(buttons);

        if (channel != null) {
            // The channel is attached here, but the stream only starts in onResume, which runs
            // after onCreate has built the page.
            videoView.getVideoViewModel().setRsChannel(channel);
        }
        return root;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // videoView is created in buildContent during onCreate, so it exists by the time onResume
        // runs.
        videoView.getVideoViewModel().startPlay();
    }

    @Override
    protected void onPause() {
        videoView.getVideoViewModel().stopPlay();
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        ArrayList<Integer> region = new ArrayList<>();
        // One Integer per row, in row order, matching the list that was read in onCreate.
        for (int mask : gridView.getRegion()) {
            region.add(mask);
        }
        Intent data = new Intent();
        data.putIntegerArrayListExtra("BlockRegion", region);
        // The result is set before super.onBackPressed finishes the activity, so the caller
        // receives it.
        setResult(RESULT_OK, data);
        super.onBackPressed();
    }
}
