/*
 * Runs remote playback in a paged grid of video cells, using two maps keyed by grid position.
 * channelInfos holds what each cell should play, and videoViewModels holds the view model bound to
 * each cell, filled in by getView. On a page change, models outside the page are stopped and
 * models inside it are restarted. Stopping a model writes its current time back into that cell's
 * info, so a later start resumes there. The syncPlay, alarm and replay flags decide whether start
 * times come from the shared SyncPlayback and whether a start is forced. cleanAllPlayers parks the
 * infos in savedInfos, and replacePlaybackInfoMap brings them back.
 */
package com.dallatia.camviewplus.playback;

import android.content.Context;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;

import com.dallatia.camviewplus.customwidget.RSGridView.RSBaseGridAdapter;
import com.dallatia.camviewplus.functions.SyncPlayback;
import com.dallatia.camviewplus.model.ChannelModel;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.TimeUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 远程回放 playback grid adapter 管理播放的view 分页等
 */

public class RemotePlaybackGridAdapter extends RSBaseGridAdapter {

    /**
     * 同步回放
     */
    private boolean syncPlay = false;
    /**
     * 判断是否是报警播放
     */
    private boolean alarm = false;
    /**
     * 回放
     */
    private boolean replay = false;

    /**
     * Cell contents keyed by grid position; the keys need not be contiguous, and a position with
     * no key is an empty cell.
     */
    private Map<Integer, RemotePlaybackInfo> channelInfos = new HashMap<>();
    /**
     * View model bound to each position; getView keeps each model under one key only.
     */
    private Map<Integer, RemotePlaybackVideoViewViewModel> videoViewModels = new HashMap<>();
    /**
     * The infos cleanAllPlayers took out of channelInfos. They are the same objects, not copies,
     * and wait here for replacePlaybackInfoMap.
     */
    private Map<Integer, RemotePlaybackInfo> savedInfos = new HashMap<>();

    private Context appContext;
    private PlaybackViewListener listener;
    LayoutInflater layoutInflater;

    public RemotePlaybackGridAdapter(Context context,
                                     List<RemotePlaybackInfo> remotePlaybackInfos, PlaybackViewListener listener) {
        super();

        layoutInflater = LayoutInflater.from(context);

        appContext = context.getApplicationContext();
        // Infos get positions 0 to n-1 in list order, so the first page fills first.
        if (remotePlaybackInfos.size() > 0)
            for (int i = 0; i < remotePlaybackInfos.size(); i++) {
                channelInfos.put(i, remotePlaybackInfos.get(i));
            }
        this.listener = listener;
    }

    /**
     * Counts pages from the highest occupied position plus one, not from the number of infos, so
     * gaps still take up cells. With keys {0, 5} and 4 cells a page, 6 cells give 6/4 = 1 full
     * page plus one partial page, so 2. An empty map gives 1 page.
     */
    private int calculationTotalPageCount() {
        int totalPageCount = 0;

        int defaultPage = 0;
        for (int key : channelInfos.keySet()) {
            if (defaultPage < key) {
                defaultPage = key;
            }
        }
        defaultPage += 1;
        totalPageCount = (defaultPage / getShowView()) + ((defaultPage % getShowView()) > 0 ? 1 : 0);
        if (totalPageCount <= 0) {
            totalPageCount = 1;
        }
        return totalPageCount;
    }

    /**
     * 改变回放的播放时间
     *
     * @param playTime
     */
    private void changeCurrentPagePlayTime(final String playTime) {
        for (Map.Entry<Integer, RemotePlaybackVideoViewViewModel> entry : videoViewModels.entrySet()) {
            int position = entry.getKey();
            RemotePlaybackVideoViewViewModel videoViewModel = entry.getValue();
            // The current page holds positions min to max-1; with 4 cells a page on page 1 that is
            // 4 to 7.
            int min = getShowView() * mCurrentPageIndex;
            int max = getShowView() * (mCurrentPageIndex + 1);

            if (position >= min && position < max) {
                videoViewModel.playbackChangePlayTime(playTime);
            }
        }
    }

    /**
     * 改变回放当前播放的录像类型
     *
     * @param recordType
     */
    private void changeCurrentPageRecordType(int recordType, List<Integer> recordTypeEx) {
        for (Map.Entry<Integer, RemotePlaybackVideoViewViewModel> entry : videoViewModels.entrySet()) {
            int position = entry.getKey();
            RemotePlaybackVideoViewViewModel videoViewModel = entry.getValue();

            int min = getShowView() * mCurrentPageIndex;
            int max = getShowView() * (mCurrentPageIndex + 1);

            if (position >= min && position < max) {
                videoViewModel.playbackChangeRecordType(recordType, recordTypeEx);
            }
        }
    }

