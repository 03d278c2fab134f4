/*
 * Runs ValidateEnrollmentContactUseCase.validate on one valid and one fully invalid input. On
 * success it compares the trimmed values that come out. On failure it compares the error classes,
 * one per failing field, in the order given name, family name, email, phone.
 */
package com.pribedex.mobile.app.core.domain.enrollment.common.usecases

import com.pribedex.mobile.app.core.domain.common.models.email.Email
import com.pribedex.mobile.app.core.domain.common.models.name.FamilyName
import com.pribedex.mobile.app.core.domain.common.models.name.GivenName
import com.pribedex.mobile.app.core.domain.common.models.phone.PhoneNumberInput
import com.pribedex.mobile.app.core.domain.enrollment.common.models.contact.EnrollmentContactInput
import com.pribedex.mobile.app.core.domain.enrollment.common.models.contact.EnrollmentContactValidationError
import org.junit.Assert.assertEquals
import org.junit.Test

// Enrollment contact step: every field is checked and all failures are shown at once, tagged by field.
class ValidateEnrollmentContactUseCaseTest {

    private val validate = ValidateEnrollmentContactUseCase()

    @Test
    fun `a valid contact is kept trimmed, and every failing field reports in form order`() {
        // The trailing true passes through as optIntoMarketing unchanged.
        val valid = validate.validate(EnrollmentContactInput(" Ana ", "Diaz ", Email(" ana@fleet.example"), PhoneNumberInput("6502530000", 1), true)).getOrNull()!!
        // listOf<Any> puts values of different types in one comparable list; the phone is compared
        // by national number only.
        assertEquals(
            listOf<Any>(GivenName("Ana"), FamilyName("Diaz"), Email("ana@fleet.example"), 6502530000L, true),
            listOf(valid.validGivenName, valid.validFamilyName, valid.validEmail, valid.validPhoneNumber.nationalNumber, valid.optIntoMarketing),
        )

        // A space and a tab both count as blank names, and false for marketing adds no error.
        val errors = validate.validate(EnrollmentContactInput(" ", "\t", Email("ana@"), PhoneNumberInput("", 1), false)).leftOrNull()!!
        // Each failing field gives exactly one entry; the email entry is the nested local-named
        // subclass.
        assertEquals(
            listOf(
                EnrollmentContactValidationError.EnrollmentContactGivenNameValidationError::class,
                EnrollmentContactValidationError.EnrollmentContactFamilyNameValidationError::class,
                EnrollmentContactValidationError.EnrollmentContactEmailValidationError.EnrollmentContactEmailLocalValidationError::class,
                EnrollmentContactValidationError.EnrollmentContactPhoneNumberValidationError::class,
            ),
            errors.map { it::class },
        )
    }
}
