package com.pribedex.mobile.app.feature.drive.ntp

import java.time.LocalDateTime

/**
 * The current time in UTC, corrected by the offset of an NTP server.
 */
interface NtpService {
    suspend fun getNtpTime(): LocalDateTime
}
