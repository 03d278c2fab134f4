/*
 * Streams the locally stored verification for the given UUID to a FlowCollectorRaise as Right
 * values. flowOn moves the upstream observation onto the repository dispatcher. filterNotNull
 * drops emissions where no row exists, so a missing or deleted verification emits nothing rather
 * than null. invoke suspends for as long as the flow is collected.
 */
package com.pribedex.mobile.app.core.data.enrollment.verification

import com.pribedex.mobile.app.core.domain.enrollment.verification.models.EnrollmentVerificationError
import com.pribedex.mobile.app.core.data.enrollment.verification.local.entities.DBEnrollmentVerification
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import com.pribedex.mobile.app.libs.utility.extensions.emitAllRight
import kotlinx.coroutines.flow.flowOn
import java.util.UUID
import kotlinx.coroutines.flow.filterNotNull

internal class GetVerificationCollector(
    private val repository: DefaultEnrollmentVerificationRepository,
    private val uuid: UUID,
){
    context(collector: FlowCollectorRaise<EnrollmentVerificationError, DBEnrollmentVerification>)
    suspend operator fun invoke() {
        collector.emitAllRight(
            repository.localDataSource.observeVerification(uuid)
                .flowOn(repository.dispatcher).filterNotNull()
        )
    }
}
