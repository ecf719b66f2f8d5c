package com.dallatia.camviewplus.faceintelligence.multiitemmodel;

import android.content.Context;

/**
 * One row of a MultipleItemAdapter: a row with a switch on its right (item type 3).
 */
public class SwitchType1ItemViewModel extends TypeItemViewModel {

    public SwitchType1ItemViewModel(Context context) {
        super(context);
    }

    @Override
    public int getItemType() {
        return 3;
    }
}
