package com.talnemex.ipc.core

import android.os.RemoteException

/**
 * Wraps exceptions that are thrown at runtime while communicating with remote service.
 */
sealed class StatusException(message: String?, cause: Throwable? = null) : Exception(message, cause) {

    /**
     * Wraps a [RemoteException] raised by the remote call.
     */
    class RemoteProblem(e: RemoteException) : StatusException(e.message, e.cause)

    /**
     * Wraps an error raised inside the remote service.
     */
    class InternalServiceException(e: Throwable) : StatusException(e.message, e.cause)

    /**
     * The remote side does not support this SDK version.
     */
    object OlderRemote : StatusException("Client application does not support this SDK version. Update client application.")

    /**
     * An updated SDK is required to talk to the remote side.
     */
    object OlderClient : StatusException("An updated SDK is required")

    /**
     * Thrown when the remote service is not yet connected.
     */
    object NoServiceException : StatusException("The service is not yet connected. Be sure to listen for successful connection and check that remote service is connected using BaseAidl#isConnected().")

    /**
     * Thrown when the called method is undefined by the client application.
     */
    class MethodNotFound(e: NoSuchMethodException) : StatusException("Method is undefined by client application", e.cause)

    /**
     * Thrown when the called method is not accessible.
     */
    class Inaccessible(e: IllegalAccessException) : StatusException(e.message, e.cause)

    /**
     * Thrown when the given API is not allowed.
     */
    class ApiNotAllowed(api: Api) : StatusException("$api is not allowed")

    /**
     * Signals that the given API was not among those requested. The message embeds the Api's
     * string form, as ApiNotAllowed does. Unlike RemoteProblem and InternalServiceException, which
     * copy a wrapped exception's message and cause, this one carries no cause.
     */
    class ApiNotRequested(api: Api) : StatusException("$api is not requested")
}
