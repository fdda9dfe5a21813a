// Stand-in: the served server core (2007) lacks IModule2; only the member JEEPublishUtils calls.
package org.eclipse.wst.server.core;

public interface IModule2 {
    String getProperty(String key);
}
