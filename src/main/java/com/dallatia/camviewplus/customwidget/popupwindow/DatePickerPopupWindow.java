/*
 * Shows a popup where the user picks a date, a time or both on scrolling wheels, then reports the
 * choice. The constructor inflates the layout and binds its views with ButterKnife. It then uses
 * dateType to choose which panels are shown and how tall the window is. It adds the year, month
 * and day wheels in the order given by dateFormat, and only then runs initData. initData builds a
 * year-to-month-to-day table, fills one string list per wheel, sets adapters and starting
 * positions, and registers listeners that keep the month and day lists and the title text in step
 * with the wheels. Confirming builds a DateTimeResult, posts it on the default EventBus, hands it
 * to the optional callback and dismisses the popup.
 */
package com.dallatia.camviewplus.customwidget.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallatia.camviewplus.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.bean.DateBean;
import app.bean.DateTimeResult;

import app.message.EventMessage;

import org.greenrobot.eventbus.EventBus;

public class DatePickerPopupWindow extends PopupWindow {
    private final String TAG = "DatePickerPopupWindow";

    private Context mContext;
    private View mMenuView;
    //年
    private int year;
    //月
    private int month;
    //日
    private int day;
    //时
    private int hour;
    //分
    private int minute;
    //秒
    private int second;

    /**
     * Index into dateBeanList of the year now chosen on the year wheel. It starts equal to
     * currentYearValue and is moved by the year listener; the month listener reads it to find the
     * days of the chosen month.
     */
    private int currentYearIndex;

    /**
     * Month labels loaded from a string array resource. They are indexed by month number minus one
     * when the month wheel is filled, so the array needs at least twelve entries.
     */
    public String[] monthItems;

    /**
     * Title pieces. Each wheel listener updates its own piece and then calls setDateText, so the
     * title always reflects the last values stored here.
     */
    private String yearStr;
    private String monthStr;
    private String dayStr;
    private String hourStr;
    private String minuteStr;
    private String secondStr;
    private String timeFormatStr;

    //0 是 MM/DD/YYYY 格式的，1 是 YYYY-MM-DD 格式的，2 是 DD/MM/YYYY 格式的
    private int dateFormat;

    //12 标志的是12小时进制（上-下午），24 标志的是 24 小时进制
    private int timeFormat;

    @BindView(R.id.popupwindow_date_picker_cancel_tv)
    TextView popupWindowDatePickerCancelTv;
    @BindView(R.id.popupwindow_date_picker_sure_tv)
    TextView popupWindowDatePickerSureTv;
    @BindView(R.id.popupwindow_date_picker_title_tv)
    TextView popupWindowDatePickerTitleTv;
    @BindView(R.id.popupwindow_date_picker_now_tv)
    TextView popupWindowDatePickerNowTv;
    @BindView(R.id.popupwindow_date_picker_ll)
    LinearLayout popupWindowDatePickerLl;
    @BindView(R.id.popupwindow_date_picker_minute_wv)
    WheelView popupWindowDatePickerMinuteWv;
    @BindView(R.id.popupwindow_date_picker_hour_wv)
    WheelView popupWindowDatePickerHourWv;
    @BindView(R.id.popupwindow_date_picker_second_wv)
    WheelView popupWindowDatePickerSecondWv;
    @BindView(R.id.popupwindow_date_picker_timeformat_wv)
    WheelView popupWindowDatePickerTimeFormatWv;
    //这里已经去掉了ViewById注解，它的赋值放在了组装顺序的方法setWheelViewOrder里面
    WheelView popupWindowDatePickerYearWv;
    WheelView popupWindowDatePickerMonthWv;
    WheelView popupWindowDatePickerDayWv;

    /**
     * Tab buttons that swap between the date panel and the time panel in onViewClicked.
     */
    @BindView(R.id.btn_date)
    Button switchTheDate;
    @BindView(R.id.btn_time)
    Button switchTheTime;

    @BindView(R.id.ll_switch_date_or_time)
    LinearLayout switchDateOrTimeLayout;
    @BindView(R.id.date_picker_layout)
    LinearLayout datePickerLayout;
    @BindView(R.id.time_picker_layout)
    LinearLayout timePickerLayout;

