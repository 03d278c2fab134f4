package com.talnemex.ipc.core.binding

/**
 * Base set of methods offered by a remote AIDL service.
 */
interface AidlMethods {

    /**
     * Returns the API version of the remote service.
     */
    fun getRemoteServiceApiVersion(): Result<Any?>
}
