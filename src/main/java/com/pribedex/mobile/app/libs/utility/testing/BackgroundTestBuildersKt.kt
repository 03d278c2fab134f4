/*
 * Runs a coroutine test body in one of two ways: on an unconfined test dispatcher that shares the
 * test scheduler, or on Dispatchers.IO under a wall-clock timeout.
 */
package com.pribedex.mobile.app.libs.utility.testing

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

fun TestScope.runBackgroundTest(
    useUnconfinedTestDispatcher: Boolean = false,
    timeout: Duration = 5000.milliseconds,
    testBody: suspend TestScope.() -> Unit
) {
    return if(useUnconfinedTestDispatcher) {
        // Sharing testScheduler keeps virtual time in step with the receiver scope, and this path
        // applies no withTimeout.
        runTest(context = UnconfinedTestDispatcher(testScheduler)) {
            testBody()
        }
    }
    else
        runTest {
            // On IO, delays run in real time, so a body that runs past the timeout (5000 ms by
            // default) throws TimeoutCancellationException.
            withContext(Dispatchers.IO) {
                withTimeout(timeout) {
                    testBody()
                }
            }
        }
}
