/*
 * Keeps an AIDL listener subscribed to a remote service, driven by the base class's connection
 * callbacks. The ConnectListener, exposed as connectionListener, subscribes on connect and
 * unsubscribes then resubscribes on reconnect. It stores the token that subscribe returns, and
 * unsubscribe and isSubscribed send that token back. Each call goes through invokeMethod with a
 * MethodSignature typed by the listener interface or String. Any failure is logged under loggerTag
 * and passed to the optional OnIpcFailureListener. destroy unsubscribes before the base class
 * clears the services, because invokeMethod fails once no connected service remains.
 */
package com.talnemex.ipc.core

import android.content.Context
import android.os.IInterface
import com.talnemex.ipc.core.listener.OnIpcFailureListener
import timber.log.Timber

@Deprecated("")
abstract class BaseAidlSubscription<T : IInterface>(
    context: Context,
    api: Api,
    listenerInterface: Class<out T>,
    open val aidlListener: T,
    loggerTag: String
) : BaseAidl(context, api, loggerTag) {

    override val connectionListener: IConnectionListener
        get() = connectListener
    private val subscribe =
        MethodSignature("subscribe", listenerInterface)
    private val unsubscribe =
        MethodSignature("unsubscribe", String::class.java)
    private val isSubscribed =
        MethodSignature("isSubscribed", String::class.java)

    private val connectListener = ConnectListener()
    val isSubscribedToRemote get() = connectListener.isSubscribedToRemote

    private var onIpcFailureListener: OnIpcFailureListener? = null

    fun setOnIpcFailureListener(onIpcFailureListener: OnIpcFailureListener) {
        this.onIpcFailureListener = onIpcFailureListener
    }

    override fun destroy() {
        connectListener.performUnsubscribe()
        super.destroy()
    }

    inner class ConnectListener : IConnectionListener {
        /**
         * Token from the last successful subscribe. While it is null, unsubscribe sends nothing
         * and isSubscribedToRemote returns false without a remote call. It is not cleared after
         * unsubscribing, so a later performUnsubscribe sends it again.
         */
        private var token: String? = null

        override fun onConnect() {
            performSubscribe()
        }

        override fun onReconnect() {
            // Drops the old subscription with the stored token before a new subscribe replaces it.
            performUnsubscribe()
            performSubscribe()
        }

        override fun onDisconnected(api: Api) {}

        val isSubscribedToRemote: Boolean
            get() {
                // Asks the remote side about the stored token. A success with null data counts as
                // false, and a failure is logged and reported, then falls through to false.
                token?.let { token ->
                    val result = isSubscribed(token)
                    when (result) {
                        is IpcResult.Success<Boolean> -> {
                            return result.data == true
                        }

                        is IpcResult.Failure -> {
                            Timber.tag(loggerTag).e(result.statusException, "Unable to subscribe to check subscription")
                            onIpcFailureListener?.onIpcFailure(result)
                        }
                    }
                }
                return false
            }

        fun performSubscribe() {
            val result = subscribe(aidlListener)
            when (result) {
                is IpcResult.Success<String> -> {
                    token = result.data
                }

                is IpcResult.Failure -> {
                    Timber.tag(loggerTag).e(result.statusException, "Unable to subscribe to remote service")
                    onIpcFailureListener?.onIpcFailure(result)
                }
            }
        }

        fun performUnsubscribe() {
            token?.let { token ->
                val result = unsubscribe(token)
                when(result) {
                    is IpcResult.Success<Void> -> {}
                    is IpcResult.Failure -> {
                        Timber.tag(loggerTag).e(result.statusException, "Unable to unsubscribe to remote service")
                        onIpcFailureListener?.onIpcFailure(result)
                    }
                }
            }
        }

        private fun subscribe(aidlListener: T): IpcResult<String> {
            return invokeMethod(subscribe, arrayOf(aidlListener))
        }

        private fun unsubscribe(token: String): IpcResult<Void> {
            return invokeMethod<Void>(unsubscribe, arrayOf(token))
        }

        private fun isSubscribed(token: String): IpcResult<Boolean> {
            return invokeMethod<Boolean>(isSubscribed, arrayOf(token))
        }
    }
}
