/*
 * All state-changing methods synchronize on the RSLog class. init closes any open file, stores
 * prefix, folder and logcat switch, then prunes old .log files; each log call formats its text
 * without the lock, prints to logcat, then write appends it to the current day's file under the
 * class lock. Until init sets a folder, write returns at once and only logcat gets lines.
 */
package com.dallatia.common.log;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日志输出：写入logcat，并按天写入日志目录下的文件；超过保留时长的日志文件在初始化时删除。
 */
public class RSLog {
    private static final String LOG_SUFFIX = ".log";

    private static String sLogFolderPath;
    private static String sNamePrefix;
    private static boolean sConsoleLogOpen = true;
    private static Writer sWriter;
    private static String sWriterDay;

    /**
     * @param context         上下文
     * @param namePrefix      日志文件名前缀
     * @param logFolderPath   日志目录
     * @param consoleLogOpen  是否同时输出到logcat
     * @param maxAliveSeconds 日志文件最大保留时长（秒）
     */
    public static synchronized void init(Context context, String namePrefix, String logFolderPath,
            boolean consoleLogOpen, long maxAliveSeconds) {
        // Closing first means the next write opens a file in the new folder instead of continuing
        // in the old one.
        close();
        sNamePrefix = namePrefix;
        sLogFolderPath = logFolderPath;
        sConsoleLogOpen = consoleLogOpen;
        File folder = new File(logFolderPath);
        if (!folder.exists()) {
            // The result of mkdirs is not checked; if the folder is still missing, listFiles
            // returns null and later writes fail inside write.
            folder.mkdirs();
        }
        File[] files = folder.listFiles();
        if (files != null) {
            // Seconds become milliseconds: 604800 seconds deletes files unmodified for more than
            // seven days. Any file ending in .log is pruned, whatever its prefix.
            long deadline = System.currentTimeMillis() - maxAliveSeconds * 1000L;
            for (File file : files) {
                if (file.isFile() && file.getName().endsWith(LOG_SUFFIX) && file.lastModified() < deadline) {
                    file.delete();
                }
            }
        }
    }

    public static synchronized void appenderFlush() {
        if (sWriter != null) {
            try {
                sWriter.flush();
            } catch (IOException e) {
                // Flush and close failures only reach logcat; callers see no exception.
                Log.e("RSLog", "flush failed", e);
            }
        }
    }

    public static synchronized void close() {
        if (sWriter != null) {
            try {
                sWriter.close();
            } catch (IOException e) {
                Log.e("RSLog", "close failed", e);
            }
            sWriter = null;
            // Resetting the day makes the next write reopen the file.
            sWriterDay = null;
        }
    }

    public static void v(String tag, String msg, Object... args) {
        log(Log.VERBOSE, tag, null, msg, args);
    }

    public static void d(String tag, String msg, Object... args) {
        log(Log.DEBUG, tag, null, msg, args);
    }

    public static void i(String tag, String msg, Object... args) {
        log(Log.INFO, tag, null, msg, args);
    }

    public static void w(String tag, String msg, Object... args) {
        log(Log.WARN, tag, null, msg, args);
    }

    public static void e(String tag, String msg, Object... args) {
        log(Log.ERROR, tag, null, msg, args);
    }

    public static void e(String tag, Throwable tr, String msg, Object... args) {
        log(Log.ERROR, tag, tr, msg, args);
    }

    private static void log(int priority, String tag, Throwable tr, String msg, Object... args) {
        String text = msg;
        // Without arguments the message is used as is, so a literal % survives.
        if (msg != null && args != null && args.length > 0) {
            try {
                text = String.format(Locale.ENGLISH, msg, args);
            } catch (RuntimeException e) {
                text = msg;
            }
        }
        if (tr != null) {
            text = text + '\n' + Log.getStackTraceString(tr);
        }
        if (sConsoleLogOpen) {
            // String.valueOf turns a null text into "null" for logcat.
            Log.println(priority, tag, String.valueOf(text));
        }
        write(priority, tag, text);
    }

    private static synchronized void write(int priority, String tag, String text) {
        if (sLogFolderPath == null) {
            return;
        }
        Date now = new Date();
        String day = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(now);
        try {
            if (sWriter == null || !day.equals(sWriterDay)) {
                close();
                // The file is prefix_yyyyMMdd.log in the folder; a null prefix yields a name
                // starting "null_".
                File file = new File(sLogFolderPath, sNamePrefix + "_" + day + LOG_SUFFIX);
                sWriter = new FileWriter(file, true);
                sWriterDay = day;
            }
            // priority minus Log.VERBOSE (2) indexes "VDIWEA", clamped to 0..5: INFO 4 gives 'I',
            // ASSERT 7 gives 'A'.
            sWriter.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH).format(now)
                    + " " + "VDIWEA".charAt(Math.max(0, Math.min(5, priority - Log.VERBOSE)))
                    + "/" + tag + ": " + text + "\n");
        } catch (IOException e) {
            // The writer stays set after a failed write, so the next call writes through the same
            // writer again.
            Log.e("RSLog", "write failed", e);
        }
    }
}
