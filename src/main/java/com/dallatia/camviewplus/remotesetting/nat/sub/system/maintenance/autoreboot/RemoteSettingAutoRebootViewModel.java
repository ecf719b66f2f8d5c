/*
 * Loads, edits and saves a device's automatic-reboot schedule, and can also reboot the device at
 * once after a password check. initData starts queryAutoRebootRangeData, which stores the device's
 * allowed options in rangeBean and then calls queryAutoRebootData. That call loads the current
 * settings into data, takes a backup copy, and has initView post the list of editable rows. The
 * update methods change data as the user edits rows, and saveAutoRebootData sends it back.
 * getAuthTransKey fetches a key, derives a cipher from the user's password, and hands it to
 * rebootDevice. rangeBean must be loaded before data is used, because the mode checks and initView
 * read it without a null check.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.system.maintenance.autoreboot;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.SingleLiveEvent;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingViewModel;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.EditTimeItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SwitchItem;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.deepcopy.DeepCopyUtils;
import com.dallatia.camviewplus.utils.encrypt.PasswordEncryptor;
import com.dallatia.network.dallatia.bean.TransKeyResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.system.autoreboot.AutoRebootRangeBean;
import com.dallatia.network.dallatia.bean.remotesetting.system.autoreboot.AutoRebootResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.system.autoreboot.AutoRebootSecondAuthRequestBean;
import com.dallatia.network.dallatia.function.AutoRebootFunctions;

import dialog.StringResourceMapper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import model.ApiRequest;
import model.ApiResponse;
import model.EmptyData;

public class RemoteSettingAutoRebootViewModel extends BaseRemoteSettingViewModel<AutoRebootResponseBean> {
    private static final String TAG = "RemoteSettingAutoRebootViewModel";
    private static final int MAX_RETRY_COUNT = 5;
    private static final int MIN_RETRY_COUNT = 2;
    /**
     * Receives the row list that initView builds. The screen observes it to draw the settings
     * rows.
     */
    private final MutableLiveData<List<MultiItemEntity>> autoRebootParamData = new SingleLiveEvent<>();
    /**
     * Set by rebootDevice: true when the device answers "success", and false for any other result.
     */
    private final MutableLiveData<Boolean> rebootDeviceSuccess = new SingleLiveEvent<>();
    private final MutableLiveData<Boolean> supportAutoRebootDevice = new SingleLiveEvent<>();
    /**
     * hour and minute hold the time as two separate strings. parseAutoRebootTime fills them from
     * data, updateEditTimeItemValue replaces one at a time, and getAutoRebootTime pads and joins
     * them back into data's time.
     */
    private String hour = "00";
    private String minute = "00";
    /**
     * Day numbers from the range's min to max, as strings. Spinner positions in the Day row and in
     * updateSpinnerItem index this list directly.
     */
    private List<String> dayItems;
    /**
     * Null until the range query succeeds. The mode checks, updateSpinnerItem and initView all
     * dereference it without a check.
     */
    private AutoRebootRangeBean rangeBean;

    public RemoteSettingAutoRebootViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Compares the edited settings against the copy taken on load or on the last save. data must
     * already be loaded, since equals is called on it.
     */
    public boolean checkAutoRebootDataChanged() {
        return !data.equals(backupData);
    }

    /**
     * Weekly mode is the entry at index 1 of the device's period-mode list. Returns false while
     * data or its mode is null.
     */
    private boolean checkCurrentPeriodModeIsWeek() {
        if (data == null || data.getPeriodMode() == null) return false;
        return data.getPeriodMode().equals(rangeBean.getPeriodMode().getItems().get(1));
    }

    /**
     * Monthly mode is the entry at index 2 of the same period-mode list, so the list needs at
     * least three entries.
     */
    private boolean checkCurrentPeriodModeIsMonth() {
        if (data == null || data.getPeriodMode() == null) return false;
        return data.getPeriodMode().equals(rangeBean.getPeriodMode().getItems().get(2));
    }


    /**
     * First step of an immediate reboot. loadingEvent is switched on here and cleared by
     * rebootDevice's callbacks, or by the failure branches below.
     */
    public void getAuthTransKey(String password) {
        loadingEvent.setValue(true);
        AutoRebootFunctions.getTransKey(context, rsDevice.getApiLoginInfo()).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<ApiResponse<TransKeyResponseBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {

                    }

                    @Override
                    public void onNext(@NonNull ApiResponse<TransKeyResponseBean> baseResponse) {

                        if ("success".equals(baseResponse.getResult())) {
                            // Only the first key entry is used.
                            TransKeyResponseBean.KeyLists keyList = baseResponse.getData().getKeyLists().get(0);
                            // All three fields are needed: the key becomes the salt, iter is the
                            // iteration count, and seq is sent back with the cipher.
                            if (keyList.getKey() == null ||
                                    keyList.getIter() == null ||
                                    keyList.getSeq() == null) {
                                LogUtils.debug(TAG, "Get Trans Key param error!!!");
                                appearQueryException.setValue(true);
                                loadingEvent.setValue(false);
                                return;
                            }

                            try {
                                // Derive the secondary authentication cipher from the password and the device's salt
                                byte[] saltByte = EncodeUtils.base64Decode(keyList.getKey());
                                // Runs PBKDF2 over the password, using the decoded salt and the
                                // device's iteration count. The result is Base64-encoded to form
                                // the cipher string.
                                byte[] pbkdf2Bytes = PasswordEncryptor.pbkdf2(password, saltByte, keyList.getIter(), 32);
                                String cipher = ConvertUtils.bytes2String(EncodeUtils.base64Encode(pbkdf2Bytes));
                                // When the cipher is null, no reboot request is sent.
                                if (cipher != null) {
                                    rebootDevice(cipher, keyList.getSeq());
                                }
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }

                        } else {
                            appearQueryException.setValue(true);
                            loadingEvent.setValue(false);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable error) {
                        appearQueryException.setValue(true);
                        loadingEvent.setValue(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Wraps cipher and seq in a secondary-authentication block inside an ApiRequest and sends it
     * with the device's login info. Success or failure is reported through rebootDeviceSuccess,
     * and transport errors through appearQueryException.
     */
    private void rebootDevice(@NonNull String cipher, int seq) {
        AutoRebootSecondAuthRequestBean serviceRequestBean = new AutoRebootSecondAuthRequestBean();
        AutoRebootSecondAuthRequestBean.BaseSecondaryAuthentication baseSecondaryAuthentication = new AutoRebootSecondAuthRequestBean.BaseSecondaryAuthentication();
        baseSecondaryAuthentication.setCipher(cipher);
        baseSecondaryAuthentication.setSeq(seq);
        serviceRequestBean.setSecondaryAuthentication(baseSecondaryAuthentication);

        ApiRequest<AutoRebootSecondAuthRequestBean> apiRequest = new ApiRequest<>();
        apiRequest.setData(serviceRequestBean);
        AutoRebootFunctions.setAutoRebootDevice(context, apiRequest, rsDevice.getApiLoginInfo()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ApiResponse<EmptyData>>() {
            @Override
            public void onSubscribe(@NonNull Disposable disposable) {

            }

            @Override
            public void onNext(@NonNull ApiResponse<EmptyData> emptyDataApiResponse) {
                if ("success".equals(emptyDataApiResponse.getResult())) {
                    rebootDeviceSuccess.setValue(true);
                } else {
                    rebootDeviceSuccess.setValue(false);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                appearQueryException.setValue(true);
                loadingEvent.setValue(false);
            }

            @Override
            public void onComplete() {
                // Clears the loading flag that getAuthTransKey switched on once the reboot call
                // finishes.
                loadingEvent.setValue(false);
            }
        });
    }

    public MutableLiveData<List<MultiItemEntity>> getAutoRebootParamData() {
        return autoRebootParamData;
    }

    public MutableLiveData<Boolean> getRebootDeviceSuccess() {
        return rebootDeviceSuccess;
    }

    public MutableLiveData<Boolean> getSupportAutoRebootDevice() {
        return supportAutoRebootDevice;
    }

    /**
     * Builds the inclusive day list. For example, min 1 and max 31 give "1" through "31". When min
     * is greater than max, the list is left empty.
     */
    private void initParamRangeArray() {
        int min = rangeBean.getDay().getMin();
        int max = rangeBean.getDay().getMax();
        dayItems = new ArrayList<>();
        for (int i = min; i <= max; i++) {
            dayItems.add(String.valueOf(i));
        }
    }

    /**
     * Splits the stored time into its first two and last two characters, so "08:30" gives hour
     * "08" and minute "30". A length other than 5 is only logged, and the split still runs.
     */
    private void parseAutoRebootTime() {
        if (data == null) return;
        String time = data.getTime();
        if (time.length() != 5) {
            LogUtils.debug(TAG, "时间格式错误！！！");
        }

        hour = time.substring(0, 2);
        minute = time.substring(time.length() - 2);
    }


    /**
     * Pads a one-character part with a leading zero and writes it back into the field. For
     * example, hour "7" and minute "5" give "07:05".
     */
    private String getAutoRebootTime() {
        if (hour.length() < 2) {
            hour = "0" + hour;
        }

        if (minute.length() < 2) {
            minute = "0" + minute;
        }

        return hour + ":" + minute;
    }

    /**
     * Without a device or login info, nothing is queried and no loading or error event fires.
     */
    @Override
    public void initData() {
        if (rsDevice == null) {
            LogUtils.debug(TAG, "Device is null , please check send device!!!");
            return;
        }

        if (rsDevice.getApiLoginInfo() == null) {
            return;
        }

        // false marks a first load, so failures raise appearQueryException rather than
        // refreshEvent.
        queryAutoRebootRangeData(false);

    }

    /**
     * is_refresh chooses how failure is reported: refreshEvent(false) for a refresh,
     * appearQueryException(true) otherwise. On success, loadingEvent stays on while the chained
     * data query runs, and that query clears it.
     */
    public void queryAutoRebootRangeData(boolean is_refresh) {
        loadingEvent.setValue(true);
        AutoRebootFunctions.getAutoRebootRangeData(context, rsDevice.getApiLoginInfo()).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<ApiResponse<AutoRebootRangeBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {

                    }

                    @Override
                    public void onNext(@NonNull ApiResponse<AutoRebootRangeBean> responseBase) {
                        // A missing result or missing payload counts as a failure, just like a
                        // non-success result.
                        if (responseBase.getResult() == null ||
                                responseBase.getData() == null) {
                            loadingEvent.setValue(false);

                            if (is_refresh) {
                                refreshEvent.setValue(false);
                            } else {
                                appearQueryException.setValue(true);
                            }

                            return;
                        }

                        if ("success".equals(responseBase.getResult())) {
                            rangeBean = responseBase.getData();
                            if (rangeBean != null) {
                                initParamRangeArray();
                                // Chained after storing the range because initView, which runs
                                // when the data arrives, reads rangeBean and dayItems.
                                queryAutoRebootData(is_refresh);
                            }
                        } else {
                            // On a non-success result loadingEvent is cleared here, and
                            // queryAutoRebootData is not started.
                            loadingEvent.setValue(false);
                            if (is_refresh) {
                                refreshEvent.setValue(false);
                            } else {
                                appearQueryException.setValue(true);
                            }
                            LogUtils.debug(TAG, "Record Schedule Range Query Failed!!!");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable error) {
                        loadingEvent.setValue(false);
                        if (is_refresh) {
                            refreshEvent.setValue(false);
                        } else {
                            appearQueryException.setValue(true);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * uniqueId is the string resource used as the row's label. position is the selected index,
     * which matches the raw item list because the display list is built in the same order.
     */
    public void updateSpinnerItem(int uniqueId, int position) {
        switch (uniqueId) {
            case R.string.IDS_SETTINGS_SYS_REBOOT_PERIOD:
                if (data.getPeriodMode().equals(rangeBean.getPeriodMode().getItems().get(position))) {
                    return;
                } else {
                    data.setPeriodMode(rangeBean.getPeriodMode().getItems().get(position));
                    // Week and day are mutually exclusive. Changing the mode clears both (weekly
                    // mode starts at the first week entry, monthly at the first day), and the
                    // view is rebuilt so that only the matching spinner appears.
                    data.setWeek(null);
                    data.setDay(null);
                    if (checkCurrentPeriodModeIsWeek() && rangeBean.getWeek() != null) {
                        data.setWeek(rangeBean.getWeek().getItems().get(0));
                    } else if (checkCurrentPeriodModeIsMonth()) {
                        data.setDay(Integer.parseInt(dayItems.get(0)));
                    }
                    initView();
                }
                break;
            // Choosing a week clears the day so that only one schedule field is set. The row set
            // does not change here, so no rebuild is needed.
            case R.string.IDS_WEEK:
                if (data.getWeek() != null &&
                        data.getWeek().equals(rangeBean.getWeek().getItems().get(position))) {
                    return;
                } else {
                    data.setDay(null);
                    data.setWeek(rangeBean.getWeek().getItems().get(position));
                }
                break;
            case R.string.IDS_SETTINGS_SYS_REBOOT_PERIOD_MONTH:
                // Compares the stored day as text with the list entry. For example, with min 1,
                // day 15 matches position 14, and the call returns without a change.
                if (data.getDay() != null && String.valueOf(data.getDay()).equals(dayItems.get(position))) {
                    return;
                } else {
                    data.setWeek(null);
                    data.setDay(Integer.parseInt(dayItems.get(position)));
                }
                break;
        }
    }


    /**
     * Only the IDS_TIME row is handled. RangeUnit selects which part changes, then data's time is
     * rewritten from both parts; for example, hour "9" and minute "05" give "09:05". The rows are
     * not rebuilt.
     */
    public void updateEditTimeItemValue(int uniqueId, String RangeUnit, String value) {
        switch (uniqueId) {
            case R.string.IDS_TIME:
                if ("Hour".equals(RangeUnit)) {
                    hour = value;
                } else if ("Minute".equals(RangeUnit)) {
                    minute = value;
                }

                String autoRebootTime = getAutoRebootTime();
                LogUtils.debugFormat(TAG, "Current AutoReboot Time is: %s", autoRebootTime);
                data.setTime(autoRebootTime);
                break;
        }
    }


    /**
     * The rows are rebuilt after a change because every other row's disabled state is derived from
     * the autoReboot flag.
     */
    public void updateSwitchItemValue(int uniqueId, boolean isChecked) {
        switch (uniqueId) {
            case R.string.IDS_SETTINGS_SYS_AUTO_REBOOT:
                if (data.getAutoReboot().equals(isChecked)) {
                    return;
                } else {
                    data.setAutoReboot(isChecked);
                    initView();
                }
                break;
        }
    }


    /**
     * The second stage of loading, reached only from queryAutoRebootRangeData. It replaces data
     * and its backup, so any edits not yet saved are discarded.
     */
    private void queryAutoRebootData(boolean is_refresh) {
        AutoRebootFunctions.getAutoRebootData(context, rsDevice.getApiLoginInfo()).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<ApiResponse<AutoRebootResponseBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {

                    }

                    @Override
                    public void onNext(@NonNull ApiResponse<AutoRebootResponseBean> responseBase) {
                        if (responseBase.getResult() == null ||
                                responseBase.getData() == null) {
                            loadingEvent.setValue(false);

                            if (is_refresh) {
                                refreshEvent.setValue(false);
                            } else {
                                appearQueryException.setValue(true);
                            }

                            return;
                        }

                        if ("success".equals(responseBase.getResult())) {
                            data = responseBase.getData();
                            // backupData is the reference that checkAutoRebootDataChanged compares
                            // against.
                            backupData = DeepCopyUtils.copy(data);
                            initView();
                            if (is_refresh) {
                                refreshEvent.setValue(true);
                            }
                        } else {
                            // On a non-success result, the loading flag is left for onComplete to
                            // clear.
                            if (is_refresh) {
                                refreshEvent.setValue(false);
                            } else {
                                appearQueryException.setValue(true);
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable error) {
                        loadingEvent.setValue(false);
                        if (is_refresh) {
                            refreshEvent.setValue(false);
                        } else {
                            appearQueryException.setValue(true);
                        }
                    }

                    @Override
                    public void onComplete() {
                        loadingEvent.setValue(false);
                    }
                });
    }

    /**
     * Rows are added in a fixed order: switch, period, week, day, time. Each row appears only when
     * the range offers that field and an autoReboot entry. The week row appears only in weekly
     * mode and the day row only in monthly mode.
     */
    private void initView() {
        // Parsed first so that the time row shows hour and minute taken from the current data.
        parseAutoRebootTime();
        List<MultiItemEntity> data_list = new ArrayList<>();

        if (rangeBean.getAutoReboot() != null && data.getAutoReboot() != null) {
            MultiItemBase<Boolean> AutoReboot = new SwitchItem(R.id.remote_setting_switch_item, getString(R.string.IDS_SETTINGS_SYS_AUTO_REBOOT));
            AutoReboot.getLabelValue().setValue(data.getAutoReboot());
            data_list.add(AutoReboot);
        }


        if (rangeBean.getPeriodMode() != null && rangeBean.getAutoReboot() != null
                && data.getPeriodMode() != null) {
            SpinnerItem PeriodMode = new SpinnerItem(R.id.remote_setting_spinner_item, getString(R.string.IDS_SETTINGS_SYS_REBOOT_PERIOD));
            List<String> items = rangeBean.getPeriodMode().getItems();
            List<String> modeItems = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                // Display text is mapped from each raw value, while the checked position below is
                // looked up in the raw list.
                modeItems.add(StringResourceMapper.getResource(items.get(i)));
            }
            PeriodMode.setItems(modeItems);
            // indexOf gives -1 when the device's current mode is not in the range list.
            PeriodMode.getCheckedPosition().setValue(items.indexOf(data.getPeriodMode()));
            PeriodMode.getDisable().setValue(!data.getAutoReboot());
            data_list.add(PeriodMode);
        }

        if (rangeBean.getWeek() != null && rangeBean.getAutoReboot() != null) {
            if (checkCurrentPeriodModeIsWeek()) {
                SpinnerItem Week = new SpinnerItem(R.id.remote_setting_spinner_item, getString(R.string.IDS_WEEK));
                List<String> items = rangeBean.getWeek().getItems();
                List<String> modeItems = new ArrayList<>();
                for (int i = 0; i < items.size(); i++) {
                    modeItems.add(StringResourceMapper.getResource(items.get(i)));
                }
                Week.setItems(modeItems);
                // With no week stored, the first entry is shown as selected.
                if (data.getWeek() != null) {
                    Week.getCheckedPosition().setValue(items.indexOf(data.getWeek()));
                } else {
                    Week.getCheckedPosition().setValue(0);
                }
                Week.getDisable().setValue(!data.getAutoReboot());
                Week.setVisible(View.INVISIBLE);
                data_list.add(Week);
            }
        }


        if (rangeBean.getDay() != null && rangeBean.getAutoReboot() != null) {
            if (checkCurrentPeriodModeIsMonth()) {
                SpinnerItem Day = new SpinnerItem(R.id.remote_setting_spinner_item, getString(R.string.IDS_SETTINGS_SYS_REBOOT_PERIOD_MONTH));
                Day.setItems(dayItems);
                if (data.getDay() != null) {
                    // The day is looked up by its text form. For example, day 5 with min 1 selects
                    // index 4.
                    Day.getCheckedPosition().setValue(dayItems.indexOf(String.valueOf(data.getDay())));
                } else {
                    Day.getCheckedPosition().setValue(0);
                }
                Day.getDisable().setValue(!data.getAutoReboot());
                Day.setVisible(View.INVISIBLE);
                data_list.add(Day);
            }
        }


        if (rangeBean.getTime() != null && rangeBean.getAutoReboot() != null && data.getTime() != null) {
            EditTimeItem Time = new EditTimeItem(R.id.remote_setting_edit_time_item, getString(R.string.IDS_TIME));
            Time.getEditHourValue().setValue(hour);
            Time.getEditMinuteValue().setValue(minute);
            Time.isHideLabelText().set(true);
            // Every row below the switch is disabled while automatic reboot is off.
            Time.getDisable().setValue(!data.getAutoReboot());
            data_list.add(Time);
        }

        // postValue is used, so the list can be delivered to observers from any thread.
        autoRebootParamData.postValue(data_list);
    }


    /**
     * When data has not been loaded, the call shows a failure toast and sends nothing. is_refresh
     * is not used for the request; it is only passed on to clickBackDialogSave on success.
     */
    public void saveAutoRebootData(boolean is_refresh) {
        if (data == null) {
            ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
            return;
        }

        loadingEvent.setValue(true);
        ApiRequest<AutoRebootResponseBean> serviceRequestBean = new ApiRequest<>();
        serviceRequestBean.setData(data);
        // The backup is replaced before the request is sent. From this point
        // checkAutoRebootDataChanged reports no change, whatever the save result.
        backupData = DeepCopyUtils.copy(data);
        // The request runs on the io scheduler and the callbacks run on the main thread.
        AutoRebootFunctions.setAutoRebootData(context, serviceRequestBean, rsDevice.getApiLoginInfo()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(emptyDataApiResponse -> {
            loadingEvent.setValue(false);
            if ("success".equals(emptyDataApiResponse.getResult())) {
                ToastUtils.showShort(R.string.IDS_SAVE_SUCCESS);
                // Passes the caller's flag on to observers of clickBackDialogSave once the device
                // accepts the save.
                clickBackDialogSave.setValue(is_refresh);
            } else {
                ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
            }
        }, error -> {
            // A transport error is handled like a rejected save: the loading flag is cleared and a
            // failure toast is shown.
            loadingEvent.setValue(false);
            ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
        });
    }

}
