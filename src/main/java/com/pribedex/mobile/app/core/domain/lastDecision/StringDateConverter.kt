package com.pribedex.mobile.app.core.domain.lastDecision

/**
 * Converts a date string to the form LastDecision stores; LastDecision keeps eventTime as a
 * ZonedDateTime.
 */
interface StringDateConverter {
    suspend fun convert(input: String): String
}
