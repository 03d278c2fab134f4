/*
 * Saves fleet information remote-first. The server call runs first, and the same information is
 * written to local storage only if that call succeeds. Both steps run on the repository's
 * dispatcher, and failures surface through the Raise context.
 */
package com.pribedex.mobile.app.core.data.enrollment.common

import arrow.core.raise.Raise
import arrow.retrofit.adapter.either.networkhandling.CallError
import com.pribedex.mobile.app.core.data.common.mappers.fromCallError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.fleet.EnrollmentFleetInformation
import kotlinx.coroutines.withContext
import java.util.UUID

// Sends the fleet information to the server and, once accepted, stores it locally.
internal suspend fun Raise<EnrollmentError>.saveFleetInfoRaise(
    repository: DefaultEnrollmentRepository,
    information: EnrollmentFleetInformation,
    enrollmentId: UUID
) {

    // A call failure becomes a common enrollment error and bind stops here, so nothing is stored
    // locally. The explicit type argument widens the left side so bind fits
    // Raise<EnrollmentError>.
    withContext(repository.dispatcher) { repository.sendFleetInfo(information, enrollmentId) }
        .mapLeft(CallError::fromCallError)
        .mapLeft<EnrollmentError>(EnrollmentError::EnrollmentCommonError)
        .bind()

    // Exceptions from the local write are not converted here and propagate to the caller.
    withContext(repository.dispatcher) { repository.storeFleetInfo(information, enrollmentId) }
}
