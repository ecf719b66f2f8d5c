/*
 * Runs a snapped-object event search. doSearch sends the channels, the time range and the detect
 * types set through setDetectType, and gets back a total count. Pages of up to 20 entries are then
 * fetched by index. Within a page, every entry's uuid gets its own by-id request for the object
 * image; these run one after another, and the non-empty replies are merged into one result that is
 * dispatched when the chain completes. pageCount and pageIndex drive loadMore, and there is no
 * group stage.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.ai.event;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.CollectionUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.manager.BaseSearchSnapedFacesManager;
import com.dallatia.camviewplus.functions.AiConstants;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.StringUtils;
import com.dallatia.network.dallatia.bean.ai.ApiSnapedObjInfoBean;
import com.dallatia.network.dallatia.bean.ai.GetByIdSnapedObjectRequest;
import com.dallatia.network.dallatia.bean.ai.GetByIdSnapedObjectResponse;
import com.dallatia.network.dallatia.bean.ai.GetByIndexSnapedObjectRequest;
import com.dallatia.network.dallatia.bean.ai.GetByIndexSnapedObjectResponse;
import com.dallatia.network.dallatia.bean.ai.SearchSnapedObjectRequest;
import com.dallatia.network.dallatia.bean.ai.SearchSnapedObjectResponse;
import com.dallatia.network.dallatia.function.AiApi;

import io.reactivex.functions.Consumer;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import eventresult.CachedObjInfo;

import model.ApiRequest;
import model.ApiResponse;

/**
 * Page size for object index requests, the same 20 as the face search.
 */
interface ObjectEventConst {
    int PAGE_SIZE = 20;
}

public class ObjectEventManager extends AbstractEventManager {

    private static final String TAG = "ObjectEventManager";

    /**
     * Ignored; the object search sends no alarm group filter.
     */
    @Override
    public void setAlarmGroup(List<Integer> groupIds) {

    }

    /**
     * Unlike the face search, this has no precondition: channels, times and detectTypeIds are sent
     * as they stand, and the reply gives only a total count.
     */
    @Override
    public void doSearch() {

        SearchSnapedObjectRequest searchSnapedObjectRequest = new SearchSnapedObjectRequest();
        searchSnapedObjectRequest.setEngine(1);
        searchSnapedObjectRequest.setChn(channelIds);
        searchSnapedObjectRequest.setStartTime(startTimeText);
        searchSnapedObjectRequest.setEndTime(endTimeText);
        searchSnapedObjectRequest.setType(detectTypeIds);

        ApiRequest<SearchSnapedObjectRequest> searchSnapedObjectRequestApiRequest = new ApiRequest<>();
        searchSnapedObjectRequestApiRequest.setData(searchSnapedObjectRequest);

        doShowLoading();

        // Cancels a search still pending in loadDisposable before starting this one.
        dispose(loadDisposable);

        loadDisposable = AiApi.searchSnapedObjects(Utils.getApp(), searchSnapedObjectRequestApiRequest, device.getApiLoginInfo())
                .subscribe(new Consumer<ApiResponse<SearchSnapedObjectResponse>>() {
                    @Override
                    public void accept(ApiResponse<SearchSnapedObjectResponse> searchSnapedObjectResponseApiResponse) throws Exception {
                        // A missing body or a non-success code only ends loading here; the
                        // callback receives neither a result nor an error.
                        if(searchSnapedObjectResponseApiResponse.getData() == null
                            || searchSnapedObjectResponseApiResponse.getData().getResult() != AiConstants.AortErrorCode.AORT_SUCCESS.getValue()){
                            doDismissLoading();
                            return;
                        }
                        SearchSnapedObjectResponse searchSnapedObjectResponse = searchSnapedObjectResponseApiResponse.getData();
                        pageCount = searchSnapedObjectResponse.getCount();
                        // pageCount holds the total, and paging starts through
                        // getSnapedObjByIndex.
                        getSnapedObjByIndex(pageCount);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or mapping failures end loading and are reported with the shared
                        // error text.
                        LogUtils.e(TAG, "doSearch err: %s", throwable.getMessage());
                        doDismissLoading();
                        dispatchError(StringUtils.getStringByResId(R.string.FACE_GROUP_GETCONFIG_ERROR));
                    }
                });

    }