    /**
     * 关闭非当前页的通道的播放，与playCurrentPageVideo() 同时使用
     */
    private void closeNoCurrentPageVideo() {
        for (Map.Entry<Integer, RemotePlaybackVideoViewViewModel> entry : videoViewModels.entrySet()) {
            int position = entry.getKey();
            RemotePlaybackVideoViewViewModel videoViewModel = entry.getValue();

            int min = getShowView() * mCurrentPageIndex;
            int max = getShowView() * (mCurrentPageIndex + 1);

            if (position >= min && position < max) {

            } else {
                stopPlay(videoViewModel);
            }
        }
    }

    /**
     * 获取通道对应位置
     *
     * @param channel
     * @return int position
     */
    private int getPositionByChannel(RSChannel channel) {
        int position = -1;
        for (Map.Entry<Integer, RemotePlaybackInfo> m : channelInfos.entrySet()) {
            if (m.getValue().getmChannel() == channel) {
                position = m.getKey();
                break;
            }
        }
        return position;
    }

    /**
     * 获取同步回放的当前时间，没有时返回当天开始时间
     *
     * @return
     */
    private String getSyncCurrentTime() {

        if (SyncPlayback.getInstance().getSyncCurrentTime() == null) {
            return TimeUtils.getNowDayStart();
        } else {
            return SyncPlayback.getInstance().getSyncCurrentTime();
        }
    }


    /**
     * 播放当前页的通道,与closeNoCurrentPageVideo() 同时使用
     */
    private void playCurrentPageVideo() {
        boolean force = !alarm && replay;

        for (Map.Entry<Integer, RemotePlaybackVideoViewViewModel> entry : videoViewModels.entrySet()) {
            int position = entry.getKey();
            RemotePlaybackVideoViewViewModel videoViewModel = entry.getValue();

            int min = getShowView() * mCurrentPageIndex;
            int max = getShowView() * (mCurrentPageIndex + 1);

            if (position >= min && position < max) {
                RSChannel channel = videoViewModel.getRsChannel();
                RemotePlaybackInfo remotePlaybackInfo = channelInfos.get(position);
                RSChannel rsChannel = null;
                if (remotePlaybackInfo != null) {
                    rsChannel = remotePlaybackInfo.getmChannel();
                }

                // A cell with no channel and no info stays empty. A cell already playing is
                // stopped first, which saves its time before the restart.
                if (channel == null) {
                    if (rsChannel != null) {
                        videoViewModel.setDelete(false);
                    } else {
                        continue;
                    }
                } else {
                    videoViewModel.setDelete(false);
                    stopPlay(videoViewModel);
                }
                // In sync play, unless this is an alarm or replay, every cell starts at the shared
                // sync time instead of its own saved time.
                if (remotePlaybackInfo != null && syncPlay && !alarm && !replay)
                    remotePlaybackInfo.setmCurrentTime(getSyncCurrentTime());
                startPlay(videoViewModel, remotePlaybackInfo, force);
            }
        }

        // Both flags apply to one page play only and are cleared once it is done.
        replay = false;
        alarm = false;
    }

    /**
     * Does nothing when the model, the info or the info's channel is missing; the model takes the
     * adapter's current syncPlay flag before it starts.
     */
    private void startPlay(RemotePlaybackVideoViewViewModel videoViewModel,
                           RemotePlaybackInfo remotePlaybackInfo, boolean force) {

        if (videoViewModel != null && remotePlaybackInfo != null) {
            RSChannel channel = remotePlaybackInfo.getmChannel();
            if (channel != null) {
                videoViewModel.setRsChannel(channel);
                videoViewModel.setSyncPlay(syncPlay);
                videoViewModel.startPlayBack(remotePlaybackInfo, true, force);
            }
        }
    }


    /**
     * Looks up the info by the model's own position, which exchangeView and getView keep up to
     * date. A model with no channel is skipped, and a null current time leaves the saved time as
     * it was.
     */
    private void stopPlay(RemotePlaybackVideoViewViewModel videoViewModel) {
        if (videoViewModel == null) {
            return;
        }
        if (videoViewModel.getRsChannel() == null) {
            return;
        }
        RemotePlaybackInfo remotePlaybackInfo = channelInfos.get(videoViewModel.getPosition());
        if (remotePlaybackInfo != null) {
            String currentTime = videoViewModel.getCurrentTime();
            if (currentTime != null) {
                remotePlaybackInfo.setmCurrentTime(currentTime);
            }
        }

        videoViewModel.clearPlayback();
    }

