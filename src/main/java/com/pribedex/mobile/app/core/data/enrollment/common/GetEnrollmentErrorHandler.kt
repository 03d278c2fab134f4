/*
 * Turns a caught Throwable into an EnrollmentCommonError built by fromThrowable and emits it as a
 * Left through the raise. A failure then reaches collectors as a value rather than an exception.
 */
package com.pribedex.mobile.app.core.data.enrollment.common

import com.pribedex.mobile.app.core.data.common.mappers.fromThrowable
import com.pribedex.mobile.app.core.domain.enrollment.common.models.Enrollment
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentError
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft

internal suspend fun FlowCollectorRaise<EnrollmentError, Enrollment>.handleEnrollmentError(
    throwable: Throwable
) {
    emitLeft(
        EnrollmentError.EnrollmentCommonError(
            fromThrowable(throwable)
        )
    )
}
