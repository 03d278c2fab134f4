/*
 * JUnit rule that installs a fresh StandardTestDispatcher as Dispatchers.Main before each test and
 * restores the real Main afterwards. Code on Main then runs on a controllable test scheduler.
 */
package com.pribedex.mobile.app.core.common.testing

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain

import org.jetbrains.annotations.TestOnly
import org.junit.rules.TestWatcher
import org.junit.runner.Description

@ExperimentalCoroutinesApi
@TestOnly
class MainDispatcherRule: TestWatcher() {

    override fun starting(description: Description) {
        Dispatchers.setMain(StandardTestDispatcher())
    }

    /**
     * TestWatcher calls this whether the test passed or failed, so the swapped Main never leaks
     * into later tests.
     */
    override fun finished(description: Description) {
        Dispatchers.resetMain()
    }

}
