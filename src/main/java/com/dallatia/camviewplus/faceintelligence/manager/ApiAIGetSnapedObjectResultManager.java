/*
 * Fetches, for a list of string UUIds, the snapped objects with their background and object
 * pictures from a recorder over the JSON API. It rebuilds the reply in the shape of an
 * AI_getSnapedObjectsById reply for the listener. The call returns at once, and the result comes
 * later on the main thread. The listener gets a filled callback, or null when the reply has no
 * data or the request fails. Reading results by position is inherited from
 * AIGetSnapedObjectsResultManager.
 */
package com.dallatia.camviewplus.faceintelligence.manager;

import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.dallatia.camviewplus.faceintelligence.data.datagenerator.ApiSnapedConverter;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetSnapedObjectsCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.UUIdsWrapper;
import com.dallatia.camviewplus.faceintelligence.facecallback.HumanFaceParamCallback;
import com.dallatia.camviewplus.functions.AiConstants;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;
import com.dallatia.network.dallatia.bean.ai.GetByIdSnapedObjectRequest;
import com.dallatia.network.dallatia.bean.ai.GetByIdSnapedObjectResponse;
import com.dallatia.network.dallatia.function.AiApi;

import io.reactivex.annotations.NonNull;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import model.ApiRequest;
import model.ApiResponse;

/**
 * The snapped objects of a recorder with the JSON API: read like AIGetSnapedObjectsResultManager,
 * but the pictures are fetched over HTTP (AiApi.getByIdSnapedObjects) by their string UUIds, and
 * the reply is handed to the listener as an AI_getSnapedObjectsById reply.
 */
public class ApiAIGetSnapedObjectResultManager extends AIGetSnapedObjectsResultManager {

    public ApiAIGetSnapedObjectResultManager(Context context, AiConstants.AcptFilter mAICamPicType) {
        super(context, mAICamPicType);
    }

    @Override
    public RSDefine.RSErrorCode getSnapedFacesByUUid(AIHelper mAIApi, UUIdsWrapper wrapper, HumanFaceParamCallback.DataCallback listener) {
        // Without a current device there is no login to send, so nothing is requested and the
        // listener is never called; rs_fail is then the only sign of it.
        if (FaceIntelligenceUtil.INSTANCE.getDevice() == null) return RSDefine.RSErrorCode.rs_fail;
        GetByIdSnapedObjectRequest request = new GetByIdSnapedObjectRequest();
        request.setEngine(SEARCH_ENGINE);
        request.setUUIds(wrapper.getSUUIds());
        // Both pictures are always asked for, so each returned object can show its background and
        // its object image.
        request.setWithBackgroud(1);
        request.setWithObjectImage(1);
        ApiRequest<GetByIdSnapedObjectRequest> apiRequest = new ApiRequest<>();
        apiRequest.setData(request);
        // The request carries the device's API login, and observeOn moves onNext and onError to
        // the main thread, so the listener runs there.
        AiApi.getByIdSnapedObjects(Utils.getApp(), apiRequest, FaceIntelligenceUtil.INSTANCE.getDevice().getApiLoginInfo())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse<GetByIdSnapedObjectResponse>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull ApiResponse<GetByIdSnapedObjectResponse> response) {
                        // A reply without data is reported the same way as a failed request: the
                        // listener gets null.
                        if (response.getData() == null) {
                            listener.aiGetSnapedObjectsByIdCallback(null);
                            return;
                        }
                        AIGetSnapedObjectsCallback.DataBean dataBean = new AIGetSnapedObjectsCallback.DataBean();
                        dataBean.setResult(AiConstants.AortErrorCode.AORT_SUCCESS.getValue());
                        dataBean.setSnapedObjInfo(ApiSnapedConverter.convertSnapedObjects(response.getData().getSnapedObjInfo()));
                        // Count follows the converted list, so it is the number of objects the
                        // reply holds, whatever number of UUIds was asked for.
                        dataBean.setCount(dataBean.getSnapedObjInfo().size());
                        AIGetSnapedObjectsCallback callback = new AIGetSnapedObjectsCallback();
                        callback.setData(dataBean);
                        listener.aiGetSnapedObjectsByIdCallback(callback);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        listener.aiGetSnapedObjectsByIdCallback(null);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        // Success here only means the request was started; the outcome arrives through the
        // listener.
        return RSDefine.RSErrorCode.rs_success;
    }
}
