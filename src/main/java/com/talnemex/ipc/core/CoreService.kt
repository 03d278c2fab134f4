/*
 * Binds to one named service in another package and exposes it as a Flow of typed interface
 * states. getInterface builds on Context.bindService and wraps each Connected binder with
 * serviceBinder. It resubscribes after BoundServiceDisconnectedException or
 * BoundServiceNotFoundException errors with a capped delay, and any other error ends the flow.
 */
package com.talnemex.ipc.core

import android.content.ComponentName
import android.content.Context
import android.os.IBinder
import android.os.IInterface
import kotlin.math.min
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retryWhen
import timber.log.Timber

class CoreService<U : IInterface> @JvmOverloads constructor(
    private val context: Context,
    private val packageName: String,
    private val serviceName: String,
    private val serviceBinder: (IBinder) -> U,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default,
){
    /**
     * Same service with the binder wrapper given last, as a trailing lambda.
     */
    constructor(context: Context, packageName: String, serviceName: String, dispatcher: CoroutineDispatcher = Dispatchers.Default, serviceBinder: (IBinder) -> U) :
        this(context, packageName, serviceName, serviceBinder, dispatcher)

    /**
     * Default retry logic for [Flow.retryWhen]
     */
    private suspend fun defaultRetryStrategy(cause: Throwable, attempt: Long): Boolean {
        // Subclasses of either type match too, so BindingDiedException is retried.
        val retryingDueDisconnection =
            (cause as? BoundServiceDisconnectedException) ?: (cause as? BoundServiceNotFoundException)
        return if (retryingDueDisconnection != null) {
            // retryWhen counts attempts from 0, so the first retry is immediate, attempt 5 waits 5
            // s, and attempts of 30 or more wait 30 s.
            val duration = min(attempt, 30).seconds
            Timber.w(
                "Retrying connection to package=$packageName service=$serviceName " +
                        "in $duration, cause=$cause attempt=$attempt"
            )
            delay(duration)
            true
        } else {
            false
        }
    }

    fun getInterface(): Flow<ServiceBinderState<U>> {
        // flowOn moves only the binding flow onto dispatcher, while map and serviceBinder run in
        // the collector's context.
        return context.bindService(ComponentName(packageName, serviceName))
            .flowOn(dispatcher)
            .map { state ->
                when (state) {
                    is ServiceBinderState.Connected -> ServiceBinderState.Connected(serviceBinder(state.service))
                    is ServiceBinderState.Disconnected -> state
                }
            }
            .retryWhen { cause, attempt -> defaultRetryStrategy(cause, attempt) }
    }
}
