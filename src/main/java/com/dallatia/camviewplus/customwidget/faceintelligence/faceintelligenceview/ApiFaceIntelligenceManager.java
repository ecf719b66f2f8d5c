/*
 * Loads, edits and saves per-channel video-analytics settings (cross counting, face detection,
 * heat map, human/vehicle detection, PID, LCD and SOD) for one camera channel through the device's
 * AI API. Each query fetches a feature's whole configuration into a response-bean field, drops
 * channels that report a reason, and tells the callback which request finished using a string tag.
 * The getters and setters read or flip the switch of the current channel inside those beans in
 * memory only. The save methods post the edited bean back, and on failure they flip the switch
 * back before reporting. setRsChannel must be called before any other method that touches a
 * channel, since they all dereference it.
 */
package com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview;

import android.content.Context;

import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.ObjectUtils;
import com.dallatia.network.dallatia.bean.ChannelListRequestBean;
import com.dallatia.network.dallatia.bean.ai.CrossCountResponseBean;
import com.dallatia.network.dallatia.bean.ai.FaceDetectionResponseBean;
import com.dallatia.network.dallatia.bean.ai.HeatMapResponse;
import com.dallatia.network.dallatia.bean.ai.LcdRange;
import com.dallatia.network.dallatia.bean.ai.LcdResponseBean;
import com.dallatia.network.dallatia.bean.ai.PidRange;
import com.dallatia.network.dallatia.bean.ai.PidResponseBean;
import com.dallatia.network.dallatia.bean.ai.PvdRange;
import com.dallatia.network.dallatia.bean.ai.PvdResponseBean;
import com.dallatia.network.dallatia.bean.ai.SodResponseBean;
import com.dallatia.network.dallatia.function.AiApi;

import io.reactivex.functions.Consumer;

import io.reactivex.disposables.Disposable;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import model.ApiRequest;
import model.ApiResponse;
import model.EmptyData;

/**
 * Keeps one in-memory copy of each feature's configuration, keyed by API channel, and exchanges it
 * with the device. Results come back only through OnRequestCallback, never through return values.
 * The optional LoadInterface shows and hides a progress indicator around each request.
 */
public class ApiFaceIntelligenceManager implements FaceIntelligenceInterface {

    private static final String TAG = "ApiFaceIntelligenceManager";

    /**
     * Compared with the detection type in the PVD range to choose the array-valued config request;
     * TYPE_STRING below selects the string-valued one.
     */
    private static final String TYPE_ARRAY = "array";
    /**
     * Used only as the first argument of every AiApi call.
     */
    private Context mContext;
    /**
     * May be null; showLoading and dismissLoading check for that before use.
     */
    private LoadInterface mLoading;
    /**
     * Holds only the outer subscription of the most recent query, because each query overwrites
     * it. Save requests and the inner config requests of the range chains are not stored, so clear
     * cannot cancel them.
     */
    private Disposable requestDisposable;
    /**
     * Tags passed to the callback so a listener can tell which request succeeded or failed. Tags
     * starting with get follow queries and tags starting with set follow saves.
     */
    public static final String TYPE_GET_LCD = "getLCD";
    public static final String TYPE_GET_PID = "getPID";
    public static final String TYPE_GET_PVD = "getPVD";
    public static final String TYPE_SET_PVD = "setPVD";
    public static final String TYPE_GET_CC = "getCrossCount";
    public static final String TYPE_SET_CC = "setCrossCount";

    public static final String TYPE_GET_HM = "getHeatMap";
    public static final String TYPE_SET_HM = "setHeatMap";
    public static final String TYPE_SET_LCD = "setLCD";
    public static final String TYPE_SET_PID = "setPID";
    public static final String TYPE_GET_FACE_DETECTION = "getFaceInfo";
    public static final String TYPE_SET_FACE_DETECTION = "setFaceInfo";
    public static final String TYPE_GET_SOD = "getSOD";
    public static final String TYPE_SET_SOD = "setSOD";

    /**
     * Feature configurations as last fetched, each null until its query succeeds. The setters edit
     * these objects in place and the save methods send the same objects back, so an unsaved edit
     * stays here until the next query replaces the field.
     */
    private PidResponseBean<List<String>> mPidResponseArrayBean;
    private PidResponseBean<String> mPidResponseBean;
    private PvdResponseBean<String> mPvdResponseBean;
    private PvdResponseBean<List<String>> mPvdResponseArrayBean;
    private CrossCountResponseBean mCcResponseBean;
    private HeatMapResponse mHeatMapResponse;
    private LcdResponseBean mLcdResponseBean;
    private LcdResponseBean<List<String>> mLcdResponseArrayBean;

    private FaceDetectionResponseBean mFaceDetectionResponseBean;
    private SodResponseBean mSodResponseBean;

    /**
     * The channel that every lookup uses; its channel ability supplies the API channel key into
     * each bean's channel map, and its device supplies the login info for every request.
     */
    private RSChannel mRsChannel;

    /**
     * May be null; the onFailed and onSuccess helpers skip the notification in that case.
     */
    private OnRequestCallback mRequestCallback;

    private static final String TYPE_STRING = "string";

    /**
     * Range data from the last successful PVD range request, stored before the current channel is
     * checked, so it is replaced even when that check then fails.
     */
    private PvdRange mPvdRange;

    /**
     * Only stores the three references; no request is made until a query or save method runs.
     */
    public ApiFaceIntelligenceManager(Context context, LoadInterface loading, OnRequestCallback callback) {
        mContext = context;
        mRequestCallback = callback;
        mLoading = loading;
    }

    /**
     * Hides the indicator if one was given; every completed request path calls this once, except
     * where savePID leaves it to the LCD save that follows.
     */
    private void dismissLoading() {
        if (mLoading != null) mLoading.dismissLoading();
    }


    /**
     * Builds a fresh request whose payload carries only the page type "ChannelConfig". Every query
     * sends this same shape, and the range chains build it twice, once for each of their two
     * requests.
     */
    private ApiRequest<ChannelListRequestBean> generateChannelRequest() {
        ChannelListRequestBean channelRequestBean = new ChannelListRequestBean();
        channelRequestBean.setPageType("ChannelConfig");
        ApiRequest<ChannelListRequestBean> apiRequest = new ApiRequest<>();
        apiRequest.setData(channelRequestBean);
        return apiRequest;
    }

