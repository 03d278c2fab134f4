/*
 * Saves a bypass decision as the last decision for its vehicle and site. The event is mapped into
 * a LastDecision with the given site name, then into a database row that is upserted through the
 * last-decision DAO.
 */
package com.pribedex.mobile.app.feature.drive.manager.drivemode

import com.pribedex.mobile.app.core.data.lastDecision.local.entities.DBLastDecision
import com.pribedex.mobile.app.core.data.lastDecision.mappers.timestampFormatter
import com.pribedex.mobile.app.core.domain.lastDecision.models.LastDecision
import com.pribedex.mobile.app.feature.drive.common.models.BypassEvent

class ParseBypassDecisionCoroutine(
    private val manager: DriveModeManager,
    private val decision: BypassEvent.BypassDecisionEvent,
    private val name: String,
) {
    suspend fun run() {
        val lastDecision = LastDecision(
            vehicleId = decision.deviceId,
            decisionId = decision.finalDecision,
            decision = decision.finalDecisionDescription,
            pullInReasons = decision.pullInReasons,
            siteId = decision.siteId,
            siteName = name,
        )
        val dao = manager.insertLastDecisionUseCase.repository.lastDecisionDao
        // A null eventTime is stored as an empty string rather than as a formatted timestamp.
        val timestamp = lastDecision.eventTime?.format(timestampFormatter) ?: ""
        dao.upsert(
            DBLastDecision(
                decisionId = lastDecision.decisionId,
                siteId = lastDecision.siteId,
                vehicleId = lastDecision.vehicleId,
                decision = lastDecision.decision,
                pullInReasons = lastDecision.pullInReasons,
                eventTime = timestamp,
                siteName = lastDecision.siteName,
            )
        )
    }
}
