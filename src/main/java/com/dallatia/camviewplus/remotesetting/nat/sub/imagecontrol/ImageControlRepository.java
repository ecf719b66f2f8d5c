/*
 * Builds the image-control settings page for one device channel at a time and sends the user's
 * edits back to the device. loadData fetches the allowed values and the current values together,
 * keeps only usable channels, and hands both to genSettingItems, which turns them into spinner,
 * seek-bar, switch, time, skip and button rows for the channel at curChannelIndex. setItemData
 * writes each change into curChannelInfo, an entry inside originalData, and rebuilds the rows only
 * when the set of rows must change. saveData and saveDataAndReload post originalData and then
 * refresh editedData as a deep-copied snapshot.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.imagecontrol;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.MapUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.Resource;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseSettingRepository;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.ButtonItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.DividerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.EditTimeItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SeekBarItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SkipItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SwitchItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.TextItem;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.deepcopy.DeepCopyUtils;
import com.dallatia.network.dallatia.bean.remotesetting.channel.imagecontrol.ImageControlBean;
import com.dallatia.network.dallatia.bean.remotesetting.channel.imagecontrol.ImageControlRange;
import com.dallatia.network.dallatia.bean.remotesetting.channel.imagecontrol.InfraredCorrBean;
import com.dallatia.network.dallatia.bean.remotesetting.schedules.ScheduleBean;
import com.dallatia.network.dallatia.function.ImageControlApi;

import io.reactivex.functions.Consumer;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import model.ApiResponse;
import model.EmptyData;
import model.ResponseData;

import dialog.StringResourceMapper;

/**
 * The type arguments bind the base repository to ImageControlRange for the allowed values and
 * ImageControlBean for the current values. The settings, originalData, editedData, context, device
 * and disposables fields used throughout come from the base class; this class fills settings and
 * originalData in its load paths and reads them everywhere else.
 */
public class ImageControlRepository extends BaseSettingRepository<ImageControlRange, ImageControlBean> {
    /**
     * Log tag used by the load and save failure messages below.
     */
    private static final String TAG = "ImageControlRepository";

    /**
     * Position of the selected channel in the key order of originalData's channel map. Because
     * getPageDataOnlyOnline removes unusable channels first, index 0 is the first remaining
     * channel. Only the CHANNEL case of setItemData changes it, and reloads do not reset it, so a
     * reload must still yield a key at this index.
     */
    private int curChannelIndex = 0;
    /**
     * Values of the selected channel, taken from originalData by reference in genSettingItems.
     * Every setter in setItemData mutates originalData through this object, which is why saveData
     * can post originalData as it stands and the edits go with it.
     */
    private ImageControlBean.ChannelInfo curChannelInfo;
    /**
     * Allowed values for the selected channel, looked up in settings with the same key as
     * curChannelInfo. Spinner positions coming back from the UI are turned into raw values by
     * indexing the item lists held here.
     */
    private ImageControlRange.ChannelInfoObj curChannelRangeInfo;
    /**
     * Chooses between the Daylight and the Night variant of each paired row. genSettingItems sets
     * it from the channel's camera-parameter mode: "Night" gives false, any other non-null mode
     * gives true, and a null mode keeps whatever the previous build left, starting from true.
     */
    private boolean isDaylight = true;
    /**
     * Id of the schedule row last chosen: IR_CUT_SCHEDULE, WHITE_LIGHT_SCHEDULE or
     * IMAGE_SETTING_SCHEDULE, or -1 before any of them. getChannelScheduleData and
     * setChannelScheduleData pick their target list from this value, so it must be set before
     * either is called.
     */
    private int pendingScheduleType = -1;

    /**
     * Ids passed to the row constructors and switched on in setItemData, so every id given to a
     * row needs a matching case there or its edits are ignored by the default branch. Rows built
     * with the shared R.id seek-bar, spinner and button ids do not use these constants and are
     * told apart by their label text instead.
     */
    interface SettingItemId {
        int CHANNEL = 0;
        int IR_CUT_MODE = 1;
        int IR_CUT_DELAY = 2;
        int IMAGE_SETTING = 3;
        int CORRIDOR_MODE = 4;
        int START_TIME = 5;
        int END_TIME = 6;
        int ANGLE_ROTATION = 7;
        int IR_LED = 8;
        int LOW_BEAM_LIGHT = 9;
        int HIGH_BEAM_LIGHT = 10;
        int MIRROR_MODE = 11;

        /**
         * From here each setting comes as a Daylight/Night pair. genDayLightOrNightItem builds
         * only the member that matches isDaylight, and setItemData writes the Daylight id into
         * getDaylight() and the Night id into getNight().
         */
        int DAYLIGHT_BACKLIGHT = 12;
        int NIGHT_BACKLIGHT = 13;
        int DAYLIGHT_BLC_LEVEL = 14;
        int NIGHT_BLC_LEVEL = 15;
        int DAYLIGHT_BACKLIGHT_AREA = 16;
        int NIGHT_BACKLIGHT_AREA = 17;
        int DAYLIGHT_WDR = 18;
        int NIGHT_WDR = 19;
        int DAYLIGHT_HLC_STRENGTH = 20;
        int NIGHT_HLC_STRENGTH = 21;
        int DAYLIGHT_DENOISING = 22;
        int NIGHT_DENOISING = 23;
        int DAYLIGHT_DENOISING_LEVEL = 24;
        int NIGHT_DENOISING_LEVEL = 25;

        /**
         * Gain has two forms: the _INT ids feed a seek bar holding a number and the _STRING ids
         * feed a spinner of named levels. Values 261 and 271, like 401 below, lie outside the run
         * of sequential ids, so they differ from every other constant in this interface.
         */
        int DAYLIGHT_GAIN_INT = 26;
        int NIGHT_GAIN_INT = 27;
        int DAYLIGHT_GAIN_STRING = 261;
        int NIGHT_GAIN_STRING = 271;
        int DAYLIGHT_WHITE_BALANCE = 28;
        int NIGHT_WHITE_BALANCE = 29;
        int DAYLIGHT_RED_TUNING = 30;
        int NIGHT_RED_TUNING = 31;
        int DAYLIGHT_GREEN_TUNING = 32;
        int NIGHT_GREEN_TUNING = 33;
        int DAYLIGHT_BLUE_TUNING = 34;
        int NIGHT_BLUE_TUNING = 35;
        int DAYLIGHT_EXPOSURE_MODE = 36;
        int NIGHT_EXPOSURE_MODE = 37;
        int DAYLIGHT_SHUTTER_LIMIT = 38;
        int NIGHT_SHUTTER_LIMIT = 39;
        int WHITE_LIGHT = 40;
        int WHITE_LIGHT_SCHEDULE = 401;
        int LIGHT_DISTANCE = 41;
        int FULL_COLOR_IMAGE_SENSITIVITY = 42;
        int DAYLIGHT_IRIS = 43;
        int NIGHT_IRIS = 44;
        int DAYLIGHT_IRIS_MAX = 45;
        int NIGHT_IRIS_MAX = 46;
        int DAYLIGHT_IRIS_MIN = 47;
        int NIGHT_IRIS_MIN = 48;
        int DAYLIGHT_SHUTTER_MAX = 49;
        int NIGHT_SHUTTER_MAX = 50;
        int DAYLIGHT_SHUTTER_MIN = 51;
        int NIGHT_SHUTTER_MIN = 52;

        int DAYLIGHT_DEFOG_MODE = 53;
        int NIGHT_DEFOG_MODE = 54;
        int DAYLIGHT_DEFOGGING_LEVEL = 55;
        int NIGHT_DEFOGGING_LEVEL = 56;

        int DAYLIGHT_DISTORT_CORRECT = 57;
        int NIGHT_DISTORT_CORRECT = 58;
        int DAYLIGHT_DISTORT_CORRECT_MODE = 59;
        int NIGHT_DISTORT_CORRECT_MODE = 60;
        int DAYLIGHT_DISTORT_LEVEL = 61;
        int NIGHT_DISTORT_LEVEL = 62;

        /**
         * Ids for rows built from the DayNightMode sub-object. They write into getDayNightMode()
         * rather than into the channel's top-level fields of similar names, which use the
         * unprefixed ids above.
         */
        int DAY_NIGHT_IR_CUT_MODE = 63;
        int DAY_NIGHT_IR_CUT_DELAY = 64;
        int IR_CUT_SCHEDULE = 65;
        int DAY_NIGHT_IR_LED = 66;
        int DAY_NIGHT_LOW_BEAM = 67;
        int DAY_NIGHT_HIGH_BEAM = 68;
        int DAY_NIGHT_IMAGE_SENSITIVITY = 69;
        /**
         * Like IR_CUT_SCHEDULE and WHITE_LIGHT_SCHEDULE, this id opens a schedule editor instead
         * of changing a value; setItemData only records it in pendingScheduleType so the schedule
         * getter and setter know which list to use.
         */
        int IMAGE_SETTING_SCHEDULE = 71;
        int FULL_COLOR_LOW_BEAM = 72;
        int FULL_COLOR_HIGH_BEAM = 73;
        int IMAGE_SENSITIVITY = 74;
        int CAMERA_PARAM_MODE = 75;
        int FIELD_ANGLE_ENABLE = 76;
        int FIELD_ANGLE_LEVEL = 77;
        int DAYLIGHT_DWDR = 78;
        int NIGHT_DWDR = 79;
        int MAX_ZOOM_RATIO = 80;
        int AREA_SETTING = 81;
    }

    /**
     * Values sent as the infrared correction type by sendInfraredCorrCmd; the
     * background-correction and shutter-correction buttons each pass one of them.
     */
    interface InfraredCorrType {
        String BACKGROUND_CORR = "BackgroundCorr";
        String SHUTTER_CORR = "ShutterCorr";
    }

    public ImageControlRepository(Context context, RSDevice device) {
        super(context, device);
    }

    /**
     * Rebuilds the full row list from originalData, settings and curChannelIndex, and as a side
     * effect re-resolves curChannelInfo, curChannelRangeInfo and isDaylight, so code reading those
     * fields sees the channel of the last build. Row order is the channel selector, then the
     * image-setting group with its full-colour and day/night sub-rows and a divider, then the
     * channel-level rows. Both settings and originalData must be loaded first; loadData and
     * saveDataAndReload assign them just before calling this.
     */
    @Override
    public List<MultiItemBase<?>> genSettingItems() {
        List<MultiItemBase<?>> items = new ArrayList<>();

        // With no channels left after filtering the page stays empty; returning here also keeps
        // the key lookups below from indexing an empty list.
        if (MapUtils.isEmpty(originalData.getChannelInfo())) {
            return items;
        }

        // Keys come out in map order, which for the LinkedHashMap returned by the values request
        // is insertion order, so curChannelIndex picks the same channel on every rebuild while the
        // map is unchanged.
        List<String> channelKeys = new ArrayList<>(originalData.getChannelInfo().keySet());
        MultiItemBase item;
        // The localized names are only for display; the raw keys in channelKeys are what the index
        // resolves to, so both lists are expected to keep the same order and length.
        List<String> channelKeyList = StringResourceMapper.channelKeyListLocale(channelKeys);
        // A spinner appears only when there is a choice; a single channel is shown as plain text
        // under the same CHANNEL id. For example two channels give a spinner whose checked
        // position is curChannelIndex, while one channel gives a text row with its name.
        if (channelKeyList.size() > 1) {
            SpinnerItem channelItem = new SpinnerItem(SettingItemId.CHANNEL, StringUtils.getString(R.string.IDS_CHANNEL));
            channelItem.setItems(channelKeyList);
            channelItem.getCheckedPosition().setValue(curChannelIndex);
            item = channelItem;
        } else {
            // The early return for an empty map guarantees an element 0 here, as long as the
            // localized list has one entry per key.
            item = new TextItem(SettingItemId.CHANNEL, StringUtils.getString(R.string.IDS_CHANNEL), new MutableLiveData<>(channelKeyList.get(0)));
        }

        items.add(item);

        // The same raw key picks both the current values and the allowed values. For example with
        // keys in order [A, B] and curChannelIndex 1, both lookups use B, and all rows below read
        // and write channel B.
        curChannelInfo = originalData.getChannelInfo().get(channelKeys.get(curChannelIndex));
        curChannelRangeInfo = settings.getChannelInfo().getItems().get(channelKeys.get(curChannelIndex));
        // Any reported mode other than "Night", including strings not listed in the range, selects
        // the daylight rows.
        if (curChannelInfo.getCameraParamMode() != null) {
            if ("Night".equals(curChannelInfo.getCameraParamMode())) {
                isDaylight = false;
            } else {
                isDaylight = true;
            }
        }


        // The image-setting group needs the range entry, its option list and the channel's current
        // value; without them the full-colour and day/night sub-rows, the image-setting schedule
        // entry and the divider are all left out as well.
        if (curChannelRangeInfo.getItems().getImageSetting() != null && curChannelRangeInfo.getItems().getImageSetting().getItems() != null && curChannelInfo.getImageSetting() != null) {
            SpinnerItem spinnerItem = new SpinnerItem(SettingItemId.IMAGE_SETTING, StringUtils.getString(R.string.IDS_CHANNNEL_IMAGE_SETTING));
            List<String> imageSetting = curChannelRangeInfo.getItems().getImageSetting().getItems();
            List<String> imageSettingLocale = new ArrayList<>();
            // Each raw option gets a display string at the same position, and options without a
            // case are shown as their raw text. The checked position is looked up in the raw list,
            // and setItemData maps the chosen position back through the same raw list, so display
            // and raw lists stay aligned by index. This pattern repeats for every localized
            // spinner in this file.
            for (String is : imageSetting) {
                String imageSettingName = is;
                switch (is) {
                    case "FullColorMode":
                        imageSettingName = StringUtils.getString(R.string.IDS_CHANNNEL_FULL_COLOR);
                        break;
                    case "DayNightMode":
                        imageSettingName = StringUtils.getString(R.string.IDS_CHANNNEL_DAY_NIGHT);
                        break;
                    case "Schedule":
                        imageSettingName = StringUtils.getString(R.string.IDS_SCHEDULE);
                        break;
                    case "SmartIllumination":
                        imageSettingName = StringUtils.getString(R.string.IDS_CHANNNEL_SMART_ILLUMINATION);
                        break;
                }
                imageSettingLocale.add(imageSettingName);
            }
            spinnerItem.setItems(imageSettingLocale);
            // indexOf yields -1 when the channel's value is not among the range options, and that
            // -1 is handed to the spinner as the checked position.
            spinnerItem.getCheckedPosition().setValue(imageSetting.indexOf(curChannelInfo.getImageSetting()));
            items.add(spinnerItem);

            // Both sub-groups are tried and each returns at once when its sub-object is absent, so
            // a channel can show full-colour rows, day/night rows, both or neither, whatever image
            // setting is currently selected.
            genFullColorModeItem(items);
            genDayNightModeItem(items);
            // The schedule row has its own case in setItemData, which records
            // IMAGE_SETTING_SCHEDULE so getChannelScheduleData returns getImageSettingSchedule().
            if (curChannelInfo.getImageSettingSchedule() != null) {
                items.add(new SkipItem(SettingItemId.IMAGE_SETTING_SCHEDULE, StringUtils.getString(R.string.IDS_SCHEDULE)));
            }

            // The divider's id -1 matches no case in setItemData, so it never writes anything; it
            // separates the image-setting group from the rows that follow.
            DividerItem dividerItem = new DividerItem(-1, StringUtils.getString(R.string.FACE_DATA_POLICY_ADVANCE));
            items.add(dividerItem);
        }

        // Channel-level rows are appended whether or not the image-setting group was built.
        genDayLightOrNightItem(items);
        return items;
    }

