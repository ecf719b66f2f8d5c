package com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.dallatia.camviewplus.adapter.multiAdapter.EditItemViewModel;

/**
 * An action row under a detection's switch (add a face, search, statistics ...): its title, and
 * as data type the title's string id or the search code that the panel opens. A tap is reported
 * to the panel with the row's position.
 */
public class FaceIntelligenceItemViewModel extends EditItemViewModel {

    /** The item type of the action rows in the panel's MultipleItemAdapter. */
    public static final int ITEM_TYPE = 2;

    private final Context context;
    public final ObservableField<String> title = new ObservableField<>("");

    public FaceIntelligenceItemViewModel(Context context) {
        this.context = context;
    }

    public void setTitle(int titleResId) {
        title.set(context.getString(titleResId));
    }

    @Override
    public int getItemType() {
        return ITEM_TYPE;
    }

    @Override
    public int getLevel() {
        return 1;
    }
}
