/*
 * Stores a FaceAlarmInfo in a greenDAO column as a JSON string and rebuilds it on read, with
 * JsonUtils doing both directions.
 */
package com.dallatia.camviewplus.model.alarmmodel;

import android.text.TextUtils;

import org.greenrobot.greendao.converter.PropertyConverter;

import com.dallatia.camviewplus.utils.JsonUtils;

public class FaceAlarmConverter implements PropertyConverter<FaceAlarmInfo, String> {

    @Override
    public String convertToDatabaseValue(FaceAlarmInfo entityProperty) {
        if (entityProperty == null) {
            return null;
        } else {
            return JsonUtils.toJson(entityProperty);
        }
    }

    @Override
    public FaceAlarmInfo convertToEntityProperty(String databaseValue) {
        // Null and empty strings both read back as null, so an empty column never reaches the JSON
        // parser.
        if (TextUtils.isEmpty(databaseValue)) {
            return null;
        } else {
            return JsonUtils.fromJson(databaseValue, FaceAlarmInfo.class);
        }
    }
}
