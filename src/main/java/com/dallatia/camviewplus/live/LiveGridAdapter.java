/*
 * Drives a paged grid of live video tiles. It maps grid positions to assigned channels
 * (channelMap) and to the view models of the views currently shown there (viewModelMap), and
 * starts or stops playback as pages, splits and assignments change. getView registers each view
 * model under its position. Page changes stop every tile outside the current page, then start the
 * tiles on it. Drops, swaps and device events rewrite channelMap. Layout changes go through
 * setShowView, which recomputes the page count from the highest assigned position and reports the
 * new split to the LiveEventCallback.
 */
package com.dallatia.camviewplus.live;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;

import com.dallatia.camviewplus.customwidget.RSGridView.RSBaseGridAdapter;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.model.data.RSDeviceEvent;
import com.dallatia.camviewplus.utils.AppLog;
import com.dallatia.camviewplus.utils.AppUtils;
import com.dallatia.camviewplus.utils.DeviceModelUtil;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.MapUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class LiveGridAdapter extends RSBaseGridAdapter {

    private static final String LOG_TAG = "n";
    private static final int INITIAL_INDEX = 0;

    private Context context;
    /**
     * Last position passed to selectedViewChanged that had a view model; starts at 0.
     */
    private int currentPosition = 0;
    private LiveEventCallback callback;
    /**
     * Grid position to assigned channel; keys may have gaps and need not match the views currently
     * built.
     */
    private Map<Integer, RSChannel> channelMap = new HashMap<>();
    /**
     * Grid position to the view model of the view now displayed there; getView keeps each model
     * under one key only.
     */
    private Map<Integer, LiveVideoViewViewModel> viewModelMap = new HashMap<>();
    /**
     * Read by startPlay each time a tile starts; false until setUseHWDecode is called.
     */
    private boolean useHWDecode;

    LayoutInflater inflater;

    /**
     * 预览适配器初始化
     */
    public LiveGridAdapter(Context context, List<RSChannel> channelList, LiveEventCallback callback) {
        this.inflater = LayoutInflater.from(context);
        // Tiles created in getView use this application context.
        this.context = context.getApplicationContext();
        // Channels are keyed by their list index, so the list order fixes the starting grid
        // positions.
        if (channelList.size() > 0) {
            for (int i = 0; i < channelList.size(); i++) {
                RSChannel channelEntity = channelList.get(i);
                channelMap.put(i, channelEntity);
            }
        }
        this.callback = callback;
    }

    private void playCurrentPageVideo() {
        for (Map.Entry<Integer, LiveVideoViewViewModel> entry : viewModelMap.entrySet()) {
            int key = entry.getKey();
            LiveVideoViewViewModel viewModel = entry.getValue();

            // The current page covers keys [showView*page, showView*(page+1)); for example, 4
            // views on page 2 gives keys 8 to 11.
            int startIndex = getShowView() * mCurrentPageIndex;
            int endIndex = getShowView() * (mCurrentPageIndex + 1);
            if (key < startIndex || key >= endIndex) {
                continue;
            }

            RSChannel channel = viewModel.getRsChannel();

            RSChannel channelEntity = channelMap.get(key);
            // A view with no channel bound and none assigned is skipped, and the same channel
            // already playing is left alone. A different bound channel is stopped first. If
            // nothing is assigned to a bound view, it is stopped and startPlay returns on the null
            // channel, leaving the tile empty.
            if (channel == null) {
                if (channelEntity == null) {
                    continue;
                }
            } else {
                if (channel == channelEntity) {
                    if (channelEntity.isPreviewPlaying.get()) {
                        continue;
                    }
                } else {
                    stopPlay(viewModel);
                }
            }

            startPlay(viewModel, channelEntity);
        }
    }

    private void closeNoCurrentPageVideo() {
        for (Map.Entry<Integer, LiveVideoViewViewModel> entry : viewModelMap.entrySet()) {
            int key = entry.getKey();
            LiveVideoViewViewModel viewModel = entry.getValue();

            int currentShowView = getShowView() * mCurrentPageIndex;
            int currentShowViewNext = getShowView() * (mCurrentPageIndex + 1);

            // Views on the current page are kept and all others are stopped, while their
            // channelMap entries stay so they can restart when their page returns.
            if (key >= currentShowView && key < currentShowViewNext) {
                continue;
            }
            stopPlay(viewModel);
        }
    }

    public void setAllStreamType(RSDefine.StreamType streamType) {
        for (Map.Entry<Integer, LiveVideoViewViewModel> entry : viewModelMap.entrySet()) {
            LiveVideoViewViewModel viewModel = entry.getValue();
            // A JSONException from one view model is printed and the loop moves on to the rest.
            try {
                viewModel.changeStreamType(streamType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void setPreviewStatues(Boolean status) {
        for (Map.Entry<Integer, LiveVideoViewViewModel> entry : viewModelMap.entrySet()) {
            LiveVideoViewViewModel viewModel = entry.getValue();
            viewModel.clickForcePreview(status);
        }

    }

    public void setVideoProportion() {
        for (Map.Entry<Integer, LiveVideoViewViewModel> entry : viewModelMap.entrySet()) {
            LiveVideoViewViewModel viewModel = entry.getValue();
            viewModel.setVideoProportion();
        }
    }

    public void setVideoProportion(String scale) {
        for (Map.Entry<Integer, LiveVideoViewViewModel> entry : viewModelMap.entrySet()) {
            LiveVideoViewViewModel viewModel = entry.getValue();
            viewModel.setVideoProportion(scale);
        }
    }

    /**
     * 计算总页数
     */
    private int calculationTotalPageCount() {
        int position = 0;

        // Uses the highest assigned position rather than the count, so gaps still reserve pages:
        // keys 0 and 9 with 4 views per page give 9/4+1 = 3 pages. An empty map gives 1.
        for (int key : channelMap.keySet()) {
            if (position < key) {
                position = key;
            }
        }

        return (position / getShowView()) + 1;
    }

    /**
     * 根据设备获取在线通道列表
     */
    private List<RSChannel> getChannelList(RSDevice rsDevice) {

        List<RSChannel> channelList = new ArrayList<>();

        List<RSChannel> listAll = rsDevice.getChannelList();
        for (int i = 0; i < listAll.size(); i++) {
            RSChannel channel = listAll.get(i);
            // Only channels whose isOnline flag is set are kept, in the device's order.
            if (channel.isOnline.get()) {
                channelList.add(channel);
            }
        }

        return channelList;
    }

    /**
     * 预览关闭单路视频
     *
     * @param position 关闭单路视频位置索引
     */
    @Override
    public boolean closePlayView(int position) {
        LiveVideoViewViewModel item = viewModelMap.get(position);
        if (item.getRsChannel() == null) {
            return true;
        }

        // The channel assignment is dropped and the view model cleared, so the tile stays empty
        // across page changes.
        channelMap.remove(position);
        item.clear();

        return true;
    }

    @Override
    public boolean dragEventProcess(int position, DragEvent event) {
        LiveVideoViewViewModel viewModel = viewModelMap.get(position);

        // Only drops are acted on; every other drag action returns true.
        if (event.getAction() == DragEvent.ACTION_DROP) {
            ClipData mClipData = event.getClipData();
            if (mClipData == null) {
                return false;
            }
            ClipDescription mClipDescription = mClipData.getDescription();
            if (mClipDescription == null) {
                return false;
            }
            ClipData.Item mItem = mClipData.getItemAt(0);
            if (mItem == null) {
                return false;
            }
            CharSequence label = mClipDescription.getLabel();
            if ("channel".equals(label)) {
                if (viewModel == null) {
                    return false;
                }
                // Channel drops carry "deviceId,channelId" text, for example "12,3". Non-numeric
                // parts make Long.parseLong throw NumberFormatException, which propagates.
                String[] splits = mItem.getText().toString().split(",");
                if (splits.length != 2) {
                    return false;
                }
                long deviceId = Long.parseLong(splits[0]);
                long channelId = Long.parseLong(splits[1]);
                // 根据 device id ， channel id 获取通道对象
                RSChannel channelEntity = DeviceRepostiory.INSTANCE.getChannelByDeviceAndChannelKey(deviceId, channelId);
                if (channelEntity == null) {
                    return false;
                }

                //更新数据
                insertData(position, channelEntity);
            } else if ("device".equals(label)) {
                //根据device，获得devicesEntity
                RSDevice rsDevice = DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(Long.parseLong(mItem.getText().toString()));
                if (rsDevice == null) {
                    return false;
                }
                // 根据device获得相应channels
                List<RSChannel> channelList = getChannelList(rsDevice);
                if (channelList.size() <= 0) {
                    return false;
                }
                // A device drop replaces the whole layout with its online channels at positions
                // 0..n-1, then setShowView picks the split from the channel count.
                replaceListData(channelList);
                setShowView();
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public void exchangeView(int from, int to) {
        // Swaps both the channel and the view model entries of the two positions, deleting a key
        // on one side when the other side had none, and updates each model's stored position.
        // Playback is not started or stopped here.
        RSChannel fromChannel = channelMap.get(from);
        RSChannel toChannel = channelMap.get(to);
        LiveVideoViewViewModel fromViewModel = viewModelMap.get(from);
        LiveVideoViewViewModel toViewModel = viewModelMap.get(to);

        if (fromChannel != null) {
            channelMap.put(to, fromChannel);
        } else {
            channelMap.remove(to);
        }

        if (toChannel != null) {
            channelMap.put(from, toChannel);
        } else {
            channelMap.remove(from);
        }

        if (fromViewModel != null) {
            viewModelMap.put(to, fromViewModel);
        } else {
            viewModelMap.remove(to);
        }

        if (toViewModel != null) {
            viewModelMap.put(from, toViewModel);
        } else {
            viewModelMap.remove(from);
        }

        if (fromViewModel != null) {
            fromViewModel.setPosition(to);
        }
        if (toViewModel != null) {
            toViewModel.setPosition(from);
        }
    }

    private int getPositionByModel(LiveVideoViewViewModel viewModel) {
        // Linear scan by identity (==); returns -1 when the model is not registered.
        for (Map.Entry<Integer, LiveVideoViewViewModel> entry : viewModelMap.entrySet()) {
            int key = entry.getKey();
            LiveVideoViewViewModel model = entry.getValue();
            if (viewModel == model) {
                return key;
            }
        }
        return -1;
    }

    private int getPositionByChannel(RSChannel channel) {
        // Identity match, so a distinct RSChannel object is not found; returns -1 when absent.
        for (Map.Entry<Integer, RSChannel> entry : channelMap.entrySet()) {
            int key = entry.getKey();
            RSChannel rsChannel = entry.getValue();
            if (rsChannel == channel) {
                return key;
            }
        }
        return -1;
    }

    @Override
    public void willShowView(int index) {

    }

    @Override
    public void willReleaseView(int index) {

    }

    /**
     * 加载子view
     */
    @Override
    public View getView(int position, View convertView, ViewParent parent) {
        LiveVideoViewViewModel viewModel;

        // Reuses the given LiveVideoView or builds a new one; either way its view model is
        // re-keyed below.
        if (convertView == null) {
            convertView = new LiveVideoView(context);
            viewModel = ((LiveVideoView) convertView).getVideoViewModel();
        } else {
            viewModel = ((LiveVideoView) convertView).getVideoViewModel();
        }
        viewModel.setPosition(position);

        // A recycled view may still be registered under its old position. That key is removed so
        // each view model sits under one position only.
        int pos = getPositionByModel(viewModel);
        if (pos != position) {
            if (pos != -1) {
                viewModelMap.remove(pos);
            }

            viewModelMap.put(position, viewModel);
        }

        return convertView;
    }

    public void insertData(int position, RSChannel rsChannel) {

        // Nothing happens when no view is built at the target position.
        LiveVideoViewViewModel fromViewModel = viewModelMap.get(position);
        if (fromViewModel == null) {
            return;
        }

        // A channel may sit at one position only. If it is already placed elsewhere, that tile is
        // unassigned, stopped and unbound first.
        int pos = getPositionByChannel(rsChannel);
        if (pos != -1) {
            LiveVideoViewViewModel viewModel = viewModelMap.get(pos);
            channelMap.remove(pos);
            stopPlay(viewModel);
            if (viewModel != null) viewModel.setRsChannel(null);
        }

        RSChannel oldChannel = fromViewModel.getRsChannel();
        // The target's old channel is stopped only when it is playing; its entry is overwritten
        // below either way.
        if (oldChannel != null && oldChannel.isPreviewPlaying.get()) {
            stopPlay(fromViewModel);
            channelMap.remove(position);
        }

        startPlay(fromViewModel, rsChannel);

        // Keyed by the view model's own position, which getView and exchangeView set together with
        // its map key.
        channelMap.put(fromViewModel.getPosition(), rsChannel);
    }

    /**
     * 移除通道
     */
    public void removeChannel(RSChannel rsChannel) {
        int position = getPositionByChannel(rsChannel);
        if (position == -1) {
            return;
        }
        // Playback is stopped only for a playing channel. If it plays but no view model sits at
        // its position, the method returns and the channel stays mapped.
        if (rsChannel.isPreviewPlaying.get()) {
            LiveVideoViewViewModel viewModel = viewModelMap.get(position);
            if (viewModel == null) {
                return;
            }
            stopPlay(viewModel);
        }
        channelMap.remove(position);

    }

    public void replaceMapData(Map<Integer, RSChannel> data) {
        // The caller's map object itself is kept, so later changes made here also change it. Page
        // count and playback are not recomputed.
        this.channelMap = data;
    }

    /**
     * 根据数据设置显示画面
     */
    public void replaceListData(List<RSChannel> channelList) {

        // An empty list leaves the current layout untouched.
        if (channelList.size() <= 0) {
            return;
        }

        // Every tile is stopped and positions are reassigned 0..n-1 in list order. Callers still
        // call setShowView to refresh the split and page count.
        stopAllPlay();
        channelMap.clear();
        for (int i = 0; i < channelList.size(); i++) {
            RSChannel channelEntity = channelList.get(i);
            channelMap.put(i, channelEntity);
        }

        // 重设页码
        mCurrentPageIndex = 0;
        mSelectedPosition = 0;
    }

    public void cleanAllPlayers(boolean clearViews) {
        stopAllPlay();

        // With clearViews false, assignments survive, so a later page change can restart them.
        if (clearViews) {
            channelMap.clear();
        }
    }

    public void stopAllPlay() {
        // Clears each built view model but keeps channelMap.
        for (Map.Entry<Integer, LiveVideoViewViewModel> entry : viewModelMap.entrySet()) {
            LiveVideoViewViewModel viewModel = entry.getValue();
            viewModel.clear();
        }
    }

    private void startPlay(LiveVideoViewViewModel viewModel, RSChannel channelEntity) {
        if (viewModel == null || channelEntity == null) return;
        viewModel.setRsChannel(channelEntity);

        boolean useHW = useHWDecode;
        // Hardware decoding only applies up to page start + 6 when it is on, 16 views are shown
        // per page and DeviceModelUtil.isS21Mode() holds. On page 1 that is positions 16 to 22,
        // while 23 to 31 fall back to software.
        if (useHW && getShowView() == 16 && DeviceModelUtil.isS21Mode()) {
            int startIndex = getShowView() * mCurrentPageIndex + 6;
            if (viewModel.getPosition() > startIndex) {
                useHW = false;
            }
        }
        viewModel.setUseHWDecode(useHW);

        viewModel.startPlay();
    }

    private void stopPlay(LiveVideoViewViewModel viewModel) {
        if (viewModel == null) return;

        viewModel.clear();
    }

    @Override
    public boolean onDoubleTap(int index) {
        LiveVideoViewViewModel viewModel = viewModelMap.get(index);
        // Empty tiles ignore the double tap but still report it as consumed.
        if (viewModel == null || viewModel.getRsChannel() == null) return true;

        int viewNum = 0;
        int showView = getShowView();

        // Toggles between one view and the split remembered by getPreShowView. Any multi-view
        // split goes to one view, with the page reset and fromSelf set.
        if (showView == 1) {
            viewNum = getPreShowView();
        } else {
            viewNum = 1;
        }

        setShowView(viewNum, true, true);
        return true;
    }

    @Override
    public boolean canInterceptTouchEvent(int position) {
        LiveVideoViewViewModel viewModel = viewModelMap.get(position);
        if (viewModel == null || viewModel.getRsChannel() == null) {
            return true;
        }

        // Only a bound tile whose sleepVisible flag is set returns false; all others let the grid
        // intercept.
        if (viewModel.sleepVisible.get()) {
            return false;
        }
        return true;
    }

    @Override
    public boolean canDispatcherTouchEvent() {
        // Without a callback, touch dispatch is always allowed.
        if (callback != null) {
            return callback.canDispatchTouchEvent();
        }

        return true;
    }

    /**
     * ThreadMode.POSTING delivers on the thread that posted the event, so removal runs on that
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(RSDeviceEvent event) {
        int eventType = event.getEventType();
        RSDevice rsDevice = (RSDevice) event.getObject();
        Object object = event.getData();

        // 事件类型 2 携带需要移除的通道
        if (eventType == 2) {
            // The event data is cast to RSChannel; other event types are ignored.
            RSChannel channel = (RSChannel) object;
            removeChannel(channel);
        }
    }

    /**
     * 根据通道数量设置显示画面
     */
    public void setShowView() {
        // The split comes from how many channels are assigned, without resetting the page.
        int viewNum = AppUtils.getShowView(channelMap.size());
        setShowView(viewNum, false, false);
    }

    /**
     * 设备显示单、多画面
     *
     * @param showView 多页显示个画面时，每页显示个数
     */
    public void setShowView(int showView, boolean needResetPage, boolean fromSelf) {

        AppLog.e(LOG_TAG, "setShowView:" + showView);

        // The page count is recomputed after the split changes, since it divides by the new
        // per-page count.
        super.setmShowView(showView);
        mTotalPageCount = calculationTotalPageCount();

        if (needResetPage) {
            super.resetCurPageIndex();
        }
        notifyDataSetChanged();

        if (callback != null) {
            // Reports true when the grid is now a single view.
            callback.onSplitChanged(showView == 1, fromSelf);
        }
    }

    /**
     * 设置当前选中播放器
     */
    @Override
    public void selectedViewChanged(int position) {
        // The base class is updated first; the callback fires only when a view model exists at
        // that position.
        super.selectedViewChanged(position);

        LiveVideoViewViewModel viewModel = viewModelMap.get(position);
        if (viewModel == null) {
            return;
        }

        currentPosition = position;

        if (callback != null) {
            callback.selectedView(viewModel);
        }
    }

    @Override
    public void pageIndexChanged(int newPage, int oldPage) {
        super.pageIndexChanged(newPage, oldPage);

        // Off-page tiles are stopped before current-page tiles start, so the two pages never play
        // together.
        closeNoCurrentPageVideo();

        playCurrentPageVideo();

        if (callback != null) {
            callback.pageIndexChanged(newPage, mTotalPageCount);
        }
    }

    @Override
    public void onSingleTap() {
        if (callback != null) {
            callback.onSingleTap();
        }
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public List<RSChannel> getPlayChannels() {
        if (channelMap == null || channelMap.size() <= 0) {
            LogUtils.e(LOG_TAG, "channel map is null");
            return Collections.emptyList();
        }
        // Sorted by position with gaps closed: keys 0, 2 and 5 give a three-item list in that
        // order.
        Map<Integer, RSChannel> sortMap = MapUtil.sortMapByKey(channelMap);
        return new ArrayList<>(sortMap.values());
    }

    public String getStopChannels() {
        // Builds "primaryKey:position;" for each assigned channel, for example "7:3;" for primary
        // key 7 at position 3, in HashMap iteration order. An empty map gives an empty string.
        StringBuffer sBuilder = new StringBuffer();

        for (Map.Entry<Integer, RSChannel> entry : channelMap.entrySet()) {
            int key = entry.getKey();
            RSChannel rsChannel = entry.getValue();

            if (rsChannel == null) {
                continue;
            }

            sBuilder.append(rsChannel.getModel().getPrimaryKey()).append(":").append(key).append(";");
        }

        return sBuilder.toString();
    }

    public RSChannel getChannel(int position) {
        return channelMap.get(position);
    }

    public boolean isUseHWDecode() {
        return useHWDecode;
    }

    public void setUseHWDecode(boolean useHWDecode) {
        this.useHWDecode = useHWDecode;
    }
}
