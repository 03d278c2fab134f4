/*
 * Extension functions on AnalyticsHelper that turn drive-mode happenings into logEvent calls, each
 * with a fixed event and a set of typed properties: received decisions, journey entries, overlay
 * display, service start and stop, and stored websocket messages. Each function builds its
 * properties fresh and passes them to logEvent in one call, so the functions share no state and
 * need no call order. sendJourneyTypeEvent sends a numeric journey id through sendEnterJourney.
 */
package com.pribedex.mobile.app.feature.drive.analytics

import android.util.Log
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.domain.common.models.CurrentBypassEvent
import com.pribedex.mobile.app.core.domain.common.models.analytics.CommonAnalyticsEvent
import com.pribedex.mobile.app.core.domain.common.models.analytics.CommonAnalyticsProperty
import com.pribedex.mobile.app.core.domain.common.models.analytics.WebsocketAnalyticsProperty
import com.pribedex.mobile.app.core.domain.common.models.analytics.bypassEventToLabel
import com.pribedex.mobile.app.core.domain.sites.models.JourneyType
import com.pribedex.mobile.app.core.location.common.analytics.CommonLocationAnalyticsProperty
import com.pribedex.mobile.app.feature.drive.common.models.BypassEvent
import com.pribedex.mobile.app.feature.drive.common.models.BypassMessagePayload

/**
 * Logs DecisionReceived with the site, the coordinates and the decision label; a null event is
 * still logged, with an empty received_decision value.
 */
fun AnalyticsHelper.sendDecisionReceived(
    latitude: Double,
    longitude: Double,
    siteId: Int,
    event: BypassEvent.BypassDecisionEvent?
) {
    logEvent(
        event = CommonAnalyticsEvent.DecisionReceived,
        properties = setOf(
            CommonDriveAnalyticsProperty.SiteIdProperty(siteId),
            CommonLocationAnalyticsProperty.LatitudeProperty(latitude),
            CommonLocationAnalyticsProperty.LongitudeProperty(longitude),
            CommonDriveAnalyticsProperty.ReceivedDecisionProperty(event)
        )
    )
}

fun AnalyticsHelper.sendEnterJourney(journeyType: String) {
    logEvent(
        event = CommonAnalyticsEvent.EnterJourneyEvent,
        properties = setOf(CommonAnalyticsProperty.JourneyTypeProperty(journeyType))
    )
}

/**
 * Compares the id with each JourneyType id and logs the matching fixed journey text through
 * sendEnterJourney. An id that matches none is only written to the Android error log under the
 * BypassHandler tag, and no analytics event is sent.
 */
fun AnalyticsHelper.sendJourneyTypeEvent(journeyType: Int) {
    when (journeyType) {
        JourneyType.ADVANCE.id -> sendEnterJourney("advance journey event")
        JourneyType.WIM.id -> sendEnterJourney("WIM journey event")
        JourneyType.ICN.id -> sendEnterJourney("ICN journey event")
        JourneyType.COMPLIANCE.id -> sendEnterJourney("compliance journey event")
        JourneyType.EXIT.id -> sendEnterJourney("exit journey event")
        else -> Log.e("BypassHandler", "Invalid Journey Type")
    }
}

/**
 * The overlay event carries the text from bypassEventToLabel as its name property.
 */
fun AnalyticsHelper.sendSiteUiDisplayed(event: CurrentBypassEvent) {
    logEvent(
        event = CommonDriveAnalyticsEvent.OverlayScreenSiteUiDisplayed,
        properties = setOf(CommonAnalyticsProperty.NameProperty(event.bypassEventToLabel()))
    )
}

fun AnalyticsHelper.sendServiceKilled(serviceName: String) {
    logEvent(
        event = CommonDriveAnalyticsEvent.ServiceKilled,
        properties = setOf(CommonDriveAnalyticsProperty.ServiceNameProperty(serviceName))
    )
}

fun AnalyticsHelper.sendServiceStarted(serviceName: String) {
    logEvent(
        event = CommonDriveAnalyticsEvent.ServiceStarted,
        properties = setOf(CommonDriveAnalyticsProperty.ServiceNameProperty(serviceName))
    )
}

/**
 * Copies the event time, site id and device id from the stored payload into the MessageStored
 * event.
 */
fun AnalyticsHelper.sendMessageStored(payload: BypassMessagePayload) {
    logEvent(
        event = WebsocketAnalyticsEvent.MessageStored,
        properties = setOf(
            WebsocketAnalyticsProperty.WebSocketMessageEventTime(payload.eventTime),
            CommonDriveAnalyticsProperty.SiteIdProperty(payload.siteId),
            CommonAnalyticsProperty.DeviceIdProperty(payload.deviceId)
        )
    )
}
