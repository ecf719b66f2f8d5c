package com.dallatia.camviewplus;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;
import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.utils.AppUtils;
import com.dallatia.camviewplus.utils.CrashHandler;
import com.dallatia.camviewplus.utils.LogUtils;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.camviewplus.utils.configapp.AppConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.database.LegacyDataTransfer;

/**
 * The application: sets up at start what the rest of the code reads (the product's
 * configuration, blankj's Utils, the log, the crash handler, the database) and keeps the list of
 * live activities and whether the app is in the background, for the push receivers.
 */
public class DallaTiaApplication extends Application {

    private static final String TAG = "DallaTiaApplication";

    private static DallaTiaApplication instance;

    /**
     * True while no activity of the app is started; push messages then show a notification
     * instead of going to the open screen.
     */
    public static volatile boolean isAppBackgrounded = true;

    private static final List<Activity> sActivities = new ArrayList<>();

    private int mStartedActivities = 0;

    public static DallaTiaApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityTracker());

        AppConfig.initProduct();
        Utils.init(this);

        // The log files go where the about screen's log manager lists them; its feedback zips
        // them into LOG_TEMP_DIR, which the zip does not make.
        LogUtils.init(this, AppUtils.LOG_DIR, "camview");
        FileUtils.createOrExistsDir(AppUtils.LOG_TEMP_DIR);
        CrashHandler.getInstance().init(this);

        // Moves the data of an older build's database into the current one where the product
        // has one, then opens the current database.
        LegacyDataTransfer.transferData(this);
        if (GreenDaoHelper.getDaoSession() == null) {
            GreenDaoHelper.initGreenDao();
        }
        LogUtils.info(TAG, "application created");
    }

    /**
     * An id of this installation that the recorder keeps for push: made once and kept in the
     * preferences.
     */
    public String getPhoneUid() {
        String phoneUid = PreferenceUtils.getString(this, "phone_uid", "");
        if (TextUtils.isEmpty(phoneUid)) {
            phoneUid = UUID.randomUUID().toString().replace("-", "");
            PreferenceUtils.setString(this, "phone_uid", phoneUid);
        }
        return phoneUid;
    }

    /**
     * Finishes every activity of the app (exit, or after a crash).
     */
    public static void finishAllActivity() {
        List<Activity> activities;
        synchronized (sActivities) {
            activities = new ArrayList<>(sActivities);
            sActivities.clear();
        }
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    private class ActivityTracker implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            synchronized (sActivities) {
                sActivities.add(activity);
            }
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
            mStartedActivities++;
            isAppBackgrounded = false;
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
            mStartedActivities = Math.max(0, mStartedActivities - 1);
            isAppBackgrounded = mStartedActivities == 0;
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            synchronized (sActivities) {
                sActivities.remove(activity);
            }
        }
    }
}
