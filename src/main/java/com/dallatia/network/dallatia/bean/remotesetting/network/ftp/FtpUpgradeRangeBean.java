/*
 * Declares a class with no fields, so Gson maps no keys into it.
 */
package com.dallatia.network.dallatia.bean.remotesetting.network.ftp;

import com.google.gson.annotations.SerializedName;

public class FtpUpgradeRangeBean {
}
