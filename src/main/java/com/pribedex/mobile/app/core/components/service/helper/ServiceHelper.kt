package com.pribedex.mobile.app.core.components.service.helper

import android.app.Service
import android.content.Context
import androidx.core.app.NotificationCompat
import arrow.core.Either
import com.pribedex.mobile.app.core.components.service.ServiceLifecycle
import com.pribedex.mobile.app.core.notification.common.channels.ForegroundServiceNotificationChannel
import kotlinx.coroutines.flow.Flow

/**
 * Interface which helps start/stop background services.
 */
interface ServiceHelper<T : Service> {
    /** Returns the services running */
    val services: List<String>

    /** Starts the service as a background service */
    fun startService(vararg params: Pair<String, Any?>): Either<ServiceStartError, Unit>

    /** Stops the service */
    fun stopService()

    /** Observes the serivce lifecycle */
    fun observeLifecycle(): Flow<ServiceLifecycle>

    /**
     * Promotes a service to a foreground service.
     *
     * @param serviceType One of the foreground service types from [ServiceInfo]
     */
    fun startForeground(channel: ForegroundServiceNotificationChannel, service: BasicService, serviceType: Int, foregroundServiceStartAction: NotificationCompat.Builder.(Context) -> Unit)
}
