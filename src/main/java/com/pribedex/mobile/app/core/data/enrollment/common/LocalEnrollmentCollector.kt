/*
 * Lets a caller pass one local lookup result through a mapper that writes enrollment results to
 * the current flow collector.
 */
package com.pribedex.mobile.app.core.data.enrollment.common

import arrow.core.Either
import com.pribedex.mobile.app.core.data.enrollment.common.local.entities.DBEnrollmentWithInfo
import com.pribedex.mobile.app.core.domain.enrollment.common.models.Enrollment
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentError
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

// Emits everything the mapper produces for the given local result.
internal suspend inline fun FlowCollector<Either<EnrollmentError, Enrollment>>.collectLocalEnrollment(
    either: Either<EnrollmentError, DBEnrollmentWithInfo?>,
    crossinline mapper: suspend FlowCollector<Either<EnrollmentError, Enrollment>>.(Either<EnrollmentError, DBEnrollmentWithInfo?>) -> Unit,
) {
    // The mapper runs inside a new cold flow that is collected once here, so it runs once per call
    // and its emissions are forwarded in order. crossinline is required because the mapper is
    // called from inside the flow builder's lambda.
    emitAll(flow<Either<EnrollmentError, Enrollment>> { mapper(either) })
}