    /**
     * Two-step LCD query: first fetch the range data and check that the current channel has an
     * entry with items. Only then fetch the LCD configuration itself. The indicator stays visible
     * across both steps and is hidden on whichever path ends the chain.
     */
    private void getLcdRange() {
        showLoading();
        RSDevice device = mRsChannel.getmDevice();
        requestDisposable = AiApi.getLcdRange(mContext, generateChannelRequest(), device.getApiLoginInfo())
                .subscribe(new Consumer<ApiResponse<LcdRange>>() {
                    @Override
                    public void accept(ApiResponse<LcdRange> response) {
                        // Any result other than exactly "success", null included, takes the
                        // failure branch at the bottom.
                        if ("success".equals(response.getResult())) {
                            LcdRange pidRange = response.getData();
                            // The range map is keyed by the API channel string. A missing key
                            // yields null here, which the next check treats the same as an entry
                            // without items.
                            LcdRange.ChannelInfo.ChannelDetail channelDetail = pidRange.getChannelInfo().getItems().get(mRsChannel.getChannelAbility().getApiChannel());
                            // The current channel cannot be configured for LCD, so the chain ends
                            // with a failure before the config request is sent.
                            if (ObjectUtils.isNull(channelDetail) || ObjectUtils.isNull(channelDetail.getItems())) {
                                dismissLoading();
                                onFailed(TYPE_GET_LCD);
                            } else {
                                // The config request reuses the device from the enclosing method.
                                // Its subscription is not assigned to requestDisposable.
                                AiApi.getLcdTypeString(mContext, generateChannelRequest(), device.getApiLoginInfo()).subscribe(new Consumer<ApiResponse<LcdResponseBean<String>>>() {
                                    @Override
                                    public void accept(ApiResponse<LcdResponseBean<String>> response) {
                                        // Hidden first so the indicator goes away whether the
                                        // config request succeeded or failed.
                                        dismissLoading();
                                        if ("success".equals(response.getResult())) {
                                            mLcdResponseBean = response.getData();

                                            // Filtering runs before onSuccess, so a listener that
                                            // reads the switch state in its callback sees only
                                            // channels without a reason.
                                            removeNoConfigChannel(TYPE_GET_LCD);
                                            onSuccess(TYPE_GET_LCD);
                                        } else {
                                            onFailed(TYPE_GET_LCD);
                                        }
                                    }
                                });
                            }
                        } else {
                            dismissLoading();
                            onFailed(TYPE_GET_LCD);
                        }
                    }
                });
    }

    /**
     * Same two-step pattern as getLcdRange, but for PID. A successful PID load also starts an LCD
     * query, because the PID switch state and PID saves are tied to LCD.
     */
    private void getPidRange() {
        showLoading();
        RSDevice device = mRsChannel.getmDevice();
        requestDisposable = AiApi.getPidRange(mContext, generateChannelRequest(), device.getApiLoginInfo())
                .subscribe(new Consumer<ApiResponse<PidRange>>() {
                    @Override
                    public void accept(ApiResponse<PidRange> response) {
                        if ("success".equals(response.getResult())) {
                            PidRange pidRange = response.getData();
                            // A null channel entry, or an entry whose items are null, ends the
                            // chain as a PID failure without fetching the configuration.
                            PidRange.ChannelInfo.ChannelDetail channelDetail = pidRange.getChannelInfo().getItems().get(mRsChannel.getChannelAbility().getApiChannel());
                            if (ObjectUtils.isNull(channelDetail) || ObjectUtils.isNull(channelDetail.getItems())) {
                                dismissLoading();
                                onFailed(TYPE_GET_PID);
                            } else {
                                AiApi.getPidTypeString(mContext, generateChannelRequest(), device.getApiLoginInfo()).subscribe(new Consumer<ApiResponse<PidResponseBean<String>>>() {
                                    @Override
                                    public void accept(ApiResponse<PidResponseBean<String>> response) {
                                        dismissLoading();
                                        if ("success".equals(response.getResult())) {
                                            mPidResponseBean = response.getData();

                                            removeNoConfigChannel(TYPE_GET_PID);
                                            onSuccess(TYPE_GET_PID);
                                            // Starts the LCD range chain only after PID succeeded.
                                            // It shows the indicator again and reports its own
                                            // outcome under TYPE_GET_LCD, so a listener can get a
                                            // PID success followed by an LCD failure.
                                            queryLCD();
                                        } else {
                                            onFailed(TYPE_GET_PID);
                                        }
                                    }
                                });
                            }
                        } else {
                            dismissLoading();
                            onFailed(TYPE_GET_PID);
                        }
                    }
                });
    }

    /**
     * Two-step query for human/vehicle detection. The range entry's detection type decides which
     * config request is sent and which of the two PVD fields receives the result.
     */
    private void getPvdRange() {
        showLoading();
        RSDevice device = mRsChannel.getmDevice();
        requestDisposable = AiApi.getPvdRange(mContext, generateChannelRequest(), device.getApiLoginInfo())
                .subscribe(new Consumer<ApiResponse<PvdRange>>() {
                    @Override
                    public void accept(ApiResponse<PvdRange> response) {
                        if ("success".equals(response.getResult())) {
                            mPvdRange = response.getData();
                            PvdRange.ChannelDetail channelDetail = mPvdRange.getChannelInfo().getItems().get(mRsChannel.getChannelAbility().getApiChannel());
                            if (ObjectUtils.isNull(channelDetail) || ObjectUtils.isNull(channelDetail.getItems())) {
                                dismissLoading();
                                onFailed(TYPE_GET_PVD);
                            } else {
                                // The detection type decides whether the config is fetched as string or array
                                String detectionType = channelDetail.getItems().getDetectionType().getType();
                                // "string" loads the string-valued bean into mPvdResponseBean.
                                if (TYPE_STRING.equals(detectionType)) {
                                    AiApi.getPvdTypeString(mContext, generateChannelRequest(), device.getApiLoginInfo()).subscribe(new Consumer<ApiResponse<PvdResponseBean<String>>>() {
                                        @Override
                                        public void accept(ApiResponse<PvdResponseBean<String>> response) {
                                            dismissLoading();
                                            if ("success".equals(response.getResult())) {
                                                mPvdResponseBean = response.getData();

                                                removeNoConfigChannel(TYPE_GET_PVD);
                                                onSuccess(TYPE_GET_PVD);
                                            } else {
                                                onFailed(TYPE_GET_PVD);
                                            }
                                        }
                                    });
                                } else if (TYPE_ARRAY.equals(detectionType)) {
                                    // "array" loads the list-valued bean into
                                    // mPvdResponseArrayBean; the other PVD field keeps whatever it
                                    // held before.
                                    AiApi.getPvdTypeArray(mContext, generateChannelRequest(), device.getApiLoginInfo()).subscribe(new Consumer<ApiResponse<PvdResponseBean<List<String>>>>() {
                                        @Override
                                        public void accept(ApiResponse<PvdResponseBean<List<String>>> response) {
                                            dismissLoading();
                                            if ("success".equals(response.getResult())) {
                                                mPvdResponseArrayBean = response.getData();

                                                removeNoConfigChannel(TYPE_GET_PVD);
                                                onSuccess(TYPE_GET_PVD);
                                            } else {
                                                onFailed(TYPE_GET_PVD);
                                            }
                                        }
                                    });
                                }
                            }
                        } else {
                            dismissLoading();
                            onFailed(TYPE_GET_PVD);
                        }
                    }
                });
    }

