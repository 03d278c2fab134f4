/*
 * Checked exception used when the service API level rules out a call or does not match the
 * client's level.
 */
package com.talnemex.pscore.knoxsvc.exception;

public class ApiIncompatibleException extends Exception {

    public ApiIncompatibleException() {
        super();
    }

    public ApiIncompatibleException(String message) {
        super(message);
    }

    public ApiIncompatibleException(String message, Throwable cause) {
        super(message, cause);
    }

    public ApiIncompatibleException(Throwable cause) {
        super(cause);
    }
}
