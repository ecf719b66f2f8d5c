/*
 * Drives the stream panel of one video window. Attaching a window builds one row per stream its
 * channel supports, with the current stream checked. It also asks the device for the channel's
 * stream settings on an IO thread and posts them on the EventBus as a StreamViewModelEvent with
 * code 17. A click on a row switches the window's stream through StreamTypeUtil and moves the
 * check marks. mData is a single list that is cleared and refilled, so the adapter sees each
 * rebuild. mStreamTypeUtil must be injected before setLiveVideoViewViewModel or changeStreamType
 * is called.
 */
package com.dallatia.camviewplus.customwidget;

import android.content.Context;
import android.view.View;

import androidx.databinding.ObservableBoolean;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.ExpandableStreamTypeAdapter;
import com.dallatia.camviewplus.live.LiveVideoViewViewModel;
import com.dallatia.camviewplus.model.StreamSetModel;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.StreamTypeUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/*
单通道码流类型显示类
 */
public class StreamTypeViewModel {

    // 界面数据上下文
    private Context mContext;

    /**
     * Used with no null check by setLiveVideoViewViewModel and changeStreamType.
     */
    @Inject
    StreamTypeUtil mStreamTypeUtil;

    // 主/子/移动码流的码率列表, 由适配器显示
    public final List<String> mainStreamList = new ArrayList<>();
    public final List<String> subStreamList = new ArrayList<>();
    public final List<String> mobileStreamList = new ArrayList<>();

    private LiveVideoViewViewModel mLiveVideoViewViewModel;
    private RSDevice mRSDevice;
    private RSChannel mRSChannel;
    /**
     * The checked stream; it survives an initData call that passes null.
     */
    private RSDefine.StreamType mStreamType;
    /**
     * Always the same instance, so a list taken from getData shows later rebuilds.
     */
    private final List<MultiItemEntity> mData = new ArrayList<>();
    private List<StreamSetModel> mStreamSetModelList = new ArrayList<>();
    private List<Integer> mFrameRateList = new ArrayList<>();
    private int mFrameRate;
    private ExpandableStreamTypeAdapter mAdapter;

    @Inject
    public StreamTypeViewModel(Context context) {
        mContext = context;
    }

    /**
     * The window whose stream the panel changes; null detaches the panel from any window.
     */
    public void setLiveVideoViewViewModel(LiveVideoViewViewModel liveVideoViewViewModel) {
        mLiveVideoViewViewModel = liveVideoViewViewModel;
        // The util is pointed at the new window even when it is null, before the channel is
        // checked.
        mStreamTypeUtil.setInterface(liveVideoViewViewModel);
        RSChannel channel = liveVideoViewViewModel == null ? null : liveVideoViewViewModel.getRsChannel();
        if (channel == null) {
            mRSChannel = null;
            mRSDevice = null;
            mData.clear();
            return;
        }
        // Cleared so the previous window's stream is never kept; currentStreamType always yields
        // one, so the check below sets it again.
        mStreamType = null;
        initData(channel.getmDevice(), channel, currentStreamType(channel));
        loadStreamSettings();
    }

    /**
     * Builds one row per stream the channel supports, with the given stream checked.
     */
    public List<MultiItemEntity> initData(RSDevice device, RSChannel channel, RSDefine.StreamType streamType) {
        mRSDevice = device;
        mRSChannel = channel;
        mData.clear();
        if (channel == null) {
            return mData;
        }
        // A null stream keeps the current mark. For example, with SubStream checked,
        // changeFrameBitRateList(list, 25, null) rebuilds the rows with Sub still checked.
        if (streamType != null) {
            mStreamType = streamType;
        }
        // The rows follow the order of getSupportStreams.
        for (RSDefine.StreamType type : channel.getSupportStreams()) {
            StreamTypeItem item = new StreamTypeItem(type, streamName(type));
            item.checked.set(type == mStreamType);
            mData.add(item);
        }
        return mData;
    }

    /**
     * Keeps the frame rates the device offers for the chosen resolution and the chosen one, and
     * returns the rows for the stream shown.
     */
    public List<MultiItemEntity> changeFrameBitRateList(List frameRateList, int frameRateValue, RSDefine.StreamType streamType) {
        // A new list each time, so one taken earlier from getFrameRateList keeps the old rates.
        // Entries that are not numbers are dropped, for example [25, 30.0, "x"] gives [25, 30].
        mFrameRateList = new ArrayList<>();
        if (frameRateList != null) {
            for (Object value : frameRateList) {
                if (value instanceof Number) {
                    mFrameRateList.add(((Number) value).intValue());
                }
            }
        }
        mFrameRate = frameRateValue;
        return initData(mRSDevice, mRSChannel, streamType);
    }

