/*
 * Reports a Throwable from observing a verification as a Left value on the collector instead of
 * rethrowing it. fromThrowable maps the error to the common error model, which is wrapped as
 * EnrollmentVerificationCommonError before being emitted, so subscribers receive the failure as an
 * item in the stream.
 */
package com.pribedex.mobile.app.core.data.enrollment.verification

import com.pribedex.mobile.app.core.data.common.mappers.fromThrowable
import com.pribedex.mobile.app.core.domain.enrollment.verification.models.EnrollmentVerification
import com.pribedex.mobile.app.core.domain.enrollment.verification.models.EnrollmentVerificationError
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft

internal class GetVerificationErrorHandler {
    context(collector: FlowCollectorRaise<EnrollmentVerificationError, EnrollmentVerification>)
    suspend operator fun invoke(error: Throwable) {
        collector.emitLeft(EnrollmentVerificationError.EnrollmentVerificationCommonError(
            fromThrowable(
                error
            )
        ))
    }
}