    @Override
    public boolean canDispatcherTouchEvent() {
        return true;
    }

    @Override
    public boolean canInterceptTouchEvent(int position) {
        return true;
    }

    /**
     * 停止所有播放并保存当前的回放信息，之后可用replacePlaybackInfoMap() 恢复
     */
    public void cleanAllPlayers() {
        stopAllPlay();
        savedInfos.clear();
        SyncPlayback.getInstance().stopSyncPlay();
        for (Map.Entry<Integer, RemotePlaybackInfo> entry : channelInfos.entrySet()) {
            RemotePlaybackInfo remotePlaybackInfo = entry.getValue();
            savedInfos.put(entry.getKey(), remotePlaybackInfo);
        }
        channelInfos.clear();
        for (Map.Entry<Integer, RemotePlaybackVideoViewViewModel> entry : videoViewModels.entrySet()) {
            entry.getValue().setDelete(true);
        }
    }

    @Override
    public boolean closePlayView(int position) {
        boolean ret = false;
        RemotePlaybackVideoViewViewModel videoViewModel = videoViewModels.get(position);
        if (videoViewModel == null) {
            return false;
        }
        if (videoViewModel.getRsChannel() == null) {
            return false;
        }

        channelInfos.remove(position);

        videoViewModel.clearPlayback();
        videoViewModel.setDelete(true);
        ret = true;
        return ret;
    }

    @Override
    public boolean dragEventProcess(int position, DragEvent dragEvent) {
        return false;
    }

    @Override
    public void exchangeView(int position1, int position2) {
        RemotePlaybackInfo tempInfo1 = channelInfos.get(position1);
        RemotePlaybackInfo tempInfo2 = channelInfos.get(position2);

        RemotePlaybackVideoViewViewModel tempVideoViewModel1 = videoViewModels.get(position1);
        RemotePlaybackVideoViewViewModel tempVideoViewModel2 = videoViewModels.get(position2);

        if (tempInfo1 != null) {
            channelInfos.put(position2, tempInfo1);
        } else {
            channelInfos.remove(position2);
        }
        if (tempInfo2 != null) {
            channelInfos.put(position1, tempInfo2);
        } else {
            channelInfos.remove(position1);
        }

        if (tempVideoViewModel1 != null) {
            videoViewModels.put(position2, tempVideoViewModel1);
        } else {
            videoViewModels.remove(position2);
        }

        if (tempVideoViewModel2 != null) {
            videoViewModels.put(position1, tempVideoViewModel2);
        } else {
            videoViewModels.remove(position1);
        }

        if (tempVideoViewModel1 != null) {
            tempVideoViewModel1.setPosition(position2);
        }

        if (tempVideoViewModel2 != null) {
            tempVideoViewModel2.setPosition(position1);
        }
    }

    public RemotePlaybackInfo getInfo(int position) {
        return channelInfos.get(position);
    }


    /**
     * 回放关闭时需要记录的信息，用于保存回放的当前位置等信息
     * return channelInfo String
     */

