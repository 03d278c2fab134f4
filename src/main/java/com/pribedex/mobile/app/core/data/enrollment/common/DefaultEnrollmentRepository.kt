package com.pribedex.mobile.app.core.data.enrollment.common

import arrow.core.Either
import arrow.core.left
import arrow.core.raise.catch
import arrow.core.raise.either
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.data.common.Repository
import com.pribedex.mobile.app.core.data.common.mappers.toCommonError
import com.pribedex.mobile.app.core.data.enrollment.common.local.EnrollmentDao
import com.pribedex.mobile.app.core.data.enrollment.common.remote.EnrollmentApiService
import com.pribedex.mobile.app.core.data.util.network.monitor.connectivity.NetworkConnectivityMonitor
import com.pribedex.mobile.app.core.domain.enrollment.common.EnrollmentRepository
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentId
import com.pribedex.mobile.app.core.domain.enrollment.common.models.ValidEnrollmentUpdate
import com.pribedex.mobile.app.core.domain.enrollment.common.models.companyDetails.EnrollmentCompanyIftaDetails
import com.pribedex.mobile.app.core.domain.enrollment.common.models.confirmation.data.EnrollmentConfirmation
import com.pribedex.mobile.app.core.domain.enrollment.common.models.fleet.EnrollmentFleetInformation
import com.pribedex.mobile.app.core.domain.enrollment.common.models.fleet.EnrollmentFleetTravelTypes
import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.data.EnrollmentPaymentDetails
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentVehicleError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentYourVehicles
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.scheduling.DefaultScheduler

