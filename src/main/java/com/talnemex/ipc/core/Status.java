package com.talnemex.ipc.core;

/**
 * Status of sending/accepting incoming messages
 */
public enum Status {
    /**
     * Data received without errors
     */
    OK,

    /**
     * Data not sent because Api is not requested by client. To request Api call {@link IPsCoreRomIpcApiServices.Builder#addApi(Api)} method
     */
    API_IS_NOT_REQUESTED,

    /**
     * Data not sent because App doesn't have permission to send/receive data from server
     */
    API_IS_NOT_ALLOWED,

    /**
     * Error of {@link android.os.RemoteException}
     */
    REMOTE_EXCEPTION,

    /**
     * Error of {@link NoSuchMethodException}
     */
    METHOD_NOT_FOUND_EXCEPTION,

    /**
     * some error occurred in library
     */
    INTERNAL_SERVICE_EXCEPTION,

    /**
     * @see ServicesCompatibilityState#OLDER_REMOTE_SERVICE
     */
    INCOMPATIBLE_OLDER_REMOTE_SERVICE,

    /**
     * @see ServicesCompatibilityState#OLDER_CLIENT
     */
    INCOMPATIBLE_OLDER_CLIENT,

    /**
     * No documented meaning beyond the name; like the others, it is carried in Result.status.
     */
    NO_SERVICE_CONNECTION,

    UNDEFINED_EXCEPTION
}
