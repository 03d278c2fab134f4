/*
 * Entry point on the repository that passes one local query result, along with the shared
 * strategyRef, to collectEitherResult. Everything that call produces is copied into the given
 * collector.
 */
package com.pribedex.mobile.app.core.data.enrollment.offering

import arrow.core.Either
import arrow.core.NonEmptyList
import com.pribedex.mobile.app.core.data.common.Repository
import com.pribedex.mobile.app.core.data.enrollment.offering.local.entities.DBEnrollmentOfferingWithTags
import com.pribedex.mobile.app.core.domain.enrollment.offering.models.EnrollmentOffering
import com.pribedex.mobile.app.core.domain.enrollment.offering.models.EnrollmentOfferingsError
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

internal suspend fun DefaultEnrollmentOfferingsRepository.collectOfferingsResult(
    collector: FlowCollector<Either<EnrollmentOfferingsError,
            NonEmptyList<EnrollmentOffering>>>,
    either: Either<EnrollmentOfferingsError, List<DBEnrollmentOfferingWithTags>>,
    strategyRef: Ref.ObjectRef<Repository.FetchStrategy?>
) {
    // The flow is cold, so collectEitherResult runs only when emitAll collects it, inside the
    // caller's coroutine, with this repository as its repository argument.
    val eitherFlow = flow<Either<EnrollmentOfferingsError, NonEmptyList<EnrollmentOffering>>> {
        collectEitherResult(either, strategyRef, this@collectOfferingsResult)
    }
    collector.emitAll(eitherFlow)
}
