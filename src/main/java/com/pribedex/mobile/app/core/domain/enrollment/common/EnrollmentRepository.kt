package com.pribedex.mobile.app.core.domain.enrollment.common

import com.pribedex.mobile.app.core.domain.enrollment.common.models.ValidEnrollmentUpdate
import com.pribedex.mobile.app.core.domain.enrollment.common.models.companyDetails.EnrollmentCompanyIftaDetails
import com.pribedex.mobile.app.core.domain.enrollment.common.models.confirmation.data.EnrollmentConfirmation
import com.pribedex.mobile.app.core.domain.enrollment.common.models.fleet.EnrollmentFleetInformation
import com.pribedex.mobile.app.core.domain.enrollment.common.models.fleet.EnrollmentFleetTravelTypes
import com.pribedex.mobile.app.core.domain.enrollment.common.models.payment.data.EnrollmentPaymentDetails
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentYourVehicles
import kotlinx.coroutines.flow.Flow
import java.util.UUID

/**
 * Every operation returns Any?, so callers must check the runtime type of each result because the
 * interface fixes none.
 */
interface EnrollmentRepository {
    suspend fun createEnrollment(): Any?
    fun observeEnrollment(id: UUID): Flow<Any?>
    fun observeEnrollmentStatus(id: UUID): Flow<Any?>
    /**
     * This is a one-shot read. The observe functions return a Flow that can emit again as the
     * enrollment changes.
     */
    suspend fun getEnrollment(id: UUID): Any?
    suspend fun fetchEnrollmentByEmail(email: String): Any?

    // updates
    suspend fun submitEmail(email: String): Any?
    suspend fun updateFleetInformation(id: UUID, fleetInformation: EnrollmentFleetInformation): Any?
    suspend fun updateVehicleTravelTypes(
        vehicles: EnrollmentYourVehicles,
        travelTypes: EnrollmentFleetTravelTypes
    ): Any?
    suspend fun associateVerificationId(email: String, verificationId: UUID): Any?
    suspend fun confirmEnrollment(id: String, code: String): Any?
    suspend fun submitConfirmation(confirmation: EnrollmentConfirmation): Any?
    suspend fun updatePaymentDetails(paymentDetails: EnrollmentPaymentDetails): Any?
    suspend fun updateCompanyDetails(
        companyDetails: EnrollmentCompanyIftaDetails
    ): Any?
    suspend fun updateEnrollmentContact(
        update: ValidEnrollmentUpdate, id: String
    ): Any?
    suspend fun updateVehicles(yourVehicles: EnrollmentYourVehicles): Any?
    suspend fun linkEnrollmentAccount(email: String, id: UUID): Any?

    suspend fun patchEnrollment(id: UUID, update: ValidEnrollmentUpdate): Any?

    // enrollment listing
    suspend fun listEnrollments(
        accountKey: String,
        forceRefresh: Boolean,
        limit: Int?,
        offset: Int?,
    ): Any?
}
