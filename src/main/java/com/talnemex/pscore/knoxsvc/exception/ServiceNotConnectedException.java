/*
 * Thrown by permission calls made while the connection is not Connected.
 */
package com.talnemex.pscore.knoxsvc.exception;

public class ServiceNotConnectedException extends Exception {
    public ServiceNotConnectedException() {
        super();
    }
}
