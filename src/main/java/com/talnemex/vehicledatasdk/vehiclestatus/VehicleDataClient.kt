/*
 * Picks a data source for startup parameter jump events, exposes that source's SharedFlow, and
 * turns an event into ContentValues. VehicleDataClient delegates to the Client interface, backed
 * either by a ConnectionManager client or a PSCore client, and both get the same coroutine scope.
 */
package com.talnemex.vehicledatasdk.vehiclestatus

import android.content.ContentValues
import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.talnemex.connectionsdk.content_provider.ConnectionCPContract
import com.talnemex.vehicledatasdk.shouldUseVehicleSdkContentProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow
import timber.log.Timber

class VehicleDataClient
@JvmOverloads
constructor(
    private val context: Context,
    private val sharedScope: CoroutineScope = ProcessLifecycleOwner.get().lifecycleScope,
    private val forceVehicleSdk: Boolean? = null
) {

    // Checks the source on each call by passing the tire-data URI and forceVehicleSdk to
    // shouldUseVehicleSdkContentProvider. A true result selects the ConnectionManager client and
    // false selects the PSCore one; every call builds a new client.
    private fun getClient(): Client {
        return if (shouldUseVehicleSdkContentProvider(
                context,
                ConnectionCPContract.TireData.CONTENT_URI,
                forceVehicleSdk
            )
        ) {
            Timber.d("ConnectionManager is data source")
            VehicleDataClientCM(context, sharedScope)
        } else {
            Timber.d("PSCore is data source")
            VehicleDataClientPS(context, sharedScope)
        }
    }

    // This is a custom getter, so every read calls getClient again and gets the flow of a freshly
    // built client.
    val startupParameterJumpEventFlow get() = getClient().startupParameterJumpEventFlow

    interface Client {
        val startupParameterJumpEventFlow: SharedFlow<StartupParameterJumpEvent>
    }

    companion object {
        /**
         * Stores the event name under KEY_EVENT and the jump payload as Gson JSON under
         * KEY_STARTUP_PARAMETER_JUMP. A null payload or an encoding error puts null under that
         * key, and an encoding error is also logged.
         */
        fun toContentValue(event: StartupParameterJumpEvent): ContentValues =
            ContentValues().apply {
                with(ConnectionCPContract.StartupParameterJumps) {
                    this@apply.put(VehicleDataCPContract.KEY_EVENT, event.event)
                    this@apply.put(
                        VehicleDataCPContract.KEY_STARTUP_PARAMETER_JUMP,
                        event.startupParameterJump?.let {
                            runCatching {
                                Gson().toJson(it)
                            }.onFailure { throwable ->
                                Timber.e(
                                    throwable,
                                    "Cannot encode object:${StartupParameterJump::class.simpleName}"
                                )
                            }.getOrNull()
                        }
                    )
                }
            }
    }
}
