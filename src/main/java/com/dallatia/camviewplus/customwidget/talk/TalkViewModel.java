/*
 * Drives a talk session with a camera channel or a whole device and exposes its state through
 * observable fields for the talk layout. setDeviceTalk is the entry point: it picks DeviceTalk or
 * ChannelTalk, decides full or half duplex from the linked LiveVideoViewViewModel, and either
 * starts talking at once or waits for the press-to-talk button. Status strings from the SDK come
 * back through talkCallback and can end the session. Start and stop are reported to an
 * OnTalkStatusCallback and to EventBus events. setLiveVideoViewViewModel must be called before
 * setDeviceTalk, since nearly every step checks that view model.
 */
package com.dallatia.camviewplus.customwidget.talk;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.live.LiveVideoViewViewModel;
import com.dallatia.camviewplus.utils.AecUtils;
import com.dallatia.camviewplus.utils.SpeakerModeController;
import com.dallatia.common.log.Logger;
import com.dallatia.sdkwrapper.callback.TalkCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 全双工对话框的ViewModel
 */
public class TalkViewModel implements TalkCallback {

    private final static String TAG = "TalkViewModel";

    // 对讲状态
    private static final String TALK_FAIL = "talk fail";    // "status":"talk fail" 对讲失败
    /**
     * These match the "status" value of the JSON passed to talkCallback; any other status is
     * ignored.
     */
    private static final String TALK_CLOSE = "talk close"; // "status":"talk close" 对讲已停止
    private static final String TALK_BUSY = "talk busy"; // "status":"talk busy"  设备正忙

    //对讲按键状态
    public final ObservableInt talkSrc = new ObservableInt(R.drawable.ic_presstotalk); // 对讲按键状态

    public final ObservableInt speakerSrc = new ObservableInt(R.drawable.ic_talk_speaker_on); // 扬声器按键状态

    public final ObservableField<String> talkName = new ObservableField<>("Device 001"); //对讲标题

    public final ObservableBoolean showFullTalk = new ObservableBoolean(false); // 是否全双工

    /**
     * Made visible only when updateSpeakerMode finds the speaker mode unavailable.
     */
    public final ObservableInt fullDuplexVisibility = new ObservableInt(View.GONE);

    private LiveVideoViewViewModel mVideoViewModel; // 对讲视图对应的通道viewModel

    private TalkFunction mTalkFunction; // 设备或通道对讲的实现

    private OnTalkStatusCallback mOnTalkStatusCallback; // 对讲状态接口

    /**
     * Guards against a second start while talking and against stopping when nothing was started.
     * It is cleared only after an asynchronous stop reports back.
     */
    private boolean isTalking = false; // 开始对讲的标志

    /**
     * Set when the SDK closes a half duplex talk. It stops the next stopTalk from turning live
     * sound back on, and each new start clears it.
     */
    private boolean isCloseHalfDuplexTalk = false; // 通道对讲关闭标志位

    private boolean mDeviceTalk = false; // 设备对讲标志 false:通道对讲


    @Inject
    public TalkViewModel() {

    }

    /**
     * 对讲回调
     */
    @Override
    public void talkCallback(String s) {
        // The callback may arrive on any thread, so processing is moved to the main thread, where
        // the observable fields, the toasts and the EventBus posts happen.
        Observable.just(1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> {
            processTalkCallback(s);
        });
    }


    /**
     * 通道是否全双工
     */
    private boolean isChannelFullTalk() {
        // True when the channel supports full duplex talk or analogue audio talk. It is false when
        // the view model or its channel is not set.
        if (mVideoViewModel != null && mVideoViewModel.getRsChannel() != null) {
            return mVideoViewModel.getRsChannel().isSupportFullDuplexTalk() || mVideoViewModel.getRsChannel().isAnalogueAudioTalk();
        }
        return false;
    }

    /**
     * Device talk counts as full duplex whenever the device supports it, while channel talk
     * depends on the channel's own flags.
     */
    private boolean isFullDuplex(boolean deviceTalk) {
        if (deviceTalk) {
            return isSupportDeviceTalk();
        } else {
            return isChannelFullTalk();
        }
    }

    /**
     * 是否支持设备对讲
     */
    private boolean isSupportDeviceTalk() {
        // Each missing link, or a device that is not connected, gives false before the device's
        // own support flag is read.
        if (mVideoViewModel == null) {
            return false;
        }
        if (mVideoViewModel.getRsChannel() == null) {
            return false;
        }
        if (mVideoViewModel.getRsChannel().getmDevice() == null) {
            return false;
        }
        if (!mVideoViewModel.getRsChannel().getmDevice().isConnected.get()) {
            return false;
        }
        return mVideoViewModel.getRsChannel().getmDevice().isSupportDeviceTalk();
    }

