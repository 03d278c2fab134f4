/*
 * Serves TpmsMonitorEvent data from one of two backends, TireDataClientCM or TireDataClientPS. The
 * backend is picked on each use by shouldUseVehicleSdkContentProvider, checked against the
 * tire-data content URI with the optional forceVehicleSdk override. One-shot reads run on
 * Dispatchers.IO, and flows run upstream on IO with null events dropped. Each callback
 * registration keeps the backend it was made on, so destroy can release every one.
 */
package com.talnemex.vehicledatasdk.tire

import android.content.Context
import androidx.annotation.WorkerThread
import com.talnemex.connectionsdk.content_provider.ConnectionCPContract
import com.talnemex.vehicledatasdk.shouldUseVehicleSdkContentProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import timber.log.Timber

class TireDataClient
@JvmOverloads constructor(private val context: Context, private val forceVehicleSdk: Boolean? = null) {


    interface Client {
        fun addCallback(listener: (TpmsMonitorEvent) -> Unit)

        fun destroy()


        @WorkerThread
        fun getTireData(): TpmsMonitorEvent?

        val tireDataFlow: Flow<TpmsMonitorEvent?>
    }

    // The data source is chosen anew on every access
    private val client: Client
        get() = if (
            shouldUseVehicleSdkContentProvider(
                context,
                ConnectionCPContract.TireData.CONTENT_URI,
                forceVehicleSdk)
        ) {
            Timber.d("ConnectionManager is data source")
            TireDataClientCM(context)
        } else {
            Timber.d("PSCore is data source")
            TireDataClientPS(context)
        }

    private val callbackClients = mutableListOf<Client>()

    fun addCallback(listener: (TpmsMonitorEvent) -> Unit) {
        // Reads the backend once so that the same instance gets the listener and is later
        // destroyed.
        val callbackClient = client
        callbackClients.add(callbackClient)
        callbackClient.addCallback(listener)
    }


    fun destroy() {
        callbackClients.forEach { it.destroy() }
        callbackClients.clear()
    }


    // Moves to IO because the backend read is marked WorkerThread.
    suspend fun getTireData(): TpmsMonitorEvent? = withContext(Dispatchers.IO) {
        client.getTireData()
    }

    fun getTireDataFlow(): Flow<TpmsMonitorEvent> {
        return client.tireDataFlow.flowOn(Dispatchers.IO).filterNotNull()
    }
}
