/*
 * Carries what ExportItem needs. isSysAdmin decides whether the button appears, while the logs,
 * device and sync data, and metered-connection flag become the CSV content.
 */
package com.pribedex.mobile.app.feature.settings.csv

import android.content.Intent
import com.pribedex.mobile.app.core.domain.common.models.DeviceInfoWithSyncData
import com.pribedex.mobile.app.core.domain.logInfo.models.LogInfo

data class ExportCsvState(
  val displayDebugScreen: Boolean,
  val isMeteredConnection: Boolean,
  val isSysAdmin: Boolean,
  val csvDocumentIntent: Intent?,
  val deviceInfoWithSyncData: DeviceInfoWithSyncData,
  val logInfoList: List<LogInfo>,
) {
  companion object {
    /**
     * In this starting value, isSysAdmin is false, so ExportItem renders nothing. The log list and
     * device info are also empty.
     */
    val defaultState =
        ExportCsvState(
            displayDebugScreen = false,
            isMeteredConnection = false,
            isSysAdmin = false,
            csvDocumentIntent = null,
            deviceInfoWithSyncData = DeviceInfoWithSyncData.EMPTY,
            logInfoList = emptyList(),
        )
  }
}
