package com.pribedex.mobile.app.core.domain.common.usecases

import arrow.core.Either
import arrow.core.raise.either
import com.pribedex.mobile.app.core.domain.common.models.date.DateError
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date

/**
 * Use case responsible for validating date expiration rules
 *
 * Rules:
 * - Date must be after today
 * - Date must not exceed a specific maxYears (if provided)
 */
object DateExpirationValidationUseCase {

    /**
     * Validates an expiration date against today and the maximum allowed years
     *
     * @param date The date to validate
     * @param maxYears Maximum number of years expiration is allowed (optional)
     * @return Either.Left(error) if invalid, Either.Right(Unit) if valid
     */
    fun validateExpiration(date: Date?, maxYears: Long?): Either<DateError, Unit> {
        return either {
            // A null date fails as invalid. The instant is read in the device's time zone, so its
            // calendar day depends on that zone.
            val selectedDate = date?.toInstant()
                ?.atZone(ZoneId.systemDefault())
                ?.toLocalDate()
                ?: raise(DateError.DateInvalidError())

            val today = LocalDate.now()

            // Today counts as expired, so the earliest accepted date is tomorrow.
            if (!selectedDate.isAfter(today)) {
                raise(DateError.DateExpiredError())
            }

            if (maxYears != null) {
                val maxDate = today.plusYears(maxYears)

                // The limit is inclusive. With maxYears = 2, the same day two years ahead passes
                // and the day after fails.
                if (selectedDate.isAfter(maxDate)) {
                    raise(DateError.FutureDateOutOfRangeError())
                }
            }
        }
    }
}
