/*
 * Client for a remote Wi-Fi assist service reached over AIDL. Each of the three suspend calls
 * sends a named MethodSignature through the inherited invokeSuspendMethod and returns the
 * resulting IpcResult. The nested ServiceStrategy gives the base class what binding needs: an
 * explicit intent aimed at the connection manager package, the conversion of the returned binder
 * into IWifiAssist, and the version and compatibility checks. Those checks pass RemoteException on
 * but turn any other failure into a fallback value plus a log entry. The connection listener
 * ignores connect, reconnect and disconnect events.
 */
package com.talnemex.connectionsdk

import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.os.RemoteException
import com.talnemex.connectionsdk.Constants.CONNECTION_MANAGER_PACKAGE_NAME
import com.talnemex.connectionsdk.Constants.WIFI_ASSIST_SERVICE_CLASS_NAME
import com.talnemex.ipc.core.Api
import com.talnemex.ipc.core.BaseAidl
import com.talnemex.ipc.core.ConnectionApiSet
import com.talnemex.ipc.core.IConnectionIpcApiServices
import com.talnemex.ipc.core.IIpcApiServiceStrategy
import com.talnemex.ipc.core.IIpcApiServices
import com.talnemex.ipc.core.IIpcApiServicesBuilder
import com.talnemex.ipc.core.IpcResult
import com.talnemex.ipc.core.MethodSignature
import com.talnemex.ipc.core.ServicesCompatibilityState
import timber.log.Timber

class WifiAssist(context: Context) : BaseAidl(context, API, "WifiAssist") {
    override fun createEmptyBuilder(): IIpcApiServicesBuilder<out IIpcApiServices> {
        return IConnectionIpcApiServices.Builder(context)
    }

    /**
     * All three callbacks are empty, so this class takes no action when the binding drops,
     * connects or reconnects.
     */
    override val connectionListener = object : IConnectionListener {
        override fun onDisconnected(api: Api) {
            // nothing to do
        }

        override fun onConnect() {
            // nothing to do
        }

        override fun onReconnect() {
            // nothing to do
        }
    }

    suspend fun isConnected(): IpcResult<Boolean> = invokeSuspendMethod<Boolean>(
        IS_CONNECTED,
    )

    suspend fun register(): IpcResult<Unit> = invokeSuspendMethod<Unit>(
        REGISTER,
    )

    suspend fun unregister(): IpcResult<Unit> = invokeSuspendMethod<Unit>(
        UNREGISTER,
    )

    companion object {
        // Client API version that checkServiceCompatibility sends to the service, which answers
        // with a compatibility state id.
        const val VERSION = 1
        val API: Api = ConnectionApiSet.VEHICLE_CONNECTOR_API
        // Each string is the method name that the matching suspend function above passes to
        // invokeSuspendMethod.
        private val REGISTER = MethodSignature("register")
        private val UNREGISTER = MethodSignature("unregister")
        private val IS_CONNECTED = MethodSignature("isConnected")
    }

    class ServiceStrategy : IIpcApiServiceStrategy {
        override fun getService(context: Context?, serviceBinder: IBinder?): Any {
            // Stub.asInterface wraps a remote binder in an IWifiAssist proxy, or returns the local
            // object when the service is in the same process.
            return IWifiAssist.Stub.asInterface(serviceBinder)
        }

        override fun getServiceIntent(context: Context): Intent {
            // The intent names both package and class from Constants, so it targets exactly one
            // service component.
            return Intent().apply {
                setClassName(CONNECTION_MANAGER_PACKAGE_NAME, WIFI_ASSIST_SERVICE_CLASS_NAME)
            }
        }

        @Throws(RemoteException::class)
        override fun getServiceApiVersion(context: Context, service: Any): Int {
            try {
                return (service as IWifiAssist).serviceApiVersion
            } catch (e: Exception) {
                // RemoteException goes on to the caller, while any other failure is logged and
                // reported as version 0. One example is the ClassCastException thrown when service
                // is not an IWifiAssist.
                if (e is RemoteException) {
                    throw e
                }

                Timber.e(e, "Service Api Version ${e.message}")
                return 0
            }
        }

        @Throws(RemoteException::class)
        override fun checkServiceCompatibility(
            context: Context,
            service: Any,
        ): ServicesCompatibilityState {
            try {
                // The service receives VERSION (1) and returns an Int id, which is widened to Long
                // because fromId takes a Long.
                return ServicesCompatibilityState.fromId(
                    (service as IWifiAssist).checkServiceCompatibility(
                        VERSION
                    ).toLong()
                )
            } catch (e: Exception) {
                // A non-remote failure, such as a failed cast, is reported as an older remote
                // service instead of being thrown.
                if (e is RemoteException) {
                    throw e
                } else {
                    Timber.e(e, "Service Compatibility: ${e.message}")
                    return ServicesCompatibilityState.OLDER_REMOTE_SERVICE
                }
            }
        }

        override fun onServiceIncompatible(
            context: Context,
            state: ServicesCompatibilityState
        ) {
            // This only logs the state and makes no attempt at recovery.
            Timber.e("onServiceIncompatible state $state")
        }
    }
}
