package com.pribedex.mobile.app.core.lifecycle.monitor

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The app counts as in front only once started: an observer added while it is in the background catches up to ON_CREATE alone. */
class LifecycleMonitorTest {
    @Test
    fun `created alone is the background, started and resumed the foreground`() = runBlocking {
        assertEquals(false, MutableStateFlow(Lifecycle.Event.ON_CREATE).mapIsForeground().first())
        assertEquals(true, MutableStateFlow(Lifecycle.Event.ON_START).mapIsForeground().first())
        assertEquals(false, MutableStateFlow(Lifecycle.Event.ON_STOP).mapIsForeground().first())
    }
}
