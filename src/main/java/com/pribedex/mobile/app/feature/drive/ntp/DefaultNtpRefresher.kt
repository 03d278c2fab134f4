package com.pribedex.mobile.app.feature.drive.ntp

import javax.inject.Inject

import android.util.Log
import com.pribedex.mobile.app.core.data.ntp.DefaultNtpRepository
import java.time.LocalDateTime
import java.time.ZoneOffset

internal class DefaultNtpRefresher @Inject constructor(
    private val repository: DefaultNtpRepository
): NtpRefresher {

    /**
     * Returns null when no sample has a round trip under 500 ms.
     */
    suspend fun getFreshTimeStamp(): NtpTimeStamp? {
        val maximumAttemptCount = 3
        val acceptableSpanOfTimeBetweenRequestAndResponseInMilliseconds = 500L
        val ideallyResponseTimeInMilliseconds = 250L
        var attemptCount = 0
        var bestSpanOfTimeBetweenRequestAndResponseInMilliseconds = Long.MAX_VALUE
        var bestNtpTime: LocalDateTime? = null
        var bestLocalTime: LocalDateTime? = null

        // Ends after three attempts, or as soon as the best round trip is 250 ms or less.
        // Round trips of 400, 300 and 200 ms keep the 200 ms sample; a first sample of 180 ms ends
        // the loop at once.
        do {
            val requestOfSystemTimeInMilliseconds = System.currentTimeMillis()
            try {
                val ntpTime = repository.getNtpTime()
                val localTime = LocalDateTime.now(ZoneOffset.UTC)
                val responseOfSystemTimeInMilliseconds = System.currentTimeMillis()
                val spanOfTimeBetweenRequestAndResponseInMilliseconds = responseOfSystemTimeInMilliseconds - requestOfSystemTimeInMilliseconds

                // A year of 1900 or earlier, such as the zero timestamp the repository returns
                // when offline or after its retries fail, is discarded but still counts as an
                // attempt.
                if (ntpTime.year > 1900) {
                    // Both the NTP time and the local clock reading from the same round trip are
                    // kept, so their offset stays paired.
                    if (spanOfTimeBetweenRequestAndResponseInMilliseconds < acceptableSpanOfTimeBetweenRequestAndResponseInMilliseconds) {
                        if (spanOfTimeBetweenRequestAndResponseInMilliseconds < bestSpanOfTimeBetweenRequestAndResponseInMilliseconds) {
                            bestNtpTime = ntpTime
                            bestLocalTime = localTime
                            bestSpanOfTimeBetweenRequestAndResponseInMilliseconds = spanOfTimeBetweenRequestAndResponseInMilliseconds
                        }
                    }
                }
            } catch (e: Exception) {
                Log.e("NtpService", e.message ?: "ntpRepository.getNtpTime() failed")
            }
            // Every try counts, whether it gave a sample, a discarded one or an error.
            ++attemptCount
        } while (attemptCount < maximumAttemptCount && bestSpanOfTimeBetweenRequestAndResponseInMilliseconds > ideallyResponseTimeInMilliseconds)

        return if (bestSpanOfTimeBetweenRequestAndResponseInMilliseconds == Long.MAX_VALUE || bestNtpTime == null || bestLocalTime == null) {
            null
        } else {
            // The NTP time goes into fetchTime and the local UTC clock into ntpTime.
            NtpTimeStamp(bestNtpTime, bestLocalTime)
        }
    }
}
