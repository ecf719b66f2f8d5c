/*
 * Wraps one log file name in an observable field for data binding; the static helper reduces a
 * path to its file name through FileUtils.
 */
package com.dallatia.camviewplus.about;

import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.FileUtils;

import java.io.Serializable;

public class LogFileItem implements Serializable {

    public LogFileItem(String logFileName) {
        this.logFileName.set(logFileName);
    }

    public final ObservableField<String> logFileName = new ObservableField<String>();

    public static String getFileName(String logFileName) {
        return FileUtils.getFileName(logFileName);
    }
}
