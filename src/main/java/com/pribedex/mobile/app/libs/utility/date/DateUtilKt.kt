/*
 * Converts between java.util.Date, LocalDate and strings using the pattern carried by each
 * DateFormat value, resolving instants in the system default time zone. parseDate returns null on
 * a DateTimeParseException, and convertDateFormat builds on it, so unparseable input gives null
 * instead of throwing.
 */
package com.pribedex.mobile.app.libs.utility.date

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Date
import java.util.Locale

fun Date.formatDate(pattern: DateFormat): String {
    val instant: Instant = this.toInstant()
    val zone: ZoneId = ZoneId.systemDefault()
    val localDate = instant.atZone(zone).toLocalDate()
    // Locale.US keeps month and day names the same on every device; parseDate and
    // convertDateFormat use the default locale instead.
    val formatter = DateTimeFormatter.ofPattern(
        pattern.pattern,
        Locale.US
    )
    return localDate.format(formatter)
}

fun parseDate(dateString: String, pattern: DateFormat): LocalDate? {
    return try {
        val formatter = DateTimeFormatter.ofPattern(pattern.pattern)
        LocalDate.parse(dateString, formatter)
    } catch (e: DateTimeParseException) {
        null
    }
}

fun String.convertDateFormat(
    previousFormat: DateFormat,
    newFormat: DateFormat
): String? {
    val localDate = parseDate(this, previousFormat)
    val newDateFormat =
        DateTimeFormatter.ofPattern(newFormat.pattern)
    return if (localDate != null) {
        // This format gets a LocalDateTime at midnight, because formatting a bare LocalDate with a
        // pattern holding time fields throws.
        if(newFormat == DateFormat.YYYY_MM_DD_T_TIME) {
            localDate.atStartOfDay().format(newDateFormat)
        } else
        localDate.format(newDateFormat)
    } else {
        null
    }
}

// Keeps only the digits and inserts the format's separator after each configured digit count.
fun applyDateSeparators(dateString: String, dateFormat: DateFormat): String {
    return dateString.filter { it.isDigit() }.let { str ->
        StringBuilder().apply {
            str.forEachIndexed { index, d ->
                append(d)
                // index + 1 is the count of digits appended so far; with positions 2 and 4 and
                // separator "/", "12252024" becomes "12/25/2024", and "1225" becomes "12/25/".
                if(index + 1 in dateFormat.separatorPositions) append(dateFormat.separator)
            }
        }.toString()
    }
}

fun LocalDate.toDate(): Date {
    // Midnight in the system default zone, the same zone formatDate uses, so converting back gives
    // the same day.
    val instant: Instant = this.atStartOfDay(ZoneId.systemDefault()).toInstant()
    return Date.from(instant)
}
