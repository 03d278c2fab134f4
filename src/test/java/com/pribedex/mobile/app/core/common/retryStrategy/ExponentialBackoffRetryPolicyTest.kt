package com.pribedex.mobile.app.core.common.retryStrategy

import org.junit.Assert.assertEquals
import org.junit.Test

// The bypass websocket waits longer before each reconnect: 1 s doubling, capped at 60 s.
class ExponentialBackoffRetryPolicyTest {

    @Test
    fun `the default delay doubles from one second up to the one minute cap`() {
        val policy = ExponentialBackoffRetryPolicy()
        assertEquals(listOf(1000L, 2000L, 4000L, 32000L, 60000L, 60000L), listOf(1, 2, 3, 6, 7, 20).map { policy.computeDefaultDelay(it) })
        assertEquals(listOf(true, false), listOf(5, 6).map { policy.shouldRetry(it, 5) })
    }
}
