package com.dallatia.network.dallatia.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * An array value as the device describes it: {"type": "array", "items": [...]}.
 */
public class ArrayBean<T> {
    @SerializedName("type")
    private String type;
    @SerializedName("items")
    private List<T> items;

    public List<T> getItems() {
        return items;
    }
}
