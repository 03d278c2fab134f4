/*
 * Provides the engine connection state from one of two backends, chosen once per instance on first
 * use. shouldUseVehicleSdk checks the connection package's EngineDataService together with the
 * optional override. It picks VehicleDataECSSConnection or PsCoreECSSConnection, and both receive
 * the same scope and context.
 */
package com.talnemex.vehicledatasdk

import android.content.Context
import com.talnemex.vehicledatasdk.data.ConnectionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow
import timber.log.Timber

public class EngineConnectionStateSubscriptionClient @JvmOverloads constructor(
    externalScope: CoroutineScope,
    context: Context,
    private val forceVehicleSdk: Boolean? = null
) {
    /**
     * Because of lazy, no backend is checked or bound until connectionState() is first called, and
     * the result is reused afterwards.
     */
    private val connection by lazy {
        if (
            shouldUseVehicleSdk(
                context,
                "com.talnemex.connection",
                "com.talnemex.connection.vehicle.application.service.remote.EngineDataService",
                forceVehicleSdk,
            )
        ) {
            Timber.d("ConnectionManager is data source")
            VehicleDataECSSConnection(
                externalScope,
                context
            )
        } else {
            Timber.d("PSCore is data source")
            PsCoreECSSConnection(
                externalScope,
                context
            )
        }
    }

    /**
     * Failures from the backend arrive as failed Result items instead of being thrown to
     * collectors.
     */
    public fun connectionState(): SharedFlow<Result<ConnectionState>> = connection.connectionState()

    public interface Connection {
        public fun connectionState(): SharedFlow<Result<ConnectionState>>
    }

    public companion object {
        public const val VERSION: Int = 1
    }
}
