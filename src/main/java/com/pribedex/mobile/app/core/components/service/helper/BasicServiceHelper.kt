/*
 * Starts, stops and watches one Android service class, and puts that service into the foreground.
 * Start and stop requests run as scheduled jobs and push a started or stopped flag into a shared
 * flow. Separately, the helper polls the running services every two seconds. While the service
 * runs, it also holds a binding to it, which reports connects and disconnects. Both sources are
 * merged into a single stream of ServiceLifecycle events for observers.
 */
package com.pribedex.mobile.app.core.components.service.helper

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import arrow.core.Either
import arrow.core.toNonEmptyListOrNull
import arrow.core.raise.either
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.components.service.ServiceLifecycle
import com.pribedex.mobile.app.core.notification.common.channels.ForegroundServiceNotificationChannel
import com.pribedex.mobile.app.core.notification.common.channels.toPriority
import com.pribedex.mobile.app.core.notification.common.channels.registry.ChannelRegistry
import com.pribedex.mobile.app.core.permissions.util.hasPermission
import com.pribedex.mobile.app.libs.utility.scheduler.CoroutineJobScheduler
import com.pribedex.mobile.app.libs.utility.scheduler.ScheduleStrategy
import kotlin.reflect.KClass
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.isActive

/**
 * Subclasses fix T and pass its KClass, which is used for every intent, for the binding and for
 * the running check.
 */
abstract class BasicServiceHelper<T : BasicService>(
    private val serviceClass: KClass<T>,
    private val context: Context,
    private val analyticsHelper: AnalyticsHelper,
    private val notificationChannelRegistry: ChannelRegistry,
    scope: CoroutineScope,
) : ServiceHelper<T> {
    private val jobScheduler = CoroutineJobScheduler(scope, 2_000.milliseconds)

    /**
     * Can be null, and then isServiceRunning returns false on every poll, so runningFlow never
     * reports the service as running.
     */
    private val activityManager: ActivityManager? =
        ContextCompat.getSystemService(context, ActivityManager::class.java)

    /**
     * Has no replay or buffer: emit suspends until every current collector takes the value, and a
     * value emitted while nothing collects lifecycle is lost.
     */
    private val runningState = MutableSharedFlow<Boolean>()

    private val runningFlow =
        channelFlow {
            // Only true is sent up front, so if the service is stopped a new collector gets its
            // first value after the 2 second delay.
            if (isServiceRunning(activityManager, serviceClass)) {
                send(true)
            }

            while (isActive) {
                delay(2.seconds)
                // Repeated results are dropped by distinctUntilChanged, and CONFLATED keeps just
                // the newest value for a slow collector. WhileSubscribed stops polling once the
                // last collector leaves, and replay 1 gives a late collector the latest value.
                send(isServiceRunning(activityManager, serviceClass))
            }
        }.distinctUntilChanged()
            .buffer(Channel.CONFLATED)
            .shareIn(scope, SharingStarted.WhileSubscribed(), 1)

    private val connectedFlow =
        callbackFlow {
            val callback =
                object : ServiceConnection {
                    override fun onServiceConnected(
                        name: ComponentName,
                        s: IBinder,
                    ) {
                        // trySend does not suspend inside the platform callback; if the value
                        // cannot be sent it is dropped.
                        trySend(true)
                    }

                    override fun onServiceDisconnected(name: ComponentName) {
                        trySend(false)
                    }

                    override fun onBindingDied(name: ComponentName) {
                        // Drop the dead binding and bind again
                        try {
                            // The same callback is unbound and then bound again, so this flow
                            // keeps reporting after the binding dies.
                            context.unbindService(this)
                        } catch (e: Exception) {
                            analyticsHelper.logError(ServiceAnalyticsErrors.ServiceUnbindError, e)
                        }

                        bindToService(this)
                    }
                }

            bindToService(callback)
            // Runs when collection ends, for example when flatMapLatest cancels the inner flow
            // after a poll reports false.
            awaitClose { context.unbindService(callback) }
        }.distinctUntilChanged()
            .buffer(Channel.CONFLATED)
            .shareIn(scope, SharingStarted.WhileSubscribed(), 1)

    /**
     * Example trace: a poll returns true and emits ON_START, and the connection's true also maps
     * to ON_START, which distinctUntilChanged drops. A disconnect maps to ON_DESTROY. A later
     * false poll also gives ON_DESTROY and cancels the connection collection.
     */
    private val lifecycle =
        merge(
            runningFlow
                .flatMapLatest { running ->
                    flow {
                        emit(running)

                        if (running) {
                            emitAll(connectedFlow)
                        }
                    }
                }.map { running ->
                    if (running) {
                        ServiceLifecycle.ON_START
                    } else {
                        ServiceLifecycle.ON_DESTROY
                    }
                },
            runningState.map { started ->
                if (started) {
                    ServiceLifecycle.ON_CREATE
                } else {
                    ServiceLifecycle.ON_STOP
                }
            },
        ).distinctUntilChanged()

    private fun bindToService(connection: ServiceConnection) {
        val intent = Intent(context, serviceClass.java)
        // Flags 0 omit BIND_AUTO_CREATE, so binding attaches only to a running instance and never
        // creates one.
        context.bindService(intent, connection, 0)
    }

    override fun startService(vararg pairs: Pair<String, Any?>): Either<ServiceStartError, Unit> =
        either {
            // Permissions are checked before anything is scheduled; raise returns Left and nothing
            // is started.
            val missing =
                services
                    .filter { !hasPermission(context, it) }
                    .toNonEmptyListOrNull()
            if (missing != null) {
                raise(ServiceStartError.PermissionsNeeded(missing))
            }

            jobScheduler.add("start foreground service", ScheduleStrategy.Throttle()) {
                // Observers get ON_CREATE before the start call. If the call throws, the emitted
                // false turns that into ON_STOP.
                runningState.emit(true)
                val intent = Intent(context, serviceClass.java).putExtras(bundleOf(*pairs))

                try {
                    ContextCompat.startForegroundService(context, intent)
                } catch (e: Throwable) {
                    runningState.emit(false)
                }
            }
        }

    override fun stopService() {
        jobScheduler.add("stop service", ScheduleStrategy.Throttle()) {
            // ON_STOP is emitted before the stop request; ON_DESTROY follows once a poll no longer
            // finds the service.
            runningState.emit(false)
            context.stopService(Intent(context, serviceClass.java))
        }
    }

    override fun observeLifecycle() = lifecycle

    override fun startForeground(
        channel: ForegroundServiceNotificationChannel,
        service: BasicService,
        serviceType: Int,
        foregroundServiceStartAction: NotificationCompat.Builder.(Context) -> Unit,
    ) {
        // The channel is registered first because the builder refers to channel.id.
        notificationChannelRegistry.register(channel)

        val builder =
            NotificationCompat
                .Builder(context, channel.id)
                .setCategory(NotificationCompat.CATEGORY_SERVICE)
                .setOngoing(true)
                .setPriority(channel.toPriority())
                .also { it.foregroundServiceStartAction(context) }

        ServiceCompat.startForeground(
            service,
            channel.notificationId,
            builder.build(),
            serviceType,
        )
    }

    companion object {
        private fun <T : BasicService> isServiceRunning(
            activityManager: ActivityManager?,
            serviceClass: KClass<T>,
        ): Boolean {
            // Matches on the fully qualified class name; a null manager gives an empty list and
            // the result false.
            for (service in activityManager?.getRunningServices(Integer.MAX_VALUE) ?: emptyList()) {
                if (serviceClass.java.name == service.service.className) {
                    return true
                }
            }

            return false
        }
    }
}
