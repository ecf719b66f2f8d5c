/*
 * Holds the observable display state of one selectable group row, plus the group object it stands
 * for. The view binds to the ViewStatus fields, and callers set the text and both visibilities in
 * one call.
 */
package com.dallatia.camviewplus.faceintelligence.search;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

/**
 * One group of the group selection list: its name, an optional left icon and a check box on the
 * right; T is the group.
 */
public class FaceGroupSelectionItemViewModel<T> {

    /**
     * Final, so bindings made against this instance stay valid; each field changes only through
     * its own set method.
     */
    public final ViewStatus viewStatus = new ViewStatus();
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * Both visibility arguments are Android View constants such as View.VISIBLE or View.GONE and
     * are passed through unchecked.
     */
    public void setTvCenterContent(String content, int contentVisibility, int leftIconVisibility) {
        viewStatus.obserTvCenterContent.set(content);
        viewStatus.obserTvCenterVisibility.set(contentVisibility);
        viewStatus.obserLeftIconVisibility.set(leftIconVisibility);
    }

    /**
     * Starting state: empty text shown, left icon hidden, right check box visible and unchecked.
     */
    public static class ViewStatus {
        public final ObservableField<String> obserTvCenterContent = new ObservableField<>("");
        public final ObservableInt obserTvCenterVisibility = new ObservableInt(View.VISIBLE);
        public final ObservableInt obserLeftIconVisibility = new ObservableInt(View.GONE);
        public final ObservableBoolean obserCheckboxRightChecked = new ObservableBoolean(false);
        public final ObservableInt obserCheckboxRightIconVisiblity = new ObservableInt(View.VISIBLE);
    }
}