    /**
     * Failure report for queries, which carries only the tag.
     */
    private void onFailed(String typeGet) {
        if (ObjectUtils.isNotNull(mRequestCallback)) {
            mRequestCallback.onFailed(typeGet);
        }
    }

    /**
     * Failure report for saves, which also passes the device response so the listener can inspect
     * it.
     */
    private void onFailed(String typeGet, ApiResponse<EmptyData> response) {
        if (ObjectUtils.isNotNull(mRequestCallback)) {
            mRequestCallback.onFailed(typeGet, response);
        }
    }

    /**
     * Success report shared by queries and saves; only the tag tells them apart.
     */
    private void onSuccess(String typeGet) {
        if (ObjectUtils.isNotNull(mRequestCallback)) {
            mRequestCallback.onSuccess(typeGet);
        }
    }


    /**
     * Removes the channels that came back with a reason, i.e. that cannot be configured.
     */
    private void removeNoConfigChannel(String type) {
        // Every branch removes entries through the iterator. Removing from the map directly while
        // iterating its entry set would throw ConcurrentModificationException. Example: a map
        // holding CH1 with a null reason and CH2 with a reason keeps only CH1.
        if (TYPE_GET_CC.equals(type)) {
            Iterator<Map.Entry<String, CrossCountResponseBean.ChannelDetail>> ccIterator = mCcResponseBean.getChannelInfo().entrySet().iterator();
            while (ccIterator.hasNext()) {
                Map.Entry<String, CrossCountResponseBean.ChannelDetail> entry = ccIterator.next();
                if (entry.getValue().getReason() != null) {
                    ccIterator.remove();
                }
            }
        } else if (TYPE_GET_FACE_DETECTION.equals(type)) {
            // Face detection data is filtered the same way; unlike the PID, LCD and PVD branches,
            // the cross count and face branches do not check the bean for null first.
            Iterator<Map.Entry<String, FaceDetectionResponseBean.ChannelDetail>> faceIterator = mFaceDetectionResponseBean.getChannelInfo().entrySet().iterator();
            while (faceIterator.hasNext()) {
                Map.Entry<String, FaceDetectionResponseBean.ChannelDetail> entry = faceIterator.next();
                if (entry.getValue().getReason() != null) {
                    faceIterator.remove();
                }
            }
        } else if (TYPE_GET_PID.equals(type)) {
            // Both PID variants are filtered when they exist. A channel removed here makes
            // getPIDEnable fall back to false and setPIDEnable do nothing for it.
            if (ObjectUtils.isNotNull(mPidResponseBean)) {
                Iterator<Map.Entry<String, PidResponseBean.ChannelDetail<String>>> pidIterator = mPidResponseBean.getChannelInfo().entrySet().iterator();
                while (pidIterator.hasNext()) {
                    Map.Entry<String, PidResponseBean.ChannelDetail<String>> entry = pidIterator.next();
                    if (entry.getValue().getReason() != null) {
                        pidIterator.remove();
                    }
                }
            }
            if (ObjectUtils.isNotNull(mPidResponseArrayBean)) {
                Iterator<Map.Entry<String, PidResponseBean.ChannelDetail<List<String>>>> pidIterator = mPidResponseArrayBean.getChannelInfo().entrySet().iterator();
                while (pidIterator.hasNext()) {
                    Map.Entry<String, PidResponseBean.ChannelDetail<List<String>>> entry = pidIterator.next();
                    if (entry.getValue().getReason() != null) {
                        pidIterator.remove();
                    }
                }
            }

        } else if (TYPE_GET_LCD.equals(type)) {
            // LCD also checks that the channel map itself is non-null before iterating.
            if (ObjectUtils.isNotNull(mLcdResponseBean) && ObjectUtils.isNotNull(mLcdResponseBean.getChannelInfo())) {
                Iterator<Map.Entry<String, LcdResponseBean.ChannelDetail>> lcdIterator = mLcdResponseBean.getChannelInfo().entrySet().iterator();
                while (lcdIterator.hasNext()) {
                    Map.Entry<String, LcdResponseBean.ChannelDetail> entry = lcdIterator.next();
                    if (entry.getValue().getReason() != null) {
                        lcdIterator.remove();
                    }
                }
            }
            if (ObjectUtils.isNotNull(mLcdResponseArrayBean) && ObjectUtils.isNotNull(mLcdResponseArrayBean.getChannelInfo())) {
                Iterator<Map.Entry<String, LcdResponseBean.ChannelDetail<List<String>>>> pidIterator = mLcdResponseArrayBean.getChannelInfo().entrySet().iterator();
                while (pidIterator.hasNext()) {
                    Map.Entry<String, LcdResponseBean.ChannelDetail<List<String>>> entry = pidIterator.next();
                    if (entry.getValue().getReason() != null) {
                        pidIterator.remove();
                    }
                }
            }
        } else if (TYPE_GET_PVD.equals(type)) {
            // Both PVD variants are filtered, each only when it and its channel map exist.
            if (ObjectUtils.isNotNull(mPvdResponseBean) && ObjectUtils.isNotNull(mPvdResponseBean.getChannelInfo())) {
                Iterator<Map.Entry<String, PvdResponseBean.ChannelDetail<String>>> pvdIterator = mPvdResponseBean.getChannelInfo().entrySet().iterator();
                while (pvdIterator.hasNext()) {
                    Map.Entry<String, PvdResponseBean.ChannelDetail<String>> entry = pvdIterator.next();
                    if (entry.getValue().getReason() != null) {
                        pvdIterator.remove();
                    }
                }
            }
            if (ObjectUtils.isNotNull(mPvdResponseArrayBean) && ObjectUtils.isNotNull(mPvdResponseArrayBean.getChannelInfo())) {
                Iterator<Map.Entry<String, PvdResponseBean.ChannelDetail<List<String>>>> pvdIterator = mPvdResponseArrayBean.getChannelInfo().entrySet().iterator();
                while (pvdIterator.hasNext()) {
                    Map.Entry<String, PvdResponseBean.ChannelDetail<List<String>>> entry = pvdIterator.next();
                    if (entry.getValue().getReason() != null) {
                        pvdIterator.remove();
                    }
                }
            }
        }
    }

