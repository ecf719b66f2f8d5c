/*
 * Runs a snapped-object search against the device's AI API in three chained network stages and
 * hands the outcome to a SearchResultCallback. The manager keeps one SearchSnapedObjectRequest.
 * The constructor fills it with channel, type list and engine, and the time setters add the times.
 * Each startSearch sends that request through a fresh SearchTask. The task sends the search, then
 * on a success result asks for that many entries by index from index 0, then fetches each entry by
 * its uuid one request at a time. A non-empty gathered list goes to searchSnapedResult, while a
 * failed result or an empty list goes to searchSnapedFailed.
 */
package com.dallatia.camviewplus.faceintelligence.manager;

import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.CollectionUtils;
import com.dallatia.camviewplus.faceintelligence.data.datagenerator.ApiSnapedConverter;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.SnapedObjsInfoTempCallback;
import com.dallatia.camviewplus.functions.AiConstants;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.network.dallatia.bean.ai.ApiSnapedObjInfoBean;
import com.dallatia.network.dallatia.bean.ai.GetByIdSnapedObjectRequest;
import com.dallatia.network.dallatia.bean.ai.GetByIdSnapedObjectResponse;
import com.dallatia.network.dallatia.bean.ai.GetByIndexSnapedObjectRequest;
import com.dallatia.network.dallatia.bean.ai.GetByIndexSnapedObjectResponse;
import com.dallatia.network.dallatia.bean.ai.SearchSnapedObjectRequest;
import com.dallatia.network.dallatia.bean.ai.SearchSnapedObjectResponse;
import com.dallatia.network.dallatia.function.AiApi;

import io.reactivex.annotations.NonNull;

import io.reactivex.functions.Consumer;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import model.ApiRequest;
import model.ApiResponse;

public class ApiAISearchSnapedObjectsManager extends BaseSearchSnapedFacesManager {

    private static final String TAG = "ApiAISearchSnapedObjectsManager";
    /**
     * Built once and reused by every search this manager starts, so a start or end time set
     * earlier stays in force for later searches until it is changed.
     */
    private final SearchSnapedObjectRequest searchSnapedObjectRequest = new SearchSnapedObjectRequest();
    /**
     * The current search run, replaced on each startSearch and dropped by clean.
     */
    private SearchTask searchTask;
    /**
     * Kept by setAlgorithm and returned live by getAlgorithm; the request's type list is the one
     * given to the constructor, not this list.
     */
    final List<Integer> algorithms = new ArrayList<>();

    public ApiAISearchSnapedObjectsManager(Context context, AiConstants.AcptFilter mAICamPicType, List<Integer> algorithm) {
        super(context, mAICamPicType);
        createSearchSnapedObjects(algorithm);
    }

    /**
     * One search run, holding the caller's callback, the subscription to the first request and the
     * objects gathered in the by-id stage; startSearch makes a new one each time.
     */
    static class SearchTask {

        private List<ApiSnapedObjInfoBean> snapedObjInfos;
        private BaseSearchSnapedFacesManager.SearchResultCallback callback;
        private Disposable disposable;

        public SearchTask() {
        }

        /**
         * Fetches full info for each object from the by-index reply. concatMap sends one by-id
         * request per object, each with a single uuid and no background or object image, and waits
         * for one reply before sending the next, so results keep the input order. The filter drops
         * replies with no data or an empty list: three objects in with the second reply empty
         * gives a final list of two.
         */
        private void getSnapedObjById(List<ApiSnapedObjInfoBean> snapedObjInfos) {
            // Starts each run from an empty list so objects from an earlier run are not reported
            // again.
            this.snapedObjInfos = new ArrayList<>();
            Observable<List<ApiSnapedObjInfoBean>> concat =
                    Observable.fromIterable(snapedObjInfos).concatMap(apiSnapedObjectInfoBean -> {
                        List<String> uuList = new ArrayList<>();
                        uuList.add(apiSnapedObjectInfoBean.getUuid());
                        GetByIdSnapedObjectRequest getByIdSnapedFacesRequest = new GetByIdSnapedObjectRequest();
                        getByIdSnapedFacesRequest.setUUIds(uuList);
                        getByIdSnapedFacesRequest.setEngine(SEARCH_ENGINE);
                        getByIdSnapedFacesRequest.setWithBackgroud(0);
                        getByIdSnapedFacesRequest.setWithObjectImage(0);
                        return Observable.just(getByIdSnapedFacesRequest);
                    }).concatMap(getByIdSnapedFacesRequest -> {
                        ApiRequest<GetByIdSnapedObjectRequest> apiRequest = new ApiRequest<>();
                        apiRequest.setData(getByIdSnapedFacesRequest);
                        return AiApi.getByIdSnapedObjects(Utils.getApp(), apiRequest,
                                FaceIntelligenceUtil.INSTANCE.getDevice().getApiLoginInfo());
                    }).filter(getByIdSnapedObjectResponseApiResponse ->
                            getByIdSnapedObjectResponseApiResponse.getData() != null && !CollectionUtils.isEmpty(getByIdSnapedObjectResponseApiResponse.getData().getSnapedObjInfo())
                    ).concatMap(getByIdSnapedObjectResponseApiResponse ->
                            Observable.just(getByIdSnapedObjectResponseApiResponse.getData().getSnapedObjInfo())
                    );

            // Gathering and the final callback run on the Android main thread; an error from any
            // request ends the whole chain and reports failure, and objects gathered so far are
            // not passed on.
            concat.observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<ApiSnapedObjInfoBean>>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                        }

