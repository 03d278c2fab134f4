/*
 * Holds one telemetry record: phase, success flag, detail and session id, plus optional command
 * kind, presence flags and response preview.
 */
package com.pribedex.mobile.app.libs.tspinterceptor.omnitracts

data class OmnitracsIpcTelemetryPayload(
    val phase: String,
    val success: Boolean,
    val detail: String,
    val sessionId: String,
    val commandKind: String? = null,
    val vehicleNamePresent: Boolean? = null,
    val vinPresent: Boolean? = null,
    val responsePreview: String? = null
)
