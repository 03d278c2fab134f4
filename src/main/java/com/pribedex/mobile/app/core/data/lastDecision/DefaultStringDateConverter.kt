/*
 * Normalizes a date-time string on the default dispatcher by parsing it as a zoned date-time and
 * reformatting it with the ISO offset pattern.
 */
package com.pribedex.mobile.app.core.data.lastDecision

import com.pribedex.mobile.app.core.domain.lastDecision.StringDateConverter
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class DefaultStringDateConverter @Inject constructor(): StringDateConverter {
    override suspend fun convert(input: String): String = withContext(Dispatchers.Default) {
        // A bracketed zone ID in the input is dropped from the output, and unparseable input
        // throws.
        ZonedDateTime.parse(input).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
    }
}
