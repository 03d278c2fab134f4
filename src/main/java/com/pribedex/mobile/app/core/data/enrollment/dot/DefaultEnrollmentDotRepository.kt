/*
 * Keeps IFTA records for an enrollment in a local DAO and looks up a company by DOT number through
 * a remote API service. Every operation reports failure as an Either with an EnrollmentError
 * rather than by throwing. The DOT lookup also rewrites the stored IFTAs for the enrollment, so
 * observers of getIftasByEnrollmentId see the lookup's result. Database and network calls run on
 * the IO dispatcher, while mapping runs on the inherited scheduler.
 */
package com.pribedex.mobile.app.core.data.enrollment.dot

import arrow.core.Either
import arrow.core.nonFatalOrThrow
import arrow.core.raise.either
import com.pribedex.mobile.app.core.common.di.ApplicationScope
import com.pribedex.mobile.app.core.common.di.Dispatcher
import com.pribedex.mobile.app.core.common.di.PrePassDispatchers
import com.pribedex.mobile.app.core.data.common.Repository
import com.pribedex.mobile.app.core.data.common.mappers.fromCallError
import com.pribedex.mobile.app.core.data.common.mappers.fromThrowable
import com.pribedex.mobile.app.core.data.common.remote.RemoteDataSourceUtils
import com.pribedex.mobile.app.core.data.enrollment.common.mappers.toDbEnrollmentIfta
import com.pribedex.mobile.app.core.data.enrollment.common.mappers.toIftaDetails
import com.pribedex.mobile.app.core.data.enrollment.dot.local.EnrollmentDotDao
import com.pribedex.mobile.app.core.data.enrollment.dot.remote.EnrollmentDotApiService
import com.pribedex.mobile.app.core.data.util.network.monitor.connectivity.NetworkConnectivityMonitor
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentId
import com.pribedex.mobile.app.core.domain.enrollment.dot.EnrollmentDotRepository
import com.pribedex.mobile.app.core.domain.enrollment.dot.models.EnrollmentDotAddress
import com.pribedex.mobile.app.core.domain.enrollment.dot.models.EnrollmentDotValidation
import com.pribedex.mobile.app.core.domain.enrollment.dot.models.EnrollmentDotValidationCompanyData
import com.pribedex.mobile.app.core.domain.enrollment.dot.models.EnrollmentDotValidationData
import com.pribedex.mobile.app.core.domain.enrollment.dot.models.IftaDetails
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest
import java.util.UUID
import javax.inject.Inject

@OptIn(ExperimentalCoroutinesApi::class)
internal class DefaultEnrollmentDotRepository @Inject constructor(
    private val localDataSource: EnrollmentDotDao,
    private val remoteDataSource: EnrollmentDotApiService,
    private val networkMonitor: NetworkConnectivityMonitor,
    @Dispatcher(PrePassDispatchers.IO) private val dispatcher: CoroutineDispatcher,
    @Dispatcher(PrePassDispatchers.Default) scheduler: CoroutineDispatcher,
    @ApplicationScope private val appScope: CoroutineScope,
) : Repository(scheduler, appScope), EnrollmentDotRepository {

    /**
     * Either.catch turns any non-fatal exception from the upsert into a Left, mapped by
     * fromThrowable and wrapped as EnrollmentCommonError; a successful write gives Right(Unit).
     */
    override suspend fun addIfta(details: IftaDetails): Either<EnrollmentError, Unit> =
        withContext(scheduler) {
            Either.catch { localDataSource.upsert(details.toDbEnrollmentIfta()) }.mapLeft(Throwable::fromThrowable).mapLeft(EnrollmentError::EnrollmentCommonError)
        }

    /**
     * The DAO flow runs on the IO dispatcher and the later steps run on the scheduler. Null rows
     * are dropped, so for example [a, null, b] emits Right([a, b]). An upstream exception emits
     * one Left and then ends the flow.
     */
    override fun getIftasByEnrollmentId(enrollmentId: UUID): Flow<Either<EnrollmentError, List<IftaDetails>>> =
        localDataSource.observeIftas(enrollmentId)
            .flowOn(dispatcher)
            .transformLatest { iftas -> emit(either<EnrollmentError, List<IftaDetails>> { iftas.mapNotNull { it?.toIftaDetails() } }) }
            .catch { emit(Either.Left(it.fromThrowable()).mapLeft(EnrollmentError::EnrollmentCommonError)) }
            .distinctUntilChanged()
            .flowOn(scheduler)
            .cancellable()
            .conflate()

    /**
     * Needs network access and returns the company's name, active flag, address and IFTAs. On
     * success the IFTAs stored locally for id are rewritten as a side effect.
     */
    override suspend fun getDotStatus(
        companyDotNumber: String,
        id: UUID,
    ): Either<EnrollmentError, EnrollmentDotValidation> = withContext(scheduler) {
        either {
            // nonFatalOrThrow rethrows cancellation-type exceptions, including the one bind uses
            // to short-circuit. As a result, a Left from the API call and coroutine cancellation
            // both pass through this catch unchanged.
            try {
                // Called before the request is made, so the API call follows this connectivity
                // check.
                RemoteDataSourceUtils.awaitHasInternet(networkMonitor)
                // A failed call is mapped through fromCallError and wrapped as
                // EnrollmentCommonError. bind then ends the either block with that Left.
                val response = withContext(dispatcher) { remoteDataSource.getCompany(companyDotNumber) }
                    .mapLeft(::fromCallError)
                    .mapLeft(EnrollmentError::EnrollmentCommonError)
                    .bind()
                val companyDetails = response.data.companyDetails
                // Each IFTA from the response becomes a copy of IftaDetails.EMPTY tagged with this
                // enrollment's id. A response with two IFTA entries therefore yields two
                // IftaDetails with the same enrollmentId.
                val iftas = companyDetails.ifta.map { ifta ->
                    IftaDetails.EMPTY.copy(
                        enrollmentId = EnrollmentId(id),
                        number = ifta.number,
                        state = ifta.state,
                        expirationDate = ifta.expiration,
                    )
                }
                val address = companyDetails.address.let { address ->
                    EnrollmentDotAddress(address.street, address.city, address.state, address.zipCode)
                }
                val validation = EnrollmentDotValidation(
                    data = EnrollmentDotValidationData(
                        companyDetails = EnrollmentDotValidationCompanyData(
                            carrierName = companyDetails.carrierName,
                            isActive = companyDetails.isActive,
                            address = address,
                            ifta = iftas,
                        )
                    )
                )
                // Replace the enrollment's locally stored IFTAs with the ones returned by the lookup
                withContext(dispatcher) {
                    // Deleting before upserting removes IFTAs that are no longer in the response.
                    // If the response lists no IFTAs, nothing is stored for id afterwards.
                    localDataSource.deleteAll(id)
                    validation.data.companyDetails.ifta.forEach { localDataSource.upsert(it.copy(enrollmentId = EnrollmentId(id)).toDbEnrollmentIfta()) }
                }
                // This is reached only after the local rewrite has finished, so the returned IFTAs
                // match what is stored.
                validation
            } catch (e: Throwable) {
                // Unexpected non-fatal failures are reported as a common enrollment error
                raise(EnrollmentError.EnrollmentCommonError(e.nonFatalOrThrow().fromThrowable()))
            }
        }
    }
}
