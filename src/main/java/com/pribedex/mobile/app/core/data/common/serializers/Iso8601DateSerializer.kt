/*
 * Reads and writes Iso8601Date for Moshi and Room, and writing is left to formatIso8601. Reading
 * first normalizes the string so that it carries a zone designator. It then walks the string with
 * one position cursor, reading fixed-width digit fields for the date, time and fraction, optional
 * separators, and finally the zone suffix. The fields go into a non-lenient GregorianCalendar in
 * the resolved zone, so out-of-range values fail as JsonDataException.
 */
package com.pribedex.mobile.app.core.data.common.serializers

import androidx.room.TypeConverter
import com.pribedex.mobile.app.core.data.common.dtos.Iso8601Date
import com.pribedex.mobile.app.core.data.util.format.charMatchesAt
import com.pribedex.mobile.app.core.data.util.format.formatIso8601
import com.pribedex.mobile.app.core.data.util.format.gmtTimeZone
import com.pribedex.mobile.app.core.data.util.format.parseDigits
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.ToJson
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.TimeZone
import kotlin.math.min
import kotlin.math.pow

object Iso8601DateSerializer {

    @ToJson
    @TypeConverter
    fun toJson(date: Iso8601Date?): String? {
        return date?.value?.formatIso8601()
    }

