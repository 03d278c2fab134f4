/*
 * Streams the locally stored vehicles of one enrollment, chosen by its UUID, into a raise-capable
 * collector, with the query running on the repository's dispatcher.
 */
package com.pribedex.mobile.app.core.data.enrollment.common

import com.pribedex.mobile.app.core.data.enrollment.common.local.entities.DBEnrollmentYourVehicle
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentError
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import com.pribedex.mobile.app.libs.utility.extensions.emitAllRight
import java.util.UUID
import kotlinx.coroutines.flow.flowOn

internal suspend inline fun FlowCollectorRaise<EnrollmentError, List<DBEnrollmentYourVehicle>>.collectEnrollmentVehicles(
    repository: DefaultEnrollmentRepository,
    uuid: UUID,
) {
    // Only the query upstream of flowOn switches dispatcher, and downstream collection keeps the
    // caller's context.
    val flow = repository.localDataSource
        .observeVehiclesByEnrollment(uuid)
        .flowOn(repository.dispatcher)
    // Each list the query produces is forwarded through emitAllRight.
    emitAllRight(flow)
}
