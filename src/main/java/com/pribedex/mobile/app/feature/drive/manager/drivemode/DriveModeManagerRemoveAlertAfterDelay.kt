/*
 * Removes the alert once the ref's timeout has elapsed.
 */
package com.pribedex.mobile.app.feature.drive.manager.drivemode

import com.pribedex.mobile.app.core.domain.alert.models.Alert
import com.pribedex.mobile.app.core.domain.common.models.Location
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

internal suspend fun DriveModeManager.removeAlertAfterDelay(
    timeoutRef: Ref.LongRef,
    alert: Alert,
    location: Location
) {
    // The ref is read once here, so later changes to it don't reschedule, and cancelling here
    // skips the removal.
    delay(timeoutRef.element)
    removeAlert(alert, location)
}
