package com.pribedex.mobile.app.libs.tspinterceptor.omnitracts

import com.pribedex.mobile.app.core.tsp.integration.OmnitracsIpcAnalyticsLogger
import java.util.ArrayDeque

/**
 * Routes OmniTracs IPC telemetry payloads to [sink], buffering them while no sink is set.
 */
object OmnitracsIpcTelemetry {

    @Volatile
    @JvmStatic
    var sink: OmnitracsIpcAnalyticsLogger? = null

    /**
     * Guards every access to buffer, because java.util.ArrayDeque is not thread-safe.
     */
    internal val lock = Any()
    internal val buffer = ArrayDeque<OmnitracsIpcTelemetryPayload>()

    /** Forwards [payload] to [sink]; without a sink, keeps the latest 32 payloads in a buffer. */
    fun publish(payload: OmnitracsIpcTelemetryPayload) {
        sink?.invoke(payload) ?: synchronized(lock) {
            // Drops the oldest entry first, so the buffer never holds more than 32. The 33rd
            // payload evicts the first.
            if (buffer.size >= 32) buffer.removeFirst()
            buffer.addLast(payload)
        }
    }
}
