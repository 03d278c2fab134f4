package com.pribedex.mobile.app.core.data.enrollment.offering

import arrow.core.Either
import com.pribedex.mobile.app.core.data.enrollment.offering.local.entities.DBEnrollmentOfferingWithTags
import com.pribedex.mobile.app.core.domain.enrollment.offering.models.EnrollmentOffering
import com.pribedex.mobile.app.core.domain.enrollment.offering.models.EnrollmentOfferingsError
import com.pribedex.mobile.app.core.data.enrollment.offering.mappers.toDomainOffering
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * Emits every value of a new flow that runs [offeringEitherBlock] for the locally loaded [either].
 *
 * @see offeringEitherBlock
 */
internal suspend fun FlowCollector<Either<EnrollmentOfferingsError, EnrollmentOffering>>.emitOfferingEither(
    either: Either<EnrollmentOfferingsError, DBEnrollmentOfferingWithTags>,
    resultOffering: Ref.ObjectRef<EnrollmentOffering?>,
    offeringId: UUID,
    repository: DefaultEnrollmentOfferingsRepository
) {
    // emitAll collects the inner flow in this collector and returns only when that flow completes,
    // so the block always runs to its end first.
    emitAll(
        flow {
            // resultOffering is the same Ref holder the caller passed, so whatever the block
            // stores in it is visible to the caller once emitAll returns.
            offeringEitherBlock(
                either,
                resultOffering,
                offeringId,
                repository
            )
        }
    )
}

/**
 * Emits the locally loaded offering mapped to the domain model, or the load error, and keeps the
 * mapped offering in [resultOffering].
 */
private suspend fun FlowCollector<Either<EnrollmentOfferingsError, EnrollmentOffering>>.offeringEitherBlock(
    either: Either<EnrollmentOfferingsError, DBEnrollmentOfferingWithTags>,
    resultOffering: Ref.ObjectRef<EnrollmentOffering?>,
    offeringId: UUID,
    repository: DefaultEnrollmentOfferingsRepository
) = emit(either.map { it.toDomainOffering() }.onRight { resultOffering.element = it })
