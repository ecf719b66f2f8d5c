package com.dallatia.camviewplus.faceintelligence.multiitemmodel;

import android.content.Context;

/**
 * One row of a MultipleItemAdapter: a row with a second kind of edit text (item type 1).
 */
public class EditTextType2ItemViewModel extends TypeItemViewModel {

    public EditTextType2ItemViewModel(Context context) {
        super(context);
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
