/*
 * Exposes enrollment offerings as Either flows built from the local DAO, and hands reloads and
 * per-emission handling to helpers that take this repository as context. A reload runs
 * ReloadOfferingsBlock inside enrollmentOfferingsCrud. Both observe methods start from a local
 * stream, pass each emission to a helper through transformLatest, and turn thrown errors into
 * emitted values in catch. The cache map is keyed by Unit, so it holds at most one entry.
 */
package com.pribedex.mobile.app.core.data.enrollment.offering

import arrow.core.Either
import arrow.retrofit.adapter.either.networkhandling.CallError
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.common.di.ApplicationScope
import com.pribedex.mobile.app.core.common.di.Dispatcher
import com.pribedex.mobile.app.core.common.di.PrePassDispatchers
import com.pribedex.mobile.app.core.data.common.Repository
import com.pribedex.mobile.app.core.data.enrollment.offering.local.EnrollmentOfferingsDao
import com.pribedex.mobile.app.core.data.enrollment.offering.local.entities.DBEnrollmentOfferingWithTags
import com.pribedex.mobile.app.core.data.enrollment.offering.remote.EnrollmentOfferingsApiService
import com.pribedex.mobile.app.core.data.enrollment.offering.remote.dtos.ApiEnrollmentOfferingsResponse
import com.pribedex.mobile.app.core.data.util.network.monitor.connectivity.NetworkConnectivityMonitor
import com.pribedex.mobile.app.core.domain.enrollment.offering.EnrollmentOfferingsRepository
import com.pribedex.mobile.app.core.domain.enrollment.offering.models.EnrollmentOffering
import com.pribedex.mobile.app.core.domain.enrollment.offering.models.EnrollmentOfferingsError
import com.pribedex.mobile.app.libs.utility.eitherFlow
import com.pribedex.mobile.app.libs.utility.extensions.ConcurrentDeferred
import com.pribedex.mobile.app.libs.utility.extensions.emitAllRight
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest

/**
 * Offerings are served from the local cache; the list is fetched from the server when the cache is
 * empty or on first collection, and a single offering when it is not stored yet.
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal class DefaultEnrollmentOfferingsRepository @Inject constructor(
    internal val remoteDataSource: EnrollmentOfferingsApiService,
    internal val localDataSource: EnrollmentOfferingsDao,
    internal val networkMonitor: NetworkConnectivityMonitor,
    private val analyticsHelper: AnalyticsHelper,
    @Dispatcher(PrePassDispatchers.IO) internal val dispatcher: CoroutineDispatcher,
    @Dispatcher(PrePassDispatchers.Default) scheduler: CoroutineDispatcher,
    @ApplicationScope internal val appScope: CoroutineScope
) : Repository(scheduler, appScope), EnrollmentOfferingsRepository {

    // Concurrent reloads share one request
    internal val cache = ConcurrentHashMap<Unit, ConcurrentDeferred<Either<CallError, ApiEnrollmentOfferingsResponse>>>()

    /**
     * The block's receiver is this repository, so it can reach the DAO, API service, dispatcher
     * and cache; whatever enrollmentOfferingsCrud returns is this method's result.
     */
    override suspend fun reloadOfferings(): Either<EnrollmentOfferingsError, Unit> =
        enrollmentOfferingsCrud { with(ReloadOfferingsBlock(this@DefaultEnrollmentOfferingsRepository)) { invoke() } }

    /**
     * transformLatest cancels the running transform when the local stream emits again, so work for
     * an older list is dropped once a newer one arrives. Errors thrown upstream go to
     * handleCollectError, whose callback passes the cause on to emitCommonError.
     */
    override fun observeOfferings(): Flow<Either<EnrollmentOfferingsError, List<EnrollmentOffering>>> {
        // The ref is created once per observeOfferings call and starts null. Every
        // collectOfferingsResult call gets the same ref, so a strategy set while handling one
        // emission is seen by later ones.
        val strategyRef = Ref.ObjectRef<FetchStrategy?>()
        // The local list comes from collectOfferings, given this repository, inside the eitherFlow
        // builder.
        return eitherFlow<EnrollmentOfferingsError, List<DBEnrollmentOfferingWithTags>> { collectOfferings(this@DefaultEnrollmentOfferingsRepository) }
            .transformLatest { local -> collectOfferingsResult(this, local, strategyRef) }
            .catch { error ->
                handleCollectError(error) { cause -> collectRaisedError({ raise, t -> raise.emitCommonError(t) }, cause) }
            }
    }

    /**
     * As with the list, transformLatest drops work for an outdated row, and catch routes thrown
     * errors through emitRecoveredOffering to emitCommonError.
     */
    override fun observeOffering(offeringId: UUID): Flow<Either<EnrollmentOfferingsError, EnrollmentOffering>> {
        // Unlike the list case, this ref starts with no value; every collectOfferingEither call
        // for this flow shares it.
        val fetchMode = Ref.ObjectRef<FetchStrategy>()
        // The element type is nullable, so a row that is not stored reaches collectOfferingEither
        // as a null emission.
        return eitherFlow<EnrollmentOfferingsError, DBEnrollmentOfferingWithTags?> {
            // flowOn runs the DAO query on the IO dispatcher, while downstream steps stay in the
            // collector's context.
            emitAllRight(localDataSource.observeOfferingWithTags(offeringId).flowOn(dispatcher))
        }
            .transformLatest { local -> collectOfferingEither(local, fetchMode, offeringId, this@DefaultEnrollmentOfferingsRepository) }
            .catch { error -> emitRecoveredOffering(error) { cause -> emitCommonError(cause) } }
    }
}
