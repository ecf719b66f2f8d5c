/*
 * Reads and writes a device's per-channel AI detection settings for one camera channel. Each
 * request sends a JSON message through RSRemoteSetting on the io scheduler and reports on the main
 * thread, with loading display around it and OnRequestCallback called with the message type.
 * Fetched JSON is parsed into an IPC or NVR bean variant, chosen by device type, and kept in
 * fields; the set*Enable methods change the current channel's chnSwitch in those beans, and the
 * save methods serialize them back. A separate ParamInt block holds a per-channel bitmask that the
 * get*Enable methods read and that a successful save updates locally. setRsChannel must run before
 * any query, and a function's query must have stored its bean before its setter or save has any
 * effect.
 */
package com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview;

import com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.gsonbean.BaseBean;
import com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.gsonbean.CrossCountInfo;
import com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.gsonbean.FaceInfoBean;
import com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.gsonbean.GoodsLostLegacyInfo;
import com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.gsonbean.HeatMapInfo;
import com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.gsonbean.ParamIntInfo;
import com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.gsonbean.PedestrianInfo;
import com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.gsonbean.PerimeterLineInfo;
import com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.gsonbean.PerimeterZoneInfo;
import com.dallatia.camviewplus.functions.RSRemoteSetting;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.JsonUtils;

import io.reactivex.annotations.NonNull;

import io.reactivex.functions.Consumer;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.json.JSONObject;

/**
 * Keeps one cached bean per function and device variant; a null bean means it has not been fetched
 * since construction or the last clear().
 */
public class FaceIntelligenceManager implements FaceIntelligenceInterface {
    private static final String TAG = "FaceIntelligenceManager";
    /**
     * Set by setRsChannel; picks the IPC or NVR bean in nearly every branch, so beans fetched
     * under one device type are not read under the other.
     */
    private boolean isIPC;
    private RSChannel mChannel;
    /**
     * Channel number matched against each bean entry's getChannel() to find the entry for this
     * view.
     */
    private int mChannelNo;
    private FaceInfoBean.NVRFaceInfoBean mFaceInfo;
    private FaceInfoBean.IPCFaceInfoBean mIPCFaceInfo;
    private ParamIntInfo mParamIntInfo;
    /**
     * Cached entry of mParamIntInfo for mChannelNo, filled lazily by getParamIntChannel;
     * queryAllStatus and clear() reset it so the next lookup searches again.
     */
    private ParamIntInfo.Channel mParamIntChannel;
    private PedestrianInfo.NVRPedestrianInfo mPedestrianInfo;
    private PedestrianInfo.IPCPedestrianInfo mIPCPedestrianInfo;
    private LoadInterface mLoadInterface;
    private OnRequestCallback onRequestCallback;
    private PerimeterZoneInfo.NVRPerimeterZoneInfo mPerimeterZoneInfo;
    private PerimeterZoneInfo.IPCPerimeterZoneInfo mIPCPerimeterZoneInfo;
    private PerimeterLineInfo mPerimeterLineInfo;
    private PerimeterLineInfo.IPCPerimeterLineInfo mIPCPerimeterLineInfo;
    private HeatMapInfo mHeatMapInfo;
    private CrossCountInfo.NVRCrossCountInfo mCrossCountInfo;
    private CrossCountInfo.IPCCrossCountInfo mIPCCrossCountInfo;
    private GoodsLostLegacyInfo mGoodsLostLegacyInfo;
    /**
     * The three handles let a new request of the same kind cancel one still in flight;
     * queryAllDisposable is filled from doOnSubscribe because subscribing with an Observer returns
     * nothing.
     */
    private Disposable queryDisposable;
    private Disposable queryAllDisposable;
    private Disposable saveDisposable;

    /**
     * Bit positions inside funSwitchDisplay; a mask of 19 (binary 10011) has PID, LCD and FD set.
     */
    private static final int BIT_PID = 0;//0Bit Zone Invasion Detection Function Enable 区域入侵（位0）
    private static final int BIT_LCD = 1;//1Bit Line Crossing Detection Function Enable 越界侦测（位1）
    private static final int BIT_SOD = 2;//2Bit Left object detection function enable 遗留物侦测开关（位2）
    private static final int BIT_HD = 3;//3-bit Human body and vehicle inspection function 人体&机动车
    private static final int BIT_FD = 4;//4-bit face inspection function 人脸模式
    private static final int BIT_PCC = 5;//5Bit Crossing counting function 越界计数开关（位5）

    /**
     * Either argument may be null; every loading and callback helper below checks for null before
     * calling it.
     */
    public FaceIntelligenceManager(LoadInterface mLoadInterface, OnRequestCallback onRequestCallback) {
        this.mLoadInterface = mLoadInterface;
        this.onRequestCallback = onRequestCallback;
    }

    /**
     * Cached beans are not cleared here, so after switching channels the query methods keep
     * reusing beans already fetched until clear() runs.
     */
    @Override
    public void setRsChannel(RSChannel mChannel) {
        this.mChannel = mChannel;
        mChannelNo = mChannel.getModel().getChannelNO();
        isIPC = mChannel.getmDevice().getmDeviceType() == RSDefine.RSDeviceType.IPC;
    }

