package com.pribedex.mobile.app.core.googleplay

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * A [PlayServicesAvailabilityMonitor] that always reports Google Play Services as available.
 */
class AlwaysAvailablePlayServicesMonitor @Inject constructor() : PlayServicesAvailabilityMonitor {
    /**
     * A flow that always returns "true".
     */
    override val availability: Flow<Boolean> = flowOf(true)
}
