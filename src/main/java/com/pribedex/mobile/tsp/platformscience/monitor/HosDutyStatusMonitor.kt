/*
 * Exposes the driver's HOS duty status as a Flow for observers to collect.
 */
package com.pribedex.mobile.tsp.platformscience.monitor

import com.talnemex.hossdk.data.HosStatus
import kotlinx.coroutines.flow.Flow

interface HosDutyStatusMonitor {

  val driverDutyStatus: Flow<HosStatus>
}
