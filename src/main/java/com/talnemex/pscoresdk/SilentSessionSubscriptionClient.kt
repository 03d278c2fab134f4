/*
 * Connects to a remote silent-session service and exposes its login-request callbacks as a flow of
 * results. The service's binder states are filtered to connected ones, and each one is paired with
 * a Methods adapter for subscribe, unsubscribe and version calls and an EventsWrapper that builds
 * the callback stub. The shared SubscriptionFlow combines the two into the emitted values.
 */
package com.talnemex.pscoresdk

import android.content.Context
import com.talnemex.ipc.core.CoreService
import com.talnemex.ipc.core.ServiceBinderState
import com.talnemex.ipc.core.binding.AidlSubscriptionMethods
import com.talnemex.ipc.core.binding.ListenerWrapper
import com.talnemex.ipc.core.binding.Subscription
import com.talnemex.ipc.core.binding.SubscriptionFlow
import com.talnemex.pscoresdk.listener.ISilentSessionEventsListener
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest

class SilentSessionSubscriptionClient(context: Context) {
    companion object {
        const val VERSION = 1
    }

    private val service: CoreService<ISilentSessionSubscription> = CoreService(
        context,
        "com.talnemex.pscore",
        "com.talnemex.pscore.service.silentsession.remote.SilentSessionSubscriptionService",
        { ISilentSessionSubscription.Stub.asInterface(it) }
    )

    private val subscription: Subscription = SubscriptionFlow()

    // Re-subscribes on every new connection; errors are emitted as failed results.
    @OptIn(ExperimentalCoroutinesApi::class)
    fun eventsFlow(): Flow<Result<Unit>> = service.getInterface()
        .filterIsInstance<ServiceBinderState.Connected<ISilentSessionSubscription>>()
        .flatMapLatest {
            // flatMapLatest cancels the subscription flow of the previous connection before
            // starting one for the new binder.
            subscription(Methods(it.service), EventsWrapper())
        }.catch {
            // After emitting the failure, the flow completes, so later connections are not
            // followed.
            emit(Result.failure(it))
        }

    inner class Methods(private val serviceInterface: ISilentSessionSubscription) :
        AidlSubscriptionMethods<ISilentSessionEventsListener> {

        override fun subscribe(listener: ISilentSessionEventsListener): Result<String> =
            serviceInterface.runCatching {
                // A null token from the service is turned into a failure carrying
                // IllegalArgumentException instead of a success.
                subscribe(listener) ?: throw IllegalArgumentException("Subscribe failed")
            }

        override fun unsubscribe(token: String): Result<Unit> =
            serviceInterface.runCatching {
                unsubscribe(token)
            }

        override fun getRemoteServiceApiVersion(): Result<Int> =
            serviceInterface.runCatching {
                // runCatching turns any exception thrown while reading the remote property into a
                // failed Result.
                serviceApiVersion
            }
    }

    inner class EventsWrapper : ListenerWrapper<ISilentSessionEventsListener, Unit> {
        override fun invoke(callback: (Unit) -> Unit): ISilentSessionEventsListener =
            object : ISilentSessionEventsListener.Stub() {
                override fun onLoginRequest() {
                    // Each login request is delivered as Unit because the event carries no data.
                    callback(Unit)
                }
            }
    }
}
