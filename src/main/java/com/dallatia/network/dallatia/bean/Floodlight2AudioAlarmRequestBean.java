/*
 * Declares no fields, so Gson writes an instance as {}.
 */
package com.dallatia.network.dallatia.bean;

import com.google.gson.annotations.SerializedName;

public class Floodlight2AudioAlarmRequestBean {
}