    /**
     * Flips the switch of the current channel back after a failed save.
     */
    private void restore(String commd) {
        // Undoes one toggle of the current channel's switch by negating it rather than storing an
        // old value. Example: the switch was false, setCCEnable(true) made it true, the save
        // failed, and restore makes it false again. This gives the earlier value only when the
        // switch changed once since it matched the device. Channels missing from the map, and null
        // entries, are left alone.
        if (TYPE_SET_CC.equals(commd)) {
            if (mCcResponseBean != null) {
                Map<String, CrossCountResponseBean.ChannelDetail> ccMap = mCcResponseBean.getChannelInfo();
                String channel = mRsChannel.getChannelAbility().getApiChannel();
                // containsKey guards the lookup, and the following null check covers a key that
                // maps to null.
                if (ccMap.containsKey(channel)) {
                    CrossCountResponseBean.ChannelDetail channelDetail = ccMap.get(channel);
                    if (channelDetail != null) {
                        channelDetail.setSwitchX(!channelDetail.isSwitchX());
                    }
                }
            }
        } else if (TYPE_SET_FACE_DETECTION.equals(commd)) {
            if (mFaceDetectionResponseBean != null) {
                Map<String, FaceDetectionResponseBean.ChannelDetail> fdMap = mFaceDetectionResponseBean.getChannelInfo();
                String channel = mRsChannel.getChannelAbility().getApiChannel();
                if (fdMap.containsKey(channel)) {
                    FaceDetectionResponseBean.ChannelDetail channelDetail = fdMap.get(channel);
                    if (channelDetail != null) {
                        channelDetail.setSwitchX(!channelDetail.isSwitchX());
                    }
                }
            }
        } else if (TYPE_SET_LCD.equals(commd)) {
            // Both LCD variants are flipped when they exist, matching setLCDEnable, which writes
            // to both.
            if (ObjectUtils.isNotNull(mLcdResponseBean) && ObjectUtils.isNotNull(mLcdResponseBean.getChannelInfo())) {
                Map<String, LcdResponseBean.ChannelDetail> lcdMap = mLcdResponseBean.getChannelInfo();
                String channel = mRsChannel.getChannelAbility().getApiChannel();
                if (lcdMap.containsKey(channel)) {
                    LcdResponseBean.ChannelDetail channelDetail = lcdMap.get(channel);
                    if (channelDetail != null) {
                        channelDetail.setSwitchX(!channelDetail.isSwitchX());
                    }
                }
            }
            if (ObjectUtils.isNotNull(mLcdResponseArrayBean) && ObjectUtils.isNotNull(mLcdResponseArrayBean.getChannelInfo())) {
                Map<String, LcdResponseBean.ChannelDetail<List<String>>> lcdArrayMap = mLcdResponseArrayBean.getChannelInfo();
                String channel = mRsChannel.getChannelAbility().getApiChannel();
                if (lcdArrayMap.containsKey(channel)) {
                    LcdResponseBean.ChannelDetail<List<String>> channelDetail = lcdArrayMap.get(channel);
                    if (channelDetail != null) {
                        channelDetail.setSwitchX(!channelDetail.isSwitchX());
                    }
                }
            }
        } else if (TYPE_SET_PID.equals(commd)) {
            // Both PID variants are flipped when they exist, matching setPIDEnable.
            if (mPidResponseBean != null) {
                Map<String, PidResponseBean.ChannelDetail<String>> pidMap = mPidResponseBean.getChannelInfo();
                String channel = mRsChannel.getChannelAbility().getApiChannel();
                if (pidMap.containsKey(channel)) {
                    PidResponseBean.ChannelDetail<String> channelDetail = pidMap.get(channel);
                    if (channelDetail != null) {
                        channelDetail.setSwitchX(!channelDetail.isSwitchX());
                    }
                }
            }

            if (mPidResponseArrayBean != null) {
                Map<String, PidResponseBean.ChannelDetail<List<String>>> pidArrayMap = mPidResponseArrayBean.getChannelInfo();
                String channel = mRsChannel.getChannelAbility().getApiChannel();
                if (pidArrayMap.containsKey(channel)) {
                    PidResponseBean.ChannelDetail<List<String>> channelDetail = pidArrayMap.get(channel);
                    if (channelDetail != null) {
                        channelDetail.setSwitchX(!channelDetail.isSwitchX());
                    }
                }
            }

        } else if (TYPE_SET_PVD.equals(commd)) {
            // Both PVD variants are flipped when they exist, matching setHumanVehicleEnable.
            if (mPvdResponseBean != null) {
                Map<String, PvdResponseBean.ChannelDetail<String>> pvdMap = mPvdResponseBean.getChannelInfo();
                String channel = mRsChannel.getChannelAbility().getApiChannel();
                if (pvdMap.containsKey(channel)) {
                    PvdResponseBean.ChannelDetail<String> channelDetail = pvdMap.get(channel);
                    if (channelDetail != null) {
                        channelDetail.setSwitchX(!channelDetail.isSwitchX());
                    }
                }
            }

            if (mPvdResponseArrayBean != null) {
                Map<String, PvdResponseBean.ChannelDetail<List<String>>> pvdArrayMap = mPvdResponseArrayBean.getChannelInfo();
                String channel = mRsChannel.getChannelAbility().getApiChannel();
                if (pvdArrayMap.containsKey(channel)) {
                    PvdResponseBean.ChannelDetail<List<String>> channelDetail = pvdArrayMap.get(channel);
                    if (channelDetail != null) {
                        channelDetail.setSwitchX(!channelDetail.isSwitchX());
                    }
                }
            }
        } else if (TYPE_SET_SOD.equals(commd)) {
            // SOD keeps a single bean, so only one switch is flipped.
            if (mSodResponseBean != null) {
                Map<String, SodResponseBean.ChannelDetail> sodMap = mSodResponseBean.getChannelInfo();
                String channel = mRsChannel.getChannelAbility().getApiChannel();
                if (sodMap.containsKey(channel)) {
                    SodResponseBean.ChannelDetail channelDetail = sodMap.get(channel);
                    if (channelDetail != null) {
                        channelDetail.setSwitchX(!channelDetail.isSwitchX());
                    }
                }
            }
        } else if (TYPE_SET_HM.equals(commd)) {
            // The heat map switch is flipped the same way as cross count.
            if (mHeatMapResponse != null) {
                Map<String, HeatMapResponse.ChannelDetail> hmMap = mHeatMapResponse.getChannelInfo();
                String channel = mRsChannel.getChannelAbility().getApiChannel();
                if (hmMap.containsKey(channel)) {
                    HeatMapResponse.ChannelDetail channelDetail = hmMap.get(channel);
                    if (channelDetail != null) {
                        channelDetail.setSwitchX(!channelDetail.isSwitchX());
                    }
                }
            }
        }

    }

    /**
     * Shows the indicator if one was given; query and save methods call it before their request,
     * with saveLCD the one exception.
     */
    private void showLoading() {
        if (mLoading != null) mLoading.showLoading();
    }

    /**
     * Cancels the latest stored query subscription so its callback no longer runs, which also
     * stops a range chain before it issues its config request. Calling it twice, or before any
     * query, does nothing.
     */
    @Override
    public void clear() {
        if (requestDisposable != null && !requestDisposable.isDisposed()) {
            requestDisposable.dispose();
        }
    }

