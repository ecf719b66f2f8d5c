package com.dallatia.camviewplus.notification.pushutil;

import androidx.lifecycle.MutableLiveData;

import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.network.dallatia.bean.pushtype.PushSubscribeBean;

/**
 * One device's push settings as loaded and saved: initJsonPushBean loads them (queryJsonParam is
 * the raw read of older devices), subscribe() writes the changed settings back to the device.
 */
public abstract class AlarmPushConfig extends NotificationAlarmTypeInterface {

    protected abstract String queryJsonParam();

    public abstract MutableLiveData<PushSubscribeBean> getPushSubscribeBean();

    public abstract RSDefine.RSErrorCode subscribe();

    public abstract void initJsonPushBean();
}
