/*
 * Implements EnrollmentRepository by handing almost every operation to a wrapper plus a block that
 * is given this repository, so the fields marked internal are what those blocks read. The three
 * observe methods share one shape: a local query wrapped in eitherFlow, transformLatest to follow
 * only the newest local value, and catch to turn thrown exceptions into Left values. The suspend
 * methods run their block inside a crud-style wrapper, and that wrapper's error constructor sets
 * the error type the caller gets back. pendingRequests is the only mutable state declared here,
 * and it is shared by all callers of one instance.
 */
package com.pribedex.mobile.app.core.data.enrollment.common

import arrow.core.Either
import arrow.retrofit.adapter.either.networkhandling.CallError
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.common.di.ApplicationScope
import com.pribedex.mobile.app.core.common.di.Dispatcher
import com.pribedex.mobile.app.core.common.di.PrePassDispatchers
import com.pribedex.mobile.app.core.data.common.Repository
import com.pribedex.mobile.app.core.data.enrollment.common.local.EnrollmentDao
import com.pribedex.mobile.app.core.data.enrollment.common.local.entities.DBEnrollmentWithInfo
import com.pribedex.mobile.app.core.data.enrollment.common.local.entities.DBEnrollmentYourVehicle
import com.pribedex.mobile.app.core.data.enrollment.common.remote.EnrollmentApiService
import com.pribedex.mobile.app.core.data.enrollment.common.remote.dtos.ApiUpsertEnrollmentResponse
import com.pribedex.mobile.app.core.data.util.network.monitor.connectivity.NetworkConnectivityMonitor
import com.pribedex.mobile.app.core.domain.common.models.email.Email
import com.pribedex.mobile.app.core.domain.enrollment.common.EnrollmentRepository
import com.pribedex.mobile.app.core.domain.enrollment.common.models.Enrollment
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentCompanyDetailsRegistrationError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentConfirmationError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentId
import com.pribedex.mobile.app.core.domain.enrollment.common.models.EnrollmentRegistrationError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.ValidEnrollmentUpdate
import com.pribedex.mobile.app.core.domain.enrollment.common.models.companyDetails.EnrollmentCompanyIftaDetails
import com.pribedex.mobile.app.core.domain.enrollment.common.models.confirmation.data.EnrollmentConfirmation
import com.pribedex.mobile.app.core.domain.enrollment.common.models.fleet.EnrollmentFleetInformation
import com.pribedex.mobile.app.core.domain.enrollment.common.models.fleet.EnrollmentFleetTravelTypes
import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.data.EnrollmentPaymentDetails
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentDecodedVinInformation
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentVehicle
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentVehicleError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentYourVehicles
import com.pribedex.mobile.app.libs.utility.eitherFlow
import com.pribedex.mobile.app.libs.utility.extensions.ConcurrentDeferred
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

