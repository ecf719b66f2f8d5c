/*
 * Holds the video cover zones of one device channel while they are edited on a VideoCoverSetView.
 * initData reads the device key, the channel name and two serialized beans from a Bundle. It then
 * finds the matching RSChannel, hands it to the video view model and pushes the range limits and
 * stored zones into the view. setRectPosition later writes the view's rectangles back into
 * channelsBean, matched by list index. The view and the video view model must be set through their
 * setters before initData, since both are used there without null checks.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.channel.videocover.viewmodel;

import android.content.Context;
import android.graphics.RectF;
import android.os.Bundle;

import com.dallatia.camviewplus.customwidget.videocoversetview.VideoCoverRect;
import com.dallatia.camviewplus.customwidget.videocoversetview.VideoCoverSetView;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.remotesetting.RemoteSettingVideoViewViewModel;
import com.dallatia.network.dallatia.bean.remotesetting.channel.videocover.VideoCoverChannelInfoBean;
import com.dallatia.network.dallatia.bean.remotesetting.channel.videocover.VideoCoverChannelInfoItemRangeBean;
import com.dallatia.network.dallatia.bean.remotesetting.channel.videocover.VideoCoverChannelsBean;
import com.dallatia.network.dallatia.bean.remotesetting.channel.videocover.VideoCoverChannelsRangeBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VideoCoverSetViewModel {

    private static final String tag = "VideoCoverSetViewViewModel";

    private Context context;

    private String channelName;
    private long devicePrimaryKey;
    private RSDevice rsDevice;
    private RSChannel rsChannel;

    /**
     * Allowed value ranges per channel name; only the left and top maximums of the first zone
     * entry are read from it.
     */
    private VideoCoverChannelsRangeBean channelsRangeBean;

    /**
     * Current zone settings keyed by channel name; setRectPosition edits the zones inside it in
     * place.
     */
    public VideoCoverChannelsBean channelsBean;

    private RemoteSettingVideoViewViewModel videoViewModel;

    private VideoCoverSetView videoCoverSetView;

    public VideoCoverSetViewModel(Context context) {
        this.context = context;
    }
    // 初始化视频遮蔽区域数据
    private void getRectPosition(){
        float left = 0;
        float top = 0;
        // 视频遮蔽区域可配置上线数据
        Map<String,VideoCoverChannelInfoItemRangeBean> coverChannelInfoItemRangeBeanMap = channelsRangeBean.getChannelInfo().getVideoCoverChannelInfoItemRangeBeanMap();

        Map<String,VideoCoverChannelInfoBean> coverChannelInfoBeanMap = channelsBean.getVideoCoverChannelInfoBeanMap();

        if(coverChannelInfoItemRangeBeanMap.get(channelName).getItems().getZoneInfo().getZoneItemsList().size() > 0){
            left = coverChannelInfoItemRangeBeanMap.get(channelName).getItems().getZoneInfo().getZoneItemsList().get(0).getRect().getRectItems().getLeft().getMax();
            top = coverChannelInfoItemRangeBeanMap.get(channelName).getItems().getZoneInfo().getZoneItemsList().get(0).getRect().getRectItems().getTop().getMax();
            videoCoverSetView.init(left,top);
        }
        // 若当前已经有被遮蔽区域数据再初始化被遮蔽区域
        if (coverChannelInfoBeanMap.get(channelName).getZoneInfoList() != null)
        {
            // One entry is added per stored zone, enabled or not. A disabled zone gets a default
            // VideoCoverRect, so index i here matches index i of getZoneInfoList, which
            // setRectPosition relies on.
            List<VideoCoverRect> zoneRects = new ArrayList<>();
            for (int i = 0; i < coverChannelInfoBeanMap.get(channelName).getZoneInfoList().size(); i++){
                VideoCoverRect videoCoverRect = new VideoCoverRect();
                VideoCoverChannelInfoBean.ZoneInfo zoneInfo = coverChannelInfoBeanMap.get(channelName).getZoneInfoList().get(i);
                if (zoneInfo.isZoneEnable()){
                    videoCoverRect.relativeX = zoneInfo.getRect().getLeft();
                    videoCoverRect.relativeY = zoneInfo.getRect().getTop();
                    videoCoverRect.relativeWidth = zoneInfo.getRect().getWidth();
                    videoCoverRect.relativeHeight = zoneInfo.getRect().getHeight();
                }
                zoneRects.add(videoCoverRect);
            }
            // setRectFList is queued with post, so it runs later on the view's UI thread instead
            // of inside this call.
            videoCoverSetView.post(new Runnable() {
                @Override
                public void run() {
                    videoCoverSetView.setRectFList(zoneRects);
                }
            });
        }
    }

    public void delete(){
        videoCoverSetView.deleteSelectRect();
    }

    public RSChannel getRsChannel() {
        return rsChannel;
    }

    public void initData(Bundle bundle) {
        devicePrimaryKey = bundle.getLong("DevicePrimaryKey");
        channelName = bundle.getString("Channel");
        channelsRangeBean = (VideoCoverChannelsRangeBean) bundle.getSerializable("VideoCoverChannelsRangeBean");
        channelsBean = (VideoCoverChannelsBean) bundle.getSerializable("VideoCoverChannelsBean");

        // The loop keeps the last channel whose API channel name matches. If none matches,
        // rsChannel keeps its earlier value, null on first use, and that value is still passed to
        // the video view model.
        rsDevice = DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(devicePrimaryKey);
        for (int i = 0;i < rsDevice.getChannelList().size();i++){
            if (channelName.equals(rsDevice.getChannelList().get(i).getChannelApiInfo().getChannel())){
                rsChannel = rsDevice.getChannelList().get(i);
            }
        }

        videoViewModel.setRsChannel(rsChannel);
        getRectPosition();
    }


    /**
     * Converts each view rectangle from view pixels back to relative units by dividing by the
     * view's scale and rounding half up through +0.5 and an int cast. Example with scaleX 2: left
     * 100 gives 50.5, truncated to 50; right 301 gives 150.5 + 0.5 = 151, so width is 151 - 50 =
     * 101. Width and height come from the rounded right and bottom minus the already stored left
     * and top.
     */
    public void setRectPosition() {
        for (int i = 0; i < videoCoverSetView.getRectFList().size(); i++) {
            RectF rectF = videoCoverSetView.getRectFList().get(i);
            if (!rectF.isEmpty()) {
                // Index i assumes the view's list has no more entries than the zone list and keeps
                // the order built in getRectPosition.
                VideoCoverChannelInfoBean.ZoneInfo zoneInfo = channelsBean.getVideoCoverChannelInfoBeanMap().get(channelName).getZoneInfoList().get(i);
                zoneInfo.setZoneEnable(true);
                zoneInfo.getRect().setLeft((int) (rectF.left / videoCoverSetView.getRelativeScaleX() + 0.5f));
                zoneInfo.getRect().setTop((int) (rectF.top / videoCoverSetView.getRelativeScaleY() + 0.5f));
                zoneInfo.getRect().setWidth((int) (rectF.right / videoCoverSetView.getRelativeScaleX() + 0.5f - zoneInfo.getRect().getLeft()));
                zoneInfo.getRect().setHeight((int) (rectF.bottom / videoCoverSetView.getRelativeScaleY() + 0.5f - zoneInfo.getRect().getTop()));
            } else {
                channelsBean.getVideoCoverChannelInfoBeanMap().get(channelName).getZoneInfoList().get(i).setZoneEnable(false);
            }
        }
    }

    public void setVideoCoverSetView(VideoCoverSetView videoCoverSetView){
        this.videoCoverSetView = videoCoverSetView;
    }

    public void setVideoViewModel(RemoteSettingVideoViewViewModel videoViewModel) {
        this.videoViewModel = videoViewModel;
    }

    public void startPlay(){
        videoViewModel.startPlay();
    }

    public void stopPlay(){
        videoViewModel.stopPlay();
    }
}