    @FromJson
    @TypeConverter
    fun fromJson(dateString: String?): Iso8601Date? {
        // Null or blank input counts as absent, not as an error.
        if (dateString.isNullOrBlank()) return null

        // Values without a zone designator are read as UTC
        val cleanDate = when {
            dateString.contains("Z")            -> dateString
            dateString.contains("+")            -> dateString
            // A '-' after the 'T' is a negative offset, so the value already has a zone. Dashes in
            // the date part come before the 'T' and are not counted.
            dateString.contains("T") && dateString.substringAfter("T").contains("-") -> dateString
            dateString.contains("T")            -> "${dateString}Z"
            // A 10-character value is taken as a dashed date alone and gets midnight UTC. A
            // compact YYYYMMDD value is left as it is and reaches the date-only branch below.
            dateString.length == 10             -> "${dateString}T00:00:00Z"
            else                                -> dateString
        }

        return try {
            var timeZone: TimeZone = gmtTimeZone

            var position = 0

            // Reads a fixed-width field at the cursor and moves the cursor past it, so each field
            // must have exactly that many characters.
            fun nextDigits(numberOfDigits: Int): Int {
                val value =
                    cleanDate.parseDigits(
                        position,
                        position + numberOfDigits
                    )
                position += numberOfDigits
                return value
            }

            val year = nextDigits(numberOfDigits = 4)

            // Separators are optional, so both the YYYY-MM-DD and the YYYYMMDD layouts are read.
            if (cleanDate.charMatchesAt(position = position, char = '-')) {
                position++
            }

            val month = nextDigits(numberOfDigits = 2)

            if (cleanDate.charMatchesAt(position = position, char = '-')) {
                position++
            }

            val day = nextDigits(numberOfDigits = 2)

            val hasTime = cleanDate.charMatchesAt(position = position, char = 'T')

            val time: Date
            // Reached only for a date-only value with nothing after the day. This calendar uses
            // UTC, giving midnight UTC as for dashed dates.
            if (!hasTime && cleanDate.length <= position) {
                val calendar = GregorianCalendar(timeZone)
                calendar.clear()
                calendar.set(year, month - 1, day)
                // Leniency is turned off before calendar.time computes the instant, so an
                // impossible date such as month 2, day 30 throws IllegalArgumentException.
                calendar.isLenient = false
                time = calendar.time
            } else {
                var hour = 0
                var minutes = 0
                var seconds = 0
                var milliseconds = 0

                if (hasTime) {
                    position++
                    hour = nextDigits(numberOfDigits = 2)

                    if (cleanDate.charMatchesAt(position = position, char = ':')) {
                        position++
                    }

                    minutes = nextDigits(numberOfDigits = 2)

                    if (cleanDate.charMatchesAt(position = position, char = ':')) {
                        position++
                    }

                    // Seconds are optional. If the zone designator follows the minutes directly,
                    // seconds stay 0.
                    if (position < cleanDate.length && cleanDate[position] !in charArrayOf('Z', '+', '-')) {
                        seconds = nextDigits(numberOfDigits = 2)

                        // Leap-second values are clamped to 59 because the non-lenient calendar
                        // rejects a SECOND of 60 or more.
                        if (seconds in 60..62) {
                            seconds = 59
                        }

                        // Fraction of a second, kept to millisecond precision
                        if (cleanDate.charMatchesAt(position = position, char = '.')) {
                            position++
                            val start = position
                            var end = cleanDate.length
                            // The scan treats the first character after '.' as part of the
                            // fraction and stops at the first non-digit, normally the zone
                            // designator.
                            for (i in start + 1 until cleanDate.length) {
                                if (cleanDate[i] !in '0'..'9') {
                                    end = i
                                    break
                                }
                            }

                            val fractionEnd = min(end, start + 3)
                            val fraction = cleanDate.parseDigits(start, fractionEnd)
                            // Fewer than three digits are scaled up: ".5" gives fraction 5 from 1
                            // digit, so 10^(3-1)*5 = 500 ms. For ".123456" only 123 is kept, and
                            // setting position to end skips the remaining digits.
                            milliseconds = (10.0.pow(3 - (fractionEnd - start)) * fraction).toInt()
                            position = end
                        }
                    }
                }

                if (position >= cleanDate.length) {
                    throw IllegalArgumentException("No time zone indicator")
                }

                val timeZoneIndicator = cleanDate[position]

                when (timeZoneIndicator) {
                    '+', '-' -> {
                        val timeZoneName = cleanDate.substring(position)

                        // Zero offsets keep the GMT default without a time zone lookup.
                        if ("+0000" != timeZoneName && "+00:00" != timeZoneName) {
                            val timeZoneId = "GMT$timeZoneName"

                            timeZone = TimeZone.getTimeZone(timeZoneId)
                            val actualTimeZoneId = timeZone.id

                            // TimeZone.getTimeZone falls back to GMT for ids it cannot parse, so
                            // an id that does not match is rejected. Colons are stripped so that
                            // "GMT+0530" matches a resolved "GMT+05:30".
                            if (actualTimeZoneId != timeZoneId && actualTimeZoneId.replace(":", "") != timeZoneId) {
                                throw IndexOutOfBoundsException(
                                    "Mismatching time zone indicator: $timeZoneId given, resolves to ${timeZone.id}"
                                )
                            }
                        }
                    }
                    'Z' -> {
                        // UTC, the default zone
                    }
                    else -> {
                        throw IndexOutOfBoundsException("Invalid time zone indicator '$timeZoneIndicator'")
                    }
                }

                // This calendar starts at the current time, but every field from year to
                // millisecond is set below, so none of the current time is left over.
                val calendar = GregorianCalendar(timeZone)
                calendar.isLenient = false
                calendar.set(Calendar.YEAR, year)
                calendar.set(Calendar.MONTH, month - 1)
                calendar.set(Calendar.DAY_OF_MONTH, day)
                calendar.set(Calendar.HOUR_OF_DAY, hour)
                calendar.set(Calendar.MINUTE, minutes)
                calendar.set(Calendar.SECOND, seconds)
                calendar.set(Calendar.MILLISECOND, milliseconds)
                time = calendar.time
            }

            Iso8601Date(value = time)
        } catch (ex: IndexOutOfBoundsException) {
            throw JsonDataException("Not an RFC 3339 date: $cleanDate", ex)
        } catch (ex: IllegalArgumentException) {
            throw JsonDataException("Not an RFC 3339 date: $cleanDate", ex)
        }
    }
}
