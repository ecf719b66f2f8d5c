package com.dallatia.camviewplus.playback;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * One row of the record type list of older devices: its title, whether it is the type searched,
 * and the record type mask it stands for.
 */
public class RecordTypeItemViewModel {
    public final ObservableField<String> title = new ObservableField<>("");
    public final ObservableBoolean checked = new ObservableBoolean(false);
    private int recordType;
    private RecordTypeClickListener itemInterface;

    public int getRecordType() {
        return recordType;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public void setDeviceItemInterface(RecordTypeClickListener itemInterface) {
        this.itemInterface = itemInterface;
    }

    public void onItemClick() {
        if (itemInterface != null) {
            itemInterface.recordTypeItemClick(recordType);
        }
    }
}
