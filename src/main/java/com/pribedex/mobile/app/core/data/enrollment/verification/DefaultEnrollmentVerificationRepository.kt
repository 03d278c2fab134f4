package com.pribedex.mobile.app.core.data.enrollment.verification

import arrow.core.Either
import arrow.core.left
import arrow.core.nonFatalOrThrow
import arrow.core.raise.either
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.data.common.Repository
import com.pribedex.mobile.app.core.data.common.mappers.fromCallError
import com.pribedex.mobile.app.core.data.common.mappers.fromThrowable
import com.pribedex.mobile.app.core.data.common.remote.RemoteDataSourceUtils
import com.pribedex.mobile.app.core.data.enrollment.verification.local.EnrollmentVerificationDao
import com.pribedex.mobile.app.core.data.enrollment.verification.mappers.toCreateRequest
import com.pribedex.mobile.app.core.data.enrollment.verification.mappers.toDBEnrollmentVerification
import com.pribedex.mobile.app.core.data.enrollment.verification.mappers.toEnrollmentVerification
import com.pribedex.mobile.app.core.data.enrollment.verification.remote.EnrollmentVerificationApiService
import com.pribedex.mobile.app.core.data.util.network.monitor.connectivity.NetworkConnectivityMonitor
import com.pribedex.mobile.app.core.domain.enrollment.common.models.Enrollment
import com.pribedex.mobile.app.core.domain.enrollment.verification.EnrollmentVerificationRepository
import com.pribedex.mobile.app.core.domain.enrollment.verification.models.EnrollmentVerificationError
import com.pribedex.mobile.app.core.domain.enrollment.verification.models.EnrollmentVerificationId
import com.pribedex.mobile.app.core.domain.enrollment.verification.models.EnrollmentVerificationMethod
import java.time.LocalDateTime
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class DefaultEnrollmentVerificationRepository(
    private val localDataSource: EnrollmentVerificationDao,
    private val remoteDataSource: EnrollmentVerificationApiService,
    private val networkMonitor: NetworkConnectivityMonitor,
    private val analyticsHelper: AnalyticsHelper,
    private val dispatcher: CoroutineDispatcher,
    scheduler: CoroutineDispatcher,
    private val appScope: CoroutineScope,
) : Repository(scheduler, appScope), EnrollmentVerificationRepository {

    // Runs in the app scope so the work is not cancelled with the caller;
    // non-fatal errors are raised as a common verification error.
    override suspend fun deleteVerificationByEnrollmentId(uuid: UUID): Either<EnrollmentVerificationError, Unit> =
        appScope.async(scheduler) {
            withContext(scheduler) {
                either {
                    try {
                        localDataSource.deleteVerificationById(uuid)
                    } catch (e: Throwable) {
                        // Arrow's raise from bind travels as a CancellationException, which
                        // nonFatalOrThrow rethrows; fatal errors also propagate, and only other
                        // throwables become a common error.
                        raise(EnrollmentVerificationError.EnrollmentVerificationCommonError(fromThrowable(e.nonFatalOrThrow())))
                    }
                }
            }
        }.await()

    /**
     * Runs in the app scope like the other writes, so a resend that has started is not cancelled
     * with the caller.
     */
    override suspend fun resendVerification(uuid: UUID, enrollment: Enrollment): Either<EnrollmentVerificationError, Unit> =
        appScope.async(scheduler) {
            withContext(scheduler) {
                either {
                    try {
                        // Suspends until the monitor reports connectivity, so offline callers wait
                        // here instead of getting an immediate error.
                        RemoteDataSourceUtils.awaitHasInternet(networkMonitor)

                        remoteDataSource.resendVerificationCode(enrollment.enrollmentId, uuid)
                            .mapLeft { error ->
                                EnrollmentVerificationError.EnrollmentVerificationCommonError(fromCallError(error))
                            }
                            .bind()
                    } catch (e: Throwable) {
                        // The mapped call error passes through this catch unchanged; only thrown
                        // non-fatal exceptions are wrapped here.
                        raise(EnrollmentVerificationError.EnrollmentVerificationCommonError(fromThrowable(e.nonFatalOrThrow())))
                    }
                }
            }
        }.await()

    override suspend fun verifyVerification(
        code: String,
        uuid: UUID,
    ): Either<EnrollmentVerificationError, Unit> =
        appScope.async(scheduler) {
            withContext(scheduler) {
                either {
                    try {
                        RemoteDataSourceUtils.awaitHasInternet(networkMonitor)

                        remoteDataSource.verifyVerificationCode(uuid, code)
                            .mapLeft { error ->
                                EnrollmentVerificationError.EnrollmentVerificationCommonError(fromCallError(error))
                            }
                            .bind()
                    } catch (e: Throwable) {
                        raise(EnrollmentVerificationError.EnrollmentVerificationCommonError(fromThrowable(e.nonFatalOrThrow())))
                    }
                }
            }
        }.await()

    override suspend fun createAndSendVerification(
        enrollment: Enrollment,
        method: EnrollmentVerificationMethod,
    ): Either<EnrollmentVerificationError, EnrollmentVerificationId> =
        appScope.async(scheduler) {
            withContext(scheduler) {
                either {
                    try {
                        // Only the connectivity wait and the send run on the injected dispatcher;
                        // mapping the result and binding it happen back on the scheduler.
                        val response = withContext(dispatcher) {
                            RemoteDataSourceUtils.awaitHasInternet(networkMonitor)

                            val request = enrollment.contact.toCreateRequest(method)
                            remoteDataSource.sendVerificationCode(enrollment.enrollmentId, request)
                        }.mapLeft { error ->
                            EnrollmentVerificationError.EnrollmentVerificationCommonError(fromCallError(error))
                        }.bind()

                        // Local id under which the verification is stored
                        val requestId = UUID.randomUUID()
                        withContext(dispatcher) {
                            // Runs only after the remote send succeeded, so a failed send leaves
                            // the earlier stored verification for this enrollment in place.
                            localDataSource.deleteVerificationById(enrollment.enrollmentId)

                            val verification = enrollment
                                .toDBEnrollmentVerification(requestId, method, response.data.expiresAt)
                            // LocalDateTime.toString gives an ISO-8601 local time with no zone or
                            // offset.
                            localDataSource.updateVerificationByLocalId(verification, LocalDateTime.now().toString())
                        }
                        // The caller gets the locally generated id, not a value from the server
                        // response.
                        EnrollmentVerificationId(requestId)
                    } catch (e: Throwable) {
                        raise(EnrollmentVerificationError.EnrollmentVerificationCommonError(fromThrowable(e.nonFatalOrThrow())))
                    }
                }
            }
        }.await()

    /**
     * Failures reach the collector as a Left value in the stream instead of an exception.
     */
    override fun getVerification(id: UUID) =
        getLocal(
            { remoteDataSource.getVerification(id) },
            { response -> response.toEnrollmentVerification(id) },
        ) { error ->
            emit(EnrollmentVerificationError.EnrollmentVerificationCommonError(fromThrowable(error)).left())
        }
}
