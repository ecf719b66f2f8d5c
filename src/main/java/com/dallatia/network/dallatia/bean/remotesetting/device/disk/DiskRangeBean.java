/*
 * Decodes disk setting ranges: esata_record as a raw string and over_write as a wrapper around a
 * list of string options. Either is null when its key is absent.
 */
package com.dallatia.network.dallatia.bean.remotesetting.device.disk;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import java.util.List;

public class DiskRangeBean implements Serializable {
    @SerializedName("esata_record")
    private String esataRecord;
    @SerializedName("over_write")
    private OverWriteBean overWrite;

    public String getEsataRecord() {
        return esataRecord;
    }

    public OverWriteBean getOverWrite() {
        return overWrite;
    }

    public static class OverWriteBean implements Serializable {
        @SerializedName("items")
        private List<String> items;

        public List<String> getItems() {
            return items;
        }
    }
}
