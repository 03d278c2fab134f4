/*
 * Turns the result of a local offering lookup into emissions on the single-offering flow. A lookup
 * error is emitted as a left and nothing more happens. A successful lookup, even one holding null,
 * is handed to collectOfferingLookup, which chooses between emitting locally and reloading
 * remotely. fetchMode is a shared reference, so the strategy chosen there is written back where
 * the caller can read it.
 */
package com.pribedex.mobile.app.core.data.enrollment.offering

import arrow.core.Either
import com.pribedex.mobile.app.core.data.common.Repository
import com.pribedex.mobile.app.core.data.enrollment.offering.local.entities.DBEnrollmentOfferingWithTags
import com.pribedex.mobile.app.core.domain.enrollment.offering.models.EnrollmentOffering
import com.pribedex.mobile.app.core.domain.enrollment.offering.models.EnrollmentOfferingsError
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/** When the offering lookup yields a value, runs collectOfferingLookup; error is emitted as left. */
internal suspend fun FlowCollector<Either<EnrollmentOfferingsError, EnrollmentOffering>>.collectOfferingEither(
    either: Either<EnrollmentOfferingsError, DBEnrollmentOfferingWithTags?>,
    fetchMode: Ref.ObjectRef<Repository.FetchStrategy>,
    offeringId: UUID,
    repository: DefaultEnrollmentOfferingsRepository
) {
    // The right branch wraps collectOfferingLookup in a fresh flow and re-emits everything it
    // produces, in order, to this collector.
    either.fold(
        ifLeft = { emitLeft(it) },
        ifRight = { dbOffering ->
            emitAll(
                flow { collectOfferingLookup(fetchMode, dbOffering, offeringId, repository) }
            )
        }
    )
}
