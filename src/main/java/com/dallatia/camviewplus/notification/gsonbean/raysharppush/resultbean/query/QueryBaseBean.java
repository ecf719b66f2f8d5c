/*
 * Pairs a message type string with a DallatiaQueryResBean payload; as a greenDAO
 * PropertyConverter, both of its conversion directions return null whatever the input.
 */
package com.dallatia.camviewplus.notification.gsonbean.raysharppush.resultbean.query;

import org.greenrobot.greendao.converter.PropertyConverter;

import com.dallatia.network.dallatia.bean.pushtype.DallatiaQueryResBean;

public class QueryBaseBean implements PropertyConverter {
    public String msgType;
    public DallatiaQueryResBean data;

    @Override
    public Object convertToDatabaseValue(Object o) {
        return null;
    }

    @Override
    public Object convertToEntityProperty(Object o) {
        return null;
    }
}
