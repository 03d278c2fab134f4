/*
 * Returns UTC device time shifted by the server offset in the last stamp, refreshing when there is
 * no stamp or it is too old. A failed refresh returns plain device time, and the next call tries
 * again.
 */
package com.pribedex.mobile.app.feature.drive.ntp

import javax.inject.Inject

import android.util.Log
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import kotlin.math.abs

internal class DefaultNtpService @Inject constructor(
    private val refresher: DefaultNtpRefresher
): NtpService {
	private var lastStamp: NtpTimeStamp? = null

	override suspend fun getNtpTime(): LocalDateTime {
        val sixHoursInHours = 6
        var delta = 0L

        // HOURS.between truncates, so a stamp 6 h 59 min old is kept, and a refresh starts at 7 h.
        if (lastStamp == null || sixHoursInHours < lastStamp?.let {
                    abs(ChronoUnit.HOURS.between(
						it.fetchTime, LocalDateTime.now(ZoneOffset.UTC)
                    ))
                }!!) {
            refreshTime()

            if (lastStamp == null) {
                Log.d("NtpService", "Failed to apply delta")

                return LocalDateTime.now(ZoneOffset.UTC)
            }
        }

        lastStamp?.let {
            // DefaultNtpRefresher stores server time in fetchTime and device time in ntpTime. So
            // server 12:00:05 against device 12:00:00 gives +5 s.
            delta = Duration.between(it.ntpTime, it.fetchTime).toNanos()
        }

        return LocalDateTime.now(ZoneOffset.UTC).plus(delta, ChronoUnit.NANOS)
	}

	suspend fun refreshTime() {
		lastStamp = refresher.getFreshTimeStamp()
	}
}
