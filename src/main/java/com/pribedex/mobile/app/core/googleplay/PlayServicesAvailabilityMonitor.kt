package com.pribedex.mobile.app.core.googleplay

import kotlinx.coroutines.flow.Flow

/**
 * A class that provides information about the state of Google Play Services.
 */
interface PlayServicesAvailabilityMonitor {
    /**
     * A flow of boolean values that indicate the availability of Google Play Services on the
     * Android system.
     */
    val availability: Flow<Boolean>
}
