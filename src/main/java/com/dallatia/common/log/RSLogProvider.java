/*
 * Sets up the RSLog logger when the provider is created and serves no data. onCreate reads an
 * optional retention period in days from the app's meta-data and turns it into seconds. It sets
 * the log folder to a log subdirectory of the app's internal files directory and passes these
 * values, with the app name, to RSLog.init. It then writes one line recording the settings. Every
 * query, type lookup, insert, delete and update throws UnsupportedOperationException.
 */
package com.dallatia.common.log;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class RSLogProvider extends ContentProvider {
    private static final String TAG = "RSLogProvider";

    @Override
    public boolean onCreate() {
        String applicationId;
        long maxAliveSeconds;
        // The default of 10 days is 864000 seconds.
        long defaultMaxAliveSeconds = TimeUnit.DAYS.toSeconds(10);//默认保留10天的日志
        //  读取<meta-data>，便于配置最大保留时长
        String aliveTimeDay = LogAppInfo.getMetaDataInApp(getContext(), "XLogMaxAliveTime");
        // Missing or empty meta-data keeps the default. A non-numeric value prints its stack trace
        // and also falls back to the default.
        if (!TextUtils.isEmpty(aliveTimeDay)) {
            try {
                int aliveTimeDays = Integer.parseInt(aliveTimeDay);
                // Values below one day are raised to one, so 0 or -3 gives 86400 seconds, while 7
                // gives 604800.
                if (aliveTimeDays < 1) {
                    aliveTimeDays = 1;
                    maxAliveSeconds = TimeUnit.DAYS.toSeconds(aliveTimeDays);
                } else {
                    maxAliveSeconds = TimeUnit.DAYS.toSeconds(aliveTimeDays);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                maxAliveSeconds = defaultMaxAliveSeconds;
            }
        } else {
            maxAliveSeconds = defaultMaxAliveSeconds;
        }
        //  使用app内部file目录下存储log
        String logFolderPath = getContext().getFilesDir().getAbsolutePath() + File.separator + "log" + File.separator;

        String processName = LogAppInfo.getCurProcessName(getContext());
        applicationId = getContext().getPackageName();
        RSLog.init(getContext(), LogAppInfo.getAppName(getContext(), applicationId), logFolderPath, true, maxAliveSeconds);
        // Records the resolved app name, package, process and retention so the settings can be
        // checked from the log itself.
        RSLog.i(TAG, "AppName: %s, packageName:%s, processName: %s, RSLog Version: %s, BuildTime: %s, maxAliveSeconds: %d",
                LogAppInfo.getAppName(getContext(), applicationId), applicationId, processName, "1.0.9", "2022-12-16", maxAliveSeconds);
        // Returning true reports that the provider loaded successfully.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // No data is exposed, so this and every other data operation throws.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public String getType(Uri uri) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not yet implemented");
    }
}
