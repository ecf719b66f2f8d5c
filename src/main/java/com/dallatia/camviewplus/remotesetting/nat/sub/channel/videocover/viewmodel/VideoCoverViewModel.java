/*
 * Loads a device's video cover ranges and per-channel settings, filters out unusable channels and
 * turns the selected channel's settings into list rows for the fragment. loadData zips the range
 * and data requests; on success it keeps a working object, videoCoverData, and a deep-copied
 * snapshot, savedVideoCoverData, which checkDataChanged compares and saveVideoCoverData refreshes
 * after a successful save. Row edits arrive through setNewData, which either switches curChannel
 * and rebuilds the rows or writes the enable flag into the working data. copyChannelParams copies
 * one channel's enable flag and zone list onto other channels, then rebuilds the rows.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.channel.videocover.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.SingleLiveEvent;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingViewModel;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SkipItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SwitchItem;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.deepcopy.DeepCopyUtils;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.bean.remotesetting.channel.videocover.VideoCoverChannelInfoBean;
import com.dallatia.network.dallatia.bean.remotesetting.channel.videocover.VideoCoverChannelInfoItemRangeBean;
import com.dallatia.network.dallatia.bean.remotesetting.channel.videocover.VideoCoverChannelsBean;
import com.dallatia.network.dallatia.bean.remotesetting.channel.videocover.VideoCoverChannelsRangeBean;
import com.dallatia.network.dallatia.function.VideoCoverConfig;

import dialog.CopyChannelTypes;
import dialog.StringResourceMapper;

import io.reactivex.functions.BiFunction;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import model.ApiResponse;
import model.EmptyData;

public class VideoCoverViewModel extends BaseRemoteSettingViewModel<VideoCoverChannelsBean> {
  private static final String TAG = "VideoCoverViewModel";

  /**
   * Allowed values per channel from the device; read when building rows and passed to the cover
   * area editor.
   */
  public VideoCoverChannelsRangeBean videoCoverRange;

  /**
   * Working copy edited by the UI and sent by saveVideoCoverData; the fragment may replace it with
   * the editor's result.
   */
  public VideoCoverChannelsBean videoCoverData;

  /**
   * Deep copy taken after each load and each successful save; equality with videoCoverData means
   * there are no unsaved changes.
   */
  public VideoCoverChannelsBean savedVideoCoverData;

  private ApiLoginInfo loginInfo;

  /**
   * Selected channel; once set it is kept across reloads, and it defaults to the first usable
   * channel.
   */
  private String curChannel;

  private MutableLiveData<List<MultiItemEntity>> videoCoverItemList = new MutableLiveData<>();

  /**
   * Keys of the channels kept after filtering, in map iteration order; they feed the channel
   * spinner and the copy choices.
   */
  List<String> channelList = new ArrayList<>();

  /**
   * A true value makes the fragment show a toast and close the screen.
   */
  private final MutableLiveData<Boolean> noChannelSupportEvent = new SingleLiveEvent<>();

  public VideoCoverViewModel(@NonNull Application application) {
    super(application);
  }

  @Override
  public void initData() {
    // Without a device there is no login info, so nothing loads and the list stays empty.
    if (null == rsDevice) {
      LogUtils.debug(TAG, "Device is null , please check send device!!!");
      return;
    }
    loadData(false);
  }

  public void loadData(boolean isRefreshed) {
    // Re-read on every load; when it is null the load is skipped and the loading flag is never
    // raised.
    loginInfo = rsDevice.getApiLoginInfo();
    if (loginInfo == null) {
      return;
    }
    loadingEvent.setValue(true);
    // zip pairs one range response with one data response and emits a single result only after
    // both arrive.
    Observable.zip(VideoCoverConfig.getVideoCoverRange(context, loginInfo),
            VideoCoverConfig.getVideoCoverData(context, loginInfo),
            new BiFunction<ApiResponse<VideoCoverChannelsRangeBean>, ApiResponse<VideoCoverChannelsBean>, Boolean>() {
              @Override
              public Boolean apply(ApiResponse<VideoCoverChannelsRangeBean> videoCoverChannelsRangeBeanApiResponse, ApiResponse<VideoCoverChannelsBean> videoCoverChannelsBeanApiResponse) throws Exception {
                // Both responses must carry data; otherwise the result is false and the stored
                // beans keep their old values.
                if (videoCoverChannelsRangeBeanApiResponse.getData() != null
                        && videoCoverChannelsBeanApiResponse.getData() != null) {
                  videoCoverRange = videoCoverChannelsRangeBeanApiResponse.getData();
                  videoCoverData = videoCoverChannelsBeanApiResponse.getData();

                  Map<String, VideoCoverChannelInfoBean> videoCoverChannelInfoBeanMap = videoCoverChannelsBeanApiResponse.getData().getVideoCoverChannelInfoBeanMap();
                  channelList.clear();
                  Iterator<String> iter = videoCoverData.getVideoCoverChannelInfoBeanMap().keySet().iterator();
                  while (iter.hasNext()) {
                    String key = iter.next();
                    // A channel is dropped when its reason is "Not configured" or "Not support",
                    // or its status is "Offline". For example, channel 1 online, channel 2
                    // "Offline" and channel 3 "Not support" leave only channel 1; removing through
                    // the key set iterator also removes the entry from its map.
                    if ((videoCoverChannelInfoBeanMap.get(key).getReason() != null
                            && ("Not configured".equals(videoCoverChannelInfoBeanMap.get(key).getReason())
                            || "Not support".equals(videoCoverChannelInfoBeanMap.get(key).getReason())))
                            || (videoCoverChannelInfoBeanMap.get(key).getStatus() != null
                            && "Offline".equals(videoCoverChannelInfoBeanMap.get(key).getStatus())
                    )) {
                      iter.remove();
                    } else {
                      channelList.add(key);
                    }
                  }

                  // The snapshot is taken after filtering, so dropped channels never show up as
                  // changes.
                  savedVideoCoverData = DeepCopyUtils.copy(videoCoverData);

                  // With no usable channels the fragment closes the screen; the false result also
                  // makes onNext raise the query error or refresh failure.
                  if (channelList.size() == 0) {
                    noChannelSupportEvent.setValue(true);
                    return false;
                  } else {
                    noChannelSupportEvent.setValue(false);
                    return true;
                  }
                }
                return false;
              }
            })
            .subscribe(new Observer<Boolean>() {
              @Override
              public void onSubscribe(Disposable d) {

              }

              @Override
              public void onNext(Boolean success) {
                // On success the loading flag is cleared by onComplete, not here.
                if (success) {
                  buildVideoCoverMultipleItems();
                } else {
                  // A refresh failure only reports through refreshEvent, while a first-load
                  // failure opens the query error dialog.
                  if (isRefreshed) {
                    refreshEvent.setValue(false);
                  } else {
                    appearQueryException.setValue(true);
                  }
                }
              }

              @Override
              public void onError(Throwable e) {
                loadingEvent.setValue(false);
                if (isRefreshed) {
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

  public boolean checkDataChanged() {
    // Before any successful load both are null; this counts as unchanged and also signals that no
    // channel is supported, which closes the screen.
    if (null == videoCoverData && null == savedVideoCoverData) {
      noChannelSupportEvent.setValue(true);
      return false;
    }
    // The snapshot is a separate deep copy, so this relies on the bean's equals to compare
    // contents.
    return !videoCoverData.equals(savedVideoCoverData);
  }

  public void saveVideoCoverData() {
    // Without login info from an earlier loadData, the save is skipped without any message.
    if (loginInfo != null) {
      loadingEvent.setValue(true);
      VideoCoverConfig.setVideoCoverData(context, videoCoverData, loginInfo)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new Observer<ApiResponse<EmptyData>>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(ApiResponse<EmptyData> apiResponse) {
                  int tipsId;
                  // Only the result "success" counts; any other result shows the failure toast and
                  // keeps the old snapshot, so the data still reads as changed.
                  tipsId = "success".equals(apiResponse.getResult()) ? R.string.IDS_SAVE_SUCCESS : R.string.IDS_SAVE_FAILED;
                  if ("success".equals(apiResponse.getResult())) {
                    // The new snapshot makes checkDataChanged return false until the next edit.
                    savedVideoCoverData = DeepCopyUtils.copy(videoCoverData);
                  }
                  ToastUtils.showShort(tipsId);
                }

                @Override
                public void onError(Throwable e) {
                  // An error only clears the loading flag; no toast is shown.
                  loadingEvent.setValue(false);
                }

                @Override
                public void onComplete() {
                  loadingEvent.setValue(false);
                }
              });
    }

  }

  /**
   * Builds the rows for curChannel: the channel spinner; an enable switch when the range defines
   * privacy zone enable; the cover area row when the channel has no PTZ zone support value; and a
   * copy row when the channel has a copy list and another channel exists.
   */
  public void buildVideoCoverMultipleItems() {

    List<MultiItemEntity> result = new ArrayList<>();

    // Channel
    SpinnerItem channel = new SpinnerItem(R.id.remote_setting_spinner_item, getString(R.string.IDS_CHANNEL));
    channel.setItems(StringResourceMapper.channelKeyListLocale(channelList));
    channel.setItems(channelList);
    if (null == curChannel) {
      // loadData only calls this with a non-empty channelList, so the first kept channel exists.
      curChannel = channelList.get(0);
    }
    channel.getCheckedPosition().setValue(channelList.indexOf(curChannel));
    result.add(channel);

    VideoCoverChannelInfoBean videoCoverChannelInfoBean = videoCoverData.getVideoCoverChannelInfoBeanMap().get(curChannel);
    // A channel missing from the data ends the build without posting, so the previous rows stay on
    // screen.
    if (videoCoverChannelInfoBean == null) {
      return;
    }
    // Whether the range field is present, not its value, decides whether the switch is shown.
    if (videoCoverRange.getChannelInfo().getVideoCoverChannelInfoItemRangeBeanMap().get(curChannel).getItems().getPrivacyZoneEnable() != null) {
      SwitchItem enableSwitch = new SwitchItem(R.id.remote_setting_switch_item, getString(R.string.IDS_ENABLE));
      enableSwitch.getLabelValue().setValue(videoCoverChannelInfoBean.isPrivacyZoneEnable());
      result.add(enableSwitch);
    }

    SkipItem videoCoverSet = new SkipItem(R.id.remote_setting_skip_item, getString(R.string.REMOTESETTING_VIDEO_COVER));
    if (videoCoverData.getVideoCoverChannelInfoBeanMap().get(curChannel).getPtzZoneSupport() == null) {
      result.add(videoCoverSet);
    }

    VideoCoverChannelInfoBean videoCoverChannelInfoBean1 = videoCoverData.getVideoCoverChannelInfoBeanMap().get(curChannel);
    if (videoCoverChannelInfoBean1.getCopyCh() != null && channelList.size() > 1) {
      String copy = StringUtils.getString(R.string.IDS_COPY);
      result.add(new SkipItem(R.id.remote_setting_skip_item, copy));
    }
    // postValue lets this run off the main thread; the fragment's observer then rebinds every row.
    videoCoverItemList.postValue(result);
  }

  public void setNewData(String labelText, int id, Object data) {
    if (getString(R.string.IDS_CHANNEL).equals(labelText)) {
      // A selection equal to curChannel is ignored, so only a real change rebuilds the rows.
      if (!this.curChannel.equals((String) data)) {
        this.curChannel = (String) data;
        buildVideoCoverMultipleItems();
      }
    } else if (getString(R.string.IDS_ENABLE).equals(labelText)) {
      // Writes straight into the working data, so checkDataChanged now reports a change.
      videoCoverData.getVideoCoverChannelInfoBeanMap().get(curChannel).setPrivacyZoneEnable((Boolean) data);
    }
  }

  public MutableLiveData<List<MultiItemEntity>> getVideoCoverItemList() {
    return videoCoverItemList;
  }

  public MutableLiveData<Boolean> getNoChannelSupportChannelVideoCoverSet() {
    return noChannelSupportEvent;
  }

  public String getCurChannel() {
    return curChannel;
  }

  /**
   * Copy of parameters between channels
   *
   * @param currentChannel current Channel
   * @param channels       Channels that need to copy parameters
   */
  public void copyChannelParams(String currentChannel, List<String> channels) {
    if (StringUtils.isEmpty(currentChannel)) {
      return;
    }

    if (channels.size() == 0) {
      return;
    }

    Map<String, VideoCoverChannelInfoBean> videoCoverChannelInfoBeanMap = videoCoverData.getVideoCoverChannelInfoBeanMap();

    VideoCoverChannelInfoBean videoCoverChannelInfoBean = videoCoverData.getVideoCoverChannelInfoBeanMap().get(currentChannel);

    for (String channel : channels) {
      VideoCoverChannelInfoBean videoCoverChannelInfoBean1 = videoCoverChannelInfoBeanMap.get(channel);
      // Each target gets its own deep copy, so no two channels share one zone list object.
      VideoCoverChannelInfoBean videoCoverChannelInfoBean2 = DeepCopyUtils.copy(videoCoverChannelInfoBean);
      videoCoverChannelInfoBean1.setPrivacyZoneEnable(videoCoverChannelInfoBean2.isPrivacyZoneEnable());
      videoCoverChannelInfoBean1.setZoneInfoList(videoCoverChannelInfoBean2.getZoneInfoList());
    }

    buildVideoCoverMultipleItems();
  }

  public ArrayList<String> getCopyEnableChannel() {
    // The device and the current channel's copy list decide which channels are offered; a new list
    // is passed so channelList itself is not handed out.
    return (ArrayList<String>) CopyChannelTypes.getSupportCopyChannelList(rsDevice,
            videoCoverData.getVideoCoverChannelInfoBeanMap().get(curChannel).getCopyCh(),
            new ArrayList<>(channelList));
  }
}
