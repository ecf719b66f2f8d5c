/*
 * Loads a channel's rule areas into the polygon view, plays that channel's live stream behind
 * them, and hands the edited areas back to the caller. onCreate reads the bundle, gives the
 * polygon view the rule number, the areas and the recorder's coordinate limits, then finds the
 * channel by key and attaches it to the video view model. onResume and onPause start and stop that
 * stream. onBackPressed puts the polygon view's current list into the result before the activity
 * closes.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.component.polygons;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.customwidget.polygon.Polygon;
import com.dallatia.camviewplus.databinding.ActivityRemoteSettingAiVideoViewBinding;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the rule areas of an AI function (intrusion, line crossing, plates...) over the live
 * picture of a channel. Extra "data Info": "Current Channel" (channel key), "DevicePrimaryKey",
 * "maxWidth"/"maxHeight" (the recorder's coordinate space), "polygons", "side_count", "ruleNum".
 * The left arrow undoes the last change, the right arrow adds an area; closing returns the edited
 * "polygons".
 */
public class PolygonsSetActivity extends BaseActivity {
    private ActivityRemoteSettingAiVideoViewBinding mBinding;
    private int sideCount;

    @Override
    public int getLayoutResId() {
        // The data-binding layout is set in onCreate.
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_remote_setting_ai_video_view);
        // A missing bundle is replaced by an empty one, so every read below falls back to its
        // default: 4 sides, rule number 0, limits 0, no areas, no channel.
        Bundle info = getIntent().getBundleExtra("data Info");
        if (info == null) {
            info = new Bundle();
        }
        // Number of corners given to each area the right arrow adds.
        sideCount = info.getInt("side_count", 4);
        List<Polygon> polygons = info.getParcelableArrayList("polygons");
        mBinding.polygonView.setRuleNum(info.getInt("ruleNum"));
        // A missing list becomes an empty one, so the view always starts from a non-null list.
        mBinding.polygonView.initData(polygons != null ? polygons : new ArrayList<>(), info.getInt("maxWidth"), info.getInt("maxHeight"));

        String channelKey = info.getString("Current Channel");
        // The default -1 is used when no device key is given.
        RSDevice device = DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(info.getLong("DevicePrimaryKey", -1L));
        if (device != null && device.getChannelList() != null && channelKey != null) {
            for (RSChannel channel : device.getChannelList()) {
                // The channel is matched on its API channel string and the first match wins; with
                // no match the title and stream stay unset.
                if (channel.getChannelApiInfo() != null && channelKey.equals(channel.getChannelApiInfo().getChannel())) {
                    mBinding.videoView.getVideoViewModel().setRsChannel(channel);
                    mBinding.titleText.setText(channel.getModel().getChannelName());
                    break;
                }
            }
        }
        mBinding.leftArrow.setOnClickListener(v -> mBinding.polygonView.revoke(true));
        mBinding.rightArrow.setOnClickListener(v -> mBinding.polygonView.addPolygonView(sideCount));
        mBinding.closeIcon.setOnClickListener(v -> onBackPressed());
    }

    @Override
    protected void onResume() {
        super.onResume();
        mBinding.videoView.getVideoViewModel().startPlay();
    }

    @Override
    protected void onPause() {
        // Playback is stopped before the base class pauses.
        mBinding.videoView.getVideoViewModel().stopPlay();
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        // Copied into an ArrayList because the extra takes one; the result is set before
        // super.onBackPressed finishes the activity, so the caller receives it.
        data.putParcelableArrayListExtra("polygons", new ArrayList<>(mBinding.polygonView.getPolygonList()));
        setResult(RESULT_OK, data);
        super.onBackPressed();
    }
}
