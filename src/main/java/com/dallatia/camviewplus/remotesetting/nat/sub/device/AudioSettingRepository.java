/*
 * Loads a device's per-channel audio settings together with their allowed ranges, turns the
 * selected channel into switch, spinner and skip rows, writes row edits back, copies one channel's
 * settings to others, and saves the result. loadData must succeed first, because it fills the
 * inherited settings, originalData and editedData that every other method reads. genSettingItems
 * also sets channelInfo and channelRange for the selected channel, and setItemData,
 * getCopyEnableChannel and getCurChannelInfo rely on those. Edits change the channel objects
 * inside originalData directly, and saveData sends originalData, while editedData only holds a
 * deep copy taken after each load and each successful save.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.device;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.MapUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.Resource;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseSettingRepository;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SkipItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SwitchItem;
import com.dallatia.camviewplus.utils.deepcopy.DeepCopyUtils;
import com.dallatia.common.log.Logger;
import com.dallatia.network.dallatia.bean.remotesetting.device.audio.AudioSettingData;
import com.dallatia.network.dallatia.bean.remotesetting.device.audio.AudioSettingRange;
import com.dallatia.network.dallatia.function.AudioApi;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import dialog.CopyChannelTypes;
import dialog.StringResourceMapper;
import model.ApiResponse;
import model.EmptyData;
import model.ResponseData;

public class AudioSettingRepository extends BaseSettingRepository<AudioSettingRange, AudioSettingData> {
    private static final String TAG = "DeviceAudioSettingRepository";

    /**
     * Row types serve both as the item type of each generated row and as the itemIndex that
     * setItemData switches on; COPY has no case there.
     */
    interface ItemType {
        int CHANNEL = 0;
        int AUDIO_ENABLE = 1;
        int OUT_VOLUME = 2;
        int IN_VOLUME = 3;
        int AUDIO_TYPE = 4;
        int COPY = 5;
    }

    /**
     * Same object as the selected channel's entry in originalData.channelInfoMap, so setItemData
     * edits land in originalData; reassigned on every genSettingItems call.
     */
    private AudioSettingData.ChannelInfoBean channelInfo;
    /**
     * Looked up in settings by the same channel key as channelInfo; setItemData reads it to turn
     * spinner positions back into values.
     */
    private AudioSettingRange.ChannelInfoBean.CHItemBean channelRange; // 通道范围
    /**
     * Index into the key list of originalData.channelInfoMap, in the map's iteration order;
     * genSettingItems and getCurChannel both resolve the channel through it.
     */
    private int selectedPosition = 0;

    public AudioSettingRepository(Context context, RSDevice device) {
        super(context, device);
    }

    /**
     * Overwrites each target channel with a deep copy of the source channel, keeping the target's
     * own audioEnable; both arguments are keys of originalData.channelInfoMap. Does nothing before
     * data is loaded or when the source key has no entry.
     */
    @Override
    public void copy(String sourceChannel, List<String> targetChannels, MutableLiveData<Resource<List<MultiItemBase<?>>>> liveData) {
        if (originalData == null) {
            return;
        }
        AudioSettingData.ChannelInfoBean sourceChannelInfo = originalData.channelInfoMap.get(sourceChannel);
        if (sourceChannelInfo == null) {
            return;
        }
        // A target equal to the source is skipped, and a target with no entry is logged and
        // skipped, so only existing keys are replaced and the key list behind selectedPosition
        // keeps its keys.
        for (String targetChannelStr : targetChannels) {
            if (sourceChannel.equals(targetChannelStr)) {
                continue;
            }
            AudioSettingData.ChannelInfoBean targetChannelInfo = originalData.channelInfoMap.get(targetChannelStr);
            if (targetChannelInfo == null) {
                Logger.e(TAG, "copy ch %s but data null!", targetChannelStr);
                continue;
            }
            // A fresh copy per target, so no two channels share one object and a later edit to one
            // channel cannot change another.
            AudioSettingData.ChannelInfoBean copyInfo = DeepCopyUtils.copy(sourceChannelInfo);
            // Together with the next check, the copy always ends up with the target's audioEnable:
            // null stays null, so a channel without the switch does not gain one.
            if (targetChannelInfo.audioEnable == null) {
                copyInfo.audioEnable = null;
            }
            if (targetChannelInfo.audioEnable != null) {
                copyInfo.audioEnable = targetChannelInfo.audioEnable;
            }

            originalData.channelInfoMap.put(targetChannelStr, copyInfo);
        }

        // When the source is the channel on screen its rows are unchanged; otherwise the current
        // channel may have been a target whose entry was replaced, so the rows and the channelInfo
        // reference are rebuilt.
        if (!sourceChannel.equals(getCurChannel())) {
            liveData.setValue(Resource.newIdleSucceed(genSettingItems()));
        }
    }

    @Override
    protected List<MultiItemBase<?>> genSettingItems() {
        List<MultiItemBase<?>> multiItemBases = new ArrayList<>();
        // Returns an empty list when no channel is left, for example when every channel was
        // dropped for carrying a reason.
        if (MapUtils.isEmpty(originalData.channelInfoMap)) {
            return multiItemBases;
        }

        ArrayList<String> channelList = new ArrayList<>(originalData.channelInfoMap.keySet());
        List<String> localDisplayList = StringResourceMapper.channelKeyListLocale(channelList);
        // With a single channel no selector row is added and selectedPosition stays 0.
        if (localDisplayList.size() > 1) {
            // 第一项为 通道选择
            SpinnerItem channelSelectItem = new SpinnerItem(ItemType.CHANNEL, StringUtils.getString(R.string.IDS_CHANNEL));
            channelSelectItem.setItems(localDisplayList);
            channelSelectItem.getCheckedPosition().setValue(selectedPosition);
            multiItemBases.add(channelSelectItem);
        }

        // Both lookups use the selected key; if either is missing, no setting rows and no copy row
        // are produced.
        channelInfo = originalData.channelInfoMap.get(channelList.get(selectedPosition));
        channelRange = settings.channelInfo.channelMap.get(channelList.get(selectedPosition));
        if (channelInfo != null && channelRange != null) {
            // The switch row appears only when the device reports an audioEnable value.
            if (channelInfo.audioEnable != null) {
                SwitchItem audioEnableItem = new SwitchItem(ItemType.AUDIO_ENABLE, StringUtils.getString(R.string.IDS_AUDIO_ENABLE));
                audioEnableItem.getLabelValue().setValue(channelInfo.audioEnable);
                multiItemBases.add(audioEnableItem);
            }
            // Example: min 0 and max 100 give 101 entries "0" to "100", and a stored 35 checks
            // index 35. A missing stored value falls back to the range default; a value outside
            // min..max makes indexOf return -1.
            if (channelRange.items.outVolume != null) {
                SpinnerItem outVolumeItem = new SpinnerItem(ItemType.OUT_VOLUME, StringUtils.getString(R.string.IDS_OUTPUT_VOLUME));
                List<String> items = new ArrayList<>();
                for (int i = channelRange.items.outVolume.min; i <= channelRange.items.outVolume.max; i++) {
                    items.add(String.valueOf(i));
                }
                outVolumeItem.setItems(items);

                int position = channelInfo.outVolume == null ? channelRange.items.outVolume.defaultValue : channelInfo.outVolume;
                outVolumeItem.getCheckedPosition().setValue(items.indexOf(String.valueOf(position)));
                multiItemBases.add(outVolumeItem);
            }
            // Built the same way as the output volume row, for the input volume.
            if (channelRange.items.inVolume != null) {
                SpinnerItem outVolumeItem = new SpinnerItem(ItemType.IN_VOLUME, StringUtils.getString(R.string.IDS_INPUT_VOLUME));
                List<String> items = new ArrayList<>();
                for (int i = channelRange.items.inVolume.min; i <= channelRange.items.inVolume.max; i++) {
                    items.add(String.valueOf(i));
                }
                outVolumeItem.setItems(items);
                int position = channelInfo.inVolume == null ? channelRange.items.inVolume.defaultValue : channelInfo.inVolume;
                outVolumeItem.getCheckedPosition().setValue(items.indexOf(String.valueOf(position)));
                multiItemBases.add(outVolumeItem);
            }
            // Shown only when both the value and its option list exist; the checked position is
            // the value's index in that list, or -1 if it is not listed.
            if (channelInfo.audioType != null && channelRange.items.audioType != null) {
                // 音频类型选择
                SpinnerItem audioTypeItem = new SpinnerItem(ItemType.AUDIO_TYPE, StringUtils.getString(R.string.IDS_AUDIO_CODE_TYPE));
                audioTypeItem.setItems(channelRange.items.audioType.items);
                int position = channelRange.items.audioType.items.indexOf(channelInfo.audioType);
                audioTypeItem.getCheckedPosition().setValue(position);

                multiItemBases.add(audioTypeItem);
            }

            // The copy row needs more than one channel that supports copying; getCopyEnableChannel
            // reads channelInfo, which was just set above.
            if (getCopyEnableChannel() != null && getCopyEnableChannel().size() > 1) {
                multiItemBases.add(new SkipItem(ItemType.COPY, StringUtils.getString(R.string.IDS_COPY)));
            }
        }

        return multiItemBases;
    }


    /**
     * Returns the channels that CopyChannelTypes allows for copying, given all loaded keys and the
     * current channel's copyCh; null before data is loaded. channelInfo must already be set by
     * genSettingItems.
     */
    public ArrayList<String> getCopyEnableChannel() {
        if (originalData == null || MapUtils.isEmpty(originalData.channelInfoMap)) {
            return null;
        }
        ArrayList<String> channelList = new ArrayList<>(originalData.channelInfoMap.keySet());
        return (ArrayList<String>) CopyChannelTypes.getSupportCopyChannelList(device, channelInfo.copyCh, channelList);
    }


    /**
     * Resolves selectedPosition against the same key order that genSettingItems uses; returns an
     * empty string before data is loaded.
     */
    public String getCurChannel() {
        if (originalData == null || MapUtils.isEmpty(originalData.channelInfoMap)) {
            return "";
        }
        return new ArrayList<>(originalData.channelInfoMap.keySet()).get(selectedPosition);
    }

    /**
     * Returns the live object inside originalData, so changes made through it are part of the next
     * save.
     */
    public AudioSettingData.ChannelInfoBean getCurChannelInfo() {
        return channelInfo;
    }


    @Override
    public void loadData(MutableLiveData<Resource<List<MultiItemBase<?>>>> liveData) {
        // zip waits for both the range response and the filtered settings response and pairs them
        // before building the rows.
        Observable.zip(AudioApi.getAudioSettingRange(context, device.getApiLoginInfo()), getAudioSettingWithFilter(),
                        (rangeResponse, dataResponse) -> {
                            // Both results must be "success"; otherwise the thrown exception
                            // reaches onError and the LiveData gets a failure carrying "Loading
                            // Data Failed".
                            if ("success".equals(rangeResponse.getResult()) && "success".equals(dataResponse.getResult())) {
                                // settings and originalData are assigned before genSettingItems,
                                // which reads both; editedData is a separate deep copy that later
                                // edits do not touch.
                                settings = rangeResponse.getData();
                                originalData = dataResponse.getData();
                                editedData = DeepCopyUtils.copy(originalData);
                                return genSettingItems();
                            }
                            throw new Exception("Loading Data Failed");
                        })
                .subscribe(new Observer<List<MultiItemBase<?>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull List<MultiItemBase<?>> multiItemBases) {
                        liveData.setValue(Resource.newIdleSucceed(multiItemBases));
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Logger.e(TAG, "loadData Failed >>>" + e);
                        liveData.setValue(Resource.newIdleFail(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void saveData(MutableLiveData<Resource<ApiResponse<ResponseData>>> liveData) {
        // Sends originalData, which holds all edits and copies; without loaded data it reports a
        // save failure at once and sends nothing.
        if (originalData == null) {
            liveData.setValue(Resource.newSaveFail());
            return;
        }
        // Marks the save as in progress before the request; onNext or onError later replaces that
        // state with success or failure.
        liveData.setValue(Resource.newSaveDoing());
        AudioApi.saveAudioSettingData(context, device.getApiLoginInfo(), originalData).subscribe(new Observer<ApiResponse<EmptyData>>() {

            @Override
            public void onSubscribe(@NonNull Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(@NonNull ApiResponse<EmptyData> response) {
                if ("success".equals(response.getResult())) {
                    // After a successful save, editedData again mirrors the data that was sent.
                    editedData = DeepCopyUtils.copy(originalData);
                    liveData.setValue(Resource.newSaveSucceed());
                } else {
                    Logger.e(TAG, "saveData Failed >>>" + response.toString());
                    liveData.setValue(Resource.newSaveFail());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Logger.e(TAG, "saveData Failed >>>" + e);
                liveData.setValue(Resource.newSaveFail());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void setItemData(int itemIndex, Object value, MutableLiveData<Resource<List<MultiItemBase<?>>>> liveData, MutableLiveData<Boolean> maskLiveData) {
        // itemIndex is one of the ItemType values, and a value of the wrong type is ignored. Only
        // a channel change rebuilds the rows; the other cases write into channelInfo, the selected
        // channel's entry in originalData, so genSettingItems must have run first.
        switch (itemIndex) {
            case ItemType.CHANNEL:
                if (value instanceof Integer) {
                    // Example: position 2 selects the third key, and the rebuild reloads
                    // channelInfo and channelRange for it.
                    selectedPosition = (int) value;
                    liveData.setValue(Resource.newIdleSucceed(genSettingItems()));
                }
                break;
            case ItemType.AUDIO_ENABLE:
                if (value instanceof Boolean) {
                    channelInfo.audioEnable = (Boolean) value;
                }
                break;
            case ItemType.OUT_VOLUME:
                if (value instanceof Integer) {
                    // the drop-down lists min..max, so its position counts from min
                    channelInfo.outVolume = channelRange.items.outVolume.min + (Integer) value;
                }
                break;
            case ItemType.IN_VOLUME:
                if (value instanceof Integer) {
                    // Example: with min 1, position 4 stores 5, the inverse of the indexOf lookup
                    // in genSettingItems.
                    channelInfo.inVolume = channelRange.items.inVolume.min + (Integer) value;
                }
                break;
            case ItemType.AUDIO_TYPE:
                if (value instanceof Integer) {
                    // The position indexes the device's audioType option list directly.
                    channelInfo.audioType = channelRange.items.audioType.items.get((int) value);
                }
                break;
        }
    }


    // Drops channels that the device reports with a reason (not available)
    private Observable<ApiResponse<AudioSettingData>> getAudioSettingWithFilter() {
        // Entries are removed through the iterator, which avoids a ConcurrentModificationException
        // while walking the map; a response with no data or no map passes through unchanged.
        return AudioApi.getAudioSettingData(context, device.getApiLoginInfo()).map(response -> {
            if (response.getData() != null && response.getData().channelInfoMap != null) {
                Iterator<Map.Entry<String, AudioSettingData.ChannelInfoBean>> i = response.getData().channelInfoMap.entrySet().iterator();
                while (i.hasNext()) {
                    AudioSettingData.ChannelInfoBean channelInfoBean = i.next().getValue();
                    if (channelInfoBean.reason != null) {
                        i.remove();
                    }
                }
            }
            return response;
        });
    }

}
