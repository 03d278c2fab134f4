/*
 * Provides critical events from one of two backends, chosen once per instance on first use.
 * shouldUseVehicleSdk receives the connection service's package and class, plus the optional
 * override. It selects either VehicleDataCESConnection or PsCoreCESConnection, and both are built
 * with the same scope and context.
 */
package com.talnemex.vehicledatasdk

import android.content.Context
import com.talnemex.vehicledatasdk.data.engine.event.CriticalEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow
import timber.log.Timber

public class CriticalEventSubscriptionClient @JvmOverloads constructor(
    externalScope: CoroutineScope,
    context: Context,
    private val forceVehicleSdk: Boolean? = null
) {

    /**
     * Because of lazy, the backend check and the binding wait until the first criticalEvents()
     * call, and every later call reuses that connection.
     */
    private val connection by lazy {
        if (
            shouldUseVehicleSdk(
                context,
                "com.talnemex.connection",
                "com.talnemex.connection.vehicle.application.service.remote.CriticalEventsService",
                forceVehicleSdk,
            )
        ) {
            Timber.d("ConnectionManager is data source")
            VehicleDataCESConnection(
                externalScope,
                context
            )
        } else {
            Timber.d("PSCore is data source")
            PsCoreCESConnection(
                externalScope,
                context
            )
        }
    }

    /**
     * Each event arrives as a Result, so a failure from the chosen backend reaches collectors as
     * an item instead of ending collection with an exception.
     */
    public fun criticalEvents(): SharedFlow<Result<CriticalEvent>> = connection.criticalEvents()

    public interface Connection {
        public fun criticalEvents(): SharedFlow<Result<CriticalEvent>>
    }

    public companion object {
        public const val VERSION: Int = 1
    }
}
