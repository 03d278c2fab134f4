/*
 * DefaultNtpRefresher fills fetchTime with server time and ntpTime with device time.
 */
package com.pribedex.mobile.app.feature.drive.ntp

import java.time.LocalDateTime

internal data class NtpTimeStamp(val fetchTime: LocalDateTime, val ntpTime: LocalDateTime)