    /**
     * 处理设备回调
     */
    private void processTalkCallback(String data) {
        // Example: {"status":"talk busy"} during half duplex channel talk sets
        // isCloseHalfDuplexTalk, calls onClose and shows LIVE_TALKER_CHANNEL_BUSY. In full duplex
        // the same status calls onEndCall, which also stops the talk. Data that is not JSON is
        // only logged.
        String status = "";
        try {
            JSONObject jsonObject = new JSONObject(data);
            status = jsonObject.optString("status");
            if (TALK_FAIL.equals(status) || TALK_CLOSE.equals(status)) {
                if (showFullTalk.get()) {
                    onEndCall();
                } else {
                    isCloseHalfDuplexTalk = true;
                    onClose();
                }
                status = mDeviceTalk ? Utils.getApp().getString(R.string.LIVE_TALKER_OPEN_FAILED)
                        : Utils.getApp().getString(R.string.LIVE_TALKER_OPEN_CHANNEL_FAILED);
            } else if (TALK_BUSY.equals(status)) {
                if (showFullTalk.get()) {
                    onEndCall();
                } else {
                    isCloseHalfDuplexTalk = true;
                    onClose();
                }
                status = mDeviceTalk ? Utils.getApp().getString(R.string.LIVE_TALKER_DEVICE_BUSY)
                        : Utils.getApp().getString(R.string.LIVE_TALKER_CHANNEL_BUSY);
            } else {
                return;
            }
            ToastUtils.showShort(status);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Lets the layout bind a touch listener to an ImageView through an onTouch attribute, which is
     * how onTouchListener reaches the press-to-talk button.
     */
    @BindingAdapter(value = {"onTouch"}, requireAll = false)
    public static void setOnTouchListener(final ImageView imageView, View.OnTouchListener mOnTouchListener) {
        imageView.setOnTouchListener(mOnTouchListener);
    }

    /**
     * 半双工时对讲触摸监听
     */
    public View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Talk lasts only while pressed. The talk stops on ACTION_UP or ACTION_CANCEL.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                startHalfDuplexTalk();
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                stopTalk();
            }
            // Returning true on ACTION_DOWN is what keeps the later UP or CANCEL events of the
            // gesture coming to this listener.
            return true;
        }
    };

    /**
     * 弹出全双工对话框时自动开启对讲
     */
    private void startFullDuplexTalk() {
        // Unlike the half duplex start, this needs no live preview, because it runs as soon as the
        // full duplex dialog is set up.
        if (mVideoViewModel != null) {
            if (!isTalking) {
                // The flag is set before the start call, so a repeated call cannot start a second
                // session even if this one is still opening.
                isTalking = true;
                isCloseHalfDuplexTalk = false;
                mVideoViewModel.setNeedOpenSound(false);
                startTalk();
            }
        }
    }

    /**
     * 半双工对讲触摸时触发
     */
    private void startHalfDuplexTalk() {
        // Half duplex needs a live preview. stopTalk checks the same condition for channel talk.
        if (mVideoViewModel != null && mVideoViewModel.getRsPreview() != null) {
            if (!isTalking) {
                isTalking = true;
                isCloseHalfDuplexTalk = false;
                mVideoViewModel.setNeedOpenSound(false);
                talkSrc.set(R.drawable.ic_presstotalk_on);
                startTalk();
            }
        }
    }

    /**
     * 开启设备对讲/通道对讲
     */
    private boolean startTalk() {
        if (mTalkFunction != null) {
            // This view model is passed as the callback, so later SDK status strings come back to
            // talkCallback. Callers check that mVideoViewModel is set before getting here.
            boolean success = mTalkFunction.start(mVideoViewModel.getRsChannel(), TalkViewModel.this);
            if (!success) {
                int showResId = mDeviceTalk ? R.string.LIVE_TALKER_OPEN_FAILED : R.string.LIVE_TALKER_OPEN_CHANNEL_FAILED;
                ToastUtils.showShort(showResId);
            }
            if (mOnTalkStatusCallback != null && success) {
                mOnTalkStatusCallback.onTalkStart(mDeviceTalk);
            }
            return success;
        }
        return false;
    }


    /**
     * 更新扬声器模式
     */
    private void updateSpeakerMode() {
        // When the speaker mode is disabled, the invalid speaker icon is shown, the full duplex
        // hint is made visible and the speaker mode is closed. onClose later resets it for full
        // duplex talk.
        if (!AecUtils.isEnableSpeakerMode()) {
            speakerSrc.set(R.drawable.ic_talk_speaker_invalid);
            fullDuplexVisibility.set(View.VISIBLE);
            SpeakerModeController.getManager().closeSpeakerMode();
        } else {
            SpeakerModeController.getManager().resetSpeakMode();
            speakerSrc.set(R.drawable.ic_talk_speaker_on);
            fullDuplexVisibility.set(View.GONE);
        }
    }

    /**
     * 更新对讲标题
     */
    private void updateTalkName() {
        if (mVideoViewModel != null && mVideoViewModel.getRsChannel() != null) {
            // Device talk shows the device name and channel talk shows the channel name, both read
            // from their observable fields at this moment.
            talkName.set(mDeviceTalk ? mVideoViewModel.getRsChannel().getmDevice().deviceNameObservable.get() : mVideoViewModel.getRsChannel().channelNameObservable.get());
        }
    }

    /**
     * 异步停止对讲
     */
    public void stopTalk() {
        if (mVideoViewModel == null) {
            return;
        }
        if (!isTalking || mTalkFunction == null) {
            return;
        }
        // Half duplex channel talk needs a live preview, which mirrors the precondition in
        // startHalfDuplexTalk.
        if (!showFullTalk.get() && !mDeviceTalk && mVideoViewModel.getRsPreview() == null) {
            return;
        }
        // stop runs on an io thread and its result is handled on the main thread. Until onNext
        // runs, isTalking is still true.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final ObservableEmitter<Boolean> subscriber) throws Exception {
                boolean success = mTalkFunction.stop();
                subscriber.onNext(success);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean success) {
                        isTalking = false;
                        // Live sound comes back only after a half duplex talk the user released.
                        // It stays off after one the SDK closed through processTalkCallback.
                        if (!showFullTalk.get() && !isCloseHalfDuplexTalk) {
                            mVideoViewModel.setNeedOpenSound(true);
                        }
                        talkSrc.set(R.drawable.ic_presstotalk);
                        if (!success) {
                            Logger.e(TAG, "close talk failed");
                        }
                        // Listeners hear onTalkStop only when the stop succeeded. The UI state
                        // above is reset either way.
                        if (mOnTalkStatusCallback != null && success) {
                            mOnTalkStatusCallback.onTalkStop(mDeviceTalk);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     * 对讲关闭处理
     */
    public void onClose() {
        // The listener and event code 1 are always notified, even when no video view model is
        // linked. The mode-specific restore below needs the view model.
        if (mOnTalkStatusCallback != null) {
            mOnTalkStatusCallback.onTalkClosed(mDeviceTalk);
        }
        EventBus.getDefault().post(new LiveTalkViewModelEvent(1, this));
        if (mVideoViewModel == null) {
            return;
        }
        if (showFullTalk.get()) {
            EventBus.getDefault().post(new LiveTalkViewModelEvent(2, this));
            // 全双工时还原扬声器模式
            if (!AecUtils.isEnableSpeakerMode()) {
                SpeakerModeController.getManager().resetSpeakMode();
            }
        } else {
            // 半双工时还原对讲按钮
            if (talkSrc.get() == R.drawable.ic_presstotalk_on) {
                talkSrc.set(R.drawable.ic_presstotalk);
            }
        }
    }

    /**
     * 结束对讲
     */
    public void onEndCall() {
        // stopTalk only schedules the stop, so onClose below runs and notifies its listener before
        // the stop result arrives.
        EventBus.getDefault().post(new LiveTalkViewModelEvent(4, this));
        stopTalk();
        onClose();
    }


    /**
     * 该方法告诉ViewModel对讲类型
     */
    public void setDeviceTalk(boolean deviceTalk) {
        mDeviceTalk = deviceTalk;
        // Each call creates a new talk implementation and replaces the previous one.
        mTalkFunction = mDeviceTalk ? new DeviceTalk() : new ChannelTalk();
        boolean isFullDuplex = isFullDuplex(deviceTalk);
        showFullTalk.set(isFullDuplex);
        if (isFullDuplex) {
            startFullDuplexTalk();
        } else {
            // Half duplex channel talk with a live preview keeps live sound on until the button is
            // pressed. Device talk leaves sound as it is.
            if (!deviceTalk && mVideoViewModel != null && mVideoViewModel.getRsPreview() != null) {
                mVideoViewModel.setNeedOpenSound(true);
            }
        }
        // Full duplex sets the speaker mode, title and event code 3 only after the talk has been
        // started above.
        if (isFullDuplex) {
            updateSpeakerMode();
            updateTalkName();
            EventBus.getDefault().post(new LiveTalkViewModelEvent(3, this));
            Logger.e(TAG, "talk timer start");
        }
    }

    /**
     * 关联VideoViewModel
     */
    public void setLiveVideoViewViewModel(LiveVideoViewViewModel liveVideoViewViewModel) {
        this.mVideoViewModel = liveVideoViewViewModel;
    }


    /**
     * 设置对讲回调
     */
    public void setOnTalkStatusCallback(OnTalkStatusCallback callback) {
        // Setting the same listener again changes nothing; any other value, null included,
        // replaces the current one.
        if (mOnTalkStatusCallback != null) {
            if (mOnTalkStatusCallback == callback) {
                return;
            }
        }
        mOnTalkStatusCallback = callback;
    }
}
