package com.pribedex.mobile.app.feature.drive.ntp

/**
 * Declares no members, so getNtpTime is reachable only through DefaultNtpService.
 */
internal interface NtpService
