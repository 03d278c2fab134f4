/*
 * Checks ValidateEmailUseCase's trimming on success and the set and order of error classes on
 * failure.
 */
package com.pribedex.mobile.app.core.domain.common.usecases

import com.pribedex.mobile.app.core.domain.common.models.email.Email
import com.pribedex.mobile.app.core.domain.common.models.email.EmailValidationError
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Enrollment contact step: the email field's rules.
@RunWith(RobolectricTestRunner::class)
class ValidateEmailUseCaseTest {
    private val validate = ValidateEmailUseCase()

    /**
     * Reduces a Left to its error class names and a Right to an empty list, so count and order can
     * be compared.
     */
    private fun errors(email: String) =
        validate(Email(email)).fold({ errors -> errors.map { it::class.simpleName } }, { emptyList() })

    @Test
    fun `a valid address passes trimmed`() {
        // Leading and trailing spaces are dropped from the returned value.
        assertEquals(Email("driver@fleet.example"), validate(Email("  driver@fleet.example ")).getOrNull()?.value)
    }

    @Test
    fun `blank input gives only the empty error, other faults are reported together`() {
        // Blank input stops at the empty error; no username or domain errors follow it.
        assertEquals(listOf("EmailEmptyError"), errors("   "))
        // Username and domain faults are reported together, username first.
        assertEquals(listOf("EmailUsernameEmptyError", "EmailDomainInvalidError"), errors("@fleet"))
        assertEquals(listOf("EmailUserNameInvalidError", "EmailDomainEmptyError"), errors("dri ver@"))
    }
}
