/*
 * Defines typed name/value pairs for drive-mode analytics, each fixing its property key and
 * passing its value to AnalyticsProperty. Decision properties take a possibly null
 * BypassDecisionEvent and store the text from decisionLabel, so a null or unrecognised decision is
 * logged as an empty string.
 */
package com.pribedex.mobile.app.feature.drive.analytics

import com.pribedex.mobile.app.core.analytics.common.AnalyticsProperty
import com.pribedex.mobile.app.feature.drive.common.models.BypassEvent

/**
 * Sealed, so every drive property is one of the nested data classes; T is the value type handed
 * unchanged to AnalyticsProperty.
 */
sealed class CommonDriveAnalyticsProperty<T>(
    name: String,
    value: T
) : AnalyticsProperty<T>(name, value){
    data class ServiceNameProperty(val property: String) :
        CommonDriveAnalyticsProperty<String>("service_name", property)

    data class ReceivedDecisionProperty(val bypassDecision: BypassEvent.BypassDecisionEvent?) :
        CommonDriveAnalyticsProperty<String>(
            "received_decision",
            bypassDecision.decisionLabel()
        )

    data class DisplayedDecisionProperty(val displayedDecision: BypassEvent.BypassDecisionEvent?) :
        CommonDriveAnalyticsProperty<String>(
            "displayed_decision",
            displayedDecision.decisionLabel()
        )

    data class CalculatedDecisionProperty(val calculatedDecision: BypassEvent.BypassDecisionEvent?) :
        CommonDriveAnalyticsProperty<String>(
            "calculated_decision",
            calculatedDecision.decisionLabel()
        )

    data class VirtualSiteEnterProperty(val isVirtual: Boolean) :
        CommonDriveAnalyticsProperty<Boolean>("virtual_site_enter", isVirtual)

    data class SiteIdProperty(val siteId: Int) :
        CommonDriveAnalyticsProperty<Int>("site_id", siteId)

    /**
     * Stores the same label as ReceivedDecisionProperty, but under the generic decision key.
     */
    data class DecisionProperty(val bypassDecision: BypassEvent.BypassDecisionEvent?) :
        CommonDriveAnalyticsProperty<String>("decision", bypassDecision.decisionLabel())

}
