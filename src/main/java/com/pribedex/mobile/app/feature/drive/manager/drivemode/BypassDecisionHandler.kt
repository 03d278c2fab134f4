/*
 * Acts on a bypass decision for one site. It launches a coroutine that parses the decision,
 * dispatches a decision-received event, shows a site entry notification with the final decision,
 * and logs an analytics event.
 */
package com.pribedex.mobile.app.feature.drive.manager.drivemode

import com.pribedex.mobile.app.core.domain.sites.models.Site
import com.pribedex.mobile.app.feature.drive.analytics.CommonDriveAnalyticsEvent
import com.pribedex.mobile.app.feature.drive.analytics.CommonDriveAnalyticsProperty
import com.pribedex.mobile.app.feature.drive.common.models.BypassEvent
import com.pribedex.mobile.app.feature.drive.manager.drivemode.states.DriveModeEvent

import kotlinx.coroutines.launch

class BypassDecisionHandler(private val manager: DriveModeManager, private val site: Site) : Function1<BypassEvent.BypassDecisionEvent?, Unit> {
    override operator fun invoke(event: BypassEvent.BypassDecisionEvent?) {
        val siteName = site.name
        // A null event returns here, so nothing is launched, dispatched, shown or logged.
        if (event == null) return
        val localManager = manager
        val scope = localManager.managerScope
        val context = localManager.dispatcher
        // launch returns at once, so the parse may finish before, during or after the three steps
        // below.
        scope.launch(context) {
            ParseBypassDecisionCoroutine(localManager, event, siteName).run()
        }

        localManager.dispatchEvent(
            DriveModeEvent.BypassDecisionReceived(event, siteName)
        )
        localManager.driveModeNotifier.showSiteEntry(
            event.finalDecision,
            siteName
        )
        localManager.analyticsHelper.logEvent(
            CommonDriveAnalyticsEvent.DecisionNotificationDisplayed,
            setOf(CommonDriveAnalyticsProperty.DecisionProperty(event))
        )
    }
}
