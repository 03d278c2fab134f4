/*
 * Turns one local query result into emissions on the downstream collector. A Left error is emitted
 * at once through emitLeft. A Right list of cached rows goes to collectFetchedOfferings, which
 * chooses between serving the cache and fetching remotely. strategyRef is passed on unchanged, so
 * the choice made there is still visible to the caller's next result.
 */
package com.pribedex.mobile.app.core.data.enrollment.offering

import arrow.core.Either
import arrow.core.NonEmptyList
import com.pribedex.mobile.app.core.data.common.Repository
import com.pribedex.mobile.app.core.data.enrollment.offering.local.entities.DBEnrollmentOfferingWithTags
import com.pribedex.mobile.app.core.domain.enrollment.offering.models.EnrollmentOffering
import com.pribedex.mobile.app.core.domain.enrollment.offering.models.EnrollmentOfferingsError
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

internal suspend fun FlowCollector<Either<EnrollmentOfferingsError,
        NonEmptyList<EnrollmentOffering>>>.collectEitherResult(
    either: Either<EnrollmentOfferingsError, List<DBEnrollmentOfferingWithTags>>,
    strategyRef: Ref.ObjectRef<Repository.FetchStrategy?>,
    repository: DefaultEnrollmentOfferingsRepository
) {
    // On a Left, collectFetchedOfferings never runs, so strategyRef keeps its earlier value and no
    // remote fetch starts for this result.
    when (val offeringsOrError = either) {
        is Either.Right -> {
            val offerings = offeringsOrError.value
            val eitherFlow = flow<Either<EnrollmentOfferingsError, NonEmptyList<EnrollmentOffering>>> {
                collectFetchedOfferings(offerings, strategyRef, repository)
            }
            emitAll(eitherFlow)
        }

        is Either.Left -> emitLeft(offeringsOrError.value)
    }
}