    @Override
    public boolean getCCEnable() {
        boolean enableCC = false;
        if (mCcResponseBean != null) {
            Map<String, CrossCountResponseBean.ChannelDetail> ccMap = mCcResponseBean.getChannelInfo();
            String channel = mRsChannel.getChannelAbility().getApiChannel();
            if (ccMap.containsKey(channel)) {
                CrossCountResponseBean.ChannelDetail channelDetail = ccMap.get(channel);
                if (channelDetail != null) {
                    enableCC = channelDetail.isSwitchX();
                }
            }
        }
        return enableCC;
    }

    @Override
    public boolean getFaceEnable() {
        boolean enable = false;
        if (mFaceDetectionResponseBean != null) {
            Map<String, FaceDetectionResponseBean.ChannelDetail> fdMap = mFaceDetectionResponseBean.getChannelInfo();
            String channel = mRsChannel.getChannelAbility().getApiChannel();
            if (fdMap.containsKey(channel)) {
                FaceDetectionResponseBean.ChannelDetail channelDetail = fdMap.get(channel);
                if (channelDetail != null) {
                    // The face switch is read as a Boolean, and a null value counts as off.
                    Boolean switchX = channelDetail.isSwitchX();
                    if (switchX != null) {
                        enable = switchX;
                    }
                }
            }
        }
        return enable;
    }

    @Override
    public boolean getHeatMapEnable() {
        boolean enable = false;
        if (mHeatMapResponse != null) {
            Map<String, HeatMapResponse.ChannelDetail> hmMap = mHeatMapResponse.getChannelInfo();
            String channel = mRsChannel.getChannelAbility().getApiChannel();
            if (hmMap.containsKey(channel)) {
                HeatMapResponse.ChannelDetail channelDetail = hmMap.get(channel);
                if (channelDetail != null) {
                    enable = channelDetail.isSwitchX();
                }
            }
        }
        return enable;
    }

    @Override
    public boolean getHumanVehicleEnable() {
        boolean enable = false;
        if (mPvdResponseBean != null) {
            Map<String, PvdResponseBean.ChannelDetail<String>> pvdMap = mPvdResponseBean.getChannelInfo();
            String channel = mRsChannel.getChannelAbility().getApiChannel();
            if (pvdMap.containsKey(channel)) {
                PvdResponseBean.ChannelDetail<String> channelDetail = pvdMap.get(channel);
                if (channelDetail != null) {
                    enable = channelDetail.isSwitchX();
                }
                // Returning here keeps the array bean from overriding a channel that the string
                // bean already answered.
                return enable;
            }
        }
        // Reached when the string bean is null or does not contain the channel.
        if (mPvdResponseArrayBean != null) {
            Map<String, PvdResponseBean.ChannelDetail<List<String>>> pvdArrayMap = mPvdResponseArrayBean.getChannelInfo();
            String channel = mRsChannel.getChannelAbility().getApiChannel();
            if (pvdArrayMap.containsKey(channel)) {
                PvdResponseBean.ChannelDetail pvdArrayChannel = pvdArrayMap.get(channel);
                if (pvdArrayChannel != null) {
                    enable = pvdArrayChannel.isSwitchX();
                }
                return enable;
            }
        }
        // Neither bean knows the channel, so the feature reads as off.
        return false;
    }

    @Override
    public boolean getLCDEnable() {
        boolean enable = false;
        if (ObjectUtils.isNotNull(mLcdResponseBean) && ObjectUtils.isNotNull(mLcdResponseBean.getChannelInfo())) {
            Map<String, LcdResponseBean.ChannelDetail> lcdMap = mLcdResponseBean.getChannelInfo();
            String channel = mRsChannel.getChannelAbility().getApiChannel();
            if (lcdMap.containsKey(channel)) {
                LcdResponseBean.ChannelDetail channelDetail = lcdMap.get(channel);
                if (channelDetail != null) {
                    enable = channelDetail.isSwitchX();
                }
                return enable;
            }
        }
        if (ObjectUtils.isNotNull(mLcdResponseArrayBean) && ObjectUtils.isNotNull(mLcdResponseArrayBean.getChannelInfo())) {
            Map<String, LcdResponseBean.ChannelDetail<List<String>>> pidArrayMap = mLcdResponseArrayBean.getChannelInfo();
            String channel = mRsChannel.getChannelAbility().getApiChannel();
            if (pidArrayMap.containsKey(channel)) {
                LcdResponseBean.ChannelDetail pidArrayChannel = pidArrayMap.get(channel);
                if (pidArrayChannel != null) {
                    enable = pidArrayChannel.isSwitchX();
                }
                return enable;
            }
        }
        return false;
    }


    /**
     * PID also counts as enabled when LCD is enabled.
     */
    @Override
    public boolean getPIDEnable() {
        boolean enable = false;
        if (mPidResponseBean != null) {
            Map<String, PidResponseBean.ChannelDetail<String>> pidMap = mPidResponseBean.getChannelInfo();
            String channel = mRsChannel.getChannelAbility().getApiChannel();
            if (pidMap.containsKey(channel)) {
                PidResponseBean.ChannelDetail<String> channelDetail = pidMap.get(channel);
                if (channelDetail != null) {
                    enable = channelDetail.isSwitchX();
                }
                // getLCDEnable is only consulted when the PID switch is false, because of
                // short-circuit evaluation.
                return enable || getLCDEnable();
            }
        }
        if (mPidResponseArrayBean != null) {
            Map<String, PidResponseBean.ChannelDetail<List<String>>> pidArrayMap = mPidResponseArrayBean.getChannelInfo();
            String channel = mRsChannel.getChannelAbility().getApiChannel();
            if (pidArrayMap.containsKey(channel)) {
                PidResponseBean.ChannelDetail pidArrayChannel = pidArrayMap.get(channel);
                if (pidArrayChannel != null) {
                    enable = pidArrayChannel.isSwitchX();
                }
                return enable || getLCDEnable();
            }
        }
        return false;
    }

    @Override
    public boolean getSODEnable() {
        boolean enable = false;
        if (mSodResponseBean != null) {
            Map<String, SodResponseBean.ChannelDetail> sodMap = mSodResponseBean.getChannelInfo();
            String channel = mRsChannel.getChannelAbility().getApiChannel();
            if (sodMap.containsKey(channel)) {
                SodResponseBean.ChannelDetail channelDetail = sodMap.get(channel);
                if (channelDetail != null) {
                    enable = channelDetail.isSwitchX();
                }
            }
        }
        return enable;
    }

    @Override
    public boolean isNeedCheckRule() {
        return false;
    }

