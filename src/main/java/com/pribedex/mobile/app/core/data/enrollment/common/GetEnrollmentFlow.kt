/*
 * Turns stored enrollment data into flows of Either results: emitEnrollment forwards the database
 * observation to a raising collector, and getEnrollmentFlow emits the mapped local enrollment
 * once, then writes its fetch strategy into a reference shared with the caller.
 */
package com.pribedex.mobile.app.core.data.enrollment.common

import com.pribedex.mobile.app.core.data.enrollment.common.local.entities.DBEnrollmentWithInfo
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentId
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import com.pribedex.mobile.app.libs.utility.extensions.emitAllRight
import java.util.UUID
import kotlinx.coroutines.flow.flowOn
import arrow.core.Either
import arrow.core.raise.either
import arrow.core.raise.ensureNotNull
import com.pribedex.mobile.app.core.data.common.Repository
import com.pribedex.mobile.app.core.data.enrollment.common.mappers.toEnrollment
import com.pribedex.mobile.app.core.domain.enrollment.common.models.Enrollment
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentNotFoundErrorIdentifier
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal suspend fun FlowCollectorRaise<EnrollmentError, DBEnrollmentWithInfo?>.emitEnrollment(
    repository: DefaultEnrollmentRepository,
    accountUuid: UUID,
) {
    // flowOn moves the database observation onto the repository dispatcher, while collection stays
    // in the caller's context.
    val flow =
        repository.localDataSource
            .observeEnrollment(
                accountUuid,
            ).flowOn(repository.dispatcher)

    emitAllRight(flow)
}

internal fun getEnrollmentFlow(
    fetchRef: Ref.ObjectRef<Repository.FetchStrategy>,
    info: DBEnrollmentWithInfo?,
    enrollmentId: UUID,
): Flow<Either<EnrollmentError, Enrollment>> = flow {
    // Anything raised in this scope, including by the remote stage, is handed to emitLeft by
    // onLeft below, so the flow emits it as a value.
    either<EnrollmentError, Unit> {
        val collectorRaise = FlowCollectorRaise(this, this@flow)

        val strategy: Repository.FetchStrategy = Repository.FetchStrategy.NoFetch

        // This inner either turns a null info into a not-found error keyed by enrollmentId and
        // keeps it as a Left to emit, without ending the outer scope.
        val localFetch = either<EnrollmentError, Enrollment> {
            ensureNotNull(info) {
                EnrollmentError.EnrollmentNotFoundError(EnrollmentNotFoundErrorIdentifier.EnrollmentIdIdentifier(EnrollmentId(enrollmentId)))
            }
            info.toEnrollment()
        }
        emit(localFetch)

        // The shared fetch strategy is reset once the local value has been emitted
        fetchRef.element = strategy
        // The remote stage runs only for a RemoteFetch strategy, after the local result has been
        // emitted.
        if (strategy is Repository.FetchStrategy.RemoteFetch)
            getEnrollmentRemoteFetch(info, strategy).collect(EnrollmentEitherCollector(collectorRaise))
    }
        .onLeft { emitLeft(it) }
}
