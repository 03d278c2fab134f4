/*
 * Forwards each lifecycle event downstream as an in-background flag, using the same mapping as
 * observeAppInBackground.
 */
package com.pribedex.mobile.app.feature.drive.manager.drivemode

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.FlowCollector

class DriveModeManagerSpecialInlinedMap2Collector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Lifecycle.Event> {

    override suspend fun emit(value: Lifecycle.Event) {
        val event = value
        // For example, ON_PAUSE or ON_STOP yields true, while ON_RESUME yields false.
        downstream.emit(
            event != Lifecycle.Event.ON_CREATE &&
                event != Lifecycle.Event.ON_START &&
                event != Lifecycle.Event.ON_RESUME
        )
    }
}
