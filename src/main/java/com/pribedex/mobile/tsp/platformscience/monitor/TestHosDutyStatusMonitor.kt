/*
 * Test double in which every instance exposes one shared MutableStateFlow, so a test sets
 * testDriverDutyStatus.value and any collector sees it. The flow starts at OFF_DUTY, and reset
 * restores that value between tests.
 */
package com.pribedex.mobile.tsp.platformscience.monitor

import com.talnemex.hossdk.data.HosStatus
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import org.jetbrains.annotations.TestOnly

class TestHosDutyStatusMonitor @Inject constructor() : HosDutyStatusMonitor {
  override val driverDutyStatus: Flow<HosStatus>
    get() = testDriverDutyStatus

  companion object {
    private val DEFAULT_STATUS = HosStatus.OFF_DUTY
    @TestOnly
    val testDriverDutyStatus: MutableStateFlow<HosStatus> = MutableStateFlow(DEFAULT_STATUS)

    @TestOnly
    fun reset() {
      testDriverDutyStatus.value = DEFAULT_STATUS
    }
  }
}
