/*
 * Both durations are 500 ms and serve as defaults for ScheduleStrategy.
 */
package com.pribedex.mobile.app.libs.utility.scheduler

import kotlin.time.DurationUnit
import kotlin.time.toDuration

val defaultThrottleDuration = 500.toDuration(DurationUnit.MILLISECONDS)

val defaultDebounceDuration = 500.toDuration(DurationUnit.MILLISECONDS)
