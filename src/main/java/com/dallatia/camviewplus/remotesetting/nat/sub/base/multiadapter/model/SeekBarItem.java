/*
 * Holds a slider row's state: progress, minimum, maximum and the text shown beside the bar, which
 * is kept equal to the progress number. Callers seed all four through setSeekParams, and
 * seekListener then writes user drags back into progress and the text. Either path leaves the text
 * matching progress.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.seekbar.IndicatorSeekBar;
import com.dallatia.camviewplus.customwidget.seekbar.OnSeekChangeListener;
import com.dallatia.camviewplus.customwidget.seekbar.SeekParams;

/**
 * Seekbar模型，包括当前进度、最小值、最大值，进度文本会跟着进度改变！
 */
public class SeekBarItem extends MultiItemBase<SeekBarItem> {

    /**
     * Holds no value at first, so observers get nothing until setSeekParams or a drag sets it.
     */
    private final MutableLiveData<Integer> progress = new MutableLiveData<>();
    /**
     * Min and max hold their last value, so it is replayed to a late observer such as a
     * rebound row.
     */
    private final MutableLiveData<Integer> progressMin = new MutableLiveData<>();
    private final MutableLiveData<Integer> progressMax = new MutableLiveData<>();

    public SeekBarItem(int itemType, String title) {
        super(itemType, title);
    }

    @Override
    public int getItemType() {
        return R.id.remote_setting_seekbar_item;
    }

    public MutableLiveData<Integer> getProgress() {
        return progress;
    }

    public MutableLiveData<Integer> getProgressMin() {
        return progressMin;
    }

    public MutableLiveData<Integer> getProgressMax() {
        return progressMax;
    }

    private final ObservableField<String> progressText = new ObservableField<>("");

    public ObservableField<String> getProgressText() {
        return progressText;
    }

    /**
     * The range is dispatched before progress, so a bound bar already holds the new bounds when
     * progress arrives; setSeekParams(0, 100, 40) leaves progress 40 and text "40". It uses
     * setValue, so it must run on the main thread.
     */
    public void setSeekParams(int min, int max, int progress) {
        progressMin.setValue(min);
        progressMax.setValue(max);
        this.progress.setValue(progress);
        progressText.set(String.valueOf(progress));
    }

    public OnSeekChangeListener seekListener = new OnSeekChangeListener() {
        @Override
        public void onSeeking(SeekParams seekParams) {
            // Moves not made by the user are skipped, so setting progress from the model does not
            // echo back into it.
            if (seekParams.fromUser) {
                progress.setValue(seekParams.progress);
                progressText.set(String.valueOf(seekParams.progress));
            }
        }

        @Override
        public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
        }
    };
}
