/*
 * Fieldless type; Gson maps it to and from an empty JSON object.
 */
package com.dallatia.network.dallatia.bean.remotesetting.system.loaddefault;

import com.google.gson.annotations.SerializedName;

public class SysLoadDefaultRange {
}
