/*
 * Wraps the suspending queries of EngineDataClient in callback-style methods, so callers without
 * coroutines can use them. Each public method launches a coroutine in the shared scope, runs one
 * query inside engineDataClient.withConnection and passes the outcome to the caller's Callback
 * through call. The methods return before the query runs. All of them share one client and one
 * scope, and no call order is required.
 */
package com.talnemex.vehicledatasdk.jvx

import android.content.Context
import com.talnemex.vehicledatasdk.EngineDataClient
import com.talnemex.vehicledatasdk.data.ConnectionState
import com.talnemex.vehicledatasdk.data.VehicleInfo
import com.talnemex.vehicledatasdk.vehicle.data.EngineEventData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class EngineDataCallbacks @JvmOverloads constructor(
    context: Context,
    forceVehicleSdk: Boolean? = null
) {
    /**
     * One client is created per wrapper instance and reused by every query method.
     */
    private val engineDataClient = EngineDataClient(
        context = context,
        forceVehicleSdk = forceVehicleSdk
    )
    /**
     * Coroutines launched here run on the IO dispatcher, so the queries run off the caller's
     * thread.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + Job())

    /**
     * This is a constant local to the wrapper, unlike getRemoteServiceApiVersion, which asks the
     * connected service.
     */
    val apiVersion: Int
        get() = 1

    fun getRemoteServiceApiVersion(callback: Callback<Int>) {
        coroutineScope.launch {
            engineDataClient.withConnection {
                getRemoteServiceApiVersion()
            }.call(callback)
        }
    }

    fun getEngineConnectionState(callback: Callback<ConnectionState>) {
        coroutineScope.launch {
            engineDataClient.withConnection {
                getEngineConnectionState()
            }.call(callback)
        }
    }

    fun getVehicleInfo(callback: Callback<VehicleInfo?>) {
        coroutineScope.launch {
            engineDataClient.withConnection {
                getVehicleInfo()
            }.call(callback)
        }
    }

    fun getIgnitionState(callback: Callback<Boolean>) {
        coroutineScope.launch {
            engineDataClient.withConnection {
                getIgnitionState()
            }.call(callback)
        }
    }

    fun getEngineEventData(callback: Callback<EngineEventData?>) {
        coroutineScope.launch {
            engineDataClient.withConnection {
                getEngineEventData()
            }.call(callback)
        }
    }

    /**
     * The timestamp goes to the client unchanged.
     */
    fun getEngineEventDataByTime(timestamp: Long, callback: Callback<EngineEventData?>) {
        coroutineScope.launch {
            engineDataClient.withConnection {
                getEngineEventDataByTime(timestamp)
            }.call(callback)
        }
    }

    /**
     * The callback type keeps both nullabilities, so both the list and its elements may be null.
     */
    fun getEngineEventDataFrom(
        fromTimestamp: Long,
        callback: Callback<List<EngineEventData?>?>
    ) {
        coroutineScope.launch {
            engineDataClient.withConnection {
                getEngineEventDataFrom(fromTimestamp)
            }.call(callback)
        }
    }

    fun getWheelsInMotionState(callback: Callback<Boolean>) {
        coroutineScope.launch {
            engineDataClient.withConnection {
                getWheelsInMotionState()
            }.call(callback)
        }
    }
}
