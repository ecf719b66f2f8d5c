/*
 * Holds one device's record-stream encode settings and turns the selected channel's values into a
 * list of settings rows published through a LiveData. initItemData takes the device's allowed
 * ranges and the current settings, keeps a deep copy as the baseline for checkDataChange, and
 * calls initData. initData picks the channel, runs the row builders in a fixed order and clamps
 * out-of-range values back into the settings as it goes. setItemData writes each UI change
 * straight onto the selected channel's bean inside streamResponse, and calls initData again
 * whenever the change affects which rows show or which ranges apply. copy pushes the current
 * channel's settings to other channels as far as their ranges allow; getResponseData returns the
 * enabled channels' beans, and saveData resets the baseline.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.record.encode;

import android.text.InputType;
import android.util.ArrayMap;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.RemoteSettingEditTipsItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SkipItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SwitchItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.TextItem;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.deepcopy.DeepCopyUtils;
import com.dallatia.network.dallatia.bean.remotesetting.record.encode.BitrateDefault;
import com.dallatia.network.dallatia.bean.remotesetting.record.encode.BitrateDefaultWithMode;
import com.dallatia.network.dallatia.bean.remotesetting.record.encode.StreamRangeBean;
import com.dallatia.network.dallatia.bean.remotesetting.record.encode.StreamResponseBean;

import dialog.CopyChannelTypes;
import dialog.StringResourceMapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RemoteSettingStreamRepository {

    private static final String TAG = "RemoteSettingStreamRepository";

    private static final String STATUS_OFFLINE = "Offline";
    /**
     * Raw values as the device sends them. A VBR control value makes initData add the video
     * quality row, and a UserDefined mode swaps the bitrate spinner for a free-entry numeric
     * field.
     */
    private static final String BITRATE_MODE_USER_DEFINED = "UserDefined";
    private static final String BITRATE_CONTROL_VBR = "VBR";

    /**
     * A bean with this exact status is kept out of enabledChannels and out of the encode channel
     * list.
     */
    public static final String OFFLINE = "Offline";
    /**
     * Matched exactly against a bean's reason; together with the Offline status it excludes a
     * channel from getSupportSetUpEncodeChannelList.
     */
    public static final String NOT_CONFIGURED_REASON = "This channel not configured!";
    /**
     * When true, most rows are built disabled. initData sets it to the negation of the channel's
     * enableStream whenever that value exists. Otherwise it carries over from whatever the last
     * build or setItemData left.
     */
    private boolean editDisabled = false;

    /**
     * Row type ids. Each built row carries one, and setItemData switches on it to know what its
     * data argument holds. The numbers only identify rows; the order rows appear in comes from
     * initData.
     */
    interface StreamItemType {
        /**
         * 启用码流
         */
        int ENABLE_STREAM = 26;

        /**
         * 通道
         */
        int CHANNEL = 0;

        /**
         * 主码流分辨率
         */
        int RESOLUTION = 1;

        /**
         * 主码流帧率
         */
        int FPS = 2;

        /**
         * 主码流视频编码类型
         */
        int VIDEO_CODE_TYPE = 3;

        /**
         * 主码流码率控制
         */
        int BITRATE_CONTROL = 4;

        /**
         * 主码流码率模式
         */
        int BITRATE_MODE = 5;

        /**
         * 主码流码率
         */
        int BITRATE = 6;

        /**
         * 主码流VBR MODE下 VideoQuality
         */
        int VIDEO_QUALITY = 7;

        /**
         * 次码流分辨率
         */
        int ETR_RESOLUTION = 8;

        /**
         * 主码流分辨率模式
         */
        int RESOLUTION_MODE = 9;

        /**
         * 次码流编码类型
         */
        int ETR_STREAM_TYPE = 10;

        /**
         * 次码流视频编码类型
         */
        int ETR_VIDEO_ENCODE_TYPE = 11;

        /**
         * 次码流码率控制
         */
        int ETR_BITRATE_CONTROL = 12;

        /**
         * 次码流VBR MODE下 VideoQuality
         */
        int ETR_VIDEO_QUALITY = 13;

        /**
         * 次码流码率模式
         */
        int ETR_BITRATE_MODE = 14;

        /**
         * 音频
         */
        int AUDIO = 15;

        /**
         * 次码流
         */
        int ETR = 16;

        /**
         * 次码流帧率
         */
        int ETR_FPS = 17;

        /**
         * 次码流音频
         */
        int ETR_AUDIO = 18;

        /**
         * 默认码率
         */
        int ETR_BITRATE_DEFAULT = 19;

        /**
         * 次码流码率
         */
        int ETR_BITRATE = 20;

        /**
         * 码流类型
         */
        int STREAM_TYPE = 21;
        /**
         * 复制
         */
        int COPY = 22;

        /**
         * 视频编码等级
         */
        int VIDEO_ENCODE_LEVEL = 23;

        /**
         * I 帧间隔
         */
        int FRAME_INTERVAL = 24;
        /**
         * userDefiner 模式下 自定义码率
         */
        int CUSTOM_BITRATE = 25;
        /**
         * 次码流 userDefiner 模式下 自定义码率
         */
        int ETR_CUSTOM_BITRATE = 27;
    }

    /**
     * Deep-copied baseline taken in initItemData or saveData; it is only compared, never edited.
     */
    private StreamResponseBean originalResponse;
    /**
     * Live settings keyed by channel. currentChannelInfo is one of this map's values, so every
     * setter called on it edits this object directly.
     */
    private StreamResponseBean streamResponse;
    /**
     * Per-channel allowed values and ranges from the device, plus the device-wide copy support
     * flag.
     */
    private StreamRangeBean streamRange;

    /**
     * The bean for the key at currentChannelPosition in enabledChannels; each initData reassigns
     * it.
     */
    private StreamResponseBean.ChannelInfoBean currentChannelInfo;
    /**
     * Ranges for the same channel. Many of its lists are lists of lists, indexed by
     * resolutionIndex, etrResolutionIndex or videoCodeTypeIndex.
     */
    private StreamRangeBean.ChannelInfoBean.ChannelItemsBean channelItems;

    /**
     * Supplied by the caller in initItemData. Each initData publishes a fresh list with setValue,
     * which LiveData requires on the main thread, so every rebuilding call must run there.
     */
    private MutableLiveData<List<MultiItemBase>> itemsLiveData;

    /**
     * Position of the main resolution in the range list, set by getResolutionSpinnerData. It picks
     * the fps and bitrate lists for that resolution, both while building and later in setItemData.
     */
    private int resolutionIndex;
    /**
     * Extra-stream counterpart, set by getEtrResolutionSpinnerData; it picks the ETR fps and
     * bitrate lists.
     */
    private int etrResolutionIndex;
    /**
     * Position of the current encode type, set by getVideoCodeType and used to select the encode
     * level list. It becomes -1 when the stored type isn't listed.
     */
    private int videoCodeTypeIndex;

    /**
     * Channel keys offered in the channel spinner, in the range map's key order;
     * currentChannelPosition indexes this list.
     */
    private List<String> enabledChannels;
    private int currentChannelPosition = 0;
    /**
     * Read only when looking up copy targets.
     */
    private RSDevice device;

    public RemoteSettingStreamRepository(RSDevice device) {
        this.device = device;
    }

    /**
     * Builds the main bitrate spinner from the list for the current resolution and clamps the
     * stored bitrate into it. Example: list [512, 1024, 2048]; a stored 4096 becomes 2048 and a
     * stored 256 becomes 512. A stored 700 lies within the bounds but isn't an entry, so indexOf
     * gives -1 and the last entry is checked while the bean keeps 700.
     */
    private SpinnerItem getBitrate() {
        if (CollectionUtils.isEmpty(channelItems.getItems().getStreaminfo().getItems()) ||
                channelItems.getItems().getStreaminfo().getItems().get(0).getBitrate() == null ||
                CollectionUtils.isEmpty(channelItems.getItems().getStreaminfo().getItems().get(0).getBitrate().getRanges())) {
            return null;
        }

        // Relies on resolutionIndex from getResolutionSpinnerData, which initData runs earlier.
        // The clamp below treats the first and last entries as the lower and upper bounds, so the
        // list is taken to be ascending.
        List<Integer> bitratelist = channelItems.getItems().getStreaminfo().getItems().get(0).getBitrate().getRanges().get(resolutionIndex);

        SpinnerItem bitrateSpinner = new SpinnerItem(StreamItemType.BITRATE, StringUtils.getString(R.string.LIVE_STREAM_BIT_RATE));
        List<String> bitrate = new ArrayList<>();

        for (int i = 0; i < bitratelist.size(); i++) {
            bitrate.add(String.valueOf(bitratelist.get(i)));
        }

        bitrateSpinner.setItems(bitrate);
        bitrateSpinner.getDisable().setValue(editDisabled);

        if (bitratelist.get(bitratelist.size() - 1) < currentChannelInfo.getBitrate()) {
            currentChannelInfo.setBitrate(bitratelist.get(bitratelist.size() - 1));
        } else if (bitratelist.get(0) > currentChannelInfo.getBitrate()) {
            currentChannelInfo.setBitrate(bitratelist.get(0));
        }

        int index = bitratelist.indexOf(currentChannelInfo.getBitrate());
        bitrateSpinner.getCheckedPosition().setValue(index == -1 ? bitrate.size() - 1 : index);

        return bitrateSpinner;
    }

    /**
     * Offers the control values as the device lists them. A stored value that isn't among them
     * leaves the checked position at -1.
     */
    private SpinnerItem getBitrateControl() {

        if (channelItems.getItems() == null || channelItems.getItems().getBitrateControl() == null || CollectionUtils.isEmpty(channelItems.getItems().getBitrateControl().getItems())) {
            return null;
        }

        List<String> bitrateControlList = channelItems.getItems().getBitrateControl().getItems();
        SpinnerItem spinner = new SpinnerItem(StreamItemType.BITRATE_CONTROL, StringUtils.getString(R.string.IDS_SETTINGS_REC_STREAM_BITRATE_CONTROL));
        spinner.setItems(bitrateControlList);
        spinner.getDisable().setValue(editDisabled);

        spinner.getCheckedPosition().setValue(bitrateControlList.indexOf(currentChannelInfo.getBitrateControl()));

        return spinner;
    }

    /**
     * The mode picked here decides, back in initData, whether the free-entry bitrate field or the
     * bitrate spinner follows it.
     */
    private SpinnerItem getBitrateMode() {

        if (channelItems.getItems() == null || channelItems.getItems().getBitrateMode() == null || CollectionUtils.isEmpty(channelItems.getItems().getBitrateMode().getItems())) {
            return null;
        }

        SpinnerItem spinner = new SpinnerItem(StreamItemType.BITRATE_MODE, StringUtils.getString(R.string.IDS_SETTINGS_REC_STREAM_BITRATE_MODE));
        List<String> bitrateModeList = channelItems.getItems().getBitrateMode().getItems();

        List<String> localeBitrateModeList = new ArrayList<>();
        spinner.setItems(bitrateModeList);
        spinner.getDisable().setValue(editDisabled);

        spinner.getCheckedPosition().setValue(bitrateModeList.indexOf(currentChannelInfo.getBitrateMode()));

        return spinner;
    }

    /**
     * Free-entry bitrate row used in UserDefined mode. Its min and max are the smallest and
     * largest values of the current resolution's bitrate list; for example, [512, 1024, 8192]
     * gives 512 to 8192. setItemData checks typed input against the same bounds. Returns null when
     * the bean has no custom bitrate.
     */
    private RemoteSettingEditTipsItem getEditBitrate() {
        if (CollectionUtils.isEmpty(channelItems.getItems().getStreaminfo().getItems()) ||
                channelItems.getItems().getStreaminfo().getItems().get(0).getBitrate() == null ||
                currentChannelInfo.getCustomBitrate() == null ||
                CollectionUtils.isEmpty(channelItems.getItems().getStreaminfo().getItems().get(0).getBitrate().getRanges())) {
            return null;
        }

        List<Integer> bitratelist = channelItems.getItems().getStreaminfo().getItems().get(0).getBitrate().getRanges().get(resolutionIndex);
        RemoteSettingEditTipsItem tipsItem = new RemoteSettingEditTipsItem(StreamItemType.CUSTOM_BITRATE,
                StringUtils.getString(R.string.LIVE_STREAM_BIT_RATE));

        tipsItem.getLabelValue().setValue(String.valueOf(currentChannelInfo.getCustomBitrate()));
        tipsItem.setMin(Collections.min(bitratelist));
        tipsItem.setMax(Collections.max(bitratelist));
        tipsItem.setInputType(InputType.TYPE_CLASS_NUMBER);
        tipsItem.setRegexType(12);
        return tipsItem;
    }

    /**
     * Extra-stream counterpart of getEditBitrate. It needs etrCustomBitrate in the bean, and input
     * typed here reaches setItemData as ETR_CUSTOM_BITRATE.
     */
    private RemoteSettingEditTipsItem getEditEtrBitrate() {
        if (CollectionUtils.isEmpty(channelItems.getItems().getStreaminfo().getItems()) ||
                channelItems.getItems().getStreaminfo().getItems().get(0).getEtrBitrate() == null ||
                currentChannelInfo.getEtrCustomBitrate() == null ||
                CollectionUtils.isEmpty(channelItems.getItems().getStreaminfo().getItems().get(0).getEtrBitrate().getRanges())) {
            return null;
        }

        // The ETR custom bitrate limits come from the ETR ranges, indexed by etrResolutionIndex.
        List<Integer> bitratelist = channelItems.getItems().getStreaminfo().getItems().get(0).getEtrBitrate().getRanges().get(etrResolutionIndex);
        RemoteSettingEditTipsItem tipsItem = new RemoteSettingEditTipsItem(StreamItemType.ETR_CUSTOM_BITRATE,
                StringUtils.getString(R.string.LIVE_STREAM_BIT_RATE));

        tipsItem.getLabelValue().setValue(String.valueOf(currentChannelInfo.getEtrCustomBitrate()));
        tipsItem.setMin(Collections.min(bitratelist));
        tipsItem.setMax(Collections.max(bitratelist));
        tipsItem.setInputType(InputType.TYPE_CLASS_NUMBER);
        tipsItem.setRegexType(12);
        return tipsItem;
    }

    /**
     * Applies the same clamp as getBitrate to etrBitrate, using the list for etrResolutionIndex,
     * so getEtrResolutionSpinnerData must run first. A value within the bounds but missing from
     * the list checks the last entry.
     */
    private SpinnerItem getEtrBitrate() {

        if (CollectionUtils.isEmpty(channelItems.getItems().getStreaminfo().getItems()) ||
                channelItems.getItems().getStreaminfo().getItems().get(0).getEtrBitrate() == null ||
                CollectionUtils.isEmpty(channelItems.getItems().getStreaminfo().getItems().get(0).getEtrBitrate().getRanges())) {
            return null;
        }

        List<Integer> bitrateList = channelItems.getItems().getStreaminfo().getItems().get(0).getEtrBitrate().getRanges().get(etrResolutionIndex);

        SpinnerItem bitrateSpinner = new SpinnerItem(StreamItemType.ETR_BITRATE, StringUtils.getString(R.string.LIVE_STREAM_BIT_RATE));
        List<String> bitrate = new ArrayList<>();

        for (int i = 0; i < bitrateList.size(); i++) {
            bitrate.add(String.valueOf(bitrateList.get(i)));
        }

        bitrateSpinner.setItems(bitrate);
        bitrateSpinner.getDisable().setValue(editDisabled);

        if (bitrateList.get(bitrateList.size() - 1) < currentChannelInfo.getEtrBitrate()) {
            currentChannelInfo.setEtrBitrate(bitrateList.get(bitrateList.size() - 1));
        } else if (bitrateList.get(0) > currentChannelInfo.getEtrBitrate()) {
            currentChannelInfo.setEtrBitrate(bitrateList.get(0));
        }

        int index = bitrateList.indexOf(currentChannelInfo.getEtrBitrate());
        bitrateSpinner.getCheckedPosition().setValue(index == -1 ? bitrate.size() - 1 : index);

        return bitrateSpinner;
    }

    /**
     * Returns null when the device lists no ETR control values. A checked position of -1 means the
     * stored value isn't listed.
     */
    private SpinnerItem getEtrBitrateControl() {

        if (channelItems.getItems() == null || channelItems.getItems().getEtrBitrateControl() == null || CollectionUtils.isEmpty(channelItems.getItems().getEtrBitrateControl().getItems())) {
            return null;
        }

        List<String> bitrateControlList = channelItems.getItems().getEtrBitrateControl().getItems();
        SpinnerItem spinner = new SpinnerItem(StreamItemType.ETR_BITRATE_CONTROL, StringUtils.getString(R.string.IDS_SETTINGS_REC_STREAM_BITRATE_CONTROL));
        spinner.setItems(bitrateControlList);
        spinner.getDisable().setValue(editDisabled);

        spinner.getCheckedPosition().setValue(bitrateControlList.indexOf(currentChannelInfo.getEtrBitrateControl()));

        return spinner;
    }

    /**
     * The stored value decides, in initData, between the ETR free-entry field and the ETR bitrate
     * spinner.
     */
    private SpinnerItem getEtrBitrateModel() {
        if (channelItems.getItems() == null || channelItems.getItems().getEtrBitrateMode() == null || CollectionUtils.isEmpty(channelItems.getItems().getEtrBitrateMode().getItems())) {
            return null;
        }

        List<String> bitrateModelList = channelItems.getItems().getEtrBitrateMode().getItems();
        SpinnerItem spinner = new SpinnerItem(StreamItemType.ETR_BITRATE_MODE, StringUtils.getString(R.string.IDS_SETTINGS_REC_STREAM_BITRATE_MODE));

        spinner.setItems(bitrateModelList);
        spinner.getDisable().setValue(editDisabled);
        spinner.getCheckedPosition().setValue(bitrateModelList.indexOf(currentChannelInfo.getEtrBitrateMode()));

        return spinner;
    }

    /**
     * Clamps the stored ETR fps to the first or last entry of the list for etrResolutionIndex and
     * checks that end. For example, list [1, 5, 15] with a stored 25 stores and checks 15. Within
     * the bounds it checks the value's own position, which is -1 if the value isn't listed.
     */
    private SpinnerItem getEtrFpsSpinnerData() {
        if (CollectionUtils.isEmpty(channelItems.getItems().getStreaminfo().getItems()) ||
                channelItems.getItems().getStreaminfo().getItems().get(0).getEtrFps() == null||
                CollectionUtils.isEmpty(channelItems.getItems().getStreaminfo().getItems().get(0).getEtrFps().getRanges())) {
            return null;
        }

        List<Integer> etrFpsList = channelItems.getItems().getStreaminfo().getItems().get(0).getEtrFps().getRanges().get(etrResolutionIndex);
        SpinnerItem spinner = new SpinnerItem(StreamItemType.ETR_FPS, StringUtils.getString(R.string.IDS_SETTINGS_REC_STREAM_FPS));
        List<String> etrFps = new ArrayList<>();

        for (int i = 0; i < etrFpsList.size(); i++) {
            etrFps.add(String.valueOf(etrFpsList.get(i)));
        }

        spinner.setItems(etrFps);
        spinner.getDisable().setValue(editDisabled);

        if (etrFpsList.get(etrFpsList.size() - 1) < currentChannelInfo.getEtrFps()) {
            spinner.getCheckedPosition().setValue(etrFpsList.size() - 1);
            currentChannelInfo.setEtrFps(etrFpsList.get(etrFpsList.size() - 1));
        } else if (etrFpsList.get(0) > currentChannelInfo.getEtrFps()) {
            spinner.getCheckedPosition().setValue(0);
            currentChannelInfo.setEtrFps(etrFpsList.get(0));
        } else {
            spinner.getCheckedPosition().setValue(etrFpsList.indexOf(currentChannelInfo.getEtrFps()));
        }

        return spinner;
    }

    /**
     * Sets etrResolutionIndex, falling back to 0 when the stored ETR resolution isn't listed, so
     * the ETR fps and bitrate builders that run after it index a real list. The checked position
     * uses the same fallback.
     */
    private SpinnerItem getEtrResolutionSpinnerData() {
        if (CollectionUtils.isEmpty(channelItems.getItems().getStreaminfo().getItems()) ||
                channelItems.getItems().getStreaminfo().getItems().get(0).getEtrResolution() == null ||
                CollectionUtils.isEmpty(channelItems.getItems().getStreaminfo().getItems().get(0).getEtrResolution().getItems())) {
            return null;
        }

        List<String> items = channelItems.getItems().getStreaminfo().getItems().get(0).getEtrResolution().getItems();
        etrResolutionIndex = items.indexOf(currentChannelInfo.getEtrResolution());
        etrResolutionIndex = etrResolutionIndex == -1 ? 0 : etrResolutionIndex;

        SpinnerItem spinner = new SpinnerItem(StreamItemType.ETR_RESOLUTION, StringUtils.getString(R.string.LIVE_STREAM_RESOLUTION));
        spinner.setItems(items);
        spinner.getDisable().setValue(editDisabled);
        spinner.getCheckedPosition().setValue(etrResolutionIndex);
        return spinner;
    }

    /**
     * Builds a spinner of the listed ETR stream type values, checking the stored one, or -1 if it
     * isn't listed.
     */
    private SpinnerItem getEtrStreamType() {

        if (channelItems.getItems() == null || channelItems.getItems().getEtrStreamType() == null || CollectionUtils.isEmpty(channelItems.getItems().getEtrStreamType().getItems())) {
            return null;
        }

        List<String> items = channelItems.getItems().getEtrStreamType().getItems();
        SpinnerItem spinnerItem = new SpinnerItem(StreamItemType.ETR_STREAM_TYPE, StringUtils.getString(R.string.IDS_SETTINGS_REC_STREAM_I_FRAME_INTERVAL));

        spinnerItem.setItems(items);
        spinnerItem.getDisable().setValue(editDisabled);
        spinnerItem.getCheckedPosition().setValue(items.indexOf(currentChannelInfo.getEtrStreamType()));
        return spinnerItem;
    }

    /**
     * Lists ETR encode types. Picking one in setItemData also moves the main encode type to the
     * same position.
     */
    private SpinnerItem getEtrVideoEncodeType() {
        if (channelItems.getItems() == null || channelItems.getItems().getEtrVideoEncodeType() == null || CollectionUtils.isEmpty(channelItems.getItems().getEtrVideoEncodeType().getItems())) {
            return null;
        }

        List<String> items = channelItems.getItems().getEtrVideoEncodeType().getItems();

        SpinnerItem spinnerItem = new SpinnerItem(StreamItemType.ETR_VIDEO_ENCODE_TYPE, StringUtils.getString(R.string.IDS_SETTINGS_REC_STREAM_VIDEO_CODE_TYPE));
        spinnerItem.setItems(items);
        spinnerItem.getDisable().setValue(editDisabled);
        spinnerItem.getCheckedPosition().setValue(items.indexOf(currentChannelInfo.getEtrVideoEncodeType()));
        return spinnerItem;
    }

    /**
     * initData adds this only when ETR control is VBR; it returns null when the device lists no
     * ETR quality values.
     */
    private SpinnerItem getEtrVideoQuality() {
        if (channelItems.getItems() != null && channelItems.getItems().getEtrVideoQuality() != null && !CollectionUtils.isEmpty(channelItems.getItems().getEtrVideoQuality().getItems())) {
            List<String> items = channelItems.getItems().getEtrVideoQuality().getItems();
            SpinnerItem spinnerItem = new SpinnerItem(StreamItemType.ETR_VIDEO_QUALITY, StringUtils.getString(R.string.IDS_SETTINGS_REC_STREAM_VIDEO_QUALITY));
            spinnerItem.setItems(items);
            spinnerItem.getDisable().setValue(editDisabled);
            spinnerItem.getCheckedPosition().setValue(items.indexOf(currentChannelInfo.getEtrVideoQuality()));
            return spinnerItem;
        }

        return null;
    }

    /**
     * Clamps and checks the main fps the same way getEtrFps does. Example: resolutionIndex 1 with
     * ranges [[25, 30], [5, 10, 15]] uses [5, 10, 15], so a stored 30 becomes 15 and position 2 is
     * checked. The clamped fps then sizes the frame-interval list, which is why this runs before
     * getFrameInterval.
     */
    private SpinnerItem getFpsSpinnerData() {
        if (CollectionUtils.isEmpty(channelItems.getItems().getStreaminfo().getItems()) ||
                channelItems.getItems().getStreaminfo().getItems().get(0).getFps() == null ||
                CollectionUtils.isEmpty(channelItems.getItems().getStreaminfo().getItems().get(0).getFps().getRanges())) {
            return null;
        }

        List<Integer> fpsRangeList = channelItems.getItems().getStreaminfo().getItems().get(0).getFps().getRanges().get(resolutionIndex);
        SpinnerItem fpsSpinner = new SpinnerItem(StreamItemType.FPS, StringUtils.getString(R.string.IDS_SETTINGS_REC_STREAM_FPS));
        List<String> fps = new ArrayList<>();

        for (int i = 0; i < fpsRangeList.size(); i++) {
            fps.add(String.valueOf(fpsRangeList.get(i)));
        }

        fpsSpinner.setItems(fps);
        fpsSpinner.getDisable().setValue(editDisabled);

        if (fpsRangeList.get(fpsRangeList.size() - 1) < currentChannelInfo.getFps()) {
            fpsSpinner.getCheckedPosition().setValue(fpsRangeList.size() - 1);
            currentChannelInfo.setFps(fpsRangeList.get(fpsRangeList.size() - 1));
        } else if (fpsRangeList.get(0) > currentChannelInfo.getFps()) {
            fpsSpinner.getCheckedPosition().setValue(0);
            currentChannelInfo.setFps(fpsRangeList.get(0));
        } else {
            fpsSpinner.getCheckedPosition().setValue(fpsRangeList.indexOf(currentChannelInfo.getFps()));
        }

        return fpsSpinner;
    }

    /**
     * Offers I-frame intervals from 1 up to four times the fps; fps 25 gives 100 entries, "1"
     * through "100". Position i means interval i + 1, which is how setItemData stores it. A stored
     * interval outside that span leaves the checked position at -1.
     */
    private SpinnerItem getFrameInterval() {
        if (currentChannelInfo.getFps() == null) {
            return null;
        }

        SpinnerItem frameIntervalSpinner = new SpinnerItem(StreamItemType.FRAME_INTERVAL, StringUtils.getString(R.string.IDS_SETTINGS_REC_STREAM_I_FRAME_INTERVAL));
        List<String> frameInterval = new ArrayList<>();
        int result = currentChannelInfo.getFps() * 4;

        for (int i = 0; i < result; i++) {
            frameInterval.add(String.valueOf(i + 1));
        }

        frameIntervalSpinner.setItems(frameInterval);
        frameIntervalSpinner.getDisable().setValue(editDisabled);
        frameIntervalSpinner.getCheckedPosition().setValue(frameInterval.indexOf(String.valueOf(currentChannelInfo.getFrameInterval())));
        return frameIntervalSpinner;
    }


    /**
     * Maps each raw value through StringResourceMapper into a new list of the same length and
     * order.
     */
    private List<String> getLocalLanguageResource(List<String> map) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < map.size(); i++) {
            list.add(StringResourceMapper.getResource(map.get(i)));
        }

        return list;
    }

    /**
     * Resolution mode spinner. Picking a value only stores it; nothing is rebuilt.
     */
    private SpinnerItem getResolutionMode() {
        if (channelItems.getItems() == null || channelItems.getItems().getResolutionMode() == null || CollectionUtils.isEmpty(channelItems.getItems().getResolutionMode().getItems())) {
            return null;
        }

        List<String> items = channelItems.getItems().getResolutionMode().getItems();
        SpinnerItem spinner = new SpinnerItem(StreamItemType.RESOLUTION_MODE, StringUtils.getString(R.string.IDS_SETTINGS_REC_STREAM_RESOLUTION_MODE));
        spinner.setItems(items);
        spinner.getDisable().setValue(editDisabled);
        spinner.getCheckedPosition().setValue(items.indexOf(currentChannelInfo.getResolutionMode()));

        return spinner;
    }

    /**
     * Sets resolutionIndex for the fps and bitrate builders. The disabled flag is the device's
     * resolutionDisable when that is true, and editDisabled otherwise.
     */
    private SpinnerItem getResolutionSpinnerData() {
        if (channelItems.getItems() == null || CollectionUtils.isEmpty(channelItems.getItems().getStreaminfo().getItems()) ||
                channelItems.getItems().getStreaminfo().getItems().get(0) == null ||
                channelItems.getItems().getStreaminfo().getItems().get(0).getResolution() == null) {
            return null;
        }

        List<String> resolutionList = channelItems.getItems().getStreaminfo().getItems().get(0).getResolution().getItems();

        resolutionIndex = resolutionList.indexOf(currentChannelInfo.getResolution());
        // indexOf gives -1 for an unlisted resolution; raising it to 0 keeps the range lookups in
        // bounds.
        resolutionIndex = Math.max(resolutionIndex, 0);
        SpinnerItem spinnerItem = new SpinnerItem(StreamItemType.RESOLUTION, StringUtils.getString(R.string.LIVE_STREAM_RESOLUTION));
        spinnerItem.setItems(resolutionList);

        if (channelItems.getItems().getStreaminfo().getItems().get(0).getResolutionDisable() != null) {
            boolean disable = channelItems.getItems().getStreaminfo().getItems().get(0).getResolutionDisable();
            boolean disSpinner = disable ? disable : editDisabled;
            spinnerItem.getDisable().setValue(disSpinner);
        } else {
            spinnerItem.getDisable().setValue(editDisabled);
        }
        // Checks the real position, so an unlisted resolution shows nothing checked while the fps
        // and bitrate ranges use entry 0.
        spinnerItem.getCheckedPosition().setValue(resolutionList.indexOf(currentChannelInfo.getResolution()));
        return spinnerItem;
    }

    /**
     * Encode levels come as one list per encode type, picked by videoCodeTypeIndex, so
     * getVideoCodeType must run first. A list that is empty or whose first entry is an empty
     * string yields no row.
     */
    private SpinnerItem getVideoCodeLevel() {
        if (channelItems.getItems() != null && channelItems.getItems().getVideoEncodeLevel() != null) {
            List<String> bitrateModeList = channelItems.getItems().getVideoEncodeLevel().getRanges().get(videoCodeTypeIndex);
            if (bitrateModeList.size() > 0 && !bitrateModeList.get(0).equals("")) {
                SpinnerItem spinner = new SpinnerItem(StreamItemType.VIDEO_ENCODE_LEVEL, StringUtils.getString(R.string.IDS_SETTINGS_REC_STREAM_VIDEO_ENCODE_LEVEL));
                spinner.setItems(bitrateModeList);
                spinner.getDisable().setValue(editDisabled);
                int index = bitrateModeList.indexOf(currentChannelInfo.getVideoEncodeLevel());
                spinner.getCheckedPosition().setValue(index);
                return spinner;
            } else {
                return null;
            }

        } else {
            return null;
        }
    }

    /**
     * Records the encode type's position in videoCodeTypeIndex before the level builder reads it;
     * the value is -1 when the stored type isn't listed.
     */
    private SpinnerItem getVideoCodeType() {
        if (channelItems.getItems() == null || CollectionUtils.isEmpty(channelItems.getItems().getVideoEncodeType().getItems())) {
            return null;
        }

        List<String> items = channelItems.getItems().getVideoEncodeType().getItems();
        videoCodeTypeIndex = items.indexOf(currentChannelInfo.getVideoEncodeType());
        SpinnerItem spinnerItem = new SpinnerItem(StreamItemType.VIDEO_CODE_TYPE, StringUtils.getString(R.string.IDS_SETTINGS_REC_STREAM_VIDEO_CODE_TYPE));
        spinnerItem.setItems(items);
        spinnerItem.getDisable().setValue(editDisabled);
        spinnerItem.getCheckedPosition().setValue(items.indexOf(currentChannelInfo.getVideoEncodeType()));
        return spinnerItem;
    }

    /**
     * initData calls this only under VBR control.
     */
    private SpinnerItem getVideoQuality() {
        if (channelItems.getItems() == null || CollectionUtils.isEmpty(channelItems.getItems().getVideoQuality().getItems())) {
            return null;
        }

        List<String> videoQualityList = channelItems.getItems().getVideoQuality().getItems();
        SpinnerItem spinnerItem = new SpinnerItem(StreamItemType.VIDEO_QUALITY, StringUtils.getString(R.string.IDS_SETTINGS_REC_STREAM_VIDEO_QUALITY));

        spinnerItem.setItems(videoQualityList);
        spinnerItem.getDisable().setValue(editDisabled);
        spinnerItem.getCheckedPosition().setValue(videoQualityList.indexOf(currentChannelInfo.getVideoQuality()));

        return spinnerItem;
    }

    /**
     * Rebuilds every row for the selected channel and publishes them. A channel is listed when the
     * response has a bean for its range key and that bean's status isn't Offline. Builders run in
     * display order, and that order matters: resolution sets resolutionIndex before fps and
     * bitrate read it, encode type sets videoCodeTypeIndex before the level row, and fps is
     * clamped before the frame-interval list is sized from it. Several builders also write clamped
     * values back into the bean.
     */
    private void initData() {
        // Both sources must have been set by initItemData; until then nothing is built or
        // published.
        if (streamRange == null || streamResponse == null) return;

        List<MultiItemBase> items = new ArrayList<>();

        List<String> channelKeyList = new ArrayList<>(streamRange.getChannelInfo().getItems().keySet());
        enabledChannels = new ArrayList<>();
        int index = 0;
        for (String channelKey : channelKeyList) {
            // index advances in step with the loop, so this looks up the same key as channelKey.
            StreamResponseBean.ChannelInfoBean channelInfo = streamResponse.getChannelInfo().get(channelKeyList.get(index));
            if (channelInfo != null && !OFFLINE.equals(channelInfo.getStatus())) {
                enabledChannels.add(channelKey);
            }
            index++;
        }

        // If the channel list shrank, the selection resets to the first channel. An empty list
        // publishes no items.
        if (enabledChannels.isEmpty()) {
            itemsLiveData.setValue(items);
            return;
        }
        if (currentChannelPosition >= enabledChannels.size()) {
            currentChannelPosition = 0;
        }

        // Both lookups use the same key, so the bean and its ranges belong to the same channel.
        currentChannelInfo = streamResponse.getChannelInfo().get(enabledChannels.get(currentChannelPosition));
        channelItems = streamRange.getChannelInfo().getItems().get(enabledChannels.get(currentChannelPosition));

        List<String> chnls = StringResourceMapper.channelKeyListLocale(enabledChannels);
        // The channel picker appears only when the channel has a range block. It takes no disabled
        // flag from editDisabled, so another channel can still be picked while the stream is off.
        if (chnls.size() > 0 && channelItems.getItems() != null) {
            SpinnerItem channelSpinnerItem = new SpinnerItem(StreamItemType.CHANNEL, StringUtils.getString(R.string.IDS_CHANNEL));
            channelSpinnerItem.setItems(chnls);
            channelSpinnerItem.getCheckedPosition().setValue(currentChannelPosition);
            items.add(channelSpinnerItem);
        }

        // With the extra stream on, a read-only row near the top shows the main stream type;
        // setItemData does nothing for STREAM_TYPE.
        if (currentChannelInfo.getEtr() != null && currentChannelInfo.getEtr()) {
            TextItem streamTypItem = new TextItem(StreamItemType.STREAM_TYPE, StringUtils.getString(R.string.LIVE_STREAM_STREAM_TYPE), new MutableLiveData<>(currentChannelInfo.getStreamType()));
            items.add(streamTypItem);
        }

        // The enable switch drives editDisabled for every row built after it: when the stream is
        // off, those rows come out disabled. When the bean has no enableStream value, editDisabled
        // keeps its earlier value.
        if (currentChannelInfo.getEnableStream() != null) {
            MultiItemBase<Boolean> isEnableStream = new SwitchItem(StreamItemType.ENABLE_STREAM, StringUtils.getString(R.string.IDS_ENABLE));
            isEnableStream.getLabelValue().setValue(currentChannelInfo.getEnableStream());
            editDisabled = !currentChannelInfo.getEnableStream();
            items.add(isEnableStream);
        }

        SpinnerItem resolutionSpinner = getResolutionSpinnerData();
        if (resolutionSpinner != null) {
            // Replaces the flag the builder set with the device's resolutionDisable alone, so a
            // false value enables the spinner even while editDisabled is true.
            if (channelItems.getItems().getStreaminfo().getItems().get(0).getResolutionDisable() != null) {
                resolutionSpinner.getDisable().setValue(channelItems.getItems().getStreaminfo().getItems().get(0).getResolutionDisable());
            }
            items.add(resolutionSpinner);
        }

        SpinnerItem videoCodeTypSpinner = getVideoCodeType();
        if (videoCodeTypSpinner != null) {
            items.add(videoCodeTypSpinner);
        }

        SpinnerItem videoCodeLevelSpinner = getVideoCodeLevel();
        if (videoCodeLevelSpinner != null) {
            items.add(videoCodeLevelSpinner);
        }

        SpinnerItem fpsSpinner = getFpsSpinnerData();
        if (fpsSpinner != null) {
            items.add(fpsSpinner);
        }

        SpinnerItem bitrateControlSpinner = getBitrateControl();
        if (bitrateControlSpinner != null) {
            items.add(bitrateControlSpinner);
        }

        // The quality row exists only under VBR. Changing the control in setItemData rebuilds the
        // rows, so this row appears or disappears.
        if (BITRATE_CONTROL_VBR.equals(currentChannelInfo.getBitrateControl())) {
            SpinnerItem videoQualitySpinner = getVideoQuality();
            if (videoQualitySpinner != null) {
                items.add(videoQualitySpinner);
            }
        }

        SpinnerItem bitrateModeSpinner = getBitrateMode();
        if (bitrateModeSpinner != null) {
            items.add(bitrateModeSpinner);
        }

        // UserDefined mode gets a numeric field; any other mode gets the spinner, whose builder
        // may clamp the stored bitrate.
        if (BITRATE_MODE_USER_DEFINED.equals(currentChannelInfo.getBitrateMode())) {
            RemoteSettingEditTipsItem editBitrate = getEditBitrate();
            if (editBitrate != null) {
                items.add(editBitrate);
            }
        } else {
            SpinnerItem bitrateSpinner = getBitrate();
            if (bitrateSpinner != null) {
                items.add(bitrateSpinner);
            }
        }

        // When the encode type has a frame-interval entry, the spinner is shown. Otherwise no row
        // appears, but the stored interval is still capped at four times the fps; for example, fps
        // 30 caps 150 down to 120.
        if (showFrameInterval()) {
            SpinnerItem frameIntervalSpinner = getFrameInterval();
            if (frameIntervalSpinner != null) {
                items.add(frameIntervalSpinner);
            }
        } else {
            if (currentChannelInfo.getFrameInterval() != null && currentChannelInfo.getFps() != null && currentChannelInfo.getFrameInterval() > currentChannelInfo.getFps() * 4) {
                currentChannelInfo.setFrameInterval(currentChannelInfo.getFps() * 4);
            }
        }

        // Main audio follows editDisabled, while the ETR switch and ETR audio below get no
        // disabled flag.
        if (currentChannelInfo.getAudio() != null) {
            MultiItemBase<Boolean> audioItem = new SwitchItem(StreamItemType.AUDIO, StringUtils.getString(R.string.IDS_AUDIO));
            audioItem.getLabelValue().setValue(currentChannelInfo.getAudio());
            audioItem.getDisable().setValue(editDisabled);
            items.add(audioItem);
        }

        // The ETR switch shows whenever the bean carries an etr value, on or off; the block below
        // adds the ETR rows only when it is on.
        if (currentChannelInfo.getEtr() != null) {
            MultiItemBase<Boolean> etrItem = new SwitchItem(StreamItemType.ETR, StringUtils.getString(R.string.IDS_SETTINGS_REC_STREAM_ETR));
            etrItem.getLabelValue().setValue(currentChannelInfo.getEtr());
            items.add(etrItem);
        }

        if (currentChannelInfo.getEtr() != null && currentChannelInfo.getEtr()) {
            TextItem streamTypItem = new TextItem(StreamItemType.STREAM_TYPE, StringUtils.getString(R.string.LIVE_STREAM_STREAM_TYPE), new MutableLiveData<>(currentChannelInfo.getEtrStreamType()));
            items.add(streamTypItem);

            // Sets etrResolutionIndex for the ETR fps and bitrate builders that follow.
            SpinnerItem etrResolutionSpinner = getEtrResolutionSpinnerData();
            if (etrResolutionSpinner != null) {
                items.add(etrResolutionSpinner);
            }

            SpinnerItem encodeTypeSpinner = getEtrVideoEncodeType();
            if (encodeTypeSpinner != null) {
                items.add(encodeTypeSpinner);
            }


            SpinnerItem etrFpsSpinner = getEtrFpsSpinnerData();
            if (etrFpsSpinner != null) {
                items.add(etrFpsSpinner);
            }

            SpinnerItem etrBitrateControlSpinner = getEtrBitrateControl();
            if (etrBitrateControlSpinner != null) {
                items.add(etrBitrateControlSpinner);
            }

            if (BITRATE_CONTROL_VBR.equals(currentChannelInfo.getEtrBitrateControl())) {
                SpinnerItem etrVideoQualitySpinner = getEtrVideoQuality();
                if (etrVideoQualitySpinner != null) {
                    items.add(etrVideoQualitySpinner);
                }
            }

            SpinnerItem etrBitrateModelSpinner = getEtrBitrateModel();
            if (etrBitrateModelSpinner != null) {
                items.add(etrBitrateModelSpinner);
            }

            if (BITRATE_MODE_USER_DEFINED.equals(currentChannelInfo.getEtrBitrateMode())) {
                RemoteSettingEditTipsItem editEtrBitrate = getEditEtrBitrate();
                if (editEtrBitrate != null) {
                    items.add(editEtrBitrate);
                }
            } else {
                SpinnerItem etrBitrateSpinner = getEtrBitrate();
                if (etrBitrateSpinner != null) {
                    items.add(etrBitrateSpinner);
                }
            }

            if (currentChannelInfo.getEtrAudio() != null) {
                MultiItemBase<Boolean> audioItem = new SwitchItem(StreamItemType.ETR_AUDIO, StringUtils.getString(R.string.IDS_AUDIO));
                audioItem.getLabelValue().setValue(currentChannelInfo.getEtrAudio());
                items.add(audioItem);
            }
        }

        // The copy row needs both the device's copy support flag and a copy channel value on the
        // current bean.
        if (streamRange.getSupportCopy() != null && streamRange.getSupportCopy()) {
            if (currentChannelInfo.getCopyCh() != null) {
                MultiItemBase skipItem = new SkipItem(StreamItemType.COPY, StringUtils.getString(R.string.IDS_COPY));
                items.add(skipItem);
            }
        }

        // Publishes a new list on every build, replacing the previous one.
        itemsLiveData.setValue(items);
    }

    /**
     * In Predefined mode, looks up the default bitrate for the current resolution and fps (and, in
     * the per-mode table, the encode type) and stores it. The plain table wins when both exist. A
     * missing key makes a map lookup return null and the chained access throw; the exception is
     * caught and logged, and the bitrate stays as it was. Callers store the new value before
     * calling, so the lookup sees it.
     */
    private void resetBitrateDefaultValue() {
        try {
            if ("Predefined".equals(currentChannelInfo.getBitrateMode())) {
                BitrateDefault bitrateDefault = channelItems.getItems().getStreaminfo().getItems().get(0).getBitrateDefault();
                BitrateDefaultWithMode bitrateDefaultWithMode = channelItems.getItems().getStreaminfo().getItems().get(0).getBitrateDefaultWithMode();

                if (bitrateDefault != null) {
                    // fps keys are strings, so the Integer fps is converted with String.valueOf;
                    // 25 becomes "25".
                    int defaultValue = bitrateDefault.resolutionMap.get(currentChannelInfo.getResolution()).fpsMap.get(String.valueOf(currentChannelInfo.getFps())).defaultValue;
                    currentChannelInfo.setBitrate(defaultValue);
                } else if (bitrateDefaultWithMode != null) {
                    int defaultValue = bitrateDefaultWithMode.resolutionMap.get(currentChannelInfo.getResolution()).fpsMap.get(String.valueOf(currentChannelInfo.getFps())).videoModeMap.get(currentChannelInfo.getVideoEncodeType()).defaultValue;
                    currentChannelInfo.setBitrate(defaultValue);
                }
            }
        } catch (Exception e) {
            LogUtils.e(TAG, e.getMessage());
        }
    }

    // A main resolution change also moves the ETR resolution to the same position, and vice versa
    private void resetResolution(int type, int position) {

        // Analog channels skip the sync. The same position is applied to the other resolution
        // list, so position must also be in range there.
        if (currentChannelInfo.getChannelType() == null || !"channel_analog".equals(currentChannelInfo.getChannelType())) {
            if (type == StreamItemType.RESOLUTION) {
                if (channelItems.getItems().getStreaminfo() != null &&
                        channelItems.getItems().getStreaminfo().getItems().get(0).getEtrResolution() != null) {
                    currentChannelInfo.setEtrResolution(channelItems.getItems().getStreaminfo().getItems().get(0).getEtrResolution().getItems().get(position));
                }
            } else {
                if (channelItems.getItems().getStreaminfo() != null &&
                        channelItems.getItems().getStreaminfo().getItems().get(0).getResolution() != null) {
                    currentChannelInfo.setResolution(channelItems.getItems().getStreaminfo().getItems().get(0).getResolution().getItems().get(position));
                }
            }
        }
    }

    // A main encode type change also moves the ETR encode type to the same position, and vice versa
    private void resetVideoCodeType(int type, int position) {

        // Skipped for analog channels. When the other side has no encode type list, that side is
        // left unchanged.
        if (currentChannelInfo.getChannelType() == null || !"channel_analog".equals(currentChannelInfo.getChannelType())) {
            if (type == StreamItemType.VIDEO_CODE_TYPE) {
                if (channelItems.getItems().getEtrVideoEncodeType() != null) {
                    currentChannelInfo.setEtrVideoEncodeType(channelItems.getItems().getEtrVideoEncodeType().getItems().get(position));
                }
            } else {
                if (channelItems.getItems().getVideoEncodeType() != null) {
                    currentChannelInfo.setVideoEncodeType(channelItems.getItems().getVideoEncodeType().getItems().get(position));
                }
            }

        }
    }

    /**
     * True when the current encode type is one of the frameInterval map's keys. False when the
     * type, the items or the map is missing.
     */
    private boolean showFrameInterval() {
        if (currentChannelInfo.getVideoEncodeType() != null && channelItems.getItems() != null && channelItems.getItems().getFrameInterval() != null) {
            List<String> codeTypeList = new ArrayList<>(channelItems.getItems().getFrameInterval().getItems().keySet());
            for (String type : codeTypeList) {
                if (type.equals(currentChannelInfo.getVideoEncodeType())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Compares the live settings with the baseline using StreamResponseBean.equals; returns false
     * before initItemData has run.
     */
    public boolean checkDataChange() {
        if (originalResponse != null && streamResponse != null) {
            return !originalResponse.equals(streamResponse);
        }
        return false;
    }


    /**
     * True exactly when the current bean has a copyCh value.
     */
    public boolean checkSupportCopy() {
        if (currentChannelInfo.getCopyCh() != null) {
            return true;
        }
        return false;
    }

    /**
     * Key of the selected channel; needs a non-empty enabledChannels built by initData.
     */
    public String getCurrentChannel() {
        return enabledChannels.get(currentChannelPosition);
    }

    /**
     * Builds a response holding only the enabled channels, each mapped to the same bean object
     * held in streamResponse, so offline channels are left out of the result.
     */
    public StreamResponseBean getResponseData() {
        Map<String, StreamResponseBean.ChannelInfoBean> channelInfoBeanMap = new ArrayMap<>();
        for (int i = 0; i < enabledChannels.size(); i++) {
            channelInfoBeanMap.put(enabledChannels.get(i), streamResponse.getChannelInfo().get(enabledChannels.get(i)));
        }
        StreamResponseBean responseBean = new StreamResponseBean();
        responseBean.setChannelInfo(channelInfoBeanMap);
        return responseBean;
    }

    /**
     * The candidates are the channels from getSupportSetUpEncodeChannelList, narrowed by
     * CopyChannelTypes using the device and the current copyCh. The result is cast to ArrayList,
     * so that helper must return one.
     */
    public ArrayList<String> getSupportCopyChannel() {
        List<String> list = getSupportSetUpEncodeChannelList();
        return (ArrayList<String>) CopyChannelTypes.getSupportCopyChannelList(device, currentChannelInfo.getCopyCh(), list);
    }


    /**
     * Walks every response channel, not only those with range entries. It keeps the keys whose
     * status isn't Offline and whose reason isn't the not-configured text, in the response map's
     * order.
     */
    public List<String> getSupportSetUpEncodeChannelList() {
        List<String> list = new ArrayList<>();

        Set<Map.Entry<String, StreamResponseBean.ChannelInfoBean>> entrySet = streamResponse.getChannelInfo().entrySet();
        for (Map.Entry<String, StreamResponseBean.ChannelInfoBean> entry : entrySet) {
            String keyStr = entry.getKey();
            StreamResponseBean.ChannelInfoBean value = entry.getValue();
            if (!OFFLINE.equals(value.getStatus()) && !NOT_CONFIGURED_REASON.equals(value.getReason())) {
                list.add(keyStr);
            }
        }
        return list;
    }

    /**
     * For each target other than the source, starts from a deep copy of the source bean and puts
     * back the target's own resolution, fps, bitrate mode and bitrates for both streams. It then
     * re-applies each source value only where the target's ranges accept it. Each step gates the
     * next: fps is checked only once the resolution is accepted, mode only once fps is, and
     * bitrate only once mode is. Targets with no bean or no range entry are skipped.
     */
    public void copy(String currentChannel, List<String> channel) {
        StreamResponseBean.ChannelInfoBean curChannelInfo = streamResponse.getChannelInfo().get(currentChannel);

        for (String s : channel) {
            if (currentChannel.equals(s))
                continue;
            StreamRangeBean.ChannelInfoBean.ChannelItemsBean items = streamRange.getChannelInfo().getItems().get(s);
            StreamResponseBean.ChannelInfoBean infoBean = streamResponse.getChannelInfo().get(s);
            if (infoBean == null || items == null)
                continue;
            // Every other field, such as encode type and audio, comes from the source without any
            // range check.
            StreamResponseBean.ChannelInfoBean newChannelInfo = DeepCopyUtils.copy(curChannelInfo);
            newChannelInfo.setResolution(infoBean.getResolution());
            newChannelInfo.setFps(infoBean.getFps());
            newChannelInfo.setBitrateMode(infoBean.getBitrateMode());
            newChannelInfo.setCustomBitrate(infoBean.getCustomBitrate());
            newChannelInfo.setBitrate(infoBean.getBitrate());
            newChannelInfo.setEtrResolution(infoBean.getEtrResolution());
            newChannelInfo.setEtrFps(infoBean.getEtrFps());
            newChannelInfo.setEtrBitrateMode(infoBean.getEtrBitrateMode());
            newChannelInfo.setEtrCustomBitrate(infoBean.getEtrCustomBitrate());
            newChannelInfo.setEtrBitrate(infoBean.getEtrBitrate());

            try {
                // Example: a source at resolution R, 30 fps. A target that lists R but whose fps
                // list for R lacks 30 takes R and keeps its own fps, mode and bitrates.
                if (!items.getItems().getStreaminfo().getItems().get(0).getResolution().getItems().contains(curChannelInfo.getResolution())) {
                    // 不支持此分辨率
                } else {
                    newChannelInfo.setResolution(curChannelInfo.getResolution());
                    // The target's fps and bitrate ranges are indexed with the target's own index
                    // for this resolution.
                    int targetResolutionIndex = items.getItems().getStreaminfo().getItems().get(0).getResolution().getItems().indexOf(curChannelInfo.getResolution());
                    List<Integer> fpsRanges = items.getItems().getStreaminfo().getItems().get(0).getFps().getRanges().get(targetResolutionIndex);
                    if (!fpsRanges.contains(curChannelInfo.getFps())) {
                        // 不支持此帧率
                    } else {
                        newChannelInfo.setFps(curChannelInfo.getFps());
                        String bitrateMode = curChannelInfo.getBitrateMode();
                        if (!items.getItems().getBitrateMode().getItems().contains(bitrateMode)) {
                            // 不支持此码率模式
                        } else {
                            newChannelInfo.setBitrateMode(bitrateMode);
                            List<Integer> bitrateRanges = items.getItems().getStreaminfo().getItems().get(0).getBitrate().getRanges().get(targetResolutionIndex);
                            // A Predefined bitrate must be an exact list entry; any other mode
                            // only needs the custom value to lie between the list's min and max.
                            if ("Predefined".equals(bitrateMode)) {
                                if (!bitrateRanges.contains(curChannelInfo.getBitrate())) {
                                    // 不支持此固定码率
                                } else {
                                    newChannelInfo.setBitrate(curChannelInfo.getBitrate());
                                }
                            } else {
                                //userDefiner 模式
                                if (curChannelInfo.getCustomBitrate() < Collections.min(bitrateRanges) || curChannelInfo.getCustomBitrate() > Collections.max(bitrateRanges)) {
                                    // 不支持此自定义码率
                                } else {
                                    newChannelInfo.setCustomBitrate(curChannelInfo.getCustomBitrate());
                                }
                            }
                        }
                    }
                }
                // ETR values move only when both beans carry an etr flag. The flag is copied
                // first. The ETR details follow only when the source has ETR on, through the same
                // resolution, fps, mode and bitrate chain against the target's ETR lists.
                if (infoBean.getEtr() != null && curChannelInfo.getEtr() != null) {
                    newChannelInfo.setEtr(curChannelInfo.getEtr());
                    if (curChannelInfo.getEtr()) {
                        if (!items.getItems().getStreaminfo().getItems().get(0).getEtrResolution().getItems().contains(curChannelInfo.getEtrResolution())) {
                            // 不支持此次码流分辨率
                        } else {
                            newChannelInfo.setEtrResolution(curChannelInfo.getEtrResolution());
                            int targetEtrResolutionIndex = items.getItems().getStreaminfo().getItems().get(0).getEtrResolution().getItems().indexOf(curChannelInfo.getEtrResolution());
                            List<Integer> FpsRanges = items.getItems().getStreaminfo().getItems().get(0).getEtrFps().getRanges().get(targetEtrResolutionIndex);
                            if (!FpsRanges.contains(curChannelInfo.getEtrFps())) {
                                // 不支持此次码流帧率
                            } else {
                                newChannelInfo.setEtrFps(curChannelInfo.getEtrFps());
                                String EtrBitrateMode = curChannelInfo.getEtrBitrateMode();
                                if (!items.getItems().getEtrBitrateMode().getItems().contains(EtrBitrateMode)) {
                                    // 不支持此次码率模式
                                } else {
                                    newChannelInfo.setEtrBitrateMode(EtrBitrateMode);
                                    List<Integer> EtrBitrateRanges = items.getItems().getStreaminfo().getItems().get(0).getEtrBitrate().getRanges().get(targetEtrResolutionIndex);
                                    if ("Predefined".equals(newChannelInfo.getEtrBitrateMode())) {
                                        if (!EtrBitrateRanges.contains(curChannelInfo.getEtrBitrate())) {
                                            // 不支持此次固定码率
                                        } else {
                                            newChannelInfo.setEtrBitrate(curChannelInfo.getEtrBitrate());
                                        }
                                    } else {
                                        if (curChannelInfo.getEtrCustomBitrate() < Collections.min(EtrBitrateRanges) || curChannelInfo.getEtrCustomBitrate() > Collections.max(EtrBitrateRanges)) {
                                            // 不支持此次码流自定义码率
                                        } else {
                                            newChannelInfo.setEtrCustomBitrate(curChannelInfo.getEtrCustomBitrate());
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (NullPointerException | IndexOutOfBoundsException e) {
                // A missing range block or a bad index stops the checks for this target. Whatever
                // was set before the failure is kept, and the bean is still stored below.
                LogUtils.e(TAG, "copy err: " + e.getMessage());
            }
            // Replaces the target's bean in streamResponse, so checkDataChange sees the copied
            // values.
            streamResponse.getChannelInfo().put(s, newChannelInfo);
        }

        // Rebuilds so the published rows reflect streamResponse after the copy.
        initData();
    }

    /**
     * Stores both sources and the LiveData, takes a deep-copied baseline, and builds the first
     * rows. It must run before any other public method, since they all read the fields set here.
     */
    public void initItemData(StreamRangeBean devRange, StreamResponseBean recordStreamRes, MutableLiveData<List<MultiItemBase>> items) {
        this.streamRange = devRange;
        streamResponse = recordStreamRes;
        // The copy keeps the baseline apart from the live object that every edit mutates.
        originalResponse = DeepCopyUtils.copy(recordStreamRes);
        itemsLiveData = items;
        initData();
    }

    /**
     * Makes the current settings the new baseline, so checkDataChange returns false until the next
     * edit.
     */
    public void saveData() {
        this.originalResponse = DeepCopyUtils.copy(streamResponse);
    }

    /**
     * Applies one UI change. Spinner types pass the selected position, where -1 means nothing
     * selected and is ignored. Switches pass a Boolean. The custom bitrates pass text. Changes that
     * alter which items appear or what ranges apply call initData to rebuild.
     */
    public void setItemData(int type, Object data) {
        switch (type) {
            case StreamItemType.CHANNEL:
                // The instanceof test guards the cast; picking the channel that is already
                // selected does nothing.
                if (data instanceof Integer && currentChannelPosition != ((Integer) data)) {
                    currentChannelPosition = (int) data;
                    initData();
                }
                break;
            case StreamItemType.RESOLUTION:
                Integer pos = (Integer) data;
                if (pos == -1)
                    return;
                // The position indexes the resolution list. Re-picking the current value returns
                // before the default bitrate is reset.
                if (currentChannelInfo.getResolution().equals(channelItems.getItems().getStreaminfo().getItems().get(0).getResolution().getItems().get(pos))) {
                    return;
                }
                currentChannelInfo.setResolution(channelItems.getItems().getStreaminfo().getItems().get(0).getResolution().getItems().get(pos));
                // Order matters: the new resolution is stored before the default bitrate lookup,
                // and the ETR resolution is synced before the rebuild re-derives both indexes.
                resetBitrateDefaultValue();
                resetResolution(type, pos);
                initData();
                break;
            case StreamItemType.FPS:
                Integer position = (Integer) data;
                if (position == -1)
                    return;

                // Uses resolutionIndex from the last build, which matches the list the fps spinner
                // showed. Example: the list for that index is [5, 10, 15, 30], and position 2
                // gives 15.
                if (currentChannelInfo.getFps().equals(channelItems.getItems().getStreaminfo().getItems().get(0).getFps().getRanges().get(resolutionIndex).get(position))) {
                    return;
                }
                currentChannelInfo.setFps(channelItems.getItems().getStreaminfo().getItems().get(0).getFps().getRanges().get(resolutionIndex).get(position));
                resetBitrateDefaultValue();
                initData();
                break;
            case StreamItemType.VIDEO_CODE_TYPE:
                Integer index = (Integer) data;
                if (index == -1)
                    return;
                if (currentChannelInfo.getVideoEncodeType().equals(channelItems.getItems().getVideoEncodeType().getItems().get(index))) {
                    return;
                }
                // The type is stored first, then a Predefined bitrate is reset for it and the ETR
                // encode type moves to the same position. The rebuild then derives the level list
                // from the new videoCodeTypeIndex.
                currentChannelInfo.setVideoEncodeType(channelItems.getItems().getVideoEncodeType().getItems().get(index));
                resetBitrateDefaultValue();
                resetVideoCodeType(type, index);
                initData();
                break;
            case StreamItemType.VIDEO_QUALITY:
                Integer videoQualityIndex = (Integer) data;
                if (videoQualityIndex == -1)
                    return;
                // Only stored; no other row depends on the quality value, so there is no rebuild.
                currentChannelInfo.setVideoQuality(channelItems.getItems().getVideoQuality().getItems().get(videoQualityIndex));
                break;
            case StreamItemType.VIDEO_ENCODE_LEVEL:
                Integer encodeLevelIndex = (Integer) data;
                if (encodeLevelIndex == -1)
                    return;
                // Uses videoCodeTypeIndex from the last build, which selects the list the level
                // spinner showed.
                currentChannelInfo.setVideoEncodeLevel(channelItems.getItems().getVideoEncodeLevel().getRanges().get(videoCodeTypeIndex).get(encodeLevelIndex));
                break;
            case StreamItemType.ETR_BITRATE_CONTROL:
                Integer etrbitrateControlIndex = (Integer) data;
                if (etrbitrateControlIndex == -1)
                    return;
                // Unlike the main control case, this checks for a null stored value before
                // comparing.
                if (currentChannelInfo.getEtrBitrateControl() != null && currentChannelInfo.getEtrBitrateControl().equals(channelItems.getItems().getEtrBitrateControl().getItems().get(etrbitrateControlIndex))) {
                    return;
                }
                currentChannelInfo.setEtrBitrateControl(channelItems.getItems().getEtrBitrateControl().getItems().get(etrbitrateControlIndex));
                // Rebuilds so the ETR quality row follows the VBR choice.
                initData();
                break;
            case StreamItemType.ETR_VIDEO_QUALITY:
                Integer etrVideoQualityIndex = (Integer) data;
                if (etrVideoQualityIndex == -1)
                    return;
                currentChannelInfo.setEtrVideoQuality(channelItems.getItems().getEtrVideoQuality().getItems().get(etrVideoQualityIndex));
                break;
            case StreamItemType.ETR_BITRATE_MODE:
                Integer etrBitrateModeIndex = (Integer) data;
                if (etrBitrateModeIndex == -1)
                    return;
                if (currentChannelInfo.getEtrBitrateMode().equals(channelItems.getItems().getEtrBitrateMode().getItems().get(etrBitrateModeIndex))) {
                    return;
                }
                currentChannelInfo.setEtrBitrateMode(channelItems.getItems().getEtrBitrateMode().getItems().get(etrBitrateModeIndex));
                // Rebuilds to switch between the ETR free-entry field and the ETR bitrate spinner.
                initData();
                break;
            case StreamItemType.AUDIO:
                // The switch's Boolean is stored as it comes.
                currentChannelInfo.setAudio((Boolean) data);
                break;
            case StreamItemType.ENABLE_STREAM:
                // The enable switch exists only when enableStream is non-null, so the comparison
                // has a value. initData recomputes editDisabled from the stored value, so the
                // rebuilt rows are disabled exactly when the stream is off.
                if (!currentChannelInfo.getEnableStream().equals((Boolean) data)) {
                    currentChannelInfo.setEnableStream((Boolean) data);
                    editDisabled = (Boolean) data;
                    initData();
                } else{
                    return;
                }

                break;
            case StreamItemType.ETR:
                // The ETR switch row exists only when etr is non-null. Turning it on or off
                // rebuilds the rows to add or drop the ETR block.
                if (currentChannelInfo.getEtr().equals((Boolean) data)) {
                    return;
                }
                currentChannelInfo.setEtr((Boolean) data);
                initData();
                break;
            case StreamItemType.BITRATE:
                Integer bitrateIndex = (Integer) data;
                if (bitrateIndex == -1)
                    return;
                // Stored without a rebuild; the value comes from the list for resolutionIndex from
                // the last build.
                currentChannelInfo.setBitrate(channelItems.getItems().getStreaminfo().getItems().get(0).getBitrate().getRanges().get(resolutionIndex).get(bitrateIndex));
                break;
            case StreamItemType.RESOLUTION_MODE:
                Integer resolutionModeIndex = (Integer) data;
                if (resolutionModeIndex == -1)
                    return;
                currentChannelInfo.setResolutionMode(channelItems.getItems().getResolutionMode().getItems().get(resolutionModeIndex));
                break;
            case StreamItemType.BITRATE_CONTROL:
                Integer bitrateControlIndex = (Integer) data;
                if (bitrateControlIndex == -1)
                    return;
                // Rebuilds so the quality row follows the VBR choice.
                if (currentChannelInfo.getBitrateControl().equals(channelItems.getItems().getBitrateControl().getItems().get(bitrateControlIndex))) {
                    return;
                }
                currentChannelInfo.setBitrateControl(channelItems.getItems().getBitrateControl().getItems().get(bitrateControlIndex));
                initData();
                break;

            case StreamItemType.BITRATE_MODE:
                Integer bitrateModeIndex = (Integer) data;
                if (bitrateModeIndex == -1)
                    return;
                if (currentChannelInfo.getBitrateMode().equals(channelItems.getItems().getBitrateMode().getItems().get(bitrateModeIndex))) {
                    return;
                }
                currentChannelInfo.setBitrateMode(channelItems.getItems().getBitrateMode().getItems().get(bitrateModeIndex));

                // Rebuilds to swap between the custom bitrate field and the bitrate spinner.
                initData();
                break;

            case StreamItemType.ETR_STREAM_TYPE:
                Integer etrStreamTypeIndex = (Integer) data;
                if (etrStreamTypeIndex == -1)
                    return;
                currentChannelInfo.setEtrStreamType(channelItems.getItems().getEtrStreamType().getItems().get(etrStreamTypeIndex));
                break;

            case StreamItemType.ETR_AUDIO:
                currentChannelInfo.setEtrAudio((Boolean) data);
                break;
            // This type changes nothing here.
            case StreamItemType.ETR_BITRATE_DEFAULT:
                break;
            case StreamItemType.ETR_VIDEO_ENCODE_TYPE:
                Integer etrIndex = (Integer) data;
                if (etrIndex == -1)
                    return;
                // There is no same-value check here: the value is stored, the main encode type
                // follows to the same position, and the rows rebuild.
                currentChannelInfo.setEtrVideoEncodeType(channelItems.getItems().getEtrVideoEncodeType().getItems().get(etrIndex));
                resetVideoCodeType(type, etrIndex);
                initData();
                break;
            case StreamItemType.ETR_FPS:
                Integer etrFpsIndex = (Integer) data;
                if (etrFpsIndex == -1)
                    return;
                // Stored without a rebuild, from the list for etrResolutionIndex from the last
                // build.
                currentChannelInfo.setEtrFps(channelItems.getItems().getStreaminfo().getItems().get(0).getEtrFps().getRanges().get(etrResolutionIndex).get(etrFpsIndex));
                break;
            case StreamItemType.ETR_RESOLUTION:
                Integer etrResolutionPosition = (Integer) data;
                if (etrResolutionPosition == -1)
                    return;
                currentChannelInfo.setEtrResolution(channelItems.getItems().getStreaminfo().getItems().get(0).getEtrResolution().getItems().get(etrResolutionPosition));
                // Storing the ETR resolution also moves the main resolution to the same position.
                // The rebuild then recomputes both indexes and re-clamps fps and bitrates.
                resetResolution(type, etrResolutionPosition);
                initData();
                break;

            case StreamItemType.ETR_BITRATE:
                Integer etrBitrateIndex = (Integer) data;
                if (etrBitrateIndex == -1)
                    return;
                // Stored without a rebuild.
                currentChannelInfo.setEtrBitrate(channelItems.getItems().getStreaminfo().getItems().get(0).getEtrBitrate().getRanges().get(etrResolutionIndex).get(etrBitrateIndex));
                break;

            // Read-only text row; there is nothing to store.
            case StreamItemType.STREAM_TYPE:

                break;
            // The copy row changes no setting here.
            case StreamItemType.COPY:

                break;
            case StreamItemType.FRAME_INTERVAL:
                // The spinner lists intervals starting at 1, so position 0 stores 1.
                currentChannelInfo.setFrameInterval((int) data + 1);
                break;

            case StreamItemType.CUSTOM_BITRATE:
            case StreamItemType.ETR_CUSTOM_BITRATE:
                // The extra stream's field is checked against the extra stream's ranges.
                boolean etrCustom = type == StreamItemType.ETR_CUSTOM_BITRATE;
                List<Integer> bitrateList = etrCustom ? channelItems.getItems().getStreaminfo().getItems().get(0).getEtrBitrate().getRanges().get(etrResolutionIndex)
                        : channelItems.getItems().getStreaminfo().getItems().get(0).getBitrate().getRanges().get(resolutionIndex);
                // The bounds are the smallest and largest entries of the relevant list, the same
                // ones the edit row shows.
                int min = Collections.min(bitrateList);
                int max = Collections.max(bitrateList);

                // Empty text leaves the stored value unchanged.
                if (StringUtils.isEmpty((CharSequence) data)) {
                    return;
                }

                // An unparsable string leaves customBitrate at 0, which is then stored only if 0
                // lies within the bounds.
                int customBitrate = 0;
                try {
                    customBitrate = Integer.parseInt((String) data);
                } catch (NumberFormatException e) {
                }

                // Out-of-range input is dropped without feedback, and the previous value stays.
                // Example: with bounds 512 to 8192, input "9000" changes nothing and "2000" is
                // stored.
                if (customBitrate < min || customBitrate > max) {
                    return;
                }
                // Stored without a rebuild, into the field that matches the row type.
                if (etrCustom) {
                    currentChannelInfo.setEtrCustomBitrate(customBitrate);
                } else {
                    currentChannelInfo.setCustomBitrate(customBitrate);
                }
                break;
            default:
                break;
        }
    }
}
