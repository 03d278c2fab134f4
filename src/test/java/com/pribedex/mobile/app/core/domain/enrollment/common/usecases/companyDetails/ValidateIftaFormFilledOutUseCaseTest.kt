/*
 * Checks that ValidateIftaFormFilledOutUseCase returns an empty list for a complete form and one
 * error class per gap, in the order number, state, expiration date, file.
 */
package com.pribedex.mobile.app.core.domain.enrollment.common.usecases.companyDetails

import android.net.Uri
import com.pribedex.mobile.app.core.domain.enrollment.common.models.companyDetails.EnrollmentIftaFormValidationError
import com.pribedex.mobile.app.core.domain.enrollment.dot.models.IftaDetails
import com.pribedex.mobile.app.core.domain.files.FileDetails
import com.pribedex.mobile.app.core.models.FileType
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Enrollment company details: an IFTA license needs its number, state, a real expiry date (typed as digits) and its document.
@RunWith(RobolectricTestRunner::class)
class ValidateIftaFormFilledOutUseCaseTest {

    private val validate = ValidateIftaFormFilledOutUseCase()

    /**
     * Defaults are a valid number, state and eight-digit expiration; the file defaults to EMPTY,
     * so a call without a file expects the blank-file error.
     */
    private fun ifta(number: String = "IFTA-1", state: String = "TX", expiration: String = "12312027", file: FileDetails = FileDetails.EMPTY) =
        IftaDetails(0, null, number, state, expiration, false, file)

    @Test
    fun `a complete form passes and each gap is named`() {
        val pdf = FileDetails("ifta.pdf", File("ifta.pdf"), Uri.parse("content://docs/1"), 1.0, FileType.PDF)
        assertEquals(emptyList<Any>(), validate(ifta(file = pdf)))
        // The same date typed with slashes also passes.
        assertEquals(emptyList<Any>(), validate(ifta(expiration = "12/31/2027", file = pdf)))
        // A space-only number and an empty state fail; "1231" is too short to be a date; no file
        // gives the blank error.
        assertEquals(
            listOf(EnrollmentIftaFormValidationError.EnrollmentIftaNumberValidationError::class, EnrollmentIftaFormValidationError.EnrollmentStateValidationError::class,
                EnrollmentIftaFormValidationError.EnrollmentExpirationDateError::class, EnrollmentIftaFormValidationError.EnrollmentFileSelectorBlankError::class),
            validate(ifta(number = " ", state = "", expiration = "1231")).map { it::class },
        )
        // Month 13 makes the date invalid, and 9 MB trips the size error rather than the blank
        // one.
        assertEquals(
            listOf(EnrollmentIftaFormValidationError.EnrollmentExpirationDateError::class, EnrollmentIftaFormValidationError.EnrollmentFileSelectorSizeError::class),
            validate(ifta(expiration = "13312027", file = pdf.copy(sizeMB = 9.0))).map { it::class },
        )
    }
}