    @Override
    public String queryCC() {
        showLoading();

        RSDevice device = mRsChannel.getmDevice();
        requestDisposable = AiApi.getCrossCount(mContext, generateChannelRequest(), device.getApiLoginInfo())
                .subscribe(new Consumer<ApiResponse<CrossCountResponseBean>>() {
                    @Override
                    public void accept(ApiResponse<CrossCountResponseBean> response) {
                        dismissLoading();
                        if ("success".equals(response.getResult())) {
                            mCcResponseBean = response.getData();

                            removeNoConfigChannel(TYPE_GET_CC);
                            onSuccess(TYPE_GET_CC);
                        } else {
                            onFailed(TYPE_GET_CC);
                        }
                    }
                });
        // The String return value carries no data for any query in this class.
        return null;

    }

    @Override
    public String queryFaceInfo() {
        showLoading();

        RSDevice device = mRsChannel.getmDevice();
        requestDisposable = AiApi.getFaceDetection(mContext, generateChannelRequest(), device.getApiLoginInfo())
                .subscribe(new Consumer<ApiResponse<FaceDetectionResponseBean>>() {
                    @Override
                    public void accept(ApiResponse<FaceDetectionResponseBean> response) {
                        dismissLoading();
                        if ("success".equals(response.getResult())) {
                            mFaceDetectionResponseBean = response.getData();

                            onSuccess(TYPE_GET_FACE_DETECTION);
                            removeNoConfigChannel(TYPE_GET_FACE_DETECTION);
                        } else {
                            onFailed(TYPE_GET_FACE_DETECTION);
                        }
                    }
                });
        return null;

    }

    @Override
    public String queryHeatMap() {
        showLoading();

        RSDevice device = mRsChannel.getmDevice();
        requestDisposable = AiApi.getHeatMap(mContext, generateChannelRequest(), device.getApiLoginInfo())
                .subscribe(new Consumer<ApiResponse<HeatMapResponse>>() {
                    @Override
                    public void accept(ApiResponse<HeatMapResponse> response) {
                        dismissLoading();
                        if ("success".equals(response.getResult())) {
                            mHeatMapResponse = response.getData();

                            removeNoConfigChannel(TYPE_GET_HM);
                            onSuccess(TYPE_GET_HM);
                        } else {
                            onFailed(TYPE_GET_HM);
                        }
                    }
                });
        return null;
    }

    @Override
    public String queryHumanVehicle() {
        getPvdRange();
        return null;
    }

    @Override
    public String queryLCD() {
        getLcdRange();
        return null;
    }


    @Override
    public String queryPID() {
        getPidRange();
        return null;
    }


    @Override
    public String querySOD() {
        showLoading();

        RSDevice device = mRsChannel.getmDevice();
        requestDisposable = AiApi.getSod(mContext, generateChannelRequest(), device.getApiLoginInfo())
                .subscribe(new Consumer<ApiResponse<SodResponseBean>>() {
                    @Override
                    public void accept(ApiResponse<SodResponseBean> response) {
                        dismissLoading();
                        if ("success".equals(response.getResult())) {
                            mSodResponseBean = response.getData();

                            removeNoConfigChannel(TYPE_GET_SOD);
                            onSuccess(TYPE_GET_SOD);
                        } else {
                            onFailed(TYPE_GET_SOD);
                        }
                    }
                });
        return null;

    }

    @Override
    public boolean saveCC() {
        if (ObjectUtils.isNull(mCcResponseBean)) {
            return false;
        }
        showLoading();
        ApiRequest<CrossCountResponseBean> apiRequest = new ApiRequest<>();
        // The page type is written onto the bean itself before it is wrapped, since save requests
        // carry the edited bean rather than the request built by generateChannelRequest.
        mCcResponseBean.setPageType("ChannelConfig");
        apiRequest.setData(mCcResponseBean);
        AiApi.setCrossCount(mContext, apiRequest, mRsChannel.getmDevice().getApiLoginInfo())
                .subscribe(new Consumer<ApiResponse<EmptyData>>() {
                    @Override
                    public void accept(ApiResponse<EmptyData> response) {
                        dismissLoading();
                        if ("success".equals(response.getResult())) {
                            onSuccess(TYPE_SET_CC);
                        } else {
                            // The switch is restored before the failure callback, so a listener
                            // that reads getCCEnable there already sees the reverted value.
                            restore(TYPE_SET_CC);
                            onFailed(TYPE_SET_CC, response);
                        }
                    }
                });


        // Same false result as the early return above, so callers cannot tell the two cases apart
        // from the return value.
        return false;
    }

    @Override
    public boolean saveFaceInfo() {
        if (ObjectUtils.isNull(mFaceDetectionResponseBean)) {
            return false;
        }
        showLoading();
        ApiRequest<FaceDetectionResponseBean> apiRequest = new ApiRequest<>();
        mFaceDetectionResponseBean.setPageType("ChannelConfig");
        apiRequest.setData(mFaceDetectionResponseBean);
        AiApi.setFaceDetection(mContext, apiRequest, mRsChannel.getmDevice().getApiLoginInfo())
                .subscribe(new Consumer<ApiResponse<EmptyData>>() {
                    @Override
                    public void accept(ApiResponse<EmptyData> response) {
                        dismissLoading();
                        if ("success".equals(response.getResult())) {
                            onSuccess(TYPE_SET_FACE_DETECTION);
                        } else {
                            restore(TYPE_SET_FACE_DETECTION);
                            onFailed(TYPE_SET_FACE_DETECTION, response);
                        }
                    }
                });


        return false;
    }

    @Override
    public boolean saveHeatMap() {

        if (ObjectUtils.isNull(mHeatMapResponse)) {
            return false;
        }
        showLoading();
        ApiRequest<HeatMapResponse> apiRequest = new ApiRequest<>();
        mHeatMapResponse.setPageType("ChannelConfig");
        apiRequest.setData(mHeatMapResponse);
        AiApi.setHeatMap(mContext, apiRequest, mRsChannel.getmDevice().getApiLoginInfo())
                .subscribe(new Consumer<ApiResponse<EmptyData>>() {
                    @Override
                    public void accept(ApiResponse<EmptyData> response) {
                        dismissLoading();
                        if ("success".equals(response.getResult())) {
                            onSuccess(TYPE_SET_HM);
                        } else {
                            restore(TYPE_SET_HM);
                            onFailed(TYPE_SET_HM, response);
                        }
                    }
                });


        return false;

    }