    public String getStopChannelsInfo() {
        JSONArray channelsInfo = new JSONArray();
        for (Map.Entry<Integer, RemotePlaybackInfo> m : channelInfos.entrySet()) {
            int posInt = m.getKey();
            RemotePlaybackInfo remotePlaybackInfo = m.getValue();
            if (remotePlaybackInfo == null) {
                continue;
            }
            RSChannel channel = remotePlaybackInfo.getmChannel();
            if (channel == null) {
                continue;
            }
            ChannelModel channelModel = channel.getModel();
            if (channelModel == null) {
                continue;
            }
            JSONObject channelInfo = new JSONObject();
            JSONArray recordTypeEx = new JSONArray();
            try {
                channelInfo.put("channelKeyPlayBackInfo", channelModel.getPrimaryKey());
                channelInfo.put("indexPlaybackInfo", posInt);
                RemotePlaybackVideoViewViewModel videoViewModel = videoViewModels.get(posInt);
                channelInfo.put("ctimePlaybackInfo", videoViewModel != null && videoViewModel.getCurrentTime() != null ?
                        videoViewModel.getCurrentTime() : remotePlaybackInfo.getmBeginTime());
                channelInfo.put("recordTypePlaybackInfo", remotePlaybackInfo.getRecordType());
                for (int i = 0; i < remotePlaybackInfo.getRecordTypeEx().size(); i++) {
                    recordTypeEx.put(remotePlaybackInfo.getRecordTypeEx().get(i));
                }
                channelInfo.put("recordTypeExPlaybackInfo", recordTypeEx);
                channelInfo.put("streamTypePlaybackInfo", remotePlaybackInfo.getmStreamType());
                // The object joins the array only after all of its fields are put, so a
                // JSONException drops just that cell.
                channelsInfo.put(channelInfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return channelsInfo.toString();
    }

    @Override
    public View getView(int position, View convertView, ViewParent viewParent) {
        RemotePlaybackVideoView playbackVideoView = null;
        RemotePlaybackVideoViewViewModel videoViewModel = null;
        if (convertView == null) {
            playbackVideoView = new RemotePlaybackVideoView(appContext);

            videoViewModel = playbackVideoView.getVideoViewModel();

        } else {
            playbackVideoView = (RemotePlaybackVideoView) convertView;
            videoViewModel = playbackVideoView.getVideoViewModel();
        }
        videoViewModel.setPosition(position);
        // A reused view's model leaves its old key, so that one model is never under two positions.
        videoViewModels.values().remove(videoViewModel);
        videoViewModels.put(position, videoViewModel);

        return playbackVideoView;
    }

    /**
     * Does nothing until getView has bound a model at the position. A channel already shown in
     * another cell is taken off that cell first, so each channel sits under one position.
     */
    public void insertData(int position, RemotePlaybackInfo remotePlaybackInfo) {
        RemotePlaybackVideoViewViewModel videoViewModel = videoViewModels.get(position);
        if (videoViewModel == null) {
            return;
        }

        int removePosition = getPositionByChannel(remotePlaybackInfo.getmChannel());
        if (removePosition != -1) {
            RemotePlaybackVideoViewViewModel videoViewModel2 = videoViewModels.get(removePosition);

            channelInfos.remove(removePosition);

            if (videoViewModel2 != null) {
                videoViewModel2.setRsChannel(null);
            }
        }

        RSChannel channel = videoViewModel.getRsChannel();
        if (syncPlay)
            remotePlaybackInfo.setmCurrentTime(getSyncCurrentTime());
        // The cell's old content is stopped and dropped only if it is playing; otherwise its info
        // is simply overwritten below.
        if (channel != null && channel.isPlaybackPlaying.get()) {
            stopPlay(videoViewModel);
            channelInfos.remove(position);
        }
        videoViewModel.setDelete(false);
        startPlay(videoViewModel, remotePlaybackInfo, false);

        // Keys by the model's position, which getView set to the same position this method looked
        // up.
        channelInfos.put(videoViewModel.getPosition(), remotePlaybackInfo);

    }

    public boolean isAlarm() {
        return alarm;
    }

    public boolean isReplay() {
        return replay;
    }

    public boolean isSyncPlay() {
        return syncPlay;
    }

    /**
     * Clears the shared sync time only when this adapter was in sync mode.
     */
    public void onDestroy() {
        if (syncPlay)
            SyncPlayback.getInstance().setSyncCurrentTime(null);
    }

    @Override
    public boolean onDoubleTap(int position) {
        int goalView = getShowView() == 1 ? getPreShowView() : 1;
        setShowView(goalView, true);
        return true;
    }

    @Override
    public void onSingleTap() {
        if (listener != null) {
            listener.onSingleTap();
        }

    }

    @Override
    public void pageIndexChanged(int newPageIndex, int oldPageIndex) {
        super.pageIndexChanged(newPageIndex, oldPageIndex);

        closeNoCurrentPageVideo();
        playCurrentPageVideo();
        if (listener != null) {
            listener.pageIndexChanged(newPageIndex, mTotalPageCount);
        }
    }

    /**
     * stopPlay saves the current time into the info, but that info is removed right after, so the
     * time is not kept.
     */
    public void removeChannel(RSChannel channel) {
        int pos = getPositionByChannel(channel);
        if (pos == -1)
            return;

        if (channel.isPlaybackPlaying.get()) {
            RemotePlaybackVideoViewViewModel videoViewModel = videoViewModels.get(pos);
            if (videoViewModel == null) {
                return;
            }
            stopPlay(videoViewModel);
        }
        channelInfos.remove(pos); //直接删除对应通道的播放信息

    }

    /**
     * An empty list is ignored and leaves the current cells playing. Otherwise more than one info
     * gives a 4-cell split and a single info gives 1; the page index is zeroed here rather than by
     * setShowView.
     */
    public void replaceListData(List<RemotePlaybackInfo> remotePlaybackInfos) {
        if (remotePlaybackInfos.size() <= 0) {
            return;
        }
        stopAllPlay();

        channelInfos.clear();

        for (int i = 0; i < remotePlaybackInfos.size(); i++) {
            channelInfos.put(i, remotePlaybackInfos.get(i));
        }

        mCurrentPageIndex = 0;
        mSelectedPosition = 0;

        setShowView(remotePlaybackInfos.size() > 1 ? 4 : 1, false);

    }

    /**
     * Adopts the caller's map itself, so later changes the adapter makes are seen through the
     * caller's reference too.
     */
    public void replaceMapData(Map<Integer, RemotePlaybackInfo> remotePlaybackInfos) {
        channelInfos = remotePlaybackInfos;
        notifyDataSetChanged();
    }

    /**
     * 恢复cleanAllPlayers() 保存的回放信息并刷新
     */
    public void replacePlaybackInfoMap() {
        for (Map.Entry<Integer, RemotePlaybackInfo> entry : savedInfos.entrySet()) {
            RemotePlaybackInfo remotePlaybackInfo = entry.getValue();
            if (syncPlay)
                remotePlaybackInfo.setmCurrentTime(getSyncCurrentTime());
            channelInfos.put(entry.getKey(), remotePlaybackInfo);
        }
        notifyDataSetChanged();

    }

    @Override
    public void selectedViewChanged(int position) {
        super.selectedViewChanged(position);
        RemotePlaybackVideoViewViewModel videoViewModel = videoViewModels.get(position);
        if (listener != null) {
            listener.selectedView(videoViewModel);
        }
    }

    public void setAlarm(boolean alarm) {
        this.alarm = alarm;
    }

    /**
     * Every info takes the new begin time, and through setmBeginTime its current time as well.
     * Only current-page models are restarted now.
     */
    public void setPlayTime(String playTime) {
        for (RemotePlaybackInfo rInfo : channelInfos.values()) {
            if (rInfo != null) {
                rInfo.setmBeginTime(playTime);
            }
        }
        changeCurrentPagePlayTime(playTime);
    }

    /**
     * All infos are updated, but only current-page models change their playback now.
     */
    public void setRecordType(int recordType, List<Integer> recordTypeEx) {
        for (RemotePlaybackInfo rInfo : channelInfos.values()) {
            if (rInfo != null) {
                rInfo.setRecordType(recordType);
                rInfo.setRecordTypeEx(recordTypeEx);
            }
        }
        changeCurrentPageRecordType(recordType, recordTypeEx);
    }

    public void setReplay(boolean replay) {
        this.replay = replay;
    }

    /**
     * The page count is recomputed before the refresh so that the grid lays out the right number
     * of pages. The listener is told "single" only for a count of 1.
     */
    public void setShowView(int count, boolean resetPageIndex) {
        setmShowView(count);
        mTotalPageCount = calculationTotalPageCount();
        if (resetPageIndex) {
            super.resetCurPageIndex();
        }
        notifyDataSetChanged();
        if (listener != null) {
            listener.onSplitChanged(count == 1);
        }
    }

    public void setSyncCurrentTime(String syncCurrentTime) {
        SyncPlayback.getInstance().setSyncCurrentTime(syncCurrentTime);
    }

    public void setSyncPlay(boolean syncPlay) {
        this.syncPlay = syncPlay;
    }

    /**
     * Searches a month of recordings for current-page cells only, always on the main stream.
     */
    public void startMonthSearch(String ymString, int recordType, List<Integer> recordTypeEx) {
        for (Map.Entry<Integer, RemotePlaybackVideoViewViewModel> entry : videoViewModels.entrySet()) {
            int position = entry.getKey();
            RemotePlaybackVideoViewViewModel videoViewModel = entry.getValue();

            int min = getShowView() * mCurrentPageIndex;
            int max = getShowView() * (mCurrentPageIndex + 1);

            if (position >= min && position < max) {
                videoViewModel.searchRecordByMonth(ymString,
                        RSDefine.StreamType.MainStream, recordType, recordTypeEx);
            }
        }
    }

    /**
     * Clears every bound model, on any page, without saving its current time into its info.
     */
    public void stopAllPlay() {
        for (Map.Entry<Integer, RemotePlaybackVideoViewViewModel> entry : videoViewModels.entrySet()) {
            RemotePlaybackVideoViewViewModel videoViewModel = entry.getValue();
            videoViewModel.clearPlayback();
        }
    }

    @Override
    public void willReleaseView(int position) {
        // Without sync play a window leaving its position stops there, so its time is kept under
        // its own channel; in sync play it plays on until the window of the next page replaces it,
        // so that the sync playback keeps its time for that window to join.
        if (!syncPlay)
            stopPlay(videoViewModels.get(position));
    }

    @Override
    public void willShowView(int position) {

    }
}