    /**
     * Sends {"msgType": msgType, "data": {"AiParam": ""}} and stores the parsed reply in the field
     * for that message type and device variant; a message type that matches no branch still emits
     * true but stores nothing.
     */
    private void queryParam(final String msgType) {
        // Cancels any single query still running, so only the latest one reaches the callbacks.
        disposeQuery();
        queryDisposable = Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Boolean> emitter) throws Exception {
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("AiParam", "");
                JSONObject jsonObject2 = new JSONObject();
                jsonObject2.put("msgType", msgType);
                jsonObject2.put("data", jsonObject1);

                // The string "err" marks a failed request; any other string is treated as JSON for
                // the requested type.
                String result = RSRemoteSetting.getParameter(mChannel.getmDevice(), 429, 900, jsonObject2);
                LogUtils.d(TAG, "query result：" + result);
                if ("err".equals(result)) {
                    emitter.onNext(false);
                } else {
                    if ("getFaceInfo".equals(msgType)) {
                        if (isIPC) {
                            mIPCFaceInfo = JsonUtils.fromJson(result, FaceInfoBean.IPCFaceInfoBean.class);
                        } else {
                            mFaceInfo = JsonUtils.fromJson(result, FaceInfoBean.NVRFaceInfoBean.class);
                        }
                    } else if ("getPedestrianInfo".equals(msgType)) {
                        if (isIPC) {
                            mIPCPedestrianInfo = JsonUtils.fromJson(result, PedestrianInfo.IPCPedestrianInfo.class);
                        } else {
                            mPedestrianInfo = JsonUtils.fromJson(result, PedestrianInfo.NVRPedestrianInfo.class);
                        }
                    } else if ("getPerimeterZoneInfo".equals(msgType)) {
                        if (isIPC) {
                            mIPCPerimeterZoneInfo = JsonUtils.fromJson(result, PerimeterZoneInfo.IPCPerimeterZoneInfo.class);
                        } else {
                            mPerimeterZoneInfo = JsonUtils.fromJson(result, PerimeterZoneInfo.NVRPerimeterZoneInfo.class);
                        }
                    } else if ("getPerimeterLineInfo".equals(msgType)) {
                        if (isIPC) {
                            mIPCPerimeterLineInfo = JsonUtils.fromJson(result, PerimeterLineInfo.IPCPerimeterLineInfo.class);
                        } else {
                            mPerimeterLineInfo = JsonUtils.fromJson(result, PerimeterLineInfo.class);
                        }
                    } else if ("getGoodsLostLegacyInfo".equals(msgType)) {
                        // Goods-lost and heat-map replies have one bean type for both device
                        // variants, so isIPC is not checked.
                        mGoodsLostLegacyInfo = JsonUtils.fromJson(result, GoodsLostLegacyInfo.class);
                    } else if ("getCrossCountInfo".equals(msgType)) {
                        if (isIPC) {
                            mIPCCrossCountInfo = JsonUtils.fromJson(result, CrossCountInfo.IPCCrossCountInfo.class);
                        } else {
                            mCrossCountInfo = JsonUtils.fromJson(result, CrossCountInfo.NVRCrossCountInfo.class);
                        }
                    } else if ("getHeatMapInfo".equals(msgType)) {
                        mHeatMapInfo = JsonUtils.fromJson(result, HeatMapInfo.class);
                    } else if ("getParamIntInfo".equals(msgType)) {
                        mParamIntInfo = JsonUtils.fromJson(result, ParamIntInfo.class);
                    }
                    // Success is emitted only after the field is assigned, so the main-thread
                    // subscriber can read the new bean at once.
                    emitter.onNext(true);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable c) throws Exception {
                        showLoading();
                    }
                })
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // On success, a zone query goes on to queryLCD, a heat-map query stops,
                        // and every other type refreshes the ParamInt bitmask through
                        // queryAllStatus; onSuccess(msgType) fires first because those follow-ups
                        // are asynchronous.
                        dismissLoading();
                        if (aBoolean) {
                            // queryLCD fetches only while line info is missing; when it is cached,
                            // no ParamInt refresh follows a zone query.
                            if ("getPerimeterZoneInfo".equals(msgType)) {
                                queryLCD();
                            } else {
                                if (!"getHeatMapInfo".equals(msgType)) {
                                    queryAllStatus();
                                }
                            }
                            onSuccess(msgType);
                        } else {
                            onFailed(msgType);
                        }
                    }
                });
    }

    /**
     * 获取各功能开关状态
     */
    private void queryAllStatus() {
        // Cancels a status refresh still in flight; when several queries succeed in a row, only
        // the last refresh reports.
        disposeQueryAll();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<String> emitter) throws Exception {
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("AiParam", "");
                JSONObject jsonObject2 = new JSONObject();
                jsonObject2.put("msgType", "getParamIntInfo");
                jsonObject2.put("data", jsonObject1);
                // Uses the same request and fixed arguments as queryParam("getParamIntInfo"), but
                // reports failure through onError instead of a false value.
                String result = RSRemoteSetting.getParameter(mChannel.getmDevice(), 429, 900, jsonObject2);
                LogUtils.d(TAG, "query all status: " + result);
                if ("err".equals(result)) {
                    // Both onError and onComplete end the loading display, so exactly one of them
                    // pairs with the showLoading in doOnSubscribe.
                    emitter.onError(new Throwable("get param err"));
                } else {
                    emitter.onNext(result);
                    emitter.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable c) throws Exception {
                        // Stores the handle here because the Observer form of subscribe returns
                        // nothing.
                        queryAllDisposable = c;
                        showLoading();
                    }
                })
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull String s) {
                        // The cached channel entry belongs to the old mParamIntInfo; clearing it
                        // makes getParamIntChannel search the new data.
                        mParamIntChannel = null;
                        mParamIntInfo = JsonUtils.fromJson(s, ParamIntInfo.class);
                        // onSuccess fires before dismissLoading, which follows in onComplete.
                        onSuccess("getParamIntInfo");
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismissLoading();
                        onFailed("getParamIntInfo");
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    /**
     * Serializes the in-memory bean for msgType and sends it with setParameter; success means the
     * device returned rs_success. Callers must ensure the bean is non-null, which every public
     * save method checks first.
     */
    private void save(final String msgType) {
        disposeSave();
        LogUtils.d(TAG, "save msgType: " + msgType);
        saveDisposable = Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Boolean> emitter) throws Exception {
                String data = "";
                if ("setFaceInfo".equals(msgType)) {
                    if (isIPC) {
                        // Each bean gets the set message type before serialization, so the payload
                        // carries the set request type rather than the type it was fetched with.
                        mIPCFaceInfo.setMsgType(msgType);
                        data = JsonUtils.toJson(mIPCFaceInfo);
                    } else {
                        mFaceInfo.setMsgType(msgType);
                        data = JsonUtils.toJson(mFaceInfo);
                    }
                } else if ("setPedestrianInfo".equals(msgType)) {
                    if (isIPC) {
                        mIPCPedestrianInfo.setMsgType(msgType);
                        data = JsonUtils.toJson(mIPCPedestrianInfo);
                    } else {
                        mPedestrianInfo.setMsgType(msgType);
                        data = JsonUtils.toJson(mPedestrianInfo);
                    }
                } else if ("setPerimeterZoneInfo".equals(msgType)) {
                    if (isIPC) {
                        mIPCPerimeterZoneInfo.setMsgType(msgType);
                        data = JsonUtils.toJson(mIPCPerimeterZoneInfo);
                    } else {
                        mPerimeterZoneInfo.setMsgType(msgType);
                        data = JsonUtils.toJson(mPerimeterZoneInfo);
                    }
                } else if ("setPerimeterLineInfo".equals(msgType)) {
                    if (isIPC) {
                        mIPCPerimeterLineInfo.setMsgType(msgType);
                        data = JsonUtils.toJson(mIPCPerimeterLineInfo);
                    } else {
                        mPerimeterLineInfo.setMsgType(msgType);
                        data = JsonUtils.toJson(mPerimeterLineInfo);
                    }
                } else if ("setGoodsLostLegacyInfo".equals(msgType)) {
                    // When the goods-lost data has no entry for this channel, nothing is sent and
                    // success is emitted; setParamInt then returns early because the same lookup
                    // is null.
                    if (getGoodsLostChannel() == null) {
                        emitter.onNext(true);
                        return;
                    }

                    mGoodsLostLegacyInfo.setMsgType(msgType);
                    data = JsonUtils.toJson(mGoodsLostLegacyInfo);
                } else if ("setCrossCountInfo".equals(msgType)) {
                    if (isIPC) {
                        mIPCCrossCountInfo.setMsgType(msgType);
                        data = JsonUtils.toJson(mIPCCrossCountInfo);
                    } else {
                        mCrossCountInfo.setMsgType(msgType);
                        data = JsonUtils.toJson(mCrossCountInfo);
                    }
                } else if ("setHeatMapInfo".equals(msgType)) {
                    mHeatMapInfo.setMsgType(msgType);
                    data = JsonUtils.toJson(mHeatMapInfo);
                }

                LogUtils.d(TAG, "save data：" + data);

                // Runs on the io thread; the blocking call's error code decides the emitted
                // boolean.
                RSDefine.RSErrorCode result = RSRemoteSetting.setParameter(mChannel.getmDevice(), 429, 2000, data);
                LogUtils.d(TAG, "save result：" + result);
                emitter.onNext(RSDefine.RSErrorCode.rs_success == result);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable c) throws Exception {
                        showLoading();
                    }
                })
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        dismissLoading();
                        if (aBoolean) {
                            // Copies the saved chnSwitch into the local bitmask so the get*Enable
                            // methods reflect the change without another query.
                            setParamInt(msgType);
                            // Zone saves go on to save the line settings, because setPIDEnable
                            // also toggles the line switch. If line info is missing, saveLCD
                            // reports onFailed("setPerimeterLineInfo") synchronously before
                            // onSuccess for the zone.
                            if ("setPerimeterZoneInfo".equals(msgType)) {
                                saveLCD();
                            }
                            onSuccess(msgType);
                        } else {
                            onFailed(msgType);
                        }
                    }
                });
    }

    private void showLoading() {
        if (mLoadInterface != null) {
            mLoadInterface.showLoading();
        }
    }

    private void dismissLoading() {
        if (mLoadInterface != null) {
            mLoadInterface.dismissLoading();
        }
    }

    private void onSuccess(String msgType) {
        if (onRequestCallback != null) {
            onRequestCallback.onSuccess(msgType);
        }
    }

    private void onFailed(String msgType) {
        if (onRequestCallback != null) {
            onRequestCallback.onFailed(msgType);
        }
    }

    /**
     * 获取当前通道信息
     */
    private PerimeterZoneInfo.Channel<List<Integer>, List<Integer>> getPerimeterZoneChannel() {
        // Linear search that returns the first non-null entry whose channel equals mChannelNo, or
        // null. The bean, getData() and getChannel() must be non-null, which the set*Enable guards
        // check before calling it.
        for (PerimeterZoneInfo.Channel<List<Integer>, List<Integer>> channel : mPerimeterZoneInfo.getData().getChannel()) {
            if (channel != null && channel.getChannel() == mChannelNo) {
                return channel;
            }
        }
        return null;
    }

    /**
     * 获取当前通道信息
     */
    private PerimeterZoneInfo.Channel<Integer, Integer> getIPCPerimeterZoneChannel() {
        // Same search over the IPC zone bean, whose generic parameters differ from the NVR
        // variant.
        for (PerimeterZoneInfo.Channel<Integer, Integer> channel : mIPCPerimeterZoneInfo.getData().getChannel()) {
            if (channel != null && channel.getChannel() == mChannelNo) {
                return channel;
            }
        }
        return null;
    }

    /**
     * 获取当前通道信息
     */
    private PerimeterLineInfo.Channel getPerimeterLineChannel() {
        // Same search over NVR line data; setParamInt calls it after a line save, when the bean is
        // known to be non-null.
        for (PerimeterLineInfo.Channel channel : mPerimeterLineInfo.getData().getChannel()) {
            if (channel != null && channel.getChannel() == mChannelNo) {
                return channel;
            }
        }
        return null;
    }

    /**
     * 获取当前通道信息
     */
    private PerimeterLineInfo.IPCPerimeterLineInfo.Channel getIPCPerimeterLineChannel() {
        // Same search over the IPC line bean.
        for (PerimeterLineInfo.IPCPerimeterLineInfo.Channel channel : mIPCPerimeterLineInfo.getData().getChannel()) {
            if (channel != null && channel.getChannel() == mChannelNo) {
                return channel;
            }
        }
        return null;
    }

    /**
     * 获取当前通道信息
     */
    private PedestrianInfo.Channel<List<Integer>, List<Integer>> getHumanChannel() {
        // Same search over NVR pedestrian data.
        for (PedestrianInfo.Channel<List<Integer>, List<Integer>> channel : mPedestrianInfo.getData().getChannel()) {
            if (channel != null && channel.getChannel() == mChannelNo) {
                return channel;
            }
        }
        return null;
    }

    /**
     * 获取当前通道信息
     */
    private PedestrianInfo.Channel<Integer, List<Integer>> getIPCHumanChannel() {
        // Same search over IPC pedestrian data.
        for (PedestrianInfo.Channel<Integer, List<Integer>> channel : mIPCPedestrianInfo.getData().getChannel()) {
            if (channel != null && channel.getChannel() == mChannelNo) {
                return channel;
            }
        }
        return null;
    }

    /**
     * 获取当前通道信息
     */
    private FaceInfoBean.ChannelInfo<List<Integer>, List<Integer>> getFaceChannel() {
        // Same search over NVR face data.
        for (FaceInfoBean.ChannelInfo<List<Integer>, List<Integer>> channel : mFaceInfo.getData().getChannel()) {
            if (channel != null && channel.getChannel() == mChannelNo) {
                return channel;
            }
        }
        return null;
    }

    /**
     * 获取当前通道信息
     */
    private FaceInfoBean.ChannelInfo<Integer, Integer> getIPCFaceChannel() {
        // Same search over IPC face data.
        for (FaceInfoBean.ChannelInfo<Integer, Integer> channel : mIPCFaceInfo.getData().getChannel()) {
            if (channel != null && channel.getChannel() == mChannelNo) {
                return channel;
            }
        }
        return null;
    }

    /**
     * 获取 ParamInt
     */
    private ParamIntInfo.Channel getParamIntChannel() {
        // Unlike the other lookups, the loop does not stop at a match, so the last matching entry
        // is cached. When nothing matches, the cache stays null and the search repeats on the next
        // call.
        if (mParamIntChannel == null) {
            if (mParamIntInfo != null && mParamIntInfo.getData() != null) {
                for (ParamIntInfo.Channel channel : mParamIntInfo.getData().getChannel()) {
                    if (channel != null && channel.getChannel() == mChannelNo) {
                        mParamIntChannel = channel;
                    }
                }
            }
        }
        return mParamIntChannel;
    }

    /**
     * 获取当前通道信息
     */
    private CrossCountInfo.Channel<List<Integer>, List<Integer>> getCrossCountChannel() {
        // Same search over NVR cross-count data.
        for (CrossCountInfo.Channel<List<Integer>, List<Integer>> channel : mCrossCountInfo.getData().getChannel()) {
            if (channel != null && channel.getChannel() == mChannelNo) {
                return channel;
            }
        }
        return null;
    }

    /**
     * 获取当前通道信息
     */
    private CrossCountInfo.Channel<Integer, List<Integer>> getIPCCrossCountChannel() {
        // Same search over IPC cross-count data.
        for (CrossCountInfo.Channel<Integer, List<Integer>> channel : mIPCCrossCountInfo.getData().getChannel()) {
            if (channel != null && channel.getChannel() == mChannelNo) {
                return channel;
            }
        }
        return null;
    }

    /**
     * 获取当前通道信息
     */
    private HeatMapInfo.Channel getHeatMapChannel() {
        // Same search over heat-map data, which has one bean type for both device variants.
        for (HeatMapInfo.Channel channel : mHeatMapInfo.getData().getChannel()) {
            if (channel != null && channel.getChannel() == mChannelNo) {
                return channel;
            }
        }
        return null;
    }

    /**
     * 获取当前通道信息
     */
    private GoodsLostLegacyInfo.Channel getGoodsLostChannel() {
        // Same search over goods-lost data; save also uses it to skip sending when this channel
        // has no entry.
        for (GoodsLostLegacyInfo.Channel channel : mGoodsLostLegacyInfo.getData().getChannel()) {
            if (channel != null && channel.getChannel() == mChannelNo) {
                return channel;
            }
        }
        return null;
    }

    /**
     * Only the top-level bean for the active device type is checked; data or channel lists inside
     * it may still be null.
     */
    private boolean checkPIDChannelInfoNull() {
        if (isIPC) {
            return mIPCPerimeterZoneInfo == null;
        }
        return mPerimeterZoneInfo == null;
    }

    private boolean checkLCDInfoNull() {
        if (isIPC) {
            return mIPCPerimeterLineInfo == null;
        }
        return mPerimeterLineInfo == null;
    }

    private boolean checkHumanInfoNull() {
        if (isIPC) {
            return mIPCPedestrianInfo == null;
        }
        return mPedestrianInfo == null;
    }

    private boolean checkFaceInfoNull() {
        if (isIPC) {
            return mIPCFaceInfo == null;
        }
        return mFaceInfo == null;
    }

    /**
     * Goods-lost has one bean type, so isIPC is not checked.
     */
    private boolean checkSODChannelInfoNull() {
        return mGoodsLostLegacyInfo == null;
    }

    private boolean checkCrossChannelInfoNull() {
        if (isIPC) {
            return mIPCCrossCountInfo == null;
        }
        return mCrossCountInfo == null;
    }

    /**
     * For the function just saved, sets its bit when the channel's chnSwitch is 1 and clears it
     * for any other value, then writes the mask back. Example: a mask of 16 and a face chnSwitch
     * of 0 gives 16 & ~16 = 0. Heat map has no bit, so its mask is written back unchanged. Only
     * the in-memory ParamInt bean changes; save has no branch that sends it.
     */
    private void setParamInt(String msgType) {
        // Without a ParamInt entry there is no mask to update; the device-side save has already
        // succeeded.
        if (getParamIntChannel() == null) {
            return;
        }
        int mFunSwitchDisplay = getParamIntChannel().getFunSwitchDisplay();
        if (msgType.equals("setFaceInfo")) {
            if ((isIPC ? getIPCFaceChannel() : getFaceChannel()) == null) {
                return;
            }
            if ((isIPC ? getIPCFaceChannel() : getFaceChannel()).getChnSwitch() != 1) {
                mFunSwitchDisplay = setIndexZero(mFunSwitchDisplay, BIT_FD);
            } else {
                mFunSwitchDisplay = setIndexOpen(mFunSwitchDisplay, BIT_FD);
            }
        } else if (msgType.equals("setPedestrianInfo")) {
            if ((isIPC ? getIPCHumanChannel() : getHumanChannel()) == null) {
                return;
            }
            if ((isIPC ? getIPCHumanChannel() : getHumanChannel()).getChnSwitch() != 1) {
                mFunSwitchDisplay = setIndexZero(mFunSwitchDisplay, BIT_HD);
            } else {
                mFunSwitchDisplay = setIndexOpen(mFunSwitchDisplay, BIT_HD);
            }
        } else if (msgType.equals("setPerimeterZoneInfo")) {
            if ((isIPC ? getIPCPerimeterZoneChannel() : getPerimeterZoneChannel()) == null) {
                return;
            }
            if ((isIPC ? getIPCPerimeterZoneChannel() : getPerimeterZoneChannel()).getChnSwitch() != 1) {
                mFunSwitchDisplay = setIndexZero(mFunSwitchDisplay, BIT_PID);
            } else {
                mFunSwitchDisplay = setIndexOpen(mFunSwitchDisplay, BIT_PID);
            }
        } else if (msgType.equals("setGoodsLostLegacyInfo")) {
            if (getGoodsLostChannel() == null) {
                return;
            }
            if (getGoodsLostChannel().getChnSwitch() != 1) {
                mFunSwitchDisplay = setIndexZero(mFunSwitchDisplay, BIT_SOD);
            } else {
                mFunSwitchDisplay = setIndexOpen(mFunSwitchDisplay, BIT_SOD);
            }
        } else if (msgType.equals("setCrossCountInfo")) {
            if ((isIPC ? getIPCCrossCountChannel() : getCrossCountChannel()) == null) {
                return;
            }
            if ((isIPC ? getIPCCrossCountChannel() : getCrossCountChannel()).getChnSwitch() != 1) {
                mFunSwitchDisplay = setIndexZero(mFunSwitchDisplay, BIT_PCC);
            } else {
                mFunSwitchDisplay = setIndexOpen(mFunSwitchDisplay, BIT_PCC);
            }

        } else if (msgType.equals("setPerimeterLineInfo")) {
            // 越界检测
            if (isIPC ? getIPCPerimeterLineChannel() == null : getPerimeterLineChannel() == null) {
                return;
            }
            if ((isIPC ? getIPCPerimeterLineChannel().getChnSwitch() : getPerimeterLineChannel().getChnSwitch()) != 1) {
                mFunSwitchDisplay = setIndexZero(mFunSwitchDisplay, BIT_LCD);
            } else {
                mFunSwitchDisplay = setIndexOpen(mFunSwitchDisplay, BIT_LCD);
            }
        }
        getParamIntChannel().setFunSwitchDisplay(mFunSwitchDisplay);
    }

    /**
     * Clears one bit: 7 with index 1 gives 7 & ~2 = 5.
     */
    private int setIndexZero(int funSwitchDisplay, int index) {
        return funSwitchDisplay & ~(1 << index);
    }

    /**
     * Sets one bit: 5 with index 1 gives 5 | 2 = 7.
     */
    private int setIndexOpen(int funSwitchDisplay, int index) {
        return funSwitchDisplay | (1 << index);
    }

    private void disposeQuery() {
        // The field is nulled only when it disposes something; a finished handle stays referenced,
        // which is harmless because isDisposed is checked first.
        if (queryDisposable != null && !queryDisposable.isDisposed()) {
            queryDisposable.dispose();
            queryDisposable = null;
        }
    }

    private void disposeQueryAll() {
        if (queryAllDisposable != null && !queryAllDisposable.isDisposed()) {
            queryAllDisposable.dispose();
            queryAllDisposable = null;
        }
    }

    private void disposeSave() {
        if (saveDisposable != null && !saveDisposable.isDisposed()) {
            saveDisposable.dispose();
            saveDisposable = null;
        }
    }

    @Override
    public void clear() {
        // Dropping every bean makes the next query* fetch full data again instead of only
        // refreshing the status.
        mParamIntChannel = null;
        mParamIntInfo = null;
        mPedestrianInfo = null;
        mIPCPedestrianInfo = null;
        mPerimeterZoneInfo = null;
        mIPCPerimeterZoneInfo = null;
        mPerimeterLineInfo = null;
        mIPCPerimeterLineInfo = null;
        mGoodsLostLegacyInfo = null;
        mFaceInfo = null;
        mIPCFaceInfo = null;
        mHeatMapInfo = null;
        mIPCCrossCountInfo = null;
        mCrossCountInfo = null;
        // Disposing the three handles stops pending results from reaching callbacks after the
        // beans are cleared; mChannel and isIPC are kept.
        disposeQuery();
        disposeSave();
        disposeQueryAll();
    }

    @Override
    public boolean isNeedCheckRule() {
        // Returns true unconditionally.
        return true;
    }

    /**
     * Fetches the zone bean on first use; once it is cached, only the ParamInt status is
     * refreshed. Results come through OnRequestCallback, so the return value is always null.
     */
    @Override
    public String queryPID() {
        if (checkPIDChannelInfoNull()) {
            queryParam("getPerimeterZoneInfo");
        } else {
            queryAllStatus();
        }
        return null;
    }

    /**
     * Same fetch-once-then-refresh pattern for cross counting.
     */
    @Override
    public String queryCC() {
        if (checkCrossChannelInfoNull()) {
            queryParam("getCrossCountInfo");
        } else {
            queryAllStatus();
        }
        return null;
    }

    /**
     * Same pattern for pedestrian and vehicle detection.
     */
    @Override
    public String queryHumanVehicle() {
        if (checkHumanInfoNull()) {
            queryParam("getPedestrianInfo");
        } else {
            queryAllStatus();
        }
        return null;
    }

    /**
     * Same pattern for face detection.
     */
    @Override
    public String queryFaceInfo() {
        if (checkFaceInfoNull()) {
            queryParam("getFaceInfo");
        } else {
            queryAllStatus();
        }
        return null;
    }

    /**
     * Has no refresh branch: when line info is cached, nothing runs and no callback fires. It is
     * also chained from a successful zone query.
     */
    @Override
    public String queryLCD() {
        if (checkLCDInfoNull()) {
            queryParam("getPerimeterLineInfo");
        }

        return null;
    }

    /**
     * Same fetch-once-then-refresh pattern for left-object detection.
     */
    @Override
    public String querySOD() {
        if (checkSODChannelInfoNull()) {
            queryParam("getGoodsLostLegacyInfo");
        } else {
            queryAllStatus();
        }
        return null;
    }

    /**
     * Always refetches the heat-map bean and never refreshes ParamInt, because heat map has no bit
     * in the mask.
     */
    @Override
    public String queryHeatMap() {
        queryParam("getHeatMapInfo");
        return null;
    }

    /**
     * Returns false on every path; the outcome arrives through onSuccess or onFailed. A missing
     * bean fails synchronously without a request.
     */
    @Override
    public boolean savePID() {
        if (checkPIDChannelInfoNull()) {
            onFailed("setPerimeterZoneInfo");
            return false;
        } else {
            save("setPerimeterZoneInfo");
        }

        return false;
    }

    /**
     * Also called from the zone save's success path, which starts a second save and its own
     * callback.
     */
    @Override
    public boolean saveLCD() {
        if (checkLCDInfoNull()) {
            onFailed("setPerimeterLineInfo");
            return false;
        }
        save("setPerimeterLineInfo");
        return false;
    }

    /**
     * Same guard-then-save shape as savePID, for cross counting.
     */
    @Override
    public boolean saveCC() {
        if (checkCrossChannelInfoNull()) {
            onFailed("setCrossCountInfo");
            return false;
        } else {
            save("setCrossCountInfo");
        }

        return false;
    }

    /**
     * Same guard-then-save shape, for pedestrian settings.
     */
    @Override
    public boolean saveHumanVehicle() {
        if (checkHumanInfoNull()) {
            onFailed("setPedestrianInfo");
            return false;
        } else {
            save("setPedestrianInfo");
        }
        return false;
    }

    /**
     * Same guard-then-save shape, for face settings.
     */
    @Override
    public boolean saveFaceInfo() {
        if (checkFaceInfoNull()) {
            onFailed("setFaceInfo");
            return false;
        } else {
            save("setFaceInfo");
        }
        return false;
    }

    /**
     * Same guard-then-save shape, for goods-lost settings.
     */
    @Override
    public boolean saveSOD() {
        if (checkSODChannelInfoNull()) {
            onFailed("setGoodsLostLegacyInfo");
            return false;
        } else {
            save("setGoodsLostLegacyInfo");
        }
        return false;
    }

    /**
     * Heat map is checked directly because it has no check*Null helper.
     */
    @Override
    public boolean saveHeatMap() {
        if (mHeatMapInfo == null) {
            onFailed("setHeatMapInfo");
            return false;
        } else {
            save("setHeatMapInfo");
        }
        return false;
    }

    /**
     * Reads bit 1 of the ParamInt mask; this is false while ParamInt is not loaded or has no entry
     * for this channel.
     */
    @Override
    public boolean getLCDEnable() {
        return checkFunAbility(BIT_LCD);
    }

    /**
     * True when either bit 0 or bit 1 is set, so a mask of 2 (only LCD) still reports PID as
     * enabled.
     */
    @Override
    public boolean getPIDEnable() {
        return checkFunAbility(BIT_PID) || getLCDEnable();
    }

    @Override
    public boolean getSODEnable() {
        return checkFunAbility(BIT_SOD);
    }

    /**
     * Reads chnSwitch from the heat-map bean instead of the mask, so it reflects unsaved local
     * changes.
     */
    @Override
    public boolean getHeatMapEnable() {
        if (mHeatMapInfo != null && mHeatMapInfo.getData() != null && mHeatMapInfo.getData().getChannel() != null && getHeatMapChannel() != null) {
            return getHeatMapChannel().getChnSwitch() == 1;
        }
        return false;
    }

    @Override
    public boolean getHumanVehicleEnable() {
        return checkFunAbility(BIT_HD);
    }

    @Override
    public boolean getCCEnable() {
        return checkFunAbility(BIT_PCC);
    }

    @Override
    public boolean getFaceEnable() {
        return checkFunAbility(BIT_FD);
    }

    /**
     * Changes only the cached bean; nothing reaches the device until saveLCD or savePID succeeds.
     * The call is ignored when line data or this channel's entry is missing.
     */
    @Override
    public void setLCDEnable(boolean isLocalOpen) {
        if (isIPC) {
            if (mIPCPerimeterLineInfo != null && mIPCPerimeterLineInfo.getData() != null && mIPCPerimeterLineInfo.getData().getChannel() != null && getIPCPerimeterLineChannel() != null) {
                getIPCPerimeterLineChannel().setChnSwitch(isLocalOpen ? 1 : 0);
            }
        } else {
            if (mPerimeterLineInfo != null && mPerimeterLineInfo.getData() != null && mPerimeterLineInfo.getData().getChannel() != null && getPerimeterLineChannel() != null) {
                getPerimeterLineChannel().setChnSwitch(isLocalOpen ? 1 : 0);
            }
        }
    }

    /**
     * Same local-only update for zone invasion, ignored under the same conditions.
     */
    @Override
    public void setPIDEnable(boolean isLocalOpen) {
        if (isIPC) {
            if (mIPCPerimeterZoneInfo != null && mIPCPerimeterZoneInfo.getData() != null && mIPCPerimeterZoneInfo.getData().getChannel() != null && getIPCPerimeterZoneChannel() != null) {
                getIPCPerimeterZoneChannel().setChnSwitch(isLocalOpen ? 1 : 0);
            }
        } else {
            if (mPerimeterZoneInfo != null && mPerimeterZoneInfo.getData() != null && mPerimeterZoneInfo.getData().getChannel() != null && getPerimeterZoneChannel() != null) {
                getPerimeterZoneChannel().setChnSwitch(isLocalOpen ? 1 : 0);
            }
        }

        // 越界侦测跟随区域入侵一起开关
        setLCDEnable(isLocalOpen);
    }

    /**
     * Local change to the goods-lost bean; saveSOD sends it.
     */
    @Override
    public void setSODEnable(boolean isLocalOpen) {
        if (mGoodsLostLegacyInfo != null && mGoodsLostLegacyInfo.getData() != null && mGoodsLostLegacyInfo.getData().getChannel() != null && getGoodsLostChannel() != null) {
            getGoodsLostChannel().setChnSwitch(isLocalOpen ? 1 : 0);
        }
    }

    /**
     * Local change to the heat-map bean; getHeatMapEnable sees it at once, before any save.
     */
    @Override
    public void setHeatMapEnable(boolean isLocalOpen) {
        if (mHeatMapInfo != null && mHeatMapInfo.getData() != null && mHeatMapInfo.getData().getChannel() != null && getHeatMapChannel() != null) {
            getHeatMapChannel().setChnSwitch(isLocalOpen ? 1 : 0);
        }
    }

    /**
     * Same guards as the other setters, written as early returns.
     */
    @Override
    public void setHumanVehicleEnable(boolean isLocalOpen) {
        if (isIPC) {
            if (mIPCPedestrianInfo == null || mIPCPedestrianInfo.getData() == null || mIPCPedestrianInfo.getData().getChannel() == null || getIPCHumanChannel() == null) {
                return;
            }
            getIPCHumanChannel().setChnSwitch(isLocalOpen ? 1 : 0);
        } else {
            if (mPedestrianInfo == null || mPedestrianInfo.getData() == null || mPedestrianInfo.getData().getChannel() == null || getHumanChannel() == null) {
                return;
            }
            getHumanChannel().setChnSwitch(isLocalOpen ? 1 : 0);
        }

    }

    /**
     * Local change to the cross-count bean for the active variant.
     */
    @Override
    public void setCCEnable(boolean isLocalOpen) {
        if (isIPC) {
            if (mIPCCrossCountInfo == null || mIPCCrossCountInfo.getData() == null || mIPCCrossCountInfo.getData().getChannel() == null || getIPCCrossCountChannel() == null) {
                return;
            }
            getIPCCrossCountChannel().setChnSwitch(isLocalOpen ? 1 : 0);
        } else {
            if (mCrossCountInfo == null || mCrossCountInfo.getData() == null || mCrossCountInfo.getData().getChannel() == null || getCrossCountChannel() == null) {
                return;
            }
            getCrossCountChannel().setChnSwitch(isLocalOpen ? 1 : 0);
        }

    }

    /**
     * Local change to the face bean for the active variant.
     */
    @Override
    public void setFaceEnable(boolean isLocalOpen) {
        if (isIPC) {
            if (mIPCFaceInfo == null || mIPCFaceInfo.getData() == null || mIPCFaceInfo.getData().getChannel() == null || getIPCFaceChannel() == null) {
                return;
            }
            getIPCFaceChannel().setChnSwitch(isLocalOpen ? 1 : 0);
        } else {
            if (mFaceInfo == null || mFaceInfo.getData() == null || mFaceInfo.getData().getChannel() == null || getFaceChannel() == null) {
                return;
            }
            getFaceChannel().setChnSwitch(isLocalOpen ? 1 : 0);
        }
    }

    /**
     * Shifts the wanted bit down and tests it: with a mask of 19, index 4 gives 19 >> 4 = 1, so
     * true, and index 2 gives 19 >> 2 = 4, 4 & 1 = 0, so false.
     */
    private boolean checkFunAbility(int index) {
        if (getParamIntChannel() != null) {
            return ((getParamIntChannel().getFunSwitchDisplay() >> index) & 1) == 1;
        }
        return false;
    }

    /**
     * Stores mParamIntInfo without resetting the cached channel entry; the success path then calls
     * queryAllStatus, which resets it and fetches the same block again.
     */
    public void queryParamIntInfo() {
        queryParam("getParamIntInfo");
    }
}
