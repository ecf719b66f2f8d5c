package com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.dallatia.camviewplus.adapter.multiAdapter.EditItemViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * One detection of the face intelligence panel's toolbar: its icon (which also tells the panel
 * which detection it is), whether it is the chosen one, and the rows shown for it (its switch,
 * which opens its actions when on).
 */
public class FaceIntelligenceToolbarItemViewModel {

    public final ViewStatus viewStatus = new ViewStatus();
    private final List<EditItemViewModel> dataList = new ArrayList<>();

    public FaceIntelligenceToolbarItemViewModel(int image) {
        viewStatus.obserImage.set(image);
    }

    public List<EditItemViewModel> getDataList() {
        return dataList;
    }

    public static class ViewStatus {
        public final ObservableInt obserImage = new ObservableInt();
        public final ObservableBoolean obserSelected = new ObservableBoolean(false);
    }
}
