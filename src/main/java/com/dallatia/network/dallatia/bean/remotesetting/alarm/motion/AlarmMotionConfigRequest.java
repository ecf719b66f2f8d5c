/*
 * Declares no fields, so Gson writes an instance as an empty JSON object.
 */
package com.dallatia.network.dallatia.bean.remotesetting.alarm.motion;

import com.google.gson.annotations.SerializedName;

public class AlarmMotionConfigRequest {
}
