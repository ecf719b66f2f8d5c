/*
 * Fieldless Gson-mapped type: any JSON mapped onto it keeps no values.
 */
package com.dallatia.network.dallatia.bean.remotesetting.system.infomation;

import com.google.gson.annotations.SerializedName;

public class InformationResponseBean {
}
