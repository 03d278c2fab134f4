package com.talnemex.pscore.knoxsvc.lib.overlay

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.talnemex.pscore.knoxsvc.lib.SystemEventsListener
import com.talnemex.pscore.knoxsvclib.R

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

import java.util.concurrent.TimeUnit

private const val OVERLAY_PROBE_DELAY = 200L

/**
 * One minute in milliseconds, that is 60000.
 */
internal val GET_PERMISSION_DELAY = TimeUnit.MINUTES.toMillis(1L)

/**
 * Helper class to request the Overlay permission. It starts [OverlayProxyActivity] and waits until the permission
 * is granted, the delay [GET_PERMISSION_DELAY] elapses, the proxy activity is closed or a system event is received.
 * The callback receives `null` on success, or the exception that ended the operation.
 */
class OverlayPermissionsHelper @JvmOverloads constructor(
   private val context: Context,
   private val callback: (Exception?) -> Unit,
   private val coroutineContext: CoroutineContext = Dispatchers.Default,
) {
    /**
     * Notifies the callback which was supplied along this class constructor, on the main thread.
     */
    private suspend fun notifyCallback(error: Exception?) {
        withContext(Dispatchers.Main) {
            callback(error)
        }
    }

    /**
     * Suspends until [OverlayProxyActivity] reports through [OverlayProxyActivityEvents] that it was closed.
     * The [BroadcastReceiver] is unregistered afterwards.
     */
    private suspend fun waitForOverlayActivityClose() {
        var overlayFgActivityClosedReceiver: BroadcastReceiver? = null
        try {
            suspendCancellableCoroutine<Unit> { sub ->
                val receiver = object : BroadcastReceiver() {
                    override fun onReceive(context: Context, intent: Intent?) {
                        when (OverlayProxyActivityEvents.parseIntent(intent)) {
                            OverlayProxyActivityEvents.Events.OverlayActivityClosed -> if (sub.isActive) sub.resume(Unit)
                            null -> {}
                        }
                    }
                }
                OverlayProxyActivityEvents.register(context, receiver)
                // The receiver is assigned only after registration, so the finally block
                // unregisters only a receiver that was registered. This cleanup runs on resume and
                // on cancellation.
                overlayFgActivityClosedReceiver = receiver
            }
        } finally {
            overlayFgActivityClosedReceiver?.let { OverlayProxyActivityEvents.unregister(context, it) }
        }
    }

    /**
     * Suspends until the Overlay permission has been granted.
     */
    private suspend fun waitForPermissionsGrant() {
        val oPermChecker = OverlayPermissionChecker(context)
        oPermChecker.waitForPermission(200)
    }

    /**
     * Contrary to [waitForOverlayActivityClose], this function doesn't rely on
     * [OverlayProxyActivity] but on the [SystemEventsListener]. Suspends until a system event is received.
     */
    private suspend fun waitForSystemEvent() {
        var eventsListener: SystemEventsListener? = null
        try {
            suspendCancellableCoroutine<Unit> { sub ->
                val listener = SystemEventsListener(context) { if (sub.isActive) sub.resume(Unit) }
                listener.registerListener()
                // As with the receiver above, the listener is unregistered only if it was
                // registered, whether the wait resumed or was cancelled.
                eventsListener = listener
            }
        } finally {
            eventsListener?.unregisterListener()
        }
    }

    /**
     * Starts [OverlayProxyActivity] and waits for the Overlay permission. If it isn't granted within
     * [GET_PERMISSION_DELAY] milliseconds, a [OverlayPermissionsFailedException] is reported to the callback.
     */
    fun getOverlayPermissions() {
        val permissionsFailedExcHandler = object : CoroutineExceptionHandler, AbstractCoroutineContextElement(
            CoroutineExceptionHandler.Key) {
            // handleException cannot suspend, so the callback is notified from a new coroutine.
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                CoroutineScope(coroutineContext).launch {
                    notifyCallback(if (exception is Exception) exception else null)
                }
            }
        }
        CoroutineScope(coroutineContext).launch {
            OverlayProxyActivity.startOverlayPermActivity(context, context.packageName)
            // This Job is not a child of the outer launch, so failures never reach it. The first
            // child that throws cancels this Job, which also cancels its siblings. Only that first
            // exception is passed to the handler.
            val failureContexts = Job() + permissionsFailedExcHandler
            /* After waiting a defined wait, throw an exception to release any other Coroutine blocked. */
            launch(failureContexts) {
                delay(GET_PERMISSION_DELAY)
                // The proxy activity is closed before the timeout is reported.
                OverlayProxyActivity.finishOverlayPermActivity(context)
                throw OverlayPermissionsFailedException(context.getString(R.string.timeout))
            }
            /* Give exception handler so as to finish operation once the permission granted. */
            val successCtx = Job() + failureContexts
            successCtx.let {
                launch(successCtx){
                    waitForPermissionsGrant()
                    OverlayProxyActivity.finishOverlayPermActivity(context)
                    notifyCallback(null)
                    // Cancelling the shared Job stops the timeout, the close receiver and the
                    // system event listener. Cancellation is not an error, so the handler stays
                    // silent and the callback is called only once.
                    failureContexts.cancel()// Ends any other Coroutine
                }
            }
            launch(failureContexts) {
                waitForOverlayActivityClose()
                //If the OverlayProxyActivity was closed, the operation ends with a failure reported through the
                //CoroutineExceptionHandler
                throw OverlayPermissionsFailedException(context.getString(R.string.close_sys_act_back))
            }
            //If the user is using the 'Home' shortcut to go out of the Android Permissions Activity
            launch(failureContexts) {
                waitForSystemEvent()
                throw OverlayPermissionsFailedException(context.getString(R.string.close_sys_act_home))
            }
        }
    }

    class OverlayPermissionsFailedException(message: String?): Exception(message) {
        companion object {
            const val serialVersionUID: Long = 1744163407
        }
    }
}
