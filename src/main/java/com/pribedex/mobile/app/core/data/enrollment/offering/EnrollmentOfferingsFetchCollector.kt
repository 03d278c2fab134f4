/*
 * Decides, for each batch of cached rows, whether to emit the rows or to fetch from the
 * repository, and records that choice in strategyRef for later batches. All the work runs inside
 * an outer either block. Its raise is wrapped in FlowCollectorRaise and handed to the remote
 * collector, so an error raised there ends the block and onLeft emits it once as a Left.
 */
package com.pribedex.mobile.app.core.data.enrollment.offering

import arrow.core.Either
import arrow.core.NonEmptyList
import arrow.core.raise.either
import arrow.core.toNonEmptyListOrNull
import com.pribedex.mobile.app.core.data.common.Repository
import com.pribedex.mobile.app.core.data.enrollment.offering.local.entities.DBEnrollmentOfferingWithTags
import com.pribedex.mobile.app.core.data.enrollment.offering.mappers.toDomainOfferings
import com.pribedex.mobile.app.core.domain.enrollment.offering.models.EnrollmentOffering
import com.pribedex.mobile.app.core.domain.enrollment.offering.models.EnrollmentOfferingsError
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

internal suspend fun FlowCollector<Either<EnrollmentOfferingsError,
        NonEmptyList<EnrollmentOffering>>>.collectFetchedOfferings(
    offerings: List<DBEnrollmentOfferingWithTags>,
    strategyRef: Ref.ObjectRef<Repository.FetchStrategy?>,
    repository: DefaultEnrollmentOfferingsRepository
) {
    either<EnrollmentOfferingsError, Unit> {
        val raise = FlowCollectorRaise(this, this@collectFetchedOfferings)
        // Local data is served directly only once a strategy was chosen before and something is cached
        val strategy = if (strategyRef.element != null && offerings.isNotEmpty())
            // For example, the first batch always picks BlockingFetch because strategyRef is still
            // null. A later batch of three rows picks NoFetch. A later empty batch picks
            // BlockingFetch again.
            Repository.FetchStrategy.NoFetch
        else
            Repository.FetchStrategy.RemoteFetch.BlockingFetch
        if (strategy !is Repository.FetchStrategy.RemoteFetch.BlockingFetch) {
            // The inner either keeps the empty-mapping error local: it is emitted as a Left value,
            // and the outer block goes on instead of stopping.
            either {
                offerings.toDomainOfferings().toNonEmptyListOrNull()
                    ?: raise(EnrollmentOfferingsError.EnrollmentOfferingsEmptyError())
            }.also { emit(it) }
        }
        // Written after the local emission and before the remote fetch, so the next call sees this
        // batch's choice even while the fetch is still running.
        strategyRef.element = strategy
        // This is true only when BlockingFetch was chosen, so a NoFetch batch emits cached data
        // and no remote request.
        if (strategy is Repository.FetchStrategy.RemoteFetch) {
            flow<Either<EnrollmentOfferingsError, Unit>> {
                // Remote errors are forwarded through raise, the same downstream collector.
                emitRemoteOfferings(strategy, repository)
            }.collect(RemoteOfferingsCollector(raise))
        }
    }.onLeft { error -> emitLeft(error) }
}
