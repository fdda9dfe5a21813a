// Stand-in for the remote server setup library: sets up no server, only hands back a setup for the known plan.
package com.ibm.ws.cftools.common.core.internal;

import java.util.Map;

import org.eclipse.wst.server.core.IRuntime;

public class ServerSetupFactory {
    public static AbstractServerSetup getServerSetup(String plan, Map<String, String> properties, IRuntime runtime)
            throws UnsupportedServiceException {
        if (!"WASLibertyCorePlan".equals(plan)) {
            throw new UnsupportedServiceException(plan);
        }
        return new AbstractServerSetup(properties, runtime) {};
    }
}
