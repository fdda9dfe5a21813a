/*
 * Builds a map of host, OS-login and Liberty server settings from the caller's values, then passes
 * it with the runtime to ServerSetupFactory to get an AbstractServerSetup.
 */
package com.ibm.st.common.core.internal.remote;

import com.ibm.ws.cftools.common.core.internal.AbstractServerSetup;
import com.ibm.ws.cftools.common.core.internal.ServerSetupFactory;
import com.ibm.ws.cftools.common.core.internal.UnsupportedServiceException;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.wst.server.core.IRuntime;

public class ConfigRemoteServer {
	public static AbstractServerSetup setup(String ip, String osUsername, String osPW, String runtimeUsername, String runtimePW, String serverNameText, IRuntime runtime, boolean isOldDriver) throws UnsupportedServiceException, Exception{
		Map<String, String> map = new HashMap<String, String>();
		
		map.put("hostname", ip);
		map.put("serverLabel", serverNameText);
		map.put("libertyUser", runtimeUsername);
		map.put("libertyPassword", runtimePW);
		// The HTTPS port is the only setting that depends on isOldDriver: true gives 443, false
		// gives 9443.
		if(isOldDriver){
			map.put("libertyHttpsPort", "443");
		} else {
			map.put("libertyHttpsPort", "9443");
		}
		// The server name and both paths are fixed, so every call targets server1 in the same
		// directories.
		map.put("libertyServerName", "server1");
		map.put("libertyServerConfigPath", "/opt/IBM/WebSphere/Profiles/Liberty/servers/server1");
		map.put("LibertyRuntimeInstallPath", "/opt/IBM/WebSphere/Liberty");
		map.put("logonMethod", "os");
		map.put("osName", "linux");
		map.put("osUser", osUsername);
		map.put("osPassword", osPW);
		map.put("sshKey", null);
		
		// Exceptions from the factory propagate unhandled to the caller.
		return ServerSetupFactory.getServerSetup("WASLibertyCorePlan", map, runtime);
	}
}
