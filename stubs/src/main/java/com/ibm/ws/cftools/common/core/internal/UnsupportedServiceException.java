// Stand-in for the remote server setup library: thrown for a plan it does not know.
package com.ibm.ws.cftools.common.core.internal;

public class UnsupportedServiceException extends Exception {
    public UnsupportedServiceException(String plan) {
        super(plan);
    }
}
