/*
 * Turns any throwable from an email-based enrollment lookup into an enrollment error and emits it
 * as a Left on the raise-capable enrollment collector.
 */
package com.pribedex.mobile.app.core.data.enrollment.common

import com.pribedex.mobile.app.core.data.common.mappers.fromThrowable
import com.pribedex.mobile.app.core.domain.enrollment.common.models.Enrollment
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentError
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft

internal suspend inline fun FlowCollectorRaise<EnrollmentError, Enrollment>.handleEmailEnrollmentError(error: Throwable) {
    // Every throwable maps to the common error kind through fromThrowable, and no exception type
    // is treated differently.
    emitLeft(EnrollmentError.EnrollmentCommonError(fromThrowable(error)))
}
