/*
 * Backs a Google or Amazon smart-home settings page for one device, exposing the bind flag, bound
 * user name and stream choice as observables for data binding. setDevice must come before
 * setSmartHomeType, save or unBind, since each of them dereferences device. Reads go through
 * getSmartInfo and writes through setSmartInfo, and each takes the SmartHomeApi path when
 * device.isNewApi() is true, otherwise a JSON message sent through RSRemoteSetting. Legacy writes
 * answer later through async_set_json_callback, which reads the reply against pendingOperation.
 * Progress-bar and account requests reach the UI as ActionEvents on the default EventBus.
 */
package com.dallatia.camviewplus.serverlist.smarthome;

import android.content.Context;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.functions.RSRemoteSetting;
import com.dallatia.camviewplus.model.data.ActionEvent;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.serverlist.smarthome.bean.BindingBean;
import com.dallatia.camviewplus.serverlist.smarthome.bean.SmartHomeInfoResponseBean;
import com.dallatia.camviewplus.serverlist.smarthome.bean.SmartHomeRequestBean;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.network.dallatia.bean.SmartHomePageGetRequest;
import com.dallatia.network.dallatia.bean.SmartHomePageGetResponse;
import com.dallatia.network.dallatia.bean.SmartHomePageSetRequest;
import com.dallatia.network.dallatia.function.SmartHomeApi;
import com.dallatia.sdkwrapper.callback.AsyncJsonCallback;

import io.reactivex.functions.Consumer;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import model.ApiRequest;
import model.ApiResponse;

public class SmartHomeSettings implements AsyncJsonCallback {
    private static final String TAG = "l";
    /**
     * Compared with ApiResponse.getResult() on every new-API reply.
     */
    public static final String RESULT_SUCCESS = "success";

    /**
     * Written into new-API set requests and compared with the screen stream that a new-API read
     * returns.
     */
    public static final String STREAM_MAINSTREAM = "Mainstream";
    public static final String STREAM_SUBSTREAM = "Substream";

    /**
     * Passed to setSmartInfo and stored in pendingOperation: ACTION_SAVE sends a bind, ACTION_BIND
     * sends an unbind, and ACTION_APPLY (or any other value) sends an apply.
     */
    public static final int ACTION_SAVE = 0;
    public static final int ACTION_BIND = 1;
    public static final int ACTION_APPLY = 2;

    /**
     * msgType values for the legacy path: GET_SMARTHOME_INFO for reads, ACTIVE_SMARTHOME for
     * writes, and the only reply msgType that parseResult acts on.
     */
    public static final String GET_SMARTHOME_INFO = "getSmarthomeInfo";
    public static final String ACTIVE_SMARTHOME = "activeSmarthome";


    /**
     * Type index 0 maps to GOOGLE and 1 to AMAZON; any other index leaves the page or type field
     * unset.
     */
    public static final String GOOGLE = "Google";
    public static final String AMAZON = "Amazon";

    /**
     * Legacy commands are lowercase, new-API operates are capitalised, and a legacy apply reuses
     * APPLY_OPERATE as its command.
     */
    public static final String BIND_COMMAND = "bind";
    public static final String BIND_OPERATE = "Bind";
    public static final String UNBIND_OPERATE = "UnBind";
    public static final String UNBIND_COMMAND = "unbind";
    public static final String APPLY_OPERATE = "Apply";

    /**
     * Null until setDevice; every read or write dereferences it.
     */
    private RSDevice device;
    private final Context context;

    public SmartHomeSettings(Context context) {
        this.context = context;
    }

    /**
     * Updated from device replies, and sent as-is as the bind flag in every new-API set request.
     */
    public final ObservableBoolean bindEnable = new ObservableBoolean(false);
    public final ObservableField<String> userName = new ObservableField<>("");
    /**
     * True means main stream; on the new-API path any reported stream other than "Substream",
     * including none, counts as main.
     */
    public final ObservableBoolean mainStream = new ObservableBoolean(false);

    /**
     * 0 is main stream and any other value is substream; it starts at 1, so substream is the
     * default.
     */
    private int screenStreamType = 1;
    /**
     * Stored by setSmartHomeType and reused by setSmartInfo and by the refresh after a successful
     * new-API set.
     */
    private int smartHomeType = 0;
    /**
     * Account used for a bind; when it is empty, setSmartInfo abandons a bind.
     */
    private String email = "";
    /**
     * Read by parseResult to decide what a State reply means; for State "1" or "0" an apply (2)
     * gets no handling.
     */
    private int pendingOperation = ACTION_SAVE; // 0: bind; 1: unbind; 2: apply


