/*
 * Drives a cloud-storage settings screen for one remote device. It loads the allowed option ranges
 * first and the current parameters second, then turns both into switch, spinner and text items
 * published through LiveData. loadData must be called first, because it installs the observable
 * holders that the other methods write to. User edits pass through setItemData into responseData,
 * which is compared with the deep-copied savedData to detect unsaved changes and is sent back by
 * saveData. Activation either starts a Dropbox OAuth flow or calls the device's activate endpoint,
 * and setDropboxToken later hands the resulting token to the device and reloads.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.device;

import android.content.Context;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.dropbox.core.DbxRequestConfig;
import com.google.gson.reflect.TypeToken;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.SingleLiveEvent;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.RemoteSettingEditTipsItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SwitchItem;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.MetaDataUtils;
import com.dallatia.camviewplus.utils.deepcopy.DeepCopyUtils;
import com.dallatia.camviewplus.utils.encrypt.PasswordEncryptor;
import com.dallatia.network.dallatia.bean.TransKeyResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.device.cloud.CloudActivateBean;
import com.dallatia.network.dallatia.bean.remotesetting.device.cloud.CloudRangeBean;
import com.dallatia.network.dallatia.bean.remotesetting.device.cloud.CloudResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.device.cloud.CloudTokenBean;
import com.dallatia.network.dallatia.function.CloudApi;
import com.dallatia.network.dallatia.function.TransKeyApi;
import com.dallatia.network.dallatia.util.GsonUtil;

import dialog.StringResourceMapper;

import io.reactivex.functions.Consumer;

import io.reactivex.Observable;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.bouncycastle.crypto.InvalidCipherTextException;

import model.ApiResponse;
import model.EmptyData;
import model.EncryptedPassword;

public class CloudStorageViewModel {
    private static final String SUCCESS = "success";
    /**
     * Working copy that setItemData edits and saveData and activateCloud send; it is null until
     * the first successful getCloudParam.
     */
    private CloudResponseBean responseData;
    /**
     * Deep copy of the last loaded or saved state, kept separate so that edits to responseData do
     * not also change it and checkDataChange can see them.
     */
    private CloudResponseBean savedData;
    /**
     * Option lists reported by the device; spinner positions are indexes into these lists.
     */
    private CloudRangeBean rangeData;

    private final Context context;
    private final RSDevice device;
    private final static String DROPBOX_TYPE = "DROPBOX";
    /**
     * Set once a Dropbox auth flow has been started, so the screen can ask isActiveCloudStorage
     * whether to expect a token.
     */
    private boolean mActivateCloudStorage = false;
    /**
     * Key entry chosen by getTransKey and read by encrypt, which needs it to be set.
     */
    private TransKeyResponseBean.KeyLists mTransKey;

    private MutableLiveData<List<MultiItemBase>> items = new MutableLiveData<>();
    /**
     * channelKeys and channelNames are parallel lists in map key order, and channelPosition
     * indexes both; being fields, they survive each initData rebuild.
     */
    private List<String> channelKeys;
    private List<String> channelNames;
    private int channelPosition = 0;
    private ObservableBoolean cloudStorageEnabled = new ObservableBoolean();
    private ObservableBoolean loading = new ObservableBoolean();
    /**
     * Replaced by the caller's holder in loadData.
     */
    public MutableLiveData<Boolean> loadFailed = new SingleLiveEvent<>();

    public CloudStorageViewModel(Context context, RSDevice device) {
        this.context = context;
        this.device = device;
    }

    /**
     * Encrypts the given text with the cached transfer key and sequence, stores it as the bean's
     * encrypted app secret, and returns the call that sends the bean to the device.
     */
    private Observable<ApiResponse<EmptyData>> encrypt(String fileName, CloudTokenBean cloudTokenBean) throws InvalidCipherTextException, IOException {
        EncryptedPassword appSecretEnc = PasswordEncryptor.encPassword(mTransKey.getKey(), mTransKey.getSeq(), fileName);
        cloudTokenBean.setEncAppSecret(appSecretEnc);
        return CloudApi.setDropboxToken(context, device.getApiLoginInfo(), cloudTokenBean);
    }

    // Builds a local "failed" response so the caller's error handling runs.
    private Observable<ApiResponse<EmptyData>> genError() {
        // The TypeToken keeps the generic type, so Gson builds an ApiResponse<EmptyData> whose
        // result is "failed".
        Type type = new TypeToken<ApiResponse<EmptyData>>() {}.getType();
        return Observable.just(GsonUtil.getGson().fromJson("{\"result\":\"failed\"}", type));
    }

    /**
     * Second load stage. On success it stores the data, takes a deep copy as the saved baseline
     * and rebuilds the items; a non-success result only clears loading and leaves the items as
     * they were.
     */
    private void getCloudParam() {
        CloudApi.getCloudParam(context, device.getApiLoginInfo())
                .timeout(15, TimeUnit.SECONDS)
                .subscribe((ApiResponse<CloudResponseBean> responseBeanApiResponse) -> {
                            loading.set(false);
                            if (SUCCESS.equals(responseBeanApiResponse.getResult())) {
                                this.responseData = responseBeanApiResponse.getData();
                                savedData = DeepCopyUtils.copy(responseData);
                                initData();
                            }
                        },
                        throwable -> {
                            loading.set(false);
                            loadFailed.setValue(true);
                        }
                );
    }

    /**
     * First load stage; getCloudParam runs only after it, because initData needs both rangeData
     * and responseData.
     */
    private void getCloudRangeInfo() {
        CloudApi.getCloudRangeInfo(context, device.getApiLoginInfo())
                .timeout(15, TimeUnit.SECONDS)
                .subscribe((ApiResponse<CloudRangeBean> responseBeanApiResponse) -> {
                            // Stored without checking the result; if it is null, initData reports
                            // loadFailed once getCloudParam succeeds.
                            this.rangeData = responseBeanApiResponse.getData();
                            getCloudParam();
                        },
                        throwable -> {
                            loadFailed.postValue(true);
                        }
                );
    }

    // Fetches the device's public transfer key, then sends the token bean with the encrypted secret.
    private Observable<ApiResponse<EmptyData>> getTransKey(String fileName, CloudTokenBean cloudTokenBean) {
        // The token-sending call is chained with flatMap, so it is built only after the key
        // response arrives and only when a matching key is found.
        return (TransKeyApi.getTransKey(context, device.getApiLoginInfo()).flatMap((ApiResponse<TransKeyResponseBean> apiResponse) -> {
            if (SUCCESS.equals(apiResponse.getResult())) {
                for (TransKeyResponseBean.KeyLists keyLists : apiResponse.getData().getKeyLists()) {
                    // The first entry of type "base_x_public" wins; later ones are ignored.
                    if ("base_x_public".equals(keyLists.getType())) {
                        mTransKey = keyLists;
                        break;
                    }
                }
                if (mTransKey == null) {
                    return genError();
                }
                return encrypt(fileName, cloudTokenBean);
            } else {
                return genError();
            }
        }));
    }

    /**
     * Rebuilds the whole item list in a fixed order: switch, channel, cloud type, status,
     * overwrite, video type, driver name. Each optional item is added only when its source value
     * is non-null.
     */
    private void initData() {
        List<MultiItemBase> multiItemBases = new ArrayList<>();

        if (responseData != null && rangeData != null) {
            // Used as the "disabled" flag: the other items are locked while cloud storage is off.
            Boolean isEnable;
            // Defaults to true, so when the device reports no cloud-storage flag every dependent
            // item is disabled.
            isEnable = true;

            if (responseData.isCloudStorage() != null) {
                // Example: isCloudStorage true gives isEnable false, which leaves the dependent
                // items editable.
                isEnable = !responseData.isCloudStorage();
            }

            cloudStorageEnabled.set(Boolean.TRUE.equals(responseData.isCloudStorage()));

            MultiItemBase<Boolean> cloudStorage = new SwitchItem(CloudStorageViewModel.ItemId.CLOUD_STORAGE, StringUtils.getString(R.string.IDS_CLOUDSTORAGE));
            cloudStorage.getLabelValue().setValue(responseData.isCloudStorage());
            multiItemBases.add(cloudStorage);

            if (responseData.getChannelInfo() != null) {

                // Key order comes from the map's key set, and channelNames is filled in the same
                // order so that both lists share indexes.
                channelKeys = new ArrayList<>(responseData.getChannelInfo().keySet());

                channelNames = new ArrayList<>();
                for (String channelKey : channelKeys) {
                    // Throws NullPointerException if a channel key maps to null.
                    channelNames.add(Objects.requireNonNull(responseData.getChannelInfo().get(channelKey)).getFolderName());
                }
                SpinnerItem channelItem = new SpinnerItem(CloudStorageViewModel.ItemId.CHANNEL, StringUtils.getString(R.string.IDS_CHANNEL));
                channelItem.setItems(StringResourceMapper.channelKeyListLocale(channelKeys));
                channelItem.getCheckedPosition().setValue(channelPosition);
                channelItem.getDisable().setValue(isEnable);
                multiItemBases.add(channelItem);
            }

            if (rangeData.getCloudType() != null) {
                List<String> list = rangeData.getCloudType().getItems();
                SpinnerItem cloudItem = new SpinnerItem(CloudStorageViewModel.ItemId.CLOUD_TYPE, StringUtils.getString(R.string.IDS_CLOUD_TYPE));
                cloudItem.setItems(list);
                // indexOf gives -1 when the current value is not among the device's options, so no
                // entry is checked.
                cloudItem.getCheckedPosition().setValue(list.indexOf(responseData.getCloudType()));
                cloudItem.getDisable().setValue(isEnable);
                multiItemBases.add(cloudItem);
            }

            if (responseData.getCloudStatus() != null) {
                MultiItemBase<String> cloudStatus = new RemoteSettingEditTipsItem(CloudStorageViewModel.ItemId.CLOUD_STATUS, StringUtils.getString(R.string.IDS_SETTINGS_DEV_CLOUD_STATUS));
                String status = responseData.getCloudStatus();
                cloudStatus.getLabelValue().setValue(status);
                // Status is always read-only, whatever the cloud-storage switch says.
                cloudStatus.getDisable().setValue(true);
                multiItemBases.add(cloudStatus);
            }

            if (rangeData.getCloudOverWrite() != null) {
                List<String> list = rangeData.getCloudOverWrite().getItems();
                SpinnerItem cloudOverwrite = new SpinnerItem(CloudStorageViewModel.ItemId.CLOUD_OVERWRITE, StringUtils.getString(R.string.IDS_CLOUD_OVERWRITE));
                cloudOverwrite.setItems(list);
                cloudOverwrite.getCheckedPosition().setValue(list.indexOf(responseData.getCloudOverWrite()));
                cloudOverwrite.getDisable().setValue(isEnable);
                multiItemBases.add(cloudOverwrite);
            }
            if (rangeData.getVideoType() != null) {
                List<String> list = rangeData.getVideoType().getItems();
                SpinnerItem videoType = new SpinnerItem(CloudStorageViewModel.ItemId.VIDEO_TYPE, StringUtils.getString(R.string.IDS_SETTINGS_DEV_CLOUD_VIDEO_TYPE));
                videoType.setItems(list);
                videoType.getCheckedPosition().setValue(list.indexOf(responseData.getVideoType()));
                videoType.getDisable().setValue(isEnable);
                multiItemBases.add(videoType);
            }

            if (channelNames != null) {
                MultiItemBase<String> cloudDriverName = new RemoteSettingEditTipsItem(CloudStorageViewModel.ItemId.DRIVER_NAME, StringUtils.getString(R.string.IDS_DRIVER_NAME));
                // Shows the folder name of the selected channel; for example, channelPosition 1
                // shows the name for the second key.
                cloudDriverName.getLabelValue().setValue(channelNames.get(channelPosition));
                cloudDriverName.getDisable().setValue(isEnable);
                multiItemBases.add(cloudDriverName);
            }

            items.setValue(multiItemBases);
        } else {
            LogUtils.e("TAG", "initData mResponseData: " + responseData);
            LogUtils.e("TAG", "initData mRangeData: " + rangeData);
            loadFailed.setValue(true);
        }
    }

    /**
     * For Dropbox it only starts the external auth flow, and the token comes back later through
     * setDropboxToken. For other types it posts the activation data to tokenLiveData on success,
     * stays silent on a non-success result, and shows a toast on error.
     */
    public void activateCloud(MutableLiveData<CloudActivateBean> tokenLiveData) {
        if (DROPBOX_TYPE.equals(responseData.getCloudType())) {
            String appKey = MetaDataUtils.getMetaValue(context, "DROPBOX_KEY");
            // The PKCE flow requests the listed scopes and yields a refresh token; the older flow
            // yields only an access token.
            if (device.isSupportShortLiveAccessToken()) {
                List<String> scopes = new ArrayList<>();
                scopes.add("account_info.read");
                scopes.add("files.content.write");
                scopes.add("files.content.read");
                scopes.add("sharing.read");
                // The client identifier is built from the app key read from the manifest metadata.
                DbxRequestConfig config = new DbxRequestConfig("db-" + appKey);
                com.dropbox.core.android.Auth.startOAuth2PKCE(context, appKey, config, scopes);
            } else {
                com.dropbox.core.android.Auth.startOAuth2Authentication(context, appKey);
            }
            mActivateCloudStorage = true;
        } else {
            CloudApi.activateCloud(context, device.getApiLoginInfo(), responseData).subscribe(cloudActivateBeanApiResponse -> {
                if (SUCCESS.equals(cloudActivateBeanApiResponse.getResult())) {
                    tokenLiveData.postValue(cloudActivateBeanApiResponse.getData());
                }
            }, throwable -> ToastUtils.showShort(R.string.IDS_ACTIVATE_FAILED));
        }
    }


    /**
     * Returns false before the first load; otherwise relies on the bean's equals to compare the
     * working copy against the baseline.
     */
    public boolean checkDataChange() {
        if (responseData == null) {
            return false;
        }
        return !responseData.equals(savedData);
    }

    public boolean isActiveCloudStorage() {
        return mActivateCloudStorage;
    }

    /**
     * Swaps in the screen's own holders so its bindings receive every update, then starts the
     * two-stage load.
     */
    public void loadData(MutableLiveData<List<MultiItemBase>> items, ObservableBoolean cloudStorageEnabled, ObservableBoolean loading, MutableLiveData<Boolean> loadFailed) {
        this.items = items;
        this.cloudStorageEnabled = cloudStorageEnabled;
        this.loading = loading;
        this.loadFailed = loadFailed;

        loading.set(true);
        getCloudRangeInfo();
    }

    /**
     * savedData is refreshed only on success, so a failed save leaves checkDataChange reporting
     * unsaved edits.
     */
    public void saveData() {
        loading.set(true);
        CloudApi.setCloudParam(context, device.getApiLoginInfo(), responseData).subscribe(remoteSettingBeanApiResponse -> {
            loading.set(false);
            int toastText;

            if (SUCCESS.equals(remoteSettingBeanApiResponse.getResult())) {
                savedData = DeepCopyUtils.copy(responseData);
                toastText = R.string.IDS_SAVE_SUCCESS;
            } else {

                toastText = R.string.IDS_SAVE_FAILED;
            }
            ToastUtils.showShort(toastText);
        }, throwable -> {
            loading.set(false);
            ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
        });
    }

    /**
     * An empty access token ends with a failure toast and nothing is sent. Otherwise the token is
     * sent in one of two forms, and on success the settings are reloaded from the range stage.
     */
    public void setDropboxToken(String accessToken, String refreshToken) {
        Observable<ApiResponse<EmptyData>> setTokenApi;
        CloudTokenBean cloudTokenBean = new CloudTokenBean();
        Consumer<ApiResponse<EmptyData>> apiRxConsumer;
        if (StringUtils.isEmpty(accessToken)) {
            ToastUtils.showShort(R.string.IDS_ACTIVATE_FAILED);
        } else {
            // Short-lived tokens go with the refresh token and an encrypted app secret, which
            // first needs the transfer-key lookup.
            if (device.isSupportShortLiveAccessToken()) {

                cloudTokenBean.setClient("mobile");
                cloudTokenBean.setAppKey("YOUR_DROPBOX_APP_KEY");
                cloudTokenBean.setRefreshToken(refreshToken);
                setTokenApi = getTransKey("", cloudTokenBean);

                apiRxConsumer = rsBaseBeanApiResponse -> {
                    if (SUCCESS.equals(rsBaseBeanApiResponse.getResult())) {
                        ToastUtils.showShort(R.string.IDS_ACTIVATE_SUCCESS);

                        getCloudRangeInfo();
                    } else {
                        ToastUtils.showShort(R.string.IDS_ACTIVATE_FAILED);
                    }
                };
            } else {
                // Older devices receive the access token base64-encoded and then turned back into
                // a string.
                cloudTokenBean.setAccessToken(ConvertUtils.bytes2String(EncodeUtils.base64Encode(accessToken)));
                setTokenApi = CloudApi.setDropboxToken(context, device.getApiLoginInfo(), cloudTokenBean);

                apiRxConsumer = rsBaseBeanApiResponse -> {
                    if (SUCCESS.equals(rsBaseBeanApiResponse.getResult())) {
                        ToastUtils.showShort(R.string.IDS_ACTIVATE_SUCCESS);

                        getCloudRangeInfo();
                    } else {
                        ToastUtils.showShort(R.string.IDS_ACTIVATE_FAILED);
                    }
                };
            }
            setTokenApi.subscribe(apiRxConsumer);
        }
    }

    /**
     * Switch and channel changes rebuild the items, because they change which items are enabled or
     * which driver name is shown. Spinner and text edits only update the bean, since the view
     * already shows the new value.
     */
    public void setItemData(MultiItemBase multiItemBase, Object value) {
        switch (multiItemBase.getId()) {
            case ItemId.CLOUD_STORAGE:
                // An unchanged value returns early, which avoids a needless rebuild.
                if (responseData.getCloudStorage().equals(value)) {
                    return;
                }
                responseData.setCloudStorage((Boolean) value);
                break;
            case ItemId.CHANNEL:
                // Example: choosing position 2 sets channelPosition to 2, and the rebuild then
                // shows that channel's folder name.
                if (channelPosition == (int) value) {
                    return;
                }
                channelPosition = (int) value;
                break;
            case ItemId.CLOUD_TYPE:
                // The value is an index into the device's option list; index 1 picks the second
                // option.
                responseData.setCloudType(rangeData.getCloudType().getItems().get((int) value));
                return;
            case ItemId.CLOUD_OVERWRITE:
                responseData.setCloudOverWrite(rangeData.getCloudOverWrite().getItems().get((int) value));
                return;
            case ItemId.VIDEO_TYPE:
                responseData.setVideoType(rangeData.getVideoType().getItems().get((int) value));
                return;

            case ItemId.DRIVER_NAME:
                // Edits the selected channel's folder name in place inside responseData's map, so
                // checkDataChange sees the edit and saveData sends it.
                CloudResponseBean.FolderName folderName = responseData.getChannelInfo().get(channelKeys.get(channelPosition));
                if (folderName != null) {
                    folderName.setFolderName((String) value);
                }
                return;
            default:
                return;
        }
        initData();
    }

    /**
     * These ids select the cases in setItemData; CLOUD_STATUS has no case there, so edits to it
     * fall through to default and are ignored.
     */
    interface ItemId {
        int CLOUD_STORAGE = 0, CHANNEL = 1, CLOUD_TYPE = 2, CLOUD_STATUS = 3, CLOUD_OVERWRITE = 4, VIDEO_TYPE = 5, DRIVER_NAME = 6;
    }
}
