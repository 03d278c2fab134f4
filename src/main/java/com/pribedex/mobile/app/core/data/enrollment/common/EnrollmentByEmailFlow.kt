/*
 * Turns a local lookup of an enrollment by email into a flow of Either results. A Left from the
 * lookup is emitted at once. A Right starts an inner flow that first emits the mapped enrollment,
 * or a not-found error naming the email when the row is null. It then stores the fetch strategy in
 * fetchRef for the caller to read. Errors raised in the inner either block are emitted as Left
 * rather than thrown.
 */
package com.pribedex.mobile.app.core.data.enrollment.common

import arrow.core.Either
import arrow.core.raise.either
import arrow.core.raise.ensureNotNull
import com.pribedex.mobile.app.core.data.common.Repository
import com.pribedex.mobile.app.core.data.enrollment.common.local.entities.DBEnrollmentWithInfo
import com.pribedex.mobile.app.core.data.enrollment.common.mappers.toEnrollment
import com.pribedex.mobile.app.core.domain.common.models.email.Email
import com.pribedex.mobile.app.core.domain.enrollment.common.models.Enrollment
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentNotFoundErrorIdentifier
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

internal suspend fun FlowCollector<Either<EnrollmentError, Enrollment>>.emitEnrollmentByEmail(
    dbEnrollmentEither: Either<EnrollmentError, DBEnrollmentWithInfo?>,
    fetchRef: Ref.ObjectRef<Repository.FetchStrategy?>,
    email: Email,
) = dbEnrollmentEither
    .onLeft { error -> emitLeft(error) }
    .onRight { dbEnrollmentWithInfo ->
        emitAll(
            flow<Either<EnrollmentError, Enrollment>> {
                either<EnrollmentError, Unit> {
                    // Pairs this either scope with the inner flow's collector, so a nested
                    // EitherCollector can emit errors into this same flow.
                    val flowRaise = FlowCollectorRaise<EnrollmentError, Enrollment>(this, this@flow)
                    // Emit the local enrollment, or a not found error when it is missing
                    val enrollment = either<EnrollmentError, Enrollment> {
                        // A null row is the only case that gives the not-found error. The mapping
                        // to Enrollment runs only after this check passes.
                        ensureNotNull(dbEnrollmentWithInfo) { EnrollmentError.EnrollmentNotFoundError(EnrollmentNotFoundErrorIdentifier.EnrollmentEmailNotFoundIdentifier(email)) }
                        dbEnrollmentWithInfo.toEnrollment()
                    }
                    // The Either is emitted as a value, so a not-found error does not stop the
                    // steps that follow.
                    emit(enrollment)
                    // Fetch
                    val fetch: Repository.FetchStrategy = Repository.FetchStrategy.NoFetch
                    // The caller shares this reference and reads the strategy chosen here after
                    // collecting.
                    fetchRef.element = fetch
                    // Remote fetch; only its errors are passed on
                    if (fetch is Repository.FetchStrategy.RemoteFetch)
                        flow<Either<EnrollmentError, Unit>> {
                            either<EnrollmentError, Unit> {
                                FlowCollectorRaise<EnrollmentError, Unit>(this, this@flow)
                            }.onLeft { emitLeft(it) }
                        }.collect(
                            EitherCollector(flowRaise)
                        )
                }.onLeft { emitLeft(it) }
            }
        )
    }
