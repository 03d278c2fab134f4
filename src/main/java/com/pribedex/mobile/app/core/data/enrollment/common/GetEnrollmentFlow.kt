package com.pribedex.mobile.app.core.data.enrollment.common

import com.pribedex.mobile.app.core.data.enrollment.common.local.entities.DBEnrollmentWithInfo
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentError
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import com.pribedex.mobile.app.libs.utility.extensions.emitAllRight
import java.util.UUID
import kotlinx.coroutines.flow.flowOn

internal suspend fun FlowCollectorRaise<EnrollmentError, DBEnrollmentWithInfo>.emitEnrollment(
    repository: DefaultEnrollmentRepository,
    accountUuid: UUID,
) {
    // flowOn moves only the upstream observation onto the repository dispatcher. Collecting and
    // emitting stay in the caller's context.
    val flow =
        repository.localDataSource
            .observeEnrollment(
                accountUuid = accountUuid,
            ).flowOn(repository.dispatcher)

    emitAllRight(flow)
}
