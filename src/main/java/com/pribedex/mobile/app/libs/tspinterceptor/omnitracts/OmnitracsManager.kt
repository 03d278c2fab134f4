/*
 * Connects to an external Android service and reads the vehicle's VIN from it, reporting how each
 * attempt went. getOmnitracsConnection binds once under a mutex and suspends until the service has
 * both accepted the bind and answered a ping. It then caches the resulting
 * OmnitracsServiceConnection for later calls. getOmnitracsVin and subscribeToUpdates both build on
 * that connection. Every failure is returned as an Either Left rather than thrown, and
 * reportIpcTelemetry tags each report with the sessionId of the latest bind attempt.
 */
package com.pribedex.mobile.app.libs.tspinterceptor.omnitracts

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.util.Log

import arrow.core.Either
import arrow.core.raise.either

import com.pribedex.mobile.app.libs.tspinterceptor.services.OmnitracsServiceConnection

import java.util.UUID

import kotlin.coroutines.resume

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class OmnitracsManager(
    private val context: Context,
    private val externalScope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
) {
    /**
     * Volatile because the fast path in getOmnitracsConnection reads it without holding the mutex.
     */
    @Volatile
    private var connection : OmnitracsServiceConnection? = null
    private val mutex = Mutex()
    @Volatile
    var isBound = false
    /**
     * Replaced with a fresh value on every bind attempt, so telemetry sent later carries the id of
     * the most recent attempt.
     */
    private var sessionId: String = UUID.randomUUID().toString()

    /**
     * Errors carry no message; only UnknownError keeps the underlying exception as its cause.
     */
    sealed class OmnitracsConnectionError(
        cause: Exception? = null
    ): Exception(null, cause) {
        class BindServiceRequestRejected: OmnitracsConnectionError()
        class PingFailedError: OmnitracsConnectionError()
        data class UnknownError(override val cause: Exception): OmnitracsConnectionError(cause = cause)
    }

    /**
     * Resets isBound and connection before unbinding, so a later getOmnitracsConnection call will
     * bind from scratch instead of reusing this connection.
     */
    private fun disconnectService(con: OmnitracsServiceConnection) {
        Log.d("OMNITRACS_MANAGER", "Disconnecting Omnitracs Service")
        isBound = false
        connection = null
        con.pendingCallback = null
        context.unbindService(con)
    }

    suspend fun getOmnitracsConnection(packageName: String) : Either<OmnitracsConnectionError, OmnitracsServiceConnection> {
        if (isBound && connection != null) {
            Log.d("OMNITRACS_MANAGER", "getTSPFromAIDL() already bounded")
            // A cached connection was stored only after its bind callback resumed the
            // continuation, so that callback is cleared here rather than left attached.
            connection?.pendingCallback = null
            return Either.Right(connection!!)
        }
        return mutex.withLock {
            // A caller that waited on the mutex while another bind succeeded gets that connection
            // instead of binding a second time.
            connection?.let {
                return@withLock Either.Right(it)
            }
            val either = suspendCancellableCoroutine<Either<OmnitracsConnectionError, OmnitracsServiceConnection>> { cont ->
                val serviceConnection = OmnitracsServiceConnection(dispatcher, externalScope)
                val sessionId = UUID.randomUUID().toString()
                this@OmnitracsManager.sessionId = sessionId
                serviceConnection.sessionId = sessionId
                try {
                    val intent = Intent()
                    val xataPackage = "com.pelrarel.ignition.communicator"
                    // The class name has no leading dot, so createRelative uses it as the full
                    // class name inside packageName.
                    intent.component = ComponentName.createRelative(packageName, "$xataPackage.IPCCommunicator")

                    // The connection is only handed out once the service answered the ping after binding
                    serviceConnection.pendingCallback = { success ->
                        if (success) {
                            cont.resume(Either.Right(serviceConnection))
                        } else {
                            disconnectService(serviceConnection)
                            cont.resume(Either.Left(OmnitracsConnectionError.PingFailedError()))
                        }
                    }
                    // True only means Android accepted the bind request; success is decided later
                    // by the ping callback set above.
                    isBound = context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
                    Log.d("OMNITRACS_MANAGER", "Omnitracs isBound: $isBound")
                    if (!isBound) {
                        disconnectService(serviceConnection)
                        cont.resume(Either.Left(OmnitracsConnectionError.BindServiceRequestRejected()))
                    }
                    // If the suspended caller is cancelled, the binding is released.
                    cont.invokeOnCancellation { disconnectService(serviceConnection) }
                } catch (e: Exception) {
                    disconnectService(serviceConnection)
                    Log.e("OMNITRACS_MANAGER", "Error Setting up Omnitracs Service: $e")
                    cont.resume(Either.Left(OmnitracsConnectionError.UnknownError(e)))
                }
            }
            // Only a successful connection is cached; after any failure connection stays null, so
            // the next call retries the bind.
            either.onRight {
                connection = it
            }.onLeft {
                // For example, a SecurityException thrown while binding gives
                // "bind_exception:SecurityException".
                val bindStage = when (it) {
                    is OmnitracsConnectionError.BindServiceRequestRejected ->
                        "bind_service_request_rejected"
                    is OmnitracsConnectionError.PingFailedError ->
                        "omnitracs_ping_failed_after_bind"
                    is OmnitracsConnectionError.UnknownError ->
                        "bind_exception:${it.cause.javaClass.simpleName}"
                }.ifEmpty { "not_connected" }
                reportIpcTelemetry(
                    phase = "omnitracs_not_connected",
                    success = false,
                    detail = bindStage,
                    commandKind = "bind_or_ping",
                    vehicleNamePresent = null,
                    vinPresent = null,
                )
                Log.e("OMNITRACS_MANAGER", "Omnitracs Service Failed to Bind Correctly: $bindStage")
            }
            either
        }
    }

    /**
     * Any Left from getOmnitracsConnection ends the block early with that error, and no telemetry
     * is sent.
     */
    suspend fun getOmnitracsVin(packageName: String): Either<OmnitracsConnectionError, String> = either {
            val connection = getOmnitracsConnection(packageName).bind()
            val vehicleName = connection.getVehicleName()
            val hasVehicleName = !vehicleName.isNullOrBlank()
            // The VIN is only requested when a vehicle name is present
            val vin =
                if (hasVehicleName) {
                    // A blank vehicle name therefore yields Right(""), not an error.
                    connection.getVin().orEmpty()
                } else {
                    ""
                }
            reportIpcTelemetry(
                phase = "omnitracs_identity",
                success = vin.isNotEmpty(),
                detail = "after_vehicle_name_gate",
                commandKind = "get_identity",
                vehicleNamePresent = hasVehicleName,
                vinPresent = vin.isNotEmpty(),
            )
            vin
        }

    fun reportIpcTelemetry(
        phase: String,
        success: Boolean,
        detail: String,
        commandKind: String,
        vehicleNamePresent: Boolean?,
        vinPresent: Boolean?,
    ) {
        // Caps the detail sent in telemetry at 2000 characters; the log line below shows only its
        // first 400.
        val safeDetail = detail.take(2000)
        OmnitracsIpcTelemetry.publish(
            OmnitracsIpcTelemetryPayload(
                phase = phase,
                success = success,
                detail = safeDetail,
                sessionId = sessionId,
                commandKind = commandKind,
                vehicleNamePresent = vehicleNamePresent,
                vinPresent = vinPresent,
            )
        )
        Log.d(
            "OMNITRACS_MANAGER",
            "omnitracs_ipc phase=$phase success=$success detail=${safeDetail.take(400)}",
        )
    }

    fun subscribeToUpdates(callback: (Either<OmnitracsConnectionError, String>) -> Unit) {
        // Runs on externalScope, so the callback is invoked from that scope's coroutine rather
        // than on the caller's thread.
        externalScope.launch {
            val either = either {
                // If binding fails, the callback receives that Left and no subscriptions are made.
                val connection = getOmnitracsConnection("com.pelrarel.ignition").bind()
                var vin = ""
                // When the ping returns false, the result is Right("") and no event subscriptions
                // are made.
                if (connection.pingOmnitracs()) {
                    // Any error while reading the VIN becomes an empty string, so the
                    // subscriptions below still go ahead.
                    vin = getOmnitracsVin("com.pelrarel.ignition").getOrNull().orEmpty()
                    connection.subscribeToVehicleEvent()
                    connection.subscribeToDutyStatusChangeEvent()
                }
                vin
            }
            callback(either)
        }
    }

    companion object
}
