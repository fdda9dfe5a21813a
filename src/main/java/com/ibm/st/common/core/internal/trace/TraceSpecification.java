/*
 * Keeps per-level trace switches in step with the host's debug options. On each change it reads
 * one option per configured level, then passes the master flag to the listener. isLevelEnabled
 * reads the stored switches.
 */
package com.ibm.st.common.core.internal.trace;

import org.eclipse.osgi.service.debug.DebugOptions;
import org.eclipse.osgi.service.debug.DebugOptionsListener;

public class TraceSpecification implements DebugOptionsListener {
    private final String pluginId;
    private final byte[] levels;
    private final TraceDebugListener listener;
    /**
     * Indexed by level, so levels must lie in 0 to 127; levels not in levels stay false.
     */
    private final boolean[] enabledLevels = new boolean[Byte.MAX_VALUE + 1];

    public TraceSpecification(String pluginId, byte[] levels, TraceDebugListener listener) {
        this.pluginId = pluginId;
        this.levels = levels;
        this.listener = listener;
    }

    @Override
    public void optionsChanged(DebugOptions options) {
        // Levels first: the listener may ask for them.
        for (byte level : levels) {
            // With plugin id com.ibm.st.common.core and level 7, the key is
            // com.ibm.st.common.core/debug/7; a missing option counts as false.
            enabledLevels[level] = options.getBooleanOption(pluginId + "/debug/" + level, false);
        }
        listener.debugChanged(options.getBooleanOption(pluginId + "/debug", false));
    }

    public boolean isLevelEnabled(byte level) {
        return enabledLevels[level];
    }
}
