package com.dallatia.camviewplus.faceintelligence.multiitemmodel;

import android.content.Context;

/**
 * One row of a MultipleItemAdapter: a row with an edit text in its centre (item type 0).
 */
public class EditTextType1ItemViewModel extends TypeItemViewModel {

    public EditTextType1ItemViewModel(Context context) {
        super(context);
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
