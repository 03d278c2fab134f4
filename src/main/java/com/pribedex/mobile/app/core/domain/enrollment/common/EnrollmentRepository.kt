/*
 * Declares the enrollment data operations the domain layer relies on. Reads are Flows of Either,
 * so a lookup failure arrives as an emitted Left value instead of ending the stream with an
 * exception. Writes and checks are suspend calls that return a single Either. The operations take
 * the enrollment in different ways: some use a UUID, some an email, some only the section being
 * saved. The vehicle checks give Unit on success, so a Right means the check passed and carries no
 * data.
 */
package com.pribedex.mobile.app.core.domain.enrollment.common

import arrow.core.Either
import com.pribedex.mobile.app.core.domain.common.models.email.Email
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
import kotlinx.coroutines.flow.Flow
import java.util.UUID

/**
 * Failures come back as Left values: EnrollmentError for most operations, the registration and
 * vehicle errors where the caller tells those cases apart.
 */
interface EnrollmentRepository {
    /**
     * Emits the whole Enrollment for the UUID, wrapped in Either, so collectors see failures as
     * values.
     */
    fun observeEnrollmentStatus(enrollmentId: UUID): Flow<Either<EnrollmentError, Enrollment>>

    /**
     * The vehicles stored for the enrollment, unlike observeEnrollmentStatus which emits the whole
     * enrollment.
     */
    fun observeEnrollment(id: UUID): Flow<Either<EnrollmentError, List<EnrollmentVehicle>>>
    /**
     * Looks the enrollment up by email instead of by id. EnrollmentNotFoundError has an email
     * identifier case that fits a miss here.
     */
    fun fetchEnrollmentByEmail(email: Email): Flow<Either<EnrollmentError, Enrollment>>

    // updates
    suspend fun registerEnrollment(update: ValidEnrollmentUpdate, recaptchaToken: String): Either<EnrollmentRegistrationError, EnrollmentId>
    /**
     * Takes the same ValidEnrollmentUpdate as registerEnrollment, but it targets an existing id
     * and needs no recaptcha token. It returns the EnrollmentId on success.
     */
    suspend fun patchEnrollment(id: UUID, update: ValidEnrollmentUpdate): Either<EnrollmentRegistrationError, EnrollmentId>
    suspend fun updateFleetInformation(id: UUID, fleetInformation: EnrollmentFleetInformation): Either<EnrollmentError, Unit>
    /**
     * Has no enrollment id parameter, unlike updateFleetInformation, so the arguments alone say
     * what is updated.
     */
    suspend fun updateVehicleTravelTypes(
        yourVehicles: EnrollmentYourVehicles,
        fleetTravelTypes: EnrollmentFleetTravelTypes
    ): Either<EnrollmentError, Unit>
    suspend fun updateVehicles(yourVehicles: EnrollmentYourVehicles): Either<EnrollmentError, Unit>
    /**
     * Its error type adds a vehicle migration failure case to the common and invalid-details
     * cases.
     */
    suspend fun submitConfirmation(confirmation: EnrollmentConfirmation): Either<EnrollmentConfirmationError, Unit>
    suspend fun updatePaymentDetails(paymentDetails: EnrollmentPaymentDetails): Either<EnrollmentError, Unit>
    /**
     * Its error type tells an already-registered company apart from a common failure.
     */
    suspend fun updateCompanyDetails(
        companyDetails: EnrollmentCompanyIftaDetails
    ): Either<EnrollmentCompanyDetailsRegistrationError, Unit>
    suspend fun postNewPassword(enrollmentId: UUID, password: String): Either<EnrollmentError, Unit>
    suspend fun updateAccountCreatedStatus(enrollmentId: UUID): Either<EnrollmentError, Unit>
    /**
     * Takes no id, so its scope is all incomplete enrollments, not one.
     */
    suspend fun deleteAllIncompleteEnrollments(): Either<EnrollmentError, Unit>
    suspend fun deleteEnrollment(id: UUID): Either<EnrollmentError, Unit>
    /**
     * Removes a vehicle by its VIN within the given enrollment.
     */
    suspend fun deleteVehicle(vin: String, enrollmentId: UUID): Either<EnrollmentError, Unit>

    // vehicle checks
    suspend fun checkIfVinAlreadyInUse(vin: String): Either<EnrollmentVehicleError, Unit>
    /**
     * A plate is checked together with its state, so the same plate in another state is a separate
     * pair.
     */
    suspend fun checkIfStatePlateAlreadyInUse(state: String, plate: String): Either<EnrollmentVehicleError, Unit>
    /**
     * On success it returns the information decoded from the VIN, not just a pass result.
     */
    suspend fun validateVinInformation(vin: String): Either<EnrollmentVehicleError, EnrollmentDecodedVinInformation>

    // the vehicles registered to a DOT number, one page at a time
    suspend fun listEnrollments(
        dotNumber: String,
        interstate: Boolean,
        pageNumber: Int?,
        pageSize: Int?,
    ): Either<EnrollmentError, List<EnrollmentVehicle>>
}