    @Override
    public boolean saveHumanVehicle() {
        if (ObjectUtils.isNotNull(mPvdResponseBean)) {
            showLoading();
            RSDevice device = mRsChannel.getmDevice();
            ApiRequest<PvdResponseBean<String>> apiRequest = new ApiRequest<>();
            mPvdResponseBean.setPageType("ChannelConfig");
            apiRequest.setData(mPvdResponseBean);
            // The string-valued bean goes through the same setPvd call as the array bean below,
            // and the request's generic type follows the bean.
            AiApi.setPvd(mContext, apiRequest, device.getApiLoginInfo()).subscribe(new Consumer<ApiResponse<EmptyData>>() {
                @Override
                public void accept(ApiResponse<EmptyData> response) {
                    dismissLoading();
                    if ("success".equals(response.getResult())) {
                        onSuccess(TYPE_SET_PVD);
                    } else {
                        restore(TYPE_SET_PVD);
                        onFailed(TYPE_SET_PVD, response);
                    }
                }
            });
        }

        // Checked independently of the branch above, so a loaded array bean is saved even when the
        // string bean was saved too.
        if (ObjectUtils.isNotNull(mPvdResponseArrayBean)) {
            showLoading();
            RSDevice device = mRsChannel.getmDevice();
            ApiRequest<PvdResponseBean<List<String>>> apiRequest = new ApiRequest<>();
            mPvdResponseArrayBean.setPageType("ChannelConfig");
            apiRequest.setData(mPvdResponseArrayBean);
            AiApi.setPvd(mContext, apiRequest, device.getApiLoginInfo()).subscribe(new Consumer<ApiResponse<EmptyData>>() {
                @Override
                public void accept(ApiResponse<EmptyData> response) {
                    dismissLoading();
                    if ("success".equals(response.getResult())) {
                        onSuccess(TYPE_SET_PVD);
                    } else {
                        // restore flips every loaded PVD variant that holds the channel, not only
                        // the one whose request failed.
                        restore(TYPE_SET_PVD);
                        onFailed(TYPE_SET_PVD, response);
                    }
                }
            });

        }

        return false;
    }

    @Override
    public boolean saveLCD() {
        if (ObjectUtils.isNotNull(mLcdResponseBean)) {
            // The request is typed with Object because mLcdResponseBean is declared without a type
            // argument.
            ApiRequest<LcdResponseBean<Object>> apiRequest = new ApiRequest<>();
            mLcdResponseBean.setPageType("ChannelConfig");
            apiRequest.setData(mLcdResponseBean);
            AiApi.setLcd(mContext, apiRequest, mRsChannel.getmDevice().getApiLoginInfo())
                    .subscribe(new Consumer<ApiResponse<EmptyData>>() {
                        @Override
                        public void accept(ApiResponse<EmptyData> response) {
                            dismissLoading();
                            if ("success".equals(response.getResult())) {
                                onSuccess(TYPE_SET_LCD);
                            } else {
                                restore(TYPE_SET_LCD);
                                // restore(TYPE_SET_LCD) flips both LCD variants when both are
                                // loaded.
                                onFailed(TYPE_SET_LCD, response);
                            }
                        }
                    });
        }
        // Checked independently, so both LCD variants can be sent with separate callbacks.
        if (ObjectUtils.isNotNull(mLcdResponseArrayBean)) {
            ApiRequest<LcdResponseBean<List<String>>> apiRequest = new ApiRequest<>();
            mLcdResponseArrayBean.setPageType("ChannelConfig");
            apiRequest.setData(mLcdResponseArrayBean);
            AiApi.setLcd(mContext, apiRequest, mRsChannel.getmDevice().getApiLoginInfo())
                    .subscribe(new Consumer<ApiResponse<EmptyData>>() {
                        @Override
                        public void accept(ApiResponse<EmptyData> response) {
                            dismissLoading();
                            if ("success".equals(response.getResult())) {
                                onSuccess(TYPE_SET_LCD);
                            } else {
                                restore(TYPE_SET_LCD);
                                onFailed(TYPE_SET_LCD, response);
                            }
                        }
                    });
        }
        return false;
    }

    @Override
    public boolean savePID() {
        if (ObjectUtils.isNotNull(mPidResponseBean)) {
            showLoading();
            ApiRequest<PidResponseBean<String>> apiRequest = new ApiRequest<>();
            mPidResponseBean.setPageType("ChannelConfig");
            apiRequest.setData(mPidResponseBean);
            AiApi.setPid(mContext, apiRequest, mRsChannel.getmDevice().getApiLoginInfo())
                    .subscribe(new Consumer<ApiResponse<EmptyData>>() {
                        @Override
                        public void accept(ApiResponse<EmptyData> response) {
                            // The indicator is not hidden here, because the loading dismissal
                            // falls to the LCD request that follows.
                            if ("success".equals(response.getResult())) {
                                onSuccess(TYPE_SET_PID);
                                // With no LCD data, saveLCD sends nothing, so the indicator must
                                // be hidden here or it would stay visible.
                                if (ObjectUtils.isNull(mLcdResponseBean) && ObjectUtils.isNull(mLcdResponseArrayBean)) {
                                    dismissLoading();
                                }
                                // Runs even after onSuccess, so a listener sees TYPE_SET_PID
                                // succeed and may later get a TYPE_SET_LCD failure with its own
                                // restore.
                                saveLCD();
                            } else {
                                dismissLoading();
                                // Both PID and LCD switches are flipped back, because setPIDEnable
                                // changed both before the save.
                                restore(TYPE_SET_PID);
                                restore(TYPE_SET_LCD);
                                onFailed(TYPE_SET_PID, response);
                            }
                        }
                    });
        }

        // The list-valued PID bean is saved by its own request; its failure branch flips only the
        // PID switches.
        if (ObjectUtils.isNotNull(mPidResponseArrayBean)) {
            showLoading();
            ApiRequest<PidResponseBean<List<String>>> apiRequest = new ApiRequest<>();
            mPidResponseArrayBean.setPageType("ChannelConfig");
            apiRequest.setData(mPidResponseArrayBean);
            AiApi.setPid(mContext, apiRequest, mRsChannel.getmDevice().getApiLoginInfo())
                    .subscribe(new Consumer<ApiResponse<EmptyData>>() {
                        @Override
                        public void accept(ApiResponse<EmptyData> response) {
                            if ("success".equals(response.getResult())) {
                                onSuccess(TYPE_SET_PID);
                                if (ObjectUtils.isNull(mLcdResponseBean) && ObjectUtils.isNull(mLcdResponseArrayBean)) {
                                    dismissLoading();
                                }
                                saveLCD();
                            } else {
                                dismissLoading();
                                restore(TYPE_SET_PID);
                                onFailed(TYPE_SET_PID, response);
                            }
                        }
                    });
        }
        return false;
    }

    @Override
    public boolean saveSOD() {
        if (ObjectUtils.isNull(mSodResponseBean)) {
            return false;
        }
        showLoading();
        ApiRequest<SodResponseBean> apiRequest = new ApiRequest<>();
        mSodResponseBean.setPageType("ChannelConfig");
        apiRequest.setData(mSodResponseBean);
        AiApi.setSod(mContext, apiRequest, mRsChannel.getmDevice().getApiLoginInfo())
                .subscribe(new Consumer<ApiResponse<EmptyData>>() {
                    @Override
                    public void accept(ApiResponse<EmptyData> response) {
                        dismissLoading();
                        if ("success".equals(response.getResult())) {
                            onSuccess(TYPE_SET_SOD);
                        } else {
                            restore(TYPE_SET_SOD);
                            onFailed(TYPE_SET_SOD, response);
                        }
                    }
                });


        return false;
    }

