package com.talnemex.ipc.core

import android.content.Context
import android.os.Handler
import com.talnemex.ipc.core.listener.OnConnectListener
import com.talnemex.ipc.core.listener.OnDisconnectedListener
import com.talnemex.ipc.core.listener.OnReconnectListener
import com.talnemex.ipc.core.listener.PendingCallback

/**
 * Binds one Api to a remote service through the subclass's builder. While not launched or not
 * connected, calls report NoServiceException instead of throwing.
 */
@Deprecated("")
abstract class BaseAidl @JvmOverloads constructor(
    val context: Context, val api: Api, val loggerTag: String
) {
    /**
     * Stays non-null from launch until destroy. Resetting it to null is what lets launch build a
     * new connection.
     */
    var services: IIpcApiServices? = null
        private set

    private var onConnectListener: OnConnectListener? = null
    private var onDisconnectedListener: OnDisconnectedListener? = null
    private var onReconnectListener: OnReconnectListener? = null

    abstract val connectionListener: IConnectionListener?
    abstract fun createEmptyBuilder(): IIpcApiServicesBuilder<out IIpcApiServices>
    open fun destroy() {
        services?.destroy()
        services = null
    }

    fun setOnConnectListener(onConnectListener: OnConnectListener?) {
        this.onConnectListener = onConnectListener
    }

    fun setOnDisconnectedListener(onDisconnectedListener: OnDisconnectedListener?) {
        this.onDisconnectedListener = onDisconnectedListener
    }

    fun setOnReconnectListener(onReconnectListener: OnReconnectListener?) {
        this.onReconnectListener = onReconnectListener
    }

    /**
     * False both before launch and while the connection is down.
     */
    val isConnected: Boolean
        get() = services?.isConnected() ?: false

    /**
     * Gives a NoServiceException failure when there is no connected service.
     */
    val remoteServiceAPIVersion: IpcResult<Int>
        /**
         * Gets the version of core service.
         *
         * @return the version of core service.
         */
        get() = services?.takeIf { it.isConnected() }?.getRemoteServiceVersion(api)
            ?: IpcResult.Failure(StatusException.NoServiceException)

    val apiVersion: Int
        /**
         * Gets the version of library API.
         *
         * @return the version of library API.
         */
        get() = api.version


    /**
     * The builder must produce a CoreIpcApiServicesImpl. Any other type makes this cast throw
     * ClassCastException.
     */
    fun <T> invokeMethod(
        signature: MethodSignature,
        params: Array<Any?>? = null
    ): IpcResult<T> = (services
        ?.takeIf { it.isConnected() } as CoreIpcApiServicesImpl?)?.invokeMethod(api, signature, params)
        ?: IpcResult.Failure(StatusException.NoServiceException)

    /**
     * Same call, with the result mapped to the legacy Result via convert().
     */
    @Deprecated("")
    fun <T> invokeMethodDeprecated(
        signature: MethodSignature,
        params: Array<Any?>? = null
    ): Result<T> = invokeMethod<T>(signature, params).convert()

    suspend fun <T> invokeSuspendMethod(
        signature: MethodSignature,
        params: Array<Any?>? = null
    ): IpcResult<T> = (services
        ?.takeIf { it.isConnected() } as CoreIpcApiServicesImpl?)?.invokeSuspendMethod(api, signature, params)
        ?: IpcResult.Failure(StatusException.NoServiceException)

    /**
     * Asynchronously invokes a method on the remote service.
     *
     *
     * The [oldCallback] will be called immediately after the
     * remote service has provided the data.  That is, it will not be called on the UI thread
     * associated with a [Handler]
     *
     *
     * @param signature the IM api method definition
     * @param oldCallback        the callback callback invoked on provided data
     */
    @Deprecated("")
    fun <T> invokeAsyncMethod(
        signature: MethodSignature,
        oldCallback: PendingCallback<T>?
    ) = invokeAsyncMethod(null, signature, null, false, oldCallback)


    /**
     * Asynchronously invokes a method on the remote service.
     *
     *
     * The [oldCallback] will be called immediately after the
     * remote service has provided the data.  That is, it will not be called on the UI thread
     * associated with a [Handler]
     *
     *
     * @param signature        the IM api method definition
     * @param oldCallback     the callback callback invoked on provided data
     */

    @Deprecated("")
    fun <T> invokeAsyncMethod(
        signature: MethodSignature, params: Array<Any?>?,
        oldCallback: PendingCallback<T>?
    ) = invokeAsyncMethod(null, signature, params, false, oldCallback)

    /**
     * Asynchronously invokes a method on the remote service.
     *
     *
     * The [oldCallback] will be called immediately after the
     * remote service has provided the data.  That is, it will not be called on the UI thread
     * associated with a [Handler]
     *
     *
     * @param signature        the IM api method definition
     * @param oldCallback     the callback callback invoked on provided data
     */

    @Deprecated("")
    fun <T> invokeAsyncMethod(
        signature: MethodSignature, params: Array<Any?>?,
        useSerialExecutor: Boolean,
        oldCallback: PendingCallback<T>?
    ) = invokeAsyncMethod(null, signature, params, useSerialExecutor, oldCallback)


    /**
     * Asynchronously calls method on the remote service. The [PendingCallback] will
     * be called in a thread associated with [Handler].
     *
     *
     * It might be useful if you want to update UI in provided callback.
     *
     *
     * @param handler         the [Handler] to be used for
     * delivering callbacks.
     * @param signature the IM api method definition
     * @param oldCallback        the callback callback invoked on provided data
     */
    @Deprecated("")
    fun <T> invokeAsyncMethod(
        handler: Handler?, signature: MethodSignature, oldCallback: PendingCallback<T>?
    ) = invokeAsyncMethod(handler, signature, null, false, oldCallback)

    /**
     * Like the other overloads, this forwards to the private variant with useSerialExecutor false.
     * With no connected service, that variant passes a NoServiceException failure to the callback
     * at once on the calling thread, not through the handler.
     */
    @Deprecated("")
    fun <T> invokeAsyncMethod(
        handler: Handler?, signature: MethodSignature, params: Array<Any?>?,
        oldCallback: PendingCallback<T>?
    ) = invokeAsyncMethod(handler, signature, params, false, oldCallback)

    /**
     * Asynchronously calls method on the remote service. The [PendingCallback] will
     * be called in a thread associated with [Handler].
     *
     *
     * It might be useful if you want to update UI in provided callback.
     *
     *
     * @param handler the [Handler] to be used for
     * delivering callbacks.
     * @param signature the IM api method definition
     * @param oldCallback        the callback callback invoked on provided data
     */
    private fun <T> invokeAsyncMethod(
        handler: Handler? = null,
        signature: MethodSignature,
        params: Array<Any?>? = null,
        useSerialExecutor: Boolean = false,
        oldCallback: PendingCallback<T>? = null
    ) {
        (services?.takeIf { it.isConnected() } as CoreIpcApiServicesImpl?)?.invokeAsyncMethod(
            handler,
            api,
            signature,
            params,
            useSerialExecutor,
            oldCallback
        )
            ?: oldCallback?.onDataReceived(IpcResult.Failure<T>(StatusException.NoServiceException).convert())
    }

    /**
     * Does not reconnect when the remote app package is reinstalled.
     */
    open fun launch() = launch(false)

    open fun launch(shouldReconnectOnRemoteAppPackageInstall: Boolean): Boolean {
        // A repeated launch is a no-op that returns true, whatever the first connect returned.
        // Call destroy first to rebuild the connection.
        if (services != null) {
            return true
        }
        // Each event goes first to the subclass's connectionListener, then to the listener set
        // from outside.
        val listener = object : IConnectionListener {
            override fun onConnect() {
                connectionListener?.onConnect()
                onConnectListener?.onConnect()
            }

            override fun onDisconnected(api: Api) {
                connectionListener?.onDisconnected(api)
                onDisconnectedListener?.onDisconnected(api)
            }

            override fun onReconnect() {
                connectionListener?.onReconnect()
                onReconnectListener?.onReconnect()
            }
        }
        // Assigned before connect(), so a listener fired from within connect already finds
        // services set and can invoke methods.
        services =
            createEmptyBuilder()
                .addApi(api)
                .addOnConnectListener(listener)
                .addOnReconnectListener(listener)
                .addOnDisconnectedListener(listener)
                .build()
        // Returns whatever connect reports for this attempt.
        return services!!.connect(shouldReconnectOnRemoteAppPackageInstall)
    }

    /**
     * False before launch and after destroy.
     */
    fun shouldReconnectOnRemoteAppPackageInstall(): Boolean {
        return services?.shouldReconnectOnRemoteAppPackageInstall() == true
    }

    interface IConnectionListener : OnConnectListener, OnReconnectListener, OnDisconnectedListener
}
