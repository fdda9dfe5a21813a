/*
 * Runs the deploy-name logic and the remote server setup outside a workbench. It starts an Equinox
 * framework, starts the plugin activator against it, then prints a deploy name for each module
 * argument and the properties of a setup built from the first seven arguments. Modules are dynamic
 * proxies that answer only getName, getModuleType and getAdapter. The tests reuse launch and
 * module. The framework is stopped only after both outputs.
 */
package com.ibm.st.common.jee.core.internal;

import com.ibm.st.common.core.internal.remote.ConfigRemoteServer;
import com.ibm.st.common.jee.core.Activator;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.osgi.launch.EquinoxFactory;
import org.eclipse.wst.server.core.IModule;
import org.eclipse.wst.server.core.IModule2;
import org.eclipse.wst.server.core.IModuleType;
import org.osgi.framework.Constants;
import org.osgi.framework.launch.Framework;

/** Does the host's part, then calls each job: see the README for the arguments. */
public class Example {
    public static void main(String[] args) throws Exception {
        Framework framework = launch();
        long start = System.currentTimeMillis();
        // Arguments from index 7 on are modules, written type:name or type:name=deployName.
        // Indexes 0 to 6 feed the setup call below, so fewer than seven arguments fails there,
        // after the loop.
        for (int i = 7; i < args.length; i++) {
            int colon = args[i].indexOf(':');
            if (colon < 0) {
                Trace.logError("Bad module argument: " + args[i], null);
                continue;
            }
            // Limit -1 keeps a trailing empty part, so jst.ear:bank= gives name bank with deploy
            // property "" rather than null, and jst.web:shop=app gives shop and app.
            String[] name = args[i].substring(colon + 1).split("=", -1);
            IModule module = module(args[i].substring(0, colon), name[0], name.length > 1 ? name[1] : null);
            String deployName = JEEPublishUtils.getModuleDeployName(module);
            System.out.println(args[i] + " -> " + deployName);
            Trace.trace(Trace.INFO, "Deploy name of " + name[0] + ": " + deployName);
        }
        Trace.tracePerf("Deploy names", System.currentTimeMillis() - start);
        // Only the exact text old as the seventh argument makes the last flag true.
        System.out.println(ConfigRemoteServer.setup(args[0], args[1], args[2], args[3], args[4], args[5], null,
                "old".equals(args[6])).getProperties());
        framework.stop();
        // A timeout of 0 waits until the framework has fully stopped.
        framework.waitForStop(0);
    }

    static Framework launch() throws Exception {
        Map<String, String> config = new HashMap<>();
        // Uses fresh temporary storage on each run, so no bundle state carries over.
        config.put(Constants.FRAMEWORK_STORAGE, Files.createTempDirectory("osgi").toString());
        // Passes osgi.debug through so the framework reads that options file; the property is read
        // only here, at launch.
        if (System.getProperty("osgi.debug") != null) {
            config.put("osgi.debug", System.getProperty("osgi.debug"));
        }
        Framework framework = new EquinoxFactory().newFramework(config);
        framework.start();
        // The activator is started by hand with the system bundle's context after the framework is
        // running, since nothing here installs it as a bundle.
        new Activator().start(framework.getBundleContext());
        return framework;
    }

    static IModule module(String typeId, String name, String deployName) {
        // Every call on the type proxy returns typeId.
        IModuleType type = proxy(IModuleType.class, (p, m, a) -> typeId);
        IModule2 properties = proxy(IModule2.class,
                (p, m, a) -> "org.eclipse.wst.server.core.deployName".equals(a[0]) ? deployName : null);
        return proxy(IModule.class, (p, m, a) -> switch (m.getName()) {
            case "getName" -> name;
            case "getModuleType" -> type;
            // Only an adapter request for IModule2 returns the property proxy; every call not
            // listed gives null.
            case "getAdapter" -> a[0] == IModule2.class ? properties : null;
            default -> null;
        });
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, InvocationHandler handler) {
        // The cast holds because the proxy implements exactly type.
        return (T) Proxy.newProxyInstance(Example.class.getClassLoader(), new Class<?>[] { type }, handler);
    }
}
