/*
 * Registers and unregisters camera devices for push notifications. addPushDevice gets a per-device
 * access token, queries the device's push settings, chooses a FilterBean of subscribed channels
 * plus interval settings, then subscribes, and reports the result to the OperationCallback with
 * code 1. Devices where isNewApi() is true use the HTTP API at each step; other devices use
 * blocking passthrough calls through JniHandler. removePushDevice reports with code 0 and falls
 * back to deleteServerToken, which deletes the registration at the push server. If that request
 * fails, DevAuthRetryHandler and ResolvedHostsConsumer start delTokenRecurse, which tries each
 * resolved IP and then a backup domain. Access tokens and the last filter and interval per device
 * are stored through GreenDao and mirrored in two repository singletons shared by every instance.
 */
package com.dallatia.camviewplus.notification.pushutil;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import model.ApiRequest;
import model.ApiResponse;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.functions.OperationCallback;
import com.dallatia.camviewplus.model.DallaTiaPushQueryResultModel;
import com.dallatia.camviewplus.model.DallaTiaPushTokenModel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.model.data.DallaTiaPushQueryResultRepository;
import com.dallatia.camviewplus.model.data.DallaTiaPushTokenRepository;
import com.dallatia.camviewplus.notification.PushHelper;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.requestbean.PassthroughBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.requestbean.DallatiaPushBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.requestbean.gettoken.AccessTokenReqBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.requestbean.query.QueryReqBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.requestbean.subscribe.MobileBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.requestbean.subscribe.SubscribeReqBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.requestbean.subscribe.UnsubscribeReqBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.resultbean.gettoken.TokenBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.resultbean.query.QueryBaseBean;
import com.dallatia.camviewplus.utils.AppUtils;
import com.dallatia.camviewplus.utils.ChannelListUtils;
import com.dallatia.camviewplus.utils.JsonUtils;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.camviewplus.utils.configapp.AppConfig;
import com.dallatia.network.dallatia.bean.pushtype.AiFaceDetectionBean;
import com.dallatia.network.dallatia.bean.pushtype.LprBean;
import com.dallatia.network.dallatia.bean.pushtype.DallatiaRequestBean;
import com.dallatia.network.dallatia.bean.pushtype.DallatiaResponseBean;
import com.dallatia.network.dallatia.bean.pushtype.DallatiaSubscribeRequestBean;
import com.dallatia.network.dallatia.bean.pushtype.query.DefaultBean;
import com.dallatia.network.dallatia.bean.pushtype.query.FilterBean;
import com.dallatia.network.dallatia.bean.pushtype.query.NotificationBean;
import com.dallatia.network.dallatia.function.PushApi;
import com.dallatia.sdkwrapper.functions.JniHandler;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class DallaTiaPushManager {
    private static final String logTag = "r";
    /**
     * Shared in-memory list of token rows keyed by device primary key. saveAccessTokenToDataBase
     * adds each newly inserted row here, so lookups by device key stay in step with the database
     * table without a reload.
     */
    private static DallaTiaPushTokenRepository tokenRepository = DallaTiaPushTokenRepository.INSTANCE;
    /**
     * Holds, per device key, the last filter JSON and interval settings written by doSubscribe and
     * subscribeWithApi. addPushDevice reads them back when the device reports no filter of its
     * own.
     */
    private static DallaTiaPushQueryResultRepository queryResultRepository = DallaTiaPushQueryResultRepository.INSTANCE;
    private Context appContext;
    /**
     * Receives every outcome: code 1 for addPushDevice and code 0 for removal and token deletion.
     * Most calls arrive on the main thread through observeOn; the empty-Firebase-token failure in
     * addPushDevice is reported on the calling thread.
     */
    private final OperationCallback listener;
    /**
     * Interval bounds from the device defaults, set in addPushDevice only when a stored interval
     * is restored. Otherwise they keep their earlier value, which is 0 at first. The final success
     * handler of addPushDevice reads them to decide whether to set the compat preference.
     */
    private int notificationIntervalMin = 0;
    private int notificationIntervalMax = 0;
    /**
     * Interval settings built during addPushDevice and handed to subscribeWithApi. This is
     * instance state, so a value set by an earlier call on the same manager stays unless a later
     * step replaces it.
     */
    private NotificationBean notification;

    /**
     * Uses a callback that ignores every result. Only the application context is kept, so a
     * short-lived context passed in is not retained.
     */
    public DallaTiaPushManager(Context context) {
        this.appContext = context.getApplicationContext();
        this.listener = new OperationCallback() {
            @Override
            public void operationSucceed(RSDevice device, int code) {
            }

            @Override
            public void operationFailed(RSDevice device, int code) {
            }
        };
    }

    /**
     * Every result path calls the callback without checking it, so it must not be null.
     */
    public DallaTiaPushManager(Context context, OperationCallback callback) {
        this.appContext = context.getApplicationContext();
        this.listener = callback;

    }

    /**
     * 定制版本只订阅动检推送，清空其余推送类型的通道
     */
    public static void bascomFilterBean(FilterBean filterBean) {
        // Each type is reset only when both the type and its list exist, so absent types stay
        // null. Motion is not in this list and keeps its channels. Assigning a new empty list,
        // rather than clearing the old one, leaves any list shared with another object unchanged.
        if (filterBean.lcd != null && filterBean.lcd.channel != null) {
            filterBean.lcd.channel = new ArrayList<>();
        }
        if (filterBean.pid != null && filterBean.pid.channel != null) {
            filterBean.pid.channel = new ArrayList<>();
        }
        if (filterBean.sod != null && filterBean.sod.channel != null) {
            filterBean.sod.channel = new ArrayList<>();
        }
        if (filterBean.pd != null && filterBean.pd.channel != null) {
            filterBean.pd.channel = new ArrayList<>();
        }
        if (filterBean.pvd != null && filterBean.pvd.channel != null) {
            filterBean.pvd.channel = new ArrayList<>();
        }
        if (filterBean.fd != null && filterBean.fd.channel != null) {
            filterBean.fd.channel = new ArrayList<>();
        }
        if (filterBean.cc != null && filterBean.cc.channel != null) {
            filterBean.cc.channel = new ArrayList<>();
        }
        if (filterBean.ad != null && filterBean.ad.channel != null) {
            filterBean.ad.channel = new ArrayList<>();
        }
        if (filterBean.cd != null && filterBean.cd.channel != null) {
            filterBean.cd.channel = new ArrayList<>();
        }
        if (filterBean.qd != null && filterBean.qd.channel != null) {
            filterBean.qd.channel = new ArrayList<>();
        }
        if (filterBean.lpd != null && filterBean.lpd.channel != null) {
            filterBean.lpd.channel = new ArrayList<>();
        }
        if (filterBean.rsd != null && filterBean.rsd.channel != null) {
            filterBean.rsd.channel = new ArrayList<>();
        }
        if (filterBean.vt != null && filterBean.vt.channel != null) {
            filterBean.vt.channel = new ArrayList<>();
        }
        if (filterBean.sd != null && filterBean.sd.channel != null) {
            filterBean.sd.channel = new ArrayList<>();
        }
        if (filterBean.intellect != null && filterBean.intellect.channel != null) {
            filterBean.intellect.channel = new ArrayList<>();
        }
        if (filterBean.aiFace != null && filterBean.aiFace.channel != null) {
            filterBean.aiFace.channel = new ArrayList<>();
        }
        // Face detection and plate recognition hold groups rather than channels, so their group
        // lists are emptied instead.
        if (filterBean.aiFaceDetection != null && filterBean.aiFaceDetection.group != null) {
            filterBean.aiFaceDetection.group = new ArrayList<>();
        }
        if (filterBean.person != null && filterBean.person.channel != null) {
            filterBean.person.channel = new ArrayList<>();
        }
        if (filterBean.intrusion != null && filterBean.intrusion.channel != null) {
            filterBean.intrusion.channel = new ArrayList<>();
        }
        if (filterBean.regionEntrance != null && filterBean.regionEntrance.channel != null) {
            filterBean.regionEntrance.channel = new ArrayList<>();
        }
        if (filterBean.regionExiting != null && filterBean.regionExiting.channel != null) {
            filterBean.regionExiting.channel = new ArrayList<>();
        }
        if (filterBean.lpr != null && filterBean.lpr.group != null) {
            filterBean.lpr.group = new ArrayList<>();
        }
        // These four types use a capitalized Channel field.
        if (filterBean.TF != null && filterBean.TF.Channel != null) {
            filterBean.TF.Channel = new ArrayList<>();
        }
        if (filterBean.TL != null && filterBean.TL.Channel != null) {
            filterBean.TL.Channel = new ArrayList<>();
        }
        if (filterBean.TM != null && filterBean.TM.Channel != null) {
            filterBean.TM.Channel = new ArrayList<>();
        }
        if (filterBean.TP != null && filterBean.TP.Channel != null) {
            filterBean.TP.Channel = new ArrayList<>();
        }
        if (filterBean.lowBattery != null && filterBean.lowBattery.channel != null) {
            filterBean.lowBattery.channel = new ArrayList<>();
        }
        if (filterBean.pirAlarm != null && filterBean.pirAlarm.channel != null) {
            filterBean.pirAlarm.channel = new ArrayList<>();
        }
    }

    /**
     * Deletes the server token by calling the auth and push services at one resolved IP at a time,
     * taking the entry at index attemptCount, while certificates are still checked against host.
     * Example: with ipAddress [a, b] it calls a; if a replies without "ok" it recurses with 1 to
     * try b, and at 2 the list is used up. An error from the request chain stops the walk and
     * reports failure with code 0.
     */
    final void delTokenRecurse(final String host, final RSDevice device, final List<String> ipAddress, final int attemptCount) {
        // This is also true at once for an empty list, which getIpAddress emits when the host
        // cannot be resolved.
        if (attemptCount >= ipAddress.size()) {
            // 主域名的地址都失败后改用备用服务器，备用服务器也失败则认为删除不成功
            if ("auth.push-service.example".equals(host)) {
                LogUtils.e(logTag, "delTokenRecurse host: " + "auth2.push-service.example");
                // The lookup runs on the io scheduler and the recursion on the main thread. An
                // unknown backup host arrives as an empty array, which sends the next call
                // straight to the failure branch below.
                getIpAddress("auth2.push-service.example")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<InetAddress[]>() {
                            @Override
                            public void accept(InetAddress[] inetAddresses) throws Exception {
                                List<String> allIpAddress = new ArrayList<>();
                                for (InetAddress inetAddress : inetAddresses) {
                                    allIpAddress.add(inetAddress.getHostAddress());
                                }
                                delTokenRecurse("auth2.push-service.example", device, allIpAddress, 0);
                            }
                        });
            } else {
                LogUtils.e(logTag, "delTokenRecurse host: " + host + "  failed");
                listener.operationFailed(device, 0);
            }
            return;
        }
        // With no stored token the walk ends here without calling the listener.
        final DallaTiaPushTokenModel pushTokenModel = tokenRepository.getModelByDeviceKey(device.getModel()
                .getPrimaryKey());
        if (pushTokenModel == null) {
            return;
        }
        final String ip = ipAddress.get(attemptCount);
        // The stored device access token authenticates the first call as a bearer token.
        String deviceToken = "Bearer " + pushTokenModel.getAccessToken();

        // The IP goes into the URL. host is used only by buildHttpClient for certificate checks,
        // while each API call takes its domain as an explicit argument.
        String baseurl = "https://" + ip + ":443/";
        OkHttpClient client = buildHttpClient(host);
        // Both services are reached at the same IP and share one client with its 15-second
        // timeouts.
        Retrofit.Builder devAuthBuilder = new Retrofit.Builder()
                .baseUrl(baseurl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client);
        Retrofit.Builder psBuilder = new Retrofit.Builder()
                .baseUrl(baseurl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client);

        Retrofit devRetrofit = devAuthBuilder.build();
        Retrofit psRetrofit = psBuilder.build();
        DevAuthApi devAuthApi = devRetrofit.create(DevAuthApi.class);
        final PushServerApi pushServerApi = psRetrofit.create(PushServerApi.class);
        // Two-step chain: exchange the device token for a server token, then delete that server
        // token at the push service. Both calls also pass AppUtils.getUniqueID().
        devAuthApi
                .getServerToken("auth.push-service.example", deviceToken, AppUtils.getUniqueID())
                .flatMap(new Function<ServerTokenResponse, ObservableSource<ResponseBody>>() {
                    @Override
                    public ObservableSource<ResponseBody> apply(ServerTokenResponse tokenResponse) throws Exception {
                        String serverToken = "Bearer " + tokenResponse.accessToken;
                        if (!TextUtils.isEmpty(serverToken)) {
                            return pushServerApi.delServerToken("server.push-service.example", serverToken, AppUtils.getUniqueID());
                        }
                        return Observable.error(new Throwable("Fail"));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    // Copies the index so that ++attempt below yields the next index without
                    // changing the final parameter.
                    private int attempt = attemptCount;

                    @Override
                    public void accept(ResponseBody response) throws Exception {
                        // Success is a substring test on the body text. response.string() consumes
                        // the body, so it is read only once.
                        if (response.string().contains("ok")) {
                            listener.operationSucceed(device, 0);
                        } else {
                            // 当前地址失败，尝试下一个地址
                            delTokenRecurse(host, device, ipAddress, ++attempt);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e(logTag, "delTokenRecurse throw: " + throwable.getMessage());
                        // A network or HTTP error ends the walk here with failure code 0, and the
                        // remaining IPs are not tried.
                        listener.operationFailed(device, 0);
                    }
                });
    }

    /**
     * Subscribes an older device through the SDK passthrough. It builds a Subscribe request with
     * the stored access token, push channel FCM, the app package name and the language, stores the
     * filter for the device, and sends it with JniHandler.rs_query_param. It returns false for
     * device id 0 or a null stored token. Once the request is sent it returns true whatever the
     * device replies; the reply is only logged. The call blocks, so callers run it inside
     * Observables on the io scheduler.
     */
    public static boolean doSubscribe(final RSDevice device, FilterBean filterBean) {
        final long deviceId = device.getmConnection().getDeviceId();
        // A device id of 0 ends here with false before anything is stored.
        if (deviceId == 0) {
            return false;
        }

        String devAppSupportLanguage = AppUtils.getAppSupportLanguageSend2Web();
        MobileBean mobileBean = new MobileBean();
        DallaTiaPushTokenModel pushTokenModel = tokenRepository.getModelByDeviceKey(device.getModel()
                .getPrimaryKey());
        if (pushTokenModel.getAccessToken() == null) {
            return false;
        }
        mobileBean.token = pushTokenModel.getAccessToken();
        mobileBean.pushChannel = "FCM";
        mobileBean.appid = com.blankj.utilcode.util.AppUtils.getAppPackageName();
        mobileBean.language = devAppSupportLanguage;
        SubscribeReqBean subscribeReqBean = new SubscribeReqBean();
        subscribeReqBean.subType = "Subscribe";
        subscribeReqBean.mobile = mobileBean;

        // The filter is saved locally before sending, so addPushDevice can reuse it later even if
        // the send does nothing. An existing row is updated; otherwise a new row is inserted and
        // also added to the repository list so both stay in step.
        DallaTiaPushQueryResultModel queryResultModel = queryResultRepository.getModelByDeviceKey(device.getModel().getPrimaryKey());
        if (queryResultModel != null) {
            queryResultModel.setFilterBean(JsonUtils.toJson(filterBean));
            GreenDaoHelper.getDallaTiaPushQueryResultModelDao().update(queryResultModel);
        } else {
            String filterBeanStr = JsonUtils.toJson(filterBean);
            queryResultModel = new DallaTiaPushQueryResultModel();
            queryResultModel.setDeviceKey(device.getModel().getPrimaryKey());
            queryResultModel.setFilterBean(filterBeanStr);
            GreenDaoHelper.getDallaTiaPushQueryResultModelDao().insert(queryResultModel);
            queryResultRepository.getList().add(queryResultModel);
        }

        subscribeReqBean.filter = filterBean;
        LogUtils.e(logTag, "==1111===filterBean>>333> " + subscribeReqBean.filter.motion.channel);

        DallatiaPushBean dallatiaPushBean = new DallatiaPushBean();
        dallatiaPushBean.msgType = "PushService";
        dallatiaPushBean.data = subscribeReqBean;

        // The JSON request is wrapped as a string inside a passthrough envelope with fixed message
        // and type codes. getAccessToken, query and unSubscribe use the same envelope.
        PassthroughBean bean = new PassthroughBean();
        bean.message = 429;
        bean.type = 900;
        bean.data = JsonUtils.toJson(dallatiaPushBean);
        String result = JniHandler.rs_query_param(deviceId, JsonUtils.toJson(bean));
        LogUtils.e(logTag, "===Subscribe result===>>>  " + result);
        return true;
    }

    /**
     * Gets an access token for an older device. It sends GetAccessToken with this phone's Firebase
     * token through the passthrough, parses the TokenBean reply and stores its access token. It
     * returns false with no connection, device id 0, an empty Firebase token, the literal reply
     * "err", a null parse result or a null token. The call blocks; addPushDevice runs it inside an
     * io-scheduler Observable.
     */
    private static boolean getAccessToken(final RSDevice device) {
        if (device.getmConnection() == null) {
            return false;
        }
        long deviceId = device.getmConnection().getDeviceId();
        if (deviceId == 0) {
            return false;
        }

        String tokenStr = PushHelper.getFirebaseToken();
        if (TextUtils.isEmpty(tokenStr)) {
            return false;
        }

        AccessTokenReqBean reqBean = new AccessTokenReqBean();
        reqBean.subType = "GetAccessToken";
        reqBean.token = PushHelper.getFirebaseToken();
        DallatiaPushBean dallatiaPushBean = new DallatiaPushBean();
        dallatiaPushBean.msgType = "PushService";
        dallatiaPushBean.data = reqBean;

        PassthroughBean bean = new PassthroughBean();
        bean.message = 429;
        bean.type = 900;
        bean.data = JsonUtils.toJson(dallatiaPushBean);

        String paraString = JsonUtils.toJson(bean);
        String result = JniHandler.rs_query_param(deviceId, paraString);
        if ("err".equals(result)) {
            return false;
        }
        TokenBean tokenBean = JsonUtils.fromJson(result, TokenBean.class);
        if (tokenBean == null) {
            return false;
        }

        String accessToken = tokenBean.data.accessToken;
        if (accessToken == null) {
            return false;
        } else {
            // Only a non-null token reaches the database, so a failed reply leaves any earlier
            // token in place.
            saveAccessTokenToDataBase(device, accessToken);
        }
        return true;
    }

    /**
     * Wraps token in an ApiRequest and posts it to apiUrl on the device's HTTP API using the
     * device's login info. addPushDevice calls it with the GetToken path and the Firebase token;
     * removePushDevice calls it with the UnSubscribe path and the stored access token. One request
     * shape serves both.
     */
    private static Observable<ApiResponse<DallatiaResponseBean>> getAccessTokenWithApi(RSDevice device, String token, String apiUrl) {
        ApiRequest<DallatiaRequestBean> requestWrapper = new ApiRequest<>();
        DallatiaRequestBean requestBean = new DallatiaRequestBean();
        requestBean.setToken(token);
        requestWrapper.setData(requestBean);
        return PushApi.getAccessToken(Utils.getApp().getApplicationContext(), requestWrapper, device.getApiLoginInfo(), apiUrl);
    }

    /**
     * delTokenRecurse connects by IP, where the default check would compare the certificate with
     * the IP. This verifier ignores requestedHost and lets a certificate issued for the domain
     * pass.
     */
    public static HostnameVerifier getHostnameVerifier(final String hostname) {
        HostnameVerifier hv = new HostnameVerifier() {
            @Override
            public boolean verify(String requestedHost, SSLSession session) {
                // 用期望的域名校验证书，而不是连接使用的 IP
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
        };
        return hv;
    }

    /**
     * Resolves host to all its addresses once subscribed and emits one array. An unknown host
     * gives an empty array instead of an error. onComplete is never called, so consumers act on
     * the single onNext.
     */
    final Observable<InetAddress[]> getIpAddress(final String host) {
        return Observable.create(new ObservableOnSubscribe<InetAddress[]>() {
            //解析域名
            @Override
            public void subscribe(@NonNull ObservableEmitter<InetAddress[]> e) throws Exception {
                InetAddress[] allByName = new InetAddress[0];
                try {
                    allByName = InetAddress.getAllByName(host);
                } catch (UnknownHostException e1) {
                    e1.printStackTrace();
                }
                e.onNext(allByName);
            }
        });
    }

    /**
     * Queries the push settings of a new-API device. It sends the stored access token and an
     * AI-subscription flag, then repackages the response data into a QueryBaseBean with msgType
     * PushService, so both query paths give addPushDevice the same type. A null response wrapper
     * becomes an error.
     */
    private static Observable<QueryBaseBean> getQueryParamWithApi(RSDevice device) {
        DallaTiaPushTokenRepository repository;
        ApiRequest<DallatiaRequestBean> wrapper;
        DallatiaRequestBean bean;
        repository = DallaTiaPushTokenRepository.INSTANCE;
        // A stored token row must exist. addPushDevice reaches this only after its token step has
        // saved one.
        final DallaTiaPushTokenModel pushTokenModel = repository.getModelByDeviceKey(device.getModel().getPrimaryKey());
        wrapper = new ApiRequest();
        bean = new DallatiaRequestBean();
        bean.setToken(pushTokenModel.getAccessToken());
        // The ternary binds after ||. The device's AI-subscription ability is sent when the
        // product config supports the interval feature or the device reports the hide-interval
        // ability at all; otherwise false is sent.
        bean.setSupportAiNotificationSubscribe(AppConfig.product.isSupportNotificationIntervalnlV823() || device.getDeviceAbility().isHideNewNotificationInterval() != null ? device.getDeviceAbility().isAiNotificationSubscribe() : false);
        wrapper.setVersion(null);
        wrapper.setData(bean);
        return PushApi.getQueryParamter(Utils.getApp().getApplicationContext(), wrapper, device.getApiLoginInfo()).subscribeOn(Schedulers.io()).flatMap(objectApiResponseWrapper -> {
            if (objectApiResponseWrapper != null) {
                QueryBaseBean queryBaseBean = new QueryBaseBean();
                queryBaseBean.data = objectApiResponseWrapper.getData();
                queryBaseBean.msgType = "PushService";
                return Observable.just(queryBaseBean);
            } else {
                return Observable.error(new Throwable("Fail"));
            }
        });
    }

    /**
     * Chooses the filter to subscribe with: the device's own filter when present, otherwise one
     * built from its defaults for channelNum channels by reflectCreatorFuncition. It returns null
     * when the bean or its data is missing. When both filter and defaults are null, it returns an
     * empty new FilterBean rather than null.
     */
    public static FilterBean getSubscribeFilterBean(QueryBaseBean queryBaseBean, int channelNum) {
        FilterBean bean = new FilterBean();
        if (queryBaseBean == null) {
            return null;
        }
        if (queryBaseBean.data == null) {
            return null;
        }
        if (queryBaseBean.data.filter == null) {
            if (queryBaseBean.data.defaultBean != null) {
                bean = reflectCreatorFuncition(FilterBean.class, queryBaseBean.data.defaultBean, channelNum);
                return bean;
            }
        } else {
            bean = queryBaseBean.data.filter;
        }
        return bean;
    }

    // 生成 [start, end) 的整数序列
    public static List<Integer> makeSequence(int start, int end) {
        // Example: (0, 4) gives [0, 1, 2, 3], and equal bounds give an empty list. start > end
        // makes the initial capacity negative, which ArrayList rejects with
        // IllegalArgumentException, so callers pass start <= end.
        List<Integer> sequence = new ArrayList<>(end - start);
        for (; start < end; start++) {
            sequence.add(start);
        }
        return sequence;
    }

    /**
     * Rebuilds the face-detection groups from the device's default group list. Each default group
     * gets every channel when its AutoSubscribe is "True" and none otherwise. When filterBean
     * already has groups, a default group with the same name takes the saved channel list. The
     * result follows the device's current group names in order, and groups found only in the saved
     * filter are dropped. It replaces filterBean.aiFaceDetection and returns the same filterBean.
     */
    private FilterBean processAiFaceDetection(RSDevice device, QueryBaseBean queryBaseBean, FilterBean filterBean) {
        // This is the size of the list from getChannelListNoZero. With 4 entries an
        // auto-subscribed group gets [0, 1, 2, 3].
        int channelnum = ChannelListUtils.getChannelListNoZero(device).size();
        int groupNum = queryBaseBean.data.defaultBean.aiFaceDetection.getGroup().size();
        AiFaceDetectionBean aiFaceDetectionBean = new AiFaceDetectionBean();
        if (filterBean.aiFaceDetection == null) {
            if (queryBaseBean.data.defaultBean.aiFaceDetection.getGroup().size() > 0) {
                for (int i = 0; i < queryBaseBean.data.defaultBean.aiFaceDetection.getGroup().size(); i++) {
                    if ("True".equals(queryBaseBean.data.defaultBean.aiFaceDetection.getGroup().get(i).getAutoSubscribe())) {
                        aiFaceDetectionBean.group.add(new AiFaceDetectionBean.GroupBean(queryBaseBean.data.defaultBean.aiFaceDetection.getGroup().get(i).getName(), makeSequence(0, channelnum)));
                    } else {
                        aiFaceDetectionBean.group.add(new AiFaceDetectionBean.GroupBean(queryBaseBean.data.defaultBean.aiFaceDetection.getGroup().get(i).getName(), new ArrayList<Integer>()));
                    }
                }
                aiFaceDetectionBean.setGroup(aiFaceDetectionBean.group);
            }
        } else {
            List<AiFaceDetectionBean.GroupBean> groupBeans = new ArrayList<>();
            for (int i = 0; i < groupNum; i++) {

                if ("True".equals(queryBaseBean.data.defaultBean.aiFaceDetection.getGroup().get(i).getAutoSubscribe())) {
                    AiFaceDetectionBean.GroupBean groupBean = new AiFaceDetectionBean.GroupBean(queryBaseBean.data.defaultBean.aiFaceDetection.getGroup().get(i).getName(), makeSequence(0, channelnum));
                    groupBeans.add(groupBean);
                } else {
                    AiFaceDetectionBean.GroupBean groupBean = new AiFaceDetectionBean.GroupBean(queryBaseBean.data.defaultBean.aiFaceDetection.getGroup().get(i).getName(), new ArrayList<Integer>());
                    groupBeans.add(groupBean);
                }
            }

            // Example: defaults A(True) and B(False) with saved A=[1] and C=[0] give A=[1] and
            // B=[], and C is dropped. If a name repeats in the saved list, the later entry wins.
            for (int i = 0; i < filterBean.aiFaceDetection.group.size(); i++) {

                for (int j = 0; j < groupBeans.size(); j++) {
                    if (groupBeans.get(j).name.equals(filterBean.aiFaceDetection.group.get(i).name)) {
                        groupBeans.get(j).channel = filterBean.aiFaceDetection.group.get(i).channel;
                    }
                }
            }

            aiFaceDetectionBean.group = groupBeans;
        }
        filterBean.aiFaceDetection = aiFaceDetectionBean;
        return filterBean;
    }

    /**
     * Applies the same merge as processAiFaceDetection to the plate-recognition groups, and
     * replaces filterBean.lpr.
     */
    private FilterBean processLpr(RSDevice device, QueryBaseBean queryBaseBean, FilterBean filterBean) {
        int channelnum = ChannelListUtils.getChannelListNoZero(device).size();
        int groupNum = queryBaseBean.data.defaultBean.lpr.getGroup().size();
        LprBean lprBean = new LprBean();
        if (filterBean.lpr == null) {
            if (queryBaseBean.data.defaultBean.lpr.getGroup().size() > 0) {

                for (int i = 0; i < queryBaseBean.data.defaultBean.lpr.getGroup().size(); i++) {

                    if ("True".equals(queryBaseBean.data.defaultBean.lpr.getGroup().get(i).getAutoSubscribe())) {
                        lprBean.group.add(new LprBean.GroupBean(queryBaseBean.data.defaultBean.lpr.getGroup().get(i).getName(), makeSequence(0, channelnum)));
                    } else {
                        lprBean.group.add(new LprBean.GroupBean(queryBaseBean.data.defaultBean.lpr.getGroup().get(i).getName(), new ArrayList<Integer>()));
                    }

                }
                lprBean.setGroup(lprBean.group);
            }
        } else {
            List<LprBean.GroupBean> groupBeans = new ArrayList<>();
            for (int i = 0; i < groupNum; i++) {
                if ("True".equals(queryBaseBean.data.defaultBean.lpr.getGroup().get(i).getAutoSubscribe())) {
                    LprBean.GroupBean groupBean = new LprBean.GroupBean(queryBaseBean.data.defaultBean.lpr.getGroup().get(i).getName(), makeSequence(0, channelnum));
                    groupBeans.add(groupBean);
                } else {
                    LprBean.GroupBean groupBean = new LprBean.GroupBean(queryBaseBean.data.defaultBean.lpr.getGroup().get(i).getName(), new ArrayList<Integer>());
                    groupBeans.add(groupBean);
                }
            }

            for (int i = 0; i < filterBean.lpr.group.size(); i++) {

                for (int j = 0; j < groupBeans.size(); j++) {
                    if (groupBeans.get(j).name.equals(filterBean.lpr.group.get(i).name)) {
                        groupBeans.get(j).channel = filterBean.lpr.group.get(i).channel;
                    }

                }

            }
            lprBean.group = groupBeans;
        }
        filterBean.lpr = lprBean;
        return filterBean;
    }

    /**
     * Queries an older device over the passthrough; the call blocks. When isNullToken is true the
     * request carries no token, and addPushDevice passes true. Otherwise a stored token row is
     * required. It returns null for device id 0 or for the replies "err" and "no_right", and
     * otherwise the parsed reply.
     */
    public static QueryBaseBean query(final RSDevice device, boolean isNullToken) {
        long deviceId = device.getmConnection().getDeviceId();
        if (deviceId == 0) {
            return null;
        }
        QueryReqBean queryReqBean = new QueryReqBean();
        queryReqBean.subType = "Query";
        if (!isNullToken) {
            DallaTiaPushTokenModel pushTokenModel = tokenRepository.getModelByDeviceKey(device.getModel()
                    .getPrimaryKey());
            queryReqBean.token = pushTokenModel.getAccessToken();
        }
        DallatiaPushBean dallatiaPushBean = new DallatiaPushBean();
        dallatiaPushBean.msgType = "PushService";
        dallatiaPushBean.data = queryReqBean;

        PassthroughBean bean = new PassthroughBean();
        bean.message = 429;
        bean.type = 900;
        bean.data = JsonUtils.toJson(dallatiaPushBean);
        String result = JniHandler.rs_query_param(deviceId, JsonUtils.toJson(bean));
        LogUtils.e(logTag, "===Query recevice===>>> " + result);
        if ("err".equals(result) || "no_right".equals(result)) {
            return null;
        } else {
            return JsonUtils.fromJson(result, QueryBaseBean.class);
        }

    }

    /**
     * Runs query on the io scheduler and delivers its result once on the main thread. A null from
     * query goes to onNext, which RxJava 2 turns into a NullPointerException error, so subscribers
     * see an error rather than null.
     */
    public static Observable<QueryBaseBean> queryPush(final RSDevice device, final boolean token) {
        return Observable
                .create(new ObservableOnSubscribe<QueryBaseBean>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<QueryBaseBean> e) {
                        QueryBaseBean result = query(device, token);
                        e.onNext(result);
                        e.onComplete();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Builds a FilterBean from the device's defaults by walking the declared fields of cls. The
     * defaults are serialized to JSON. Each field whose default key is true gets Channel [0,
     * channel); any other field gets an empty Channel list. The JSON is parsed back into a
     * FilterBean, and the face-detection groups are attached separately.
     */
    public static FilterBean reflectCreatorFuncition(Class cls, DefaultBean obj, int channel) {

        final Field[] fields = cls.getDeclaredFields();
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObject2;
        AiFaceDetectionBean aiFaceDetectionBean = new AiFaceDetectionBean();
        LprBean lprBean = new LprBean();
        try {
            jsonObject2 = new JSONObject(JsonUtils.toJson(obj));
            for (Field field : fields) {
                // 轮询变量
                final SerializedName serializedName = field.getAnnotation(SerializedName.class);
                JSONObject channelJson = new JSONObject();
                // Fields without @SerializedName are looked up in the defaults by their Java field
                // name.
                if (serializedName == null) {
                    channelJson.put("Channel", jsonObject2.optBoolean(field.getName()) ? new JSONArray(makeSequence(0, channel)) : new JSONArray());
                    jsonObject.put(field.getName(), channelJson);
                } else {
                    final String keyName = serializedName.value();
                    // Annotated fields of platform or JDK types are skipped; only other types
                    // reach the branches below.
                    if (field.getType().getName().startsWith("android") || field.getType().getName().startsWith("java"))
                        continue;
                    LogUtils.i(logTag, "reflectFuncition fields:" + keyName);
                    // Branches match on the text of the field's generic type. A type containing
                    // Storage gets an empty object when its default is true and is left out
                    // otherwise.
                    if (field.getGenericType().toString().contains("Storage")) {
                        if (jsonObject2.optBoolean(keyName)) {
                            jsonObject.put(keyName, new JSONObject());
                        }
                    } else if (field.getGenericType().toString().contains("AiFaceDetection")) {
                        // Face groups are read from the defaults JSON: AutoSubscribe "True" gives
                        // every channel, and anything else gives none. getJSONArray throws when
                        // Group is missing; the throw is caught below the loop, so the remaining
                        // fields are not processed.
                        JSONObject jsonObjectTemp = jsonObject2.optJSONObject("AiFaceDetection");
                        if (jsonObjectTemp != null) {
                            JSONArray jsonArray = jsonObjectTemp.getJSONArray("Group");
                            AiFaceDetectionBean.GroupBean groupBean;

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject groupJson = jsonArray.getJSONObject(i);
                                if ("True".equals(groupJson.getString("AutoSubscribe"))) {
                                    groupBean = new AiFaceDetectionBean.GroupBean(groupJson.getString("Name"), makeSequence(0, channel));

                                } else {
                                    groupBean = new AiFaceDetectionBean.GroupBean(groupJson.getString("Name"), new ArrayList<Integer>());

                                }
                                aiFaceDetectionBean.group.add(groupBean);
                            }
                        }
                    } else if (field.getGenericType().toString().contains("LPR")) {
                        // Plate-recognition groups are read in the same way.
                        JSONObject jsonObjectTemp = jsonObject2.optJSONObject("LPR");
                        if (jsonObjectTemp != null) {
                            JSONArray jsonArray = jsonObjectTemp.getJSONArray("Group");
                            LprBean.GroupBean groupBean;
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject groupJson = jsonArray.getJSONObject(i);
                                if ("True".equals(groupJson.getString("AutoSubscribe"))) {
                                    groupBean = new LprBean.GroupBean(groupJson.getString("Name"), makeSequence(0, channel));

                                } else {
                                    groupBean = new LprBean.GroupBean(groupJson.getString("Name"), new ArrayList<Integer>());

                                }
                                lprBean.group.add(groupBean);
                            }
                        }
                    } else {
                        // Example: with channel 3, a key K whose default is true becomes
                        // {"Channel": [0, 1, 2]}. A false or missing K becomes {"Channel": []}.
                        channelJson.put("Channel", jsonObject2.optBoolean(keyName) ? new JSONArray(makeSequence(0, channel)) : new JSONArray());
                        jsonObject.put(keyName, channelJson);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Parsing back from JSON maps each key onto the matching FilterBean field, whether it is
        // matched by annotation or by field name.
        FilterBean filterBean = JsonUtils.fromJson(jsonObject.toString(), FilterBean.class);
        filterBean.aiFaceDetection = aiFaceDetectionBean;
        return filterBean;
    }

    /**
     * Upserts the device's access token. It updates the existing row, or inserts a new row and
     * appends it to tokenRepository so lookups by device key find it without a reload.
     */
    private static void saveAccessTokenToDataBase(final RSDevice device, String accessToken) {
        long index;
        DallaTiaPushTokenModel pushTokenModel = tokenRepository.getModelByDeviceKey(device.getModel()
                .getPrimaryKey());
        if (pushTokenModel != null) {    //  更新
            pushTokenModel.setAccessToken(accessToken);
            GreenDaoHelper.getDallaTiaPushTokenModelDao().update(pushTokenModel);
        } else {
            pushTokenModel = new DallaTiaPushTokenModel();
            pushTokenModel.setDeviceKey(device.getModel().getPrimaryKey());
            pushTokenModel.setAccessToken(accessToken);
            index = GreenDaoHelper.getDallaTiaPushTokenModelDao().insert(pushTokenModel);
            LogUtils.i(logTag, "saveAccessTokenToDataBase===deviceName===>>> " + device.getModel()
                    .getDevName());
            LogUtils.i(logTag, "saveAccessTokenToDataBase===result===>>> " + index);
            tokenRepository.getList().add(pushTokenModel);
        }
    }

    /**
     * Runs doSubscribe on the io scheduler and emits its boolean once on the main thread.
     */
    public static Observable<Boolean> subscribePush(final RSDevice device, final FilterBean filterBean) {
        return Observable
                .create(new ObservableOnSubscribe<Boolean>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<Boolean> e) {
                        Boolean aBoolean = doSubscribe(device, filterBean);
                        e.onNext(aBoolean);
                        e.onComplete();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Subscribes a new-API device. It stores the filter and interval settings for the device,
     * posts a Subscribe request with a copy of the filter, and maps a result of "success" to true.
     * It returns false at once for device id 0 or a null stored token, and a null response becomes
     * an error. The database writes happen on the calling thread before anything subscribes to the
     * returned Observable.
     */
    public static Observable<Boolean> subscribeWithApi(final RSDevice device, NotificationBean notification, FilterBean filterBean) {
        long deviceId = device.getmConnection().getDeviceId();
        if (deviceId == 0) {
            return Observable.just(false);
        }

        String devAppSupportLanguage = AppUtils.getAppSupportLanguageSend2Web();
        MobileBean mobileBean = new MobileBean();
        DallaTiaPushTokenModel pushTokenModel = tokenRepository.getModelByDeviceKey(device.getModel().getPrimaryKey());
        if (pushTokenModel.getAccessToken() == null) {
            return Observable.just(false);
        }
        mobileBean.token = pushTokenModel.getAccessToken();
        mobileBean.pushChannel = "FCM";
        mobileBean.appid = com.blankj.utilcode.util.AppUtils.getAppPackageName();
        mobileBean.language = devAppSupportLanguage;
        SubscribeReqBean subscribeReqBean = new SubscribeReqBean();
        subscribeReqBean.subType = "Subscribe";
        subscribeReqBean.mobile = mobileBean;

        DallaTiaPushQueryResultModel queryResultModel = queryResultRepository.getModelByDeviceKey(device.getModel().getPrimaryKey());
        // With an existing row, values flow both ways. Fields the caller set overwrite the stored
        // ones, and unset fields are filled from storage, which also changes the caller's
        // notification object. Example: interval null with a stored 5 sends 5.
        if (queryResultModel != null) {
            queryResultModel.setFilterBean(JsonUtils.toJson(filterBean));
            if (notification != null) {
                if (notification.notificationInterval != null) {
                    queryResultModel.setPushIntervalTime(notification.notificationInterval);
                } else if (queryResultModel.getPushIntervalTime() != null) {
                    notification.notificationInterval = queryResultModel.getPushIntervalTime();
                }
                if (notification.notificationIntervalSwitch != null) {
                    queryResultModel.setPushIntervalTimeIsOn(notification.notificationIntervalSwitch);
                } else if (queryResultModel.getPushIntervalTimeIsOn() != null) {
                    notification.notificationIntervalSwitch = queryResultModel.getPushIntervalTimeIsOn();
                }
            }
            GreenDaoHelper.getDallaTiaPushQueryResultModelDao().update(queryResultModel);
        } else {
            String filterBeanStr = JsonUtils.toJson(filterBean);
            queryResultModel = new DallaTiaPushQueryResultModel();
            queryResultModel.setDeviceKey(device.getModel().getPrimaryKey());
            queryResultModel.setFilterBean(filterBeanStr);
            if (notification != null) {
                if (notification.notificationInterval != null) {
                    queryResultModel.setPushIntervalTime(notification.notificationInterval);
                }
                if (notification.notificationIntervalSwitch != null) {
                    queryResultModel.setPushIntervalTimeIsOn(notification.notificationIntervalSwitch);
                }
            }
            GreenDaoHelper.getDallaTiaPushQueryResultModelDao().insert(queryResultModel);
            queryResultRepository.getList().add(queryResultModel);
        }

        if (notification != null && (notification.notificationInterval != null || notification.notificationIntervalSwitch != null)) {
            subscribeReqBean.notification = notification;
        }
        subscribeReqBean.filter = filterBean;

        ApiRequest<DallatiaSubscribeRequestBean> wrapper = new ApiRequest<>();
        DallatiaSubscribeRequestBean requestBean = new DallatiaSubscribeRequestBean();
        DallatiaSubscribeRequestBean.Mobile mobile = new DallatiaSubscribeRequestBean.Mobile();

        mobile.setAppID(subscribeReqBean.mobile.appid);
        mobile.setLanguage(subscribeReqBean.mobile.language);
        mobile.setPushChannel(subscribeReqBean.mobile.pushChannel);
        mobile.setToken(subscribeReqBean.mobile.token);
        // A Gson round trip gives the request its own copy of the filter, so later changes to
        // filterBean do not reach it.
        String json = new Gson().toJson(filterBean);
        FilterBean copyBean = new Gson().fromJson(json, FilterBean.class);

        requestBean.setSubType(subscribeReqBean.subType);
        requestBean.setMobile(mobile);
        requestBean.setFilter(copyBean);
        // The notification is attached only when an interval is set; a switch value on its own is
        // not sent in this request.
        if (notification != null && notification.notificationInterval != null) {
            requestBean.setNotification(notification);
        }
        wrapper.setData(requestBean);

        return PushApi.subscribeWithApi(Utils.getApp().getApplicationContext(), wrapper, device.getApiLoginInfo())
                .flatMap((Function<ApiResponse<DallatiaResponseBean>, ObservableSource<Boolean>>) objectApiResponseWrapper -> {
                    if (objectApiResponseWrapper != null) {
                        return Observable.just("success".equals(objectApiResponseWrapper.getResult()));
                    } else {
                        return Observable.error(new Throwable("Fail"));
                    }
                });
    }

    /**
     * Unsubscribes an older device over the passthrough with the stored access token. It returns
     * false for a missing device or connection, device id 0, no stored token, or a reply that is
     * null or contains "err". Any other reply counts as success.
     */
    private static boolean unSubscribe(final RSDevice device) {
        if (device == null || device.getmConnection() == null) {
            return false;
        }
        long deviceId = device.getmConnection().getDeviceId();
        if (deviceId == 0) {
            return false;
        }
        if (tokenRepository == null || tokenRepository.getModelByDeviceKey(device.getModel()
                .getPrimaryKey()) == null) {
            return false;
        }
        String token = tokenRepository.getModelByDeviceKey(device.getModel()
                .getPrimaryKey()).getAccessToken();
        if (token == null) {
            return false;
        }
        UnsubscribeReqBean reqBean = new UnsubscribeReqBean();
        reqBean.subType = "Unsubscribe";
        reqBean.token = token;
        DallatiaPushBean dallatiaPushBean = new DallatiaPushBean();
        dallatiaPushBean.msgType = "PushService";
        dallatiaPushBean.data = reqBean;

        PassthroughBean bean = new PassthroughBean();
        bean.message = 429;
        bean.type = 900;
        bean.data = JsonUtils.toJson(dallatiaPushBean);
        String result = JniHandler.rs_query_param(deviceId, JsonUtils.toJson(bean));
        LogUtils.e(logTag, "===unSubscribe result===>>> " + result);
        if (result == null || result.contains("err")) {
            return false;
        }
        return true;
    }

    /**
     * Registers the device for push in four chained steps on the io scheduler. It gets and stores
     * an access token, queries the device's push settings, chooses the filter and interval
     * settings, then subscribes. New-API devices use the HTTP API at each step, and others use the
     * blocking passthrough calls. The outcome reaches the listener with code 1 on the main thread,
     * and any error in the chain becomes operationFailed.
     */
    public void addPushDevice(final RSDevice device) {
        Observable<Boolean> observable;
        // 是否是新API
        if (device.isNewApi()) {
            String firebaseToken = PushHelper.getFirebaseToken();
            // Without a Firebase token there is nothing to register. The failure is reported
            // synchronously on the calling thread.
            if (TextUtils.isEmpty(firebaseToken)) {
                listener.operationFailed(device, 1);
                return;
            }
            observable = getAccessTokenWithApi(device, firebaseToken, "/API/Push/GetToken")
                    .flatMap((Function<ApiResponse<DallatiaResponseBean>, ObservableSource<Boolean>>) objectApiResponseWrapper -> {
                        boolean result;
                        // The token is saved before the result text is checked. A reply with data
                        // but a result other than success still stores its token, then fails the
                        // chain.
                        if (objectApiResponseWrapper != null && objectApiResponseWrapper.getData() != null) {
                            DallatiaResponseBean responseBean = objectApiResponseWrapper.getData();
                            saveAccessTokenToDataBase(device, responseBean.getAccessToken());
                            result = "success".equals(objectApiResponseWrapper.getResult());
                        } else {
                            result = false;
                        }
                        return Observable.just(result);
                    });
        } else {
            // These create lambdas emit one value and never complete; flatMap still forwards that
            // value to the next step.
            observable = Observable.create(e -> {
                e.onNext(getAccessToken(device));
            });
        }

        observable
                .subscribeOn(Schedulers.io())
                .flatMap((Function<Boolean, ObservableSource<QueryBaseBean>>) aBoolean -> {
                    // A false token step becomes an error and skips straight to operationFailed.
                    // The older query path sends no token here.
                    if (aBoolean) {
                        // 是否是新设备, 新设备使用API, 否则走老流程
                        return device.isNewApi()
                                ? getQueryParamWithApi(device)
                                : Observable.create(e -> {
                            e.onNext(query(device, true));
                        });
                    } else {
                        return Observable.error(new Throwable("Fail"));
                    }
                })
                .subscribeOn(Schedulers.io())
                .flatMap((Function<QueryBaseBean, ObservableSource<FilterBean>>) queryBaseBean -> {
                    FilterBean filterBean = null;
                    if (queryBaseBean == null) {
                        return Observable.error(new Throwable("Fail QueryBaseBean is Null"));
                    } else {
                        DallaTiaPushQueryResultModel queryResultModel = queryResultRepository.getModelByDeviceKey(device.getModel().getPrimaryKey());
                        // Filter precedence: the device's own filter is used as it is. Otherwise
                        // the filter last stored for this device is used, and failing that, one
                        // built from the device defaults. Face and plate groups are merged from
                        // the defaults only in these fallback cases.
                        filterBean = queryBaseBean.data.filter;
                        if (filterBean == null) {
                            if (queryResultModel != null) {
                                String filterBeanStr = queryResultModel.getFilterBean();
                                filterBean = filterBeanStr != null ? JsonUtils.fromJson(filterBeanStr, FilterBean.class) : getSubscribeFilterBean(queryBaseBean, ChannelListUtils.getChannelListNoZero(device).size());
                                // A stored interval is restored only when the device also reports
                                // a default interval. This is also the only place that records the
                                // device's min and max bounds for the compat check.
                                if (queryResultModel.getPushIntervalTime() != null && queryBaseBean.data.defaultBean.notificationInterval != null) {
                                    notification = new NotificationBean();
                                    // The compat flag is kept per device, keyed by its push id.
                                    final String keyIntervalCompat = device.getModel().getPushID() + "_interval_compat";
                                    final boolean oldVersionGlobal = PreferenceUtils.getBoolean(appContext, keyIntervalCompat, false);
                                    notificationIntervalMin = queryBaseBean.data.defaultBean.notificationIntervalMin;
                                    notificationIntervalMax = queryBaseBean.data.defaultBean.notificationIntervalMax;
                                    // Compat rule: when the device range is 0..30, the compat flag
                                    // is not yet set and the stored interval is 1, then 0 is sent
                                    // instead. Example: min 0, max 30, flag false and stored 1
                                    // give 0; stored 5 gives 5. Once the flag is set, 1 is kept.
                                    notification.notificationInterval = (notificationIntervalMin == 0 &&
                                            notificationIntervalMax == 30 && !oldVersionGlobal && queryResultModel.getPushIntervalTime() == 1)
                                            ? 0
                                            : queryResultModel.getPushIntervalTime();

                                    if (queryResultModel.getPushIntervalTimeIsOn() != null) {
                                        notification.notificationIntervalSwitch = queryResultModel.getPushIntervalTimeIsOn();
                                    }
                                }
                            } else {
                                // With no stored row, the device's defaults supply both the filter
                                // and the interval settings.
                                filterBean = getSubscribeFilterBean(queryBaseBean, ChannelListUtils.getChannelListNoZero(device).size());
                                if (queryBaseBean.data.defaultBean.notificationInterval != null) {
                                    notification = new NotificationBean();
                                    notification.notificationInterval = queryBaseBean.data.defaultBean.notificationInterval;

                                    if (queryBaseBean.data.defaultBean.notificationIntervalSwitch != null) {
                                        notification.notificationIntervalSwitch = queryBaseBean.data.defaultBean.notificationIntervalSwitch;
                                    }
                                }
                            }
                            if (queryBaseBean.data.defaultBean.aiFaceDetection != null) {
                                filterBean = processAiFaceDetection(device, queryBaseBean, filterBean);
                            }
                            if (queryBaseBean.data.defaultBean.lpr != null) {
                                filterBean = processLpr(device, queryBaseBean, filterBean);
                            }
                        }
                        // A notification object in the query reply overrides any interval settings
                        // chosen above.
                        if (queryBaseBean != null && queryBaseBean.data != null && (queryBaseBean.data.notification != null)) {
                            notification = queryBaseBean.data.notification;
                        }

                        if (filterBean == null) {
                            return Observable.error(new Throwable("Fail"));
                        } else {
                            return Observable.just(filterBean);
                        }

                    }

                })
                .flatMap((Function<FilterBean, ObservableSource<Boolean>>) filterBean -> {
                    // When AppConfig flags the custom build, every type except motion is cleared
                    // from the filter before subscribing, whichever path chose the filter.
                    if (AppConfig.isBascomApp()) {
                        bascomFilterBean(filterBean);
                    }
                    // 是否是新设备, 新API走新流程
                    return device.isNewApi()
                            ? subscribeWithApi(device, notification, filterBean)
                            : Observable.create(e -> {
                        e.onNext(doSubscribe(device, filterBean));
                    });
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    // After a successful subscribe on a device whose range is 0..30, the compat
                    // flag is set, so later runs keep a stored interval of 1 instead of turning it
                    // into 0. min and max are instance fields and may come from this run or an
                    // earlier one.
                    if (aBoolean) {
                        final String keyIntervalCompat = device.getModel().getPushID() + "_interval_compat";
                        final boolean oldVersionGlobal = PreferenceUtils.getBoolean(appContext, keyIntervalCompat, false);
                        if (notificationIntervalMin == 0 && notificationIntervalMax == 30 && !oldVersionGlobal) {
                            PreferenceUtils.setBoolean(appContext, keyIntervalCompat, true);
                        }
                        listener.operationSucceed(device, 1);
                    } else {
                        listener.operationFailed(device, 1);
                    }
                }, throwable -> listener.operationFailed(device, 1));
    }

    /**
     * Deletes this phone's registration at the push server directly, without the device. It
     * exchanges the stored device token at the auth server for a server token, then deletes that
     * token at the push server. A reply containing "ok" reports success and any other reply
     * reports failure, both with code 0. A request error goes to DevAuthRetryHandler, which
     * retries by resolved IP.
     */
    public void deleteServerToken(final RSDevice device) {
        final DallaTiaPushTokenModel pushTokenModel = tokenRepository.getModelByDeviceKey(device.getModel().getPrimaryKey());
        // Without a stored token there is nothing to authenticate with, so the call fails at once.
        if (pushTokenModel == null) {
            LogUtils.d(logTag, "deleteServerToken push toke null");
            listener.operationFailed(device, 0);
            return;
        }

        String deviceToken = "Bearer " + pushTokenModel.getAccessToken();

        String domain = "auth.push-service.example";
        // The servers' addresses are settings; the domain still goes out as the Host header.
        String baseurl = PushServerConfig.getAuthServerUrl(appContext);
        String baseurl2 = PushServerConfig.getPushServerUrl(appContext);

        // These builders set no client, so Retrofit uses a default OkHttpClient without the custom
        // hostname verifier that delTokenRecurse uses.
        Retrofit.Builder devAuthBuilder = new Retrofit.Builder()
                .baseUrl(baseurl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        Retrofit.Builder psBuilder = new Retrofit.Builder()
                .baseUrl(baseurl2)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());

        Retrofit devRetrofit = devAuthBuilder.build();
        Retrofit psRetrofit = psBuilder.build();

        DevAuthApi devAuthApi = devRetrofit.create(DevAuthApi.class);
        final PushServerApi pushServerApi = psRetrofit.create(PushServerApi.class);
        Observable<ResponseBody> o = devAuthApi
                .getServerToken(domain, deviceToken, AppUtils.getUniqueID())
                .flatMap((Function<ServerTokenResponse, ObservableSource<ResponseBody>>) tokenResponse -> {

                    String serverToken = "Bearer " + tokenResponse.accessToken;

                    if (!TextUtils.isEmpty(serverToken)) {
                        String domain2 = "server.push-service.example";
                        return pushServerApi.delServerToken(domain2, serverToken, AppUtils.getUniqueID());
                    } else {
                        return Observable.error(new Throwable("Fail"));
                    }
                });
        o.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody response) throws Exception {

                        // The body is read once into s, because a ResponseBody can be consumed
                        // only once.
                        String s = response.string();
                        Log.e(logTag, "=============accept " + s);
                        if (s.contains("ok")) {
                            listener.operationSucceed(device, 0);
                        } else {
                            listener.operationFailed(device, 0);
                        }
                    }
                }, new DevAuthRetryHandler(this, device));
    }

    /**
     * Starts addPushDevice only for devices whose push type is this service and whose push switch
     * is 1. Other devices are ignored and get no callback.
     */
    public void registerDallaTiaPush(RSDevice device) {
        if (device.getModel().getPushType() == RSDefine.RSPushType.DallaTiaPush.getValue() && device.getModel().getPushOn() == 1) {
            this.addPushDevice(device);
        }
    }

    /**
     * Unregisters the device through the device first. New-API devices call UnSubscribe with the
     * stored token, and older ones use the passthrough unSubscribe. A failure, or a result with no
     * data or false, falls back to deleteServerToken, which removes the registration at the push
     * server instead. Success reports code 0.
     */
    public void removePushDevice(final RSDevice device) {
        // Raw types let the single subscribe call at the end serve both branches, whose
        // observables emit different types.
        Observable observable;
        Consumer successConsumer;
        Consumer<Throwable> errorConsumer;
        // 是否是新API
        if (device.isNewApi()) {
            // 先尝试走新流程
            DallaTiaPushTokenModel pushTokenModel = tokenRepository.getModelByDeviceKey(device.getModel().getPrimaryKey());
            if (pushTokenModel == null) {
                LogUtils.e(logTag, "removePushDevice by server");
                // 如果拿不到原来存储的token，则用老的流程删除设备
                deleteServerToken(device);
                return;
            }

            observable = getAccessTokenWithApi(device, pushTokenModel.getAccessToken(), "/API/Push/UnSubscribe")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());

            successConsumer = new Consumer<ApiResponse<DallatiaResponseBean>>() {
                @Override
                public void accept(ApiResponse<DallatiaResponseBean> objectApiResponseWrapper) throws Exception {
                    // Any response with data counts as success; the result text is not checked.
                    if (objectApiResponseWrapper.getData() != null) {
                        listener.operationSucceed(device, 0);
                    } else {
                        deleteServerToken(device);
                    }
                }
            };

            errorConsumer = new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    deleteServerToken(device);
                }
            };

        } else {
            observable = Observable.create(e -> {
                e.onNext(unSubscribe(device));
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());

            successConsumer = new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    if (aBoolean) {
                        listener.operationSucceed(device, 0);
                    } else {
                        deleteServerToken(device);
                    }
                }
            };

            errorConsumer = new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    deleteServerToken(device);
                }
            };
        }

        // Nothing runs until this subscribe. Each branch has already set the io and main-thread
        // schedulers.
        observable.subscribe(successConsumer, errorConsumer);
    }

    /**
     * Client for delTokenRecurse, with 15-second connect, read and write timeouts. Its verifier
     * checks certificates against host instead of the IP being dialled.
     */
    OkHttpClient buildHttpClient(String host) {
        final long timeoutValue = 15;
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(timeoutValue, TimeUnit.SECONDS)
                .readTimeout(timeoutValue, TimeUnit.SECONDS)
                .writeTimeout(timeoutValue, TimeUnit.SECONDS);
        final HostnameVerifier hostnameVerifier = getHostnameVerifier(host);
        builder.hostnameVerifier(hostnameVerifier);
        return builder.build();
    }
}
