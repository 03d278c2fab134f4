/*
 * Stands in for ServiceHelper without touching any service: starting always succeeds, stopping and
 * foreground promotion do nothing, and observers get a flow that completes without emitting.
 */
package com.pribedex.mobile.app.core.components.service.helper

import android.app.Service
import android.content.Context
import androidx.core.app.NotificationCompat
import arrow.core.Either
import arrow.core.right
import com.pribedex.mobile.app.core.components.service.ServiceLifecycle
import com.pribedex.mobile.app.core.notification.common.channels.ForegroundServiceNotificationChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class NoOpServiceHelper<T : Service> : ServiceHelper<T> {
    /**
     * Empty, so callers see no running services.
     */
    override val services: List<String> = listOf()

    /**
     * flowOf with no values completes at once; built once and shared by every observeLifecycle
     * call.
     */
    private val lifecycleFlow = flowOf<ServiceLifecycle>()

    override fun startService(
        vararg params: Pair<String, Any?>
    ): Either<ServiceStartError, Unit> {
        // Always Right, so callers never take a ServiceStartError path.
        return Unit.right()
    }

    override fun stopService() {
        // No op
    }

    override fun observeLifecycle(): Flow<ServiceLifecycle> {
        return lifecycleFlow
    }

    override fun startForeground(
        channel: ForegroundServiceNotificationChannel,
        service: BasicService,
        serviceType: Int,
        foregroundServiceStartAction: NotificationCompat.Builder.(Context) -> Unit
    ) {
        // No op
    }
}