                        @Override
                        public void onNext(@NonNull List<ApiSnapedObjInfoBean> apiSnapedFaceInfoBeans) {
                            SearchTask.this.snapedObjInfos.addAll(apiSnapedFaceInfoBeans);
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            // A null callback, as after clean, makes late events do nothing.
                            if (callback == null) return;
                            callback.searchSnapedFailed();
                        }

                        @Override
                        public void onComplete() {
                            LogUtils.d(TAG, "onComplete mApiSnapedObjInfoBeans.size(): " + SearchTask.this.snapedObjInfos.size());
                            if (callback == null) return;
                            // An empty input list, or one whose replies were all filtered out,
                            // completes with nothing gathered and counts as a failure.
                            if (!CollectionUtils.isEmpty(SearchTask.this.snapedObjInfos)) {
                                callback.searchSnapedResult(getSnapedObjsInfoTempCallback(SearchTask.this.snapedObjInfos));
                            } else {
                                callback.searchSnapedFailed();
                            }
                        }
                    });
        }

        /**
         * Wraps the gathered objects for the callback, with count and total count both set to the
         * list size, so five objects give 5 and 5. A null list gives a callback with no data bean.
         */
        public static SnapedObjsInfoTempCallback getSnapedObjsInfoTempCallback(List<ApiSnapedObjInfoBean> apiSnapedObjInfoBeans) {
            SnapedObjsInfoTempCallback callback = new SnapedObjsInfoTempCallback();
            if (apiSnapedObjInfoBeans == null) return callback;
            SnapedObjsInfoTempCallback.DataBean dataBean = new SnapedObjsInfoTempCallback.DataBean();
            dataBean.setCount(apiSnapedObjInfoBeans.size());
            dataBean.setTotalCount(apiSnapedObjInfoBeans.size());
            dataBean.setSnapedObjInfo(ApiSnapedConverter.convertSnapedObjects(apiSnapedObjInfoBeans));
            callback.setData(dataBean);
            return callback;
        }

        /**
         * Second stage: for a success result, asks for count entries from index 0 under the
         * search's msgId, in simple form and without images. Any other result, or an index reply
         * without success data, reports failure.
         */
        private void processSearchSnapedObjectsCallback(Object msgId, int result, int count) {
            if (result == AiConstants.AortErrorCode.AORT_SUCCESS.getValue()) {
                GetByIndexSnapedObjectRequest getByIndexSnapedFacesRequest = new GetByIndexSnapedObjectRequest();
                getByIndexSnapedFacesRequest.setCount(count);
                getByIndexSnapedFacesRequest.setEngine(SEARCH_ENGINE);
                getByIndexSnapedFacesRequest.setMsgId(msgId);
                getByIndexSnapedFacesRequest.setStartIndex(0);
                getByIndexSnapedFacesRequest.setWithBackgroud(0);
                getByIndexSnapedFacesRequest.setWithObjectImage(0);
                getByIndexSnapedFacesRequest.setSimpleInfo(1);
                ApiRequest<GetByIndexSnapedObjectRequest> apiRequest = new ApiRequest<>();
                apiRequest.setData(getByIndexSnapedFacesRequest);
                AiApi.getByIndexSnapedObjects(Utils.getApp(), apiRequest,
                        FaceIntelligenceUtil.INSTANCE.getDevice().getApiLoginInfo()
                ).subscribe(new Consumer<ApiResponse<GetByIndexSnapedObjectResponse>>() {
                    @Override
                    public void accept(ApiResponse<GetByIndexSnapedObjectResponse> getByFaceFeaturesBeanApiResponse) throws Exception {
                        if (getByFaceFeaturesBeanApiResponse.getData() != null && getByFaceFeaturesBeanApiResponse.getData().getResult() == AiConstants.AortErrorCode.AORT_SUCCESS.getValue()) {

                            List<ApiSnapedObjInfoBean> apiSnapedObjInfos = getByFaceFeaturesBeanApiResponse.getData().getSnapedObjInfo();
                            // The third stage runs only when the index reply carries a success
                            // result.
                            getSnapedObjById(apiSnapedObjInfos);
                        } else if (callback != null) {
                            callback.searchSnapedFailed();
                        }
                    }
                });
            } else {
                if (callback != null) {
                    callback.searchSnapedFailed();
                }
            }
        }

        /**
         * Set only after the search reply succeeds, so the later stages report through this field
         * while the first stage uses the callback passed in directly.
         */
        private void setResultCallback(BaseSearchSnapedFacesManager.SearchResultCallback callback) {
            this.callback = callback;
        }

        /**
         * Drops the callback so later stage results do nothing; requests already sent keep
         * running.
         */
        public void clean() {
            callback = null;
        }

        /**
         * First stage: sends the search request and returns rs_success at once, before any reply,
         * so the real outcome arrives only through callback. A failed search reply calls that
         * callback directly.
         */
        public RSDefine.RSErrorCode startSearchSnapedObjects(SearchSnapedObjectRequest searchSnapedObjectRequest, int count, BaseSearchSnapedFacesManager.SearchResultCallback callback) {
            ApiRequest<SearchSnapedObjectRequest> apiRequest = new ApiRequest<>();
            apiRequest.setData(searchSnapedObjectRequest);
            // Disposes an earlier search subscription of this same task if it is still active, so
            // its reply is not handled.
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
            disposable = AiApi.searchSnapedObjects(
                    Utils.getApp(),
                    apiRequest,
                    FaceIntelligenceUtil.INSTANCE.getDevice().getApiLoginInfo()
            ).subscribe(new Consumer<ApiResponse<SearchSnapedObjectResponse>>() {
                @Override
                public void accept(ApiResponse<SearchSnapedObjectResponse> searchSnapedObjectResponseApiResponse) throws Exception {
                    if (searchSnapedObjectResponseApiResponse.getData() != null && searchSnapedObjectResponseApiResponse.getData().getResult() == AiConstants.AortErrorCode.AORT_SUCCESS.getValue()) {
                        setResultCallback(callback);
                        SearchSnapedObjectResponse data = searchSnapedObjectResponseApiResponse.getData();
                        processSearchSnapedObjectsCallback(data.getMsgId(), data.getResult(), count);
                    } else {
                        callback.searchSnapedFailed();
                    }
                }
            });

            return RSDefine.RSErrorCode.rs_success;
        }
    }

    /**
     * Fills the shared request's fixed fields: a single channel (the current RS channel number),
     * the algorithm list as the type filter, and the search engine.
     */
    private void createSearchSnapedObjects(List<Integer> algorithm) {
        List<Integer> chn = new ArrayList<>();
        chn.add(FaceIntelligenceUtil.INSTANCE.getRsChannel().getModel().getChannelNO());
        searchSnapedObjectRequest.setChn(chn);
        searchSnapedObjectRequest.setType(algorithm);
        searchSnapedObjectRequest.setEngine(SEARCH_ENGINE);
    }

    /**
     * Stops reporting for the current search; the next startSearch makes a new task.
     */
    @Override
    public void clean() {
        if (searchTask != null) {
            searchTask.clean();
            searchTask = null;
        }
    }

    @Override
    public List<Integer> getAlgorithm() {
        return algorithms;
    }

    @Override
    public void setAlgorithm(List<Integer> algorithm) {
        // Replaces the contents but keeps the same list object, so a list already returned by
        // getAlgorithm sees the change.
        algorithms.clear();
        algorithms.addAll(algorithm);
    }

    /**
     * Stored in the base class and in the shared request, which is what the next startSearch
     * sends.
     */
    @Override
    public void setEndTime(String endTime) {
        super.setEndTime(endTime);
        searchSnapedObjectRequest.setEndTime(endTime);
    }

    /**
     * Like setEndTime, this reaches the request only for searches started afterwards.
     */
    @Override
    public void setStartTime(String startTime) {
        super.setStartTime(startTime);
        searchSnapedObjectRequest.setStartTime(startTime);
    }


    /**
     * Cleans any earlier task first so its callback is dropped before the new task starts; mAIApi
     * is not used on this path.
     */
    @Override
    public RSDefine.RSErrorCode startSearch(AIHelper mAIApi, int count, SearchResultCallback callback) {
        if (searchTask != null) {
            searchTask.clean();
            searchTask = null;
        }

        searchTask = new SearchTask();
        return searchTask.startSearchSnapedObjects(searchSnapedObjectRequest, count, callback);
    }
}
