/*
 * Writes trace and timing lines to standard output, each tagged with its level or a perf marker
 * and the class name.
 */
package com.ibm.st.common.core.internal.trace;

public class TraceUtil {
    public static void trace(byte level, String message, Throwable throwable, String className) {
        System.out.println("[" + level + "] " + className + ": " + message);
        if (throwable != null) {
            // The stack trace goes to System.out, so it stays in the same stream as its message.
            throwable.printStackTrace(System.out);
        }
    }

    public static void perf(String message, long time, String className) {
        System.out.println("[perf] " + className + ": " + message + " " + time + " ms");
    }
}
