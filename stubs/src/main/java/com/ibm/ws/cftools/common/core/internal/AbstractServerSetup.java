// Stand-in for the remote server setup library, which no registry serves: it holds what it was given.
package com.ibm.ws.cftools.common.core.internal;

import java.util.Map;

import org.eclipse.wst.server.core.IRuntime;

public abstract class AbstractServerSetup {
    private final Map<String, String> properties;
    private final IRuntime runtime;

    protected AbstractServerSetup(Map<String, String> properties, IRuntime runtime) {
        this.properties = properties;
        this.runtime = runtime;
    }

    public Map<String, String> getProperties() {
        return properties;
    }
}