    /**
     * Appends rows for the channel's FullColorMode sub-object: white-light mode, the white-light
     * schedule entry, sensitivity, low and high beam, and light distance. It reads curChannelInfo
     * and curChannelRangeInfo, so it must run after genSettingItems has resolved them for the
     * current channel; a missing sub-object adds nothing.
     */
    private void genFullColorModeItem(List<MultiItemBase<?>> items) {
        ImageControlBean.ChannelInfo.FullColorMode fullColorMode = curChannelInfo.getFullColorMode();
        if (fullColorMode == null) {
            return;
        }

        // The white-light spinner needs the range entry, its option list and the current value;
        // Manual, Schedule, OFF and Auto get localized labels and any other option stays raw.
        if (curChannelRangeInfo.getItems().getWhiteLight() != null && curChannelRangeInfo.getItems().getWhiteLight().getItems() != null && fullColorMode.getWhiteLight() != null) {
            SpinnerItem spinnerItem = new SpinnerItem(SettingItemId.WHITE_LIGHT, StringUtils.getString(R.string.IDS_CHANNNEL_WHITE_LIGHT));
            List<String> whiteLightItem = curChannelRangeInfo.getItems().getWhiteLight().getItems();
            List<String> whiteLightLocale = new ArrayList<>();
            for (String str : whiteLightItem) {
                String whiteLight = str;
                switch (str) {
                    case "Manual":
                        whiteLight = StringUtils.getString(R.string.IDS_MANUAL);
                        break;
                    case "Schedule":
                        whiteLight = StringUtils.getString(R.string.IDS_SCHEDULE);
                        break;
                    case "OFF":
                        whiteLight = StringUtils.getString(R.string.IDS_OFF);
                        break;
                    case "Auto":
                        whiteLight = StringUtils.getString(R.string.IDS_AUTO_MODE);
                        break;
                }
                whiteLightLocale.add(whiteLight);
            }
            spinnerItem.setItems(whiteLightLocale);
            spinnerItem.getCheckedPosition().setValue(whiteLightItem.indexOf(fullColorMode.getWhiteLight()));
            items.add(spinnerItem);
        }

        // The schedule entry depends only on a schedule list being present, not on the white-light
        // mode currently being Schedule.
        if (fullColorMode.getWhiteLightSchedule() != null) {
            SkipItem skipItem = new SkipItem(SettingItemId.WHITE_LIGHT_SCHEDULE, StringUtils.getString(R.string.IDS_SCHEDULE));
            items.add(skipItem);
        }

        // Range values are integers turned into strings for the spinner, and the current value is
        // matched as text. For example range [1, 2, 3] with sensitivity 2 gives items "1", "2",
        // "3" and checked position 1; setItemData later stores the Integer found at the chosen
        // position. This row checks only the current value before reading the range list.
        if (fullColorMode.getImageSensitivity() != null) {
            SpinnerItem spinnerItem = new SpinnerItem(SettingItemId.FULL_COLOR_IMAGE_SENSITIVITY, StringUtils.getString(R.string.IDS_SENSITIVITY));
            List<Integer> imageSensitivity = curChannelRangeInfo.getItems().getImageSensitivity().getItems();
            for (int i : imageSensitivity) {
                spinnerItem.getItems().add(String.valueOf(i));
            }
            spinnerItem.getCheckedPosition().setValue(spinnerItem.getItems().indexOf(String.valueOf(fullColorMode.getImageSensitivity())));
            items.add(spinnerItem);
        }

        // Seek bars take their min and max from the range and start at the stored level; for
        // example a range of 0 to 100 with a stored 40 starts the bar at 40. The full-colour beam
        // ids differ from the day/night and channel-level beam ids so each writes into its own
        // object.
        if (curChannelRangeInfo.getItems().getLowBeamLight() != null && fullColorMode.getLowBeamLight() != null) {
            SeekBarItem seekBarItem = new SeekBarItem(SettingItemId.FULL_COLOR_LOW_BEAM, StringUtils.getString(R.string.IDS_CHANNNEL_LOW_BEAM));
            seekBarItem.setSeekParams(curChannelRangeInfo.getItems().getLowBeamLight().getMin(), curChannelRangeInfo.getItems().getLowBeamLight().getMax(), fullColorMode.getLowBeamLight());
            items.add(seekBarItem);
        }

        if (curChannelRangeInfo.getItems().getHighBeamLight() != null && fullColorMode.getHighBeamLight() != null) {
            SeekBarItem seekBarItem = new SeekBarItem(SettingItemId.FULL_COLOR_HIGH_BEAM, StringUtils.getString(R.string.IDS_CHANNNEL_HIGHT_BEAM));
            seekBarItem.setSeekParams(curChannelRangeInfo.getItems().getHighBeamLight().getMin(), curChannelRangeInfo.getItems().getHighBeamLight().getMax(), fullColorMode.getHighBeamLight());
            items.add(seekBarItem);
        }

        // Light distance is the one full-colour setting with no counterpart elsewhere on the page;
        // it writes through LIGHT_DISTANCE into getFullColorMode().
        if (curChannelRangeInfo.getItems().getLightDistance() != null && fullColorMode.getLightDistance() != null) {
            SeekBarItem seekBarItem = new SeekBarItem(SettingItemId.LIGHT_DISTANCE, StringUtils.getString(R.string.IDS_DISTANCE));
            seekBarItem.setSeekParams(curChannelRangeInfo.getItems().getLightDistance().getMin(), curChannelRangeInfo.getItems().getLightDistance().getMax(), fullColorMode.getLightDistance());
            items.add(seekBarItem);
        }

    }

    /**
     * Appends rows for the DayNightMode sub-object: IR-cut mode and its schedule entry,
     * sensitivity, IR-cut delay, IR LED, and low and high beam. It shares range lists with the
     * channel-level rows, such as getIrCutMode, getIrLed and the beam ranges, but reads the
     * sub-object's values and, through the DAY_NIGHT_ ids, writes them back there. Like the
     * full-colour builder it depends on curChannelInfo and curChannelRangeInfo being resolved
     * first.
     */
    private void genDayNightModeItem(List<MultiItemBase<?>> items) {
        ImageControlBean.ChannelInfo.DayNightMode dayNightMode = curChannelInfo.getDayNightMode();
        if (dayNightMode == null) {
            return;
        }

        if (curChannelRangeInfo.getItems().getIrCutMode() != null && dayNightMode.getIrCutMode() != null) {
            SpinnerItem spinnerItem = new SpinnerItem(SettingItemId.DAY_NIGHT_IR_CUT_MODE, StringUtils.getString(R.string.IDS_CHANNNEL_IR_CUT));
            List<String> imageSetting = curChannelRangeInfo.getItems().getIrCutMode().getItems();
            List<String> irCutModeLocale = new ArrayList<>();
            // This mapping knows Day, Night, Auto, Image and Schedule, while the channel-level
            // IR-cut spinner maps ImageMode, ColorMode, AutoMode and others from the same range
            // list, so an option known to only one of them is shown raw by the other.
            for (String irCutMode : imageSetting) {
                String irCutModeName = irCutMode;
                switch (irCutMode) {
                    case "Schedule":
                        irCutModeName = StringUtils.getString(R.string.IDS_SCHEDULE);
                        break;
                    case "Day":
                        irCutModeName = StringUtils.getString(R.string.IDS_CHANNNEL_DAY);
                        break;
                    case "Auto":
                        irCutModeName = StringUtils.getString(R.string.IDS_AUTO_MODE);
                        break;
                    case "Image":
                        irCutModeName = StringUtils.getString(R.string.IDS_CHANNNEL_IMAGE);
                        break;
                    case "Night":
                        irCutModeName = StringUtils.getString(R.string.IDS_CHANNNEL_NIGHT);
                        break;
                }
                irCutModeLocale.add(irCutModeName);
            }
            spinnerItem.setItems(irCutModeLocale);
            spinnerItem.getCheckedPosition().setValue(imageSetting.indexOf(dayNightMode.getIrCutMode()));
            items.add(spinnerItem);
        }

        // Listed whenever the IR-cut schedule list exists; its id makes setItemData record
        // IR_CUT_SCHEDULE so the schedule getter returns getDayNightMode().getIrCutSchedule().
        if (dayNightMode.getIrCutSchedule() != null) {
            SkipItem skipItem = new SkipItem(SettingItemId.IR_CUT_SCHEDULE, StringUtils.getString(R.string.IDS_SCHEDULE));
            items.add(skipItem);
        }

        // Unlike the full-colour sensitivity row, this one also checks that the range list exists.
        // The checked position is read through curChannelInfo.getDayNightMode(), which is the same
        // object as dayNightMode.
        if (dayNightMode.getImageSensitivity() != null && curChannelRangeInfo.getItems().getImageSensitivity().getItems() != null) {
            SpinnerItem spinnerItem = new SpinnerItem(SettingItemId.DAY_NIGHT_IMAGE_SENSITIVITY, StringUtils.getString(R.string.IDS_SENSITIVITY));
            List<Integer> imageSensitivity = curChannelRangeInfo.getItems().getImageSensitivity().getItems();
            List<String> imageSensitivityStr = new ArrayList<>();
            for (int i : imageSensitivity) {
                imageSensitivityStr.add(String.valueOf(i));
            }
            spinnerItem.setItems(imageSensitivityStr);
            spinnerItem.getCheckedPosition().setValue(imageSensitivityStr.indexOf(String.valueOf(curChannelInfo.getDayNightMode().getImageSensitivity())));
            items.add(spinnerItem);
        }

        // The delay seek bar writes through DAY_NIGHT_IR_CUT_DELAY, which stores the int progress
        // directly with no range lookup.
        if (curChannelRangeInfo.getItems().getIrCutDelay() != null && dayNightMode.getIrCutDelay() != null) {
            SeekBarItem seekBarItem = new SeekBarItem(SettingItemId.DAY_NIGHT_IR_CUT_DELAY, StringUtils.getString(R.string.IDS_CHANNNEL_IR_CUT_DELAY));
            seekBarItem.setSeekParams(curChannelRangeInfo.getItems().getIrCutDelay().getMin(), curChannelRangeInfo.getItems().getIrCutDelay().getMax(), dayNightMode.getIrCutDelay());
            items.add(seekBarItem);
        }

        if (curChannelRangeInfo.getItems().getIrLed() != null && dayNightMode.getIrLed() != null) {
            SpinnerItem spinnerItem = new SpinnerItem(SettingItemId.DAY_NIGHT_IR_LED, StringUtils.getString(R.string.IDS_CHANNNEL_IR_CUT_LED));
            List<String> irLedItem = curChannelRangeInfo.getItems().getIrLed().getItems();
            List<String> irLedModeLocale = new ArrayList<>();
            // "OFF" and "Off" are separate raw options with different display strings, so the
            // exact spelling the device reports decides which label appears.
            for (String str : irLedItem) {
                String irLed = str;
                switch (str) {
                    case "Manual":
                        irLed = StringUtils.getString(R.string.IDS_MANUAL);
                        break;
                    case "SmartIR":
                        irLed = StringUtils.getString(R.string.IDS_CHANNNEL_SMARTIR);
                        break;
                    case "OFF":
                        irLed = StringUtils.getString(R.string.IDS_OFF);
                        break;
                    case "Off":
                        irLed = StringUtils.getString(R.string.IDS_DISABLE);
                        break;
                    case "Auto":
                        irLed = StringUtils.getString(R.string.IDS_AUTO_MODE);
                        break;
                }
                irLedModeLocale.add(irLed);
            }
            spinnerItem.setItems(irLedModeLocale);
            spinnerItem.getCheckedPosition().setValue(irLedItem.indexOf(dayNightMode.getIrLed()));
            items.add(spinnerItem);
        }

        // Day/night beam rows use the same beam ranges as the full-colour and channel-level rows
        // but write through DAY_NIGHT_LOW_BEAM and DAY_NIGHT_HIGH_BEAM into the sub-object.
        if (curChannelRangeInfo.getItems().getLowBeamLight() != null && dayNightMode.getLowBeamLight() != null) {
            SeekBarItem seekBarItem = new SeekBarItem(SettingItemId.DAY_NIGHT_LOW_BEAM, StringUtils.getString(R.string.IDS_CHANNNEL_LOW_BEAM));
            seekBarItem.setSeekParams(curChannelRangeInfo.getItems().getLowBeamLight().getMin(), curChannelRangeInfo.getItems().getLowBeamLight().getMax(), dayNightMode.getLowBeamLight());
            items.add(seekBarItem);
        }

        if (curChannelRangeInfo.getItems().getHighBeamLight() != null && dayNightMode.getHighBeamLight() != null) {
            SeekBarItem seekBarItem = new SeekBarItem(SettingItemId.DAY_NIGHT_HIGH_BEAM, StringUtils.getString(R.string.IDS_CHANNNEL_HIGHT_BEAM));
            seekBarItem.setSeekParams(curChannelRangeInfo.getItems().getHighBeamLight().getMin(), curChannelRangeInfo.getItems().getHighBeamLight().getMax(), dayNightMode.getHighBeamLight());
            items.add(seekBarItem);
        }

    }

