/*
 * Declares no members, so Gson maps it to and from an empty JSON object.
 */
package com.dallatia.network.dallatia.bean.remotesetting.channel.deterrence;

import com.google.gson.annotations.SerializedName;

public class DeterrenceScheduleRangeBean {
}