    /**
     * Each list backs one wheel adapter. monthList and dayList are cleared and refilled whenever
     * the year or month changes; the others are filled once in addDataForList.
     */
    private List<String> yearList = new ArrayList<>();
    private List<String> monthList = new ArrayList<>();
    private List<String> dayList = new ArrayList<>();
    private List<String> hourList = new ArrayList<>();
    private List<String> minuteList = new ArrayList<>();
    private List<String> secondList = new ArrayList<>();
    private List<String> timeFormatList = new ArrayList<>();

    /**
     * Adapters for the wheels. The month and day adapters are replaced with new instances whenever
     * their lists are rebuilt.
     */
    StrericWheelAdapter yearStrericWheelAdapter;
    StrericWheelAdapter monthStrericWheelAdapter;
    StrericWheelAdapter dayStrericWheelAdapter;
    StrericWheelAdapter hourStrericWheelAdapter;
    StrericWheelAdapter minuteStrericWheelAdapter;
    StrericWheelAdapter secondStrericWheelAdapter;
    StrericWheelAdapter timeFormatStrericWheelAdapter;

    //日期数
    private int days;
    //当前年份在年份列表中的索引
    private int currentYearValue;
    //当前年份和默认显示年份的差值
    private int currentYearDifference;

    /**
     * One DateBean per year, starting at 1980, so position i holds year 1980 + i. The confirm
     * handler relies on this when it adds 1980 to the year wheel index.
     */
    private List<DateBean> dateBeanList = new ArrayList<>();
    /**
     * Both lists are replaced with new ArrayList instances on every pass in createDateData, so
     * each DateBean and MonthBean keeps its own list.
     */
    private List<DateBean.MonthBean> monthBeanList = new ArrayList<>();
    private List<Integer> dayBeanList = new ArrayList<>();

    private OnResultCallback mOnResultCallback = null;

    private static final int MEDIAN_VALUE_OF_YEAR_LIST = 21;

    //popupWindow的高度
    private static final int POPUP_DATE_VIEW_HEIGHT = 970;
    /**
     * Used for the time-only modes (dateType 3 and 4) and the date-only mode (5); every other
     * dateType uses POPUP_DATE_VIEW_HEIGHT.
     */
    private static final int POPUP_TIME_VIEW_HEIGHT = 850;

    //选择日期或者时间的不同类型
    private int dateType;

    /**
     * Leaves every view, list and wheel unset; only the full constructor produces a working popup.
     */
    public DatePickerPopupWindow() {
    }

    /**
     * month is a zero-based index (0 = first month) and is used directly as a list index, while
     * day is one-based. hour is taken as 0 to 23 and converted to a wheel index in initWheelView.
     * dateType 0 shows the Now button, 3 and 4 show only the time panel, 5 shows only the date
     * panel, and other values show both behind the tab buttons.
     */
    public DatePickerPopupWindow(Context context, int year, int month, int day, int hour, int minute, int second, int dateFormat, int timeFormat, int dateType) {
        super(context);
        mContext = context;
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.second = second;

        this.dateFormat = dateFormat;
        this.timeFormat = timeFormat;

        this.dateType = dateType;

        monthItems = mContext.getResources().getStringArray(R.array.remote_setting_date_and_time_dst_time_moth);

        // 导入布局
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent because the view becomes the popup's content view below.
        mMenuView = inflater.inflate(R.layout.popupwindow_date_picker, null);

        // Found directly here, then bound again to the same id by ButterKnife.bind.
        datePickerLayout = mMenuView.findViewById(R.id.date_picker_layout);
        // 绑定控件
        ButterKnife.bind(this, mMenuView);

        // Only dateType 0 makes the Now button visible; for other types it keeps the visibility
        // set in the layout.
        if( dateType == 0){
            popupWindowDatePickerNowTv.setVisibility(View.VISIBLE);
        }

        // 设置弹出窗体的View
        this.setContentView(mMenuView);
        // 设置弹出窗体的宽
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);

