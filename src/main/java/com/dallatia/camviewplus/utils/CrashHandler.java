/*
 * Installs itself as the process-wide default uncaught-exception handler and keeps the previous
 * one to fall back on. On a crash it shows a toast from a single worker thread that runs its own
 * Looper. It then fills the shared deviceInfo map with the app version and the Build fields, and
 * writes those lines plus the exception's cause chain to a timestamped log file under
 * AppUtils.CRASH_DIR. After that it waits two seconds, closes LogUtils and finishes all
 * activities. init must run before any crash so that application is set; a static overload writes
 * native crash text to its own file.
 */
package com.dallatia.camviewplus.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.DallaTiaApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

@Deprecated
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static final String TAG = "CrashHandler";
    /**
     * Eager singleton created when the class loads; the private constructor below keeps it the
     * only instance.
     */
    private static CrashHandler instance = new CrashHandler();

    private CrashHandler() {

    }

    public static CrashHandler getInstance() {
        return instance;
    }

    // 程序的Context对象
    private DallaTiaApplication application;
    // 系统默认的UncaughtException处理类
    private Thread.UncaughtExceptionHandler defaultHandler;

    // 用来存储设备信息
    private Map<String, String> deviceInfo = new HashMap<>();

    /**
     * Year-month-day-hour-minute-second joined by hyphens, so the resulting file names contain no
     * spaces or colons.
     */
    private static DateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");

    /**
     * One worker thread with a queue bounded at 1024. handleException shuts the executor down
     * right after submitting its toast task, so it accepts one task in its lifetime; under
     * AbortPolicy any later execute throws RejectedExecutionException.
     */
    ExecutorService executor = new ThreadPoolExecutor(
            1,
            1,
            0L, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<Runnable>(1024),
            Executors.defaultThreadFactory(),
            new ThreadPoolExecutor.AbortPolicy());

    /**
     * The old handler must be read before this one is installed; reading it afterwards would
     * return this object and the fallback would call itself.
     */
    public void init(DallaTiaApplication application) {
        this.application = application;
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // handleException returns false only for a null throwable, and only then is the previous
        // handler used. If there is no previous handler, the shutdown path below runs even for
        // null.
        if (!handleException(e) && defaultHandler != null) {
            defaultHandler.uncaughtException(t, e);
        } else {
            try {
                // Gives the toast posted from the worker thread about two seconds to appear before
                // the activities are finished.
                Thread.sleep(2000);
            } catch (InterruptedException e1) {
                Log.e(TAG, "error : ", e1);
            }
            LogUtils.close();
            DallaTiaApplication.finishAllActivity();
        }
    }

    /**
     * Returns true for any non-null throwable, whether or not the log file was actually written.
     */
    private boolean handleException(Throwable ex) {
        if (ex == null) {
            return false;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // A toast raised on a background thread needs a Looper; loop() then blocks the
                // worker so the toast's messages keep being processed.
                Looper.prepare();
                ToastUtils.showShort(application.getApplicationContext().getResources().getString(R.string.CRASH_PROBLEM));
                Looper.loop();
            }
        });
        executor.shutdown();
        // Device info must be collected first because saveCrashInfo2File reads deviceInfo when it
        // builds the text.
        collectDeviceInfo(application.getApplicationContext());
        saveCrashInfo2File(ex);
        return true;
    }

    /**
     * Builds one key=value line per deviceInfo entry, in HashMap iteration order, followed by the
     * stack traces. Returns the file name, or null if creating or writing the file throws.
     */
    private String saveCrashInfo2File(Throwable ex) {

        StringBuffer sb = new StringBuffer();
        for (Map.Entry<String, String> entry : deviceInfo.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            sb.append(key + "=" + value + "\n");
        }

        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        Throwable cause = ex;
        // ex is known to be non-null here, so the do-while prints ex first and then the full trace
        // of each nested cause until getCause returns null.
        do {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        } while (cause != null);
        printWriter.close();
        String result = writer.toString();
        sb.append(result);

        long timestamp = System.currentTimeMillis();
        String time = DATE_FORMAT.format(new Date());
        // Combines the formatted second with epoch milliseconds, so two crashes in the same second
        // still get distinct names unless they fall in the same millisecond.
        String fileName = "java-crash-" + time + "-" + timestamp + ".log";
        String path = AppUtils.CRASH_DIR;
        try {
            new File(path).mkdirs();
            // The directory and the name are joined with no separator, so CRASH_DIR must end with
            // one for the file to land inside it.
            try (FileOutputStream fos = new FileOutputStream(path + fileName)) {
                // The stream has already created the file, so when storage is not mounted the file
                // stays empty and the name is still returned.
                if (Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {
                    File dir = new File(path);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    fos.write(sb.toString().getBytes());
                }
            }
            return fileName;
        } catch (Exception e) {
            Log.e(TAG, "an error occured while writing file...", e);
        }
        return null;
    }

    /**
     * Static, so it works without init. The text is written only when external storage is mounted;
     * failures are logged and nothing is returned.
     */
    public static void saveCrashInfo2File(String s) {
        long timestamp = System.currentTimeMillis();
        String time = DATE_FORMAT.format(new Date());
        String fileName = "native-crash-" + time + "-" + timestamp + ".log";
        String path = AppUtils.CRASH_DIR;
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            new File(path).mkdirs();
            try (FileOutputStream fos = new FileOutputStream(path + fileName)) {
                File dir = new File(path);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                String text = "native crash value is " + s;
                fos.write(text.getBytes());
            } catch (Exception e) {
                Log.e(TAG, "an error occured while writing file...", e);
            }
        }
    }

    /**
     * Fills the shared deviceInfo map and overwrites keys on each call. Build fields are static,
     * so get(null) reads them. A field whose value is null throws inside toString; that is caught
     * per field, so one failure does not stop the rest.
     */
    public void collectDeviceInfo(Context ctx) {
        try {
            PackageManager pm = ctx.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(),
                    PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                String versionName = pi.versionName == null ? "null" : pi.versionName;
                // API 28 (P) and later supply the long version code; older releases fall back to
                // the int versionCode field.
                String versionCode = android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? pi.getLongVersionCode() + "" : pi.versionCode + "";
                deviceInfo.put("versionName", versionName);
                deviceInfo.put("versionCode", versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "an error occured when collect package info", e);
        }
        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                deviceInfo.put(field.getName(), field.get(null).toString());
                Log.d(TAG, field.getName() + " : " + field.get(null));
            } catch (Exception e) {
                Log.e(TAG, "an error occured when collect crash info", e);
            }
        }
    }
}
