package com.talnemex.vehicledatasdk.jvx

/**
 * Receives either the value or the failure of a call to the remote service.
 */
interface Callback<T> {

    /**
     * Result is either success or failure, so exactly one of these runs.
     */
    fun onFailure(throwable: Throwable)

    fun onSuccess(data: T)

}