/**
 * Enrollment data access over the local DAO and the remote API. Every call returns an Either whose
 * Left is an EnrollmentVehicleError, and thrown exceptions are wrapped as
 * EnrollmentVehicleCommonError. Calls started with scope.async outlive the caller's cancellation,
 * and the rest are cancelled with the caller.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class DefaultEnrollmentRepository(
    private val localDataSource: EnrollmentDao,
    private val remoteDataSource: EnrollmentApiService,
    private val networkMonitor: NetworkConnectivityMonitor,
    private val analyticsHelper: AnalyticsHelper,
    private val dispatcher: CoroutineDispatcher,
    scheduler: DefaultScheduler,
    private val appScope: CoroutineScope,
) : Repository(
    scheduler = scheduler,
    scope = appScope,
), EnrollmentRepository {

    private val pendingRequests = ConcurrentHashMap<String, String>()

    override suspend fun saveFleetInfo(
        enrollmentId: EnrollmentId,
        information: EnrollmentFleetInformation,
    ) = withContext(scheduler) {
        // Runs in the caller's coroutine, unlike the scope.async writes, so cancelling the caller
        // can stop this write part way.
        either {
            catch({
                // A Left returned by the DAO short-circuits through bind unchanged. Only a thrown
                // exception reaches the handler below and is mapped to a common error.
                localDataSource.upsertFleetInfo(
                    parsedInfo = information,
                    enrollmentId = enrollmentId,
                ).bind()
            }) { throwable ->
                raise(EnrollmentVehicleError.EnrollmentVehicleCommonError(throwable.toCommonError()))
            }
        }
    }

    // Started in the repository scope, so the write is not cancelled together with the caller
    override suspend fun saveVehicles(
        vehicles: EnrollmentYourVehicles,
        travelTypes: EnrollmentFleetTravelTypes,
    ) = scope.async(scheduler) {
        // await still suspends the caller. If the caller is cancelled, await throws there while
        // this job keeps running in scope until the write finishes.
        withContext(scheduler) {
            either {
                catch({
                    localDataSource.replaceAllVehiclesForEnrollment(
                        vehicles = vehicles,
                        travelTypes = travelTypes,
                    ).bind()
                }) { throwable ->
                    raise(EnrollmentVehicleError.EnrollmentVehicleCommonError(throwable.toCommonError()))
                }
            }
        }
    }.await()

    /**
     * Each collection does exactly one DAO read and emits at most one value. It does not re-emit
     * on later data changes.
     */
    override fun getEnrollmentVehicles(id: EnrollmentId): Flow<*> {
        // Last successful read, emitted again in place of a later failure
        var lastSuccess: Either<EnrollmentVehicleError, Any?>? = null
        // lastSuccess belongs to this returned Flow instance, so it is shared by every collection
        // of it. A failed read on a later collection replays the success seen by an earlier one.
        return flow<Either<EnrollmentVehicleError, Any?>> {
            emit(
                either {
                    localDataSource.getEnrollmentVehicles(
                        enrollmentId = id,
                    ).bind()
                }
            )
        }.transformLatest { result ->
            if (result.isRight()) {
                lastSuccess = result
                emit(result)
            } else {
                // A Left passes through only when no read on this Flow has succeeded yet.
                emit(lastSuccess ?: result)
            }
        }.catch { throwable ->
            emit(EnrollmentVehicleError.EnrollmentVehicleCommonError(throwable.toCommonError()).left())
        }.distinctUntilChanged()
            .flowOn(
                context = scheduler,
            )
            .cancellable()
            .conflate()
    }

    override fun getEnrollment(id: EnrollmentId): Flow<*> {
        // Last successful read, emitted again in place of a later failure
        var lastSuccess: Either<EnrollmentVehicleError, Any?>? = null
        // Same fallback rules as getEnrollmentVehicles. A read that throws skips transformLatest
        // and reaches catch, so it is emitted as a Left with no replay of lastSuccess.
        return flow<Either<EnrollmentVehicleError, Any?>> {
            emit(
                either {
                    localDataSource.getEnrollmentStatus(
                        enrollmentId = id,
                    ).bind()
                }
            )
        }.transformLatest { result ->
            if (result.isRight()) {
                lastSuccess = result
                emit(result)
            } else {
                emit(lastSuccess ?: result)
            }
        }.catch { throwable ->
            emit(EnrollmentVehicleError.EnrollmentVehicleCommonError(throwable.toCommonError()).left())
        }.distinctUntilChanged()
            .flowOn(
                context = scheduler,
            )
            .cancellable()
            .conflate()
    }

    /**
     * Create path. The enrollment id is null and the install id is supplied only here.
     */
    override suspend fun upsertEnrollment(
        update: ValidEnrollmentUpdate,
        devInstallationId: String,
    ): Either<EnrollmentVehicleError, EnrollmentId> =
        upsertEnrollment(
            vinUpdate = update,
            devInstallID = devInstallationId,
            enrollmentId = null
        )

    override suspend fun checkIfVinAlreadyInUse(
        vinNumber: String,
    ) = scope.async(scheduler) {
        withContext(scheduler) {
            either {
                catch({
                    // Only the outcome matters. The found value is dropped, but a Left still
                    // short-circuits.
                    localDataSource.findEnrollment(vinNumber = vinNumber).bind()

                    Unit
                }) { throwable ->
                    raise(EnrollmentVehicleError.EnrollmentVehicleCommonError(throwable.toCommonError()))
                }
            }
        }
    }.await()

    /**
     * Runs in the caller's coroutine and is cancelled with it.
     */
    override suspend fun getAccountCreatedStatus(
        enrollmentId: EnrollmentId,
    ) = withContext(scheduler) {
        either {
            catch({
                localDataSource.observeEnrollment(
                    enrollmentId = enrollmentId,
                ).bind()
            }) { throwable ->
                raise(EnrollmentVehicleError.EnrollmentVehicleCommonError(throwable.toCommonError()))
            }
        }
    }

    override suspend fun deleteVehicleFromDB(
        vinNumber: String,
        enrollmentId: EnrollmentId,
    ) = scope.async(scheduler) {
        withContext(scheduler) {
            either {
                catch({
                    localDataSource.deleteEnrollment(
                        vin = vinNumber,
                        enrollmentId = enrollmentId
                    ).bind()
                }) { throwable ->
                    raise(EnrollmentVehicleError.EnrollmentVehicleCommonError(throwable.toCommonError()))
                }
            }
        }
    }.await()

    override suspend fun deleteAllIncompleteEnrollments() = scope.async(scheduler) {
        withContext(scheduler) {
            either {
                catch({
                    localDataSource.deleteAll().bind()
                }) { throwable ->
                    raise(EnrollmentVehicleError.EnrollmentVehicleCommonError(throwable.toCommonError()))
                }
            }
        }
    }.await()

    override suspend fun getVinInformation(vinNumber: String) = scope.async(scheduler) {
        withContext(scheduler) {
            either {
                catch({
                    remoteDataSource.getVinInformation(
                        vinNumber = vinNumber
                    ).bind()
                }) { throwable ->
                    raise(EnrollmentVehicleError.EnrollmentVehicleCommonError(throwable.toCommonError()))
                }
            }
        }
    }.await()

    override suspend fun submitPayment(
        details: EnrollmentPaymentDetails,
    ) = scope.async(scheduler) {
        withContext(scheduler) {
            either {
                catch({
                    // Always marks the enrollment as paid. Only enrollmentId is read from details.
                    localDataSource.updatePaymentStatus(
                        enrollmentId = details.enrollmentId,
                        paid = true,
                    ).bind()
                }) { throwable ->
                    raise(EnrollmentVehicleError.EnrollmentVehicleCommonError(throwable.toCommonError()))
                }
            }
        }
    }.await()

    override suspend fun saveCompanyDetails(
        details: EnrollmentCompanyIftaDetails,
    ) = scope.async(scheduler) {
        withContext(scheduler) {
            either {
                catch({
                    localDataSource.upsertCompanyDetails(
                        details = details.companyDetails,
                        vin = details.enrollmentId.toString(),
                    ).bind()
                }) { throwable ->
                    raise(EnrollmentVehicleError.EnrollmentVehicleCommonError(throwable.toCommonError()))
                }
            }
        }
    }.await()

    override suspend fun getVehiclesFromDOT(
        dotNumber: String,
        useDot: Boolean,
        lastSync: Int?,
        providedStatesCount: Int?,
    ) = scope.async(scheduler) {
        withContext(scheduler) {
            either {
                catch({
                    // lastSync and providedStatesCount are forwarded as given, including null.
                    remoteDataSource.getVehiclesFromDOT(
                        dotNumber = dotNumber,
                        useDot = useDot,
                        lastSync = lastSync,
                        providedStatesCount = providedStatesCount,
                    ).bind()
                }) { throwable ->
                    raise(EnrollmentVehicleError.EnrollmentVehicleCommonError(throwable.toCommonError()))
                }
            }
        }
    }.await()

    /**
     * Update path. The install id is always null here, and the id returned by the shared helper is
     * discarded.
     */
    override suspend fun updateEnrollment(
        enrollmentId: EnrollmentId,
        details: ValidEnrollmentUpdate,
    ): Either<EnrollmentVehicleError, Unit> =
        upsertEnrollment(
            enrollmentId = enrollmentId,
            devInstallID = null,
            vinUpdate = details,
        ).map { Unit }

    /**
     * Unlike the other remote calls, this runs in the caller's coroutine, so a cancelled caller
     * cancels the request.
     */
    override suspend fun postNewPassword(
        password: String,
        enrollmentId: EnrollmentId,
    ) = withContext(scheduler) {
        either {
            catch({
                remoteDataSource.postNewPassword(
                    enrollmentId = enrollmentId,
                    password = password,
                ).bind()
            }) { throwable ->
                raise(EnrollmentVehicleError.EnrollmentVehicleCommonError(throwable.toCommonError()))
            }
        }
    }

    override suspend fun checkIfStatePlateAlreadyInUse(
        stateIsoCode: String,
        vinNumber: String,
    ) = scope.async(scheduler) {
        withContext(scheduler) {
            either {
                catch({
                    // The response value is dropped and mapped to Unit. A Left from the API still
                    // propagates.
                    remoteDataSource.checkIfStatePlateAlreadyInUse(
                        stateIsoCode = stateIsoCode,
                        vinNumber = vinNumber,
                    ).bind()

                    Unit
                }) { throwable ->
                    raise(EnrollmentVehicleError.EnrollmentVehicleCommonError(throwable.toCommonError()))
                }
            }
        }
    }.await()

    override suspend fun submitEnrollmentConfirmation(
        confirmation: EnrollmentConfirmation,
    ) = scope.async(scheduler) {
        withContext(scheduler) {
            either {
                catch({
                    remoteDataSource.submitConfirmation(
                        confirmation = confirmation
                    ).bind()
                }) { throwable ->
                    raise(EnrollmentVehicleError.EnrollmentVehicleCommonError(throwable.toCommonError()))
                }
            }
        }
    }.await()

    override suspend fun storeVehiclesToDB(
        vehicles: EnrollmentYourVehicles,
    ) = scope.async(scheduler) {
        withContext(scheduler) {
            either {
                catch({
                    // Same DAO call as saveVehicles, but travelTypes is always null.
                    localDataSource.replaceAllVehiclesForEnrollment(
                        vehicles = vehicles,
                        travelTypes = null,
                    ).bind()
                }) { throwable ->
                    raise(EnrollmentVehicleError.EnrollmentVehicleCommonError(throwable.toCommonError()))
                }
            }
        }
    }.await()

    /**
     * Shared by create and update. Exactly one of enrollmentId and devInstallID comes from the
     * public callers: the create path passes devInstallID with a null id, and the update path
     * passes the id with a null devInstallID.
     */
    private suspend fun upsertEnrollment(
        vinUpdate: ValidEnrollmentUpdate,
        enrollmentId: EnrollmentId?,
        devInstallID: String?,
    ): Either<EnrollmentVehicleError, EnrollmentId> = scope.async(scheduler) {
        withContext(scheduler) {
            either {
                catch({
                    localDataSource.upsertEnrollment(
                        update = vinUpdate,
                        installId = devInstallID,
                        enrollmentId = enrollmentId,
                    ).bind()
                }) { throwable ->
                    raise(EnrollmentVehicleError.EnrollmentVehicleCommonError(throwable.toCommonError()))
                }
            }
        }
    }.await()
}
