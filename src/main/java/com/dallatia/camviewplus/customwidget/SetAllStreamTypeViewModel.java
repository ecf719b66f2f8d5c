/*
 * Holds the data-binding state for a three-way "all streams" choice: main, sub and mobile. Each
 * choice has one ObservableBoolean for its checked state and one ObservableInt for its text color.
 * A click method first marks its own choice checked with white text and the other two unchecked
 * with the item color. It then forwards that stream type to the LiveViewModel given through
 * setLiveViewModel. clearStreamTypeStatus resets the display without contacting the LiveViewModel.
 */
package com.dallatia.camviewplus.customwidget;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.live.LiveViewModel;
import com.dallatia.camviewplus.model.data.RSDefine;

import javax.inject.Inject;

/*
全部码流类型显示类
 */
public class SetAllStreamTypeViewModel {
    /**
     * All three colors start as item_text_color, which matches the three unchecked flags, so a new
     * instance looks the same as one after clearStreamTypeStatus.
     */
    @Inject
    public SetAllStreamTypeViewModel(Context context) {
        mContext = context;
        textMainColor = new ObservableInt(ContextCompat.getColor(mContext, R.color.item_text_color));
        textSubColor = new ObservableInt(ContextCompat.getColor(mContext, R.color.item_text_color));
        textMobileColor = new ObservableInt(ContextCompat.getColor(mContext, R.color.item_text_color));
    }

    // 界面数据上下文
    private Context mContext;
    // 选择属性
    public final ObservableBoolean isCheckMain = new ObservableBoolean(false);
    public final ObservableBoolean isCheckSub = new ObservableBoolean(false);
    public final ObservableBoolean isCheckMobile = new ObservableBoolean(false);
    /**
     * Null until setLiveViewModel is called; while null, clicks change only the displayed
     * selection and nothing is forwarded.
     */
    LiveViewModel mLiveViewModel;
    // 文本颜色属性
    public final ObservableInt textMainColor;
    public final ObservableInt textSubColor;
    public final ObservableInt textMobileColor;

    /**
     * 修改码流类型
     *
     * @param streamType
     */
    private void changeAllStreamType(RSDefine.StreamType streamType) {
        // Without a LiveViewModel the request is dropped silently, not queued.
        if (mLiveViewModel != null) {
            mLiveViewModel.setAllStreamType(streamType);
        }
    }

    /**
     * 改变码流状态
     *
     * @param streamType
     */
    private void changeStreamTypeStatus(RSDefine.StreamType streamType) {
        // Keeps exactly one flag true and gives only that choice white text; for example,
        // SubStream sets isCheckSub true and textSubColor white, and main and mobile go back to
        // unchecked with item_text_color. Any other value, including null, matches no branch and
        // leaves every field as it was.
        if (RSDefine.StreamType.MainStream == streamType) {
            isCheckMain.set(true);
            isCheckSub.set(false);
            isCheckMobile.set(false);
            textMainColor.set(ContextCompat.getColor(mContext, R.color.white));
            textSubColor.set(ContextCompat.getColor(mContext, R.color.item_text_color));
            textMobileColor.set(ContextCompat.getColor(mContext, R.color.item_text_color));
        } else if (RSDefine.StreamType.SubStream == streamType) {
            isCheckMain.set(false);
            isCheckSub.set(true);
            isCheckMobile.set(false);
            textMainColor.set(ContextCompat.getColor(mContext, R.color.item_text_color));
            textSubColor.set(ContextCompat.getColor(mContext, R.color.white));
            textMobileColor.set(ContextCompat.getColor(mContext, R.color.item_text_color));
        } else if (RSDefine.StreamType.MobileStream == streamType) {
            isCheckMain.set(false);
            isCheckSub.set(false);
            isCheckMobile.set(true);
            textMainColor.set(ContextCompat.getColor(mContext, R.color.item_text_color));
            textSubColor.set(ContextCompat.getColor(mContext, R.color.item_text_color));
            textMobileColor.set(ContextCompat.getColor(mContext, R.color.white));
        }
    }

    /**
     * 数据初始化
     */
    public void clearStreamTypeStatus() {
        // Display-only reset: the stream type already sent to the LiveViewModel is not changed.
        isCheckMain.set(false);
        isCheckSub.set(false);
        isCheckMobile.set(false);
        textMainColor.set(ContextCompat.getColor(mContext, R.color.item_text_color));
        textSubColor.set(ContextCompat.getColor(mContext, R.color.item_text_color));
        textMobileColor.set(ContextCompat.getColor(mContext, R.color.item_text_color));
    }

    /**
     * 点击全部主码流
     */
    public void clickMainStream() {
        // The selection is updated before forwarding, so the checked state changes even when no
        // LiveViewModel is set.
        changeStreamTypeStatus(RSDefine.StreamType.MainStream);
        changeAllStreamType(RSDefine.StreamType.MainStream);
    }

    /**
     * 点击全部子码流
     */
    public void clickSubStream() {
        changeStreamTypeStatus(RSDefine.StreamType.SubStream);
        changeAllStreamType(RSDefine.StreamType.SubStream);

    }

    /**
     * 点击全部移动码流
     */
    public void clickMobileStream() {
        changeStreamTypeStatus(RSDefine.StreamType.MobileStream);
        changeAllStreamType(RSDefine.StreamType.MobileStream);
    }

    /**
     * Can be called again to replace the target; passing null turns forwarding off.
     */
    public void setLiveViewModel(LiveViewModel liveViewModel) {
        mLiveViewModel = liveViewModel;
    }

}
