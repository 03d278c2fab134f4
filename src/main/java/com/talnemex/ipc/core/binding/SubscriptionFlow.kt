/*
 * Wraps a listener subscription in a callback flow: collecting it subscribes, listener values
 * arrive as successes, and closing it unsubscribes using the returned token.
 */
package com.talnemex.ipc.core.binding

import android.os.IInterface
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class SubscriptionFlow : Subscription {
    override fun <ListenerAidl : IInterface, ReturnClass> invoke(
            methods: AidlSubscriptionMethods<ListenerAidl>,
            listenerWrapper: ListenerWrapper<ListenerAidl, ReturnClass>,
    ): Flow<Result<ReturnClass>> = callbackFlow<Result<ReturnClass>> {
        val listener = listenerWrapper {
            // Sending in a new coroutine keeps the listener callback from suspending when the
            // channel is full.
            launch { send(Result.success(it)) }
        }

        val token = methods
                .subscribe(listener)
                .getOrElse {
                    // A failed subscribe closes the flow with its error, and the null token means
                    // nothing is unsubscribed.
                    close(it)
                    null
                }

        awaitClose {
            token?.let {
                val uSubResult = methods.unsubscribe(it)
                Timber.d("unsubscribe result $uSubResult")
            }
        }
    }
}
