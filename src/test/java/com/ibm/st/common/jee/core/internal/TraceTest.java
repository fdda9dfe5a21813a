/*
 * Launches the framework with a temporary options file that turns on the master flag and levels 0
 * and 7. It checks which trace calls print, then turns the master option off through the live
 * service and checks both flags drop.
 */
package com.ibm.st.common.jee.core.internal;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.eclipse.osgi.service.debug.DebugOptions;
import org.junit.Test;
import org.osgi.framework.BundleContext;
import org.osgi.framework.launch.Framework;

public class TraceTest {
    @Test
    public void startJoinsTracingToDebugOptions() throws Exception {
        String id = "com.ibm.st.common.core/debug";
        Path options = Files.writeString(Files.createTempFile("trace", ".options"), id + "=true\n" + id + "/0=true\n" + id + "/7=true\n");
        // Must be set before launch, which copies osgi.debug into the framework configuration.
        System.setProperty("osgi.debug", options.toString());
        Framework framework = Example.launch();
        PrintStream out = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        // Capturing starts after launch, so only the trace calls below are recorded.
        System.setOut(new PrintStream(captured, true));
        try {
            assertTrue(Trace.ENABLED && Trace.ENABLED_DETAILS);
            Trace.trace(Trace.INFO, "info on");
            Trace.trace(Trace.WARNING, "warning off");
            Trace.tracePerf("perf off", 1);
            Trace.logError("logged", null);
            BundleContext context = framework.getBundleContext();
            // Setting the option on the running service notifies the registered listener, which is
            // what clears both flags.
            context.getService(context.getServiceReference(DebugOptions.class)).setOption(id, "false");
            assertFalse(Trace.ENABLED || Trace.ENABLED_DETAILS);
            // Still expected in the output after both flags are off; see the assertions below.
            Trace.trace(Trace.INFO, "still on");
        } finally {
            System.setOut(out);
            framework.stop();
        }
        String text = captured.toString();
        // logError output must carry both ERROR and the message.
        assertTrue(text, text.contains("info on") && text.contains("ERROR") && text.contains("logged") && text.contains("still on"));
        assertFalse(text, text.contains("warning off") || text.contains("perf off"));
    }
}
