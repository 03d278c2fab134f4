package com.talnemex.ipc.core.binding

import android.os.IInterface

/**
 * Adds listener subscription; unsubscribe takes the token that subscribe handed out.
 */
interface AidlSubscriptionMethods<ListenerAidl : IInterface> : AidlMethods {

    /**
     * Subscribes the listener to the remote service.
     *
     * @param listener event listener
     */
    fun subscribe(listener: ListenerAidl): Result<String>

    /**
     * Removes listener from current service binding.
     *
     * @param token token from [subscribe]
     */
    fun unsubscribe(token: String): Result<Any?>
}
