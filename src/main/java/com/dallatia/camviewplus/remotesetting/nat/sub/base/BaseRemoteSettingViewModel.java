/*
 * Common state for remote-setting view models: the application context, the selected device, two
 * values of the settings type T, and LiveData the fragment observes. Those are the loading,
 * refresh and back-save events, plus save-enabled and query-exception flags. The fragment calls
 * setRsDevice and then initData, which each subclass implements. Request results arrive as strings
 * and are checked against the status constants.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.base;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.dallatia.camviewplus.base.SingleLiveEvent;
import com.dallatia.camviewplus.model.data.RSDevice;

public abstract class BaseRemoteSettingViewModel<T> extends AndroidViewModel {
    /**
     * Current settings and a second value of the same type; subclasses decide how each is filled.
     */
    protected T data;
    protected T backupData;
    public Context context;
    public RSDevice rsDevice;

    /**
     * Result strings a request can return; isRequestDataSuccess only compares against SUCCESS.
     */
    public static final String SUCCESS = "success";
    public static final String OFFLINE = "Offline";
    public static final String NOT_CONFIGURED = "Not configured";
    public static final String NOT_SUPPORT = "Not support";
    public static final String DATA_SAVING_BUSY = "data_saving_busy";

    public MutableLiveData<Boolean> loadingEvent = new SingleLiveEvent<>();
    public MutableLiveData<Boolean> refreshEvent = new SingleLiveEvent<>();
    /**
     * Starts as true, while the event fields start with no value.
     */
    public MutableLiveData<Boolean> saveEnable = new MutableLiveData<>(true);
    public MutableLiveData<Boolean> clickBackDialogSave = new SingleLiveEvent<>();
    public MutableLiveData<Boolean> appearQueryException = new SingleLiveEvent<>();

    public BaseRemoteSettingViewModel(@NonNull Application application) {
        super(application);
        // Keeps the application context rather than an activity, so it lives as long as the view
        // model; getString resolves resources through it.
        context = application.getApplicationContext();
    }

    public abstract void initData();

    public MutableLiveData<Boolean> getLoadingEvent() {
        return loadingEvent;
    }

    public MutableLiveData<Boolean> getRefreshEvent() {
        return refreshEvent;
    }

    public MutableLiveData<Boolean> getSaveEnable() {
        return saveEnable;
    }

    public MutableLiveData<Boolean> getClickBackDialogSave() {
        return clickBackDialogSave;
    }

    public MutableLiveData<Boolean> getAppearQueryException() {
        return appearQueryException;
    }

    public String getString(int resId) {
        return context.getResources().getString(resId);
    }

    public void setRsDevice(RSDevice rsDevice) {
        this.rsDevice = rsDevice;
    }

    /**
     * 请求返回是否成功
     */
    public boolean isRequestDataSuccess(String result) {
        // Null or empty gives false. Any other value must equal "success" exactly and is
        // case-sensitive, so "Success" also gives false.
        if(TextUtils.isEmpty(result)){
            return false;
        }
        return result.equals(SUCCESS);
    }
}
