/*
 * Maps a domain EnrollmentVehicle to its database row and back, checking how VIN and plate are
 * normalized and that every other field returns unchanged.
 */
package com.pribedex.mobile.app.core.data.enrollment.common.mappers

import android.net.Uri
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentVehicle
import com.pribedex.mobile.app.core.domain.enrollment.common.models.vehicles.EnrollmentYourVehicles
import com.pribedex.mobile.app.core.domain.files.FileDetails
import java.util.Date
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Enrollment vehicles step: added vehicles are kept with VIN and plate in one normalized form, so duplicates match.
@RunWith(RobolectricTestRunner::class)
class EnrollmentYourVehicleMappersTest {

    @Test
    fun `vin and plate are stored uppercase without spaces and come back with their documents and dates`() {
        val enrollmentId = UUID.randomUUID()
        val cabCard = Uri.parse("content://docs/cab")
        // The VIN has a leading space, an inner space and lowercase letters; the plate has a space
        // and a tab.
        val vehicle = EnrollmentVehicle.EMPTY.copy(
            vin = " 1xkad49x 0cj123456", plate = "abc 12\t3", state = "TX", vehicleId = "T-9", declaredWeight = 80000,
            irpExpirationDate = Date(1_800_000_000_000), cabCard = FileDetails.EMPTY.copy(name = "cab.pdf", uri = cabCard), createdAt = Date(1_700_000_000_000),
        )

        // single() also asserts that one vehicle gives exactly one row.
        val stored = EnrollmentYourVehicles(enrollmentId, listOf(vehicle)).toDbEnrollmentYourVehicles().single()
        assertEquals(listOf("1XKAD49X0CJ123456", "ABC123", enrollmentId), listOf(stored.vin, stored.licensePlateInfo.number, stored.enrollmentId))
        // registration.expiration stays null even though irpExpirationDate is set, yet the round
        // trip below still returns the IRP date.
        assertEquals(null, stored.registration.expiration)

        val back = stored.toEnrollmentVehicle()
        // The expected value is the input with only VIN and plate normalized, so state, weight,
        // dates and the cab card document all come back as given.
        assertEquals(vehicle.copy(vin = "1XKAD49X0CJ123456", plate = "ABC123", cabCard = FileDetails.EMPTY.copy(name = "cab.pdf", uri = cabCard)), back)
    }
}
