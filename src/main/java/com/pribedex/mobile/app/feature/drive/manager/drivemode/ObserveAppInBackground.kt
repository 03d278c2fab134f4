/*
 * Maps the lifecycle state flow to a background flag. It is true for every event except ON_CREATE,
 * ON_START and ON_RESUME, so ON_STOP gives true.
 */
package com.pribedex.mobile.app.feature.drive.manager.drivemode

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

internal fun StateFlow<Lifecycle.Event>.observeAppInBackground(): Flow<Boolean> =
    map { event ->
        event != Lifecycle.Event.ON_CREATE &&
            event != Lifecycle.Event.ON_START &&
            event != Lifecycle.Event.ON_RESUME
    }
