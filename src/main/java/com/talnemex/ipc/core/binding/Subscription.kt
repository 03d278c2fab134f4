/*
 * Contract for turning subscription methods and a listener wrapper into a flow of Result values
 * from that listener.
 */
package com.talnemex.ipc.core.binding

import android.os.IInterface
import kotlinx.coroutines.flow.Flow

interface Subscription {
    operator fun <ListenerAidl : IInterface, ReturnClass> invoke(
            methods: AidlSubscriptionMethods<ListenerAidl>,
            listenerWrapper: ListenerWrapper<ListenerAidl, ReturnClass>,
    ): Flow<Result<ReturnClass>>
}
