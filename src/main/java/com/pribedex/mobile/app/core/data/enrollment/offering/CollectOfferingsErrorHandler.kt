package com.pribedex.mobile.app.core.data.enrollment.offering

import arrow.core.Either
import arrow.core.NonEmptyList
import com.pribedex.mobile.app.core.domain.enrollment.offering.models.EnrollmentOffering
import com.pribedex.mobile.app.core.domain.enrollment.offering.models.EnrollmentOfferingsError
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

// Emits whatever the error handler produces for the caught cause into this collector.
internal suspend fun FlowCollector<Either<EnrollmentOfferingsError, NonEmptyList<EnrollmentOffering>>>.handleCollectError(
    cause: Throwable,
    action: suspend FlowCollector<Either<EnrollmentOfferingsError, NonEmptyList<EnrollmentOffering>>>.(Throwable) -> Unit
) = emitAll(
    flow { action(cause) }
)
