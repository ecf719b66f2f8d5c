/*
 * Reads snapped-face results by position from the data bean held by the parent class, and fetches
 * faces by uuid. Each position accessor returns a default (0, null, DEFAULT_LONG or DEFAULT_STR)
 * when the data bean or the entry at that position is null, so callers need no checks of their
 * own. getSnapedFacesByUUid uses the device's AI API when the device reports the new API, and
 * otherwise goes through the given AIHelper. Either way the listener gets the result later, not
 * from the return value.
 */
package com.dallatia.camviewplus.faceintelligence.manager;

import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.dallatia.camviewplus.faceintelligence.data.datagenerator.ApiSnapedConverter;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.AIGetSnapedFacesCallback;
import com.dallatia.camviewplus.faceintelligence.data.gsonbean.UUIdsWrapper;
import com.dallatia.camviewplus.faceintelligence.facecallback.HumanFaceParamCallback;
import com.dallatia.camviewplus.functions.AiConstants;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.FaceIntelligenceUtil;
import com.dallatia.network.dallatia.bean.ai.ApiSnapedFaceInfoBean;
import com.dallatia.network.dallatia.bean.ai.GetByIdSnapedFacesRequestBean;
import com.dallatia.network.dallatia.bean.ai.GetByIdSnapedFacesResponseBean;
import com.dallatia.network.dallatia.bean.ai.SnapedFaceInfoBean;
import com.dallatia.network.dallatia.function.AiApi;

import io.reactivex.annotations.NonNull;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import model.ApiRequest;
import model.ApiResponse;

public abstract class BaseGetSnapedFacesResultManager extends AbstractGetSnapedFacesResultManager {


    public BaseGetSnapedFacesResultManager(Context context, AiConstants.AcptFilter mAICamPicType) {
        super(context, mAICamPicType);
    }

    @Override
    public int getCount() {
        // Zero when the bean or its face list is null, otherwise the list size.
        return getDateBean() == null ? 0 : getDateBean().getSnapedFaceInfo() == null ? 0 : getDateBean().getSnapedFaceInfo().size();
    }

    @Override
    public Long getUUId(int position) {
        // getSnapedFaceInfoBean is reached only once the bean is known to be non-null; a null
        // entry at that position also gives the default.
        if (getDateBean() == null) return DEFAULT_LONG;
        SnapedFaceInfoBean infoBean = getSnapedFaceInfoBean(position);
        if (infoBean == null) return DEFAULT_LONG;
        return infoBean.getUuid();
    }

    @Override
    public String getSUUId(int position) {
        if (getDateBean() == null) return DEFAULT_STR;
        SnapedFaceInfoBean infoBean = getSnapedFaceInfoBean(position);
        if (infoBean == null) return DEFAULT_STR;
        return infoBean.getsUuid();
    }

    @Override
    public int getChn(int position) {
        if (getDateBean() == null) return 0;
        SnapedFaceInfoBean infoBean = getSnapedFaceInfoBean(position);
        if (infoBean == null) return 0;
        // The channel is a boxed value; null maps to 0 instead of failing on unboxing.
        if (infoBean.getChn() == null) {
            return 0;
        } else {
            return infoBean.getChn();
        }
    }

    @Override
    public long getStartTime(int position) {
        if (getDateBean() == null) return 0;
        SnapedFaceInfoBean infoBean = getSnapedFaceInfoBean(position);
        if (infoBean == null) return 0;
        // A null start time gives 0 instead of a NullPointerException from unboxing.
        if (infoBean.getStartTime() == null) {
            return 0;
        } else {
            return infoBean.getStartTime();
        }
    }

    //获取抓拍人脸的背景大图
    @Override
    public String getBackground(int position) {
        // Null both when no bean or entry exists and when the entry has no background.
        if (getDateBean() == null) return null;
        SnapedFaceInfoBean infoBean = getSnapedFaceInfoBean(position);
        if (infoBean == null) return null;
        return infoBean.getBackground();
    }

