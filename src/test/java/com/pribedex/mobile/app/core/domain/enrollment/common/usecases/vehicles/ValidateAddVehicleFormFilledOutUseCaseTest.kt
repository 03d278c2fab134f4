/*
 * Checks ValidateAddVehicleFormFilledOutUseCase, which takes the vehicle and the fleet's
 * information and returns error classes in form order. Intrastate fleets need only the common
 * fields and the registration. Interstate fleets also need the IRP number, an IRP state matching
 * the plate state and a cab card; the missing cab card is reported with the common file error
 * class.
 */
package com.pribedex.mobile.app.core.domain.enrollment.common.usecases.vehicles

import android.net.Uri
import com.pribedex.mobile.app.core.domain.enrollment.common.models.fleet.EnrollmentFleetInformation
import com.pribedex.mobile.app.core.domain.enrollment.common.models.fleet.EnrollmentFleetTravelTypes
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentAddVehiclesFormValidationError.EnrollmentCommonVehicleFormError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentAddVehiclesFormValidationError.EnrollmentInterstateVehicleFormError
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentVehicle
import com.pribedex.mobile.app.core.domain.files.FileDetails
import com.pribedex.mobile.app.core.domain.fileselector.FileSelectorValidationUseCase
import com.pribedex.mobile.app.core.models.FileType
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Enrollment vehicles step: the add-vehicle form; interstate fleets also need IRP details and the cab card.
@RunWith(RobolectricTestRunner::class)
class ValidateAddVehicleFormFilledOutUseCaseTest {

    /**
     * The FileSelectorValidationUseCase object is handed in as collaborator, so file checks follow
     * its rules.
     */
    private val validate = ValidateAddVehicleFormFilledOutUseCase(FileSelectorValidationUseCase)
    /**
     * A picked 1 MB PDF, reused for both registration and cab card.
     */
    private val document = FileDetails("doc.pdf", File("doc.pdf"), Uri.parse("content://docs/1"), 1.0, FileType.PDF)
    /**
     * Fills every intrastate field, so only interstate gaps remain when it is reused below.
     */
    private val vehicle = EnrollmentVehicle.EMPTY.copy(vehicleId = "T-9", plate = "ABC123", state = "TX", declaredWeight = 80000, registration = document)

    /**
     * Fleets differ only in travel type.
     */
    private fun fleet(travelType: EnrollmentFleetTravelTypes) = EnrollmentFleetInformation.EMPTY.copy(travelType = travelType)

    @Test
    fun `an intrastate vehicle needs id, plate, state, weight and its registration`() {
        // Intrastate asks for no IRP fields or cab card.
        assertEquals(emptyList<Any>(), validate(vehicle, fleet(EnrollmentFleetTravelTypes.INTRASTATE)))
        // EMPTY gives all five common errors, ending with the missing registration.
        assertEquals(
            listOf(EnrollmentCommonVehicleFormError.VehicleIdError::class, EnrollmentCommonVehicleFormError.PlateError::class,
                EnrollmentCommonVehicleFormError.PlateStateError::class, EnrollmentCommonVehicleFormError.DeclaredWeightError::class,
                EnrollmentCommonVehicleFormError.FileSelectorError::class),
            validate(EnrollmentVehicle.EMPTY, fleet(EnrollmentFleetTravelTypes.INTRASTATE)).map { it::class },
        )
    }

    @Test
    fun `an interstate vehicle needs its IRP number, an IRP state matching the plate and the cab card`() {
        val interstate = fleet(EnrollmentFleetTravelTypes.INTERSTATE)
        // Same plate state and IRP state, TX, with the cab card present, gives no errors.
        assertEquals(emptyList<Any>(), validate(vehicle.copy(irpNumber = "IRP1", irpState = "TX", cabCard = document), interstate))
        // No IRP number, OK against the TX plate, and no cab card; interstate errors come before
        // the file error.
        assertEquals(
            listOf(EnrollmentInterstateVehicleFormError.IrpNumberError::class, EnrollmentInterstateVehicleFormError.MismatchedStatesError::class,
                EnrollmentCommonVehicleFormError.FileSelectorError::class),
            validate(vehicle.copy(irpState = "OK"), interstate).map { it::class },
        )
    }
}