    /**
     * Appends every channel-level row: IR-cut with its time window, sensitivity, delay, LED and
     * beams, corridor, rotation and mirror, noise, enhancement and fusion rows, correction
     * buttons, camera-parameter mode, then the Daylight or Night variant of each exposure, colour,
     * iris, shutter, defog, distortion and denoise setting, and finally field angle and zoom.
     * Several rows appear only for a particular value of another row; since most setters in
     * setItemData do not rebuild, such rows change visibility only on the next rebuild.
     */
    private void genDayLightOrNightItem(List<MultiItemBase<?>> items) {

        // The channel-level IR-cut spinner needs the current value, the range entry and its option
        // list; choosing a value stores the raw option through IR_CUT_MODE.
        if (curChannelInfo.getIrCutMode() != null && curChannelRangeInfo.getItems().getIrCutMode() != null && curChannelRangeInfo.getItems().getIrCutMode().getItems() != null) {
            SpinnerItem spinnerItem = new SpinnerItem(SettingItemId.IR_CUT_MODE, StringUtils.getString(R.string.IDS_CHANNNEL_IR_CUT));
            List<String> imageSetting = curChannelRangeInfo.getItems().getIrCutMode().getItems();
            List<String> irCutModeLocale = new ArrayList<>();
            // ImageMode and VideoMode map to the same display label, so two entries may read alike
            // while writing different raw values.
            for (String irCutMode : imageSetting) {
                String irCutModeName = irCutMode;
                switch (irCutMode) {
                    case "ImageMode":
                    case "VideoMode":
                        irCutModeName = StringUtils.getString(R.string.IDS_CHANNNEL_IMAGE);
                        break;
                    case "ColorMode":
                        irCutModeName = StringUtils.getString(R.string.IDS_CHANNNEL_COLOR);
                        break;
                    case "AutoMode":
                        irCutModeName = StringUtils.getString(R.string.IDS_AUTO_MODE);
                        break;
                    case "TimeSchedule":
                        irCutModeName = StringUtils.getString(R.string.IDS_SCHEDULE);
                        break;
                    case "BlackWhiteMode":
                        irCutModeName = StringUtils.getString(R.string.IDS_CHANNNEL_BLACK_WHITE);
                        break;
                }
                irCutModeLocale.add(irCutModeName);
            }

            spinnerItem.setItems(irCutModeLocale);
            spinnerItem.getCheckedPosition().setValue(imageSetting.indexOf(curChannelInfo.getIrCutMode()));
            items.add(spinnerItem);
        }

        // The start-time row appears only while the IR-cut mode is "TimeSchedule". The stored
        // value is split on ':' into hour and minute, so "08:30" gives "08" and "30"; the value
        // needs at least one colon for the minute part to exist. The edited time comes back
        // through START_TIME as a whole string.
        if (curChannelInfo.getIrCutMode() != null && "TimeSchedule".equals(curChannelInfo.getIrCutMode()) && curChannelRangeInfo.getItems().getStartTime() != null && curChannelInfo.getStartTime() != null) {
            EditTimeItem editTimeItem = new EditTimeItem(SettingItemId.START_TIME, StringUtils.getString(R.string.IDS_START_TIME));
            String[] start_time = curChannelInfo.getStartTime().split(":");
            editTimeItem.getEditHourValue().setValue(start_time[0]);
            editTimeItem.getEditMinuteValue().setValue(start_time[1]);
            items.add(editTimeItem);
        }

        // The end-time row follows the same rules through END_TIME; the two rows are checked
        // independently, so either one can appear without the other.
        if (curChannelInfo.getIrCutMode() != null && "TimeSchedule".equals(curChannelInfo.getIrCutMode()) && curChannelRangeInfo.getItems().getEndTime() != null && curChannelInfo.getEndTime() != null) {
            EditTimeItem editTimeItem = new EditTimeItem(SettingItemId.END_TIME, StringUtils.getString(R.string.IDS_END_TIME));
            String[] end_time = curChannelInfo.getEndTime().split(":");
            editTimeItem.getEditHourValue().setValue(end_time[0]);
            editTimeItem.getEditMinuteValue().setValue(end_time[1]);
            items.add(editTimeItem);
        }

        // Writes go through IMAGE_SENSITIVITY, which stores the Integer from the range at the
        // chosen position; for range [1, 2, 3] and stored 3 the checked position is 2.
        if (curChannelRangeInfo.getItems().getImageSensitivity() != null && curChannelInfo.getImageSensitivity() != null) {
            SpinnerItem spinnerItem = new SpinnerItem(SettingItemId.IMAGE_SENSITIVITY, StringUtils.getString(R.string.IDS_SENSITIVITY));
            List<Integer> imageSensitivity = curChannelRangeInfo.getItems().getImageSensitivity().getItems();
            for (int i : imageSensitivity) {
                spinnerItem.getItems().add(String.valueOf(i));
            }
            spinnerItem.getCheckedPosition().setValue(spinnerItem.getItems().indexOf(String.valueOf(curChannelInfo.getImageSensitivity())));
            items.add(spinnerItem);
        }

        // The channel-level delay seek bar stores its int progress through IR_CUT_DELAY, with no
        // range lookup.
        if (curChannelRangeInfo.getItems().getIrCutDelay() != null && curChannelInfo.getIrCutDelay() != null) {
            SeekBarItem seekBarItem = new SeekBarItem(SettingItemId.IR_CUT_DELAY, StringUtils.getString(R.string.IDS_CHANNNEL_IR_CUT_DELAY));
            seekBarItem.setSeekParams(curChannelRangeInfo.getItems().getIrCutDelay().getMin(), curChannelRangeInfo.getItems().getIrCutDelay().getMax(), curChannelInfo.getIrCutDelay());
            items.add(seekBarItem);
        }

        // This mapping knows On and Off, while the day/night LED row maps OFF, Off and SmartIR;
        // both read the same getIrLed range list.
        if (curChannelInfo.getIrLed() != null && curChannelRangeInfo.getItems().getIrLed() != null && curChannelRangeInfo.getItems().getIrLed().getItems() != null) {
            SpinnerItem spinnerItem = new SpinnerItem(SettingItemId.IR_LED, StringUtils.getString(R.string.IDS_CHANNNEL_IR_CUT_LED));
            List<String> irLedItem = curChannelRangeInfo.getItems().getIrLed().getItems();
            List<String> irLedModeLocale = new ArrayList<>();
            for (String str : irLedItem) {
                String irLed = str;
                switch (str) {
                    case "Manual":
                        irLed = StringUtils.getString(R.string.IDS_MANUAL);
                        break;
                    case "On":
                        irLed = StringUtils.getString(R.string.IDS_ON);
                        break;
                    case "Off":
                        irLed = StringUtils.getString(R.string.IDS_OFF);
                        break;
                    case "Auto":
                        irLed = StringUtils.getString(R.string.IDS_AUTO_MODE);
                        break;
                }
                irLedModeLocale.add(irLed);
            }
            spinnerItem.setItems(irLedModeLocale);
            spinnerItem.getCheckedPosition().setValue(irLedItem.indexOf(curChannelInfo.getIrLed()));
            items.add(spinnerItem);
        }

        // Channel-level beam rows share their ranges with the full-colour and day/night beam rows
        // but write the top-level fields through LOW_BEAM_LIGHT and HIGH_BEAM_LIGHT.
        if (curChannelRangeInfo.getItems().getLowBeamLight() != null && curChannelInfo.getLowBeamLight() != null) {
            SeekBarItem seekBarItem = new SeekBarItem(SettingItemId.LOW_BEAM_LIGHT, StringUtils.getString(R.string.IDS_CHANNNEL_LOW_BEAM));
            seekBarItem.setSeekParams(curChannelRangeInfo.getItems().getLowBeamLight().getMin(), curChannelRangeInfo.getItems().getLowBeamLight().getMax(), curChannelInfo.getLowBeamLight());
            items.add(seekBarItem);
        }

        if (curChannelRangeInfo.getItems().getHighBeamLight() != null && curChannelInfo.getHighBeamLight() != null) {
            SeekBarItem seekBarItem = new SeekBarItem(SettingItemId.HIGH_BEAM_LIGHT, StringUtils.getString(R.string.IDS_CHANNNEL_HIGHT_BEAM));
            seekBarItem.setSeekParams(curChannelRangeInfo.getItems().getHighBeamLight().getMin(), curChannelRangeInfo.getItems().getHighBeamLight().getMax(), curChannelInfo.getHighBeamLight());
            items.add(seekBarItem);
        }

        // Open and Close are shown as enable and disable; the raw string at the chosen position is
        // what setItemData stores.
        if (curChannelInfo.getCorridorMode() != null && curChannelRangeInfo.getItems().getCorridorMode() != null &&curChannelRangeInfo.getItems().getCorridorMode().getItems() != null) {
            SpinnerItem spinnerItem = new SpinnerItem(SettingItemId.CORRIDOR_MODE, StringUtils.getString(R.string.IDS_CHANNNEL_CORRIDOR_MODE));
            List<String> imageSetting = curChannelRangeInfo.getItems().getCorridorMode().getItems();
            List<String> corridorModeLocale = new ArrayList<>();
            for (String corridorMode : imageSetting) {
                String corridorModeName = corridorMode;
                switch (corridorMode) {
                    case "Open":
                        corridorModeName = StringUtils.getString(R.string.IDS_ENABLE);
                        break;
                    case "Close":
                        corridorModeName = StringUtils.getString(R.string.IDS_DISABLE);
                        break;
                }
                corridorModeLocale.add(corridorModeName);
            }
            spinnerItem.setItems(corridorModeLocale);
            spinnerItem.getCheckedPosition().setValue(imageSetting.indexOf(curChannelInfo.getCorridorMode()));
            items.add(spinnerItem);
        }

        // Rotation options are shown as the range strings themselves, without localization, so the
        // spinner's list is the range list.
        if (curChannelInfo.getAngleRotation() != null && curChannelRangeInfo.getItems().getAngleRotation() != null)  {
            if (curChannelRangeInfo.getItems().getAngleRotation().getItems() != null) {
                SpinnerItem spinnerItem = new SpinnerItem(SettingItemId.ANGLE_ROTATION, StringUtils.getString(R.string.IDS_CHANNNEL_ANGLE_TRAD));
                List<String> imageSetting = curChannelRangeInfo.getItems().getAngleRotation().getItems();
                spinnerItem.setItems(imageSetting);
                spinnerItem.getCheckedPosition().setValue(imageSetting.indexOf(curChannelInfo.getAngleRotation()));
                items.add(spinnerItem);
            }
        }

        // Mirror options All, HorizontalMirroring, VerticalMirroring and Close are localized; the
        // stored value stays the raw option.
        if (curChannelInfo.getMirrorMode() != null && curChannelRangeInfo.getItems().getMirrorMode() != null && curChannelRangeInfo.getItems().getMirrorMode().getItems() != null) {
            SpinnerItem spinnerItem = new SpinnerItem(SettingItemId.MIRROR_MODE, StringUtils.getString(R.string.IDS_CHANNNEL_MIRROR));
            List<String> imageSetting = curChannelRangeInfo.getItems().getMirrorMode().getItems();
            List<String> mirrorModeLocale = new ArrayList<>();
            for (String mirrorMode : imageSetting) {
                String mirrorModeName = mirrorMode;
                switch (mirrorMode) {
                    case "All":
                        mirrorModeName = StringUtils.getString(R.string.IDS_ALL);
                        break;
                    case "HorizontalMirroring":
                        mirrorModeName = StringUtils.getString(R.string.IDS_CHANNNEL_MIRROR_HORIZONTAL);
                        break;
                    case "VerticalMirroring":
                        mirrorModeName = StringUtils.getString(R.string.IDS_CHANNNEL_MIRROR_VERTICAL);
                        break;
                    case "Close":
                        mirrorModeName = StringUtils.getString(R.string.IDS_DISABLE);
                        break;
                }
                mirrorModeLocale.add(mirrorModeName);
            }
            spinnerItem.setItems(mirrorModeLocale);
            spinnerItem.getCheckedPosition().setValue(imageSetting.indexOf(curChannelInfo.getMirrorMode()));
            items.add(spinnerItem);
        }

        // 2D
        if (curChannelRangeInfo.getItems().getDeNoising2DLevel() != null && curChannelInfo.getDeNoising2DLevel() != null) {
            // These rows use the shared R.id seek-bar id instead of a SettingItemId, so
            // setItemData receives the SeekBarItem itself and picks the field by comparing its
            // label with the same string resource. A label changed here but not there makes the
            // edit fall through every comparison and be dropped.
            SeekBarItem seekBarItem = new SeekBarItem(R.id.remote_setting_seekbar_item, StringUtils.getString(R.string.IDS_2D_NOISE_REDUCTION));
            seekBarItem.setSeekParams(curChannelRangeInfo.getItems().getDeNoising2DLevel().getMin(), curChannelRangeInfo.getItems().getDeNoising2DLevel().getMax(), curChannelInfo.getDeNoising2DLevel());
            items.add(seekBarItem);
        }

        // 3D
        if (curChannelRangeInfo.getItems().getDeNoising3DLevel() != null && curChannelInfo.getDeNoising3DLevel() != null) {
            SeekBarItem seekBarItem = new SeekBarItem(R.id.remote_setting_seekbar_item, StringUtils.getString(R.string.IDS_3D_NOISE_REDUCTION));
            seekBarItem.setSeekParams(curChannelRangeInfo.getItems().getDeNoising3DLevel().getMin(), curChannelRangeInfo.getItems().getDeNoising3DLevel().getMax(), curChannelInfo.getDeNoising3DLevel());
            items.add(seekBarItem);
        }

        // Detail enhancement uses the same shared seek-bar id and is matched by label in
        // setItemData.
        if (curChannelRangeInfo.getItems().getEnhancementLevel() != null && curChannelInfo.getEnhancementLevel() != null) {
            SeekBarItem seekBarItem = new SeekBarItem(R.id.remote_setting_seekbar_item, StringUtils.getString(R.string.IDS_DETAIL_ENHANCEMENT));
            seekBarItem.setSeekParams(curChannelRangeInfo.getItems().getEnhancementLevel().getMin(), curChannelRangeInfo.getItems().getEnhancementLevel().getMax(), curChannelInfo.getEnhancementLevel());
            items.add(seekBarItem);
        }

        // Enhance-region, palette and fusion spinners use the shared spinner id and the raw range
        // list as their display list, so setItemData can read the raw value straight from the
        // item's own list at the checked position.
        if (curChannelInfo.getEnhanceRegional() != null && curChannelRangeInfo.getItems().getEnhanceRegional() != null && curChannelRangeInfo.getItems().getEnhanceRegional().getItems() != null) {
            SpinnerItem spinnerItem = new SpinnerItem(R.id.remote_setting_spinner_item, StringUtils.getString(R.string.IDS_ENHANCE_REGIONAL_IMAGE));
            List<String> enhanceRegionalItemLocale = curChannelRangeInfo.getItems().getEnhanceRegional().getItems();
            spinnerItem.setItems(enhanceRegionalItemLocale);
            spinnerItem.getCheckedPosition().setValue(enhanceRegionalItemLocale.indexOf(curChannelInfo.getEnhanceRegional()));
            items.add(spinnerItem);
        }

        if (curChannelInfo.getPalette() != null && curChannelRangeInfo.getItems().getPalette() != null && curChannelRangeInfo.getItems().getPalette().getItems() != null) {
            // Palette changes are stored without a rebuild, since no other row depends on the
            // palette.
            SpinnerItem spinnerItem = new SpinnerItem(R.id.remote_setting_spinner_item, StringUtils.getString(R.string.IDS_PALETTE));
            List<String> paletteItemLocale = curChannelRangeInfo.getItems().getPalette().getItems();;
            spinnerItem.setItems(paletteItemLocale);
            spinnerItem.getCheckedPosition().setValue(paletteItemLocale.indexOf(curChannelInfo.getPalette()));
            items.add(spinnerItem);
        }

        // The fusion value decides whether the five fusion and trim seek bars below are listed;
        // setItemData rebuilds after a fusion change so they appear or disappear at once.
        if (curChannelInfo.getFusion() != null && curChannelRangeInfo.getItems().getFusion() != null && curChannelRangeInfo.getItems().getFusion().getItems() != null) {
            SpinnerItem spinnerItem = new SpinnerItem(R.id.remote_setting_spinner_item, StringUtils.getString(R.string.IDS_FUSION));
            List<String> fusionItemLocale = curChannelRangeInfo.getItems().getFusion().getItems();
            spinnerItem.setItems(fusionItemLocale);
            spinnerItem.getCheckedPosition().setValue(fusionItemLocale.indexOf(curChannelInfo.getFusion()));
            items.add(spinnerItem);
        }

        // The area-setting entry is listed only while the enhance-region value is
        // "Customizations"; an enhance-region change rebuilds the list, so this entry follows the
        // spinner immediately.
        if (curChannelInfo.getEnhanceRegional() != null && curChannelInfo.getEnhanceRegional().equals("Customizations")) {
            SkipItem skipItem = new SkipItem(SettingItemId.AREA_SETTING, StringUtils.getString(R.string.IDS_AREA_SETTING));
            items.add(skipItem);
        }

        //image fusion ratio
        if (curChannelRangeInfo.getItems().getImagefusionLevel() != null && curChannelInfo.getImagefusionLevel() != null) {
            SeekBarItem seekBarItem = new SeekBarItem(R.id.remote_setting_seekbar_item, StringUtils.getString(R.string.IDS_IMAGE_FUSION_RATIO));
            seekBarItem.setSeekParams(curChannelRangeInfo.getItems().getImagefusionLevel().getMin(), curChannelRangeInfo.getItems().getImagefusionLevel().getMax(), curChannelInfo.getImagefusionLevel());
            // Appended only when the fusion mode is "Details Overlay"; the edge ratio, fusion
            // distance and both trim rows below use the same test.
            if ("Details Overlay".equals(curChannelInfo.getFusion())) {
                items.add(seekBarItem);
            } else {
                items.remove(seekBarItem);
            }
        }

        //edge fusion ratio
        if (curChannelRangeInfo.getItems().getEdgefusionLevel() != null && curChannelInfo.getEdgefusionLevel() != null) {
            SeekBarItem seekBarItem = new SeekBarItem(R.id.remote_setting_seekbar_item, StringUtils.getString(R.string.IDS_EDGE_FUSION_RATIO));
            seekBarItem.setSeekParams(curChannelRangeInfo.getItems().getEdgefusionLevel().getMin(), curChannelRangeInfo.getItems().getEdgefusionLevel().getMax(), curChannelInfo.getEdgefusionLevel());
            if ("Details Overlay".equals(curChannelInfo.getFusion())) {
                items.add(seekBarItem);
            } else {
                items.remove(seekBarItem);
            }
        }

        //fusion distance
        if (curChannelRangeInfo.getItems().getFusionDistance() != null && curChannelInfo.getFusionDistance() != null) {
            SeekBarItem seekBarItem = new SeekBarItem(R.id.remote_setting_seekbar_item, StringUtils.getString(R.string.IDS_FUSION_DISTANCE));
            seekBarItem.setSeekParams(curChannelRangeInfo.getItems().getFusionDistance().getMin(), curChannelRangeInfo.getItems().getFusionDistance().getMax(), curChannelInfo.getFusionDistance());
            if ("Details Overlay".equals(curChannelInfo.getFusion())) {
                items.add(seekBarItem);
            } else {
                items.remove(seekBarItem);
            }
        }

        //horizontal trim
        if (curChannelRangeInfo.getItems().getHorizontalTrim() != null && curChannelInfo.getHorizontalTrim() != null) {
            SeekBarItem seekBarItem = new SeekBarItem(R.id.remote_setting_seekbar_item, StringUtils.getString(R.string.IDS_HORIZONTAL_TRIM));
            seekBarItem.setSeekParams(curChannelRangeInfo.getItems().getHorizontalTrim().getMin(), curChannelRangeInfo.getItems().getHorizontalTrim().getMax(), curChannelInfo.getHorizontalTrim());
            if ("Details Overlay".equals(curChannelInfo.getFusion())) {
                items.add(seekBarItem);
            } else {
                items.remove(seekBarItem);
            }
        }

        // vertica trim
        if (curChannelRangeInfo.getItems().getVerticaTrim() != null && curChannelInfo.getVerticaTrim() != null) {
            SeekBarItem seekBarItem = new SeekBarItem(R.id.remote_setting_seekbar_item, StringUtils.getString(R.string.IDS_VERTICAL_TRIM));
            seekBarItem.setSeekParams(curChannelRangeInfo.getItems().getVerticaTrim().getMin(), curChannelRangeInfo.getItems().getVerticaTrim().getMax(), curChannelInfo.getVerticaTrim());
            if ("Details Overlay".equals(curChannelInfo.getFusion())) {
                items.add(seekBarItem);
            } else {
                items.remove(seekBarItem);
            }
        }

        // A channel that reports support gets a button whose click sends the correction command
        // for the current channel each time it is pressed; it changes no stored setting and needs
        // no save.
        if (curChannelRangeInfo.getItems().getSupportBackgroundcorr() != null && curChannelInfo.getSupportBackgroundcorr()) {
            ButtonItem buttonItem = new ButtonItem(R.id.remote_setting_button_item, StringUtils.getString(R.string.IDS_BACKGROUND_CORRECTION));
            buttonItem.setButtonClick(() -> {
                sendInfraredCorrCmd(InfraredCorrType.BACKGROUND_CORR);
            });
            items.add(buttonItem);
        }

        // The shutter-correction button works like the background one but sends the SHUTTER_CORR
        // type.
        if (curChannelRangeInfo.getItems().getSupportShuttercorr() != null && curChannelInfo.getSupportShuttercorr()) {
            ButtonItem buttonItem = new ButtonItem(R.id.remote_setting_button_item, StringUtils.getString(R.string.IDS_SHUTTER_CORRECTION));
            buttonItem.setButtonClick(() -> {
                sendInfraredCorrCmd(InfraredCorrType.SHUTTER_CORR);
            });
            items.add(buttonItem);
        }

        // Choosing a mode here stores it through CAMERA_PARAM_MODE without a rebuild, so
        // isDaylight and the Daylight/Night rows follow it only at the next genSettingItems call.
        if (curChannelInfo.getCameraParamMode() != null && curChannelRangeInfo.getItems().getCameraParamMode() != null && curChannelRangeInfo.getItems().getCameraParamMode().getItems() != null) {
            SpinnerItem spinnerItem = new SpinnerItem(SettingItemId.CAMERA_PARAM_MODE, StringUtils.getString(R.string.IDS_CHANNNEL_CAMERA_MODE));
            List<String> cameraParamItem = curChannelRangeInfo.getItems().getCameraParamMode().getItems();
            List<String> cameraParamItemLocale = new ArrayList<>();
            for (String str : cameraParamItem) {
                String cameraParam = str;
                switch (str) {
                    case "Daylight":
                        cameraParam = StringUtils.getString(R.string.IDS_CHANNNEL_DAYLIGHT);
                        break;
                    case "Night":
                        cameraParam = StringUtils.getString(R.string.IDS_CHANNNEL_NIGHT);
                        break;
                }
                cameraParamItemLocale.add(cameraParam);
            }
            spinnerItem.setItems(cameraParamItemLocale);
            spinnerItem.getCheckedPosition().setValue(cameraParamItem.indexOf(curChannelInfo.getCameraParamMode()));
            items.add(spinnerItem);
        }


        // Each Daylight/Night pair comes from one range entry and two sub-objects, and the
        // trailing isDaylight test lets only one member of the pair appear. For example
        // camera-parameter mode "Night" sets isDaylight false, so only NIGHT_BACKLIGHT is built,
        // from getNight().getBackLight().
        if (curChannelRangeInfo.getItems().getBackLight() != null && curChannelRangeInfo.getItems().getBackLight().getItems() != null && curChannelInfo.getDaylight() != null && curChannelInfo.getDaylight().getBackLight() != null && isDaylight) {
            SpinnerItem spinnerItem = new SpinnerItem(SettingItemId.DAYLIGHT_BACKLIGHT, StringUtils.getString(R.string.IDS_CHANNNEL_EXPOSURE_COMPENSATION));
            List<String> backLight = curChannelRangeInfo.getItems().getBackLight().getItems();
            List<String> backLightLocale = new ArrayList<>();
            for (String str : backLight) {
                String bl = str;
                switch (str) {
                    case "Close":
                        bl = StringUtils.getString(R.string.IDS_DISABLE);
                        break;
                    // BacklightCompensation is shown as the fixed text BLC rather than a string
                    // resource.
                    case "BacklightCompensation":
                        bl = "BLC";
                        break;
                }
                backLightLocale.add(bl);
            }
            spinnerItem.setItems(backLightLocale);
            spinnerItem.getCheckedPosition().setValue(backLight.indexOf(curChannelInfo.getDaylight().getBackLight()));
            items.add(spinnerItem);
        }

        // Night backlight uses the same range list and labels as the daylight row but reads and
        // writes getNight().
        if (curChannelRangeInfo.getItems().getBackLight() != null && curChannelRangeInfo.getItems().getBackLight().getItems() != null && curChannelInfo.getNight() != null && curChannelInfo.getNight().getBackLight() != null && !isDaylight) {
            SpinnerItem spinnerItem = new SpinnerItem(SettingItemId.NIGHT_BACKLIGHT, StringUtils.getString(R.string.IDS_CHANNNEL_EXPOSURE_COMPENSATION));
            List<String> backLight = curChannelRangeInfo.getItems().getBackLight().getItems();
            List<String> backLightLocale = new ArrayList<>();
            for (String str : backLight) {
                String bl = str;
                switch (str) {
                    case "Close":
                        bl = StringUtils.getString(R.string.IDS_DISABLE);
                        break;
                    case "BacklightCompensation":
                        bl = "BLC";
                        break;
                }
                backLightLocale.add(bl);
            }
            spinnerItem.setItems(backLightLocale);
            spinnerItem.getCheckedPosition().setValue(backLight.indexOf(curChannelInfo.getNight().getBackLight()));
            items.add(spinnerItem);
        }
        // The BLC level is listed only while that variant's backlight mode is
        // "BacklightCompensation"; since the backlight setter does not rebuild, picking that mode
        // shows this row only after a later rebuild.
        if (curChannelRangeInfo.getItems().getBlcLevel() != null && curChannelInfo.getDaylight() != null && curChannelInfo.getDaylight().getBlcLevel() != null && "BacklightCompensation".equals(curChannelInfo.getDaylight().getBackLight()) && isDaylight) {
            SeekBarItem seekBarItem = new SeekBarItem(SettingItemId.DAYLIGHT_BLC_LEVEL, StringUtils.getString(R.string.IDS_BLC_LEVEL));
            seekBarItem.setSeekParams(curChannelRangeInfo.getItems().getBlcLevel().getMin(), curChannelRangeInfo.getItems().getBlcLevel().getMax(), curChannelInfo.getDaylight().getBlcLevel());
            items.add(seekBarItem);
        }

        if (curChannelRangeInfo.getItems().getBlcLevel() != null && curChannelInfo.getNight() != null && curChannelInfo.getNight().getBlcLevel() != null && "BacklightCompensation".equals(curChannelInfo.getNight().getBackLight()) && !isDaylight) {
            SeekBarItem seekBarItem = new SeekBarItem(SettingItemId.NIGHT_BLC_LEVEL, StringUtils.getString(R.string.IDS_BLC_LEVEL));
            seekBarItem.setSeekParams(curChannelRangeInfo.getItems().getBlcLevel().getMin(), curChannelRangeInfo.getItems().getBlcLevel().getMax(), curChannelInfo.getNight().getBlcLevel());
            items.add(seekBarItem);
        }

        // The backlight-area spinner follows the same BacklightCompensation condition as the BLC
        // level; Top, Down, Left, Right and Center get localized labels.
        if (curChannelRangeInfo.getItems().getBackLightArea() != null && curChannelInfo.getDaylight() != null && curChannelInfo.getDaylight().getBackLightArea() != null && "BacklightCompensation".equals(curChannelInfo.getDaylight().getBackLight()) && isDaylight) {
            SpinnerItem spinnerItem = new SpinnerItem(SettingItemId.DAYLIGHT_BACKLIGHT_AREA, StringUtils.getString(R.string.IDS_LIGHT_AREA));
            List<String> backLightArea = curChannelRangeInfo.getItems().getBackLightArea().getItems();
            List<String> backLightAreaLocale = new ArrayList<>();
            for (String str : backLightArea) {
                String bl = str;
                switch (str) {
                    case "Top":
                        bl = StringUtils.getString(R.string.IDS_TOP);
                        break;
                    case "Down":
                        bl = StringUtils.getString(R.string.IDS_DOWN);
                        break;
                    case "Left":
                        bl = StringUtils.getString(R.string.IDS_LEFT);
                        break;
                    case "Right":
                        bl = StringUtils.getString(R.string.IDS_RIGHT);
                        break;
                    case "Center":
                        bl = StringUtils.getString(R.string.IDS_CENTER);
                        break;
                }
                backLightAreaLocale.add(bl);
            }
            spinnerItem.setItems(backLightAreaLocale);
            spinnerItem.getCheckedPosition().setValue(backLightArea.indexOf(curChannelInfo.getDaylight().getBackLightArea()));
            items.add(spinnerItem);
        }

        // Night backlight area mirrors the daylight row, gated by the night backlight mode and
        // written through NIGHT_BACKLIGHT_AREA.
        if (curChannelRangeInfo.getItems().getBackLightArea() != null && curChannelInfo.getNight() != null && curChannelInfo.getNight().getBackLightArea() != null && "BacklightCompensation".equals(curChannelInfo.getNight().getBackLight()) && !isDaylight) {
            SpinnerItem spinnerItem = new SpinnerItem(SettingItemId.NIGHT_BACKLIGHT_AREA, StringUtils.getString(R.string.IDS_LIGHT_AREA));
            List<String> backLightArea = curChannelRangeInfo.getItems().getBackLightArea().getItems();
            List<String> backLightAreaLocale = new ArrayList<>();
            for (String str : backLightArea) {
                String bl = str;
                switch (str) {
                    case "Top":
                        bl = StringUtils.getString(R.string.IDS_TOP);
                        break;
                    case "Down":
                        bl = StringUtils.getString(R.string.IDS_DOWN);
                        break;
                    case "Left":
                        bl = StringUtils.getString(R.string.IDS_LEFT);
                        break;
                    case "Right":
                        bl = StringUtils.getString(R.string.IDS_RIGHT);
                        break;
                    case "Center":
                        bl = StringUtils.getString(R.string.IDS_CENTER);
                        break;
                }
                backLightAreaLocale.add(bl);
            }
            spinnerItem.setItems(backLightAreaLocale);
            spinnerItem.getCheckedPosition().setValue(backLightArea.indexOf(curChannelInfo.getNight().getBackLightArea()));
            items.add(spinnerItem);
        }

        // WDR and DWDR coefficients are separate seek bars with separate ids for each variant, so
        // a channel may show either, both or neither.
        if (curChannelRangeInfo.getItems().getWdrCoefficeient() != null && curChannelInfo.getDaylight() != null && curChannelInfo.getDaylight().getWdrCoefficeient() != null && isDaylight) {
            SeekBarItem seekBarItem = new SeekBarItem(SettingItemId.DAYLIGHT_WDR, StringUtils.getString(R.string.IDS_WDR_COEFFICEIENT));
            seekBarItem.setSeekParams(curChannelRangeInfo.getItems().getWdrCoefficeient().getMin(), curChannelRangeInfo.getItems().getWdrCoefficeient().getMax(), curChannelInfo.getDaylight().getWdrCoefficeient());
            items.add(seekBarItem);
        }

        if (curChannelRangeInfo.getItems().getDwdrCoefficeient() != null && curChannelInfo.getDaylight() != null && curChannelInfo.getDaylight().getDwdrCoefficeient() != null && isDaylight) {
            SeekBarItem seekBarItem = new SeekBarItem(SettingItemId.DAYLIGHT_DWDR, StringUtils.getString(R.string.IDS_DWDR_COEFFICEIENT));
            seekBarItem.setSeekParams(curChannelRangeInfo.getItems().getDwdrCoefficeient().getMin(), curChannelRangeInfo.getItems().getDwdrCoefficeient().getMax(), curChannelInfo.getDaylight().getDwdrCoefficeient());
            items.add(seekBarItem);
        }

        if (curChannelRangeInfo.getItems().getWdrCoefficeient() != null && curChannelInfo.getNight() != null && curChannelInfo.getNight().getWdrCoefficeient() != null && !isDaylight) {
            SeekBarItem seekBarItem = new SeekBarItem(SettingItemId.NIGHT_WDR, StringUtils.getString(R.string.IDS_WDR_COEFFICEIENT));
            seekBarItem.setSeekParams(curChannelRangeInfo.getItems().getWdrCoefficeient().getMin(), curChannelRangeInfo.getItems().getWdrCoefficeient().getMax(), curChannelInfo.getNight().getWdrCoefficeient());
            items.add(seekBarItem);
        }

        if (curChannelRangeInfo.getItems().getDwdrCoefficeient() != null && curChannelInfo.getNight() != null && curChannelInfo.getNight().getDwdrCoefficeient() != null && !isDaylight) {
            SeekBarItem seekBarItem = new SeekBarItem(SettingItemId.NIGHT_DWDR, StringUtils.getString(R.string.IDS_DWDR_COEFFICEIENT));
            seekBarItem.setSeekParams(curChannelRangeInfo.getItems().getDwdrCoefficeient().getMin(), curChannelRangeInfo.getItems().getDwdrCoefficeient().getMax(), curChannelInfo.getNight().getDwdrCoefficeient());
            items.add(seekBarItem);
        }


        // HLC strength has no mode condition; it appears for the active variant whenever range and
        // value are both present.
        if (curChannelRangeInfo.getItems().getHlcStrength() != null && curChannelInfo.getDaylight() != null && curChannelInfo.getDaylight().getHlcStrength() != null && isDaylight) {
            SeekBarItem seekBarItem = new SeekBarItem(SettingItemId.DAYLIGHT_HLC_STRENGTH, StringUtils.getString(R.string.IDS_HLC_STRENGTH));
            seekBarItem.setSeekParams(curChannelRangeInfo.getItems().getHlcStrength().getMin(), curChannelRangeInfo.getItems().getHlcStrength().getMax(), curChannelInfo.getDaylight().getHlcStrength());
            items.add(seekBarItem);
        }

        if (curChannelRangeInfo.getItems().getHlcStrength() != null && curChannelInfo.getNight() != null && curChannelInfo.getNight().getHlcStrength() != null && !isDaylight) {
            SeekBarItem seekBarItem = new SeekBarItem(SettingItemId.NIGHT_HLC_STRENGTH, StringUtils.getString(R.string.IDS_HLC_STRENGTH));
            seekBarItem.setSeekParams(curChannelRangeInfo.getItems().getHlcStrength().getMin(), curChannelRangeInfo.getItems().getHlcStrength().getMax(), curChannelInfo.getNight().getHlcStrength());
            items.add(seekBarItem);
        }

        // Numeric gain; a channel reporting the named-level form gets the spinner below instead,
        // and one reporting both forms gets both rows.
        if (curChannelRangeInfo.getItems().getGainIntType()  != null && curChannelInfo.getDaylight() != null && curChannelInfo.getDaylight().getGainIntType() != null && isDaylight) {
            SeekBarItem seekBarItem = new SeekBarItem(SettingItemId.DAYLIGHT_GAIN_INT, StringUtils.getString(R.string.IDS_GAIN));
            seekBarItem.setSeekParams(curChannelRangeInfo.getItems().getGainIntType().getMin(), curChannelRangeInfo.getItems().getGainIntType().getMax(), curChannelInfo.getDaylight().getGainIntType());
            items.add(seekBarItem);
        }

        if (curChannelRangeInfo.getItems().getGainIntType()  != null && curChannelInfo.getNight() != null && curChannelInfo.getNight().getGainIntType() != null && !isDaylight) {
            SeekBarItem seekBarItem = new SeekBarItem(SettingItemId.NIGHT_GAIN_INT, StringUtils.getString(R.string.IDS_GAIN));
            seekBarItem.setSeekParams(curChannelRangeInfo.getItems().getGainIntType().getMin(), curChannelRangeInfo.getItems().getGainIntType().getMax(), curChannelInfo.getNight().getGainIntType());
            items.add(seekBarItem);
        }

        // Named gain levels Off, Low, Middle and High are localized and other names stay raw; the
        // raw name at the chosen position is stored through DAYLIGHT_GAIN_STRING.
        if (curChannelRangeInfo.getItems().getGainStringType() != null && curChannelInfo.getDaylight() != null && curChannelInfo.getDaylight().getGainStringType() != null && isDaylight) {
            SpinnerItem spinnerItem = new SpinnerItem(SettingItemId.DAYLIGHT_GAIN_STRING, StringUtils.getString(R.string.IDS_GAIN));
            List<String> gainItem = curChannelRangeInfo.getItems().getGainStringType().getItems();
            List<String> gainItemLocale = new ArrayList<>();
            for (String str : gainItem) {
                String gainStr = str;
                switch (str) {
                    case "Off":
                        gainStr = StringUtils.getString(R.string.IDS_OFF);
                        break;
                    case "Low":
                        gainStr = StringUtils.getString(R.string.IDS_LOW);
                        break;
                    case "Middle":
                        gainStr = StringUtils.getString(R.string.IDS_MIDDLE);
                        break;
                    case "High":
                        gainStr = StringUtils.getString(R.string.IDS_HIGH);
                        break;
                }
                gainItemLocale.add(gainStr);
            }

            spinnerItem.setItems(gainItemLocale);
            spinnerItem.getCheckedPosition().setValue(gainItem.indexOf(curChannelInfo.getDaylight().getGainStringType()));
            items.add(spinnerItem);
        }

        if (curChannelRangeInfo.getItems().getGainStringType()  != null && curChannelInfo.getNight() != null && curChannelInfo.getNight().getGainStringType() != null && !isDaylight) {
            SpinnerItem spinnerItem = new SpinnerItem(SettingItemId.NIGHT_GAIN_STRING, StringUtils.getString(R.string.IDS_GAIN));
            List<String> gainItem = curChannelRangeInfo.getItems().getGainStringType().getItems();
            List<String> gainItemLocale = new ArrayList<>();
            for (String str : gainItem) {
                String gainStr = str;
                switch (str) {
                    case "Off":
                        gainStr = StringUtils.getString(R.string.IDS_OFF);
                        break;
                    case "Low":
                        gainStr = StringUtils.getString(R.string.IDS_LOW);
                        break;
                    case "Middle":
                        gainStr = StringUtils.getString(R.string.IDS_MIDDLE);
                        break;
                    case "High":
                        gainStr = StringUtils.getString(R.string.IDS_HIGH);
                        break;
                }
                gainItemLocale.add(gainStr);
            }
            spinnerItem.setItems(gainItemLocale);
            spinnerItem.getCheckedPosition().setValue(gainItem.indexOf(curChannelInfo.getNight().getGainStringType()));
            items.add(spinnerItem);
        }


        // White-balance options are localized case by case and any option without a case is shown
        // raw; the stored value is always the raw option at the chosen position.
        if (curChannelRangeInfo.getItems().getWhiteBalance() != null && curChannelInfo.getDaylight() != null && curChannelInfo.getDaylight().getWhiteBalance() != null && isDaylight) {
            SpinnerItem spinnerItem = new SpinnerItem(SettingItemId.DAYLIGHT_WHITE_BALANCE, StringUtils.getString(R.string.IDS_CHANNNEL_WHITE_BLANCE));
            List<String> whiteBalanceItem = curChannelRangeInfo.getItems().getWhiteBalance().getItems();
            List<String>  whiteBalanceItemLocale = new ArrayList<>();
            for (String str : whiteBalanceItem) {
                String wbStr = str;
                switch (str) {
                    case "Indoor":
                        wbStr = StringUtils.getString(R.string.IDS_CHANNNEL_INDOOR);
                        break;
                    case "Outdoor":
                        wbStr = StringUtils.getString(R.string.IDS_OUTDOOR);
                        break;
                    case "Sunlight":
                        wbStr = StringUtils.getString(R.string.IDS_SUNLIGHT);
                        break;
                    case "Manual":
                        wbStr = StringUtils.getString(R.string.IDS_MANUAL);
                        break;
                    case "Auto":
                        wbStr = StringUtils.getString(R.string.IDS_AUTO_MODE);
                        break;
                    case "AutoTracking":
                        wbStr = StringUtils.getString(R.string.IDS_AUTO_TRACKING);
                        break;
                    case "OnePush":
                        wbStr = StringUtils.getString(R.string.IDS_ONE_PUSH);
                        break;
                    case "FluorescentLamp1":
                        wbStr = StringUtils.getString(R.string.IDS_FIXED_SODIUMLAMP1);
                        break;
                    case "FluorescentLamp2":
                        wbStr = StringUtils.getString(R.string.IDS_FIXED_SODIUMLAMP2);
                        break;
                    case "IncandescentLamp":
                        wbStr = StringUtils.getString(R.string.IDS_INCANDESCENTLAMP);
                        break;
                    case "FixedSodiumLamp":
                        wbStr = StringUtils.getString(R.string.IDS_FIXED_SODIUMLAMP);
                        break;
                }
                whiteBalanceItemLocale.add(wbStr);
            }
            spinnerItem.setItems(whiteBalanceItemLocale);
            spinnerItem.getCheckedPosition().setValue(whiteBalanceItem.indexOf(curChannelInfo.getDaylight().getWhiteBalance()));
            items.add(spinnerItem);
        }

        if (curChannelRangeInfo.getItems().getWhiteBalance() != null && curChannelInfo.getNight() != null && curChannelInfo.getNight().getWhiteBalance() != null && !isDaylight) {
            SpinnerItem spinnerItem = new SpinnerItem(SettingItemId.NIGHT_WHITE_BALANCE, StringUtils.getString(R.string.IDS_CHANNNEL_WHITE_BLANCE));
            List<String> whiteBalanceItem = curChannelRangeInfo.getItems().getWhiteBalance().getItems();
            List<String>  whiteBalanceItemLocale = new ArrayList<>();
            for (String str : whiteBalanceItem) {
                String wbStr = str;
                switch (str) {
                    case "Indoor":
                        wbStr = StringUtils.getString(R.string.IDS_CHANNNEL_INDOOR);
                        break;
                    case "Outdoor":
                        wbStr = StringUtils.getString(R.string.IDS_OUTDOOR);
                        break;
                    case "Sunlight":
                        wbStr = StringUtils.getString(R.string.IDS_SUNLIGHT);
                        break;
                    case "Manual":
                        wbStr = StringUtils.getString(R.string.IDS_MANUAL);
                        break;
                    case "Auto":
                        wbStr = StringUtils.getString(R.string.IDS_AUTO_MODE);
                        break;
                    case "AutoTracking":
                        wbStr = StringUtils.getString(R.string.IDS_AUTO_TRACKING);
                        break;
                    case "OnePush":
                        wbStr = StringUtils.getString(R.string.IDS_ONE_PUSH);
                        break;
                    case "FluorescentLamp1":
                        wbStr = StringUtils.getString(R.string.IDS_FIXED_SODIUMLAMP1);
                        break;
                    case "FluorescentLamp2":
                        wbStr = StringUtils.getString(R.string.IDS_FIXED_SODIUMLAMP2);
                        break;
                    case "IncandescentLamp":
                        wbStr = StringUtils.getString(R.string.IDS_INCANDESCENTLAMP);
                        break;
                    case "FixedSodiumLamp":
                        wbStr = StringUtils.getString(R.string.IDS_FIXED_SODIUMLAMP);
                        break;
                }
                whiteBalanceItemLocale.add(wbStr);
            }
            spinnerItem.setItems(whiteBalanceItemLocale);
            spinnerItem.getCheckedPosition().setValue(whiteBalanceItem.indexOf(curChannelInfo.getNight().getWhiteBalance()));
            items.add(spinnerItem);
        }

        // RGB tuning rows appear only while the variant's white balance is "Manual", and each
        // colour also needs its own range and value, so a device may offer only some of the three.
        if (curChannelRangeInfo.getItems().getWhiteBalance() != null && curChannelInfo.getDaylight() != null && curChannelInfo.getDaylight().getWhiteBalance() != null && isDaylight && "Manual".equals(curChannelInfo.getDaylight().getWhiteBalance())) {
            if (curChannelRangeInfo.getItems().getRedTuning() != null && curChannelInfo.getDaylight() != null && curChannelInfo.getDaylight().getRedTuning() != null ) {
                SeekBarItem seekBarItem = new SeekBarItem(SettingItemId.DAYLIGHT_RED_TUNING, StringUtils.getString(R.string.IDS_CHANNNEL_RED_TUNING));
                seekBarItem.setSeekParams(curChannelRangeInfo.getItems().getRedTuning().getMin(), curChannelRangeInfo.getItems().getRedTuning().getMax(), curChannelInfo.getDaylight().getRedTuning());
                items.add(seekBarItem);
            }

            if (curChannelRangeInfo.getItems().getGreenTuning() != null && curChannelInfo.getDaylight() != null && curChannelInfo.getDaylight().getGreenTuning() != null) {
                SeekBarItem seekBarItem = new SeekBarItem(SettingItemId.DAYLIGHT_GREEN_TUNING, StringUtils.getString(R.string.IDS_CHANNNEL_GREEN_TUNING));
                seekBarItem.setSeekParams(curChannelRangeInfo.getItems().getGreenTuning().getMin(), curChannelRangeInfo.getItems().getGreenTuning().getMax(), curChannelInfo.getDaylight().getGreenTuning());
                items.add(seekBarItem);
            }

            if (curChannelRangeInfo.getItems().getBlueTuning() != null && curChannelInfo.getDaylight() != null && curChannelInfo.getDaylight().getBlueTuning() != null) {
                SeekBarItem seekBarItem = new SeekBarItem(SettingItemId.DAYLIGHT_BLUE_TUNING, StringUtils.getString(R.string.IDS_CHANNNEL_BLUE_TUNING));
                seekBarItem.setSeekParams(curChannelRangeInfo.getItems().getBlueTuning().getMin(), curChannelRangeInfo.getItems().getBlueTuning().getMax(), curChannelInfo.getDaylight().getBlueTuning());
                items.add(seekBarItem);
            }
        }

        // Night counterpart of the manual tuning group, gated by the night white balance and
        // written through the NIGHT_ tuning ids.
        if (curChannelRangeInfo.getItems().getWhiteBalance() != null && curChannelInfo.getNight() != null && curChannelInfo.getNight().getWhiteBalance() != null && !isDaylight  && "Manual".equals(curChannelInfo.getNight().getWhiteBalance())) {
            if (curChannelRangeInfo.getItems().getRedTuning() != null && curChannelInfo.getNight() != null && curChannelInfo.getNight().getRedTuning() != null ) {
                SeekBarItem seekBarItem = new SeekBarItem(SettingItemId.NIGHT_RED_TUNING, StringUtils.getString(R.string.IDS_CHANNNEL_RED_TUNING));
                seekBarItem.setSeekParams(curChannelRangeInfo.getItems().getRedTuning().getMin(), curChannelRangeInfo.getItems().getRedTuning().getMax(), curChannelInfo.getNight().getRedTuning());
                items.add(seekBarItem);
            }

            if (curChannelRangeInfo.getItems().getGreenTuning() != null && curChannelInfo.getNight() != null && curChannelInfo.getNight().getGreenTuning() != null) {
                SeekBarItem seekBarItem = new SeekBarItem(SettingItemId.NIGHT_GREEN_TUNING, StringUtils.getString(R.string.IDS_CHANNNEL_GREEN_TUNING));
                seekBarItem.setSeekParams(curChannelRangeInfo.getItems().getGreenTuning().getMin(), curChannelRangeInfo.getItems().getGreenTuning().getMax(), curChannelInfo.getNight().getGreenTuning());
                items.add(seekBarItem);
            }

            if (curChannelRangeInfo.getItems().getBlueTuning() != null && curChannelInfo.getNight() != null && curChannelInfo.getNight().getBlueTuning() != null) {
                SeekBarItem seekBarItem = new SeekBarItem(SettingItemId.NIGHT_BLUE_TUNING, StringUtils.getString(R.string.IDS_CHANNNEL_BLUE_TUNING));
                seekBarItem.setSeekParams(curChannelRangeInfo.getItems().getBlueTuning().getMin(), curChannelRangeInfo.getItems().getBlueTuning().getMax(), curChannelInfo.getNight().getBlueTuning());
                items.add(seekBarItem);
            }
        }

        // Exposure modes Manual, Auto, ShutterFirst and IrisFirst are localized; the iris and
        // shutter rows further down do not depend on this value and appear whenever their own data
        // exists.
        if (curChannelRangeInfo.getItems().getExposureMode() != null && curChannelInfo.getDaylight() != null && curChannelInfo.getDaylight().getExposureMode() != null && isDaylight) {
            SpinnerItem spinnerItem = new SpinnerItem(SettingItemId.DAYLIGHT_EXPOSURE_MODE, StringUtils.getString(R.string.IDS_CHANNNEL_SHUTTER));
            List<String> exposureModeItem = curChannelRangeInfo.getItems().getExposureMode().getItems();
            List<String> exposureModeItemLocale = new ArrayList<>();
            for (String str : exposureModeItem) {
                String exposureMode = str;
                switch (str) {
                    case "Manual":
                        exposureMode = StringUtils.getString(R.string.IDS_MANUAL);
                        break;
                    case "Auto":
                        exposureMode = StringUtils.getString(R.string.IDS_AUTO_MODE);
                        break;
                    case "ShutterFirst":
                        exposureMode = StringUtils.getString(R.string.IDS_SHUTTER_FRIST);
                        break;
                    case "IrisFirst":
                        exposureMode = StringUtils.getString(R.string.IDS_IRIS_FIRST);
                        break;
                }
                exposureModeItemLocale.add(exposureMode);
            }
            spinnerItem.setItems(exposureModeItemLocale);
            spinnerItem.getCheckedPosition().setValue(exposureModeItem.indexOf(curChannelInfo.getDaylight().getExposureMode()));
            items.add(spinnerItem);
        }

        if (curChannelRangeInfo.getItems().getExposureMode() != null && curChannelInfo.getNight() != null && curChannelInfo.getNight().getExposureMode() != null && !isDaylight) {
            SpinnerItem spinnerItem = new SpinnerItem(SettingItemId.NIGHT_EXPOSURE_MODE, StringUtils.getString(R.string.IDS_CHANNNEL_SHUTTER));
            List<String> exposureModeItem = curChannelRangeInfo.getItems().getExposureMode().getItems();
            List<String> exposureModeItemLocale = new ArrayList<>();
            for (String str : exposureModeItem) {
                String exposureMode = str;
                switch (str) {
                    case "Manual":
                        exposureMode = StringUtils.getString(R.string.IDS_MANUAL);
                        break;
                    case "Auto":
                        exposureMode = StringUtils.getString(R.string.IDS_AUTO_MODE);
                        break;
                    case "ShutterFirst":
                        exposureMode = StringUtils.getString(R.string.IDS_SHUTTER_FRIST);
                        break;
                    case "IrisFirst":
                        exposureMode = StringUtils.getString(R.string.IDS_IRIS_FIRST);
                        break;
                }
                exposureModeItemLocale.add(exposureMode);
            }
            spinnerItem.setItems(exposureModeItemLocale);
            spinnerItem.getCheckedPosition().setValue(exposureModeItem.indexOf(curChannelInfo.getNight().getExposureMode()));
            items.add(spinnerItem);
        }

        // Shutter-limit, iris and shutter max/min spinners show the range strings as they are,
        // with no localization, and store the raw string at the chosen position.
        if (curChannelRangeInfo.getItems().getShutterLimit() != null && curChannelInfo.getDaylight() != null && curChannelInfo.getDaylight().getShutterLimit() != null && isDaylight) {
            SpinnerItem spinnerItem = new SpinnerItem(SettingItemId.DAYLIGHT_SHUTTER_LIMIT, StringUtils.getString(R.string.IDS_CHANNNEL_TIME_EXPOSURE));
            List<String> shutterLimit = curChannelRangeInfo.getItems().getShutterLimit().getItems();
            spinnerItem.setItems(shutterLimit);
            spinnerItem.getCheckedPosition().setValue(shutterLimit.indexOf(curChannelInfo.getDaylight().getShutterLimit()));
            items.add(spinnerItem);
        }

        if (curChannelRangeInfo.getItems().getShutterLimit() != null && curChannelInfo.getNight() != null && curChannelInfo.getNight().getShutterLimit() != null && !isDaylight) {
            SpinnerItem spinnerItem = new SpinnerItem(SettingItemId.NIGHT_SHUTTER_LIMIT, StringUtils.getString(R.string.IDS_CHANNNEL_TIME_EXPOSURE));
            List<String> shutterLimit = curChannelRangeInfo.getItems().getShutterLimit().getItems();
            spinnerItem.setItems(shutterLimit);
            spinnerItem.getCheckedPosition().setValue(shutterLimit.indexOf(curChannelInfo.getNight().getShutterLimit()));
            items.add(spinnerItem);
        }

        //iris
        if (curChannelRangeInfo.getItems().getIris() != null && curChannelInfo.getDaylight() != null && curChannelInfo.getDaylight().getIris() != null && isDaylight) {
            SpinnerItem spinnerItem = new SpinnerItem(SettingItemId.DAYLIGHT_IRIS, StringUtils.getString(R.string.IDS_IRIS));
            List<String> iris = curChannelRangeInfo.getItems().getIris().getItems();
            spinnerItem.setItems(iris);
            spinnerItem.getCheckedPosition().setValue(iris.indexOf(curChannelInfo.getDaylight().getIris()));
            items.add(spinnerItem);
        }

        if (curChannelRangeInfo.getItems().getIris() != null && curChannelInfo.getNight() != null && curChannelInfo.getNight().getIris() != null && !isDaylight) {
            SpinnerItem spinnerItem = new SpinnerItem(SettingItemId.NIGHT_IRIS, StringUtils.getString(R.string.IDS_IRIS));
            List<String> iris = curChannelRangeInfo.getItems().getIris().getItems();
            spinnerItem.setItems(iris);
            spinnerItem.getCheckedPosition().setValue(iris.indexOf(curChannelInfo.getNight().getIris()));
            items.add(spinnerItem);
        }

        // Iris max and min are independent seek bars, each bounded only by its own range entry and
        // stored as set.
        if (curChannelRangeInfo.getItems().getIrisMax() != null && curChannelInfo.getDaylight() != null && curChannelInfo.getDaylight().getIrisMax() != null && isDaylight) {
            SeekBarItem seekBarItem = new SeekBarItem(SettingItemId.DAYLIGHT_IRIS_MAX, StringUtils.getString(R.string.IDS_IRIS_MAX));
            seekBarItem.setSeekParams(curChannelRangeInfo.getItems().getIrisMax().getMin(), curChannelRangeInfo.getItems().getIrisMax().getMax(), curChannelInfo.getDaylight().getIrisMax());
            items.add(seekBarItem);
        }

        if (curChannelRangeInfo.getItems().getIrisMax() != null && curChannelInfo.getNight() != null && curChannelInfo.getNight().getIrisMax() != null && !isDaylight) {
            SeekBarItem seekBarItem = new SeekBarItem(SettingItemId.NIGHT_IRIS_MAX, StringUtils.getString(R.string.IDS_IRIS_MAX));
            seekBarItem.setSeekParams(curChannelRangeInfo.getItems().getIrisMax().getMin(), curChannelRangeInfo.getItems().getIrisMax().getMax(), curChannelInfo.getNight().getIrisMax());
            items.add(seekBarItem);
        }

        if (curChannelRangeInfo.getItems().getIrisMin() != null && curChannelInfo.getDaylight() != null && curChannelInfo.getDaylight().getIrisMin() != null && isDaylight) {
            SeekBarItem seekBarItem = new SeekBarItem(SettingItemId.DAYLIGHT_IRIS_MIN, StringUtils.getString(R.string.IDS_IRIS_MIN));
            seekBarItem.setSeekParams(curChannelRangeInfo.getItems().getIrisMin().getMin(), curChannelRangeInfo.getItems().getIrisMin().getMax(), curChannelInfo.getDaylight().getIrisMin());
            items.add(seekBarItem);
        }

        if (curChannelRangeInfo.getItems().getIrisMin() != null && curChannelInfo.getNight() != null && curChannelInfo.getNight().getIrisMin() != null && !isDaylight) {
            SeekBarItem seekBarItem = new SeekBarItem(SettingItemId.NIGHT_IRIS_MIN, StringUtils.getString(R.string.IDS_IRIS_MIN));
            seekBarItem.setSeekParams(curChannelRangeInfo.getItems().getIrisMin().getMin(), curChannelRangeInfo.getItems().getIrisMin().getMax(), curChannelInfo.getNight().getIrisMin());
            items.add(seekBarItem);
        }

        // Shutter max and min are picked from separate string lists and stored independently of
        // each other.
        if (curChannelRangeInfo.getItems().getShutterMax() != null && curChannelInfo.getDaylight() != null && curChannelInfo.getDaylight().getShutterMax() != null && isDaylight) {
            SpinnerItem spinnerItem = new SpinnerItem(SettingItemId.DAYLIGHT_SHUTTER_MAX, StringUtils.getString(R.string.IDS_SHUTTER_MAX));
            List<String> shutterMax = curChannelRangeInfo.getItems().getShutterMax().getItems();
            spinnerItem.setItems(shutterMax);
            spinnerItem.getCheckedPosition().setValue(shutterMax.indexOf(curChannelInfo.getDaylight().getShutterMax()));
            items.add(spinnerItem);
        }

        if (curChannelRangeInfo.getItems().getShutterMax() != null && curChannelInfo.getNight() != null && curChannelInfo.getNight().getShutterMax() != null && !isDaylight) {
            SpinnerItem spinnerItem = new SpinnerItem(SettingItemId.NIGHT_SHUTTER_MAX, StringUtils.getString(R.string.IDS_SHUTTER_MAX));
            List<String> shutterMax = curChannelRangeInfo.getItems().getShutterMax().getItems();
            spinnerItem.setItems(shutterMax);
            spinnerItem.getCheckedPosition().setValue(shutterMax.indexOf(curChannelInfo.getNight().getShutterMax()));
            items.add(spinnerItem);
        }

        if (curChannelRangeInfo.getItems().getShutterMin() != null && curChannelInfo.getDaylight() != null && curChannelInfo.getDaylight().getShutterMin() != null && isDaylight) {
            SpinnerItem spinnerItem = new SpinnerItem(SettingItemId.DAYLIGHT_SHUTTER_MIN, StringUtils.getString(R.string.IDS_SHUTTER_MIN));
            List<String> shutterMin = curChannelRangeInfo.getItems().getShutterMin().getItems();
            spinnerItem.setItems(shutterMin);
            spinnerItem.getCheckedPosition().setValue(shutterMin.indexOf(curChannelInfo.getDaylight().getShutterMin()));
            items.add(spinnerItem);
        }

        if (curChannelRangeInfo.getItems().getShutterMin() != null && curChannelInfo.getNight() != null && curChannelInfo.getNight().getShutterMin() != null && !isDaylight) {
            SpinnerItem spinnerItem = new SpinnerItem(SettingItemId.NIGHT_SHUTTER_MIN, StringUtils.getString(R.string.IDS_SHUTTER_MIN));
            List<String> shutterMin = curChannelRangeInfo.getItems().getShutterMin().getItems();
            spinnerItem.setItems(shutterMin);
            spinnerItem.getCheckedPosition().setValue(shutterMin.indexOf(curChannelInfo.getNight().getShutterMin()));
            items.add(spinnerItem);
        }

        // Defog modes Disable, Manual and Auto are localized; the chosen mode decides whether the
        // defogging-level row appears.
        if (curChannelRangeInfo.getItems().getDefogMode() != null && curChannelInfo.getDaylight() != null && curChannelInfo.getDaylight().getDefogMode() != null && isDaylight) {
            SpinnerItem spinnerItem = new SpinnerItem(SettingItemId.DAYLIGHT_DEFOG_MODE, StringUtils.getString(R.string.IDS_CHANNNEL_DEFOG));
            List<String> defogModeItem = curChannelRangeInfo.getItems().getDefogMode().getItems();
            List<String> defogModeItemLocale = new ArrayList<>();
            for (String str : defogModeItem) {
                String defogMode = str;
                switch (str) {
                    case "Disable":
                        defogMode = StringUtils.getString(R.string.IDS_DISABLE);
                        break;
                    case "Manual":
                        defogMode = StringUtils.getString(R.string.IDS_MANUAL);
                        break;
                    case "Auto":
                        defogMode = StringUtils.getString(R.string.IDS_AUTO_MODE);
                        break;
                }
                defogModeItemLocale.add(defogMode);
            }

            spinnerItem.setItems(defogModeItemLocale);
            spinnerItem.getCheckedPosition().setValue(defogModeItem.indexOf(curChannelInfo.getDaylight().getDefogMode()));
            items.add(spinnerItem);
        }

        if (curChannelRangeInfo.getItems().getDefogMode() != null && curChannelInfo.getNight() != null && curChannelInfo.getNight().getDefogMode() != null && !isDaylight) {
            SpinnerItem spinnerItem = new SpinnerItem(SettingItemId.NIGHT_DEFOG_MODE, StringUtils.getString(R.string.IDS_CHANNNEL_DEFOG));
            List<String> defogModeItem = curChannelRangeInfo.getItems().getDefogMode().getItems();
            List<String> defogModeItemLocale = new ArrayList<>();
            for (String str : defogModeItem) {
                String defogMode = str;
                switch (str) {
                    case "Disable":
                        defogMode = StringUtils.getString(R.string.IDS_DISABLE);
                        break;
                    case "Manual":
                        defogMode = StringUtils.getString(R.string.IDS_MANUAL);
                        break;
                    case "Auto":
                        defogMode = StringUtils.getString(R.string.IDS_AUTO_MODE);
                        break;
                }
                defogModeItemLocale.add(defogMode);
            }

            spinnerItem.setItems(defogModeItemLocale);
            spinnerItem.getCheckedPosition().setValue(defogModeItem.indexOf(curChannelInfo.getNight().getDefogMode()));
            items.add(spinnerItem);
        }

        // The defogging-level row is listed only while the variant's defog mode is "Manual".
        if (curChannelRangeInfo.getItems().getDefoggingLevel() != null && curChannelInfo.getDaylight() != null && curChannelInfo.getDaylight().getDefoggingLevel() != null && isDaylight && curChannelInfo.getDaylight().getDefogMode().equals("Manual")) {
            SeekBarItem seekBarItem = new SeekBarItem(SettingItemId.DAYLIGHT_DEFOGGING_LEVEL, StringUtils.getString(R.string.IDS_DEFOGGING_LEVEL));
            seekBarItem.setSeekParams(curChannelRangeInfo.getItems().getDefoggingLevel().getMin(), curChannelRangeInfo.getItems().getDefoggingLevel().getMax(), curChannelInfo.getDaylight().getDefoggingLevel());
            items.add(seekBarItem);
        }

        if (curChannelRangeInfo.getItems().getDefoggingLevel() != null && curChannelInfo.getNight() != null && curChannelInfo.getNight().getDefoggingLevel() != null && !isDaylight  && curChannelInfo.getNight().getDefogMode().equals("Manual")) {
            SeekBarItem seekBarItem = new SeekBarItem(SettingItemId.NIGHT_DEFOGGING_LEVEL, StringUtils.getString(R.string.IDS_DEFOGGING_LEVEL));
            seekBarItem.setSeekParams(curChannelRangeInfo.getItems().getDefoggingLevel().getMin(), curChannelRangeInfo.getItems().getDefoggingLevel().getMax(), curChannelInfo.getNight().getDefoggingLevel());
            items.add(seekBarItem);
        }

        // Distortion correction and its correction mode are two spinners with no dependency
        // between them; Close and Open are shown as disable and enable.
        if (curChannelRangeInfo.getItems().getDistortCorrect() != null && curChannelInfo.getDaylight() != null && curChannelInfo.getDaylight().getDistortCorrect() != null && isDaylight) {
            SpinnerItem spinnerItem = new SpinnerItem(SettingItemId.DAYLIGHT_DISTORT_CORRECT, StringUtils.getString(R.string.IDS_DISTORT_CORRECT));
            List<String> distortCorrect = curChannelRangeInfo.getItems().getDistortCorrect().getItems();
            List<String> distortCorrectLocale = new ArrayList<>();
            for (String str : distortCorrect) {
                String distort = str;
                switch (str) {
                    case "Close":
                        distort = StringUtils.getString(R.string.IDS_DISABLE);
                        break;
                    case "Open":
                        distort = StringUtils.getString(R.string.IDS_ENABLE);
                        break;
                }
                distortCorrectLocale.add(distort);
            }
            spinnerItem.setItems(distortCorrectLocale);
            spinnerItem.getCheckedPosition().setValue(distortCorrect.indexOf(curChannelInfo.getDaylight().getDistortCorrect()));
            items.add(spinnerItem);
        }

        if (curChannelRangeInfo.getItems().getDistortCorrect() != null && curChannelInfo.getNight() != null && curChannelInfo.getNight().getDistortCorrect() != null && !isDaylight) {
            SpinnerItem spinnerItem = new SpinnerItem(SettingItemId.NIGHT_DISTORT_CORRECT, StringUtils.getString(R.string.IDS_DISTORT_CORRECT));
            List<String> distortCorrect = curChannelRangeInfo.getItems().getDistortCorrect().getItems();
            List<String> distortCorrectLocale = new ArrayList<>();
            for (String str : distortCorrect) {
                String distort = str;
                switch (str) {
                    case "Close":
                        distort = StringUtils.getString(R.string.IDS_DISABLE);
                        break;
                    case "Open":
                        distort = StringUtils.getString(R.string.IDS_ENABLE);
                        break;
                }
                distortCorrectLocale.add(distort);
            }
            spinnerItem.setItems(distortCorrectLocale);
            spinnerItem.getCheckedPosition().setValue(distortCorrect.indexOf(curChannelInfo.getNight().getDistortCorrect()));
            items.add(spinnerItem);
        }

        if (curChannelRangeInfo.getItems().getDistortCorrectMode() != null && curChannelInfo.getDaylight() != null && curChannelInfo.getDaylight().getDistortCorrectMode() != null && isDaylight) {
            SpinnerItem spinnerItem = new SpinnerItem(SettingItemId.DAYLIGHT_DISTORT_CORRECT_MODE, StringUtils.getString(R.string.IDS_DISTORT_CORRECT_MODE));
            List<String> distortCorrectMode = curChannelRangeInfo.getItems().getDistortCorrectMode().getItems();
            List<String> distortCorrectModeLocale = new ArrayList<>();
            for (String str : distortCorrectMode) {
                String distortMode = str;
                switch (str) {
                    case "Manual":
                        distortMode = StringUtils.getString(R.string.IDS_MANUAL);
                        break;
                    case "Auto":
                        distortMode = StringUtils.getString(R.string.IDS_AUTO_MODE);
                        break;
                }
                distortCorrectModeLocale.add(distortMode);
            }
            spinnerItem.setItems(distortCorrectModeLocale);
            spinnerItem.getCheckedPosition().setValue(distortCorrectMode.indexOf(curChannelInfo.getDaylight().getDistortCorrectMode()));
            items.add(spinnerItem);
        }

        if (curChannelRangeInfo.getItems().getDistortCorrectMode() != null && curChannelInfo.getNight() != null && curChannelInfo.getNight().getDistortCorrectMode() != null && !isDaylight) {
            SpinnerItem spinnerItem = new SpinnerItem(SettingItemId.NIGHT_DISTORT_CORRECT_MODE, StringUtils.getString(R.string.IDS_DISTORT_CORRECT_MODE));
            List<String> distortCorrectMode = curChannelRangeInfo.getItems().getDistortCorrectMode().getItems();
            List<String> distortCorrectModeLocale = new ArrayList<>();
            for (String str : distortCorrectMode) {
                String distortMode = str;
                switch (str) {
                    case "Manual":
                        distortMode = StringUtils.getString(R.string.IDS_MANUAL);
                        break;
                    case "Auto":
                        distortMode = StringUtils.getString(R.string.IDS_AUTO_MODE);
                        break;
                }
                distortCorrectModeLocale.add(distortMode);
            }
            spinnerItem.setItems(distortCorrectModeLocale);
            spinnerItem.getCheckedPosition().setValue(distortCorrectMode.indexOf(curChannelInfo.getNight().getDistortCorrectMode()));
            items.add(spinnerItem);
        }

        // Denoise options include Disable and Close as distinct raw values with separate labels;
        // the level row below depends on the chosen value being "Manual".
        if (curChannelRangeInfo.getItems().getDeNoising() != null && curChannelInfo.getDaylight() != null && curChannelInfo.getDaylight().getDeNoising() != null && isDaylight) {
            SpinnerItem spinnerItem = new SpinnerItem(SettingItemId.DAYLIGHT_DENOISING, StringUtils.getString(R.string.IDS_CHANNNEL_NOISE_REDUCTION));
            List<String> deNoisingItem = curChannelRangeInfo.getItems().getDeNoising().getItems();
            List<String> deNoisingItemLocale = new ArrayList<>();
            for (String str : deNoisingItem) {
                String deNoising = str;
                switch (str) {
                    case "Disable":
                        deNoising = StringUtils.getString(R.string.IDS_OFF);
                        break;
                    case "Close":
                        deNoising = StringUtils.getString(R.string.IDS_CLOSE);
                        break;
                    case "Auto":
                        deNoising = StringUtils.getString(R.string.IDS_AUTO_MODE);
                        break;
                    case "Manual":
                        deNoising = StringUtils.getString(R.string.IDS_MANUAL);
                        break;
                    case "ExpertMode":
                        deNoising = StringUtils.getString(R.string.IDS_EXPERT);
                        break;
                    case "CommonMode":
                        deNoising = StringUtils.getString(R.string.IDS_COMMON_MODE);
                        break;
                }
                deNoisingItemLocale.add(deNoising);
            }
            spinnerItem.setItems(deNoisingItemLocale);
            spinnerItem.getCheckedPosition().setValue(deNoisingItem.indexOf(curChannelInfo.getDaylight().getDeNoising()));
            items.add(spinnerItem);
        }

        if (curChannelRangeInfo.getItems().getDeNoising() != null && curChannelInfo.getNight() != null && curChannelInfo.getNight().getDeNoising() != null && !isDaylight) {
            SpinnerItem spinnerItem = new SpinnerItem(SettingItemId.NIGHT_DENOISING, StringUtils.getString(R.string.IDS_CHANNNEL_NOISE_REDUCTION));
            List<String> deNoisingItem = curChannelRangeInfo.getItems().getDeNoising().getItems();
            List<String> deNoisingItemLocale = new ArrayList<>();
            for (String str : deNoisingItem) {
                String deNoising = str;
                switch (str) {
                    case "Disable":
                        deNoising = StringUtils.getString(R.string.IDS_DISABLE);
                        break;
                    case "Close":
                        deNoising = StringUtils.getString(R.string.IDS_CLOSE);
                        break;
                    case "Auto":
                        deNoising = StringUtils.getString(R.string.IDS_AUTO_MODE);
                        break;
                    case "Manual":
                        deNoising = StringUtils.getString(R.string.IDS_MANUAL);
                        break;
                    case "ExpertMode":
                        deNoising = StringUtils.getString(R.string.IDS_EXPERT);
                        break;
                    case "CommonMode":
                        deNoising = StringUtils.getString(R.string.IDS_COMMON_MODE);
                        break;
                }
                deNoisingItemLocale.add(deNoising);
            }
            spinnerItem.setItems(deNoisingItemLocale);
            spinnerItem.getCheckedPosition().setValue(deNoisingItem.indexOf(curChannelInfo.getNight().getDeNoising()));
            items.add(spinnerItem);
        }

        // The denoise level is listed only while denoising is "Manual"; ExpertMode, CommonMode and
        // the others leave it out.
        if (curChannelRangeInfo.getItems().getDeNoisingLevel() != null && curChannelInfo.getDaylight() != null && curChannelInfo.getDaylight().getDeNoisingLevel() != null && "Manual".equals(curChannelInfo.getDaylight().getDeNoising()) && isDaylight) {
            SeekBarItem seekBarItem = new SeekBarItem(SettingItemId.DAYLIGHT_DENOISING_LEVEL, StringUtils.getString(R.string.IDS_SETTINGS_SYS_USER_LEVEL));
            seekBarItem.setSeekParams(curChannelRangeInfo.getItems().getDeNoisingLevel().getMin(), curChannelRangeInfo.getItems().getDeNoisingLevel().getMax(), curChannelInfo.getDaylight().getDeNoisingLevel());
            items.add(seekBarItem);
        }

        if (curChannelRangeInfo.getItems().getDeNoisingLevel() != null && curChannelInfo.getNight() != null && curChannelInfo.getNight().getDeNoisingLevel() != null && "Manual".equals(curChannelInfo.getNight().getDeNoising()) && !isDaylight ) {
            SeekBarItem seekBarItem = new SeekBarItem(SettingItemId.NIGHT_DENOISING_LEVEL, StringUtils.getString(R.string.IDS_SETTINGS_SYS_USER_LEVEL));
            seekBarItem.setSeekParams(curChannelRangeInfo.getItems().getDeNoisingLevel().getMin(), curChannelRangeInfo.getItems().getDeNoisingLevel().getMax(), curChannelInfo.getNight().getDeNoisingLevel());
            items.add(seekBarItem);
        }

        // The switch holds the stored boolean as its label value; toggling it reaches
        // FIELD_ANGLE_ENABLE, which rebuilds the list so the level seek bar below follows at once.
        if (curChannelRangeInfo.getItems().getFieldangleEnable() != null && curChannelInfo.getFieldangleEnable() != null) {
            MultiItemBase<Boolean> switchItem = new SwitchItem(SettingItemId.FIELD_ANGLE_ENABLE, StringUtils.getString(R.string.IDS_CHANNNEL_FIELD_ANGLE_ENABLE));
            switchItem.getLabelValue().setValue(curChannelInfo.getFieldangleEnable());
            items.add(switchItem);
        }

        if (curChannelRangeInfo.getItems().getFieldangleLevel() != null && curChannelInfo.getFieldangleLevel() != null && curChannelInfo.getFieldangleEnable() != null && curChannelInfo.getFieldangleEnable()) {
            SeekBarItem seekBarItem = new SeekBarItem(SettingItemId.FIELD_ANGLE_LEVEL, StringUtils.getString(R.string.IDS_CHANNNEL_FIELD_ANGLE_LEVEL));
            seekBarItem.setSeekParams(curChannelRangeInfo.getItems().getFieldangleLevel().getMin(), curChannelRangeInfo.getItems().getFieldangleLevel().getMax(), curChannelInfo.getFieldangleLevel());
            items.add(seekBarItem);
        }

        // Zoom ratios are Integers in the range, while the channel's value is compared as text to
        // find the position. For example range [2, 4, 8] and stored "4" give position 1;
        // setItemData stores the chosen Integer back as a String.
        if (curChannelRangeInfo.getItems().getMaxZoomRatio() != null && curChannelInfo.getMaxZoomRatio() != null) {
            SpinnerItem spinnerItem = new SpinnerItem(SettingItemId.MAX_ZOOM_RATIO, StringUtils.getString(R.string.IDS_MAX_ZOOM_RATIO));
            List<Integer> maxZoomRatio = curChannelRangeInfo.getItems().getMaxZoomRatio().getItems();
            for (int i : maxZoomRatio) {
                spinnerItem.getItems().add(String.valueOf(i));
            }
            spinnerItem.getCheckedPosition().setValue(spinnerItem.getItems().indexOf(String.valueOf(curChannelInfo.getMaxZoomRatio())));
            items.add(spinnerItem);
        }

    }

