/*
 * Maps storage codes to display text and wraps remote calls that read, format and write disk
 * parameters on an RSDevice. HddType and HddState hold the integer codes the device uses.
 * getHDDState, getTotalFree and getFreeRecord turn raw numbers into user-facing strings.
 * queryHDDParam, hddFormat and sendHddParam pass fixed command numbers through RSRemoteSetting or
 * JniHandler and return the parsed reply or error code.
 */
package com.dallatia.camviewplus.utils;

import android.content.res.Resources;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonSyntaxException;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.DallaTiaApplication;
import com.dallatia.camviewplus.functions.RSRemoteSetting;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.sdkwrapper.callback.RemoteTestCallback;
import com.dallatia.sdkwrapper.functions.JniHandler;

import hdd.HddInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class HddUtils {

    /**
     * The declaration order differs from the numeric values, so ordinal() does not equal
     * getValue(). Compare device codes with getValue only.
     */
    public enum HddType {
        SD(2),
        USB(3),
        HDD(1)
        ;

        private final int value;
        private HddType(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }

    }

    /**
     * State codes run from 0 to 5 in declaration order. Only UNFORMATTED, OK, FULL and READONLY
     * have display strings in getHDDState.
     */
    public enum HddState {
        NONE(0),
        UNFORMATTED(1),
        OK(2),
        FULL(3),
        READONLY(4),
        BAD(5)
        ;

        private final int value;
        private HddState(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    }

    /**
     * NONE, BAD and any unknown code all return an empty string. Resources are fetched from the
     * application singleton on each call.
     */
    public static String getHDDState(int status) {
        if (HddState.UNFORMATTED.getValue() == status) {
            return DallaTiaApplication.getInstance().getResources().getString(R.string.NOTIFICATIONS_PUSH_SETTING_HDD_UNFORMAT);
        } else if (HddState.OK.getValue() == status) {
            return DallaTiaApplication.getInstance().getResources().getString(R.string.IDS_HDDS_OK);
        } else if (HddState.FULL.getValue() == status) {
            return DallaTiaApplication.getInstance().getResources().getString(R.string.IDS_HDDS_FULL);
        } else if (HddState.READONLY.getValue() == status) {
            return DallaTiaApplication.getInstance().getResources().getString(R.string.IDS_HDDS_RONLR);
        } else {
            return "";
        }
    }

    /**
     * Sizes are taken as megabytes, and integer division truncates. For example, free 1536 and
     * total 512 give "1 G / 512 M", and 2047 shows as "1 G".
     */
    public static String getTotalFree(int free, int total) {
        int freeG = free / 1024;
        String freeStr = "";
        if (freeG >= 1) {
            freeStr = freeG + " G";
        } else {
            freeStr = free + " M";
        }

        int totalG = total / 1024;
        String totalStr = "";
        if (totalG >= 1) {
            totalStr = totalG + " G";
        } else {
            totalStr = total + " M";
        }

        return freeStr + " / " + totalStr;
    }

    /**
     * freeTime is treated as seconds. The value 99999 returns an empty string, under one hour
     * shows whole minutes (3599 gives "59Min"), and otherwise whole hours (7200 gives "2Hour").
     */
    public static String getFreeRecord(int freeTime) {
        String strRecordTime = "";
        if (freeTime != 99999) {
            if (freeTime / 3600 < 1) {
                strRecordTime = freeTime * 1 / 60 + "Min";// 分钟
            } else {
                strRecordTime = freeTime / 3600 + "Hour";// 小时
            }
        }
        return strRecordTime;
    }

    public static HddInfo queryHDDParam(RSDevice rsDevice) throws JsonSyntaxException {

        // Fixed request body with an empty data object; only the msgType selects the query.
        String param = "{\"data\":{},\"msgType\":\"getHddInfo\"}";
        String result = RSRemoteSetting.getParameter(rsDevice, 429, 900, param);
        // A reply that is not valid JSON for HddInfo throws JsonSyntaxException, which is declared
        // to the caller.
        return GsonUtils.fromJson(result, HddInfo.class);
    }

    public static RSDefine.RSErrorCode hddFormat(RSDevice rsDevice, int HddBitmap, RemoteTestCallback mCallback) throws JSONException {
        JSONObject paramsJson = new JSONObject();
        // ChBitmap is always 0, and HddBitmap is passed through unchanged from the caller.
        paramsJson.put("ChBitmap", 0);
        paramsJson.put("HddBitmap", HddBitmap);
        // The int returned by the native rs_remote_test call is mapped to an RSErrorCode via
        // valueOf. rsDevice must have a connection, or getmConnection() fails first.
        return RSDefine.RSErrorCode.valueOf(JniHandler.rs_remote_test(rsDevice.getmConnection().getDeviceId(), 309, paramsJson.toString(), mCallback));
    }

    public static Integer sendHddParam(RSDevice rsDevice, String param) {
        // Returns only the numeric value of the error code, so callers compare against RSErrorCode
        // values themselves.
        RSDefine.RSErrorCode code = RSRemoteSetting.setParameter(rsDevice, 503, 2000, param);
        return code.getValue();
    }
}
