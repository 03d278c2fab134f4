/*
 * Talks to an Omnitracs IPC service through an AIDL binder by sending XRS text commands and
 * reading the parsed replies. After onServiceConnected stores the binder interface, every command
 * goes through sendXrs. sendXrs runs the request on the injected dispatcher, wraps the result in
 * an XrsCommandOutcome and publishes telemetry tagged with sessionId. The vehicle-name, VIN and
 * subscription calls first get a client id from getClientId, which pings and registers, caching
 * the id until the service disconnects. pendingCallback is handed the ping result after a connect,
 * or false on a disconnect, and is cleared before it runs.
 */
package com.pribedex.mobile.app.libs.tspinterceptor.services

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import android.os.RemoteException
import android.util.Log
import com.pribedex.mobile.app.libs.tspinterceptor.models.omnitracs.XRSCommandConstants
import com.pribedex.mobile.app.libs.tspinterceptor.models.omnitracs.XRSResponse
import com.pribedex.mobile.app.libs.tspinterceptor.omnitracts.OmnitracsIpcTelemetry
import com.pribedex.mobile.app.libs.tspinterceptor.omnitracts.OmnitracsIpcTelemetryPayload
import com.pelrarel.ignition.communicator.IIPCCommunicator
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OmnitracsServiceConnection(
    private val dispatcher: CoroutineDispatcher,
    private val externalScope: CoroutineScope,
) : ServiceConnection {
    /**
     * Written from the binder callbacks and read inside sendXrs on the dispatcher thread; null
     * means no live connection, and sendXrs then returns NoAidl.
     */
    @Volatile
    private var aidlService: IIPCCommunicator? = null

    /**
     * Cleared before it is invoked, so a later connect or disconnect does not call the same
     * callback again.
     */
    @Volatile
    var pendingCallback: ((Boolean) -> Unit)? = null
    private val commandConstants = XRSCommandConstants()
    /**
     * Holds the ipcid from a successful registration; onServiceDisconnected resets it, so the next
     * caller registers again.
     */
    private var clientId: String? = null

    /** Session id attached to the telemetry reported by [reportOutcome]. */
    @Volatile
    var sessionId: String = ""

    /**
     * Pings on every call, even when an id is cached, so a dead connection yields null instead of
     * a stale id. An id is reused only if it is non-empty; otherwise a cbregister command is sent.
     */
    suspend fun getClientId(): String? {
        if (!pingOmnitracs()) {
            return null
        }

        if (!clientId.isNullOrEmpty()) {
            Log.d(TAG, "getClientId(): Already Registered with clientID: $clientId")
            return clientId
        }

        val outcome = sendXrs(
            "Register",
            "cmd= cbregister;version=1.0;cbipctype=broadcast;cbaddr=com.pribedex.mobile.app;",
        )
        val response =
            when (outcome) {
                is XrsCommandOutcome.Success -> outcome.response
                else -> {
                    Log.d(TAG, "register() response unsuccessful")
                    return null
                }
            }
        if (!response.isAck()) {
            Log.d(TAG, "register() response unsuccessful")
            return null
        }
        // An acknowledged reply without an ipcid parameter stores and returns null, which callers
        // treat as a failed registration.
        clientId = response.parameters["ipcid"]
        return this.clientId
    }

    suspend fun getVehicleName(): String? {
        val ipcId =
            getClientId()
        if (ipcId.isNullOrEmpty()) {
            Log.d(TAG, "getVehicleName() failed registration")
            return null
        }

        val outcome = sendXrs("GetVehicleName", "cmd=getTruckName;")
        val response =
            when (outcome) {
                is XrsCommandOutcome.Success -> outcome.response
                else -> {
                    Log.d(TAG, "getVehicleName() response unsuccessful")
                    return null
                }
            }
        if (!response.isAck()) {
            Log.d(TAG, "getVehicleName() response unsuccessful")
            return null
        }
        val parameters = response.parameters
        // Keeps the text before the first "(": for example, "Truck 12 (ABC)" becomes "Truck 12".
        // split always yields at least one element, and a missing name gives "".
        return (parameters["name"] ?: "")
            .split("(")
            .getOrNull(0)
            ?.trim()
            ?: ""
    }

    suspend fun getVin(): String? {
        val ipcId =
            getClientId()
        if (ipcId.isNullOrEmpty()) {
            Log.d(TAG, "getVin() failed registration")
            return null
        }

        // The VIN is not fetched by a dedicated command; it is read from the tractorvin field of
        // the hosstatus reply.
        val outcome = sendXrs("GetVin", "cmd=hosstatus;")
        val response =
            when (outcome) {
                is XrsCommandOutcome.Success -> outcome.response
                else -> {
                    Log.d(TAG, "getVin() response unsuccessful")
                    return null
                }
            }
        if (!response.isAck()) {
            Log.d(TAG, "getVin() response unsuccessful")
            return null
        }
        val parameters = response.parameters
        // Keeps only the last 17 characters, so a 20-character value loses its first 3. Shorter
        // values pass through unchanged, and a missing field gives "".
        return (parameters["tractorvin"] ?: "").let { vin ->
            if (vin.length > 17) vin.substring(vin.length - 17) else vin
        }
    }

    /**
     * True only for a Success outcome whose reply is an ack; NoAidl, empty replies and transport
     * errors all give false.
     */
    suspend fun pingOmnitracs(): Boolean {
        val outcome = sendXrs("Ping", "cmd=ping;")
        return outcome is XrsCommandOutcome.Success && outcome.response.isAck()
    }

    companion object {
        private const val TAG = "OmnitracsServiceConnection"

        /**
         * Reports the outcome of an XRS command to the Omnitracs IPC telemetry.
         */
        @JvmStatic
        fun reportOutcome(
            connection: OmnitracsServiceConnection,
            stage: String,
            outcome: XrsCommandOutcome,
        ) {
            // Every non-Success outcome is reported with ack false.
            val ack = ((outcome as? XrsCommandOutcome.Success)?.response?.isAck()) ?: false
            val summary =
                when (outcome) {
                    is XrsCommandOutcome.Success -> "ack=${outcome.response.isAck()}; raw_len=${outcome.raw.length}"
                    is XrsCommandOutcome.NoAidl -> "no_aidl"
                    is XrsCommandOutcome.EmptyResponse -> "empty_response"
                    is XrsCommandOutcome.TransportError ->
                        buildString {
                            append(outcome.error.javaClass.simpleName)
                            // The exception message is capped at 200 characters here, and the
                            // whole summary at 2000 characters when it is sent.
                            outcome.error.message?.let { append(":"); append(it.take(200)) }
                        }
                }
            // Raw reply text is attached only for Success outcomes, capped at 1500 characters;
            // other outcomes send null.
            val raw = (outcome as? XrsCommandOutcome.Success)?.raw?.take(1500)
            OmnitracsIpcTelemetry.publish(
                OmnitracsIpcTelemetryPayload(
                    "omnitracs_xrs",
                    ack,
                    summary.take(2000),
                    connection.sessionId,
                    stage,
                    null,
                    null,
                    raw,
                ),
            )
        }
    }

    /**
     * Every command funnels through here, so each call, including the NoAidl case, produces
     * exactly one telemetry report before its outcome is returned.
     */
    private suspend fun sendXrs(
        name: String,
        command: String,
    ): XrsCommandOutcome =
        withContext(dispatcher) {
            // Copied into a local so that a disconnect clearing the field mid-call cannot turn the
            // reference null between the check and the request.
            val service = aidlService
            if (service == null) {
                Log.w(TAG, "$name: aidlService null")
                val evt = XrsCommandOutcome.NoAidl(name)
                reportOutcome(this@OmnitracsServiceConnection, name, evt)
                return@withContext evt
            }
            val finished = try {
                Log.d(TAG, "Sending command ")
                val response = service.sendRequest(command)
                Log.d(TAG, "Sent command ")
                // A null or empty reply becomes EmptyResponse and is never parsed.
                if (response.isNullOrEmpty()) {
                    Log.w(TAG, "$name: empty response")
                    XrsCommandOutcome.EmptyResponse(name)
                } else {
                    val parsed = XRSResponse(response)
                    Log.d(TAG, "$name: ${response.length} chars")
                    XrsCommandOutcome.Success(response, parsed)
                }
            } catch (e: RemoteException) {
                Log.e(TAG, "$name: RemoteException", e)
                XrsCommandOutcome.TransportError(name, e)
            } catch (e: Exception) {
                Log.e(TAG, "$name: error", e)
                XrsCommandOutcome.TransportError(name, e)
            }
            reportOutcome(this@OmnitracsServiceConnection, name, finished)
            finished
        }

    suspend fun subscribeToDutyStatusChangeEvent(): Boolean {
        val ipcId =
            getClientId()
        if (ipcId.isNullOrEmpty()) {
            Log.d(TAG, "subscribeToDutyStatusChangeEvent() failed registration")
            return false
        }
        val command = "cmd=cbconnect;version=1.0;ipcid=$ipcId;cbevent=dutystatuschange;"
        val outcome = sendXrs("DutyStatusChange", command)
        // This block only logs; the return value below is decided separately.
        when {
            outcome is XrsCommandOutcome.Success && !outcome.response.isAck() ->
                Log.d(TAG, "subscribeToDutyStatusChangeEvent() failed")
            outcome is XrsCommandOutcome.TransportError -> Log.e(TAG, "subscribeToDutyStatusChangeEvent: ${outcome.error}")
            else -> Log.d(TAG, "subscribeToDutyStatusChangeEvent() not sent: $outcome")
        }
        // Succeeds only when the command was delivered and acknowledged.
        return (outcome as? XrsCommandOutcome.Success)?.response?.isAck()
            ?: false
    }

    suspend fun subscribeToVehicleEvent(): Boolean {
        val ipcId =
            getClientId()
        if (ipcId.isNullOrEmpty()) {
            Log.d(TAG, "subscribeToVehicleEvent() failed registration")
            return false
        }
        val command = "cmd=cbconnect;cbevent=VehicleAssociationEvent;ipcid=$ipcId;version=1.0;"
        val outcome = sendXrs("SubscribeVehicle", command)
        val response = (outcome as? XrsCommandOutcome.Success)?.response
        // A reply that is not an ack is still accepted when its err parameter is exactly "36". A
        // missing err parameter compares as not equal, so that case fails.
        if (response == null || (!response.isAck() && !response.parameters["err"].equals("36", ignoreCase = false))) {
            Log.d(TAG, "subscribeToVehicleEvent() response unsuccessful")
            return false
        }
        return true
    }

    override fun onServiceConnected(
        name: ComponentName,
        service: IBinder,
    ) {
        Log.d(TAG, "OmniServiceConnected Name: $name")
        // Wraps the raw binder in the IIPCCommunicator interface that sendXrs calls.
        aidlService = IIPCCommunicator.Stub.asInterface(service)
        Log.d(TAG, "OnServiceConnected Activity IsBound: true")

        // The ping runs in externalScope rather than in this callback, and the waiting callback
        // receives its result, so it learns whether the session actually answers and not merely
        // that the binder is bound.
        externalScope.launch {
            val pingOk = pingOmnitracs()
            if (!pingOk) {
                Log.e(TAG, "onServiceConnected: ping failed; AIDL session not ready")
            }
            pendingCallback?.also { callback ->
                pendingCallback = null
                callback(pingOk)
            }
        }
    }

    /**
     * Fails any waiting callback with false, then clears the service and the cached client id, so
     * later calls report NoAidl and must register again after a reconnect.
     */
    override fun onServiceDisconnected(name: ComponentName) {
        Log.d(TAG, "OmniServiceDisconnected Name: $name")
        pendingCallback?.also { callback ->
            pendingCallback = null
            callback(false)
        }
        aidlService = null
        clientId = null
    }
}
