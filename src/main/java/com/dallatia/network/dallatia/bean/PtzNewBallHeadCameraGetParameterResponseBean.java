/*
 * The outer class declares no fields and only scopes PresetPointObj, which maps an "add" boolean
 * and a "name" string for one preset point; add reads false when absent.
 */
package com.dallatia.network.dallatia.bean;

import com.google.gson.annotations.SerializedName;

public class PtzNewBallHeadCameraGetParameterResponseBean {

    public static class PresetPointObj {
        @SerializedName("add")
        private boolean add;
        @SerializedName("name")
        private String name;

        public boolean isAdd() {
            return add;
        }

        public void setAdd(boolean add) {
            this.add = add;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
