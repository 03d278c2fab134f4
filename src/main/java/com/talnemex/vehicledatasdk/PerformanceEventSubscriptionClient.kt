/*
 * Exposes a flow of performance event data taken from one of two Connection implementations. The
 * source is picked using the same shouldUseVehicleSdk check and service names as
 * PerformanceEventClient. The pick is made once, so later changes to the target service do not
 * switch sources for this instance.
 */
package com.talnemex.vehicledatasdk

import android.content.Context
import com.talnemex.vehicledatasdk.data.engine.performance.PerformanceEventData
import kotlinx.coroutines.flow.Flow
import kotlin.jvm.JvmOverloads
import timber.log.Timber

class PerformanceEventSubscriptionClient @JvmOverloads constructor(
    context: Context,
    internal val forceVehicleSdk: Boolean? = null,
) {
    companion object {
        const val VERSION: Int = 1
    }

    // The data source is chosen once, on first use.
    private val connection: Connection by lazy {
        // Each branch logs through Timber which source was picked before creating it.
        if (shouldUseVehicleSdk(
                context,
                "com.talnemex.connection",
                "com.talnemex.connection.vehicle.application.service.remote.PerformanceEventService",
                forceVehicleSdk,
            )
        ) {
            Timber.d("ConnectionManager is data source")
            VehicleDataPESConnection(context)
        } else {
            Timber.d("PSCore is data source")
            PsCorePESConnection(context)
        }
    }


    /**
     * Reading this property is what triggers the source choice; being lazy, every later read
     * returns the same Flow instance.
     */
    val performanceEventDataFlow: Flow<Result<PerformanceEventData>> by lazy { connection.performanceEventDataFlow }
    interface Connection {
        val performanceEventDataFlow: Flow<Result<PerformanceEventData>>
    }
}
