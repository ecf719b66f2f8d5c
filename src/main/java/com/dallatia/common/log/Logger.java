/*
 * Holds all logger state in static fields guarded by LOCK. init sets the folder and options; each
 * log call formats the text once, prints it to logcat outside the lock, then appends it under the
 * lock to the writer for the current day's file, reopening that writer when the day changes. close
 * drops the writer and the folder, so later calls reach logcat only. appenderFlush pushes text
 * held in the FileWriter's buffer to disk.
 */
package com.dallatia.common.log;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.IllegalFormatException;
import java.util.Locale;

/**
 * The app's logger: every line goes to logcat and, once init has named a folder, to a log file
 * there (prefix_yyyyMMdd.log), which the about screen's log manager lists and sends. Messages
 * with arguments are String.format patterns.
 */
public final class Logger {

    /**
     * Guards sLogDir, sWriter and sWriterDay; sConsoleLog is read without it.
     */
    private static final Object LOCK = new Object();

    private static File sLogDir;
    private static String sNamePrefix = "log";
    private static boolean sConsoleLog = true;
    private static long sMaxAliveDays = 10L;
    private static Writer sWriter;
    /**
     * The yyyyMMdd day that the open writer's file belongs to; a different day makes log close it
     * and open the next file.
     */
    private static String sWriterDay;

    private Logger() {
    }

    /**
     * @param dir          folder of the log files
     * @param namePrefix   start of the files' names
     * @param consoleLog   also write to logcat
     * @param maxAliveDays files older than this many days are deleted
     */
    public static void init(Context context, String dir, String namePrefix, boolean consoleLog, long maxAliveDays) {
        synchronized (LOCK) {
            // A null dir turns file logging off. A folder that exists or can be made keeps it on;
            // otherwise sLogDir goes back to null, so a bad path also leaves logcat only.
            sLogDir = dir == null ? null : new File(dir);
            // A null or empty prefix keeps the previous one, "log" unless an earlier init changed
            // it.
            if (namePrefix != null && !namePrefix.isEmpty()) {
                sNamePrefix = namePrefix;
            }
            sConsoleLog = consoleLog;
            sMaxAliveDays = maxAliveDays;
            if (sLogDir != null && (sLogDir.isDirectory() || sLogDir.mkdirs())) {
                // Old files are pruned only here, at init, not as days pass while the app runs.
                deleteOldFiles();
            } else {
                sLogDir = null;
            }
        }
    }

    public static void close() {
        synchronized (LOCK) {
            closeWriter();
            // With sLogDir null, log returns before it would open a new file.
            sLogDir = null;
        }
    }

    public static void appenderFlush() {
        synchronized (LOCK) {
            if (sWriter != null) {
                try {
                    sWriter.flush();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public static void v(String tag, String msg) {
        log(Log.VERBOSE, tag, msg, null);
    }

    public static void v(String tag, String msg, Object... args) {
        log(Log.VERBOSE, tag, format(msg, args), null);
    }

    public static void d(String tag, String msg) {
        log(Log.DEBUG, tag, msg, null);
    }

    public static void d(String tag, String msg, Object... args) {
        log(Log.DEBUG, tag, format(msg, args), null);
    }

    public static void i(String tag, String msg) {
        log(Log.INFO, tag, msg, null);
    }

    public static void i(String tag, String msg, Object... args) {
        log(Log.INFO, tag, format(msg, args), null);
    }

    public static void w(String tag, String msg) {
        log(Log.WARN, tag, msg, null);
    }

    public static void w(String tag, String msg, Object... args) {
        log(Log.WARN, tag, format(msg, args), null);
    }

    public static void e(String tag, String msg) {
        log(Log.ERROR, tag, msg, null);
    }

    public static void e(String tag, String msg, Object... args) {
        log(Log.ERROR, tag, format(msg, args), null);
    }

    public static void e(String tag, Throwable throwable, String msg, Object... args) {
        log(Log.ERROR, tag, format(msg, args), throwable);
    }

    private static String format(String msg, Object... args) {
        // Without arguments the message is kept verbatim, so a literal % in it is not read as a
        // format.
        if (msg == null || args == null || args.length == 0) {
            return msg;
        }
        try {
            return String.format(Locale.US, msg, args);
        } catch (IllegalFormatException e) {
            // A pattern that does not fit its arguments falls back to the raw pattern plus each
            // argument after a space: "x=%d" with "a" becomes "x=%d a".
            StringBuilder builder = new StringBuilder(msg);
            for (Object arg : args) {
                builder.append(' ').append(arg);
            }
            return builder.toString();
        }
    }

    private static void log(int priority, String tag, String msg, Throwable throwable) {
        // A null message is logged as the text "null".
        String text = msg == null ? "null" : msg;
        if (throwable != null) {
            StringWriter stack = new StringWriter();
            throwable.printStackTrace(new PrintWriter(stack));
            text = text + '\n' + stack;
        }
        if (sConsoleLog) {
            // Only logcat replaces a null tag with "Logger"; the file line writes "null" for it.
            Log.println(priority, tag == null ? "Logger" : tag, text);
        }
        synchronized (LOCK) {
            if (sLogDir == null) {
                return;
            }
            Date now = new Date();
            String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(now);
            try {
                // Opened in append mode, so a restart on the same day adds to that day's file
                // instead of replacing it.
                if (sWriter == null || !day.equals(sWriterDay)) {
                    closeWriter();
                    sWriter = new FileWriter(new File(sLogDir, sNamePrefix + "_" + day + ".log"), true);
                    sWriterDay = day;
                }
                // The level letter comes from priority minus Log.VERBOSE (2): DEBUG 3 gives index
                // 1, 'D'; ERROR 6 gives 4, 'E'; ASSERT 7 is clamped to 4 and also written as 'E'.
                sWriter.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(now)
                        + ' ' + "VDIWE".charAt(Math.max(0, Math.min(4, priority - Log.VERBOSE))) + '/' + tag + ": " + text + '\n');
            } catch (IOException e) {
                // After a failed open or write the line is lost and the writer dropped, so the
                // next call tries to open the file again.
                closeWriter();
            }
        }
    }

    private static void closeWriter() {
        if (sWriter != null) {
            try {
                sWriter.close();
            } catch (IOException ignored) {
            }
            sWriter = null;
            // Clearing the day as well forces the next log call to reopen rather than write to a
            // closed writer.
            sWriterDay = null;
        }
    }

    private static void deleteOldFiles() {
        File[] files = sLogDir.listFiles();
        // listFiles returns null when the folder cannot be listed; then nothing is deleted.
        if (files == null) {
            return;
        }
        // Days become milliseconds: with 10 days the cutoff is now minus 864,000,000 ms.
        long oldest = System.currentTimeMillis() - sMaxAliveDays * 24L * 60L * 60L * 1000L;
        for (File file : files) {
            // Age is judged by last modification time, not by the day in the name, and only files
            // starting with the prefix are touched; a failed delete is ignored.
            if (file.isFile() && file.getName().startsWith(sNamePrefix) && file.lastModified() < oldest) {
                file.delete();
            }
        }
    }
}
