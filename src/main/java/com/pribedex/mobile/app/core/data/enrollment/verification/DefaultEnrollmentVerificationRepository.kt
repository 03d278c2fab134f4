/*
 * Implements the domain verification repository by handing each operation to a helper object that
 * receives this repository, so the helper can reach the DAO, API service, network monitor and
 * dispatchers. Writes go through the importantCrud wrapper inherited from Repository, except
 * sendVerification, which builds its own Either on the IO dispatcher. Reads come from the local
 * DAO as a flow whose entities are mapped to domain models. Thrown errors are turned into typed
 * verification errors rather than being left to escape.
 */
package com.pribedex.mobile.app.core.data.enrollment.verification

import arrow.core.Either
import arrow.core.raise.catch
import arrow.core.raise.either
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.common.di.ApplicationScope
import com.pribedex.mobile.app.core.common.di.Dispatcher
import com.pribedex.mobile.app.core.common.di.PrePassDispatchers
import com.pribedex.mobile.app.core.data.common.Repository
import com.pribedex.mobile.app.core.data.common.mappers.fromThrowable
import com.pribedex.mobile.app.core.data.enrollment.verification.local.EnrollmentVerificationDao
import com.pribedex.mobile.app.core.data.enrollment.verification.local.entities.DBEnrollmentVerification
import com.pribedex.mobile.app.core.data.enrollment.verification.mappers.toEnrollmentVerification
import com.pribedex.mobile.app.core.data.enrollment.verification.remote.EnrollmentVerificationApiService
import com.pribedex.mobile.app.core.data.util.network.monitor.connectivity.NetworkConnectivityMonitor
import com.pribedex.mobile.app.core.domain.enrollment.common.models.Enrollment
import com.pribedex.mobile.app.core.domain.enrollment.verification.EnrollmentVerificationRepository
import com.pribedex.mobile.app.core.domain.enrollment.verification.models.EnrollmentVerification
import com.pribedex.mobile.app.core.domain.enrollment.verification.models.EnrollmentVerificationError
import com.pribedex.mobile.app.core.domain.enrollment.verification.models.EnrollmentVerificationId
import com.pribedex.mobile.app.core.domain.enrollment.verification.models.EnrollmentVerificationMethod
import com.pribedex.mobile.app.libs.utility.eitherFlow
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * The data sources and dispatchers are internal, so any code in the module holding this instance
 * can read them. Both dispatcher parameters use the same IO qualifier.
 */
internal class DefaultEnrollmentVerificationRepository @Inject constructor(
    internal val localDataSource: EnrollmentVerificationDao,
    internal val remoteDataSource: EnrollmentVerificationApiService,
    internal val networkMonitor: NetworkConnectivityMonitor,
    private val analyticsHelper: AnalyticsHelper,
    @Dispatcher(PrePassDispatchers.IO) internal val dispatcher: CoroutineDispatcher,
    @Dispatcher(PrePassDispatchers.IO) internal val ioDispatcher: CoroutineDispatcher,
    @ApplicationScope private val appScope: CoroutineScope,
) : Repository(ioDispatcher, appScope), EnrollmentVerificationRepository {

    // Non-fatal errors are raised as a common verification error.
    suspend fun deleteVerificationByEnrollmentId(uuid: UUID): Either<EnrollmentVerificationError, Unit> =
        DeleteVerificationImportantCrud(this, DeleteVerificationRaise(this, uuid))()

    /**
     * Sends the code again through the method of the stored verification.
     */
    override suspend fun confirmVerification(verificationId: UUID, enrollment: Enrollment): Either<EnrollmentVerificationError, Unit> =
        importantCrud { ResendVerificationRaise(this@DefaultEnrollmentVerificationRepository, verificationId, enrollment)(this) }

    /**
     * The helper takes the verification id before the code, the reverse of this method's parameter
     * order.
     */
    override suspend fun verifyCode(
        code: String,
        verificationId: UUID,
    ): Either<EnrollmentVerificationError, Unit> =
        importantCrud { verifyVerificationBlock(this@DefaultEnrollmentVerificationRepository, verificationId, code) }

    /**
     * Unlike the other writes, this skips importantCrud and returns the new verification id on
     * success.
     */
    override suspend fun sendVerification(
        enrollment: Enrollment,
        method: EnrollmentVerificationMethod,
    ): Either<EnrollmentVerificationError, EnrollmentVerificationId> =
        withContext(ioDispatcher) {
            // Any non-fatal throwable from the helper becomes
            // Left(EnrollmentVerificationCommonError) via fromThrowable. Arrow's catch lets fatal
            // throwables propagate.
            either {
                catch({
                    // The value the helper returns becomes the Right result.
                    CreateAndSendVerificationRaise(this@DefaultEnrollmentVerificationRepository, enrollment, method)()
                }) { error ->
                    raise(EnrollmentVerificationError.EnrollmentVerificationCommonError(fromThrowable(error)))
                }
            }
        }

    /**
     * The Either map converts only Right entities, so a Left passes through unchanged. The
     * trailing catch covers everything upstream, including failures inside
     * toEnrollmentVerification.
     */
    override fun observeVerification(verificationId: UUID): Flow<Either<EnrollmentVerificationError, EnrollmentVerification>> =
        eitherFlow<EnrollmentVerificationError, DBEnrollmentVerification> {
            // The flow's emissions come from this collector, which is bound to the given
            // verification id.
            GetVerificationCollector(this@DefaultEnrollmentVerificationRepository, verificationId)()
        }
            .map { verification -> verification.map { it.toEnrollmentVerification() } }
            .catch { error -> handleLocalVerificationError(error) { GetVerificationErrorHandler()(it) } }
}
