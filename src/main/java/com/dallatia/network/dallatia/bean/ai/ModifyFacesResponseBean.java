/*
 * Holds nothing; parsing into it discards the whole JSON body.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

public class ModifyFacesResponseBean {
}
