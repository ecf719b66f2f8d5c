/*
 * Edits the cover areas of one camera channel. query reads parameter 509 from the device as JSON
 * into a VideoCoverBean, turns its areas into rectangles on the VideoCoverSetView, and keeps a
 * deep copy as the saved state. checkDataChanged and save rebuild the bean's area list from the
 * view's rectangles, converting view coordinates back to device units, and save sends the bean
 * back as parameter 509. setVideoViewModel must come before initData and query, and
 * setVideoCoverSetView before query, save and checkDataChanged, because these use the fields
 * without null checks. Device calls run on the io scheduler and results are handled on the main
 * thread.
 */
package com.dallatia.camviewplus.remotesetting;

import android.content.Context;
import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.videocoversetview.VideoCoverAreaBean;
import com.dallatia.camviewplus.customwidget.videocoversetview.VideoCoverBean;
import com.dallatia.camviewplus.customwidget.videocoversetview.VideoCoverRect;
import com.dallatia.camviewplus.customwidget.videocoversetview.VideoCoverSetView;
import com.dallatia.camviewplus.functions.RSRemoteSetting;
import com.dallatia.camviewplus.model.data.ActionEvent;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.ObjectUtils;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.deepcopy.DeepCopyUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class VideoCoverSetViewModel {
    private VideoCoverSetView coverSetView;
    private Context context;
    /**
     * Gives query the play state it waits for, and receives the channel from initData.
     */
    private RemoteSettingVideoViewViewModel videoViewModel;
    /**
     * Resolved in initData; its device and channel number address every get and set of parameter
     * 509.
     */
    private RSChannel rsChannel;
    private Gson gson;

    private int channelNo;
    private long devicePrimaryKey;

    /**
     * Working copy from the last query; setRectPosition and checkDataChanged both rebuild its area
     * list from the view.
     */
    private VideoCoverBean videoCoverBean;
    /**
     * Deep copy of what the device is known to hold, refreshed after each query and each save that
     * returns 0.
     */
    private VideoCoverBean savedVideoCoverBean;
    private static final String TAG = "RemoteSettingVideoCoverSetViewViewModel";
    private static final int VALUE_ON = 1;
    private static final int VALUE_OFF = 0;
    /**
     * Set on the first successful query so later query calls return at once and keep the current
     * rectangles and edits.
     */
    private boolean dataLoaded = false;

    public VideoCoverSetViewModel(Context context) {
        this.context = context;
        gson = new Gson();
    }

    /**
     * Builds one area per view rectangle, in order, so slot i sent to the device matches rectangle
     * i; empty rectangles become areas with the switch off. Edges are divided by the view's
     * relative scale and rounded by adding 0.5 before the int cast, and width and height are the
     * far edge minus the already rounded x or y. With scale 1.5, left 30 and right 90 give x 20
     * and w 40. Returns rs_fail without sending if nothing has been queried.
     */
    private RSDefine.RSErrorCode setRectPosition() throws JSONException {
        if (ObjectUtils.isNull(videoCoverBean)) {
            LogUtils.e(TAG, "setRectPosition videoCoverBean is null");
            return RSDefine.RSErrorCode.rs_fail;
        }

        videoCoverBean.getVideoCoverArea().clear();
        videoCoverBean.setVideoCoverSwitch(VALUE_ON);

        for (int i = 0; i < coverSetView.getRectFList().size(); i++) {
            VideoCoverRect rectF = coverSetView.getRectFList().get(i);
            if (!rectF.isEmpty()) {
                VideoCoverAreaBean areaBean = new VideoCoverAreaBean();
                areaBean.setCoverSwitch(VALUE_ON);
                areaBean.setX((int) (rectF.left / coverSetView.getRelativeScaleX() + 0.5f));
                areaBean.setY((int) (rectF.top / coverSetView.getRelativeScaleY() + 0.5f));
                areaBean.setW((int) (rectF.right / coverSetView.getRelativeScaleX() - areaBean.getX() + 0.5f));
                areaBean.setH((int) (rectF.bottom / coverSetView.getRelativeScaleY() - areaBean.getY() + 0.5f));
                videoCoverBean.getVideoCoverArea().add(areaBean);
            } else {
                VideoCoverAreaBean areaBean = new VideoCoverAreaBean();
                areaBean.setCoverSwitch(VALUE_OFF);
                videoCoverBean.getVideoCoverArea().add(areaBean);
            }
        }

        String jsonStr = gson.toJson(videoCoverBean);
        return RSRemoteSetting.setParameter(rsChannel.getmDevice(), 509, rsChannel.getModel().getChannelNO(), jsonStr);
    }

    /**
     * Rebuilds videoCoverBean's areas exactly as setRectPosition does, without touching the cover
     * switch, then compares each slot with the saved copy. A slot that is off on both sides counts
     * as unchanged whatever its coordinates; otherwise the two area beans are compared with
     * equals. Returns false before any data has loaded.
     */
    public boolean checkDataChanged() {
        if (ObjectUtils.isNull(videoCoverBean)) {
            LogUtils.e(TAG, "checkDataChanged videoCoverBean is null");
            return false;
        }
        videoCoverBean.getVideoCoverArea().clear();

        for (int i = 0; i < coverSetView.getRectFList().size(); i++) {
            VideoCoverRect rectF = coverSetView.getRectFList().get(i);
            if (!rectF.isEmpty()) {
                VideoCoverAreaBean areaBean = new VideoCoverAreaBean();
                areaBean.setCoverSwitch(VALUE_ON);
                areaBean.setX((int) (rectF.left / coverSetView.getRelativeScaleX() + 0.5f));
                areaBean.setY((int) (rectF.top / coverSetView.getRelativeScaleY() + 0.5f));
                areaBean.setW((int) (rectF.right / coverSetView.getRelativeScaleX() - areaBean.getX() + 0.5f));
                areaBean.setH((int) (rectF.bottom / coverSetView.getRelativeScaleY() - areaBean.getY() + 0.5f));
                videoCoverBean.getVideoCoverArea().add(areaBean);
            } else {
                VideoCoverAreaBean areaBean = new VideoCoverAreaBean();
                areaBean.setCoverSwitch(VALUE_OFF);
                videoCoverBean.getVideoCoverArea().add(areaBean);
            }
        }

        // This indexes savedVideoCoverBean by the view's rect count. That count comes from
        // getVideoCoverNum, and slots past the end of the saved area list count as off.
        for (int i = 0; i < coverSetView.getRectFList().size(); i++) {
            if (i >= savedVideoCoverBean.getVideoCoverArea().size()) {
                if (videoCoverBean.getVideoCoverArea().get(i).getCoverSwitch() == VALUE_ON) {
                    return true;
                }
                continue;
            }
            if (savedVideoCoverBean.getVideoCoverArea().get(i).getCoverSwitch() == VALUE_ON ||
                    videoCoverBean.getVideoCoverArea().get(i).getCoverSwitch() == VALUE_ON) {
                if (!savedVideoCoverBean.getVideoCoverArea().get(i).equals(videoCoverBean.getVideoCoverArea().get(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    public void delete() {
        coverSetView.deleteSelectRect();
    }

    public RSChannel getRsChannel() {
        return rsChannel;
    }


    /**
     * Reads the device key and channel number from the bundle, looks up the channel and hands it
     * to the video view model; query and save need rsChannel from here.
     */
    public void initData(Bundle bundle) {
        devicePrimaryKey = bundle.getLong("DevicePrimaryKey");
        channelNo = bundle.getInt("ChannelNo");
        rsChannel = DeviceRepostiory.INSTANCE.getChannelByDeviceAndChannelNo(devicePrimaryKey, channelNo);
        videoViewModel.setRsChannel(rsChannel);
    }

    /**
     * Loads once, and only after the video reports play success; an earlier call does nothing and
     * must be repeated. A device reply of "err" reaches the error consumer, which ignores it, so
     * dataLoaded stays false and the next call retries.
     */
    public void query() {
        if (dataLoaded){
            return;
        }

        if (!videoViewModel.isPlaySuccess()){
            return;
        }
         Observable.create(new ObservableOnSubscribe<VideoCoverBean>() {
            @Override
            public void subscribe(ObservableEmitter<VideoCoverBean> emitter) throws Exception {
                String str = RSRemoteSetting.getParameter(rsChannel.getmDevice(), 509, rsChannel.getModel().getChannelNO());
                if ("err".equals(str)) {
                    emitter.onError(new Throwable("Error"));
                } else {
                    VideoCoverBean videoCoverBean = gson.fromJson(str, VideoCoverBean.class);
                    emitter.onNext(videoCoverBean);
                }
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<VideoCoverBean>() {
            @Override
            public void accept(VideoCoverBean cvideoCoverBean) throws Exception {
                dataLoaded = true;
                videoCoverBean = cvideoCoverBean;
                if (videoCoverBean.getVideoCoverNum() == 0) {
                    // 设备返回0时使用默认数值4
                    videoCoverBean.setVideoCoverNum(4);
                }
                // Copied after the default count is applied, so snapshot and working copy start
                // equal and later edits touch only the working copy.
                savedVideoCoverBean = DeepCopyUtils.copy(videoCoverBean);
                final List<VideoCoverRect> rectFList = new ArrayList<>();

                // One empty rectangle per slot keeps slot positions aligned with the device's area
                // indexes: with a count of 4 and only area 2 on, the view gets four rectangles and
                // only the third has coordinates.
                for (int i = 0; i < videoCoverBean.getVideoCoverNum(); i++) {
                    VideoCoverRect videoCoverRect = new VideoCoverRect();
                    rectFList.add(videoCoverRect);
                }

                for (int i = 0; i < videoCoverBean.getVideoCoverArea().size(); i++) {
                    VideoCoverAreaBean areaBean = videoCoverBean.getVideoCoverArea().get(i);
                    if (areaBean.getCoverSwitch() == VALUE_ON) {
                        // Device units go into the relative fields unscaled; setRectPosition
                        // divides view edges by the view's relative scale to get back to these
                        // units.
                        VideoCoverRect newVideoCoverRect = rectFList.get(i);
                        newVideoCoverRect.relativeX = areaBean.getX();
                        newVideoCoverRect.relativeY = areaBean.getY();
                        newVideoCoverRect.relativeWidth = areaBean.getW();
                        newVideoCoverRect.relativeHeight = areaBean.getH();
                    }
                }
                // Queues the assignment on the view's message queue, so it runs on the UI thread
                // after this callback returns.
                coverSetView.post(new Runnable() {
                    @Override
                    public void run() {
                        coverSetView.setRectFList(rectFList);
                    }
                });
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }

    /**
     * Runs setRectPosition on the io scheduler and handles its code on the main thread. The
     * progress bar is shown on subscribe and hidden on both a result and an error, such as a
     * JSONException. Only code 0 counts as success; it moves the saved snapshot to the sent state,
     * so checkDataChanged returns false until the next edit.
     */
    public void save() {
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                emitter.onNext(setRectPosition().getValue());
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
                EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.ShowProgressBar));
            }

            @Override
            public void onNext(Integer code) {
                EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.DisMissProgressBar));
                int res;
                if (code.intValue() == 0) {
                    // 保存成功
                    savedVideoCoverBean = DeepCopyUtils.copy(videoCoverBean);
                    res = R.string.LIVE_SAVE_SUCCESS;
                } else {
                    // 保存失败
                    res = R.string.LIVE_SAVE_FAILED;
                }
                ToastUtils.showShort(res);
            }

            @Override
            public void onError(Throwable e) {
                // Errors show no toast; only the progress bar is hidden.
                EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.DisMissProgressBar));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void setVideoCoverSetView(VideoCoverSetView coverSetView) {
        this.coverSetView = coverSetView;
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
