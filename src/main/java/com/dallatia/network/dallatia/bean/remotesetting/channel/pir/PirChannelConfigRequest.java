/*
 * Declares no fields, so Gson serializes an instance as the empty JSON object {}.
 */
package com.dallatia.network.dallatia.bean.remotesetting.channel.pir;

import com.google.gson.annotations.SerializedName;

public class PirChannelConfigRequest {
}
