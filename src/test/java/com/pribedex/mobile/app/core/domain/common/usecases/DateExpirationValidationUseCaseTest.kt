/*
 * Checks validateExpiration's Left cases for a missing date, today and a date past an inclusive
 * year limit, and its Right case for later dates.
 */
package com.pribedex.mobile.app.core.domain.common.usecases

import com.pribedex.mobile.app.core.domain.common.models.date.DateError
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

// Payment step: a card's expiry date must lie after today and, when a limit is given, within it.
class DateExpirationValidationUseCaseTest {

    /**
     * Noon local time on the offset day keeps each date clear of a midnight boundary.
     */
    private fun day(plusDays: Long = 0, plusYears: Long = 0): Date =
        Date.from(LocalDate.now().plusYears(plusYears).plusDays(plusDays).atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant())

    private fun error(date: Date?, maxYears: Long?) = DateExpirationValidationUseCase.validateExpiration(date, maxYears).leftOrNull()

    @Test
    fun `today and no date fail, tomorrow passes`() {
        assertTrue(error(null, null) is DateError.DateInvalidError)
        // Today counts as expired; the expiry has to fall after today.
        assertTrue(error(day(), null) is DateError.DateExpiredError)
        assertNull(error(day(plusDays = 1), null))
        // With no limit, any future date passes.
        assertNull(error(day(plusYears = 50), null))
    }

    @Test
    fun `the year limit is inclusive`() {
        assertNull(error(day(plusYears = 2), 2))
        // One day past the two-year mark is out of range, so the limit day itself is the last one
        // accepted.
        assertTrue(error(day(plusYears = 2, plusDays = 1), 2) is DateError.FutureDateOutOfRangeError)
    }
}
