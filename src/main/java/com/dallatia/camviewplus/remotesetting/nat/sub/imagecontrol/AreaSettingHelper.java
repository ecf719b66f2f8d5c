/*
 * Keeps the area rules of one channel in sync with the rectangles drawn on a VideoCoverSetView.
 * initData reads the device key, channel id, channel info and coordinate bounds from a Bundle. It
 * finds the matching RSChannel, hands it to the video view model, and loads each rule's rectangle
 * into the view. setRectPosition later writes the edited rectangles back into channelInfo by
 * converting view pixels into the device's relative units. setVideoCoverSetView and
 * setVideoViewModel must be called before initData, because initData uses both.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.imagecontrol;

import android.content.Context;
import android.graphics.RectF;
import android.os.Bundle;

import com.dallatia.camviewplus.customwidget.videocoversetview.VideoCoverRect;
import com.dallatia.camviewplus.customwidget.videocoversetview.VideoCoverSetView;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.remotesetting.RemoteSettingVideoViewViewModel;
import com.dallatia.network.dallatia.bean.remotesetting.channel.imagecontrol.ImageControlBean;

import java.util.ArrayList;
import java.util.List;

public class AreaSettingHelper {

    private static final String TAG = "AreaSettingViewViewModel";

    private VideoCoverSetView videoCoverSetView;

    private RemoteSettingVideoViewViewModel videoViewModel;

    /**
     * Rules read from the Bundle. setRectPosition updates them in place, so a caller reading this
     * field sees the edited coordinates.
     */
    public ImageControlBean.ChannelInfo channelInfo;

    private long devicePrimaryKey;

    private String channel;

    private RSDevice device;

    private RSChannel rsChannel;
    /**
     * Coordinate bounds from the Bundle, passed to the view's init so it can scale relative rule
     * values to pixels.
     */
    private float maxX;
    private float maxY;
    private Context context;

    public AreaSettingHelper(Context context) {
        this.context = context;
    }

    /**
     * Initialises the view with the bounds, then builds one VideoCoverRect per rule in list order.
     * setRectPosition relies on that order. With a null channelInfo the view is initialised but
     * gets no rectangles.
     */
    private void getRectPosition() {
        videoCoverSetView.init(maxX, maxY);

        if (channelInfo != null) {
            List<VideoCoverRect> rects = new ArrayList<>();

            for (int i = 0; i < channelInfo.getRuleInfo().size(); i++) {
                VideoCoverRect rect = new VideoCoverRect();
                rect.relativeX = channelInfo.getRuleInfo().get(i).getRuleRect().getLeft();
                rect.relativeY = channelInfo.getRuleInfo().get(i).getRuleRect().getTop();
                rect.relativeWidth = channelInfo.getRuleInfo().get(i).getRuleRect().getWidth();
                rect.relativeHeight = channelInfo.getRuleInfo().get(i).getRuleRect().getHeight();
                rects.add(rect);
            }
            // Posting runs setRectFList on the view's UI thread after the current work.
            videoCoverSetView.post(new Runnable() {
                @Override
                public void run() {
                    videoCoverSetView.setRectFList(rects);
                }
            });
        }
    }

    /**
     * Only changes the view; channelInfo is untouched until setRectPosition runs.
     */
    public void delete() {
        videoCoverSetView.deleteSelectRect();
    }

    public RSChannel getRsChannel() {
        return rsChannel;
    }

    public void initData(Bundle bundle) {
        devicePrimaryKey = bundle.getLong("DevicePrimaryKey");
        channel = bundle.getString("Channel");
        channelInfo = (ImageControlBean.ChannelInfo) bundle.getSerializable("AreaSettingChannelsBean");
        maxX = bundle.getFloat("MaxX");
        maxY = bundle.getFloat("MaxY");
        device = DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(devicePrimaryKey);
        // 获取RsChannel
        for (int i = 0; i < device.getChannelList().size(); i++) {
            // Later matches overwrite earlier ones. If nothing matches, rsChannel keeps its
            // previous value, which is null on the first call.
            if (channel.equals(device.getChannelList().get(i).getChannelApiInfo().getChannel())) {
                rsChannel = device.getChannelList().get(i);
            }
        }
        videoViewModel.setRsChannel(rsChannel);
        getRectPosition();
    }

    /**
     * Pairs view rectangle i with rule i. Example with scaleX 1.5: left 150 gives (int)(100 + 0.5)
     * = 100. Right 450 gives (int)(300 + 0.5 − 100) = 200, so left plus width equals the rounded
     * right edge.
     */
    public void setRectPosition() {
        for (int i = 0; i < videoCoverSetView.getRectFList().size(); i++) {
            RectF rectF = videoCoverSetView.getRectFList().get(i);
            channelInfo.getRuleInfo().get(i).getRuleRect().setLeft((int) (rectF.left / (videoCoverSetView.getRelativeScaleX()) + 0.5F));
            channelInfo.getRuleInfo().get(i).getRuleRect().setTop((int) (rectF.top / (videoCoverSetView.getRelativeScaleY()) + 0.5F));
            channelInfo.getRuleInfo().get(i).getRuleRect().setWidth((int) (rectF.right / (videoCoverSetView.getRelativeScaleX()) + 0.5F - channelInfo.getRuleInfo().get(i).getRuleRect().getLeft()));
            channelInfo.getRuleInfo().get(i).getRuleRect().setHeight((int) (rectF.bottom / (videoCoverSetView.getRelativeScaleY()) + 0.5F - channelInfo.getRuleInfo().get(i).getRuleRect().getTop()));
        }
    }

    public void setVideoCoverSetView(VideoCoverSetView videoCoverSetView) {
        this.videoCoverSetView = videoCoverSetView;
    }

    public void setVideoViewModel(RemoteSettingVideoViewViewModel videoViewModel) {
        this.videoViewModel = videoViewModel;
    }

    public void startPlay() {
        videoViewModel.startPlay();
    }

    public void stopPlay() {
        videoViewModel.stopPlay();
    }
}