    /**
     * Requests the allowed values and the filtered current values in parallel and combines them
     * once both arrive. Both must report "success"; then the range goes to settings, the data to
     * originalData, a deep copy to editedData, and the built rows are posted as a succeeded
     * resource. Any other outcome, including a failed request, ends in onError and posts a failed
     * resource carrying the exception message.
     */
    @Override
    public void loadData(MutableLiveData<Resource<List<MultiItemBase<?>>>> listData) {
        Observable.zip(ImageControlApi.getPageRange(context, device.getApiLoginInfo()),
                getPageDataOnlyOnline(),
                (rangeResponse, dataResponse) -> {
                    if ("success".equals(rangeResponse.getResult()) && "success".equals(dataResponse.getResult())) {
                        settings = rangeResponse.getData();
                        originalData = dataResponse.getData();
                        // editedData starts equal to originalData; later edits change originalData
                        // through curChannelInfo while editedData keeps the loaded state.
                        editedData = DeepCopyUtils.copy(originalData);
                        return genSettingItems();
                    }
                    // Throwing inside the combiner turns a non-success result into an error for
                    // the observer, so request errors and non-success results both reach onError.
                    throw new Exception("Request Failed...");
                }).subscribe(new Observer<List<MultiItemBase<?>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The subscription is kept in disposables so it can be disposed together with the
                // repository's other requests.
                disposables.add(d);
            }

            @Override
            public void onNext(List<MultiItemBase<?>> items) {
                listData.setValue(Resource.newIdleSucceed(items));
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e(TAG, "loadData Failed >>>" + e);
                listData.setValue(Resource.newIdleFail(e.getMessage()));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void copy(String origin, List<String> targetChannels, MutableLiveData<Resource<List<MultiItemBase<?>>>> listData) {

    }

    /**
     * Posts the whole originalData, including every edit made through setItemData, and reports
     * progress on saveData: doing first, then succeeded or failed. With nothing loaded it fails at
     * once without a request. On success editedData becomes a fresh deep copy matching what was
     * sent; a non-success result carries the device response as data, while a request error
     * carries none.
     */
    @Override
    public void saveData(MutableLiveData<Resource<ApiResponse<ResponseData>>> saveData) {
        if (originalData == null) {
            saveData.setValue(Resource.newSaveFail());
            return;
        }
        saveData.setValue(Resource.newSaveDoing());
        ImageControlApi.setPageData(context, device.getApiLoginInfo(), originalData).subscribe(new Observer<ApiResponse<ResponseData>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(@NonNull ApiResponse<ResponseData> responseData) {
                Resource<ApiResponse<ResponseData>> res;
                // Only the "success" result counts as saved; any other result string is reported
                // as a failure with the response attached for the caller to inspect.
                if ("success".equals(responseData.getResult())) {
                    editedData = DeepCopyUtils.copy(originalData);
                    res = Resource.newSaveSucceed();
                } else {
                    res = Resource.newSaveFail();
                    res.setData(responseData);
                }
                saveData.setValue(res);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                LogUtils.e(TAG, "saveData Failed >>>" + e);
                saveData.setValue(Resource.newSaveFail());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Saves like saveData, then on success reloads the allowed and current values and posts the
     * rebuilt rows, so the page shows what the device now reports. Save progress goes to saveData
     * and the reloaded rows to listData. A non-success save posts its failure with the response
     * and then signals an error with the message "save failed", which onError only logs because
     * saveData already holds the failure.
     */
    public void saveDataAndReload(MutableLiveData<Resource<ApiResponse<ResponseData>>> saveData, MutableLiveData<Resource<List<MultiItemBase<?>>>> listData) {
        if (originalData == null) {
            saveData.setValue(Resource.newSaveFail());
            return;
        }
        saveData.setValue(Resource.newSaveDoing());
        ImageControlApi.setPageData(context, device.getApiLoginInfo(), originalData).flatMap(responseData -> {
            if ("success".equals(responseData.getResult())) {
                // editedData is refreshed before the reload; the reload then replaces originalData
                // and takes another deep copy, so both end up matching the device values.
                editedData = DeepCopyUtils.copy(originalData);
                saveData.setValue(Resource.newSaveSucceed());
                // The reload zips the same two requests as loadData with the same success rule and
                // the same assignments to settings, originalData and editedData.
                return Observable.zip(ImageControlApi.getPageRange(context, device.getApiLoginInfo()),
                        getPageDataOnlyOnline(),
                        (rangeResponse, dataResponse) -> {
                            if ("success".equals(rangeResponse.getResult()) && "success".equals(dataResponse.getResult())) {
                                settings = rangeResponse.getData();
                                originalData = dataResponse.getData();
                                editedData = DeepCopyUtils.copy(originalData);
                                return genSettingItems();
                            }
                            throw new Exception("Request Failed...");
                        });
            } else {
                Resource<ApiResponse<ResponseData>> res = Resource.newSaveFail();
                res.setData(responseData);
                saveData.setValue(res);
                // The error only ends the chain; its message is the marker onError checks to skip
                // posting a list failure.
                return Observable.error(new Exception("save failed"));
            }
        })
                .subscribe(new Observer<List<MultiItemBase<?>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(List<MultiItemBase<?>> items) {
                        listData.setValue(Resource.newIdleSucceed(items));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The message text tells the two failure paths apart: "save failed" comes
                        // only from the branch above, while any other error, including one from
                        // the save request itself or from the reload, is posted to listData.
                        if ("save failed".equals(e.getMessage())) {
                            LogUtils.e(TAG, "saveData Failed >>>" + e);
                        } else {
                            LogUtils.e(TAG, "loadData Failed >>>" + e);
                            listData.setValue(Resource.newIdleFail(e.getMessage()));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    // Only a channel switch, a field-angle toggle, a fusion change and an enhance-region change rebuild the item list.
    @Override
    public void setItemData(int itemId, Object value, MutableLiveData<Resource<List<MultiItemBase<?>>>> update, MutableLiveData<Boolean> saveEnable) {
        // Spinner ids receive the checked position, which is turned back into a raw value by
        // indexing the range list; seek-bar ids receive the int progress; time ids receive the
        // formatted string. Cases that return change only the stored value and post nothing; cases
        // that break fall through to the rebuild at the end.
        switch (itemId) {
            case SettingItemId.CHANNEL:
                // Only an Integer position that differs from the current index switches the
                // channel; the same index or any other type returns without a rebuild. After a
                // switch, genSettingItems re-resolves curChannelInfo for the new key, and edits
                // made to the previous channel stay in originalData and are saved with it.
                if (value instanceof Integer) {
                    if (curChannelIndex != (int) value) {
                        curChannelIndex = (int) value;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
                break;
            case SettingItemId.IR_CUT_MODE:
                // For example with range options [AutoMode, ColorMode, TimeSchedule] and position
                // 2, "TimeSchedule" is stored; the start and end time rows depend on that value
                // but appear only after a later rebuild.
                String irCutModel = curChannelRangeInfo.getItems().getIrCutMode().getItems().get((int) value);
                curChannelInfo.setIrCutMode(irCutModel);
                return;
            case SettingItemId.IR_CUT_DELAY:
                // Seek-bar values arrive as Integer and are unboxed by the cast; a value of
                // another type makes the cast throw ClassCastException.
                curChannelInfo.setIrCutDelay((int) value);
                return;
            case SettingItemId.IMAGE_SETTING:
                String imageSetting = curChannelRangeInfo.getItems().getImageSetting().getItems().get((int) value);
                curChannelInfo.setImageSetting(imageSetting);
                return;
            case SettingItemId.CORRIDOR_MODE:
                String corridorMode = curChannelRangeInfo.getItems().getCorridorMode().getItems().get((int) value);
                curChannelInfo.setCorridorMode(corridorMode);
                return;
            // The time string is stored as delivered; genSettingItems splits it on ':' when the
            // rows are built again.
            case SettingItemId.START_TIME:
                curChannelInfo.setStartTime((String) value);
                return;
            case SettingItemId.END_TIME:
                curChannelInfo.setEndTime((String) value);
                return;
            case SettingItemId.ANGLE_ROTATION:
                String angleRotation = curChannelRangeInfo.getItems().getAngleRotation().getItems().get((int) value);
                curChannelInfo.setAngleRotation(angleRotation);
                return;
            case SettingItemId.IR_LED:
                String irLed = curChannelRangeInfo.getItems().getIrLed().getItems().get((int) value);
                curChannelInfo.setIrLed(irLed);
                return;
            case SettingItemId.LOW_BEAM_LIGHT:
                curChannelInfo.setLowBeamLight((int) value);
                return;
            case SettingItemId.HIGH_BEAM_LIGHT:
                curChannelInfo.setHighBeamLight((int) value);
                return;
            case SettingItemId.MIRROR_MODE:
                String mirrorMode = curChannelRangeInfo.getItems().getMirrorMode().getItems().get((int) value);
                curChannelInfo.setMirrorMode(mirrorMode);
                return;
            // Daylight and Night cases write to their own sub-object, so a value picked on one
            // variant never changes the other even though both share one range list.
            case SettingItemId.DAYLIGHT_BACKLIGHT:
                curChannelInfo.getDaylight().setBackLight(curChannelRangeInfo.getItems().getBackLight().getItems().get((int) value));
                return;
            case SettingItemId.NIGHT_BACKLIGHT:
                curChannelInfo.getNight().setBackLight(curChannelRangeInfo.getItems().getBackLight().getItems().get((int) value));
                return;
            case SettingItemId.DAYLIGHT_BLC_LEVEL:
                curChannelInfo.getDaylight().setBlcLevel((int) value);
                return;
            case SettingItemId.NIGHT_BLC_LEVEL:
                curChannelInfo.getNight().setBlcLevel((int) value);
                return;
            case SettingItemId.DAYLIGHT_BACKLIGHT_AREA:
                curChannelInfo.getDaylight().setBackLightArea(curChannelRangeInfo.getItems().getBackLightArea().getItems().get((int) value));
                return;
            case SettingItemId.NIGHT_BACKLIGHT_AREA:
                curChannelInfo.getNight().setBackLightArea(curChannelRangeInfo.getItems().getBackLightArea().getItems().get((int) value));
                return;
            case SettingItemId.DAYLIGHT_WDR:
                curChannelInfo.getDaylight().setWdrCoefficeient((int) value);
                return;
            case SettingItemId.NIGHT_WDR:
                curChannelInfo.getNight().setWdrCoefficeient((int) value);
                return;
            case SettingItemId.DAYLIGHT_HLC_STRENGTH:
                curChannelInfo.getDaylight().setHlcStrength((int) value);
                return;
            case SettingItemId.NIGHT_HLC_STRENGTH:
                curChannelInfo.getNight().setHlcStrength((int) value);
                return;
            case SettingItemId.DAYLIGHT_DENOISING:
                curChannelInfo.getDaylight().setDeNoising(curChannelRangeInfo.getItems().getDeNoising().getItems().get((int) value));
                return;
            case SettingItemId.NIGHT_DENOISING:
                curChannelInfo.getNight().setDeNoising(curChannelRangeInfo.getItems().getDeNoising().getItems().get((int) value));
                return;
            case SettingItemId.DAYLIGHT_DENOISING_LEVEL:
                curChannelInfo.getDaylight().setDeNoisingLevel((int) value);
                return;
            case SettingItemId.NIGHT_DENOISING_LEVEL:
                curChannelInfo.getNight().setDeNoisingLevel((int) value);
                return;
            case SettingItemId.DAYLIGHT_GAIN_INT:
                curChannelInfo.getDaylight().setGainIntType((int) value);
                return;

            case SettingItemId.NIGHT_GAIN_INT:
                curChannelInfo.getNight().setGainIntType((int) value);
                return;

            case SettingItemId.DAYLIGHT_GAIN_STRING:
                // Like the other spinner items, the checked position is mapped back to the raw
                // range string before it is stored.
                curChannelInfo.getDaylight().setGainStringType(curChannelRangeInfo.getItems().getGainStringType().getItems().get((int) value));
                return;

            case SettingItemId.NIGHT_GAIN_STRING:
                curChannelInfo.getNight().setGainStringType(curChannelRangeInfo.getItems().getGainStringType().getItems().get((int) value));
                return;

            case SettingItemId.DAYLIGHT_WHITE_BALANCE:
                curChannelInfo.getDaylight().setWhiteBalance(curChannelRangeInfo.getItems().getWhiteBalance().getItems().get((int) value));
                return;
            case SettingItemId.NIGHT_WHITE_BALANCE:
                curChannelInfo.getNight().setWhiteBalance(curChannelRangeInfo.getItems().getWhiteBalance().getItems().get((int) value));
                return;
            case SettingItemId.DAYLIGHT_RED_TUNING:
                curChannelInfo.getDaylight().setRedTuning((int) value);
                return;
            case SettingItemId.DAYLIGHT_GREEN_TUNING:
                curChannelInfo.getDaylight().setGreenTuning((int) value);
                return;
            case SettingItemId.DAYLIGHT_BLUE_TUNING:
                curChannelInfo.getDaylight().setBlueTuning((int) value);
                return;
            case SettingItemId.NIGHT_RED_TUNING:
                curChannelInfo.getNight().setRedTuning((int) value);
                return;
            case SettingItemId.NIGHT_GREEN_TUNING:
                curChannelInfo.getNight().setGreenTuning((int) value);
                return;
            case SettingItemId.NIGHT_BLUE_TUNING:
                curChannelInfo.getNight().setBlueTuning((int) value);
                return;
            case SettingItemId.DAYLIGHT_EXPOSURE_MODE:
                curChannelInfo.getDaylight().setExposureMode(curChannelRangeInfo.getItems().getExposureMode().getItems().get((int) value));
                return;
            case SettingItemId.NIGHT_EXPOSURE_MODE:
                curChannelInfo.getNight().setExposureMode(curChannelRangeInfo.getItems().getExposureMode().getItems().get((int) value));
                return;
            case SettingItemId.DAYLIGHT_SHUTTER_LIMIT:
                curChannelInfo.getDaylight().setShutterLimit(curChannelRangeInfo.getItems().getShutterLimit().getItems().get((int) value));
                return;
            case SettingItemId.NIGHT_SHUTTER_LIMIT:
                curChannelInfo.getNight().setShutterLimit(curChannelRangeInfo.getItems().getShutterLimit().getItems().get((int) value));
                return;
            // Full-colour cases write into getFullColorMode(), the same sub-object
            // genFullColorModeItem read the row's starting value from.
            case SettingItemId.WHITE_LIGHT:
                curChannelInfo.getFullColorMode().setWhiteLight(curChannelRangeInfo.getItems().getWhiteLight().getItems().get((int) value));
                return;
            case SettingItemId.LIGHT_DISTANCE:
                curChannelInfo.getFullColorMode().setLightDistance((int) value);
                return;
            // Stores the Integer from the range, not the display text; for range [1, 2, 3] and
            // position 0 the stored sensitivity is 1.
            case SettingItemId.FULL_COLOR_IMAGE_SENSITIVITY:
                curChannelInfo.getFullColorMode().setImageSensitivity(curChannelRangeInfo.getItems().getImageSensitivity().getItems().get((int) value));
                return;
            case SettingItemId.DAYLIGHT_IRIS:
                curChannelInfo.getDaylight().setIris(curChannelRangeInfo.getItems().getIris().getItems().get((int) value));
                return;
            case SettingItemId.NIGHT_IRIS:
                curChannelInfo.getNight().setIris(curChannelRangeInfo.getItems().getIris().getItems().get((int) value));
                return;
            case SettingItemId.DAYLIGHT_IRIS_MAX:
                curChannelInfo.getDaylight().setIrisMax((int) value);
                return;
            case SettingItemId.NIGHT_IRIS_MAX:
                curChannelInfo.getNight().setIrisMax((int) value);
                return;
            case SettingItemId.DAYLIGHT_IRIS_MIN:
                curChannelInfo.getDaylight().setIrisMin((int) value);
                return;
            case SettingItemId.NIGHT_IRIS_MIN:
                curChannelInfo.getNight().setIrisMin((int) value);
                return;
            case SettingItemId.DAYLIGHT_SHUTTER_MAX:
                curChannelInfo.getDaylight().setShutterMax(curChannelRangeInfo.getItems().getShutterMax().getItems().get((int) value));
                return;
            case SettingItemId.NIGHT_SHUTTER_MAX:
                curChannelInfo.getNight().setShutterMax(curChannelRangeInfo.getItems().getShutterMax().getItems().get((int) value));
                return;
            case SettingItemId.DAYLIGHT_SHUTTER_MIN:
                curChannelInfo.getDaylight().setShutterMin(curChannelRangeInfo.getItems().getShutterMin().getItems().get((int) value));
                return;
            case SettingItemId.NIGHT_SHUTTER_MIN:
                curChannelInfo.getNight().setShutterMin(curChannelRangeInfo.getItems().getShutterMin().getItems().get((int) value));
                return;
            case SettingItemId.DAYLIGHT_DEFOG_MODE:
                curChannelInfo.getDaylight().setDefogMode(curChannelRangeInfo.getItems().getDefogMode().getItems().get((int) value));
                return;
            case SettingItemId.NIGHT_DEFOG_MODE:
                curChannelInfo.getNight().setDefogMode(curChannelRangeInfo.getItems().getDefogMode().getItems().get((int) value));
                return;
            case SettingItemId.DAYLIGHT_DEFOGGING_LEVEL:
                curChannelInfo.getDaylight().setDefoggingLevel((int) value);
                return;
            case SettingItemId.NIGHT_DEFOGGING_LEVEL:
                curChannelInfo.getNight().setDefoggingLevel((int) value);
                return;
            case SettingItemId.DAYLIGHT_DISTORT_CORRECT:
                curChannelInfo.getDaylight().setDistortCorrect(curChannelRangeInfo.getItems().getDistortCorrect().getItems().get((int) value));
                return;
            case SettingItemId.NIGHT_DISTORT_CORRECT:
                curChannelInfo.getNight().setDistortCorrect(curChannelRangeInfo.getItems().getDistortCorrect().getItems().get((int) value));
                return;
            case SettingItemId.DAYLIGHT_DISTORT_CORRECT_MODE:
                curChannelInfo.getDaylight().setDistortCorrectMode(curChannelRangeInfo.getItems().getDistortCorrectMode().getItems().get((int) value));
                return;
            case SettingItemId.NIGHT_DISTORT_CORRECT_MODE:
                curChannelInfo.getNight().setDistortCorrectMode(curChannelRangeInfo.getItems().getDistortCorrectMode().getItems().get((int) value));
                return;
            case SettingItemId.DAYLIGHT_DISTORT_LEVEL:
                curChannelInfo.getDaylight().setDistortCorrectLevel((int) value);
                return;
            case SettingItemId.NIGHT_DISTORT_LEVEL:
                curChannelInfo.getNight().setDistortCorrectLevel((int) value);
                return;
            // Day/night cases write into getDayNightMode(), not into the channel's top-level
            // IR-cut, LED and beam fields that the unprefixed ids use.
            case SettingItemId.DAY_NIGHT_IR_CUT_MODE:
                curChannelInfo.getDayNightMode().setIrCutMode(curChannelRangeInfo.getItems().getIrCutMode().getItems().get((int) value));
                return;
            case SettingItemId.DAY_NIGHT_IR_CUT_DELAY:
                curChannelInfo.getDayNightMode().setIrCutDelay((int) value);
                return;
            // Schedule rows change no value yet: the id is remembered so later calls to
            // getChannelScheduleData and setChannelScheduleData reach the matching list, and the
            // row list stays as it is.
            case SettingItemId.IR_CUT_SCHEDULE:
            case SettingItemId.WHITE_LIGHT_SCHEDULE:
            case SettingItemId.IMAGE_SETTING_SCHEDULE:
                pendingScheduleType = itemId;
                return;
            case SettingItemId.DAY_NIGHT_IR_LED:
                curChannelInfo.getDayNightMode().setIrLed(curChannelRangeInfo.getItems().getIrLed().getItems().get((int) value));
                return;
            case SettingItemId.DAY_NIGHT_LOW_BEAM:
                curChannelInfo.getDayNightMode().setLowBeamLight((int) value);
                return;
            case SettingItemId.DAY_NIGHT_HIGH_BEAM:
                curChannelInfo.getDayNightMode().setHighBeamLight((int) value);
                return;
            case SettingItemId.DAY_NIGHT_IMAGE_SENSITIVITY:
                curChannelInfo.getDayNightMode().setImageSensitivity(curChannelRangeInfo.getItems().getImageSensitivity().getItems().get((int) value));
                return;
            case SettingItemId.FULL_COLOR_LOW_BEAM:
                curChannelInfo.getFullColorMode().setLowBeamLight((int) value);
                return;
            case SettingItemId.FULL_COLOR_HIGH_BEAM:
                curChannelInfo.getFullColorMode().setHighBeamLight((int) value);
                return;
            case SettingItemId.IMAGE_SENSITIVITY:
                curChannelInfo.setImageSensitivity(curChannelRangeInfo.getItems().getImageSensitivity().getItems().get((int) value));
                return;
            case SettingItemId.CAMERA_PARAM_MODE:
                String cameraParam = curChannelRangeInfo.getItems().getCameraParamMode().getItems().get((int) value);
                curChannelInfo.setCameraParamMode(cameraParam);
                return;
            // The switch passes a Boolean; a changed value is stored and breaks out to the rebuild
            // so the level row appears or disappears, while an unchanged value or another type
            // returns.
            case SettingItemId.FIELD_ANGLE_ENABLE:
                if (!(value instanceof Boolean)) {
                    return;
                }
                if (!curChannelInfo.getFieldangleEnable().equals((Boolean) value)) {
                    curChannelInfo.setFieldangleEnable((Boolean) value);
                } else {
                    return;
                }
                break;
            case SettingItemId.FIELD_ANGLE_LEVEL:
                curChannelInfo.setFieldangleLevel((Integer) value);
                return;
            // The range holds Integers while the channel keeps the ratio as a String, so the
            // chosen Integer is converted with toString; position 1 of [2, 4, 8] stores "4".
            case SettingItemId.MAX_ZOOM_RATIO:
                curChannelInfo.setMaxZoomRatio(curChannelRangeInfo.getItems().getMaxZoomRatio().getItems().get((int) value).toString());
                return;
            case SettingItemId.DAYLIGHT_DWDR:
                curChannelInfo.getDaylight().setDwdrCoefficeient((int) value);
                return;
            case SettingItemId.NIGHT_DWDR:
                curChannelInfo.getNight().setDwdrCoefficeient((int) value);
                return;
            // For the shared spinner id the value is the SpinnerItem itself, and its label text
            // decides which field is written. The raw value comes from the spinner's own list,
            // which for these rows is the range list. Enhance-region and fusion changes break to
            // the rebuild because other rows depend on them; a palette change returns, and an
            // unknown label is ignored.
            case R.id.remote_setting_spinner_item: {
                SpinnerItem spinnerItem = (SpinnerItem) value;
                String labelText = spinnerItem.getLabelText();
                if (StringUtils.getString(R.string.IDS_ENHANCE_REGIONAL_IMAGE).equals(labelText)) {
                    curChannelInfo.setEnhanceRegional(spinnerItem.getItems().get((int)spinnerItem.getCheckedPosition().getValue()));
                } else if (StringUtils.getString(R.string.IDS_PALETTE).equals(labelText)) {
                    curChannelInfo.setPalette(spinnerItem.getItems().get((int)spinnerItem.getCheckedPosition().getValue()));
                    return;
                } else if (StringUtils.getString(R.string.IDS_FUSION).equals(labelText)) {
                    curChannelInfo.setFusion(spinnerItem.getItems().get((int)spinnerItem.getCheckedPosition().getValue()));
                } else {
                    return;
                }
                break;
            }
            // For the shared seek-bar id the SeekBarItem's label selects one of eight fields and
            // its progress is stored as an int. None of these fields changes the row set, so this
            // case returns in every branch, and a label that matches none is ignored.
            case R.id.remote_setting_seekbar_item: {
                SeekBarItem seekBarItem = (SeekBarItem) value;
                String labelText = seekBarItem.getLabelText();
                if (StringUtils.getString(R.string.IDS_2D_NOISE_REDUCTION).equals(labelText)) {
                    curChannelInfo.setDeNoising2DLevel((int)(seekBarItem.getProgress().getValue()));
                } else if (StringUtils.getString(R.string.IDS_3D_NOISE_REDUCTION).equals(labelText)) {
                    curChannelInfo.setDeNoising3DLevel((int)(seekBarItem.getProgress().getValue()));
                } else if (StringUtils.getString(R.string.IDS_DETAIL_ENHANCEMENT).equals(labelText)) {
                    curChannelInfo.setEnhancementLevel((int)(seekBarItem.getProgress().getValue()));
                } else if (StringUtils.getString(R.string.IDS_IMAGE_FUSION_RATIO).equals(labelText)) {
                    curChannelInfo.setImagefusionLevel((int)(seekBarItem.getProgress().getValue()));
                } else if (StringUtils.getString(R.string.IDS_EDGE_FUSION_RATIO).equals(labelText)) {
                    curChannelInfo.setEdgefusionLevel((int)(seekBarItem.getProgress().getValue()));
                } else if (StringUtils.getString(R.string.IDS_FUSION_DISTANCE).equals(labelText)) {
                    curChannelInfo.setFusionDistance((int)(seekBarItem.getProgress().getValue()));
                } else if (StringUtils.getString(R.string.IDS_HORIZONTAL_TRIM).equals(labelText)) {
                    curChannelInfo.setHorizontalTrim((int)(seekBarItem.getProgress().getValue()));
                } else if (StringUtils.getString(R.string.IDS_VERTICAL_TRIM).equals(labelText)) {
                    curChannelInfo.setVerticaTrim((int)(seekBarItem.getProgress().getValue()));
                }
                return;
            }
            default:
                return;
        }
        // Reached only from cases that break; the whole list is regenerated from the updated
        // originalData and posted, rather than a single row being patched.
        update.setValue(Resource.newIdleSucceed(genSettingItems()));
    }

    /**
     * Wraps the values request and filters the returned channel map in place before anyone reads
     * it, so channel keys, curChannelIndex and getCurChannel all see only the remaining channels.
     * A null status counts as usable, while a non-null reason removes the channel even when its
     * status is Online. For example channels reporting Online, Offline, and Online with a reason
     * leave only the first.
     */
    private Observable<ApiResponse<ImageControlBean>> getPageDataOnlyOnline() {
        return ImageControlApi.getPageData(context, device.getApiLoginInfo()).map(response -> {
            if (response.getData() != null) {
                LinkedHashMap<String, ImageControlBean.ChannelInfo> channelInfo = response.getData().getChannelInfo();
                if (channelInfo != null) {
                    // drop channels that are offline or report a failure reason
                    for (Iterator<Map.Entry<String, ImageControlBean.ChannelInfo>> it = channelInfo.entrySet().iterator(); it.hasNext();) {
                        Map.Entry<String, ImageControlBean.ChannelInfo> ele = it.next();
                        if (ele.getValue().getStatus() != null && !"Online".equals(ele.getValue().getStatus())) {
                            // Removing through the iterator keeps the loop valid while the map
                            // shrinks; removing from the map directly during the loop would throw
                            // ConcurrentModificationException.
                            it.remove();
                        } else if (ele.getValue().getReason() != null) {
                            it.remove();
                        }
                    }
                }
            }
            // The same response object is passed on, now carrying the filtered map.
            return response;
        });
    }

    /**
     * Range of the channel resolved by the last genSettingItems call; null before the first build.
     */
    public ImageControlRange.ChannelInfoObj getCurChannelRangeInfo() {
        return curChannelRangeInfo;
    }

    /**
     * Replaces the object used by the setters and the schedule methods. genSettingItems reassigns
     * it from originalData on every build, so an object set here stays in effect only until the
     * next rebuild and is saved only if it is the same object stored in originalData.
     */
    public void setCurChannelInfo(ImageControlBean.ChannelInfo curChannelInfo) {
        this.curChannelInfo = curChannelInfo;
    }

    /**
     * After a build this is the same object as the entry in originalData, so changes made through
     * it are included in the next save.
     */
    public ImageControlBean.ChannelInfo getCurChannelInfo() {
        return curChannelInfo;
    }

    /**
     * Rebuilds the key list from originalData the same way genSettingItems does and returns the
     * raw key at curChannelIndex; it needs loaded data with at least as many channels as the index
     * requires.
     */
    public String getCurChannel() {
        List<String> channelKeys = new ArrayList<>(originalData.getChannelInfo().keySet());
        return channelKeys.get(curChannelIndex);
    }

    /**
     * Sends a one-off correction command for the current channel and shows a short toast with the
     * success or failure text. It does not touch originalData, editedData or the row list, so
     * nothing needs saving afterwards.
     */
    public void sendInfraredCorrCmd(String type) {
        InfraredCorrBean infraredCorrBean = new InfraredCorrBean();
        infraredCorrBean.setChannel(getCurChannel());
        infraredCorrBean.setInfraredCorrType(type);
        ImageControlApi.sendInfraredCorrCmd(context, device.getApiLoginInfo(), infraredCorrBean).subscribe(new Consumer<ApiResponse<EmptyData>>() {
            @Override
            public void accept(ApiResponse<EmptyData> response) throws Exception {
                int tip;
                // Any result other than "success" shows the failure text.
                if ("success".equals(response.getResult())) {
                    tip = R.string.IDS_CORRECTION_SUCCESS;
                } else {
                    tip = R.string.IDS_CORRECTION_FAILED;
                }
                ToastUtils.showShort(tip);
            }
        });
    }

    /**
     * Returns the schedule list chosen by pendingScheduleType from curChannelInfo, whatever
     * channel string is passed; with no schedule row chosen yet (-1) it returns null.
     */
    public List<ScheduleBean> getChannelScheduleData(String channel) {
        switch (pendingScheduleType) {
            case SettingItemId.IR_CUT_SCHEDULE:
                return curChannelInfo.getDayNightMode().getIrCutSchedule();
            case SettingItemId.IMAGE_SETTING_SCHEDULE:
                return curChannelInfo.getImageSettingSchedule();
            case SettingItemId.WHITE_LIGHT_SCHEDULE:
                return curChannelInfo.getFullColorMode().getWhiteLightSchedule();
        }
        return null;
    }

    /**
     * Stores the edited list into the slot chosen by pendingScheduleType on the current channel,
     * so it is sent with originalData on the next save; with pendingScheduleType still -1 nothing
     * is stored.
     */
    public void setChannelScheduleData(String channel, List<ScheduleBean> scheduleBeans) {
        switch (pendingScheduleType) {
            case SettingItemId.IR_CUT_SCHEDULE:
                curChannelInfo.getDayNightMode().setIrCutSchedule(scheduleBeans);
                break;
            case SettingItemId.IMAGE_SETTING_SCHEDULE:
                curChannelInfo.setImageSettingSchedule(scheduleBeans);
                break;
            case SettingItemId.WHITE_LIGHT_SCHEDULE:
                curChannelInfo.getFullColorMode().setWhiteLightSchedule(scheduleBeans);
                break;
        }
    }

    /**
     * A one-element list holding the current channel's key, matching the schedule getter and
     * setter, which act only on the current channel.
     */
    public List<String> getAllScheduleChannelKey() {
        return Collections.singletonList(getCurChannel());
    }

    /**
     * Raw image-setting value of the current channel, for example "Schedule", not its localized
     * label.
     */
    public String getImageSetting() {
        return curChannelInfo.getImageSetting();
    }
}
