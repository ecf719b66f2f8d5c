package com.dallatia.camviewplus.faceintelligence.addnewmembers;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

/**
 * One row to pick (a group, a country ...): its text and the record T it stands for. A row that
 * may be deleted can be swiped left.
 */
public class SelectionItemViewModel<T> {

    public final ViewStatus viewStatus = new ViewStatus();
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setTvCenterContent(String content, int visibility) {
        viewStatus.obserTvCenterContent.set(content);
        viewStatus.obserTvCenterVisibility.set(visibility);
    }

    public static class ViewStatus {
        public final ObservableField<String> obserTvCenterContent = new ObservableField<>("");
        public final ObservableInt obserTvCenterVisibility = new ObservableInt(View.VISIBLE);
        public final ObservableBoolean obserCanLeftSwip = new ObservableBoolean(false);
    }
}
