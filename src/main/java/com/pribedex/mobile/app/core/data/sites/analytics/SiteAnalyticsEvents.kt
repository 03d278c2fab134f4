/*
 * Declares the site analytics events as a sealed hierarchy of AnalyticsEvent. Its one case passes
 * id 4 and isRecorded false to the base.
 */
package com.pribedex.mobile.app.core.data.sites.analytics

import androidx.compose.runtime.internal.StabilityInferred
import com.pribedex.mobile.app.core.analytics.common.AnalyticsEvent

@StabilityInferred(parameters = 0)
sealed class SiteAnalyticsEvents(
    name: String,
    id: Int,
    isRecorded: Boolean
) : AnalyticsEvent(name, id, isRecorded) {
    data object VirtualSiteEntryJourneyEvents :
        SiteAnalyticsEvents("virtual_site_entry_journey_events", 4, false)
}
