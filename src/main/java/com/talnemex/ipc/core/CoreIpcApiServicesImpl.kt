/*
 * Manages bound connections to services in a separate remote app, one per Api, and lets callers
 * invoke methods on them by signature. connect checks that the remote package is installed, builds
 * one ServiceConnectionHandler per api in apiSet and binds them all. The shared
 * serviceConnectionCallback fills servicesMap as binders arrive and fires the connect or reconnect
 * listener once every api has a service. invokeMethod does the blocking call after an api check
 * and a compatibility check, invokeSuspendMethod runs it inside the internal scope, and the
 * deprecated invokeAsyncMethod overloads wrap that with a callback. An optional install monitor
 * reconnects when the remote package is installed again, and destroy tears down bindings,
 * receivers and the scope, after which connect and the receiver methods throw.
 */
package com.talnemex.ipc.core

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Handler
import android.os.IBinder
import android.os.RemoteException

import androidx.core.content.ContextCompat

import com.talnemex.ipc.core.listener.OnConnectListener
import com.talnemex.ipc.core.listener.OnDisconnectedListener
import com.talnemex.ipc.core.listener.OnReconnectListener
import com.talnemex.ipc.core.listener.PendingCallback
import com.talnemex.ipc.util.AppStateReceiver
import com.talnemex.ipc.util.MethodRetriever

import java.lang.reflect.InvocationTargetException
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import timber.log.Timber

/**
 * Implementation of [IIpcApiServices]
 *
 * @property [context] Context needed to bind to a service and perform health checks.
 * @property [apiSet] Set of apis for which services are to be provisioned.
 * @property [connectListener] Listener to invoke callback on services connected state.
 * @property [reconnectListener] Listener to invoke callback on services reconnection.
 * @property [disconnectedListener] Listener to invoke callback on services disconnected/unavailable state.
 * @property [appStateReceiver] Instance of [AppStateReceiver]
 * @property [ioDispatcher] Dispatcher for io operations.
 */
