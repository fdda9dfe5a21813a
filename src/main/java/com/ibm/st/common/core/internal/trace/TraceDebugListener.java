/*
 * Receives the master debug flag each time debug options change.
 */
package com.ibm.st.common.core.internal.trace;

public interface TraceDebugListener {
    void debugChanged(boolean value);
}
