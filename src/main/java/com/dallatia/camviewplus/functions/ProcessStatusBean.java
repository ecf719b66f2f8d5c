/*
 * A Gson-mapped response whose data part holds two nullable Integers, read from the JSON keys
 * "process" and "status"; BaseBean wraps it as its data type.
 */
package com.dallatia.camviewplus.functions;

import com.google.gson.annotations.SerializedName;
import com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.gsonbean.BaseBean;

public class ProcessStatusBean extends BaseBean<ProcessStatusBean.ProcessStatusData> {

    public static class ProcessStatusData {

        /**
         * Stays null when the key is missing from the JSON, so callers must null-check before
         * unboxing.
         */
        @SerializedName("process")
        private Integer process;
        @SerializedName("status")
        private Integer status;

        public Integer getProcess() {
            return process;
        }

        public Integer getStatus() {
            return status;
        }

        public void setProcess(Integer process) {
            this.process = process;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }
    }
}
