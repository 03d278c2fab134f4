/*
 * Turns each IPC telemetry payload into one analytics event sent through the manager's analytics
 * helper. Phase, success and detail are always attached. Session id, command kind and response
 * preview are added only when non-empty, and the two presence flags only when non-null. Because
 * the class is a plain one-argument function, it can be registered directly as a telemetry sink.
 */
package com.pribedex.mobile.app.core.tsp.integration

import com.pribedex.mobile.app.core.domain.common.models.analytics.CommonAnalyticsEvent
import com.pribedex.mobile.app.core.domain.common.models.analytics.CommonAnalyticsProperty
import com.pribedex.mobile.app.libs.tspinterceptor.omnitracts.OmnitracsIpcTelemetryPayload

/**
 * Logger that maps TSP IPC telemetry payloads to analytics events/properties.
 */
class OmnitracsIpcAnalyticsLogger(
    private val manager: TspIntegrationManager,
) : Function1<OmnitracsIpcTelemetryPayload, Unit> {
    override fun invoke(payload: OmnitracsIpcTelemetryPayload) {
        // A set is used, so each property is held once and no order is promised to the analytics
        // helper.
        val properties = mutableSetOf<CommonAnalyticsProperty<*>>()
        properties += CommonAnalyticsProperty.OmnitracsIpcPhaseProperty(payload.phase)
        properties += CommonAnalyticsProperty.OmnitracsIpcSuccessProperty(payload.success)
        properties += CommonAnalyticsProperty.OmnitracsIpcDetailProperty(payload.detail)

        if (payload.sessionId.isNotEmpty()) properties += CommonAnalyticsProperty.OmnitracsIpcSessionIdProperty(payload.sessionId)
        if (!payload.commandKind.isNullOrEmpty()) properties += CommonAnalyticsProperty.OmnitracsIpcCommandKindProperty(payload.commandKind)
        // A null flag is left out rather than sent, so an unknown value stays separate from an
        // explicit false.
        payload.vehicleNamePresent?.let { properties += CommonAnalyticsProperty.OmnitracsIpcVehicleNamePresentProperty(it) }
        payload.vinPresent?.let { properties += CommonAnalyticsProperty.OmnitracsIpcVinPresentProperty(it) }
        // A null or empty preview is dropped in one chain, so an empty string never reaches
        // analytics.
        payload.responsePreview?.takeIf { it.isNotEmpty() }?.let { properties += CommonAnalyticsProperty.OmnitracsIpcResponsePreviewProperty(it) }

        manager.analyticsHelper.logEvent(CommonAnalyticsEvent.OmnitracsIpcEvent, properties)
    }
}
