/*
 * Writes the NTP time, as a string, into the caller's ref for later reading.
 */
package com.pribedex.mobile.app.feature.drive.manager.drivemode

import kotlin.jvm.internal.Ref

internal suspend fun DriveModeManager.loadAlertExitTimestamp(timestampRef: Ref.ObjectRef<String>) {
    timestampRef.element = ntpService.getNtpTime().toString()
}
