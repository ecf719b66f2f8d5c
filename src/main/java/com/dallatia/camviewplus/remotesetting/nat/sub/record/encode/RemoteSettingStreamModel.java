/*
 * Loads the device's main stream range, then its main stream settings, each request on an IO
 * thread with its answer handled on the main thread. Only when both succeed does the repository
 * build the item list into streamItems and save become enabled. A failure at either step disables
 * save and is reported through refreshEvent after a refresh, or through appearQueryException on
 * the first load. saveData sends the repository's response data and, on success, has the
 * repository take it as the new baseline. initData needs a device with login info, and refresh
 * goes back to initData while no repository exists.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.record.encode;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingViewModel;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.network.dallatia.bean.remotesetting.record.encode.StreamRangeBean;
import com.dallatia.network.dallatia.bean.remotesetting.record.encode.StreamResponseBean;
import com.dallatia.network.dallatia.function.StreamApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Model of the stream (encode) page: loads the main stream range and settings of the device into
 * a RemoteSettingStreamRepository, which builds the item list, and saves them back.
 */
public class RemoteSettingStreamModel extends BaseRemoteSettingViewModel<StreamResponseBean> {

    private static final String TAG = "RemoteSettingStreamModel";

    /**
     * Save is possible only while settings are loaded.
     */
    public final MutableLiveData<Boolean> saveEnabled = new MutableLiveData<>(false);

    /**
     * Handed to the repository on every successful query, which fills it from the range and
     * settings together.
     */
    private final MutableLiveData<List<MultiItemBase>> streamItems = new MutableLiveData<>();
    /**
     * Created only in initData after the device check; while it is null, refresh retries initData
     * and saveData refuses to run.
     */
    private RemoteSettingStreamRepository repository;

    public RemoteSettingStreamModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void initData() {
        // Without login info none of the StreamApi calls can be made, so no repository is created
        // and loading never starts.
        if (rsDevice == null || rsDevice.getApiLoginInfo() == null) {
            LogUtils.d(TAG, "Device is null , please check send device!!!");
            return;
        }
        repository = new RemoteSettingStreamRepository(rsDevice);
        queryStreamData(false);
    }

    /**
     * A page whose first load had no device retries the whole init; otherwise the query runs with
     * isRefresh true, so its outcome goes to refreshEvent instead of the query error dialog.
     */
    public void refresh() {
        if (repository == null) {
            initData();
        } else {
            queryStreamData(true);
        }
    }

    /**
     * The range is read first, then the settings; the repository needs both to build the items.
     */
    private void queryStreamData(boolean isRefresh) {
        // Loading stays on across both requests and is cleared by whichever handler ends the
        // chain.
        loadingEvent.setValue(true);
        StreamApi.getMainStreamRange(context, rsDevice.getApiLoginInfo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rangeResponse -> {
                    // A result that is not accepted, or a missing body, counts as a failure just
                    // like an exception.
                    if (!isRequestDataSuccess(rangeResponse.getResult()) || rangeResponse.getData() == null) {
                        loadingEvent.setValue(false);
                        queryFailed(isRefresh);
                        return;
                    }
                    // The range is passed along so the items are built only once both range and
                    // settings are at hand.
                    queryStreamParam(rangeResponse.getData(), isRefresh);
                }, throwable -> {
                    loadingEvent.setValue(false);
                    LogUtils.e(TAG, "query stream range err: " + throwable.getMessage());
                    queryFailed(isRefresh);
                });
    }

    private void queryStreamParam(StreamRangeBean range, boolean isRefresh) {
        StreamApi.getMainStreamParam(context, rsDevice.getApiLoginInfo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(paramResponse -> {
                    // Loading ends on any settings answer, before the result is checked.
                    loadingEvent.setValue(false);
                    if (!isRequestDataSuccess(paramResponse.getResult()) || paramResponse.getData() == null) {
                        queryFailed(isRefresh);
                        return;
                    }
                    // data is the base class's field; saveData refuses to save while it is null,
                    // so a failed first load blocks saving.
                    data = paramResponse.getData();
                    repository.initItemData(range, data, streamItems);
                    saveEnabled.setValue(true);
                    // The first load shows the items through streamItems alone; only a refresh
                    // reports its success.
                    if (isRefresh) {
                        refreshEvent.setValue(true);
                    }
                }, throwable -> {
                    loadingEvent.setValue(false);
                    LogUtils.e(TAG, "query stream err: " + throwable.getMessage());
                    queryFailed(isRefresh);
                });
    }

    /**
     * Either way save is disabled and streamItems is left untouched; for example a failed refresh
     * sets refreshEvent to false, while a failed first load raises the query error.
     */
    private void queryFailed(boolean isRefresh) {
        saveEnabled.setValue(false);
        if (isRefresh) {
            refreshEvent.setValue(false);
        } else {
            appearQueryException.setValue(true);
        }
    }

    public void saveData() {
        if (repository == null || data == null) {
            ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
            return;
        }
        loadingEvent.setValue(true);
        // The body sent is the repository's form of the settings, not data itself.
        StreamApi.saveMainStreamParam(context, rsDevice.getApiLoginInfo(), repository.getResponseData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiResponse -> {
                    loadingEvent.setValue(false);
                    if (isRequestDataSuccess(apiResponse.getResult())) {
                        // The saved settings become the baseline for the change check.
                        repository.saveData();
                        ToastUtils.showShort(R.string.IDS_SAVE_SUCCESS);
                    } else {
                        ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
                    }
                }, throwable -> {
                    loadingEvent.setValue(false);
                    ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
                });
    }
}
