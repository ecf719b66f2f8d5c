package com.dallatia.camviewplus.faceintelligence.multiitemmodel;

import android.content.Context;

/**
 * One row of a MultipleItemAdapter: a row with a text in its centre, or an entry that opens more rows (item type 2).
 */
public class TextViewType1ItemViewModel extends TypeItemViewModel {

    public TextViewType1ItemViewModel(Context context) {
        super(context);
    }

    @Override
    public int getItemType() {
        return 2;
    }
}