    @Override
    public void loadMore() {
        // Fetches the next page only while pageIndex is below the total.
        if(pageCount > pageIndex){
            getSnapedObjByIndex(pageCount);
        }
    }

    @Override
    public void loadPreData() {
        // There is no group stage for objects, so the callback gets null for both the group item
        // and the channel list.
        if(callback != null){
            callback.onGroupCallback(null, null);
        }
    }

    @Override
    public void setOnEventResultCallback(EventResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setDetectType(List<Integer> typeIds) {

        // Keeps the list reference; the next doSearch sends it as the type filter.
        this.detectTypeIds = typeIds;

    }

    /**
     * Fetches the uuids for one page of at most 20 entries starting at pageIndex. A total of zero
     * or less gives the no-data message without a request.
     */
    private void getSnapedObjByIndex(int searchCount){

        if(searchCount <= 0){
            doDismissLoading();
            dispatchError(StringUtils.getStringByResId(R.string.FACE_FACES_SEARCHADDEDFACES_NODATA));
            return;
        }

        // Same paging as the face search: pageIndex is moved once the page arrives. For example,
        // with a total of 30 the first page asks for 0–19 and the next for 20–29.
        int startIndex = pageIndex;
        int count = pageCount - pageIndex;
        if(count > ObjectEventConst.PAGE_SIZE){
            count = ObjectEventConst.PAGE_SIZE;
        }
        final int nextIndex = startIndex + count;

        GetByIndexSnapedObjectRequest getByIndexSnapedObjectRequest = new GetByIndexSnapedObjectRequest();
        getByIndexSnapedObjectRequest.setCount(count);
        getByIndexSnapedObjectRequest.setEngine(BaseSearchSnapedFacesManager.SEARCH_ENGINE);
        getByIndexSnapedObjectRequest.setMsgId(null);
        getByIndexSnapedObjectRequest.setStartIndex(startIndex);
        // The index request asks for simple info without background or object image; the images
        // come from the per-object by-id calls.
        getByIndexSnapedObjectRequest.setWithBackgroud(0);
        getByIndexSnapedObjectRequest.setWithObjectImage(0);
        getByIndexSnapedObjectRequest.setSimpleInfo(1);

        ApiRequest<GetByIndexSnapedObjectRequest> getByIndexSnapedObjectRequestApiRequest = new ApiRequest<>();
        getByIndexSnapedObjectRequestApiRequest.setData(getByIndexSnapedObjectRequest);

        // Cancels any index request still pending in detailDisposable.
        dispose(detailDisposable);

        detailDisposable = AiApi.getByIndexSnapedObjects(Utils.getApp(), getByIndexSnapedObjectRequestApiRequest, device.getApiLoginInfo())
                .subscribe(new Consumer<ApiResponse<GetByIndexSnapedObjectResponse>>() {
                    @Override
                    public void accept(ApiResponse<GetByIndexSnapedObjectResponse> getByIndexSnapedObjectResponseApiResponse) throws Exception {
                        if(getByIndexSnapedObjectResponseApiResponse.getData() == null
                            || getByIndexSnapedObjectResponseApiResponse.getData().getResult() != AiConstants.AortErrorCode.AORT_SUCCESS.getValue()){
                            doDismissLoading();
                            dispatchError(StringUtils.getStringByResId(R.string.FACE_GROUP_GETCONFIG_ERROR));
                            return;
                        }
                        GetByIndexSnapedObjectResponse response = getByIndexSnapedObjectResponseApiResponse.getData();
                        List<ApiSnapedObjInfoBean> snapedObjInfo = response.getSnapedObjInfo();

                        // nextIndex travels with the list, so pageIndex moves only when the by-id
                        // chain completes.
                        getSnapedObjById(snapedObjInfo, nextIndex);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e(TAG, "getSnapedObjByIndex err: %s", throwable.getMessage());
                        doDismissLoading();
                        dispatchError(StringUtils.getStringByResId(R.string.FACE_GROUP_GETCONFIG_ERROR));
                    }
                });

    }

    /**
     * Resolves one page of objects by id, one request per uuid, and dispatches all non-empty
     * replies merged into a single CachedObjInfo when the chain completes.
     */
    private void getSnapedObjById(List<ApiSnapedObjInfoBean> snapedObjInfo, int nextIndex) {

        // A fresh accumulator for each call, so records of a cancelled page never mix with the
        // next one.
        List<ApiSnapedObjInfoBean> apiSnapedObjInfoBeans = new ArrayList<>();

        // Disposing the earlier chain stops its remaining by-id calls, so its onComplete can no
        // longer move pageIndex.
        dispose(cancelDisposable);

        // one by-id request per snapped object, results collected in order
        Observable.fromIterable(snapedObjInfo)
                .concatMap(apiSnapedObjInfoBean -> {
                    // Each request carries a single uuid and asks for the object image but no
                    // background.
                    List<String> uuids = new ArrayList<>();
                    uuids.add(apiSnapedObjInfoBean.getUuid());

                    GetByIdSnapedObjectRequest getByIdSnapedObjectRequest = new GetByIdSnapedObjectRequest();
                    getByIdSnapedObjectRequest.setUUIds(uuids);
                    getByIdSnapedObjectRequest.setEngine(BaseSearchSnapedFacesManager.SEARCH_ENGINE);
                    getByIdSnapedObjectRequest.setWithBackgroud(0);
                    getByIdSnapedObjectRequest.setWithObjectImage(1);
                    return Observable.just(getByIdSnapedObjectRequest);
                }).concatMap(getByIdSnapedObjectRequest -> {
                    // concatMap subscribes to the next call only after the previous one completes,
                    // so the requests run one at a time and their replies stay in page order.
                    ApiRequest<GetByIdSnapedObjectRequest> getByIdSnapedObjectRequestApiRequest = new ApiRequest<>();
                    getByIdSnapedObjectRequestApiRequest.setData(getByIdSnapedObjectRequest);
                    return AiApi.getByIdSnapedObjects(Utils.getApp(), getByIdSnapedObjectRequestApiRequest, device.getApiLoginInfo());
                }).filter(getByIdSnapedObjectResponseApiResponse -> {
                    // Replies without data or with an empty list are dropped. For example, if 3 of
                    // 20 objects come back empty, 17 records are dispatched.
                    GetByIdSnapedObjectResponse data = getByIdSnapedObjectResponseApiResponse.getData();
                    return data != null && !CollectionUtils.isEmpty(data.getSnapedObjInfo());
                }).concatMap(getByIdSnapedObjectResponseApiResponse -> {
                    GetByIdSnapedObjectResponse data = getByIdSnapedObjectResponseApiResponse.getData();

                    // Emits the reply's list so that onNext can append all of it.
                    return Observable.just(data.getSnapedObjInfo());
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ApiSnapedObjInfoBean>>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable disposable) {
                        // Keeps the chain's Disposable so the next page can cancel it.
                        cancelDisposable = disposable;
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull List<ApiSnapedObjInfoBean> infoList) {
                        // Runs on the main thread because of observeOn, and appends the lists in
                        // request order.
                        apiSnapedObjInfoBeans.addAll(infoList);
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        // One failed request ends the whole chain. The records collected so far
                        // are dropped and pageIndex stays where it was, so loadMore asks for the
                        // same page again.
                        doDismissLoading();
                        dispatchError(StringUtils.getStringByResId(R.string.FACE_GROUP_GETCONFIG_ERROR));
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.d(TAG, "onComplete apiSnapedObjInfoBeans.size(): " + apiSnapedObjInfoBeans.size());
                        // pageIndex advances even when every reply was filtered out.
                        pageIndex = nextIndex;
                        doDismissLoading();

                        // An empty merge reports the no-data message instead of a result.
                        if(CollectionUtils.isEmpty(apiSnapedObjInfoBeans)){
                            dispatchError(StringUtils.getStringByResId(R.string.FACE_FACES_SEARCHADDEDFACES_NODATA));
                        }else{
                            CachedObjInfo.Payload payload = new CachedObjInfo.Payload();
                            payload.setSnapedObjInfo(apiSnapedObjInfoBeans);

                            CachedObjInfo cachedObjInfo = new CachedObjInfo();
                            cachedObjInfo.setData(payload);
                            // For example, with a total of 50, hasMore is true after the page that
                            // brings pageIndex to 40 and false once it reaches 50.
                            cachedObjInfo.setHasMore(pageCount > pageIndex);

                            dispatchSearchResult(cachedObjInfo);
                        }
                    }
                });
    }
}
