/*
 * Runs one repository reload and emits its Either result unchanged to the receiving collector. In
 * collectOfferingLookup that collector is an OfferingRaiseCollector. Any raise inside the either
 * block is caught and emitted afterwards as a left.
 */
package com.pribedex.mobile.app.core.data.enrollment.offering

import arrow.core.Either
import arrow.core.raise.either
import com.pribedex.mobile.app.core.data.common.Repository
import com.pribedex.mobile.app.core.data.enrollment.offering.local.entities.DBEnrollmentOfferingWithTags
import com.pribedex.mobile.app.core.domain.enrollment.offering.models.EnrollmentOfferingsError
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft
import kotlinx.coroutines.flow.FlowCollector

/** Reloads offerings through the repository and emits the result; a raised error is emitted as left. */
internal suspend fun FlowCollector<Either<EnrollmentOfferingsError, Unit>>.fetchRemoteOfferings(
    dbOffering: DBEnrollmentOfferingWithTags?,
    strategy: Repository.FetchStrategy.RemoteFetch,
    repository: DefaultEnrollmentOfferingsRepository
) {
    val flowCollector = this
    val result = either<EnrollmentOfferingsError, Unit> {
        val collectorRaise = FlowCollectorRaise(this, flowCollector = flowCollector)
        // reloadOfferings returns an Either, so a failed reload arrives here as a left value
        // rather than as a raise.
        val remoteFetchEither = repository.reloadOfferings()
        collectorRaise.flowCollector.emit(remoteFetchEither)
    }
    // This left comes only from a raise inside the block, and it is emitted after the reload
    // result.
    if (result is Either.Left) {
        flowCollector.emitLeft(result.value)
    }
}