    /**
     * Called with the device's reply to asyncSetJson. observeOn moves the work to the main thread,
     * so the progress bar is dismissed and the observables are updated there, on every reply.
     */
    @Override
    public void async_set_json_callback(String result) {
        LogUtils.error(TAG, "async_set_json_callback: " + result);
        Observable.just(1)
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(v -> {
                      EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.DisMissProgressBar));
                      parseResult(result);
                  });

    }

    /**
     * 解析返回结果
     */
    private void parseResult(String response) {
        // A reply without msgType matters only when result is "failed"; otherwise data.State
        // decides the outcome, e.g. {"msgType":"activeSmarthome","data":{"State":"1"}} with
        // pendingOperation 0 marks the page bound to email.
        try {
            JSONObject jsonObject = new JSONObject(response);
            String msgType = jsonObject.optString("msgType");
            // optString yields "" when the key is missing, so a reply with no msgType lands here.
            if ("".equals(msgType)) {
                String result = jsonObject.optString("result");
                if ("failed".equals(result)) {
                    ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
                }
            } else {
                // optJSONObject returns null when "data" is absent, and such a reply is ignored.
                JSONObject data = jsonObject.optJSONObject("data");
                if (data == null) {
                    return;
                }
                String bindState = data.optString("State");
                // Only ACTIVE_SMARTHOME replies are handled; other msgTypes are ignored.
                switch (msgType) {
                    case ACTIVE_SMARTHOME:
                        switch (bindState) {
                            // State "1" means the operation succeeded: a bind shows email as the
                            // user, and an unbind clears the user and resets the stream to
                            // substream.
                            case "1":
                                if (pendingOperation == 0) {
                                    ToastUtils.showShort(R.string.IDS_SAVE_SUCCESS);
                                    bindEnable.set(true);
                                    userName.set(email);
                                } else if (pendingOperation == 1) {
                                    ToastUtils.showShort(R.string.IDS_SAVE_SUCCESS);
                                    bindEnable.set(false);
                                    userName.set("");
                                    onCheckSubStream();
                                }
                                break;
                            // State "0" on a bind means another account holds the device, and that
                            // account is shown if the reply names it; on an unbind nothing was
                            // bound.
                            case "0":
                                int pending = pendingOperation;
                                if (pending == 0) {
                                    ToastUtils.showShort(R.string.SMARTHOME_BINDED_OTHER_USER);
                                    final String user = data.optString("User");
                                    if (!"".equals(user)) {
                                        userName.set(user);
                                    }
                                } else if (pending == 1) {
                                    LogUtils.error(TAG, "No bind user!");
                                    userName.set("");
                                }
                                break;
                            // States "2" and "-1" toast whatever the pending operation; unlisted
                            // states are ignored silently.
                            case "2":
                                ToastUtils.showShort(R.string.SMARTHOME_RESPOND_ERROR_NOTE);
                                break;
                            case "-1":
                                ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
                                break;
                        }
                        break;

                }
            }
        } catch (JSONException e) {
            // Malformed JSON is only logged, and the progress bar has already been dismissed by
            // the caller.
            e.printStackTrace();
        }
    }

    /**
     * Sends nothing to the device; it only posts GetSmartHomeAccount and records a bind (0), so a
     * later ACTIVE_SMARTHOME reply is read as a bind result.
     */
    public void bind() {
        EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.GetSmartHomeAccount));
        pendingOperation = ACTION_SAVE;
    }

    /**
     * Shows progress, sends an unbind, and records operation 1.
     */
    public void unBind() {
        EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.ShowProgressBar));
        setSmartInfo(ACTION_BIND);
        pendingOperation = ACTION_BIND;
    }

    /**
     * Sends an apply carrying the current stream and bind flag, and records operation 2.
     */
    public void save() {
        EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.ShowProgressBar));
        setSmartInfo(ACTION_APPLY);
        pendingOperation = ACTION_APPLY;
    }

    public void setDevice(RSDevice device) {
        this.device = device;
    }

    /**
     * Stores the type for later writes, then loads the device's current settings for it.
     */
    public void setSmartHomeType(int type) {
        smartHomeType = type;
        getSmartInfo(type);
    }

    private void getSmartInfo(final int type) {
        // New API path. The parameter-range query must succeed before the parameters are fetched.
        // On a non-success result nothing further happens and no error is shown.
        if (device.isNewApi()){
            // A type other than 0 or 1 leaves the page unset.
            SmartHomePageGetRequest smartHomePageGetRequest = new SmartHomePageGetRequest();
            if (type == 0) {
                smartHomePageGetRequest.setSmartHomePage(GOOGLE);
            } else if (type == 1) {
                smartHomePageGetRequest.setSmartHomePage(AMAZON);
            }
            // The same request object is sent to both the range query and the parameter query.
            ApiRequest<SmartHomePageGetRequest> apiRequest = new ApiRequest<>();
            apiRequest.setData(smartHomePageGetRequest);
            // The emitter only ever receives true, so the check below always passes; errors from
            // the range query go to the error consumer at the end.
            Observable.create((ObservableOnSubscribe<Boolean>) emitter -> SmartHomeApi.getSmartHomePageParameterRange(context,apiRequest,device.getApiLoginInfo()).subscribe(smartHomePageGetRangeResponseApiResponse -> {
                if (RESULT_SUCCESS.equals(smartHomePageGetRangeResponseApiResponse.getResult())) {
                    emitter.onNext(true);
                }
            }, emitter::onError)
            ).subscribe(success -> {
                if (success){
                    // This path posts no ShowProgressBar itself, though its error handlers still
                    // post DisMissProgressBar.
                    SmartHomeApi.getSmartHomePageParameter(context,apiRequest,device.getApiLoginInfo()).subscribe(new Consumer<ApiResponse<SmartHomePageGetResponse>>() {
                        @Override
                        public void accept(ApiResponse<SmartHomePageGetResponse> smartHomePageGetResponseApiResponse) throws Exception {
                            if (SmartHomeSettings.RESULT_SUCCESS.equals(smartHomePageGetResponseApiResponse.getResult())){
                                SmartHomePageGetResponse data = smartHomePageGetResponseApiResponse.getData();
                                // Null data on a success result leaves all three observables
                                // unchanged, while a non-success result clears only bindEnable.
                                if (data != null){
                                    userName.set(data.getUserName());
                                    bindEnable.set(data.getBindEnable());
                                    // e.g. "Substream" gives false, and "Mainstream" or a missing
                                    // value gives true.
                                    mainStream.set(!STREAM_SUBSTREAM.equals(data.getScreenStream()));
                                }
                            } else {
                                bindEnable.set(false);
                            }
                        }
                    }, throwable -> {
                        EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.DisMissProgressBar));
                        ToastUtils.showShort(R.string.ALERT_QUERY_DATA_FAILED);
                    });
                }
            }, throwable -> {
                EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.DisMissProgressBar));
                ToastUtils.showShort(R.string.ALERT_QUERY_DATA_FAILED);
            });
            return;
        }

        // Legacy path; a type other than 0 or 1 leaves the type unset.
        final SmartHomeRequestBean.Data data = new SmartHomeRequestBean.Data();
        if (type == 0) {
            data.setType(GOOGLE);
        } else if (type == 1) {
            data.setType(AMAZON);
        }
        final SmartHomeRequestBean smartHomeRequestBean = new SmartHomeRequestBean();
        smartHomeRequestBean.setMsgType(GET_SMARTHOME_INFO);
        smartHomeRequestBean.setData(data);
        //show progress bar
        EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.ShowProgressBar));
        // getParameter blocks, so it runs on the io scheduler and its answer is handled on the
        // main thread; onComplete follows onNext and dismisses the progress bar.
        Observable.create((ObservableOnSubscribe<String>) e -> {
            final String response = RSRemoteSetting.getParameter(device, 429, 900, GsonUtils.toJson(smartHomeRequestBean));
            e.onNext(response);
            e.onComplete();
        }).subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String response) {
                LogUtils.error(TAG, " smarthome info: " + response);
                // The string "err" means the device could not be reached.
                if ("err".equals(response)) {
                    ToastUtils.showShort(R.string.SMARTHOME_CONNECT_DEVICE_FAIL);
                    bindEnable.set(false);
                } else {
                    SmartHomeInfoResponseBean smartHomeInfoResponseBean = null;
                    // A Gson failure is logged and leaves the bean null, which then triggers the
                    // query-failed toast.
                    try {
                        smartHomeInfoResponseBean = GsonUtils.fromJson(response, SmartHomeInfoResponseBean.class);
                    } catch (RuntimeException ex) {
                        LogUtils.error(TAG, "smarthome info parse: " + ex);
                    }
                    LogUtils.error(TAG, "response: " + smartHomeInfoResponseBean);
                    if (smartHomeInfoResponseBean == null || smartHomeInfoResponseBean.getData() == null) {
                        ToastUtils.showShort(R.string.ALERT_QUERY_DATA_FAILED);
                        return;
                    }
                    userName.set(smartHomeInfoResponseBean.getData().getUser());
                    String state = smartHomeInfoResponseBean.getData().getState();
                    // "actived" means bound, with screen stream 0 as the main stream; "unactived"
                    // and "unconnect" mean unbound and leave the stream as it is; any other state
                    // changes only the user name.
                    if ("actived".equals(state)) {
                        bindEnable.set(true);
                        mainStream.set(smartHomeInfoResponseBean.getData().getScreenStream() == 0);
                    } else if ("unactived".equals(state) || "unconnect".equals(state)) {
                        bindEnable.set(false);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.DisMissProgressBar));
            }

            @Override
            public void onComplete() {
                EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.DisMissProgressBar));
            }
        });

    }

    /**
     * actionType 0 binds, 1 unbinds and any other value applies; the choice of path and the error
     * handling follow device.isNewApi().
     */
    public void setSmartInfo(final int actionType) {
        if (device.isNewApi()){
            SmartHomePageSetRequest set = new SmartHomePageSetRequest();
            if (smartHomeType == 0) {
                set.setSmartHomePage(GOOGLE);
            } else if (smartHomeType == 1) {
                set.setSmartHomePage(AMAZON);
            }
            // screenStreamType 0 gives Mainstream and any other value gives Substream.
            set.setScreenStream(screenStreamType == 0 ? STREAM_MAINSTREAM : STREAM_SUBSTREAM);
            set.setUserName(email);
            if (actionType == ACTION_SAVE) {
                set.setOperate(BIND_OPERATE);
                // An empty email stops a bind after dismissing progress; this path shows no toast,
                // while the legacy path shows save-failed.
                if ("".equals(email)) {
                    EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.DisMissProgressBar));
                    return;
                }
            } else if (actionType == ACTION_BIND) {
                // An unbind sends the displayed user name in place of email.
                set.setUserName(userName.get());
                set.setOperate(UNBIND_OPERATE);
            } else {
                set.setOperate(APPLY_OPERATE);
            }
            set.setBindEnable(bindEnable.get());

            ApiRequest<SmartHomePageSetRequest> apiRequest = new ApiRequest<>();
            // Only this set request calls setVersion; the get requests do not.
            apiRequest.setVersion("1.1");
            apiRequest.setData(set);
            SmartHomeApi.setSmartHomePageParameter(context,apiRequest,device.getApiLoginInfo()).subscribe(smartHomePageSetResponseApiResponse -> {
                // After a successful set, the page is refreshed from the device. On a non-success
                // result a failure toast is shown.
                EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.DisMissProgressBar));
                if (SmartHomeSettings.RESULT_SUCCESS.equals(smartHomePageSetResponseApiResponse.getResult())){
                    getSmartInfo(smartHomeType);
                } else {
                    ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
                }
            }, throwable -> {
                EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.DisMissProgressBar));
                ToastUtils.showShort(R.string.SMARTHOME_CONNECT_DEVICE_FAIL);
            });
            return;
        }
        // Legacy path: builds an activeSmarthome message whose reply comes back through
        // async_set_json_callback, because this object is passed as the callback.
        final BindingBean bindingBean = new BindingBean();
        final BindingBean.BindingDataBean bindingDataBean = new BindingBean.BindingDataBean();
        if (actionType == ACTION_SAVE) {
            bindingDataBean.setCommand(BIND_COMMAND);
            if ("".equals(email)) {
                EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.DisMissProgressBar));
                ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
                return;
            }
        } else if (actionType == ACTION_BIND) {
            bindingDataBean.setCommand(UNBIND_COMMAND);
        } else {
            bindingDataBean.setCommand(APPLY_OPERATE);
        }

        if (smartHomeType == 0) {
            bindingDataBean.setType(GOOGLE);
        } else if (smartHomeType == 1) {
            bindingDataBean.setType(AMAZON);
        }
        bindingDataBean.setUser(email);
        // Sends the stream index as a decimal string, e.g. 0 becomes "0".
        bindingDataBean.setScreenStream(String.format("%s", screenStreamType));
        bindingBean.setMsgType(ACTIVE_SMARTHOME);
        bindingBean.setData(bindingDataBean);
        LogUtils.debug(TAG, "set: " + GsonUtils.toJson(bindingBean));
        // nRet reports only whether submission worked; on success the progress bar stays up until
        // the callback dismisses it.
        int nRet = RSRemoteSetting.asyncSetJson(device, GsonUtils.toJson(bindingBean), this);
        RSDefine.RSErrorCode errorCode = RSDefine.RSErrorCode.valueOf(nRet);
        if (errorCode != RSDefine.RSErrorCode.rs_success) {
            EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.DisMissProgressBar));
            ToastUtils.showShort(R.string.SMARTHOME_CONNECT_DEVICE_FAIL);
        }
    }

    /**
     * Changes only the value that is sent, and leaves the mainStream observable untouched.
     */
    public void setScreenStream(int type) {
        screenStreamType = type;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Copied into userName by parseResult after a successful bind.
     */
    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Only the main-stream choice posts an event; neither choice reaches the device until the next
     * setSmartInfo.
     */
    public void onCheckMainStream() {
        EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.SetSmartHomeMainStream));
        screenStreamType = 0;
        mainStream.set(true);
    }

    /**
     * Also called after a successful legacy unbind, to reset the stream.
     */
    public void onCheckSubStream() {
        screenStreamType = 1;
        mainStream.set(false);
    }
}
