package com.dallatia.camviewplus.playback;

/**
 * Told when a row of the record type list (older devices) is tapped, with the record type mask of
 * that row.
 */
public interface RecordTypeClickListener {
    void recordTypeItemClick(int recordType);
}
