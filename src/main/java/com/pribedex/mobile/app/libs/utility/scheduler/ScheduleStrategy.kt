/*
 * A closed set of scheduling options. Debounce and Throttle carry a duration that defaults to 500
 * ms, and Queue carries none.
 */
package com.pribedex.mobile.app.libs.utility.scheduler

import kotlin.time.Duration

sealed interface ScheduleStrategy {

    data class Debounce(
        val debounceTimer:Duration = defaultDebounceDuration
    ): ScheduleStrategy

    data class Throttle(
        val throttleDuration: Duration = defaultThrottleDuration
    ) : ScheduleStrategy

    data object Queue : ScheduleStrategy
}
