/*
 * Checked exception for a failed bind attempt; connect throws it when bindService returns false
 * and catches it itself.
 */
package com.talnemex.pscore.knoxsvc.exception;

public class ServiceConnectException extends Exception {

    public ServiceConnectException() {
        super();
    }

    public ServiceConnectException(String message) {
        super(message);
    }

    public ServiceConnectException(String message, Throwable cause) {
        super(message, cause);
    }

    public ServiceConnectException(Throwable cause) {
        super(cause);
    }
}
