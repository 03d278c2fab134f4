/*
 * Checks ValidatePhoneNumberUseCase.validate, which parses the typed number under the given
 * country code. It expects a Right holding the parsed number, or a Left holding exactly one error
 * class per fault kind.
 */
package com.pribedex.mobile.app.core.domain.common.usecases

import com.google.i18n.phonenumbers.NumberParseException
import com.pribedex.mobile.app.core.domain.common.models.phone.PhoneNumberInput
import com.pribedex.mobile.app.core.domain.common.models.phone.PhoneValidationError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

// Enrollment contact step: the phone field, parsed with the chosen country code.
class ValidatePhoneNumberUseCaseTest {

    /**
     * Country code defaults to 1; single() throws if the Left holds more or fewer than one error.
     */
    private fun error(number: String, countryCode: Int = 1) =
        ValidatePhoneNumberUseCase.validate(PhoneNumberInput(number, countryCode)).leftOrNull()?.single()

    @Test
    fun `a national number is read in the region of its country code`() {
        // Spaces, brackets and the dash are accepted around the digits.
        val valid = ValidatePhoneNumberUseCase.validate(PhoneNumberInput(" (650) 253-0000 ", 1)).getOrNull()!!.value
        assertEquals(1, valid.countryCode)
        assertEquals(6502530000L, valid.nationalNumber)
        // The same digits under another country code are no number there.
        assertTrue(error("6502530000", 44) is PhoneValidationError.PhoneNumberInvalidError)
    }

    @Test
    fun `blank, unparsable and impossible numbers give their own errors`() {
        assertTrue(error("   ") is PhoneValidationError.PhoneNumberEmptyError)
        val parse = error("call me") as PhoneValidationError.PhoneNumberParseError
        // The parse error carries the libphonenumber exception, whose type says the text is not a
        // number.
        assertEquals(NumberParseException.ErrorType.NOT_A_NUMBER, parse.cause.errorType)
        // Five digits parse but do not form a valid number, giving the invalid error rather than
        // the parse error.
        assertTrue(error("12345") is PhoneValidationError.PhoneNumberInvalidError)
    }
}
