/*
 * Loads a device's general settings and their allowed ranges, turns them into list rows for the
 * settings screen, takes edits from those rows and sends the edited settings back.
 * getGeneralRangeAndParameter fetches the ranges first and stores them in rangeBean. It then
 * fetches the current values into data and keeps a deep copy in backupData.
 * buildEmailMultipleItems builds a row for each setting that the ranges and values support.
 * setNewData, getMenuTimeoutIndex and saveGeneralParameter read rangeBean and data, so they need a
 * load that has succeeded. checkDataChanged compares data with backupData, which is retaken after
 * each successful load and save.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.system.general.viewmodel;

import android.app.Application;
import android.text.InputType;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingViewModel;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.RemoteSettingEditTipsItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.EditItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SwitchItem;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.deepcopy.DeepCopyUtils;
import com.dallatia.network.dallatia.bean.remotesetting.system.general.GeneralGetResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.system.general.GeneralRangeResponseBean;
import com.dallatia.network.dallatia.function.SystemConfigApi;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import model.ApiResponse;
import model.EmptyData;

public class GeneralViewModel extends BaseRemoteSettingViewModel<GeneralGetResponseBean> {
    private static final String tag = "GeneralViewModel";

    /**
     * buildEmailMultipleItems posts a fresh list here on every successful load, and the fragment
     * observes it.
     */
    private MutableLiveData<List<MultiItemEntity>> generalItemList = new MutableLiveData<>();
    /**
     * Holds the last range response that carried data; a later response without data leaves the
     * previous value in place.
     */
    private GeneralRangeResponseBean rangeBean;

    /**
     * Display texts for the menu timeout spinner, in the same order as the range's menu timeout
     * values, so a spinner position is also an index into that list.
     */
    private List<String> menuTimeoutTexts = new ArrayList<>();

    public GeneralViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * A row is added only when the range, and for some rows the current values, contain the
     * setting, so any row can be absent. Row ids come from ItemType, and setNewData switches on
     * them.
     */
    private void buildEmailMultipleItems(GeneralGetResponseBean data) {
        List<MultiItemEntity> items = new ArrayList<>();
        if (rangeBean.getDeviceName() != null) {
            MultiItemBase<String> deviceNameItem = new EditItem(ItemType.TYPE_DEVICE_NAME, StringUtils.getString(R.string.IDS_DEVICENAME));
            // Caps the device name input at the range's maximum length.
            deviceNameItem.setInputLength(rangeBean.getDeviceName().getMaxLen());
            deviceNameItem.getLabelValue().setValue(data.getDeviceName());
            items.add(deviceNameItem);
        }

        if (rangeBean.getMenuTimeouts() != null && rangeBean.getMenuTimeouts().getMenuTimeoutsItems() != null && data.getMenuTimeouts() != null) {

            // Cleared first so that a reload does not append to texts from an earlier load.
            menuTimeoutTexts.clear();

            SpinnerItem menuTimeoutItem = new SpinnerItem(ItemType.TYPE_MENU_TIMEOUT, StringUtils.getString(R.string.IDS_SETTINGS_SYS_GENERAL_MENU_TIMEOUT));

            List<Integer> menuTimeoutsItems = rangeBean.getMenuTimeouts().getMenuTimeoutsItems();

            // Seconds become display text. For example, 0 gives the off string, 45 gives "45" with
            // the second string, and 90 gives "1" with the minute string, because 90 / 60 is
            // truncated to 1.
            for (Integer time : menuTimeoutsItems) {
                if (time == 0) {
                    menuTimeoutTexts.add(StringUtils.getString(R.string.IDS_OFF));
                } else {
                    if (time < 60) {
                        menuTimeoutTexts.add(String.format("%d %s", time, StringUtils.getString(R.string.IDS_SECOND)));
                    } else {
                        int minute = time / 60;
                        menuTimeoutTexts.add(String.format("%d %s", minute, StringUtils.getString(R.string.IDS_MINUTE)));
                    }
                }
            }

            menuTimeoutItem.setItems(menuTimeoutTexts);
            // The checked position is the index of the device's current value in the range list,
            // or -1 when that value is not listed.
            menuTimeoutItem.getCheckedPosition().setValue(menuTimeoutsItems.indexOf(data.getMenuTimeouts()));
            items.add(menuTimeoutItem);

        }

        if (rangeBean.getSessionTimeout() != null) {
            // web session timeout
            RemoteSettingEditTipsItem editItem = new RemoteSettingEditTipsItem(ItemType.TYPE_SESSION_TIMEOUT,
                    getString(R.string.IDS_SETTINGS_SYS_GENERAL_WEB_SESSION_TIMEOUT));
            // String.valueOf turns a null timeout into the text "null".
            editItem.getLabelValue().setValue(String.valueOf(data.getSessionTimeout()));
            editItem.setMin(rangeBean.getSessionTimeout().getMin());
            editItem.setMax(rangeBean.getSessionTimeout().getMax());
            editItem.setInputType(InputType.TYPE_CLASS_NUMBER);
            editItem.setRegexType(12);
            items.add(editItem);
        }

        if (rangeBean.getPreviewSessionTimeout() != null
                && data.getPreviewSessionTimeout() != null) {

            SwitchItem switchItem = new SwitchItem(ItemType.TYPE_PREVIEW_SESSION_TIMEOUT,
                    StringUtils.getString(R.string.IDS_SETTINGS_SYS_GENERAL_PREVIEW_PLAYBACK_SESSION_TIMEOUT));
            switchItem.getLabelValue().setValue(data.getPreviewSessionTimeout());
            switchItem.getIsNeedIncreased().setValue(true);
            items.add(switchItem);
        }

        // postValue hands the list to the main thread asynchronously, so observers see it only
        // after this method returns.
        generalItemList.postValue(items);

    }

    public boolean checkDataChanged() {
        // Relies on the response bean's equals; a true result makes the fragment ask before
        // leaving.
        return !data.equals(backupData);
    }

    public MutableLiveData<List<MultiItemEntity>> getGeneralItemList() {
        return generalItemList;
    }

    public void getGeneralRangeAndParameter(boolean isRefresh) {
        // Without a device nothing is requested and the loading state is left unchanged.
        if (rsDevice == null) {
            return;
        }
        loadingEvent.setValue(true);

        // The range request runs on an IO thread and its data is stored on the main thread. The
        // values request then runs on an IO thread, and the subscriber is called on the main
        // thread. Only the side effect on rangeBean is kept from the range response, which is not
        // passed on.
        SystemConfigApi.getGeneralRange(context, rsDevice.getApiLoginInfo())
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(response -> {
                    if (response.getData() != null) {
                        rangeBean = response.getData();
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap((Function<ApiResponse<GeneralRangeResponseBean>, ObservableSource<ApiResponse<GeneralGetResponseBean>>>) generalRangeResponseBeanApiResponse -> SystemConfigApi.getGeneral(context, rsDevice.getApiLoginInfo()))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse<GeneralGetResponseBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResponse<GeneralGetResponseBean> generalGetResponseBeanApiResponse) {
                        // A missing result, missing data or no range at all counts as a failure: a
                        // refresh reports false through refreshEvent, while a first load raises
                        // appearQueryException.
                        if (generalGetResponseBeanApiResponse.getResult() == null || generalGetResponseBeanApiResponse.getData() == null || rangeBean == null) {
                            loadingEvent.setValue(false);
                            if (isRefresh) {
                                refreshEvent.setValue(false);
                            } else {
                                appearQueryException.setValue(true);
                            }
                        } else {
                            if (generalGetResponseBeanApiResponse.getData() != null) {
                                data = generalGetResponseBeanApiResponse.getData();
                                // The deep copy is the baseline that checkDataChanged compares
                                // against.
                                backupData = DeepCopyUtils.copy(data);

                                buildEmailMultipleItems(data);

                                if (isRefresh) {
                                    refreshEvent.setValue(true);
                                }
                            } else {
                                if (isRefresh) {
                                    refreshEvent.setValue(false);
                                } else {
                                    appearQueryException.setValue(true);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingEvent.setValue(false);
                        if (isRefresh) {
                            refreshEvent.setValue(false);
                        } else {
                            appearQueryException.setValue(true);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Loading ends here after a successful load, because the success branch of
                        // onNext does not reset it.
                        loadingEvent.setValue(false);
                    }
                });
    }

    /**
     * 只需要查到当前选中的时间即可
     *
     * @return 当前选中的时间position
     */
    public int getMenuTimeoutIndex() {
        // Returns -1 when the current value is not in the range list; for example, range values 0,
        // 30 and 300 with a current value of 300 give 2.
        return rangeBean.getMenuTimeouts().getMenuTimeoutsItems().indexOf(data.getMenuTimeouts());
    }

    @Override
    public void initData() {
        getGeneralRangeAndParameter(false);
    }

    public void saveGeneralParameter() {
        // A session timeout outside the range, such as 3 with a minimum of 5, stops the save with
        // a toast and sends nothing.
        if (rangeBean.getSessionTimeout() != null && data.getSessionTimeout() != null
                && (rangeBean.getSessionTimeout().getMin() > data.getSessionTimeout()
                || data.getSessionTimeout() > rangeBean.getSessionTimeout().getMax())) {
            ToastUtils.showShort(R.string.IDS_SETTINGS_ERROR_VALUE_TOAST);
            return;
        }

        // An empty device name also blocks the save.
        if (StringUtils.isEmpty(data.getDeviceName())) {
            ToastUtils.showShort(R.string.IDS_SETTINGS_ERROR_VALUE_TOAST);
            return;
        }

        loadingEvent.setValue(true);

        SystemConfigApi.setGeneralParameter(context, data, rsDevice.getApiLoginInfo())
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse<EmptyData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResponse<EmptyData> emptyDataApiResponse) {
                        // Only the result text "success" counts. On success the baseline is
                        // retaken, so checkDataChanged turns false.
                        if ("success".equals(emptyDataApiResponse.getResult())) {
                            backupData = DeepCopyUtils.copy(data);

                            ToastUtils.showShort(R.string.IDS_SAVE_SUCCESS);
                        } else {
                            ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only ends the loading state; no toast is shown.
                        loadingEvent.setValue(false);
                    }

                    @Override
                    public void onComplete() {
                        loadingEvent.setValue(false);
                    }
                });
    }

    public void setNewData(int id, Object value) {
        switch (id) {
            case ItemType.TYPE_DEVICE_NAME:
                data.setDeviceName((String) value);
                break;
            case ItemType.TYPE_MENU_TIMEOUT:
                // The value is a spinner position, and it is mapped to the seconds value at that
                // index in the range. For example, position 2 of 0, 30 and 300 stores 300.
                Integer index = (Integer) value;
                int spinner = rangeBean.getMenuTimeouts().getMenuTimeoutsItems().get(index);
                data.setMenuTimeouts(spinner);
                break;
            case ItemType.TYPE_SESSION_TIMEOUT:
                // Empty or non-numeric text stores 0. For example, "12a" fails to parse, is logged
                // and gives 0.
                int n = 0;
                if (!StringUtils.isEmpty(String.valueOf(value))) {
                    try {
                        n = Integer.parseInt(String.valueOf(value));
                    } catch (NumberFormatException e) {
                        LogUtils.e(tag, "web session timeout parseInt" + e.getMessage());
                    }
                }
                data.setSessionTimeout(n);
                break;
            case ItemType.TYPE_PREVIEW_SESSION_TIMEOUT:
                boolean newValue = (boolean) value;
                data.setPreviewSessionTimeout(newValue);
                break;
        }
    }

    /**
     * Row ids shared by the rows built here, by setNewData and by the fragment's menu timeout
     * check.
     */
    public interface ItemType {
        int TYPE_DEVICE_NAME = 1;        // 设备名称
        int TYPE_MENU_TIMEOUT = 2;         // 菜单超时
        int TYPE_SESSION_TIMEOUT = 3;      // web session timeout
        int TYPE_PREVIEW_SESSION_TIMEOUT = 4; // 启用预览/回放会话超时
    }
}