    //获取抓拍人脸的人脸大图
    @Override
    public String getFaceImage(int position) {
        // Same null rule as getBackground.
        if (getDateBean() == null) return null;
        SnapedFaceInfoBean infoBean = getSnapedFaceInfoBean(position);
        if (infoBean == null) return null;
        return infoBean.getFaceImage();
    }

    @Override
    public String getObjectImage(int position) {
        // Face results here carry no object image, so this is always null.
        return null;
    }

    //获取对应位置的抓拍人脸实例
    @Override
    public SnapedFaceInfoBean getSnapedInfo(int position) {
        return getSnapedFaceInfoBean(position);
    }

    @Override
    public RSDefine.RSErrorCode getSnapedFacesByUUid(AIHelper mAIApi, UUIdsWrapper wrapper, HumanFaceParamCallback.DataCallback listener) {
        // New-API devices: builds a by-id request from the wrapper's string uuids, asking for face
        // image and background but no body image or feature. The method returns rs_success before
        // any reply arrives.
        if (FaceIntelligenceUtil.INSTANCE.getDevice().isNewApi()) {
            GetByIdSnapedFacesRequestBean getByIdSnapedFacesRequest = new GetByIdSnapedFacesRequestBean();
            getByIdSnapedFacesRequest.setUuids(wrapper.getSUUIds());
            getByIdSnapedFacesRequest.setEngine(SEARCH_ENGINE);
            getByIdSnapedFacesRequest.setWithFaceImage(1);
            getByIdSnapedFacesRequest.setWithBodyImage(0);
            getByIdSnapedFacesRequest.setWithBackgroud(1);
            getByIdSnapedFacesRequest.setWithFeature(0);

            ApiRequest<GetByIdSnapedFacesRequestBean> apiRequest = new ApiRequest<>();
            apiRequest.setData(getByIdSnapedFacesRequest);
            AiApi.getByIdSnapedFaces(Utils.getApp(), apiRequest,
                    FaceIntelligenceUtil.INSTANCE.getDevice().getApiLoginInfo()
            ).subscribe(new Observer<ApiResponse<GetByIdSnapedFacesResponseBean>>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {

                }

                @Override
                public void onNext(@NonNull ApiResponse<GetByIdSnapedFacesResponseBean> getByIdSnapedFacesResponseApiResponse) {
                    // When the reply has no data the listener gets a null result, as on an error.
                    if (getByIdSnapedFacesResponseApiResponse.getData() != null) {
                        List<ApiSnapedFaceInfoBean> apiSnapedFaceInfoBeans = getByIdSnapedFacesResponseApiResponse.getData().getApiSnapedFaceInfoList();

                        AIGetSnapedFacesCallback.DataBean dataBean = new AIGetSnapedFacesCallback.DataBean();
                        dataBean.setSnapedFaceInfo(ApiSnapedConverter.convertSnapedFacesInfo(apiSnapedFaceInfoBeans));
                        AIGetSnapedFacesCallback callback = new AIGetSnapedFacesCallback();
                        callback.setData(dataBean);
                        AIGetSnapedFacesCallback getSnapedFacesCallback = callback;
                        listener.aiGetSnapedFacesByIdCallback(getSnapedFacesCallback);
                    } else {
                        listener.aiGetSnapedFacesByIdCallback(null);
                    }
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    // Errors reach the listener as a null result, the same as a reply without
                    // data.
                    listener.aiGetSnapedFacesByIdCallback(null);
                }

                @Override
                public void onComplete() {

                }
            });
            return RSDefine.RSErrorCode.rs_success;
        }
        // Older devices go through the AIHelper; without one the call fails at once and the
        // listener is never called.
        if (mAIApi == null) return RSDefine.RSErrorCode.rs_fail;

        // The status returned here comes from the helper, and the listener is handed on for the
        // result.
        return mAIApi.getSnapedFacesByUUId(SEARCH_ENGINE, wrapper, 1, 0,
                1, 0, listener);

    }


}
