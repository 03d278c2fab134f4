/*
 * Chooses how to serve one offering based on whether the local row was found. A hit is emitted at
 * once as a domain offering, and no remote call is made. A miss emits nothing locally and starts a
 * blocking remote reload. The chosen strategy is stored in fetchMode before any reload begins.
 * Anything raised inside the either block ends it and is emitted once, as a left, afterwards.
 */
package com.pribedex.mobile.app.core.data.enrollment.offering

import arrow.core.Either
import arrow.core.raise.either
import arrow.core.raise.ensureNotNull
import com.pribedex.mobile.app.core.data.common.Repository
import com.pribedex.mobile.app.core.data.enrollment.offering.local.entities.DBEnrollmentOfferingWithTags
import com.pribedex.mobile.app.core.data.enrollment.offering.mappers.toDomainOffering
import com.pribedex.mobile.app.core.domain.enrollment.offering.models.EnrollmentOffering
import com.pribedex.mobile.app.core.domain.enrollment.offering.models.EnrollmentOfferingId
import com.pribedex.mobile.app.core.domain.enrollment.offering.models.EnrollmentOfferingsError
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * Decides fetch strategy from DB hit/miss, emits local either result, and triggers remote fetch when needed.
 * A raised error is emitted as left.
 */
internal suspend fun FlowCollector<Either<EnrollmentOfferingsError, EnrollmentOffering>>.collectOfferingLookup(
    fetchMode: Ref.ObjectRef<Repository.FetchStrategy>,
    dbOffering: DBEnrollmentOfferingWithTags?,
    offeringId: UUID,
    repository: DefaultEnrollmentOfferingsRepository
) {
    val flowCollector = this
    val result = either<EnrollmentOfferingsError, Unit> {
        // Wraps this Raise scope together with the outer collector, so later steps can emit and
        // raise through one object.
        val collectorRaise = FlowCollectorRaise(this, flowCollector = flowCollector)
        // A null row gives BlockingFetch and any row gives NoFetch; no other strategy can come out
        // of this step.
        val strategy = when (dbOffering) {
            null -> Repository.FetchStrategy.RemoteFetch.BlockingFetch
            else -> Repository.FetchStrategy.NoFetch
        }
        // Only NoFetch reaches this branch, so dbOffering is non-null here and the nested either
        // yields the mapped domain offering.
        if (strategy !is Repository.FetchStrategy.RemoteFetch.BlockingFetch) {
            collectorRaise.flowCollector.emit(either {
                val offeringToReturn = ensureNotNull(dbOffering) {
                    EnrollmentOfferingsError.EnrollmentOfferingNotFoundError(EnrollmentOfferingId(offeringId))
                }
                offeringToReturn.toDomainOffering()
            })
        }
        // Set before the reload runs, so the caller's reference holds BlockingFetch even if the
        // reload then fails.
        fetchMode.element = strategy
        if (strategy is Repository.FetchStrategy.RemoteFetch) {
            val collector = OfferingRaiseCollector(collectorRaise)
            // The reload's unit results go to OfferingRaiseCollector. Successes are dropped and
            // lefts are handed to collectorRaise, so no offering comes out of this path.
            flow<Either<EnrollmentOfferingsError, Unit>> {
                fetchRemoteOfferings(dbOffering, strategy, repository)
            }.collect(collector)
        }
    }
    // A left here comes only from a raise inside the block, and it follows any value already
    // emitted.
    if (result is Either.Left) {
        flowCollector.emitLeft(result.value)
    }
}
