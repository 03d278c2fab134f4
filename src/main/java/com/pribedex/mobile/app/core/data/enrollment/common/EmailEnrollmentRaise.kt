/*
 * Streams the locally stored enrollment that matches an email into a raise-capable collector, with
 * the database query running on the repository's dispatcher.
 */
package com.pribedex.mobile.app.core.data.enrollment.common

import com.pribedex.mobile.app.core.data.enrollment.common.local.entities.DBEnrollmentWithInfo
import com.pribedex.mobile.app.core.domain.common.models.email.Email
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentError
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import com.pribedex.mobile.app.libs.utility.extensions.emitAllRight
import kotlinx.coroutines.flow.flowOn

internal suspend inline fun FlowCollectorRaise<EnrollmentError, DBEnrollmentWithInfo?>.collectEnrollmentByEmail(
    repository: DefaultEnrollmentRepository,
    email: Email,
) {
    // flowOn moves only the upstream query onto that dispatcher, so downstream emission stays in
    // the caller's coroutine context.
    val flow = repository.localDataSource
        .observeEnrollmentsByEmail(email)
        .flowOn(repository.dispatcher)
    // Each value is forwarded through emitAllRight, and a null value is allowed by the collector's
    // type.
    emitAllRight(flow)
}