/**
 * Enrollment data access over the local DAO and the remote API. Each operation is assembled from
 * the blocks beside this class: remote calls wait for connectivity and are written locally only
 * after the server accepted them, and thrown exceptions come back as common errors.
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal class DefaultEnrollmentRepository @Inject constructor(
    internal val localDataSource: EnrollmentDao,
    internal val remoteDataSource: EnrollmentApiService,
    internal val networkMonitor: NetworkConnectivityMonitor,
    private val analyticsHelper: AnalyticsHelper,
    @Dispatcher(PrePassDispatchers.IO) internal val dispatcher: CoroutineDispatcher,
    @Dispatcher(PrePassDispatchers.IO) internal val ioDispatcher: CoroutineDispatcher,
    @ApplicationScope internal val appScope: CoroutineScope,
) : Repository(ioDispatcher, appScope), EnrollmentRepository {

    // Concurrent upserts of the same update share one request
    internal val pendingRequests =
        ConcurrentHashMap<ValidEnrollmentUpdate, ConcurrentDeferred<Either<CallError, ApiUpsertEnrollmentResponse>>>()

    /**
     * The returned flow is cold, so the local query starts anew on each collection, while the
     * fetch strategy below is created once per call to this method.
     */
    override fun observeEnrollmentStatus(enrollmentId: UUID): Flow<Either<EnrollmentError, Enrollment>> {
        // A mutable holder that lives as long as this one returned flow, so every local emission
        // handled by transformLatest reads and updates the same strategy; two calls to this method
        // never share it.
        val fetchRef = Ref.ObjectRef<FetchStrategy>()
        // When a newer local row arrives, transformLatest cancels the inner getEnrollmentFlow
        // still being collected, so a slow remote fetch for an older row cannot emit after it. A
        // Left from collectLocalEnrollment goes straight to the collector. catch only sees
        // exceptions thrown upstream of it, not those thrown by the downstream collector.
        return eitherFlow<EnrollmentError, DBEnrollmentWithInfo?> { emitEnrollment(this@DefaultEnrollmentRepository, enrollmentId) }
            .transformLatest { local ->
                collectLocalEnrollment(local) { either ->
                    either.fold({ emitLeft(it) }) { info -> emitAll(getEnrollmentFlow(fetchRef, info, enrollmentId)) }
                }
            }
            .catch { error -> handleLocalEnrollmentError(error) { handleEnrollmentError(it) } }
    }

    /**
     * Same structure as observeEnrollmentStatus, but it emits the enrollment's vehicle list
     * instead of the enrollment itself.
     */
    override fun observeEnrollment(id: UUID): Flow<Either<EnrollmentError, List<EnrollmentVehicle>>> {
        // One strategy holder per returned flow, reused across every local vehicle-list emission.
        val strategyRef = Ref.ObjectRef<FetchStrategy>()
        // Each new local vehicle list cancels the handling of the previous one, and thrown errors
        // are mapped by handleVehiclesError rather than by the enrollment handler.
        return eitherFlow<EnrollmentError, List<DBEnrollmentYourVehicle>> { collectEnrollmentVehicles(this@DefaultEnrollmentRepository, id) }
            .transformLatest { local -> emitLocalEnrollmentVehicles(local, strategyRef) }
            .catch { error -> handleEnrollmentVehiclesError(error) { handleVehiclesError(it) } }
    }

    /**
     * Looks the enrollment up by email instead of by id, using the same local-first flow shape.
     */
    override fun fetchEnrollmentByEmail(email: Email): Flow<Either<EnrollmentError, Enrollment>> {
        // The holder's type is nullable here, unlike the non-null FetchStrategy holders used by
        // the two id-based flows.
        val fetchRef = Ref.ObjectRef<FetchStrategy?>()
        // The email is passed to both the local query and emitEnrollmentByEmail, so each new local
        // value can be checked against the same address.
        return eitherFlow<EnrollmentError, DBEnrollmentWithInfo?> { collectEnrollmentByEmail(this@DefaultEnrollmentRepository, email) }
            .transformLatest { local -> emitEnrollmentByEmail(local, fetchRef, email) }
            .catch { error -> handleLocalEnrollmentError(error) { handleEmailEnrollmentError(it) } }
    }

    /**
     * Create path: the reCAPTCHA token goes out with the request and there is no enrollment id yet.
     */
    override suspend fun registerEnrollment(update: ValidEnrollmentUpdate, recaptchaToken: String): Either<EnrollmentRegistrationError, EnrollmentId> =
        importantCrud<EnrollmentRegistrationError, EnrollmentId>(EnrollmentRegistrationError::EnrollmentRegistrationCommonError) {
            // A non-null token with a null id selects creation, for example
            // registerEnrollment(update, "t") reaches the block as (update, "t", null); any
            // failure ends up as EnrollmentRegistrationCommonError.
            upsertEnrollmentBlock(this, update, recaptchaToken, null)
        }

    // Update path: no token, the existing id travels inside the contact
    override suspend fun patchEnrollment(id: UUID, update: ValidEnrollmentUpdate): Either<EnrollmentRegistrationError, EnrollmentId> =
        importantCrud<EnrollmentRegistrationError, EnrollmentId>(EnrollmentRegistrationError::EnrollmentRegistrationCommonError) {
            // The mirror of registerEnrollment: passes (update, null, id), so the same block
            // performs an update and reports errors with the same common constructor.
            upsertEnrollmentBlock(this, update, null, id)
        }

    /**
     * Both the fleet data and the enrollment id go to the raise-style save block inside
     * crudSaveFleetInfo.
     */
    override suspend fun updateFleetInformation(id: UUID, fleetInformation: EnrollmentFleetInformation): Either<EnrollmentError, Unit> =
        crudSaveFleetInfo { saveFleetInfoRaise(this@DefaultEnrollmentRepository, fleetInformation, id) }

    /**
     * The vehicles and their fleet travel types are saved together in one block, so they succeed
     * or fail as a unit.
     */
    override suspend fun updateVehicleTravelTypes(
        yourVehicles: EnrollmentYourVehicles,
        fleetTravelTypes: EnrollmentFleetTravelTypes,
    ): Either<EnrollmentError, Unit> = saveVehiclesImportant { saveVehicles(this@DefaultEnrollmentRepository, yourVehicles, fleetTravelTypes) }

    /**
     * Stores only the vehicles; travel types are left to updateVehicleTravelTypes.
     */
    override suspend fun updateVehicles(yourVehicles: EnrollmentYourVehicles): Either<EnrollmentError, Unit> =
        storeVehiclesCrud { storeVehiclesToDb(this@DefaultEnrollmentRepository, yourVehicles) }

    override suspend fun submitConfirmation(confirmation: EnrollmentConfirmation): Either<EnrollmentConfirmationError, Unit> =
        importantConfirmationCrud { submitConfirmation(this@DefaultEnrollmentRepository, confirmation) }

    override suspend fun updatePaymentDetails(paymentDetails: EnrollmentPaymentDetails): Either<EnrollmentError, Unit> =
        crud { submitPaymentBlock(this@DefaultEnrollmentRepository, paymentDetails) }

    /**
     * saveCompanyDetailsBlock(companyDetails) is evaluated first, as an argument, and only the
     * resulting block is handed to saveCompanyDetailsCrud.
     */
    override suspend fun updateCompanyDetails(companyDetails: EnrollmentCompanyIftaDetails): Either<EnrollmentCompanyDetailsRegistrationError, Unit> =
        saveCompanyDetailsCrud(saveCompanyDetailsBlock(companyDetails))

    /**
     * The lambda calls this repository through an invoke operator with the id and the password.
     */
    override suspend fun postNewPassword(enrollmentId: UUID, password: String): Either<EnrollmentError, Unit> =
        postNewPasswordCrud { this@DefaultEnrollmentRepository(enrollmentId, password) }

    override suspend fun updateAccountCreatedStatus(enrollmentId: UUID): Either<EnrollmentError, Unit> =
        importantCrud { getAccountCreatedStatus(this@DefaultEnrollmentRepository, enrollmentId) }

    /**
     * Uses a block that takes no arguments, unlike the id-based deleteEnrollment below.
     */
    override suspend fun deleteAllIncompleteEnrollments(): Either<EnrollmentError, Unit> =
        deleteAllIncompleteEnrollmentsCrud { deleteAllIncompleteEnrollmentsBlock() }

    override suspend fun deleteEnrollment(id: UUID): Either<EnrollmentError, Unit> = deleteEnrollmentCrud { deleteEnrollmentBlock(id) }

    /**
     * The helper receives enrollmentId before vin, the reverse of this method's parameter order.
     */
    override suspend fun deleteVehicle(vin: String, enrollmentId: UUID): Either<EnrollmentError, Unit> =
        importantCrud { deleteVehicleFromDB(this@DefaultEnrollmentRepository, enrollmentId, vin) }

    /**
     * Calls the two-argument form with this repository, so it does not recurse into this
     * one-argument override and runs without any crud wrapper.
     */
    override suspend fun checkIfVinAlreadyInUse(vin: String): Either<EnrollmentVehicleError, Unit> = checkIfVinAlreadyInUse(this, vin)

    override suspend fun checkIfStatePlateAlreadyInUse(state: String, plate: String): Either<EnrollmentVehicleError, Unit> =
        importantVehicleCrud { checkIfStatePlateAlreadyInUse(this@DefaultEnrollmentRepository, state, plate) }

    /**
     * Builds an ImportantCrudBlock around the invoke call for the VIN and runs it at once with the
     * trailing ().
     */
    override suspend fun validateVinInformation(vin: String): Either<EnrollmentVehicleError, EnrollmentDecodedVinInformation> =
        ImportantCrudBlock(this) { this@DefaultEnrollmentRepository(vin) }()

    // The DOT import reads the vehicles registered under the DOT number, one page at a time
    override suspend fun listEnrollments(dotNumber: String, interstate: Boolean, pageNumber: Int?, pageSize: Int?): Either<EnrollmentError, List<EnrollmentVehicle>> =
        crud { VehiclesFromDotBlock(this@DefaultEnrollmentRepository, dotNumber, interstate, pageNumber, pageSize)(this) }
}
