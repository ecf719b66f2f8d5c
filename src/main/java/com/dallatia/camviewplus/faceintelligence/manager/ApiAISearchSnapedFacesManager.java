/*
 * Runs a two-step face search over the JSON API. The search request, built up by the setters, is
 * sent first, and its count of matches decides how many faces the by-index request then asks for.
 * Both requests run in one RxJava chain held in disposable, so clean() stops it and clears the
 * callback together. The fetched faces are converted into an AIGetSnapedFacesCallback and wrapped
 * by getSnapedObjsInfoTempCallback before they reach the SearchResultCallback. Any failure on the
 * way, including a search reply that is not AORT_SUCCESS, ends in searchSnapedFailed.
 */
package com.dallatia.camviewplus.faceintelligence.manager;

import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.dallatia.camviewplus.faceintelligence.data.datagenerator.ApiSnapedConverter;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetSnapedFacesCallback;
import com.dallatia.camviewplus.functions.AiConstants;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.network.dallatia.bean.ai.FaceInfoBean;
import com.dallatia.network.dallatia.bean.ai.GetByIndexSnapedFacesRequestBean;
import com.dallatia.network.dallatia.bean.ai.SearchSnapedFacesRequestBean;
import com.dallatia.network.dallatia.function.AiApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import model.ApiRequest;

/**
 * Searches snapped faces of a recorder with the JSON API: search (AiApi.searchSnapedFaces) on the
 * current channel gives how many faces match, then the first count of them are fetched by index
 * (AiApi.getByIndexSnapedFaces), with their pictures when withImage is set. Results come on the
 * main thread; a new search or clean() mutes the previous one.
 */
public class ApiAISearchSnapedFacesManager extends BaseSearchSnapedFacesManager {

    private static final String TAG = "ApiAISearchSnapedFacesManager";

    private final boolean withImage;
    /**
     * One request object lives as long as the manager, so times, faces and similarity set earlier
     * stay in force for every later search until set again.
     */
    private final SearchSnapedFacesRequestBean request = new SearchSnapedFacesRequestBean();
    /**
     * This is the manager's own copy of the alarm groups; it is put into the request only when a
     * search starts.
     */
    private final List<Long> alarmGroups = new ArrayList<>();
    private SearchResultCallback callback;
    private Disposable disposable;

    public ApiAISearchSnapedFacesManager(Context context, AiConstants.AcptFilter mAICamPicType) {
        this(context, mAICamPicType, false);
    }

    public ApiAISearchSnapedFacesManager(Context context, AiConstants.AcptFilter mAICamPicType, boolean withImage) {
        super(context, mAICamPicType);
        this.withImage = withImage;
        request.setMsgId("AI_searchSnapedFaces");
        request.setEngine(SEARCH_ENGINE);
        request.setWithRecord(1);
        // The channel is read once, here. With no current channel the request goes out without
        // one, and a later change of channel is not seen by this manager.
        if (FaceIntelligenceUtil.INSTANCE.getRsChannel() != null) {
            List<Integer> chn = new ArrayList<>();
            chn.add(FaceIntelligenceUtil.INSTANCE.getRsChannel().getModel().getChannelNO());
            request.setChn(chn);
        }
    }

