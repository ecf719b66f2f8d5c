/*
 * Talks to a device-import server over Retrofit and reports each outcome to the UI as an
 * ImportDeviceEvent posted on the default EventBus. Construction normalises the base URL and
 * immediately sends the client-ready request. Later, sendDeviceData serialises a device list to
 * JSON, Base64-encodes it and uploads it. Events carry 1 for the client-ready step and 2 for the
 * upload, plus a success flag and, on failure, an HttpStatus chosen by handleException. Requests
 * run on the RxJava io scheduler, so the events are posted from a background thread, while the
 * selected-device count is kept apart for data binding.
 */
package com.dallatia.camviewplus.serverlist;

import android.content.Context;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.EncodeUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import retrofit2.HttpException;
import com.dallatia.camviewplus.model.data.ImportDeviceEvent;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.retrofit.RetrofitFactory;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.StringUtils;
import com.dallatia.camviewplus.utils.encrypt.AesEncryptor;

import api.ServerApi;

import exception.EncryptException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public class ImportDeviceModel extends BaseObservable {
    private static final String logTag = "ImportDeviceModel";
    /**
     * Always ends with "/" once the constructor has run; every Retrofit client built here resolves
     * its endpoints against it.
     */
    private String baseUrl;
    /**
     * Handed to RetrofitFactory each time a client is built.
     */
    private Context context;
    /**
     * Sent with both requests; together with password it also derives the encryption key in
     * printCreateDeviceInfo.
     */
    private String username;
    private String password;
    /** selectCount 已经选择的设备数量*/
    private ObservableInt selectCount = new ObservableInt(0);

    /**
     * Package-level access to the tag, so other classes in this package can log under the same
     * name.
     */
    static String getLogTag() {
        return logTag;
    }

    /**
     * Starts network work as a side effect: the client-ready request is sent before the
     * constructor returns, and its result arrives later as a type-1 event.
     */
    public ImportDeviceModel(Context context, String baseUrl, String username, String password) {
        this.context = context;
        this.baseUrl = baseUrl;
        // Retrofit resolves endpoint paths relative to the base URL and rejects a base whose path
        // lacks a trailing slash, so one is appended; a base ending in "/api" becomes ".../api/".
        // A null baseUrl throws here, before any request is made.
        if (!this.baseUrl.endsWith("/")){
            this.baseUrl += "/";
        }
        this.username = username;
        this.password = password;
        // Only failures thrown synchronously while the request is being built reach this catch.
        // Network and HTTP errors arrive later in the observer's onError, which posts the same
        // kind of event.
        try {
            sendClientReady();
        } catch (IllegalArgumentException e){
            LogUtils.error(logTag, e.getMessage());
            RSDefine.HttpStatus status = handleException(e);
            // Mirrors the onError path of sendClientReady: a type-1 event with success false and
            // the mapped status.
            ImportDeviceEvent importDeviceEvent = new ImportDeviceEvent(1);
            importDeviceEvent.setSuccess(false);
            importDeviceEvent.setHttpStatus(status);
            //send event to activity to handle
            EventBus.getDefault().post(importDeviceEvent);
        }
    }

    private String createDeviceImportObjectString(){
        DeviceImportBean deviceImportBean1 = new DeviceImportBean("version2",
                        "Device001", "IP CAMERA", "RSV1804000414041",
                "172.18.12.41", 9000, "admin", "123456");
        DeviceImportBean deviceImportBean2 = new DeviceImportBean("version2",
                "Device002", "IP CAMERA", "RSV1804000424042",
                "172.18.12.42", 9000, "admin", "123456");
        DeviceImportBean deviceImportBean3 = new DeviceImportBean("version2",
                "Device003", "IP CAMERA", "RSV1804000434043",
                "172.18.12.43", 9000, "admin", "123456");
        DeviceImportBean deviceImportBean4 = new DeviceImportBean("version2",
                "Device004", "IP CAMERA", "RSV1804000444044",
                "172.18.12.44", 9000, "admin", "123456");
        DeviceImportBean deviceImportBean5 = new DeviceImportBean("version2",
                        "Device005", "IP CAMERA", "RSV1804000454045",
                        "172.18.12.45", 9000, "admin", "123456");
        DeviceImportBean deviceImportBean6 = new DeviceImportBean("version2",
                        "Device006", "IP CAMERA", "RSV1804000464046",
                        "172.18.12.46", 9000, "admin", "123456");
        DeviceImportBean deviceImportBean7 = new DeviceImportBean("version2",
                        "Device007", "IP CAMERA", "RSV1804000474047",
                        "172.18.12.47", 9000, "admin", "123456");
        DeviceImportBean deviceImportBean8 = new DeviceImportBean("version2",
                        "Device008", "IP CAMERA", "RSV1804000484048" ,
                        "172.18.12.48", 9000, "admin", "123456");
        DeviceImportBean deviceImportBean9 = new DeviceImportBean("version2",
                        "Device009", "IP CAMERA", "RSV1804000494049",
                        "172.18.12.49", 9000, "admin", "123456");
        DeviceImportBean deviceImportBean10 = new DeviceImportBean("version2",
                        "Device010", "IP CAMERA", "RSV1804000504050",
                        "172.18.12.50", 9000, "admin", "123456");
        List<DeviceImportBean> deviceImportBeanList = new ArrayList<>();
        deviceImportBeanList.add(deviceImportBean1);
        deviceImportBeanList.add(deviceImportBean2);
        deviceImportBeanList.add(deviceImportBean3);
        deviceImportBeanList.add(deviceImportBean4);
        deviceImportBeanList.add(deviceImportBean5);
        deviceImportBeanList.add(deviceImportBean6);
        deviceImportBeanList.add(deviceImportBean7);
        deviceImportBeanList.add(deviceImportBean8);
        deviceImportBeanList.add(deviceImportBean9);
        deviceImportBeanList.add(deviceImportBean10);
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        return gson.toJson(deviceImportBeanList);
    }


    /**
     * Maps a failure to the status carried by failure events, and the first matching check wins.
     * Socket, TLS-handshake and unresolved-host errors all become ConnectError;
     * SSLHandshakeException is not a SocketException, so it needs its own branch. A Retrofit
     * HttpException passes its HTTP code to HttpStatus.valueOf, so a 404 response gives
     * valueOf(404). EncryptException becomes EncryAESError, and anything else, including
     * IOException types not listed, becomes UnknownError.
     */
    private RSDefine.HttpStatus handleException(Throwable throwable){
        if(throwable instanceof SocketException) {
            return RSDefine.HttpStatus.ConnectError;
        }else if (throwable instanceof SSLHandshakeException){
            return RSDefine.HttpStatus.ConnectError;
        }else if (throwable instanceof HttpException) {
            return RSDefine.HttpStatus.valueOf(((HttpException) throwable).code());
        }else if (throwable instanceof UnknownHostException){
            return RSDefine.HttpStatus.ConnectError;
        }else if (throwable instanceof EncryptException){
            return RSDefine.HttpStatus.EncryAESError;
        }
        return RSDefine.HttpStatus.UnknownError;
    }

    /**
     * Logs the fixed device JSON and its length, then the length of a key derived from username
     * and password, then the AES-encrypted text and its length. An encryption failure is only
     * printed; nothing is returned or posted.
     */
    private void printCreateDeviceInfo(){
        String str = createDeviceImportObjectString();
        int size = str.length();
        LogUtils.info(logTag, "plainText data.size: " + size);
        LogUtils.info(logTag, "plainText: " + str);
        String token = StringUtils.createEncryptKey(this.username, this.password);
        LogUtils.info(logTag, "token length: " + token.length());
        try {
            String encryptData = AesEncryptor.encrypt(str, token);
            LogUtils.info(logTag, "encryptData: " + encryptData);
            LogUtils.info(logTag, "encryptData size: " + encryptData.length());
        } catch (EncryptException e) {
            e.printStackTrace();
        }
    }

    /**
     * Read by data binding; the value comes from the ObservableInt that setSelectCount updates.
     */
    @Bindable
    public int getSelectCount() {
        return selectCount.get();
    }

    /** set data to notify activity send device info to server */
    public void sendClientReady() throws IllegalArgumentException {
        // Builds a fresh Retrofit client on every call. subscribeOn moves the request to the io
        // scheduler, and since there is no observeOn, all the callbacks below run there too rather
        // than on the main thread.
        RetrofitFactory.getRetrofitBuilder(context, baseUrl)
                .build()
                .create(ServerApi.class)
                .sendClientReady(username)
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtils.info(logTag, "sendClientReady onSubscribe");
                    }

                    @Override
                    public void onNext(ResponseBody t) {
                        LogUtils.info(logTag, "sendClientReady onNext: ");
                        try {
                            // string() reads the whole body into memory and consumes it, so the
                            // body cannot be read twice. A read failure is only printed and does
                            // not become onError.
                            String response = t.string();
                            LogUtils.info(logTag, "response: " + response);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.error(logTag, "sendClientReady onError, -- " + e.getMessage());
                        e.printStackTrace();
                        // Posted from an io thread, with the status mapped by handleException.
                        RSDefine.HttpStatus status = handleException(e);
                        ImportDeviceEvent importDeviceEvent = new ImportDeviceEvent(1);
                        importDeviceEvent.setSuccess(false);
                        importDeviceEvent.setHttpStatus(status);
                        //send event to activity to handle
                        EventBus.getDefault().post(importDeviceEvent);

                    }

                    @Override
                    public void onComplete() {
                        LogUtils.info(logTag, "sendClientReady onComplete");
                        // Client-ready success is signalled only here, once the stream completes,
                        // never in onNext.
                        ImportDeviceEvent importDeviceEvent = new ImportDeviceEvent(1);
                        importDeviceEvent.setSuccess(true);
                        //send event to activity to handle
                        EventBus.getDefault().post(importDeviceEvent);
                    }
                });
    }

    /** get DeviceImportBean list and send this list to server */
    public void sendDeviceData(List<DeviceImportBean> list){
        // Encoding and upload are chained: the inner Observable emits one Base64 string, and its
        // onNext starts the upload request. Failures in either stage are reported as type-2
        // events.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // Serialises only @Expose fields, turns the JSON into bytes with the platform
                // default charset (UTF-8 on Android) and Base64-encodes them. Any exception thrown
                // here is routed to the outer onError.
                String base64Encode = EncodeUtils.base64Encode2String(
                        new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(list).getBytes());
                emitter.onNext(base64Encode);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String t) {
                // Started from inside the outer onNext, so it runs as its own subscription. Its
                // completion posts a type-2 success event, separate from the outer stream's
                // completion.
                RetrofitFactory.getRetrofitBuilder(context, baseUrl)
                        .build()
                        .create(ServerApi.class)
                        .sendDeviceData(username, t)
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Observer<ResponseBody>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                LogUtils.info(logTag, "sendDeviceData onSubscribe");
                            }

                            @Override
                            public void onNext(ResponseBody t) {
                                // Only logs; success is reported in onComplete.
                                LogUtils.info(logTag, "sendDeviceData onNext: ");
                            }

                            @Override
                            public void onError(Throwable e) {
                                LogUtils.error(logTag, "sendDeviceData onError");
                                e.printStackTrace();
                                // Upload failures always post an event, whatever status
                                // handleException returns.
                                RSDefine.HttpStatus status = handleException(e);
                                ImportDeviceEvent importDeviceEvent = new ImportDeviceEvent(2);
                                importDeviceEvent.setSuccess(false);
                                importDeviceEvent.setHttpStatus(status);
                                //send event to activity to handle
                                EventBus.getDefault().post(importDeviceEvent);
                            }

                            @Override
                            public void onComplete() {
                                LogUtils.info(logTag, "sendDeviceData onComplete");
                                ImportDeviceEvent importDeviceEvent = new ImportDeviceEvent(2);
                                importDeviceEvent.setSuccess(true);
                                //send event to activity to handle
                                EventBus.getDefault().post(importDeviceEvent);
                            }
                        });
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.error(logTag, "base64 encode Data onError");
                e.printStackTrace();
                RSDefine.HttpStatus status = handleException(e);
                // Unlike the upload path, an encoding failure that maps to UnknownError posts
                // nothing, so the screen gets no event for it.
                if (status != RSDefine.HttpStatus.UnknownError){
                    ImportDeviceEvent importDeviceEvent = new ImportDeviceEvent(2);
                    importDeviceEvent.setSuccess(false);
                    importDeviceEvent.setHttpStatus(status);
                    //send event to activity to handle
                    EventBus.getDefault().post(importDeviceEvent);
                }

            }

            @Override
            public void onComplete() {
                LogUtils.info(logTag, "base64 encode onComplete");
                // Reports type-2 success when the encoding stream completes, separately from the
                // upload request's own onComplete.
                ImportDeviceEvent importDeviceEvent = new ImportDeviceEvent(2);
                importDeviceEvent.setSuccess(true);
                //send event to activity to handle
                EventBus.getDefault().post(importDeviceEvent);
            }
        });
    }

    /** set selectCount to notify activity show the number of selected device */
    public void setSelectCount(int selectCount) {
        // The count is stored first, so a listener that re-reads getSelectCount after the
        // notification sees the new value.
        this.selectCount.set(selectCount);
        // Notifies data-binding listeners by the numeric property id passed here; it must match
        // the id the binding observes, or the count display will not refresh.
        notifyPropertyChanged(23);
    }
}
