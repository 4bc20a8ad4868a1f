/*
 * Writes log lines tagged with the calling class's simple name and prefixed with the caller's
 * method and line number, taken from one index into the current stack trace. A static initializer
 * measures that index once, when the class loads. Because DO_NOT_LOG is true, every public method
 * returns before reading the stack, so nothing is written at present.
 */
package com.velnenor.support.util;

import android.util.Log;

/**
 * Utility for handling support lib logs.
 * Should be used instead of android.util.Log!
 */
public class InDeviceLog {
    /**
     * Checked first in each of the ten level methods; setting it false turns all of them on at
     * once.
     */
    private static final boolean DO_NOT_LOG = true;
    private static final int STACK_DEPTH;

    static {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        int depth = 0;
        for (StackTraceElement elem : stackTrace) {
            ++depth;
            // Depth of MethodA(); MethodB() ->
            // Thread.currentThread() -> getStackTrace() -> STACK_DEPTH()
            if (elem.getClassName().equals(InDeviceLog.class.getName())) {
                break;
            }
        }
        // If the platform puts k frames ahead of the frame that calls getStackTrace, the loop
        // stops at depth k+1 inside this initializer, so STACK_DEPTH is k+2. At log time that
        // skips the same k frames, getStackTraceElement and the public method, landing on the
        // caller. Adding another call layer between a public method and getStackTraceElement would
        // shift the index onto the wrong frame.
        STACK_DEPTH = depth + 1;
    }

    private static StackTraceElement getStackTraceElement() {
        return Thread.currentThread().getStackTrace()[STACK_DEPTH];
    }

    /**
     * Drops the package: a.b.Foo$Bar becomes Foo$Bar; with no dot, lastIndexOf gives -1 and the
     * whole name is kept.
     */
    private static String getClassName(final StackTraceElement element) {
        String className = element.getClassName();
        int pos = className.lastIndexOf('.');
        return className.substring(pos + 1);
    }

    /**
     * Produces text such as method(42): message; the throwable overload adds a newline and the
     * throwable's toString, not its stack trace.
     */
    private static String getLogMessage(final String message,
                                        final StackTraceElement element) {
        return element.getMethodName() + "(" + element.getLineNumber() + "): " + message;
    }

    private static String getLogMessage(final String message,
                                        final Throwable exc,
                                        final StackTraceElement element) {
        return element.getMethodName() + "(" + element.getLineNumber() + "): " + message + "\n" + exc;
    }

    public static void v(final String message) {
        if (DO_NOT_LOG) {
            return;
        }
        StackTraceElement element = getStackTraceElement();
        Log.v(getClassName(element), getLogMessage(message, element));
    }

    public static void v(final String message, final Throwable exc) {
        if (DO_NOT_LOG) {
            return;
        }
        StackTraceElement element = getStackTraceElement();
        Log.v(getClassName(element), getLogMessage(message, exc, element));
    }

    public static void d(final String message) {
        if (DO_NOT_LOG) {
            return;
        }
        StackTraceElement element = getStackTraceElement();
        Log.d(getClassName(element), getLogMessage(message, element));
    }

    public static void d(final String message, final Throwable exc) {
        if (DO_NOT_LOG) {
            return;
        }
        StackTraceElement element = getStackTraceElement();
        Log.d(getClassName(element), getLogMessage(message, exc, element));
    }

    public static void i(final String message) {
        if (DO_NOT_LOG) {
            return;
        }
        StackTraceElement element = getStackTraceElement();
        Log.i(getClassName(element), getLogMessage(message, element));
    }

    public static void i(final String message, final Throwable exc) {
        if (DO_NOT_LOG) {
            return;
        }
        StackTraceElement element = getStackTraceElement();
        Log.i(getClassName(element), getLogMessage(message, exc, element));
    }

    public static void w(final String message) {
        if (DO_NOT_LOG) {
            return;
        }
        StackTraceElement element = getStackTraceElement();
        Log.w(getClassName(element), getLogMessage(message, element));
    }

    public static void w(final String message, final Throwable exc) {
        if (DO_NOT_LOG) {
            return;
        }
        StackTraceElement element = getStackTraceElement();
        Log.w(getClassName(element), getLogMessage(message, exc, element));
    }

    public static void e(final String message) {
        if (DO_NOT_LOG) {
            return;
        }
        StackTraceElement element = getStackTraceElement();
        Log.e(getClassName(element), getLogMessage(message, element));
    }

    public static void e(final String message, final Throwable exc) {
        if (DO_NOT_LOG) {
            return;
        }
        StackTraceElement element = getStackTraceElement();
        Log.e(getClassName(element), getLogMessage(message, exc, element));
    }
}