@Deprecated("")
@Suppress("TooManyFunctions")
public abstract class CoreIpcApiServicesImpl @JvmOverloads constructor(
    private val context: Context,
    private val apiSet: MutableSet<Api>,
    private var connectListener: OnConnectListener?,
    private val reconnectListener: OnReconnectListener? = null,
    private var disconnectedListener: OnDisconnectedListener? = null,
    private val appStateReceiver: AppStateReceiver = AppStateReceiver(context),
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : IIpcApiServices {

    /**
     * Should return the remote apk package name.
     */
    abstract fun getRemoteAppPackageName(): String

    /**
     * Should return a mapping of all apis and their associated strategies.
     */
    abstract fun getServiceStrategyMap(): Map<Api, IIpcApiServiceStrategy>

    /**
     * Set once by destroy and never cleared; connect, registerReceiver and unregisterReceiver
     * throw IllegalStateException once it is true.
     */
    private var isDestroyed = false

    /**
     * Holds the last value passed to connect; onPackageInstalled reads it, so an install event
     * reconnects only while the latest connect asked for that.
     */
    private var shouldReconnectOnRemoteAppPackageInstall = false

    /**
     * Collector of install events running in scope; connect starts a new one only when this is
     * null or no longer active, so repeated connect(true) calls do not stack monitors.
     */
    private var appMonitorJob: Job? = null

    /**
     * Maps for storing bindings and services.
     */
    private val connectionsMap: MutableMap<Api, ServiceConnectionHandler> = ConcurrentHashMap()
    /**
     * An api counts as usable only while it has a service object here. Entries are added by the
     * connection callback and dropped on disconnect or a lost connection. The map is concurrent
     * because it is written from connection callbacks and read by calls running on the scope's
     * threads.
     */
    private val servicesMap: MutableMap<Api, Any> = ConcurrentHashMap()

    private val supervisorJob: CompletableJob = SupervisorJob()
    /**
     * Every coroutine launched here is a child of supervisorJob, so one failed call does not
     * cancel the others, and disconnect can cancel them all through its children.
     */
    private val scope = CoroutineScope(ioDispatcher + supervisorJob)
    /**
     * Serializes invokeSuspendMethodLocked calls, so each one waits until the previous locked call
     * returns.
     */
    private val mutex = Mutex()

    /**
     * Shared by every ServiceConnectionHandler. On connect or reconnect it turns the binder into a
     * service through the api's strategy and re-adds the api to apiSet, which bindToServices may
     * have removed.
     */
    private val serviceConnectionCallback = object : ServiceConnectionHandler.OnConnectionCallback {
        override fun onConnected(binder: IBinder, api: Api) {
            val service = lookupServiceStrategy(api).getService(context, binder)
            servicesMap[api] = service
            apiSet.add(api)
            // Fires onConnect each time a connection completes and every api in apiSet then has a
            // service, so a later onConnected can fire it again.
            checkIfAllServicesBound()
        }

        override fun onDisconnected(api: Api) {
            // Removing the service makes checkApi fail with ApiNotAllowed for this api until a
            // reconnect stores a new one.
            servicesMap.remove(api)
            disconnectedListener?.onDisconnected(api)
        }

        override fun onReconnected(binder: IBinder, api: Api) {
            val service = lookupServiceStrategy(api).getService(context, binder)
            servicesMap[api] = service
            apiSet.add(api)
            checkIfAllServicesBoundAfterReconnect()
        }
    }

    private val serviceStrategyMap = mutableMapOf<Api, IIpcApiServiceStrategy>()

    /**
     * serviceStrategyMap is declared above this block, so it already exists when the subclass map
     * is copied in during construction; lookupServiceStrategy throws for any api missing from it.
     */
    init {
        serviceStrategyMap.putAll(getServiceStrategyMap())
    }

    /**
     * Map for storing broadcast receivers by action string
     */
    private val broadcastsMap = mutableMapOf<String, BroadcastReceiver>()

    /**
     * Checks if the remote service APK is installed on the device
     */
    @SuppressLint("WrongConstant")
    override fun checkRemoteApp(): Boolean {
        // Only whether the lookup throws NameNotFoundException matters; the returned info is
        // discarded.
        return try {
            context.packageManager.getApplicationInfo(
                getRemoteAppPackageName(),
                PackageManager.GET_SERVICES,
            )
            true
        } catch (_: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Check if remote app installed & binds to available services.
     */
    override fun connect(): Boolean = connect(false)

    /**
     * Destroy the API services instance.
     */
    override fun destroy() {
        // The flag is set first so that later connect or receiver calls fail fast. disconnect then
        // unbinds and cancels running calls before the supervisor job is completed.
        isDestroyed = true
        disconnect()
        unregisterBroadcasts()
        supervisorJob.complete()
        // The listeners are dropped so that late connection callbacks no longer reach them.
        connectListener = null
        disconnectedListener = null
    }

    /**
     * Disconnect from all bound services.
     */
    override fun disconnect() {
        // Only apis still in apiSet are unbound. Removed handlers are recreated by the next
        // createConnections.
        apiSet.forEach { key ->
            connectionsMap.remove(key)?.unbind()
        }
        servicesMap.clear()
        // Cancels every coroutine in scope, including the install monitor. Calls already blocked
        // inside runInterruptible are interrupted and report "API disconnected before result
        // received".
        supervisorJob.children.forEach { job -> job.cancel() }
    }

    /**
     * Gets the version code of the corresponding service if installed.
     *
     * @return [IpcResult] with the version code of the service.
     *
     * @param [api] The API for which version needs to be checked.
     *
     */
    override fun getRemoteServiceVersion(api: Api): IpcResult<Int> {
        // checkApi throws ApiNotRequested or ApiNotAllowed; both are returned as a Failure instead
        // of propagating.
        try {
            checkApi(api)
        } catch (e: StatusException) {
            return IpcResult.Failure(e)
        }

        val service = servicesMap[api]

        return try {
            lookupServiceStrategy(api)
                .getServiceApiVersion(context, service)
                .let { IpcResult.Success(it) }
        } catch (e: RemoteException) {
            // Only a RemoteException is turned into a Failure; anything else the strategy throws
            // reaches the caller.
            IpcResult.Failure(StatusException.RemoteProblem(e))
        }
    }

    @Deprecated("Use invokeMethod for better serialized typed calls that uses coroutines.")
    fun <T> invokeAsyncMethod(
        api: Api,
        signature: MethodSignature,
        oldCallback: PendingCallback<T>?,
    ) {
        // All the deprecated overloads funnel into the six-argument invokeAsyncMethod. Arguments
        // they do not take default to no handler, no params and no serial execution.
        invokeAsyncMethod(null, api, signature, null, false, oldCallback)
    }

    /**
     * Runs synchronously on the caller's thread. The api must first be requested and bound. The
     * remote service is then checked for compatibility on every call, and only a COMPATIBLE result
     * lets the method run.
     */
    fun <T> invokeMethod(
        api: Api,
        signature: MethodSignature,
        params: Array<Any?>? = null,
    ): IpcResult<T> {
        try {
            checkApi(api)
        } catch (e: StatusException) {
            return IpcResult.Failure(e)
        }

        val service = servicesMap[api]
        val serviceStrategy = lookupServiceStrategy(api)

        val compatibility = try {
            serviceStrategy.checkServiceCompatibility(context, service)
        } catch (e: RemoteException) {
            return IpcResult.Failure(StatusException.RemoteProblem(e))
        }

        // For any state other than COMPATIBLE, the strategy is notified before the failure is
        // returned. DOESNT_EXIST maps to OlderRemote, just like OLDER_REMOTE_SERVICE.
        checkIncompatibility(compatibility)?.let {
            serviceStrategy.onServiceIncompatible(context, compatibility)
            return IpcResult.Failure(it)
        }

        return try {
            // The cast is unchecked, so a wrong T only fails later, where the caller uses the
            // value.
            @Suppress("UNCHECKED_CAST")
            val data = MethodRetriever.getData(service, signature, params) as T
            IpcResult.Success(data)
        } catch (e: NoSuchMethodException) {
            IpcResult.Failure(StatusException.MethodNotFound(e))
        } catch (e: InvocationTargetException) {
            (e.targetException as? RemoteException)?.let {
                return IpcResult.Failure(StatusException.RemoteProblem(it))
            }
            IpcResult.Failure(StatusException.InternalServiceException(e.targetException))
        } catch (e: IllegalAccessException) {
            IpcResult.Failure(StatusException.Inaccessible(e))
        }
    }

    /**
     * Suspends the caller while invokeMethod runs in a child of scope, so the blocking work stays
     * on the scope's dispatcher, IO by default. The continuation is resumed at most once, guarded
     * by isActive, from whichever path finishes first: the result, a cancellation of the child
     * job, or an uncaught exception.
     */
    suspend fun <T> invokeSuspendMethod(
        api: Api,
        signature: MethodSignature,
        params: Array<Any?>? = null,
    ): IpcResult<T> {
        return try {
            suspendCancellableCoroutine { continuation ->
                val exceptionHandler = object : CoroutineExceptionHandler,
                    AbstractCoroutineContextElement(CoroutineExceptionHandler.Key) {
                    // Receives exceptions other than cancellation that escape the launched job and
                    // hands them to the suspended caller as an InternalServiceException failure.
                    override fun handleException(context: CoroutineContext, exception: Throwable) {
                        if (continuation.isActive) {
                            continuation.resume(
                                IpcResult.Failure(
                                    StatusException.InternalServiceException(
                                        e = exception,
                                    ),
                                ),
                            )
                        }
                    }
                }

                if (scope.isActive) {
                    val job = scope.launch(exceptionHandler) {
                        try {
                            // runInterruptible lets cancelling the job interrupt a thread blocked
                            // in the remote call, which then surfaces as the CancellationException
                            // caught below.
                            val result = runInterruptible {
                                invokeMethod<T>(api, signature, params)
                            }
                            if (continuation.isActive) {
                                continuation.resume(result)
                            }
                        } catch (ce: CancellationException) {
                            if (continuation.isActive) {
                                continuation.resume(
                                    IpcResult.Failure(
                                        StatusException.InternalServiceException(
                                            Exception(
                                                "API disconnected before result received",
                                            ),
                                        ),
                                    ),
                                )
                            }
                        }
                    }
                    // Cancelling the caller cancels the child job, so a blocked call is
                    // interrupted instead of running on unattended.
                    continuation.invokeOnCancellation { cause ->
                        job.cancel("Upstream coroutine cancelled, cancelling api call.", cause)
                    }
                } else {
                    Timber.d("Cannot make api call, internal coroutine scope is not active.")
                    // When scope is no longer active, nothing is launched and the caller gets
                    // ApiNotAllowed at once.
                    continuation.resume(IpcResult.Failure(StatusException.ApiNotAllowed(api)))
                }
            }
        } catch (e: CancellationException) {
            // Just in case
            IpcResult.Failure(
                StatusException.InternalServiceException(
                    Exception("API disconnected before result received"),
                ),
            )
        }
    }

    suspend fun <T> invokeSuspendMethodLocked(
        api: Api,
        signature: MethodSignature,
        params: Array<Any?>? = null,
    ): IpcResult<T> {
        // The lock is held for the whole suspended call, so locked calls from any thread run one
        // at a time in arrival order. Unlocked invokeSuspendMethod calls are not held back.
        mutex.withLock {
            return invokeSuspendMethod(api, signature, params)
        }
    }

    @Deprecated("Use invokeMethod for better serialized typed calls that uses coroutines.")
    fun <T> invokeAsyncMethod(
        handler: Handler?,
        api: Api,
        signature: MethodSignature,
        oldCallback: PendingCallback<T>?,
    ) {
        invokeAsyncMethod(handler, api, signature, null, false, oldCallback)
    }

    @Deprecated("Use invokeMethod for better serialized typed calls that uses coroutines.")
    fun <T> invokeAsyncMethod(
        api: Api,
        signature: MethodSignature,
        params: Array<Any?>?,
        oldCallback: PendingCallback<T>?,
    ) {
        invokeAsyncMethod(null, api, signature, params, false, oldCallback)
    }

    @Deprecated("Use invokeMethod for better serialized typed calls that uses coroutines.")
    fun <T> invokeAsyncMethod(
        api: Api,
        signature: MethodSignature,
        params: Array<Any?>?,
        useSerialExecutor: Boolean,
        oldCallback: PendingCallback<T>?,
    ) {
        invokeAsyncMethod(null, api, signature, params, useSerialExecutor, oldCallback)
    }

    @Deprecated("Use invokeMethod for better serialized typed calls that uses coroutines.")
    fun <T> invokeAsyncMethod(
        handler: Handler?,
        api: Api,
        signature: MethodSignature,
        params: Array<Any?>?,
        oldCallback: PendingCallback<T>?,
    ) {
        invokeAsyncMethod(handler, api, signature, params, false, oldCallback)
    }

    /**
     * Asynchronously invokes a synchronous method in the service(core).
     *
     * @param [handler] [Handler] on which the callback is to be executed.
     * @param [api] The API through which the core service is to be accessible.
     * @param [signature] [MethodSignature] containing the execution method.
     * @param [params] Parameters for the method.
     * @param [useSerialExecutor] Whether to use a serial/ordered executor, defaults to false.
     * @param [oldCallback] [PendingCallback] to return back the result.
     */
    @Deprecated("Use invokeMethod for better serialized typed calls that uses coroutines.")
    fun <T> invokeAsyncMethod(
        handler: Handler? = null,
        api: Api,
        signature: MethodSignature,
        params: Array<Any?>? = null,
        useSerialExecutor: Boolean = false,
        oldCallback: PendingCallback<T>?,
    ) {
        // Uses the same scope check as invokeSuspendMethod, but the result goes to oldCallback
        // instead of being returned.
        if (scope.isActive) {
            val exceptionHandler = object : CoroutineExceptionHandler,
                AbstractCoroutineContextElement(CoroutineExceptionHandler.Key) {
                override fun handleException(context: CoroutineContext, exception: Throwable) {
                    // Reports an uncaught failure only when both a callback and a handler are
                    // given; with no handler, the callback is not called from here.
                    oldCallback?.let {
                        handler?.post {
                            oldCallback.onDataReceived(
                                IpcResult.Failure<T>(
                                    StatusException.InternalServiceException(
                                        e = exception,
                                    ),
                                ).convert(),
                            )
                        }
                    }
                }
            }
            scope.launch(exceptionHandler) {
                // A true useSerialExecutor takes the mutex-guarded path, so such calls run one
                // after another.
                val result: IpcResult<T> = if (useSerialExecutor) {
                    invokeSuspendMethodLocked(api, signature, params)
                } else {
                    invokeSuspendMethod(api, signature, params)
                }

                // With a handler, the callback runs on the handler's thread. Otherwise it is
                // called directly on the scope thread that produced the result.
                oldCallback?.let { callback ->
                    handler?.post { callback.onDataReceived(result.convert()) }
                        ?: callback.onDataReceived(result.convert())
                }
            }
        } else {
            Timber.d("Cannot make api call, internal coroutine scope is not active.")
            oldCallback?.let {
                // Without a handler, nothing is reported when the scope is inactive.
                if (handler != null) {
                    handler.post {
                        oldCallback.onDataReceived(
                            IpcResult.Failure<T>(StatusException.ApiNotAllowed(api)).convert(),
                        )
                    }
                }
                // else do nothing
            }
        }
    }

    /**
     * Check if all the desired services are connected.
     *
     * @return [Boolean] true if all services are connected, else false.
     */
    override fun isConnected(): Boolean {
        // An empty apiSet, for example after bindToServices dropped every api, counts as not
        // connected.
        if (apiSet.isEmpty()) return false

        return apiSet.all {
            servicesMap[it] != null
        }
    }

    /**
     * Allows users to register a callback for a remote broadcast.
     *
     * @param [action] The intent action to listen for.
     * @param [broadcastReceiver] The broadcast receiver to be registered.
     */
    fun registerReceiver(action: String, broadcastReceiver: BroadcastReceiver) {
        if (isDestroyed) {
            error("You can not register a callback in the destroyed instance of IpcApiServices")
        }
        // Only one receiver is allowed per action; registering the same action twice throws
        // IllegalStateException and leaves the first receiver in place.
        if (broadcastsMap[action] != null) {
            error(
                "You try to register $action. " +
                    "But you can register only one callback per instance of IpcApiServices",
            )
        }
        val receiverFilter = IntentFilter(action)
        // RECEIVER_EXPORTED lets broadcasts sent by other apps, such as the remote one, reach the
        // receiver.
        ContextCompat.registerReceiver(
            context,
            broadcastReceiver,
            receiverFilter,
            ContextCompat.RECEIVER_EXPORTED,
        )
        broadcastsMap[action] = broadcastReceiver
    }

    /**
     * Removes a remote (registered) broadcast receiver.
     *
     * @param [action] The intent action which was registered.
     */
    fun unregisterReceiver(action: String) {
        if (isDestroyed) {
            error("You can not unregister a callback in the destroyed instance of IpcApiServices")
        }
        // Actions that were never registered are ignored.
        broadcastsMap.remove(action)?.let { broadcastReceiver ->
            context.unregisterReceiver(broadcastReceiver)
        }
    }

    /**
     * @see [IIpcApiServices.connect]
     */
    override fun connect(shouldReconnectOnRemoteAppPackageInstall: Boolean): Boolean {
        if (isDestroyed) {
            error("IpcApiServices has been destroyed you can't use this instance, create new one")
        }
        this.shouldReconnectOnRemoteAppPackageInstall = shouldReconnectOnRemoteAppPackageInstall

        // Starts the install monitor only when asked and when none is running. It runs in scope,
        // so disconnect cancels it along with the calls.
        if (shouldReconnectOnRemoteAppPackageInstall && appMonitorJob?.isActive != true) {
            appMonitorJob = appStateReceiver
                .installEvents(getRemoteAppPackageName())
                .onEach {
                    onPackageInstalled()
                }
                .launchIn(scope)
        }
        // If the remote app is missing, nothing is bound and false is returned; a monitor started
        // above can still reconnect later on install.
        return if (checkRemoteApp()) {
            createConnections()
            // Returns true when at least one bind succeeded, not only when all did; the connect
            // listener reports full connection later.
            bindToServices()
        } else false
    }

    /**
     * @see [shouldReconnectOnRemoteAppPackageInstall]
     */
    override fun shouldReconnectOnRemoteAppPackageInstall(): Boolean =
        shouldReconnectOnRemoteAppPackageInstall

    /**
     * Apis whose bind fails are unbound, removed from apiSet and reported to their strategy as
     * DOESNT_EXIST, so later checkApi calls for them give ApiNotRequested. For example, three apis
     * with one failed bind leave two in apiSet and return true.
     */
    private fun bindToServices(): Boolean {
        connectionsMap.forEach { (key, connection) ->
            if (!connection.bind()) {
                connection.unbind()
                apiSet.remove(key)
                lookupServiceStrategy(key).onServiceIncompatible(
                    context,
                    ServicesCompatibilityState.DOESNT_EXIST,
                )
            }
        }
        return apiSet.isNotEmpty()
    }

    /**
     * Returns only by throwing or passing: ApiNotRequested if the api is not in apiSet,
     * ApiNotAllowed if it is in apiSet but has no bound service yet.
     */
    private fun checkApi(api: Api) {
        if (!apiSet.contains(api)) {
            throw StatusException.ApiNotRequested(api)
        }

        if (servicesMap[api] == null) {
            throw StatusException.ApiNotAllowed(api)
        }
    }

    private fun checkIfAllServicesBound() {
        val allConnected = apiSet.all { servicesMap[it] != null }
        if (allConnected) {
            connectListener?.onConnect()
        }
    }

    /**
     * Works like checkIfAllServicesBound but reports to the reconnect listener, which destroy does
     * not clear.
     */
    private fun checkIfAllServicesBoundAfterReconnect() {
        val allConnected = apiSet.all { servicesMap[it] != null }
        if (allConnected) {
            reconnectListener?.onReconnect()
        }
    }

    private fun checkIncompatibility(state: ServicesCompatibilityState): StatusException? =
        when (state) {
            ServicesCompatibilityState.COMPATIBLE -> null
            ServicesCompatibilityState.OLDER_CLIENT -> StatusException.OlderClient
            ServicesCompatibilityState.OLDER_REMOTE_SERVICE,
            ServicesCompatibilityState.DOESNT_EXIST,
            -> StatusException.OlderRemote
        }

    /**
     * Intents without a package are pointed at the remote app, so binding targets it. Existing
     * handlers are kept, so a second connect reuses them; disconnect removes them and forces new
     * ones.
     */
    private fun createConnections() {
        for (api in apiSet) {
            val serviceIntent = lookupServiceStrategy(api).getServiceIntent(context)
            // Target the remote app package when the intent names none.
            if (serviceIntent.`package`.isNullOrBlank()) {
                serviceIntent.`package` = getRemoteAppPackageName()
            }
            if (!connectionsMap.containsKey(api)) {
                val connection = ServiceConnectionHandler(
                    context,
                    serviceIntent,
                    api,
                    serviceConnectionCallback,
                )
                connectionsMap[api] = connection
            }
        }
    }

    /**
     * Every api passed to any entry point must have a strategy; otherwise requireNotNull throws
     * IllegalArgumentException with this message.
     */
    private fun lookupServiceStrategy(api: Api): IIpcApiServiceStrategy {
        return requireNotNull(serviceStrategyMap[api]) {
            "${api.name} this type isn't supported. Ensure this API is added to service strategy map."
        }
    }

    /**
     * Runs on the monitor's coroutine for each install event.
     */
    private fun onPackageInstalled() {
        Timber.d("Package ${getRemoteAppPackageName()} is installed. Restarting service connections to ${getRemoteAppPackageName()}")
        if (shouldReconnectOnRemoteAppPackageInstall) {
            onRemoteAppPackageInstallReconnect()
        }
    }

    /**
     * @see [shouldReconnectOnRemoteAppPackageInstall]
     */
    private fun onRemoteAppPackageInstallReconnect() {
        // disconnect cancels the scope's children, including this running monitor. connect
        // therefore sees the monitor as inactive and starts a new one when reconnecting is still
        // requested.
        disconnect()
        connect(shouldReconnectOnRemoteAppPackageInstall())
    }

    /**
     * Unregisters every receiver directly, because unregisterReceiver throws once isDestroyed is
     * set, which destroy does before calling this.
     */
    private fun unregisterBroadcasts() {
        broadcastsMap.forEach {
            context.unregisterReceiver(it.value)
        }
        broadcastsMap.clear()
    }
}
