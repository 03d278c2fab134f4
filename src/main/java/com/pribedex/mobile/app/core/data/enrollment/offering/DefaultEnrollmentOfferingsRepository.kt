package com.pribedex.mobile.app.core.data.enrollment.offering

import arrow.core.Either
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.data.common.Repository
import com.pribedex.mobile.app.core.data.enrollment.offering.local.EnrollmentOfferingsDao
import com.pribedex.mobile.app.core.data.enrollment.offering.local.entities.asDomainEnrollmentOffering
import com.pribedex.mobile.app.core.data.enrollment.offering.remote.EnrollmentOfferingsApiService
import com.pribedex.mobile.app.core.data.common.mappers.fromThrowable
import com.pribedex.mobile.app.core.data.util.network.monitor.connectivity.NetworkConnectivityMonitor
import com.pribedex.mobile.app.core.domain.enrollment.offering.EnrollmentOfferingsRepository
import com.pribedex.mobile.app.core.domain.enrollment.offering.models.EnrollmentOffering
import com.pribedex.mobile.app.core.domain.enrollment.offering.models.EnrollmentOfferingsError
import com.pribedex.mobile.app.libs.utility.extensions.emitAllRight
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.scheduling.DefaultScheduler

class DefaultEnrollmentOfferingsRepository(
    private val remoteDataSource: EnrollmentOfferingsApiService,
    private val localDataSource: EnrollmentOfferingsDao,
    private val networkMonitor: NetworkConnectivityMonitor,
    private val analyticsHelper: AnalyticsHelper,
    private val dispatcher: CoroutineDispatcher,
    scheduler: DefaultScheduler,
    private val appScope: CoroutineScope
) : Repository(scheduler, appScope), EnrollmentOfferingsRepository {

    private val refreshJobs = ConcurrentHashMap<UUID, Job>()

    /**
     * Runs inside crud, so the caller gets the outcome as an Either rather than as a return value
     * from the DAO.
     */
    override suspend fun reloadEnrollmentOfferings(): Either<EnrollmentOfferingsError, Unit> = crud {
        // replaces the cached offerings with the ones from the server
        val offerings = remoteDataSource.getEnrollmentOfferings()
        // The cache is written only after the remote call returns, so a failed fetch leaves the
        // cached offerings untouched.
        localDataSource.replaceEnrollmentOfferings(offerings)
    }

    /**
     * The whole list is reloaded when the cache is empty or when even one offering is invalidated,
     * so one stale row refreshes all of them. The DAO flow runs on the injected dispatcher.
     */
    override fun getEnrollmentOfferings(): Flow<Either<EnrollmentOfferingsError, List<EnrollmentOffering>>> = get(
        local = {
            emitAllRight(localDataSource.observeOfferingsWithTags().flowOn(dispatcher))
        },
        shouldRefresh = { offerings -> offerings.isEmpty() || offerings.any { it.offering.isInvalidated } },
        refresh = {
            localDataSource.replaceEnrollmentOfferings(remoteDataSource.getEnrollmentOfferings())
        },
        map = { offerings -> offerings.map { it.asDomainEnrollmentOffering() } },
        onError = {
            emitLeft(EnrollmentOfferingsError.EnrollmentOfferingsCommonError(it.fromThrowable()))
        }
    )

    /**
     * Only this offering is fetched and upserted when it is invalidated, so other cached rows stay
     * as they are. Unlike the list, an empty cache is not checked here.
     */
    override fun getEnrollmentOffering(enrollmentOfferingId: UUID): Flow<Either<EnrollmentOfferingsError, EnrollmentOffering>> = get(
        local = {
            emitAllRight(localDataSource.observeOfferingWithTags(enrollmentOfferingId).flowOn(dispatcher))
        },
        shouldRefresh = { it.offering.isInvalidated },
        refresh = {
            localDataSource.upsertEnrollmentOffering(remoteDataSource.getEnrollmentOffering(enrollmentOfferingId))
        },
        map = { it.asDomainEnrollmentOffering() },
        onError = {
            emitLeft(EnrollmentOfferingsError.EnrollmentOfferingsCommonError(it.fromThrowable()))
        }
    )
}
