/*
 * Drives CoroutineJobScheduler on runTest's virtual clock. Each job reads
 * testScheduler.currentTime to record when it started. The scheduler lives in backgroundScope, so
 * its work is cancelled when the test body ends instead of keeping runTest waiting.
 */
package com.pribedex.mobile.app.libs.utility.scheduler

import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Test

// Bypass messages, analytics and service starts go through this scheduler: queued jobs run one at a time,
// throttled ones run once per key and window.
class CoroutineJobSchedulerTest {

    @Test
    fun `queued jobs run in order, one at a time with a pause, and a failing job does not stop the queue`() = runTest {
        // A 200 ms pause between queued jobs. a starts at 0 and runs 100 ms, so b starts at 300
        // and c at 500. c has timeout 0, and d follows it at 500 with no pause.
        val scheduler = CoroutineJobScheduler(backgroundScope, 200.milliseconds)
        val ran = mutableListOf<String>()
        val clock = testScheduler
        // a throws after its delay, yet b still runs, so a failing job does not end the queue.
        scheduler.add("a", ScheduleStrategy.Queue) { ran += "a@${clock.currentTime}"; delay(100); error("boom") }
        scheduler.add("b", ScheduleStrategy.Queue) { ran += "b@${clock.currentTime}" }
        scheduler.add("c", ScheduleStrategy.Queue, timeout = 0.milliseconds) { ran += "c@${clock.currentTime}" }
        scheduler.add("d", ScheduleStrategy.Queue) { ran += "d@${clock.currentTime}" }
        // 1000 ms of virtual time covers the 500 the four jobs need.
        advanceTimeBy(1_000)
        assertEquals(listOf("a@0", "b@300", "c@500", "d@500"), ran)
    }

    @Test
    fun `a throttled key runs once within its window, other keys are not held back`() = runTest {
        // With a zero pause, only the throttle windows decide what runs.
        val scheduler = CoroutineJobScheduler(backgroundScope, 0.milliseconds)
        val ran = mutableListOf<String>()
        // Three adds of one key inside one window; only the first runs, and stop is not held back
        // by them.
        repeat(3) { scheduler.add("start", ScheduleStrategy.Throttle(500.milliseconds)) { ran += "start" } }
        scheduler.add("stop", ScheduleStrategy.Throttle(500.milliseconds)) { ran += "stop" }
        advanceTimeBy(400)
        // At 400 ms the 500 ms window opened at 0 is still open, so this job is dropped.
        scheduler.add("start", ScheduleStrategy.Throttle(500.milliseconds)) { ran += "start again too soon" }
        advanceTimeBy(200)
        // At 600 ms that window has closed, so this start runs.
        scheduler.add("start", ScheduleStrategy.Throttle(500.milliseconds)) { ran += "start again" }
        advanceTimeBy(1_000)
        assertEquals(listOf("start", "stop", "start again"), ran)
    }
}
