/*
 * Turns a throwable into one line of text, its message followed by a compact list of stack frames,
 * and appends that to a prefix supplied by the caller.
 */
package com.amazon.whisperlink.util;

public class ExceptionFormatter {
    private static final int MAX_STACK_LINES = Integer.MAX_VALUE;

    public static String formatWithTrace(String prefix, Throwable e) {
        String stackTrace = stackTraceOf(e);
        if (StringUtils.isEmpty(stackTrace)) return prefix;
        else return prefix + ":" + stackTrace;
    }

    private static String stackTraceOf(Throwable e) {
        return formatStackTrace(e, MAX_STACK_LINES);
    }

    /**
     * Builds the message, then up to maxLines frames, each written as a space plus
     * class.method:line. For example, message boom with one frame gives "boom com.x.A.run:12".
     * With maxLines zero only the message is returned, and a null message is appended as the text
     * null.
     */
    static String formatStackTrace(Throwable e, int maxLines) {
        if (e == null) return null;

        if (maxLines < 0) {
            throw new IllegalArgumentException("Invalid lines to print value:"
                    + maxLines);
        }
        StringBuffer buf = new StringBuffer();
        buf.append(e.getMessage());

        int count = 0;

        StackTraceElement[] elements = e.getStackTrace();
        if (elements != null) {
            for (StackTraceElement element : elements) {
                if (count >= maxLines) break;
                count++;
                buf.append(' ');
                buf.append(element.getClassName());
                buf.append('.');
                buf.append(element.getMethodName());
                buf.append(':');
                buf.append(element.getLineNumber());
            }
        }

        return buf.toString();

    }
}
