/*
 * Plugin activator that stores the running instance for static lookup and registers a debug
 * options listener when the bundle starts.
 */
package com.ibm.st.common.jee.core;

import com.ibm.st.common.jee.core.internal.Trace;

import java.util.Hashtable;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.osgi.service.debug.DebugOptions;
import org.eclipse.osgi.service.debug.DebugOptionsListener;
import org.osgi.framework.BundleContext;

public class Activator extends Plugin {
    /**
     * Set in start, so getInstance returns null until start has run.
     */
    private static Activator instance;

    public static Activator getInstance() {
        return instance;
    }

    @Override
    public void start(BundleContext context) throws Exception {
        super.start(context);
        instance = this;
        // Joins tracing to the host's debug options, under the id that Trace.TS traces.
        Hashtable<String, Object> properties = new Hashtable<>();
        // The debug options service sends this listener the options for com.ibm.st.common.core,
        // the prefix the trace test's options file uses.
        properties.put(DebugOptions.LISTENER_SYMBOLICNAME, "com.ibm.st.common.core");
        context.registerService(DebugOptionsListener.class, Trace.TS, properties);
    }
}