        // For dateType 3, 4 and 5 the tab row is hidden and just one panel is shown, so the user
        // cannot switch panels. Other types keep the layout's defaults and the tab buttons.
        switch (dateType){
            case 5:
                switchDateOrTimeLayout.setVisibility(View.GONE);
                datePickerLayout.setVisibility(View.VISIBLE);
                timePickerLayout.setVisibility(View.GONE);
                this.setHeight(POPUP_TIME_VIEW_HEIGHT);
                break;
            case 3:
            case 4:
                switchDateOrTimeLayout.setVisibility(View.GONE);
                datePickerLayout.setVisibility(View.GONE);
                timePickerLayout.setVisibility(View.VISIBLE);
                this.setHeight(POPUP_TIME_VIEW_HEIGHT);
                break;
            default:
                this.setHeight(POPUP_DATE_VIEW_HEIGHT);
                break;
        }

        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            // Dismisses on a finger lift above the top edge of the picker container, which is the
            // dimmed area. Returning true consumes every touch that reaches the root view.
            public boolean onTouch(View v, MotionEvent event) {

                int height = mMenuView.findViewById(R.id.popupwindow_date_picker_ll)
                        .getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });

        // Must run before initData, because initData sets adapters and listeners on the three
        // wheels created here.
        setWheelViewOrder();

        //初始化数据
        initData();

    }

    /**
     * 根据日期格式类型设置好wheelView控件的顺序
     */
    private void setWheelViewOrder() {
        // The year, month and day wheels are created in code rather than bound. They share one
        // LayoutParams with zero width and weight 1, so the three wheels split the row equally.
        popupWindowDatePickerYearWv = new WheelView(mContext);
        popupWindowDatePickerMonthWv = new WheelView(mContext);
        popupWindowDatePickerDayWv = new WheelView(mContext);
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        popupWindowDatePickerMonthWv.setLayoutParams(layoutParams);
        popupWindowDatePickerDayWv.setLayoutParams(layoutParams);
        popupWindowDatePickerYearWv.setLayoutParams(layoutParams);
        // Adds the wheels in reading order: 0 gives month-day-year, 1 gives year-month-day, 2
        // gives day-month-year. Any other value adds none of the three wheels to the layout.
        switch (dateFormat){
            case 0:
                datePickerLayout.addView(popupWindowDatePickerMonthWv);
                datePickerLayout.addView(popupWindowDatePickerDayWv);
                datePickerLayout.addView(popupWindowDatePickerYearWv);
                break;
            case 1:
                datePickerLayout.addView(popupWindowDatePickerYearWv);
                datePickerLayout.addView(popupWindowDatePickerMonthWv);
                datePickerLayout.addView(popupWindowDatePickerDayWv);
                break;
            case 2:
                datePickerLayout.addView(popupWindowDatePickerDayWv);
                datePickerLayout.addView(popupWindowDatePickerMonthWv);
                datePickerLayout.addView(popupWindowDatePickerYearWv);
                break;
        }
    }

    private void initData() {
        //构建Month 、day 、year数据
        createDateData();
        //添加数据到list
        addDataForList();
        //初始化wheel view
        initWheelView();
        //给显示的日期字符串赋值
        initDateStr();
        setDateText();
        addWheelViewChangingListener();
    }

    private void addWheelViewChangingListener() {
        popupWindowDatePickerYearWv.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Rebuilds the month list from the chosen year's MonthBeans, then rebuilds the day
                // list for the month at the month wheel's current position.
                monthList.clear();
                for (DateBean.MonthBean mb : dateBeanList.get(newValue).getMonthBeanList()) {
                    monthList.add(monthItems[mb.getMonth() - 1]);
                }
                monthStrericWheelAdapter = new StrericWheelAdapter(monthList);
                popupWindowDatePickerMonthWv.setAdapter(monthStrericWheelAdapter);

                // Stored before the day lookup below and kept for the month listener, which has no
                // other way to know the chosen year.
                currentYearIndex = newValue;
                dayList.clear();
                for (int i : dateBeanList.get(currentYearIndex).getMonthBeanList().get(popupWindowDatePickerMonthWv.getCurrentItem()).getDay()) {
                    dayList.add("" + addZeroForNum(i, 2));
                }
                dayStrericWheelAdapter = new StrericWheelAdapter(dayList);
                popupWindowDatePickerDayWv.setAdapter(dayStrericWheelAdapter);
                // Resets the day wheel when its position no longer exists. For example, position
                // 30 (day 31) is out of range for a month with 30 days, since 30 > 30 - 1 = 29, so
                // the wheel goes back to position 0.
                if (popupWindowDatePickerDayWv.getCurrentItem() > dateBeanList.get(currentYearIndex).getMonthBeanList().get(popupWindowDatePickerMonthWv.getCurrentItem()).getDay().size() - 1) {
                    popupWindowDatePickerDayWv.setCurrentItem(0);
                }
                yearStr = yearList.get(newValue);
                setDateText();
            }
        });
        popupWindowDatePickerMonthWv.addChangingListener(new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Rebuilds the days for the new month within the year at currentYearIndex, then
                // applies the same out-of-range reset as the year listener.
                dayList.clear();
                // Uses currentYearIndex, which starts at the initial year index and is updated by
                // the year listener.
                for (int i : dateBeanList.get(currentYearIndex).getMonthBeanList().get(newValue).getDay()) {
                    dayList.add("" + addZeroForNum(i, 2));
                }
                dayStrericWheelAdapter = new StrericWheelAdapter(dayList);
                popupWindowDatePickerDayWv.setAdapter(dayStrericWheelAdapter);
                if (popupWindowDatePickerDayWv.getCurrentItem() > dateBeanList.get(currentYearIndex).getMonthBeanList().get(newValue).getDay().size() - 1) {
                    popupWindowDatePickerDayWv.setCurrentItem(0);
                }
                // Wheel position 0 becomes "01", position 11 becomes "12".
                monthStr = addZeroForNum(newValue + 1, 2);
                setDateText();
            }
        });
        popupWindowDatePickerDayWv.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Read from dayList, which the year and month listeners rebuild, so the text
                // matches the days now shown.
                dayStr = dayList.get(newValue);
                setDateText();
            }
        });
        popupWindowDatePickerHourWv.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                hourStr = hourList.get(newValue);
                setDateText();
            }
        });
        popupWindowDatePickerMinuteWv.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                minuteStr = minuteList.get(newValue);
                setDateText();
            }
        });
        popupWindowDatePickerSecondWv.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                secondStr = secondList.get(newValue);
                setDateText();
            }
        });
        popupWindowDatePickerTimeFormatWv.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                timeFormatStr = timeFormatList.get(newValue);
                setDateText();
            }
        });
    }

    /**
     * @param num 需要格式化的数值
     * @param n   格式化之后的占位数
     * @return 通过addZeroForNum将num格式化为n位的数字例=>
     * addZeroForNum(23,3)=>023;
     * addZeroForNum(3,3)=>003;
     * addZeroForNum(123,2)=>123;
     */
    public static String addZeroForNum(int num, int n) {
        // Adds one leading zero per pass until the string reaches n characters and never shortens
        // it. For example, (7, 2) gives "07", and (123, 2) stays "123".
        String str = String.valueOf(num);
        int len = str.length();
        if (len < n) {
            while (len < n) {
                StringBuffer sb = new StringBuffer();
                sb.append("0").append(str);// 左补0
                str = sb.toString();
                len = str.length();
            }
        }
        return str;
    }

    /**
     * Does nothing when no callback has been set; the EventBus post happens separately.
     */
    private void dispatchResult(DateTimeResult result) {
        if (null != mOnResultCallback) {
            mOnResultCallback.handle(result);
        }
    }

    /**
     * Receives the DateTimeResult built by the confirm or Now button.
     */
    public interface OnResultCallback {
        void handle(DateTimeResult result);
    }

    public void setOnResultCallback(OnResultCallback onResultCallback) {
        mOnResultCallback = onResultCallback;
    }

    /**
     * 初始化用于显示的字符串
     */
    private void initDateStr() {
        // Must run after addDataForList and initWheelView. Both lists must already be filled, and
        // in 12-hour mode hour has already been turned into a zero-based index into hourList.
        yearStr = yearList.get(currentYearValue);
        monthStr = addZeroForNum(month+1, 2);
        // day is one-based, so day 1 reads position 0 ("01").
        dayStr = dayList.get(day-1);
        // When hour is larger than the hour list size, 13 is subtracted, the same 24-to-12 mapping
        // initWheelView uses for afternoon hours.
        if( hour > hourList.size() ){
            hour = hour - 12 - 1;
        }
        hourStr = hourList.get(hour);
        minuteStr = minuteList.get(minute);
        secondStr = secondList.get(second);
    }

    /**
     * 初始化wheelView
     */
    private void initWheelView() {
        yearStrericWheelAdapter = new StrericWheelAdapter(yearList);
        monthStrericWheelAdapter = new StrericWheelAdapter(monthList);
        dayStrericWheelAdapter = new StrericWheelAdapter(dayList);
        hourStrericWheelAdapter = new StrericWheelAdapter(hourList);
        minuteStrericWheelAdapter = new StrericWheelAdapter(minuteList);
        secondStrericWheelAdapter = new StrericWheelAdapter(secondList);
        timeFormatStrericWheelAdapter = new StrericWheelAdapter(timeFormatList);
        // The month, day, hour, minute and second wheels wrap around. The year and AM/PM wheels
        // stop at their ends.
        popupWindowDatePickerMonthWv.setCyclic(true);
        popupWindowDatePickerDayWv.setCyclic(true);
        popupWindowDatePickerHourWv.setCyclic(true);
        popupWindowDatePickerMinuteWv.setCyclic(true);
        popupWindowDatePickerSecondWv.setCyclic(true);
        popupWindowDatePickerYearWv.setAdapter(yearStrericWheelAdapter);
        popupWindowDatePickerMonthWv.setAdapter(monthStrericWheelAdapter);
        popupWindowDatePickerDayWv.setAdapter(dayStrericWheelAdapter);
        popupWindowDatePickerHourWv.setAdapter(hourStrericWheelAdapter);
        popupWindowDatePickerMinuteWv.setAdapter(minuteStrericWheelAdapter);
        popupWindowDatePickerSecondWv.setAdapter(secondStrericWheelAdapter);
        popupWindowDatePickerTimeFormatWv.setAdapter(timeFormatStrericWheelAdapter);

        // Turns a 0–23 hour into a position in the "01".."12" list plus an AM/PM choice. 0 becomes
        // position 11 ("12") AM, and 12 becomes position 11 PM. 1–11 become hour - 1 AM, and 13–23
        // become hour - 13 PM; for example, 15 becomes position 2 ("03") PM.
        if( timeFormat == 12 ) {
            switch (hour){
                case 0:
                    hour = 11;
                    timeFormatStr = "AM";
                    popupWindowDatePickerTimeFormatWv.setCurrentItem(0);
                    break;
                case 12:
                    hour = hour - 1;
                    timeFormatStr = "PM";
                    popupWindowDatePickerTimeFormatWv.setCurrentItem(1);
                    break;
                default:
                    if( hour <= 12 ) {
                        hour = hour - 1;
                        timeFormatStr = "AM";
                        popupWindowDatePickerTimeFormatWv.setCurrentItem(0);
                    }else {        //显然得到的时分时间一定是24制的，所以还要做一次减法
                        hour = hour - 12 - 1;
                        timeFormatStr = "PM";
                        popupWindowDatePickerTimeFormatWv.setCurrentItem(1);
                    }
                    break;
            }
        }else{
            // In 24-hour mode the suffix is empty, so the title ends in a bare space.
            timeFormatStr = "";
        }

        // Initial positions come from the constructor arguments. month is already a zero-based
        // position, and day is shifted down by one.
        popupWindowDatePickerYearWv.setCurrentItem(currentYearValue);
        //获取的是二级列表月份的索引值
        popupWindowDatePickerMonthWv.setCurrentItem(month);
        popupWindowDatePickerDayWv.setCurrentItem(day - 1);
        popupWindowDatePickerHourWv.setCurrentItem(hour);
        popupWindowDatePickerMinuteWv.setCurrentItem(minute);
        popupWindowDatePickerSecondWv.setCurrentItem(second);
    }

    /**
     * Builds the title from the stored string pieces. Types 3 and 4 show the time only, type 5
     * shows the date only, and other types show the date in dateFormat order followed by the time.
     * A dateFormat outside 0–2 leaves the title unchanged.
     */
    private void setDateText() {
        switch (dateType){
            case 3:
            case 4:
                popupWindowDatePickerTitleTv.setText(hourStr + ":" + minuteStr + ":" + secondStr + " " + timeFormatStr);
                break;
            case 5:
                popupWindowDatePickerTitleTv.setText(yearStr + "-" + monthStr + "-" + dayStr);
                break;
            default:
                switch (dateFormat) {
                    case 0:
                        popupWindowDatePickerTitleTv.setText(monthStr + "/" + dayStr + "/" + yearStr + " " + hourStr + ":" + minuteStr + ":" + secondStr + " " + timeFormatStr);
                        break;
                    case 1:
                        popupWindowDatePickerTitleTv.setText(yearStr + "-" + monthStr + "-" + dayStr + " " + hourStr + ":" + minuteStr + ":" + secondStr + " " + timeFormatStr);
                        break;
                    case 2:
                        popupWindowDatePickerTitleTv.setText(dayStr + "/" + monthStr + "/" + yearStr + " " + hourStr + ":" + minuteStr + ":" + secondStr + " " + timeFormatStr);
                        break;
                }
        }
    }

    /**
     * 根据传进的月份值返回当月的天数
     *
     * @param year
     * @param month
     */
    public int calDays(int year, int month) {
        //闰年标志位
        boolean leap = false;
        //如果是闰年，则leap为true
        leap = (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0);

        // Leap years follow the Gregorian rule: 2000 is a leap year (divisible by 400), 1900 is
        // not (divisible by 100 but not 400). Each pass of the loop sets the same value, so the
        // result depends only on month and leap. Example: (2024, 2) gives 29. A month outside 1–12
        // leaves the days field as it was and returns that value.
        for (int i = 1; i <= 12; ++i) {
            switch (month) {
                case 1:
                case 3:
                case 5:
                case 7:
                case 8:
                case 10:
                case 12:
                    days = 31;
                    break;
                case 4:
                case 6:
                case 9:
                case 11:
                    days = 30;
                    break;
                case 2:
                    if (leap) {
                        days = 29;
                    } else {
                        days = 28;
                    }
            }
        }
        return days;
    }

    /**
     * 构建月份集合
     * 二级联动list
     */
    public void createDateData() {
        // Converts the requested year to a list position; for example, 2024 becomes 44. A year
        // before 1980 or past the built range gives a position outside dateBeanList, and the later
        // get calls throw IndexOutOfBoundsException.
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);

        currentYearValue = year - 1980;
        currentYearIndex = currentYearValue;

        //list数据之前先清空防止重复添加数据
        dateBeanList.clear();
        // Covers 1980 through twenty years after the device's current year, so if the current year
        // is 2025 the list holds 66 years.
        for (int i = 1980; i <= currentYear+20; i++) {
            //每次重新创建对象，在循环外创建会导致数据重复
            monthBeanList = new ArrayList<>();
            for (int j = 1; j <= 12; j++) {
                days = calDays(i, j);
                dayBeanList = new ArrayList<>();
                for (int k = 1; k <= days; k++) {
                    dayBeanList.add(k);
                }
                monthBeanList.add(new DateBean.MonthBean(j, dayBeanList));
            }
            dateBeanList.add(new DateBean(i, monthBeanList));
        }

    }

    /**
     * Appends to the lists without clearing them, so it is meant to run once per popup. The first
     * day list comes from the month at the starting month position of the starting year.
     */
    private void addDataForList() {
        for(DateBean dateBean:dateBeanList){
            yearList.add("" + dateBean.getYear());
        }
        for(DateBean.MonthBean monthbean:dateBeanList.get(currentYearValue).getMonthBeanList()){
            monthList.add(monthItems[monthbean.getMonth()-1]);
        }
        for(int day:dateBeanList.get(currentYearValue).getMonthBeanList().get(month).getDay()){
            dayList.add("" + addZeroForNum(day, 2));
        }
        
        // A 24-hour format lists "00".."23" and hides the AM/PM wheel. Any other timeFormat value
        // lists "01".."12" and shows it.
        if(timeFormat == 24) {
            for(int i = 0;i<24;i++){
                hourList.add("" + addZeroForNum(i, 2));
            }
            popupWindowDatePickerTimeFormatWv.setVisibility(View.GONE);
        }else{
            //12小时格式的时候显示AM和PM的选择界面
            for(int i = 1;i<=12;i++){
                hourList.add("" + addZeroForNum(i, 2));
            }
            popupWindowDatePickerTimeFormatWv.setVisibility(View.VISIBLE);
        }
        for(int i = 0;i<60;i++){
            minuteList.add("" + addZeroForNum(i, 2));
            secondList.add("" + addZeroForNum(i, 2));
        }

        // AM is position 0 and PM is position 1, matching the positions set in initWheelView and
        // read when converting back on confirm.
        timeFormatList.add("AM");
        timeFormatList.add("PM");
    }

    /**
     * The hour and minute wheel ids are included but have no matching case, so clicks on them do
     * nothing.
     */
    @OnClick({R.id.popupwindow_date_picker_cancel_tv, R.id.popupwindow_date_picker_sure_tv
            , R.id.popupwindow_date_picker_now_tv, R.id.popupwindow_date_picker_minute_wv
            , R.id.popupwindow_date_picker_hour_wv, R.id.btn_date, R.id.btn_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Swaps colours and underline backgrounds between the tabs and toggles the two panels.
            // It returns without dismissing the popup.
            case R.id.btn_date:
                switchTheDate.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_gray));
                switchTheDate.setBackground(mContext.getDrawable(R.drawable.selector_btn_underline_select));
                switchTheTime.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_gray_1));
                switchTheTime.setBackground(mContext.getDrawable(R.drawable.selector_btn_underline));
                datePickerLayout.setVisibility(View.VISIBLE);
                timePickerLayout.setVisibility(View.GONE);
                return;
            case R.id.btn_time:
                switchTheDate.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_gray_1));
                switchTheDate.setBackground(mContext.getDrawable(R.drawable.selector_btn_underline));
                switchTheTime.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_gray));
                switchTheTime.setBackground(mContext.getDrawable(R.drawable.selector_btn_underline_select));
                datePickerLayout.setVisibility(View.GONE);
                timePickerLayout.setVisibility(View.VISIBLE);
                return;
            case R.id.popupwindow_date_picker_cancel_tv:
                dismiss();
                break;
            case R.id.popupwindow_date_picker_sure_tv:
                DateTimeResult result = new DateTimeResult();
                // Year position plus 1980, and month and day positions plus one. Day lists always
                // start at 1, so position + 1 is the day number.
                result.setYear(popupWindowDatePickerYearWv.getCurrentItem() + 1980);
                result.setMonth(popupWindowDatePickerMonthWv.getCurrentItem() + 1);
                result.setDay(popupWindowDatePickerDayWv.getCurrentItem() + 1);
                int hour = 0;
                if( timeFormat == 24 ){
                    hour = popupWindowDatePickerHourWv.getCurrentItem();
                }else {
                    //12小时制转换为24小时制
                    if (popupWindowDatePickerTimeFormatWv.getCurrentItem() == 0) {
                        // AM: position 11 ("12") becomes hour 0; any other position p becomes p +
                        // 1. For example, position 2 ("03") gives 3.
                        hour = popupWindowDatePickerHourWv.getCurrentItem() + 12 + 1 == 24 ? 0 : popupWindowDatePickerHourWv.getCurrentItem() + 1;
                    } else {
                        // PM: position 11 ("12") becomes hour 12; any other position p becomes p +
                        // 13. For example, position 2 ("03") gives 15.
                        hour = popupWindowDatePickerHourWv.getCurrentItem() + 12 + 1 == 24 ? popupWindowDatePickerHourWv.getCurrentItem() + 1 : popupWindowDatePickerHourWv.getCurrentItem() + 12 + 1;
                    }
                }
                result.setHour(hour);
                result.setMinute(popupWindowDatePickerMinuteWv.getCurrentItem());
                result.setSecond(popupWindowDatePickerSecondWv.getCurrentItem());
                // Stores the AM/PM wheel position even in 24-hour mode, where that wheel is hidden
                // and stays at its default position.
                result.setTimeFormat(popupWindowDatePickerTimeFormatWv.getCurrentItem());
                result.setTimeType(dateType);
                // The same result object goes both to EventBus subscribers (with code 0) and to
                // the callback, in that order, before the popup closes.
                EventBus.getDefault().post(new EventMessage<>(0, result));
                dispatchResult(result);

                dismiss();
                break;
            case R.id.popupwindow_date_picker_now_tv:
                // Ignores the wheels and reports the device's current time. HOUR_OF_DAY is already
                // 0–23, so no 12-hour conversion is needed.
                Calendar cal = Calendar.getInstance();
                DateTimeResult nowResult = new DateTimeResult();
                nowResult.setYear(cal.get(Calendar.YEAR));
                nowResult.setMonth(cal.get(Calendar.MONTH) + 1);
                nowResult.setDay(cal.get(Calendar.DAY_OF_MONTH));
                nowResult.setHour(cal.get(Calendar.HOUR_OF_DAY));
                nowResult.setMinute(cal.get(Calendar.MINUTE));
                nowResult.setSecond(cal.get(Calendar.SECOND));
                nowResult.setTimeFormat(popupWindowDatePickerTimeFormatWv.getCurrentItem());
                nowResult.setTimeType(dateType);
                EventBus.getDefault().post(new EventMessage<>(0, nowResult));
                dispatchResult(nowResult);

                dismiss();
                break;
        }
    }
}
