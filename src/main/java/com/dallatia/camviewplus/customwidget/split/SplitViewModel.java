/*
 * Holds the observable state behind the split panel and turns a chosen layout count into both UI
 * state and an app-wide event. setSplitStatus makes exactly one of the six isSplit flags true for
 * the counts 1, 4, 6, 8, 9 and 16. changeWindowMode does the same and then posts a
 * LiveSplitViewModelEvent carrying the count on the default EventBus. Any other count changes
 * nothing and posts nothing.
 */
package com.dallatia.camviewplus.customwidget.split;

import androidx.databinding.ObservableBoolean;

import util.annotation.ConstructorAnnotation;

import org.greenrobot.eventbus.EventBus;

public class SplitViewModel {
    public ViewStatus viewStatus;

    @ConstructorAnnotation
    public SplitViewModel() {
        viewStatus=new ViewStatus();
    }

    /**
     * Posts only for the six supported counts, so subscribers never get any other value from this
     * path; an unmatched count falls through the switch silently.
     */
    private void setSplitEvent(int split) {
        switch (split) {
            case 1:
                EventBus.getDefault().post(new LiveSplitViewModelEvent(1));
                break;
            case 4:
                EventBus.getDefault().post(new LiveSplitViewModelEvent(4));
                break;
            case 6:
                EventBus.getDefault().post(new LiveSplitViewModelEvent(6));
                break;
            case 8:
                EventBus.getDefault().post(new LiveSplitViewModelEvent(8));
                break;
            case 9:
                EventBus.getDefault().post(new LiveSplitViewModelEvent(9));
                break;
            case 16:
                EventBus.getDefault().post(new LiveSplitViewModelEvent(16));
                break;
        }
    }

    /**
     * Both updates local state and notifies other components. SplitView.setSplitType calls only
     * setSplitStatus, so that path posts no event.
     */
    public void changeWindowMode(int split) {
        setSplitStatus(split);
        setSplitEvent(split);
    }

    /**
     * Each case writes all six flags, which clears the previous selection without having to
     * remember it; an unsupported value leaves the current selection unchanged.
     */
    public void setSplitStatus(int split) {
        switch (split) {
            case 1:
                viewStatus.isSplit1.set(true);
                viewStatus.isSplit4.set(false);
                viewStatus.isSplit6.set(false);
                viewStatus.isSplit8.set(false);
                viewStatus.isSplit9.set(false);
                viewStatus.isSplit16.set(false);
                break;
            case 4:
                viewStatus.isSplit1.set(false);
                viewStatus.isSplit4.set(true);
                viewStatus.isSplit6.set(false);
                viewStatus.isSplit8.set(false);
                viewStatus.isSplit9.set(false);
                viewStatus.isSplit16.set(false);
                break;
            case 6:
                viewStatus.isSplit1.set(false);
                viewStatus.isSplit4.set(false);
                viewStatus.isSplit6.set(true);
                viewStatus.isSplit8.set(false);
                viewStatus.isSplit9.set(false);
                viewStatus.isSplit16.set(false);
                break;
            case 8:
                viewStatus.isSplit1.set(false);
                viewStatus.isSplit4.set(false);
                viewStatus.isSplit6.set(false);
                viewStatus.isSplit8.set(true);
                viewStatus.isSplit9.set(false);
                viewStatus.isSplit16.set(false);
                break;
            case 9:
                viewStatus.isSplit1.set(false);
                viewStatus.isSplit4.set(false);
                viewStatus.isSplit6.set(false);
                viewStatus.isSplit8.set(false);
                viewStatus.isSplit9.set(true);
                viewStatus.isSplit16.set(false);
                break;
            case 16:
                viewStatus.isSplit1.set(false);
                viewStatus.isSplit4.set(false);
                viewStatus.isSplit6.set(false);
                viewStatus.isSplit8.set(false);
                viewStatus.isSplit9.set(false);
                viewStatus.isSplit16.set(true);
                break;
        }
    }

    /**
     * Plain holder of final observable flags that all start false, so no layout count is selected
     * until setSplitStatus runs.
     */
    public static class ViewStatus {
        public final ObservableBoolean isLand = new ObservableBoolean(false);
        /**
         * Cleared by SplitView when its fade-out animation ends; nothing in this class sets it to
         * true.
         */
        public final ObservableBoolean isCheckSplit = new ObservableBoolean(false);
        public final ObservableBoolean isSplit1 = new ObservableBoolean(false);
        public final ObservableBoolean isSplit4 = new ObservableBoolean(false);
        public final ObservableBoolean isSplit6 = new ObservableBoolean(false);
        public final ObservableBoolean isSplit8 = new ObservableBoolean(false);
        public final ObservableBoolean isSplit9 = new ObservableBoolean(false);
        public final ObservableBoolean isSplit16 = new ObservableBoolean(false);
    }
}
