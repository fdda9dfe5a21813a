/*
 * Checks the property map that ConfigRemoteServer.setup builds from its arguments, and how the
 * last flag picks the HTTPS port.
 */
package com.ibm.st.common.core.internal.remote;

import static org.junit.Assert.assertEquals;

import java.util.TreeMap;

import org.junit.Test;

public class ConfigRemoteServerTest {
    @Test
    public void setupHandsFactoryArgumentsAndFixedProperties() throws Exception {
        // The TreeMap sorts keys so toString has a fixed order. The arguments land in hostname,
        // osUser, osPassword, libertyUser, libertyPassword and serverLabel, and the null seventh
        // becomes sshKey=null.
        assertEquals("{LibertyRuntimeInstallPath=/opt/IBM/WebSphere/Liberty, hostname=localhost, libertyHttpsPort=443,"
                + " libertyPassword=pw, libertyServerConfigPath=/opt/IBM/WebSphere/Profiles/Liberty/servers/server1,"
                + " libertyServerName=server1, libertyUser=admin, logonMethod=os, osName=linux, osPassword=ospw,"
                + " osUser=os, serverLabel=dev, sshKey=null}",
                new TreeMap<>(ConfigRemoteServer.setup("localhost", "os", "ospw", "admin", "pw", "dev", null, true)
                        .getProperties()).toString());
        // With the flag false the port is 9443 instead of 443, even when every other argument is
        // null.
        assertEquals("9443", ConfigRemoteServer.setup(null, null, null, null, null, null, null, false)
                .getProperties().get("libertyHttpsPort"));
    }
}
