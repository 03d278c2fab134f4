package com.pribedex.mobile.app.core.data.util.format

import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

/**
 * All formatting uses GMT, which is what makes the trailing 'Z' correct.
 */
public val gmtTimeZone: TimeZone = TimeZone.getTimeZone("GMT")

public fun String.charMatchesAt(position: Int, char: Char): Boolean = position < length && this[position] == char

/** Formats a date into an ISO 8601 compatible string. */
public fun Date.formatIso8601(): String {
    val tz = gmtTimeZone
    val calendar: GregorianCalendar = GregorianCalendar(tz, Locale.US)
    @Suppress("AvoidSpecifyingLocaleToDefault")
    calendar.time = this

    // estimate capacity of buffer as close as we can (yeah, that's pretty ugly but...)
    val capacity = "yyyy-MM-ddThh:mm:ss.sssZ".length
    val formatted = StringBuilder(capacity)
    padInt(formatted, calendar.get(Calendar.YEAR), "yyyy".length)
    formatted.append('-')
    // Calendar months are zero-based, so January is 0 and needs +1.
    padInt(formatted, calendar.get(Calendar.MONTH) + 1, "MM".length)
    formatted.append('-')
    padInt(formatted, calendar.get(Calendar.DAY_OF_MONTH), "dd".length)
    formatted.append('T')
    // HOUR_OF_DAY is the 24-hour clock, so 3 PM is written as 15.
    padInt(formatted, calendar.get(Calendar.HOUR_OF_DAY), "hh".length)
    formatted.append(':')
    padInt(formatted, calendar.get(Calendar.MINUTE), "mm".length)
    formatted.append(':')
    padInt(formatted, calendar.get(Calendar.SECOND), "ss".length)
    formatted.append('.')
    padInt(formatted, calendar.get(Calendar.MILLISECOND), "sss".length)

    formatted.append('Z')
    return formatted.toString()
}

/** Zero pad a number to a specified length */
private fun padInt(buffer: StringBuilder, value: Int, length: Int) {
    val strValue = value.toString()
    // Pads with leading zeros, so value 7 with length 3 gives "007". A value longer than length is
    // appended whole, never truncated.
    for (i in length - strValue.length downTo 1) {
        buffer.append('0')
    }
    buffer.append(strValue)
}

/**
 * Parses the digits of this string between [beginOffset] and [endOffset] as a non-negative number.
 *
 * @throws NumberFormatException if the range is invalid or contains a non numeric char.
 */
@Throws(NumberFormatException::class)
public fun String.parseDigits(beginOffset: Int, endOffset: Int): Int {
    if (beginOffset < 0 || endOffset > length || beginOffset > endOffset) {
        throw NumberFormatException(this)
    }

    var result = 0

    var i = beginOffset
    // The digits are summed as a negative number and negated at the end. For example, "042" builds
    // -42 and returns 42.
    while (i < endOffset) {
        val digit: Int = Character.digit(get(i++), 10)
        if (digit < 0) {
            throw NumberFormatException("Invalid number: ${substring(beginOffset, endOffset)}")
        }
        result *= 10
        result -= digit
    }
    return -result
}