    @Override
    public void setCCEnable(boolean enable) {
        if (mCcResponseBean != null) {
            Map<String, CrossCountResponseBean.ChannelDetail> ccMap = mCcResponseBean.getChannelInfo();
            String channel = mRsChannel.getChannelAbility().getApiChannel();
            if (ccMap.containsKey(channel)) {
                CrossCountResponseBean.ChannelDetail channelDetail = ccMap.get(channel);
                if (channelDetail != null) {
                    channelDetail.setSwitchX(enable);
                }
            }
        }
    }

    @Override
    public void setFaceEnable(boolean enable) {
        if (mFaceDetectionResponseBean != null) {
            Map<String, FaceDetectionResponseBean.ChannelDetail> fdMap = mFaceDetectionResponseBean.getChannelInfo();
            String channel = mRsChannel.getChannelAbility().getApiChannel();
            if (fdMap.containsKey(channel)) {
                FaceDetectionResponseBean.ChannelDetail channelDetail = fdMap.get(channel);
                if (channelDetail != null) {
                    channelDetail.setSwitchX(enable);
                }
            }
        }
    }

    @Override
    public void setHeatMapEnable(boolean enable) {
        if (mHeatMapResponse != null) {
            Map<String, HeatMapResponse.ChannelDetail> hmMap = mHeatMapResponse.getChannelInfo();
            String channel = mRsChannel.getChannelAbility().getApiChannel();
            if (hmMap.containsKey(channel)) {
                HeatMapResponse.ChannelDetail channelDetail = hmMap.get(channel);
                if (channelDetail != null) {
                    channelDetail.setSwitchX(enable);
                }
            }
        }
    }

    @Override
    public void setHumanVehicleEnable(boolean enable) {
        if (mPvdResponseBean != null) {
            Map<String, PvdResponseBean.ChannelDetail<String>> pvdMap = mPvdResponseBean.getChannelInfo();
            String channel = mRsChannel.getChannelAbility().getApiChannel();
            if (pvdMap.containsKey(channel)) {
                PvdResponseBean.ChannelDetail<String> channelDetail = pvdMap.get(channel);
                if (channelDetail != null) {
                    channelDetail.setSwitchX(enable);
                }
            }
        }
        if (mPvdResponseArrayBean != null) {
            Map<String, PvdResponseBean.ChannelDetail<List<String>>> pvdArrayMap = mPvdResponseArrayBean.getChannelInfo();
            String channel = mRsChannel.getChannelAbility().getApiChannel();
            if (pvdArrayMap.containsKey(channel)) {
                PvdResponseBean.ChannelDetail<List<String>> pvdArrayChannel = pvdArrayMap.get(channel);
                if (pvdArrayChannel != null) {
                    pvdArrayChannel.setSwitchX(enable);
                }
            }
        }
    }

    @Override
    public void setLCDEnable(boolean enable) {
        if (ObjectUtils.isNotNull(mLcdResponseBean) && ObjectUtils.isNotNull(mLcdResponseBean.getChannelInfo())) {
            Map<String, LcdResponseBean.ChannelDetail> lcdMap = mLcdResponseBean.getChannelInfo();
            String channel = mRsChannel.getChannelAbility().getApiChannel();
            if (lcdMap.containsKey(channel)) {
                LcdResponseBean.ChannelDetail channelDetail = lcdMap.get(channel);
                if (channelDetail != null) {
                    channelDetail.setSwitchX(enable);
                }
            }
        }
        if (ObjectUtils.isNotNull(mLcdResponseArrayBean) && ObjectUtils.isNotNull(mLcdResponseArrayBean.getChannelInfo())) {
            Map<String, LcdResponseBean.ChannelDetail<List<String>>> lcdArrayMap = mLcdResponseArrayBean.getChannelInfo();
            String channel = mRsChannel.getChannelAbility().getApiChannel();
            if (lcdArrayMap.containsKey(channel)) {
                LcdResponseBean.ChannelDetail<List<String>> lcdArrayChannel = lcdArrayMap.get(channel);
                if (lcdArrayChannel != null) {
                    lcdArrayChannel.setSwitchX(enable);
                }
            }
        }
    }

    @Override
    public void setPIDEnable(boolean enable) {
        if (mPidResponseBean != null) {
            Map<String, PidResponseBean.ChannelDetail<String>> pidMap = mPidResponseBean.getChannelInfo();
            String channel = mRsChannel.getChannelAbility().getApiChannel();
            if (pidMap.containsKey(channel)) {
                PidResponseBean.ChannelDetail<String> channelDetail = pidMap.get(channel);
                if (channelDetail != null) {
                    channelDetail.setSwitchX(enable);
                }
            }
        }
        if (mPidResponseArrayBean != null) {
            Map<String, PidResponseBean.ChannelDetail<List<String>>> pidArrayMap = mPidResponseArrayBean.getChannelInfo();
            String channel = mRsChannel.getChannelAbility().getApiChannel();
            if (pidArrayMap.containsKey(channel)) {
                PidResponseBean.ChannelDetail<List<String>> pidArrayChannel = pidArrayMap.get(channel);
                if (pidArrayChannel != null) {
                    pidArrayChannel.setSwitchX(enable);
                }
            }
        }

        // LCD follows the PID switch
        setLCDEnable(enable);
    }

    @Override
    public void setRsChannel(RSChannel rsChannel) {
        mRsChannel = rsChannel;
    }

    @Override
    public void setSODEnable(boolean switchX) {
        if (mSodResponseBean != null) {
            Map<String, SodResponseBean.ChannelDetail> sodMap = mSodResponseBean.getChannelInfo();
            String channel = mRsChannel.getChannelAbility().getApiChannel();
            if (sodMap.containsKey(channel)) {
                SodResponseBean.ChannelDetail channelDetail = sodMap.get(channel);
                if (channelDetail != null) {
                    channelDetail.setSwitchX(switchX);
                }
            }
        }
    }

    /**
     * String labels for analytics feature kinds. Several contain spaces or symbols, so they must
     * be compared exactly as written.
     */
    public static class Type {
        public static final String HM = "HM";
        public static final String FD = "FD";
        public static final String RSD = "RSD";
        public static final String SOD = "SOD";
        public static final String REGION_ENTRANCE = "Region Entrance";
        public static final String INTRUSION = "Intrusion";
        public static final String LPD = "LPD";

        public static final String LPD_Enhance = "LPD Enhance";

        public static final String REGION_EXITING = "Region Exiting";
        public static final String PVD = "PD&VD";
        public static final String QD = "QD";
        public static final String EXPOSURE_COMPENSATION = "Exposure Compensation";

        public static final String CC = "CC";
        public static final String CD = "CD";
        public static final String PID = "PID";
        public static final String LCD = "LCD";
        public static final String SMD = "SMD";

    }
}
