/*
 * Maps any throwable from a vehicles lookup to the common enrollment error and emits it as a Left
 * on a collector of vehicle lists.
 */
package com.pribedex.mobile.app.core.data.enrollment.common

import com.pribedex.mobile.app.core.data.common.mappers.fromThrowable
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentVehicle
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft

internal suspend inline fun FlowCollectorRaise<EnrollmentError, List<EnrollmentVehicle>>.handleVehiclesError(error: Throwable) {
    // fromThrowable does the conversion, and no throwable type gets special handling.
    emitLeft(EnrollmentError.EnrollmentCommonError(fromThrowable(error)))
}
