package com.dallatia.network.dallatia.bean.remotesetting.network.email.schedule;

import com.google.gson.annotations.SerializedName;

public class EmailScheduleRangeBean {
}
