/*
 * Routes trace and performance messages to TraceUtil only when TraceSpecification reports their
 * level as enabled, and sends errors to the plug-in log. The specification is built with the level
 * list and a listener. When debugging is switched, the listener refreshes two public flags, so
 * callers can test ENABLED or ENABLED_DETAILS before building costly messages.
 */
package com.ibm.st.common.jee.core.internal;

import com.ibm.st.common.core.internal.trace.TraceDebugListener;
import com.ibm.st.common.core.internal.trace.TraceSpecification;
import com.ibm.st.common.core.internal.trace.TraceUtil;
import com.ibm.st.common.jee.core.Activator;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Utility for issuing trace messages
 *
 */
public class Trace
{
    private static final String CLASS_NAME = Trace.class.getName();

    /**
     * These byte values are the level ids registered with TraceSpecification and passed to
     * trace(byte, ...).
     */
    public static final byte INFO = 0;
    public static final byte WARNING = 1;
    public static final byte RESOURCE = 2;
    public static final byte EXTENSION_POINT = 3;
    private static final byte PERFORMANCE = 4;
    public static final byte JMX = 5;
    public static final byte DETAILS = 7;
    public static final byte SSM = 8;
    public static final byte SECURITY = 9;
    
    /**
     * These flags are written only by the listener below, so they stay false until debugChanged is
     * called.
     */
    public static boolean ENABLED = false;
    public static boolean ENABLED_DETAILS = false;

    /**
     * This array is the set of levels the specification is given. A level outside it is checked
     * against TS like any other.
     */
    private static final byte[] TRACE_LEVELS = new byte[] { INFO, WARNING,
            RESOURCE, EXTENSION_POINT, PERFORMANCE, JMX, DETAILS, SSM, SECURITY };

    private static final TraceDebugListener TDL = new TraceDebugListener()
    {
        @Override
        public void debugChanged(boolean value)
        {
            ENABLED = value;
            // ENABLED_DETAILS needs both the global switch and the DETAILS level. The listener
            // reads TS when it is called, not when it is created.
            ENABLED_DETAILS = ENABLED && TS.isLevelEnabled(DETAILS);
        }
    };

    /**
     * Tracing is registered under the "com.ibm.st.common.core" id, the same id used for logged
     * statuses.
     */
    public static final TraceSpecification TS = new TraceSpecification("com.ibm.st.common.core", TRACE_LEVELS, TDL);

    /**
     * This class is not meant to be instantiated
     */
    private Trace()
    {
    }

    /**
     * @see #trace(byte, String, Throwable)
     */
    public static void trace(byte level, String message)
    {
        trace(level, message, null);
    }

    /**
     * Traces the message if the given level is enabled.
     * 
     * @param level see the static levels defined in this class
     * @param message
     * @param throwable
     */
    public static void trace(byte level, String message, Throwable throwable)
    {
        // The level check comes before TraceUtil is called, so a disabled level costs only this
        // lookup.
        if (!TS.isLevelEnabled(level))
        {
            return;
        }

        TraceUtil.trace(level, message, throwable, CLASS_NAME);
    }

    public static void tracePerf(String message, long time)
    {
        // PERFORMANCE is private, so timing output can only come through this method.
        if (!TS.isLevelEnabled(PERFORMANCE))
        {
            return;
        }

        TraceUtil.perf(message, time, CLASS_NAME);
    }

    public static void logError(String message, Throwable throwable)
    {
        // Logging skips the trace levels and always records an ERROR status in the Activator's
        // log, with the throwable attached when one is given.
        Activator.getInstance().getLog().log(new Status(IStatus.ERROR, "com.ibm.st.common.core", message, throwable));
    }
}
