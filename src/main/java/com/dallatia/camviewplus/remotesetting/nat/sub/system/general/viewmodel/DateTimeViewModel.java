/*
 * Loads a device's date and time, daylight-saving (DST) and NTP settings together with the ranges
 * of allowed values, turns them into rows for a multi-type list adapter, and writes user edits
 * back to the device. loadData sends six requests at once and, when all succeed, keeps each
 * settings bean plus a deep-copied backup; buildDateAndTimeMultipleItems then fills several row
 * groups and publishes the subset that fits the two visibility flags, the NTP switch, the chosen
 * server and the DST mode. Edits come in through setNewData and processTimeBean, which change the
 * settings beans and republish rows, while a one-second timer keeps the shown system time moving.
 * The calendars, text fields, timeFormat and dateFormatIndex are shared by nearly every method, so
 * the beans must be loaded before any row or time method runs. saveDateTimeInfo sends all three
 * beans and refreshes the backups on success, and checkDataChanged compares beans with those
 * backups.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.system.general.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingViewModel;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.EditItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SwitchItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.TextThreeSpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.TimeTextItem;
import com.dallatia.camviewplus.utils.AppUtils;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.TimeUtils;
import com.dallatia.camviewplus.utils.TimerUtils;
import com.dallatia.camviewplus.utils.configapp.AppConfig;
import com.dallatia.camviewplus.utils.deepcopy.DeepCopyUtils;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.bean.remotesetting.system.datetime.DateTimeGetResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.system.datetime.DateTimeRangeResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.system.datetime.DstGetResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.system.datetime.DstRangeResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.system.datetime.NtpGetResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.system.datetime.NtpRangeResponseBean;
import com.dallatia.network.dallatia.function.SystemConfigApi;

import io.reactivex.functions.Function3;
import io.reactivex.functions.Function6;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.bean.DateTimeResult;

import model.ApiResponse;
import model.EmptyData;

public class DateTimeViewModel extends BaseRemoteSettingViewModel<DateTimeRangeResponseBean> {
    private static final String TAG = "DateTimeViewModel";

    //common
    private DateTimeRangeResponseBean dateTimeRange;
    /**
     * Live date/time bean that setNewData, processSystemTime and processTimeBean edit, and that
     * saveDateTimeInfo sends as it stands.
     */
    private DateTimeGetResponseBean dateTimeSettings;
    /**
     * Deep copy taken at load and after each fully successful save; checkDataChanged compares the
     * live bean against it.
     */
    private DateTimeGetResponseBean dateTimeBackup;

    //dst
    private DstRangeResponseBean dstRange;
    /**
     * Live DST bean and its backup copy, handled the same way as the date/time pair; its mode
     * decides which DST row group is shown.
     */
    private DstGetResponseBean dstSettings, dstBackup;

    //ntp
    private NtpRangeResponseBean ntpRange;
    /**
     * Live NTP bean; its enable flag and server value decide whether server rows appear and which
     * server group is used.
     */
    private NtpGetResponseBean ntpSettings;
    /**
     * Backup of the NTP bean, refreshed at load and after a successful save.
     */
    private NtpGetResponseBean ntpBackup;

    //api request param
    private ApiLoginInfo loginInfo;

    /**
     * Device time shown in the ticking clock, replaced on every tick and every restart of the
     * clock.
     */
    public Date systemDate;
    /**
     * Absolute DST start and end, always parsed from MM/dd/yyyy HH:mm:ss strings;
     * checkTimeOffsetIsValid measures the gap between them.
     */
    public Date dstStartDate, dstEndDate;

    /**
     * Indices 0 to 2 give month-first, year-first and day-first dates with a 24-hour HH clock, and
     * 3 to 5 give the same orders with a 12-hour hh clock; getDateFormatIndex returns an index
     * into this array, and index % 3 picks the 24-hour pattern with the same date order, e.g. 4 %
     * 3 = 1 gives yyyy-MM-dd HH:mm:ss.
     */
    public final SimpleDateFormat[] dateFormats = {
            new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.ENGLISH),
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()),
            new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault()),
            new SimpleDateFormat("MM/dd/yyyy hh:mm:ss", Locale.getDefault()),
            new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ENGLISH),
            new SimpleDateFormat("dd/MM/yyyy hh:mm:ss", Locale.ENGLISH),
    };

    /**
     * LiveData the screen observes; each rebuild posts displayItems, the same list instance, after
     * clearing and refilling it.
     */
    private MutableLiveData<List<MultiItemEntity>> itemList = new MutableLiveData<>();
    /**
     * Rows currently published, assembled from the group lists below.
     */
    private List<MultiItemEntity> displayItems = new ArrayList<>();
    /**
     * NTP switch, date format, time zone, time format and system time rows, each added only when
     * the device supplies both a range and a value.
     */
    private List<MultiItemEntity> commonItems = new ArrayList<>();
    /**
     * DST group used when the mode is "Week": switch, mode, start and end rule spinners, and
     * offset.
     */
    private List<MultiItemEntity> weekDstItems = new ArrayList<>();
    /**
     * DST group used for any other mode: switch, mode, start and end date-time rows, and offset;
     * the switch, mode and offset row objects are shared with the week group, so their state
     * carries over when the group changes.
     */
    private List<MultiItemEntity> dstItems = new ArrayList<>();
    /**
     * Server spinner alone, shown when NTP is on and a standard server is chosen.
     */
    private List<MultiItemEntity> ntpServerItems = new ArrayList<>();
    /**
     * Server spinner plus the editable custom address, shown when the server is "UserDefined".
     */
    private List<MultiItemEntity> customServerItems = new ArrayList<>();
    /**
     * True by default, so the full page (common rows plus DST rows) is shown unless the screen
     * changes it.
     */
    private MutableLiveData<Boolean> dateTimeVisible = new MutableLiveData<>(true);
    /**
     * When set and the full view is off, only DST rows are shown; getTimeStr also formats in 24
     * hours while this is true.
     */
    private MutableLiveData<Boolean> dstOnlyVisible = new MutableLiveData<>(false);

    /**
     * Clock text bound to the system time row, rewritten on every tick.
     */
    public final ObservableField<String> systemTimeText = new ObservableField<>("");
    /**
     * Start and end as date plus time, bound to the date-mode DST rows.
     */
    public final ObservableField<String> dstStartText = new ObservableField<>("");
    public final ObservableField<String> dstEndText = new ObservableField<>("");
    /**
     * Time-only versions for the week-rule rows.
     */
    public final ObservableField<String> dstStartHourText = new ObservableField<>("");
    public final ObservableField<String> dstEndHourText = new ObservableField<>("");
    /**
     * Suffix appended to shown times: "AM", "PM" or empty in 24-hour mode; both the ticking clock
     * and processTimeStringForDateFormat write it.
     */
    public final ObservableField<String> amPmText = new ObservableField<>("");

    /**
     * Calendars mirror systemDate, dstStartDate and dstEndDate so hour, minute and date fields can
     * be read out.
     */
    public Calendar systemCalendar = Calendar.getInstance();
    public Calendar dstStartCalendar = Calendar.getInstance();
    public Calendar dstEndCalendar = Calendar.getInstance();

    /**
     * Date order only: 0 month-first, 1 year-first, 2 day-first; set as a side effect of
     * getDateFormatIndex and read by processSystemTime and processTimeBean.
     */
    public int dateFormatIndex = 0;
    /**
     * Clock length from the device, 24 or 12; methods that test it treat any value other than 24
     * as 12-hour.
     */
    public int timeFormat = 0;

    public DateTimeViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Left-pads the decimal form of the number with zeros until it reaches the given length and
     * never truncates: (7, 2) gives "07", (123, 2) stays "123".
     */
    public static String addZeroForNum(int str, int strLength) {
        int strLen;
        String dstr = String.valueOf(str);
        strLen = dstr.length();
        if (strLen < strLength) {
            while (strLen < strLength) {
                StringBuffer sb = new StringBuffer();
                sb.append("0").append(dstr);// left padding
                dstr = sb.toString();
                strLen = dstr.length();
            }
        }
        return dstr;
    }

    /**
     * Requires all six beans from loadData. Every group is cleared first so repeated calls do not
     * duplicate rows; each row is added only when the range offers choices and the setting has a
     * value, otherwise it is left out. Posts and returns displayItems.
     */
    private List<MultiItemEntity> buildDateAndTimeMultipleItems() {
        displayItems.clear();
        commonItems.clear();
        weekDstItems.clear();
        dstItems.clear();
        ntpServerItems.clear();
        customServerItems.clear();

        MultiItemBase<Boolean> switchItem;
        SpinnerItem spinnerItem;
        TimeTextItem timeTextItem;
        EditItem editItem;
        TextThreeSpinnerItem textThreeSpinnerItem;

        if (ntpRange.getNtpEnable() != null && ntpSettings.isNtpEnable() != null) {
            switchItem = new SwitchItem(ItemId.NTP_ENABLE, StringUtils.getString(R.string.IDS_ENABLE_NTP));
            switchItem.getLabelValue().setValue(ntpSettings.isNtpEnable());
            commonItems.add(switchItem);
        }

        // Checked positions come from indexOf on the range list, so a device value missing from
        // that list gives -1.
        if (!CollectionUtils.isEmpty(dateTimeRange.getDateFormat().getItems()) && !TextUtils.isEmpty(dateTimeSettings.getDateFormat())) {
            spinnerItem = new SpinnerItem(ItemId.DATE_FORMAT, StringUtils.getString(R.string.IDS_DATE_FORMAT));
            List<String> items = dateTimeRange.getDateFormat().getItems();
            /* Satvision APP in Russian: show Д and Г instead of D and Y, and "/" instead of "-" */
            if (AppConfig.isSatvisionApp() && "ru".equals(AppUtils.getLanguage())) {
                List<String> newItems = new ArrayList<>(items.size());
                for (String item : items) {
                    newItems.add(item.replace("D", "Д").replace("Y", "Г").replace("-", "/"));
                }
                spinnerItem.setItems(newItems);
            } else {
                spinnerItem.setItems(items);
            }
            // indexOf runs on the untranslated list, so the Russian display replacement does not
            // stop the device value from matching.
            spinnerItem.getCheckedPosition().setValue(items.indexOf(dateTimeSettings.getDateFormat()));
            commonItems.add(spinnerItem);
        }

        if (!CollectionUtils.isEmpty(dateTimeRange.getTimeZone().getItems()) && !TextUtils.isEmpty(dateTimeSettings.getTimeZone())) {
            spinnerItem = new SpinnerItem(ItemId.TIME_ZONE, StringUtils.getString(R.string.IDS_TIME_ZONE));
            List<String> items = dateTimeRange.getTimeZone().getItems();
            spinnerItem.setItems(items);
            spinnerItem.getCheckedPosition().setValue(items.indexOf(dateTimeSettings.getTimeZone()));
            commonItems.add(spinnerItem);
        }

        if (!CollectionUtils.isEmpty(dateTimeRange.getTimeFormat().getItems()) && dateTimeSettings.getTimeFormat() != null) {
            spinnerItem = new SpinnerItem(ItemId.TIME_FORMAT, StringUtils.getString(R.string.IDS_TIME_FORMAT));
            // Time format choices are integers shown with the hour label appended, e.g. 24 becomes
            // "24" plus the label; setNewData maps the chosen text back by substring match.
            List<Integer> items = dateTimeRange.getTimeFormat().getItems();
            List<String> showItems = new ArrayList<>();
            for (Integer item : items) {
                showItems.add(item + StringUtils.getString(R.string.IDS_HOUR));
            }
            spinnerItem.setItems(showItems);
            spinnerItem.getCheckedPosition().setValue(items.indexOf(dateTimeSettings.getTimeFormat()));
            // timeFormat is cached before initSystemTime and createDstDateTimeStr run below, so
            // both format in the device's 12- or 24-hour style.
            timeFormat = dateTimeSettings.getTimeFormat();
            commonItems.add(spinnerItem);
        }

        if (dateTimeRange.getTime() != null && !TextUtils.isEmpty(dateTimeSettings.getDate()) && !TextUtils.isEmpty(dateTimeSettings.getTime())) {
            // Also starts the one-second clock.
            initSystemTime();
            timeTextItem = new TimeTextItem(ItemId.SYSTEM_TIME, StringUtils.getString(R.string.IDS_SYSTEM_TIME), systemTimeText);
            commonItems.add(timeTextItem);
        }

        // The same spinner object goes into both server groups, since only one of them is shown at
        // a time.
        if (!CollectionUtils.isEmpty(ntpRange.getServer().getItems()) && !TextUtils.isEmpty(ntpSettings.getServer())) {
            spinnerItem = new SpinnerItem(ItemId.SERVER_ADDRESS, StringUtils.getString(R.string.IDS_SERVER_ADDRESS));
            List<String> items = ntpRange.getServer().getItems();
            spinnerItem.setItems(items);
            spinnerItem.getCheckedPosition().setValue(items.indexOf(ntpSettings.getServer()));
            ntpServerItems.add(spinnerItem);
            customServerItems.add(spinnerItem);
        }

        // The custom address row is built even without a range; a null address shows as empty
        // text.
        editItem = new EditItem(ItemId.DEFINED_SERVER, StringUtils.getString(R.string.IDS_DEFINED_SERVER));
        editItem.getLabelValue().setValue(ntpSettings.getCustomServer() == null ? "" : String.valueOf(ntpSettings.getCustomServer()));
        customServerItems.add(editItem);

        // The DST switch is shared by both DST groups so it stays visible whichever mode is
        // active.
        if (dstRange.getDstEnable() != null && dstSettings.isDstEnable() != null) {
            switchItem = new SwitchItem(ItemId.DST_ENABLE, StringUtils.getString(R.string.IDS_SETTINGS_SYS_DAYTIME_SAVING_TIME));
            switchItem.getLabelValue().setValue(dstSettings.isDstEnable());
            weekDstItems.add(switchItem);
            dstItems.add(switchItem);
        }

        if (!CollectionUtils.isEmpty(dstRange.getDstMode().getItems()) && !TextUtils.isEmpty(dstSettings.getDstMode())) {
            spinnerItem = new SpinnerItem(ItemId.DST_MODE, StringUtils.getString(R.string.IDS_SETTINGS_SYS_DATE_DSTMODE));
            List<String> items = dstRange.getDstMode().getItems();
            String dstModeValue = dstSettings.getDstMode();
            spinnerItem.setItems(items);
            spinnerItem.getCheckedPosition().setValue(items.indexOf(dstModeValue));
            // Rows that follow the switch are greyed out while DST is off; the DST_ENABLE case of
            // setNewData rebuilds the rows to update this.
            spinnerItem.getDisable().setValue(!dstSettings.isDstEnable());
            weekDstItems.add(spinnerItem);
            dstItems.add(spinnerItem);
        }

        if (dstRange.getStartDate() != null && !TextUtils.isEmpty(dstSettings.getStartDate()) && !TextUtils.isEmpty(dstSettings.getStartHour())) {
            // Parses both start and end values into the DST dates and calendars and fills both
            // date-time texts, so the end row and the rule rows below read what this call sets.
            createDstDateTimeStr();
            timeTextItem = new TimeTextItem(ItemId.DST_START_TIME, StringUtils.getString(R.string.IDS_START_TIME), dstStartText);
            timeTextItem.getDisable().setValue(!dstSettings.isDstEnable());
            dstItems.add(timeTextItem);
        }

        if (!CollectionUtils.isEmpty(dstRange.getStartMonth().getItems()) && !CollectionUtils.isEmpty(dstRange.getStartWeek().getItems()) && !CollectionUtils.isEmpty(dstRange.getStartWeekday().getItems()) && !TextUtils.isEmpty(dstSettings.getStartMonth()) && !TextUtils.isEmpty(dstSettings.getStartWeek()) && !TextUtils.isEmpty(dstSettings.getStartWeekday())) {
            // Reads the calendars that createDstDateTimeStr set in the start-date block.
            createDstTimeHourStr();
            textThreeSpinnerItem = new TextThreeSpinnerItem(ItemId.DST_START_RULE, StringUtils.getString(R.string.IDS_START_TIME), dstStartHourText);
            List<String> items1 = dstRange.getStartMonth().getItems();
            List<String> items2 = dstRange.getStartWeek().getItems();
            List<String> items3 = dstRange.getStartWeekday().getItems();
            textThreeSpinnerItem.setFirstItems(items1);
            textThreeSpinnerItem.setSecondItems(items2);
            textThreeSpinnerItem.setThirdItems(items3);

            textThreeSpinnerItem.getCheckedFirstPosition().setValue(items1.indexOf(dstSettings.getStartMonth()));
            textThreeSpinnerItem.getCheckedSecondPosition().setValue(items2.indexOf(dstSettings.getStartWeek()));
            textThreeSpinnerItem.getCheckedThirdPosition().setValue(items3.indexOf(dstSettings.getStartWeekday()));

            // Distinct view ids separate the start and end rule rows, which otherwise have the
            // same type and label.
            textThreeSpinnerItem.setLabelId(R.id.remote_setting_start_time_text_three_spinner_item);
            textThreeSpinnerItem.getDisable().setValue(!dstSettings.isDstEnable());
            weekDstItems.add(textThreeSpinnerItem);

        }

        // Its text, dstEndText, was already filled by createDstDateTimeStr in the start-date
        // block.
        if (dstRange.getEndDate() != null && !TextUtils.isEmpty(dstSettings.getEndDate()) && !TextUtils.isEmpty(dstSettings.getEndHour())) {
            timeTextItem = new TimeTextItem(ItemId.DST_END_TIME, StringUtils.getString(R.string.IDS_END_TIME), dstEndText);
            timeTextItem.getDisable().setValue(!dstSettings.isDstEnable());
            dstItems.add(timeTextItem);
        }

        if (!CollectionUtils.isEmpty(dstRange.getEndMonth().getItems()) && !CollectionUtils.isEmpty(dstRange.getEndWeek().getItems()) && !CollectionUtils.isEmpty(dstRange.getEndWeekday().getItems()) && !TextUtils.isEmpty(dstSettings.getEndMonth()) && !TextUtils.isEmpty(dstSettings.getEndWeek()) && !TextUtils.isEmpty(dstSettings.getEndWeekday())) {
            textThreeSpinnerItem = new TextThreeSpinnerItem(ItemId.DST_END_RULE, StringUtils.getString(R.string.IDS_END_TIME), dstEndHourText);
            List<String> items1 = dstRange.getEndMonth().getItems();
            List<String> items2 = dstRange.getEndWeek().getItems();
            List<String> items3 = dstRange.getEndWeekday().getItems();
            textThreeSpinnerItem.setFirstItems(items1);
            textThreeSpinnerItem.setSecondItems(items2);
            textThreeSpinnerItem.setThirdItems(items3);

            textThreeSpinnerItem.getCheckedFirstPosition().setValue(items1.indexOf(dstSettings.getEndMonth()));
            textThreeSpinnerItem.getCheckedSecondPosition().setValue(items2.indexOf(dstSettings.getEndWeek()));
            textThreeSpinnerItem.getCheckedThirdPosition().setValue(items3.indexOf(dstSettings.getEndWeekday()));

            textThreeSpinnerItem.setLabelId(R.id.remote_setting_end_time_text_three_spinner_item);
            textThreeSpinnerItem.getDisable().setValue(!dstSettings.isDstEnable());
            weekDstItems.add(textThreeSpinnerItem);
        }

        if (!CollectionUtils.isEmpty(dstRange.getTimeOffset().getItems()) && dstSettings.getTimeOffset() != null) {
            spinnerItem = new SpinnerItem(ItemId.TIME_OFFSET, StringUtils.getString(R.string.IDS_TIME_OFFSET));
            // Offset choices are integers shown with the hour label appended, mapped back the same
            // way as the time format.
            List<Integer> items = dstRange.getTimeOffset().getItems();
            List<String> showItems = new ArrayList<>();
            for (Integer item : items) {
                showItems.add(item + StringUtils.getString(R.string.IDS_HOUR));
            }
            spinnerItem.setItems(showItems);
            spinnerItem.getCheckedPosition().setValue(items.indexOf(dstSettings.getTimeOffset()));
            spinnerItem.getDisable().setValue(!dstSettings.isDstEnable());
            weekDstItems.add(spinnerItem);
            dstItems.add(spinnerItem);
        }

        // Full view: common rows, server rows if NTP is on, then the DST group for the mode.
        // DST-only view: just the DST group. Neither flag: common rows and server rows without
        // DST. Mode "Week" picks the rule group; any other mode picks the date group.
        if (dateTimeVisible.getValue()) {
            displayItems.addAll(commonItems);
            if (ntpSettings.isNtpEnable()) {
                displayItems.addAll("UserDefined".equals(ntpSettings.getServer()) ? customServerItems : ntpServerItems);
            }
            if ("Week".equals(dstSettings.getDstMode())) {
                displayItems.addAll(weekDstItems);
            } else {
                displayItems.addAll(dstItems);
            }
        } else if (dstOnlyVisible.getValue()) {
            if ("Week".equals(dstSettings.getDstMode())) {
                displayItems.addAll(weekDstItems);
            } else {
                displayItems.addAll(dstItems);
            }
        } else {
            displayItems.addAll(commonItems);
            if (ntpSettings.isNtpEnable()) {
                displayItems.addAll("UserDefined".equals(ntpSettings.getServer()) ? customServerItems : ntpServerItems);
            }
        }
        // postValue hands the list to the main thread, whatever thread runs this build.
        itemList.postValue(displayItems);
        return displayItems;
    }

    /**
     * End minus start must exceed the offset in milliseconds. With offset 1 the limit is 1 × 3600
     * × 1000 = 3,600,000; a start at 02:00:00 and an end at 03:00:00 the same day differ by
     * exactly 3,600,000, so the check fails, shows a toast and returns false.
     */
    private boolean checkTimeOffsetIsValid() {
        long startMillis = com.blankj.utilcode.util.TimeUtils.date2Millis(dstStartDate);
        long endMillis = com.blankj.utilcode.util.TimeUtils.date2Millis(dstEndDate);
        if (endMillis - startMillis <= dstSettings.getTimeOffset() * 3600 * 1000) {
            // The offset fills the %d placeholder in the message.
            ToastUtils.showLong("End Time must be greater than Start Time by %d hour, please try again!",dstSettings.getTimeOffset());

            return false;
        }
        return true;
    }

    /**
     * Returns an index into dateFormats, 0 to 2 for a 24-hour clock and 3 to 5 for 12-hour, and
     * stores the date order (0 to 2) in dateFormatIndex. Example: a 12-hour clock with
     * "dd/MM/yyyy" stores 2 and returns 5. Comparisons ignore case; the year-first test uses
     * contains, so any setting found inside "yyyy-mm-dd" matches it. With no match, or a clock
     * other than 12 or 24, it returns 0 and leaves the field unchanged.
     */
    private int getDateFormatIndex() {
        if (dateTimeSettings.getTimeFormat() == 24) {
            if ("MM/dd/yyyy".toLowerCase().equalsIgnoreCase(dateTimeSettings.getDateFormat().toLowerCase())) {
                dateFormatIndex = 0;
                return 0;
            } else if ("yyyy-MM-dd".toLowerCase().contains(dateTimeSettings.getDateFormat().toLowerCase())) {
                dateFormatIndex = 1;
                return 1;
            } else if ("dd/MM/yyyy".toLowerCase().equalsIgnoreCase(dateTimeSettings.getDateFormat().toLowerCase())) {
                dateFormatIndex = 2;
                return 2;
            }
        } else if (dateTimeSettings.getTimeFormat() == 12) {
            if ("MM/dd/yyyy".toLowerCase().equalsIgnoreCase(dateTimeSettings.getDateFormat().toLowerCase())) {
                dateFormatIndex = 0;
                return 3;
            } else if ("yyyy-MM-dd".toLowerCase().contains(dateTimeSettings.getDateFormat().toLowerCase())) {
                dateFormatIndex = 1;
                return 4;
            } else if ("dd/MM/yyyy".toLowerCase().equalsIgnoreCase(dateTimeSettings.getDateFormat().toLowerCase())) {
                dateFormatIndex = 2;
                return 5;
            }
        }

        return 0;
    }

    /**
     * Rebuilds the published list from the existing groups without creating rows again; setNewData
     * calls it before storing the new mode, so the mode comes from the parameter. With the full
     * view off it shows only the DST group.
     */
    public void changeDstLayout(boolean isWeekDstMode) {
        displayItems.clear();
        if (dateTimeVisible.getValue()) {
            displayItems.addAll(commonItems);
            if (ntpSettings.isNtpEnable()) {
                displayItems.addAll("UserDefined".equals(ntpSettings.getServer()) ? customServerItems : ntpServerItems);
            }
        }

        if (isWeekDstMode) {
            displayItems.addAll(weekDstItems);
        } else {
            displayItems.addAll(dstItems);
        }
        itemList.postValue(displayItems);
    }

    /**
     * setNewData calls this before storing the new switch value, so the parameter decides whether
     * server rows appear; with the full view off, common and server rows are shown without DST
     * rows.
     */
    public void changeNtpLayoutForIsNtpEnable(boolean isNtpEnable) {
        displayItems.clear();
        if (dateTimeVisible.getValue()) {
            displayItems.addAll(commonItems);
            if (isNtpEnable) {
                displayItems.addAll("UserDefined".equals(ntpSettings.getServer()) ? customServerItems : ntpServerItems);
            }
            if ("Week".equals(dstSettings.getDstMode())) {
                displayItems.addAll(weekDstItems);
            } else {
                displayItems.addAll(dstItems);
            }
        } else {
            displayItems.addAll(commonItems);
            if (isNtpEnable) {
                displayItems.addAll("UserDefined".equals(ntpSettings.getServer()) ? customServerItems : ntpServerItems);
            }
        }
        itemList.postValue(displayItems);
    }

    /**
     * The parameter chooses the custom or standard server group because setNewData calls this
     * before storing the new server; with the full view off, rows are added only when the DST-only
     * flag is also off.
     */
    public void changeNtpLayoutForIsShowCustomServe(boolean isShowCustomServer) {
        displayItems.clear();
        if (dateTimeVisible.getValue()) {
            displayItems.addAll(commonItems);
            if (ntpSettings.isNtpEnable()) {
                displayItems.addAll(isShowCustomServer ? customServerItems : ntpServerItems);
            }
            if ("Week".equals(dstSettings.getDstMode())) {
                displayItems.addAll(weekDstItems);
            } else {
                displayItems.addAll(dstItems);
            }
        } else if (!dstOnlyVisible.getValue()) {
            displayItems.addAll(commonItems);
            if (ntpSettings.isNtpEnable()) {
                displayItems.addAll(isShowCustomServer ? customServerItems : ntpServerItems);
            }
        }
        itemList.postValue(displayItems);
    }

    /**
     * Returns true as soon as any of the three live beans differs from its backup under the beans'
     * equals.
     */
    public boolean checkDataChanged() {
        if (dateTimeSettings.equals(dateTimeBackup) && dstSettings.equals(dstBackup) && ntpSettings.equals(ntpBackup)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Start and end are always parsed with the 24-hour MM/dd/yyyy HH:mm:ss pattern, whatever the
     * display format; the shown text keeps the device's date string and reformats only the time.
     * Example: start hour "14:30:00" with a 12-hour clock shows the start date followed by
     * "02:30:00 PM".
     */
    public void createDstDateTimeStr() {
        dstEndCalendar.clear();
        dstStartCalendar.clear();
        String startDateMode = dstSettings.getStartDate() + " " + dstSettings.getStartHour();
        String endDateMode = dstSettings.getEndDate() + " " + dstSettings.getEndHour();
        dstStartDate = com.blankj.utilcode.util.TimeUtils.string2Date(startDateMode, "MM/dd/yyyy HH:mm:ss");
        dstEndDate = com.blankj.utilcode.util.TimeUtils.string2Date(endDateMode, "MM/dd/yyyy HH:mm:ss");
        dstStartCalendar.setTime(dstStartDate);
        dstEndCalendar.setTime(dstEndDate);
        dstStartText.set(dstSettings.getStartDate() + " " + getTimeStr(dstStartCalendar));
        dstEndText.set(dstSettings.getEndDate() + " " + getTimeStr(dstEndCalendar));
    }

    /**
     * Must run after the DST calendars are set, since it reads only the calendars.
     */
    public void createDstTimeHourStr() {
        dstStartHourText.set(getTimeStr(dstStartCalendar));
        dstEndHourText.set(getTimeStr(dstEndCalendar));
    }

    public MutableLiveData<List<MultiItemEntity>> getDateTimeItemList() {
        return itemList;
    }

    /**
     * Uses 24 hours when timeFormat is 24 or the DST-only view is on, and in that case sets
     * timeFormat to 24, which changes later formatting elsewhere. In 12-hour mode hour 0 shows as
     * 12 AM, 12 as 12 PM, 1 to 11 as AM, and 13 to 23 minus 12 as PM; 17:05:09 gives "05:05:09
     * PM".
     */
    public String getTimeStr(Calendar mSvrCalendar) {
        String strHour = "";
        int hour = mSvrCalendar.get(Calendar.HOUR_OF_DAY);
        if (timeFormat == 24 || dstOnlyVisible.getValue()) {
            strHour = addZeroForNum(mSvrCalendar.get(Calendar.HOUR_OF_DAY), 2) + ":" + addZeroForNum(mSvrCalendar.get(
                    Calendar.MINUTE), 2) + ":" + addZeroForNum(mSvrCalendar.get(Calendar.SECOND), 2);
            timeFormat = 24;
        } else {
            if (hour == 0) {
                strHour = addZeroForNum(mSvrCalendar.get(Calendar.HOUR_OF_DAY) + 12, 2) + ":" + addZeroForNum(
                        mSvrCalendar.get(Calendar.MINUTE), 2) + ":" + addZeroForNum(mSvrCalendar.get(Calendar.SECOND),
                        2) + " " + "AM";
            } else if (hour == 12) {
                strHour = addZeroForNum(mSvrCalendar.get(Calendar.HOUR_OF_DAY), 2) + ":" + addZeroForNum(mSvrCalendar.get(
                        Calendar.MINUTE), 2) + ":" + addZeroForNum(mSvrCalendar.get(Calendar.SECOND), 2) + " " + "PM";
            } else if (hour <= 12) {
                strHour = addZeroForNum(mSvrCalendar.get(Calendar.HOUR_OF_DAY), 2) + ":" + addZeroForNum(mSvrCalendar.get(
                        Calendar.MINUTE), 2) + ":" + addZeroForNum(mSvrCalendar.get(Calendar.SECOND), 2) + " " + "AM";
            } else {
                strHour = addZeroForNum(mSvrCalendar.get(Calendar.HOUR_OF_DAY) - 12, 2) + ":" + addZeroForNum(
                        mSvrCalendar.get(Calendar.MINUTE), 2) + ":" + addZeroForNum(mSvrCalendar.get(Calendar.SECOND),
                        2) + " " + "PM";
            }
        }
        return strHour;
    }

    /**
     * The one-element array is a mutable millisecond counter the lambda can change even though the
     * reference is final; TimerUtils.cancel is called before a new 1000 ms interval is scheduled,
     * and each tick adds 1000 ms and re-renders the text.
     */
    public void increaseByOneSecond(final long[] systemTimesInMillis, final DateFormat dateFormat) {
        TimerUtils.cancel();
        TimerUtils.interval(1000, aLong -> {
            int hour = systemCalendar.get(Calendar.HOUR_OF_DAY);
            // Reads the 12/24 setting straight from the bean rather than from timeFormat; the
            // suffix is picked from the calendar's hour before the clock advances.
            if (dateTimeSettings.getTimeFormat() == 24) {
                amPmText.set("");
            } else {
                if (hour == 0) {
                    amPmText.set("AM");
                } else if (hour == 12) {
                    amPmText.set("PM");
                } else if (hour > 12) {
                    amPmText.set("PM");
                } else {
                    amPmText.set("AM");
                }
            }
            systemCalendar.clear();
            systemTimesInMillis[0] += 1000L;
            systemTimeText.set(TimeUtils.millis2String(systemTimesInMillis[0], dateFormat) + " " + amPmText.get());
            systemDate = com.blankj.utilcode.util.TimeUtils.millis2Date(systemTimesInMillis[0]);
            systemCalendar.setTime(systemDate);
        });
    }

    /**
     * Stops with only a log line when no device was supplied; otherwise starts the first,
     * non-refresh load.
     */
    @Override
    public void initData() {
        if (rsDevice == null) {
            LogUtils.d(TAG,"Device is null , please check send device!!!");
            return;
        }
        loadData(false);
    }

    /**
     * Shows the raw date and time from the device, parses them, then hands the result to
     * startInterval, which replaces the text with the formatted, ticking value; for a 12-hour
     * year-first format it parses with dateFormats[1] and displays with dateFormats[4].
     */
    public void initSystemTime() {
        systemCalendar.clear();
        systemTimeText.set(dateTimeSettings.getDate() + " " + dateTimeSettings.getTime());
        systemDate = com.blankj.utilcode.util.TimeUtils.string2Date(systemTimeText.get(), dateFormats[getDateFormatIndex() % 3]); // the recorder sends its time in 24 hours
        systemCalendar.setTime(systemDate);
        startInterval(new long[] { systemCalendar.getTimeInMillis() }, dateFormats[getDateFormatIndex()]);
    }

    /**
     * Flag for the DST-only view; the screen sets it before the rows are built.
     */
    public MutableLiveData<Boolean> isOnlyShowDstView() {
        return dstOnlyVisible;
    }

    /**
     * Flag for the full view, tested on every layout change.
     */
    public MutableLiveData<Boolean> isShowDateTimeView() {
        return dateTimeVisible;
    }

    /**
     * The six requests are zipped, so the combiner runs once all six have answered, and an error
     * in any one goes to onError. isPullRefresh chooses how failure is reported: refreshEvent
     * false for a pull-to-refresh, appearQueryException for the first load.
     */
    public void loadData(boolean isPullRefresh) {
        loadingEvent.setValue(true);
        // Login info is kept for the later save requests.
        loginInfo = rsDevice.getApiLoginInfo();
        Observable.zip(
                SystemConfigApi.getDateTimeRange(context, loginInfo),
                SystemConfigApi.getDateTime(context, loginInfo),
                SystemConfigApi.getDstRange(context, loginInfo),
                SystemConfigApi.getDst(context, loginInfo),
                SystemConfigApi.getNtpRange(context, loginInfo),
                SystemConfigApi.getNtp(context, loginInfo),
                new Function6<ApiResponse<DateTimeRangeResponseBean>, ApiResponse<DateTimeGetResponseBean>, ApiResponse<DstRangeResponseBean>, ApiResponse<DstGetResponseBean>, ApiResponse<NtpRangeResponseBean>, ApiResponse<NtpGetResponseBean>, List<MultiItemEntity>>() {
                    @Override
                    public List<MultiItemEntity> apply(
                            ApiResponse<DateTimeRangeResponseBean> dateTimeRangeResult,
                            ApiResponse<DateTimeGetResponseBean> dateTimeResult,
                            ApiResponse<DstRangeResponseBean> dstRangeResult,
                            ApiResponse<DstGetResponseBean> dstResult,
                            ApiResponse<NtpRangeResponseBean> ntpRangeResult,
                            ApiResponse<NtpGetResponseBean> ntpResult) throws Exception {

                        // Any missing payload ends the load with an empty list, which onNext also
                        // treats as failure.
                        if (dateTimeRangeResult.getData() == null || dateTimeResult.getData() == null ||
                                dstRangeResult.getData() == null || dstResult.getData() == null ||
                                ntpRangeResult.getData() == null || ntpResult.getData() == null) {
                            loadingEvent.setValue(false);
                            if (isPullRefresh) {
                                refreshEvent.setValue(false);
                            } else {
                                appearQueryException.setValue(true);
                            }
                            return new ArrayList<>();
                        }
                        dateTimeRange = dateTimeRangeResult.getData();
                        dateTimeSettings = dateTimeResult.getData();
                        // Backups are deep copies so later edits to the live beans leave them
                        // untouched, which checkDataChanged depends on.
                        dateTimeBackup = DeepCopyUtils.copy(dateTimeResult.getData());
                        dstRange = dstRangeResult.getData();
                        dstSettings = dstResult.getData();
                        dstBackup = DeepCopyUtils.copy(dstResult.getData());
                        ntpRange = ntpRangeResult.getData();
                        ntpSettings = ntpResult.getData();
                        ntpBackup = DeepCopyUtils.copy(ntpResult.getData());

                        // The beans are stored before this check, but rows are built only when all
                        // six results are "success".
                        if ("success".equals(dateTimeRangeResult.getResult()) &&
                                "success".equals(dateTimeResult.getResult()) &&
                                "success".equals(dstRangeResult.getResult()) &&
                                "success".equals(dstResult.getResult()) &&
                                "success".equals(ntpRangeResult.getResult()) &&
                                "success".equals(ntpResult.getResult())) {
                            // The build already posts the list; onNext posts the same list again.
                            return buildDateAndTimeMultipleItems();
                        } else {
                            return new ArrayList<>();
                        }
                    }
                }).subscribe(new Observer<List<MultiItemEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(List<MultiItemEntity> multipleItems) {
                // An empty list, whether from missing data, a non-success result or a build that
                // added no rows, counts as failure.
                if (multipleItems.size() > 0) {
                    itemList.postValue(multipleItems);
                    if (isPullRefresh) {
                        refreshEvent.setValue(true);
                    }
                } else {
                    if (isPullRefresh) {
                        refreshEvent.setValue(false);
                    } else {
                        appearQueryException.setValue(true);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Request errors always raise the query-exception flag, even on a pull-to-refresh.
                appearQueryException.setValue(true);
                loadingEvent.setValue(false);
                if (isPullRefresh) {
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
     * Stops the ticking clock when the view model is destroyed.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        TimerUtils.cancel();
    }

    /**
     * Always uses date order 0 (month-first) and a 1-based month; through
     * processTimeStringForDateFormat it also updates amPmText.
     */
    public String processDstDateTime(final int year, final int month, final int day, int hour, final int minute, final int second) {
        return processTimeStringForDateFormat(year, month, day, hour, minute, second, 0, false);
    }

    /**
     * Same 12-hour rules as getTimeStr but from plain numbers, and amPmText is left alone;
     * 00:15:00 in 12-hour mode gives "12:15:00 AM", while 24-hour mode gives e.g. "14:30:00 " with
     * a trailing space.
     */
    public String processHourStringForTimeFormat(int hour, int minute, int second) {
        String amPm;
        if (timeFormat == 24) {
            amPm = "";
        } else {
            if (hour == 0) {
                hour = 12;
                amPm = "AM";
            } else if (hour == 12) {
                amPm = "PM";
            } else if (hour <= 12) {
                amPm = "AM";
            } else {
                hour -= 12;
                amPm = "PM";
            }
        }
        return addZeroForNum(hour, 2) + ":" + addZeroForNum(minute, 2) + ":" + addZeroForNum(
                second, 2) + " " + amPm;
    }

    /**
     * Writes the ticking clock back into the date/time bean: time always as 24-hour HH:mm:ss, date
     * in the order of dateFormatIndex, with Calendar's zero-based month plus 1. A clock at
     * 21:07:03 with order 2 stores "21:07:03" and a day/month/year date.
     */
    public void processSystemTime() {
        String date = null;
        String time = addZeroForNum(systemCalendar.get(Calendar.HOUR_OF_DAY), 2) + ":" + addZeroForNum(systemCalendar.get(
                Calendar.MINUTE), 2) + ":" + addZeroForNum(systemCalendar.get(Calendar.SECOND), 2);
        switch (dateFormatIndex) {
            case 0:
                date = addZeroForNum((systemCalendar.get(Calendar.MONTH) + 1), 2) + "/" + addZeroForNum(
                        systemCalendar.get(Calendar.DAY_OF_MONTH), 2) + "/" + systemCalendar.get(Calendar.YEAR);
                break;
            case 1:
                date = systemCalendar.get(Calendar.YEAR) + "-" + addZeroForNum(systemCalendar.get(
                        Calendar.MONTH) + 1, 2) + "-" + addZeroForNum(systemCalendar.get(Calendar.DAY_OF_MONTH),
                        2);
                break;
            case 2:
                date = addZeroForNum(systemCalendar.get(Calendar.DAY_OF_MONTH), 2) + "/" + addZeroForNum(
                        (systemCalendar.get(Calendar.MONTH) + 1),
                        2) + "/" + systemCalendar.get(Calendar.YEAR);
                break;
        }
        dateTimeSettings.setDate(date);
        dateTimeSettings.setTime(time);
    }

    /**
     * Applies a picked value, selected by time type: 0 system time, 1 DST start date and time, 2
     * DST end date and time, 3 start hour only, 4 end hour only. Months in the result are 1-based.
     */
    public void processTimeBean(DateTimeResult dateTimeResult) {
        String date;
        String time;
        switch (dateTimeResult.getTimeType()) {
            case 0:
                {
                    // Saves the clock's current value into the bean before the calendar is
                    // replaced; the picked time reaches the bean on the next processSystemTime
                    // call, e.g. in saveDateTimeInfo.
                    processSystemTime();
                    systemCalendar.clear();
                    systemTimeText.set(processTimeStringForDateFormat(dateTimeResult.getYear(), dateTimeResult.getMonth(),
                            dateTimeResult.getDay(), dateTimeResult.getHour(), dateTimeResult.getMinute(),
                            dateTimeResult.getSecond(), dateFormatIndex, true));
                    // Calendar months are zero-based, hence the minus 1.
                    systemCalendar.set(dateTimeResult.getYear(), dateTimeResult.getMonth() - 1, dateTimeResult.getDay(), dateTimeResult.getHour(), dateTimeResult.getMinute(), dateTimeResult.getSecond());
                    // Restarts the clock from the picked time; getDateFormatIndex also refreshes
                    // dateFormatIndex for the current settings.
                    startInterval(new long[] { systemCalendar.getTimeInMillis() }, dateFormats[getDateFormatIndex()]);
                    break;
                }
            case 1:
                {
                    // DST dates are stored month-first with a 24-hour time so they match the
                    // pattern used to parse them back.
                    date = addZeroForNum(dateTimeResult.getMonth(), 2) + "/" + addZeroForNum(dateTimeResult.getDay(), 2) + "/" + dateTimeResult.getYear();
                    time = addZeroForNum(dateTimeResult.getHour(), 2) + ":" + addZeroForNum(dateTimeResult.getMinute(), 2) + ":" + addZeroForNum(dateTimeResult.getSecond(), 2);
                    dstSettings.setStartDate(date);
                    dstSettings.setStartHour(time);
                    dstStartCalendar.clear();
                    dstStartText.set(processDstDateTime(dateTimeResult.getYear(), dateTimeResult.getMonth(), dateTimeResult.getDay(), dateTimeResult.getHour(), dateTimeResult.getMinute(), dateTimeResult.getSecond()));
                    dstStartDate = com.blankj.utilcode.util.TimeUtils.string2Date(dstSettings.getStartDate() + " " + dstSettings.getStartHour(), "MM/dd/yyyy HH:mm:ss");
                    dstStartCalendar.setTime(dstStartDate);
                    break;
                }
            case 2:
                {
                    date = addZeroForNum(dateTimeResult.getMonth(), 2) + "/" + addZeroForNum(dateTimeResult.getDay(), 2) + "/" + dateTimeResult.getYear();
                    time = addZeroForNum(dateTimeResult.getHour(), 2) + ":" + addZeroForNum(dateTimeResult.getMinute(), 2) + ":" + addZeroForNum(dateTimeResult.getSecond(), 2);
                    dstSettings.setEndDate(date);
                    dstSettings.setEndHour(time);
                    dstEndCalendar.clear();
                    dstEndText.set(processDstDateTime(dateTimeResult.getYear(), dateTimeResult.getMonth(), dateTimeResult.getDay(), dateTimeResult.getHour(), dateTimeResult.getMinute(), dateTimeResult.getSecond()));
                    dstEndDate = com.blankj.utilcode.util.TimeUtils.string2Date(dstSettings.getEndDate() + " " + dstSettings.getEndHour(), "MM/dd/yyyy HH:mm:ss");
                    dstEndCalendar.setTime(dstEndDate);
                    break;
                }
            case 3:
                {
                    // Only the hour changes; the stored start date is kept and the combined string
                    // is parsed again so the calendar and dstStartDate follow.
                    time = addZeroForNum(dateTimeResult.getHour(), 2) + ":" + addZeroForNum(dateTimeResult.getMinute(), 2) + ":" + addZeroForNum(dateTimeResult.getSecond(), 2);
                    dstSettings.setStartHour(time);
                    dstStartHourText.set(processHourStringForTimeFormat(dateTimeResult.getHour(), dateTimeResult.getMinute(), dateTimeResult.getSecond()));
                    dstStartDate = com.blankj.utilcode.util.TimeUtils.string2Date(dstSettings.getStartDate() + " " + dstSettings.getStartHour(), "MM/dd/yyyy HH:mm:ss");
                    dstStartCalendar.setTime(dstStartDate);
                    // The date-time text is refreshed too, so the date-mode row matches after a
                    // switch of mode.
                    dstStartText.set(dstSettings.getStartDate() + " " + getTimeStr(dstStartCalendar));
                    break;
                }
            case 4:
                {
                    // Same as the start-hour case, for the end of DST.
                    time = addZeroForNum(dateTimeResult.getHour(), 2) + ":" + addZeroForNum(dateTimeResult.getMinute(), 2) + ":" + addZeroForNum(dateTimeResult.getSecond(), 2);
                    dstSettings.setEndHour(time);
                    dstEndHourText.set(processHourStringForTimeFormat(dateTimeResult.getHour(), dateTimeResult.getMinute(), dateTimeResult.getSecond()));
                    dstEndDate = com.blankj.utilcode.util.TimeUtils.string2Date(dstSettings.getEndDate() + " " + dstSettings.getEndHour(), "MM/dd/yyyy HH:mm:ss");
                    dstEndCalendar.setTime(dstEndDate);
                    dstEndText.set(dstSettings.getEndDate() + " " + getTimeStr(dstEndCalendar));
                    break;
                }
        }
    }

    /**
     * Converts the hour to 12-hour form when needed and, as a side effect, writes the shared
     * amPmText, so the ticking clock's suffix changes as well. A date order outside 0 to 2 returns
     * null. Example: hour 0, minute 5, second 0 on a 12-hour clock ends with "12:05:00 AM".
     */
    public String processTimeStringForDateFormat(int year, int month, int day, int hour, int minute, int second, int dateFormatIndex, boolean isSetLast) {
        String time;
        if (timeFormat == 24) {
            amPmText.set("");
        } else {
            if (hour == 0) {
                amPmText.set("AM");
                hour = 12;
            } else if (hour == 12) {
                amPmText.set("PM");
            } else if (hour <= 12) {
                amPmText.set("AM");
            } else {
                hour -= 12;
                amPmText.set("PM");
            }
        }

        switch (dateFormatIndex) {
            case 0:
                time = addZeroForNum(month, 2) + "/" + addZeroForNum(day, 2) + "/" + year + " ";
                break;
            case 1:
                time = year + "-" + addZeroForNum(month, 2) + "-" + addZeroForNum(day, 2) + "  ";// do not delete
                break;
            case 2:
                time = addZeroForNum(day, 2) + "/" + addZeroForNum(month, 2) + "/" + year + " ";
                break;
            default:
                return null;
        }

        // In 24-hour mode amPmText is empty, so the result ends with a trailing space.
        time += addZeroForNum(hour, 2) + ":" + addZeroForNum(minute, 2) + ":" + addZeroForNum(
                second, 2) + " " + amPmText.get();
        return time;
    }

    /**
     * processSystemTime runs first so the value sent is the clock as it stands now. In "Date" mode
     * a failed offset check clears the loading flag and sends nothing; "Week" mode skips the check
     * because it uses rules, not absolute times.
     */
    public void saveDateTimeInfo() {
        processSystemTime();
        loadingEvent.setValue(true);
        if (dstSettings.getDstMode().equals("Date") && !checkTimeOffsetIsValid()) {
            loadingEvent.setValue(false);
            return;
        }
        // All three beans are sent together; the result is true only if every response reports
        // "success".
        Observable.zip(SystemConfigApi.setDateTime(context, dateTimeSettings, loginInfo),
                SystemConfigApi.setDst(context, dstSettings, loginInfo),
                SystemConfigApi.setNtp(context, ntpSettings, loginInfo),
                new Function3<ApiResponse<EmptyData>, ApiResponse<EmptyData>, ApiResponse<EmptyData>, Boolean>() {
                    @Override
                    public Boolean apply(ApiResponse<EmptyData> dateTimeResult, ApiResponse<EmptyData> dstResult, ApiResponse<EmptyData> ntpResult) throws Exception {
                        if ("success".equals(dateTimeResult.getResult())
                                && "success".equals(dstResult.getResult()) && "success".equals(ntpResult
                                .getResult())) {
                            return true;
                        } else {
                            return false;
                        }
                    }
                }).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Boolean success) {
                if (success) {
                    // Backups are refreshed only on full success, so checkDataChanged returns
                    // false until the next edit.
                    dateTimeBackup = DeepCopyUtils.copy(dateTimeSettings);
                    dstBackup = DeepCopyUtils.copy(dstSettings);
                    ntpBackup = DeepCopyUtils.copy(ntpSettings);

                    ToastUtils.showShort(R.string.IDS_SAVE_SUCCESS);
                } else {
                    ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
                }
            }

            @Override
            public void onError(Throwable e) {
                loadingEvent.setValue(false);
            }

            @Override
            public void onComplete() {
                loadingEvent.setValue(false);
            }
        });
    }

    /**
     * Handles an edit from a row identified by its ItemId. Switches pass Boolean, date format
     * passes an Integer position, the other rows pass String; index picks the field of a
     * three-spinner rule (1 month, 2 week, 3 weekday). Layout changes run before the bean is
     * updated, so they take the new value as a parameter.
     */
    public void setNewData(int id, Object object, int index) {
        switch (id) {
            case ItemId.NTP_ENABLE:
                boolean isNTPEnable = (Boolean) object;
                if (isNTPEnable != ntpSettings.isNtpEnable()) {
                    if (isNTPEnable) {
                        changeNtpLayoutForIsNtpEnable(true);
                    } else {
                        changeNtpLayoutForIsNtpEnable(false);
                    }
                }
                ntpSettings.setNtpEnable((Boolean) object);
                break;
            case ItemId.DATE_FORMAT:
                // The position is looked up in the untranslated range list, so the device's own
                // format string is stored even when Russian labels are shown.
                String dateFormat = dateTimeRange.getDateFormat().getItems().get((Integer) object);
                dateTimeSettings.setDateFormat(dateFormat);
                // Restarts the clock with the new pattern; getDateFormatIndex reads the format
                // just stored.
                startInterval(new long[] { systemCalendar.getTimeInMillis() }, dateFormats[getDateFormatIndex()]);
                break;

            case ItemId.TIME_ZONE:
                dateTimeSettings.setTimeZone((String) object);
                break;
            case ItemId.TIME_FORMAT:
                // Maps the shown text back by substring match; the loop does not stop, so the last
                // matching value wins. With choices 12 and 24, "12" plus the hour label matches
                // only 12.
                String timeFormatItem = (String) object;
                for (int timeFormatItemValue : dateTimeRange.getTimeFormat().getItems()) {
                    if (timeFormatItem.contains(String.valueOf(timeFormatItemValue))) {
                        dateTimeSettings.setTimeFormat(timeFormatItemValue);
                        timeFormat = timeFormatItemValue;
                    }
                }
                startInterval(new long[] { systemCalendar.getTimeInMillis() }, dateFormats[getDateFormatIndex()]);
                // DST texts are rebuilt so they show the new 12/24 style.
                createDstDateTimeStr();
                createDstTimeHourStr();
                break;
            case ItemId.SERVER_ADDRESS:
                if (!ntpSettings.getServer().equals((String) object)) {
                    if ("UserDefined".equals((String) object)) {
                        changeNtpLayoutForIsShowCustomServe(true);
                    } else {
                        changeNtpLayoutForIsShowCustomServe(false);
                    }
                }
                ntpSettings.setServer((String) object);
                break;
            case ItemId.DEFINED_SERVER:
                ntpSettings.setCustomServer((String) object);
                break;
            case ItemId.DST_ENABLE:
                // True when the new value differs from the stored one: new true against stored
                // false gives !true == false, i.e. true. The full rebuild refreshes the disabled
                // state of every DST row; processSystemTime runs first so the rebuild's
                // initSystemTime restarts the clock from the current time instead of the time
                // loaded from the device.
                if (!((boolean) object) == dstSettings.isDstEnable()) {
                    dstSettings.setDstEnable((Boolean) object);
                    processSystemTime();
                    buildDateAndTimeMultipleItems();
                }
                break;
            case ItemId.DST_MODE:
                // Swaps the DST group only when the mode actually changes, before the new mode is
                // stored.
                if (!dstSettings.getDstMode().equals((String) object)) {
                    if ("Week".equals((String) object)) {
                        changeDstLayout(true);
                    } else {
                        changeDstLayout(false);
                    }
                }
                dstSettings.setDstMode((String) object);
                break;
            case ItemId.DST_START_RULE:
                if (index == 1) {
                    dstSettings.setStartMonth((String) object);
                } else if (index == 2) {
                    dstSettings.setStartWeek((String) object);
                } else if (index == 3) {
                    dstSettings.setStartWeekday((String) object);
                }
                break;
            case ItemId.DST_END_RULE:
                if (index == 1) {
                    dstSettings.setEndMonth((String) object);
                } else if (index == 2) {
                    dstSettings.setEndWeek((String) object);
                } else if (index == 3) {
                    dstSettings.setEndWeekday((String) object);
                }
                break;
            case ItemId.TIME_OFFSET:
                // Offset choices are mapped back from the shown text the same way as the time
                // format.
                String timeOffsetItem = (String) object;
                for (int timeOffsetItemValue : dstRange.getTimeOffset().getItems()) {
                    if (timeOffsetItem.contains(String.valueOf(timeOffsetItemValue))) {
                        dstSettings.setTimeOffset(timeOffsetItemValue);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows the time right away with the current amPmText, then starts the per-second ticking.
     */
    public void startInterval(long[] systemTimesInMillis, DateFormat dateFormat) {
        systemCalendar.clear();
        systemTimeText.set(TimeUtils.millis2String(systemTimesInMillis[0], dateFormat) + " " + amPmText.get());
        systemDate = com.blankj.utilcode.util.TimeUtils.millis2Date(systemTimesInMillis[0]);
        systemCalendar.setTime(systemDate);
        increaseByOneSecond(systemTimesInMillis, dateFormat);

    }

    /**
     * Row ids passed to the row constructors and returned to setNewData, so each must stay unique;
     * SYSTEM_TIME, DST_START_TIME and DST_END_TIME have no case in setNewData, and their edits
     * arrive through processTimeBean.
     */
    public interface ItemId {
        int NTP_ENABLE = 1;
        int DATE_FORMAT = 2;
        int TIME_ZONE = 3;
        int TIME_FORMAT = 4;
        int SYSTEM_TIME = 5;
        int SERVER_ADDRESS = 6;
        int DEFINED_SERVER = 7;
        int DST_ENABLE = 8;
        int DST_MODE = 9;
        int DST_START_TIME = 10;
        int DST_START_RULE = 11;
        int DST_END_TIME = 12;
        int DST_END_RULE = 13;
        int TIME_OFFSET = 14;
    }
}
