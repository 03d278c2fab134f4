/*
 * Runs an error handler for a caught Throwable inside an either block. The handler gets a
 * FlowCollectorRaise that combines that block's raise with this collector.
 */
package com.pribedex.mobile.app.core.data.enrollment.offering

import arrow.core.Either
import arrow.core.NonEmptyList
import arrow.core.raise.either
import com.pribedex.mobile.app.core.domain.enrollment.offering.models.EnrollmentOffering
import com.pribedex.mobile.app.core.domain.enrollment.offering.models.EnrollmentOfferingsError
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Either<EnrollmentOfferingsError,
        NonEmptyList<EnrollmentOffering>>>.collectRaisedError(
    handler: suspend (FlowCollectorRaise<EnrollmentOfferingsError, NonEmptyList<EnrollmentOffering>>, Throwable) -> Unit,
    error: Throwable
) {
    // If the handler raises, the raised error is emitted once as a Left. If it returns normally,
    // only what the handler itself emitted reaches the collector.
    either { handler(FlowCollectorRaise(this, this@collectRaisedError), error) }
        .onLeft { raised -> emitLeft(raised) }
}