    @Override
    public RSDefine.RSErrorCode startSearch(AIHelper mAIApi, int count, SearchResultCallback callback) {
        if (FaceIntelligenceUtil.INSTANCE.getDevice() == null) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        // Any search still running is cancelled and its callback dropped before the new one is
        // stored, so an older reply cannot reach the new caller.
        clean();
        this.callback = callback;
        request.setAlarmGroup(alarmGroups);
        ApiRequest<SearchSnapedFacesRequestBean> apiRequest = new ApiRequest<>();
        apiRequest.setData(request);
        disposable = AiApi.searchSnapedFaces(Utils.getApp(), apiRequest, FaceIntelligenceUtil.INSTANCE.getDevice().getApiLoginInfo())
                .concatMap(response -> {
                    if (response.getData() == null || response.getData().getResult() == null
                            || response.getData().getResult() != AiConstants.AortErrorCode.AORT_SUCCESS.getValue()) {
                        // Throwing inside concatMap ends the chain in the error handler below, so
                        // the by-index fetch is skipped.
                        throw new IllegalStateException("search failed");
                    }
                    int total = response.getData().getCount();
                    GetByIndexSnapedFacesRequestBean byIndex = new GetByIndexSnapedFacesRequestBean();
                    byIndex.setMsgId("AI_getSnapedFaces");
                    byIndex.setEngine(SEARCH_ENGINE);
                    byIndex.setStartIndex(0);
                    // A count above zero caps the fetch; otherwise every match is fetched. For
                    // example, count 20 with 50 matches asks for 20, count 20 with 7 matches asks
                    // for 7, and count 0 with 7 matches asks for 7.
                    byIndex.setCount(count > 0 ? Math.min(count, total) : total);
                    // Without images only the simple info is asked for; with them the face picture
                    // and the background come too. Body pictures and features are never requested.
                    byIndex.setSimpleInfo(withImage ? 0 : 1);
                    byIndex.setWithFaceImage(withImage ? 1 : 0);
                    byIndex.setWithBodyImage(0);
                    byIndex.setWithBackgroud(withImage ? 1 : 0);
                    byIndex.setWithFeature(0);
                    ApiRequest<GetByIndexSnapedFacesRequestBean> byIndexRequest = new ApiRequest<>();
                    byIndexRequest.setData(byIndex);
                    return AiApi.getByIndexSnapedFaces(Utils.getApp(), byIndexRequest, FaceIntelligenceUtil.INSTANCE.getDevice().getApiLoginInfo());
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The callback is read once, so the null check and the call use the same
                    // value; after clean() it is null and the reply is dropped.
                    SearchResultCallback resultCallback = this.callback;
                    if (resultCallback == null) return;
                    // A reply holding no faces is reported as a failed search, the same as one
                    // with no data.
                    if (response.getData() == null || response.getData().getApiSnapedFaceInfoList() == null
                            || response.getData().getApiSnapedFaceInfoList().isEmpty()) {
                        resultCallback.searchSnapedFailed();
                        return;
                    }
                    AIGetSnapedFacesCallback.DataBean dataBean = new AIGetSnapedFacesCallback.DataBean();
                    dataBean.setResult(AiConstants.AortErrorCode.AORT_SUCCESS.getValue());
                    dataBean.setSnapedFaceInfo(ApiSnapedConverter.convertSnapedFacesInfo(response.getData().getApiSnapedFaceInfoList()));
                    dataBean.setCount(dataBean.getSnapedFaceInfo().size());
                    // Both counts are the number of faces fetched, not the search's match count:
                    // 20 fetched of 50 matches gives 20 for each.
                    dataBean.setTotalCount(dataBean.getSnapedFaceInfo().size());
                    AIGetSnapedFacesCallback faces = new AIGetSnapedFacesCallback();
                    faces.setData(dataBean);
                    resultCallback.searchSnapedResult(getSnapedObjsInfoTempCallback(faces));
                }, throwable -> {
                    // Errors from either request, and the thrown search failure, all end here.
                    LogUtils.e(TAG, "search failed: " + throwable.getMessage());
                    if (this.callback != null) {
                        this.callback.searchSnapedFailed();
                    }
                });
        return RSDefine.RSErrorCode.rs_success;
    }

    @Override
    public List<Long> getAlarmGroup() {
        // The live list is returned, so changes made to it are used by the next search;
        // setAlarmGroup copies into it instead of keeping the caller's list, and null leaves it
        // empty.
        return alarmGroups;
    }

    @Override
    public void setAlarmGroup(List<Long> alarmGroups) {
        this.alarmGroups.clear();
        if (alarmGroups != null) {
            this.alarmGroups.addAll(alarmGroups);
        }
    }

    @Override
    public void setStartTime(String starttime) {
        request.setStartTime(starttime);
    }

    @Override
    public void setEndTime(String endtime) {
        request.setEndTime(endtime);
    }

    @Override
    public void setFaceInfo(List<FaceInfoBean> faceInfoBeans) {
        request.setFaceInfo(faceInfoBeans);
    }

    @Override
    public void setSimilarity(int similarity) {
        request.setSimilarity(similarity);
    }

    @Override
    public void clean() {
        // Clearing the callback as well as disposing the chain keeps any result from reaching the
        // old caller; with nothing running, the call only clears the callback.
        callback = null;
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
