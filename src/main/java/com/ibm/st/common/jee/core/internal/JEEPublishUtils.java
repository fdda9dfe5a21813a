/*
 * Works out the file name under which a server module is deployed. getModuleDeployName takes the
 * module's "deployName" property if one is set and not empty, or else the module's own name, and
 * passes it to getAppDeployName. That method appends the archive extension that matches the module
 * type.
 */
package com.ibm.st.common.jee.core.internal;

import org.eclipse.wst.server.core.IModule;
import org.eclipse.wst.server.core.IModule2;

@SuppressWarnings("restriction")
public class JEEPublishUtils {

    private static final String JST_WEB = "jst.web";
    private static final String JST_WEBFRAGMENT = "jst.webfragment";
    private static final String JST_EJB = "jst.ejb";
    private static final String JST_EAR = "jst.ear";
    private static final String JST_UTILITY = "jst.utility";
    private static final String JST_JCA = "jst.connector";

    private static final String WAR_EXTENSION = ".war";
    private static final String EJB_EXTENSION = ".jar";
    private static final String EAR_EXTENSION = ".ear";
    private static final String RAR_EXTENSION = ".rar";

    private static final String EAR_APPLICATION = "enterpriseApplication";
    private static final String WEB_APPLICATION = "webApplication";
    private static final String RAR_APPLICATION = "resourceAdapter";

    protected static String getModuleDeployName(IModule module) {

        String deployName = null;
        // The property is read through the IModule2 adapter; modules without that adapter fall
        // back to their name.
        IModule2 moduleProps = (IModule2) module.getAdapter(IModule2.class);
        if (moduleProps != null) {
            deployName = moduleProps
                    .getProperty("org.eclipse.wst.server.core.deployName");
        }
        // An empty property counts as unset, so a blank value never becomes the deploy name.
        if (deployName == null || deployName.isEmpty()) {
            deployName = module.getName();
        }
        return getAppDeployName(module, deployName);
    }

    /**
     * Web, EAR, EJB and connector types get .war, .ear, .jar or .rar appended unless the name
     * already ends with it. For example, web module "shop" becomes "shop.war", and "shop.war"
     * stays the same.
     */
    protected static String getAppDeployName(IModule module, String appName) {

        // Type ids are compared as exact strings, so any other id falls through and keeps the
        // name.
        String type = module.getModuleType().getId();

        if (JST_WEB.equals(type)) {
            if (!appName.endsWith(WAR_EXTENSION)) {
                return appName + WAR_EXTENSION;
            }
            return appName;
        }

        if (JST_EAR.equals(type)) {
            if (!appName.endsWith(EAR_EXTENSION)) {
                return appName + EAR_EXTENSION;
            }
            return appName;
        }

        if (JST_EJB.equals(type)) {
            if (!appName.endsWith(EJB_EXTENSION)) {
                return appName + EJB_EXTENSION;
            }
            return appName;
        }
        if (JST_JCA.equals(type)) {
            if (!appName.endsWith(RAR_EXTENSION)) {
                return appName + RAR_EXTENSION;
            }
            return appName;
        }
        // Any other module type, utility modules included, returns the name unchanged with no
        // extension.
        return appName;

    }
}
