/*
 * Checks JEEPublishUtils.getModuleDeployName on proxy modules from Example.module: the extension
 * added for each module type, and the deploy name property taking the name's place.
 */
package com.ibm.st.common.jee.core.internal;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class JEEPublishUtilsTest {
    private static String deployName(String type, String name, String property) {
        return JEEPublishUtils.getModuleDeployName(Example.module(type, name, property));
    }

    @Test
    public void addsMissingExtensionByType() {
        assertEquals("shop.war", deployName("jst.web", "shop.war", null));
        // The extension check is case-sensitive, so shop.WAR still gets .war appended.
        assertEquals("shop.WAR.war", deployName("jst.web", "shop.WAR", null));
        assertEquals("bank.ear", deployName("jst.ear", "bank", null));
        assertEquals("beans.jar", deployName("jst.ejb", "beans", null));
        assertEquals("jca.rar", deployName("jst.connector", "jca", null));
        // A utility module gets no extension.
        assertEquals("lib", deployName("jst.utility", "lib", null));
    }

    @Test
    public void deployNamePropertyWinsWhenSet() {
        // The property replaces the name, but the type's extension is still added: bank with app
        // gives app.ear.
        assertEquals("app.ear", deployName("jst.ear", "bank", "app"));
        // An empty property counts as unset, so the module name is used.
        assertEquals("bank.ear", deployName("jst.ear", "bank", ""));
    }
}