    /**
     * Asks the device for the channel's stream settings off the main thread; the rows are shown
     * again with them (event 17).
     */
    private void loadStreamSettings() {
        // Captured so the result can be checked against the channel shown when it arrives.
        final RSDevice device = mRSDevice;
        final RSChannel channel = mRSChannel;
        mStreamSetModelList = new ArrayList<>();
        // With no channel or no connection, an empty list is posted at once so listeners still
        // refresh.
        if (device == null || channel == null || !device.isConnected.get()) {
            EventBus.getDefault().post(new StreamViewModelEvent(17, mStreamSetModelList));
            return;
        }
        // On failure, the error handler posts whatever list mStreamSetModelList holds then,
        // usually the empty one set above.
        Observable.fromCallable(() -> {
                    // Runs on an IO thread; a null answer becomes an empty list.
                    List<StreamSetModel> list = StreamTypeUtil.queryStream(device, channel.getModel().getChannelNO());
                    return list == null ? new ArrayList<StreamSetModel>() : list;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // Another window was attached during the query, so this result is dropped and
                    // the settings are left as they are.
                    if (channel != mRSChannel) {
                        return;
                    }
                    mStreamSetModelList = list;
                    EventBus.getDefault().post(new StreamViewModelEvent(17, list));
                }, throwable -> EventBus.getDefault().post(new StreamViewModelEvent(17, mStreamSetModelList)));
    }

    /**
     * 修改码流类型
     */
    public void changeStreamType(RSDefine.StreamType streamType) {
        // Without a window or a stream there is nothing to switch, so only the failure toast
        // shows.
        if (mLiveVideoViewViewModel == null || streamType == null) {
            ToastUtils.showShort(R.string.LIVE_SAVE_FAILED);
            return;
        }
        try {
            mStreamTypeUtil.changeStreamType(streamType);
        } catch (JSONException e) {
            // On this error the marks and mStreamType stay as they were.
            ToastUtils.showShort(R.string.LIVE_SAVE_FAILED);
            return;
        }
        // The check marks move only after the switch call returned without error.
        mStreamType = streamType;
        for (MultiItemEntity entity : mData) {
            if (entity instanceof StreamTypeItem) {
                StreamTypeItem item = (StreamTypeItem) entity;
                item.checked.set(item.getStreamType() == streamType);
            }
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Rows of the panel; a click on a stream row switches the window to that stream.
     */
    public void setStreamTypeAdapter(ExpandableStreamTypeAdapter adapter) {
        mAdapter = adapter;
        if (adapter == null) {
            return;
        }
        // Only stream rows react; other row types in the list are ignored.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                Object item = baseQuickAdapter.getItem(position);
                if (item instanceof StreamTypeItem) {
                    changeStreamType(((StreamTypeItem) item).getStreamType());
                }
            }
        });
    }

    /** The stream the window plays (its session's); the channel's stored one while it plays none. */
    private RSDefine.StreamType currentStreamType(RSChannel channel) {
        // A playing window reports the stream of its session, which can differ from the stored
        // setting.
        if (channel.isPreviewPlaying.get() && channel.streamTypeObservable.get() != null) {
            return channel.streamTypeObservable.get();
        }
        int type = channel.getModel().getStreamType();
        RSDefine.StreamType[] types = RSDefine.StreamType.values();
        // The stored int is an index into the enum's constants; a negative value or one past the
        // last constant falls back to SubStream.
        return type >= 0 && type < types.length ? types[type] : RSDefine.StreamType.SubStream;
    }

    private String streamName(RSDefine.StreamType type) {
        if (type == RSDefine.StreamType.MainStream) {
            return mContext.getString(R.string.LIVE_STREAM_MAIN);
        } else if (type == RSDefine.StreamType.SubStream) {
            return mContext.getString(R.string.LIVE_STREAM_SUB);
        }
        // Any stream other than main or sub is named mobile.
        return mContext.getString(R.string.LIVE_STREAM_MOBILE);
    }

    public List<MultiItemEntity> getData() {
        return mData;
    }

    public int getChannelNo() {
        // Gives -1 when no channel is attached.
        return mRSChannel == null ? -1 : mRSChannel.getModel().getChannelNO();
    }

    public RSDevice getRSDevice() {
        return mRSDevice;
    }

    public RSChannel getRSChannel() {
        return mRSChannel;
    }

    public RSDefine.StreamType getStreamType() {
        return mStreamType;
    }

    public List<StreamSetModel> getStreamSetModelList() {
        return mStreamSetModelList;
    }

    public List<Integer> getFrameRateList() {
        return mFrameRateList;
    }

    public int getFrameRate() {
        return mFrameRate;
    }

    /**
     * One stream of the channel (main, sub or mobile); checked marks the one playing.
     */
    public static class StreamTypeItem implements MultiItemEntity {
        /**
         * An ObservableBoolean, so a bound row redraws its check mark without the rows being
         * rebuilt.
         */
        public final ObservableBoolean checked = new ObservableBoolean(false);
        private final RSDefine.StreamType streamType;
        private final String name;

        public StreamTypeItem(RSDefine.StreamType streamType, String name) {
            this.streamType = streamType;
            this.name = name;
        }

        @Override
        public int getItemType() {
            // Every row has the same item type 0.
            return 0;
        }

        public RSDefine.StreamType getStreamType() {
            return streamType;
        }

        public String getName() {
            return name;
        }
    }
}
