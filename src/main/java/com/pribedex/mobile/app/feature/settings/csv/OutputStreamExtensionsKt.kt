/*
 * Writes log entries to an output stream as CSV. The output is a blank line, then a header row
 * from a string resource, then one row per LogInfo. Each row mixes the entry's own fields with
 * values shared by every row: memory in use, battery level, metered flag, carrier name, and device
 * and sync data. Fields are joined with ", ", and the writer is flushed but never closed, so
 * closing the stream is up to the caller.
 */
package com.pribedex.mobile.app.feature.settings.csv

import android.annotation.SuppressLint
import android.content.Context
import android.telephony.TelephonyManager
import com.pribedex.mobile.app.core.domain.common.models.DeviceInfoWithSyncData
import com.pribedex.mobile.app.core.domain.logInfo.models.LogInfo
import com.pribedex.mobile.app.feature.settings.R
import java.io.BufferedWriter
import java.io.OutputStream
import java.io.OutputStreamWriter

@SuppressLint("HardwareIds")
fun OutputStream.writeCsv(
    context: Context,
    deviceInfoWithSyncData: DeviceInfoWithSyncData,
    logInfoList: List<LogInfo>,
    telephonyManager: TelephonyManager,
    batteryLevel: Float,
    isMeteredConnection: Boolean,
) {
  val runtime = Runtime.getRuntime()
  // Heap in use, in MiB, by integer division. For example, 3,145,728 bytes gives 3, and anything
  // under 1 MiB gives 0.
  val usedMemInMB = (runtime.totalMemory() - runtime.freeMemory()) / 1048576L
  val resources = context.resources
  // Uses UTF-8 with an 8,192-character buffer, so rows reach the stream only when the buffer fills
  // or on the final flush.
  val bw = BufferedWriter(OutputStreamWriter(this, Charsets.UTF_8), 8192)
  var line = ""
  System.getProperty("os.version")
  // The file begins with an empty line before the header.
  bw.newLine()
  line = resources.getString(R.string.log_headers)
  bw.write(line)
  bw.newLine()
  // An empty list yields only the blank line and the header. The carrier name is queried again for
  // each row.
  logInfoList.forEach {
    // Commas are removed from humanTime, info and fenceName so they can't split into extra columns.
    line =
        StringBuilder()
            .append(it.time)
            .append(", ")
            .append(it.humanTime.replace(",", ""))
            .append(", ")
            .append(it.info.toString().replace(",", ""))
            .append(", ")
            .append(it.currentLatitude)
            .append(", ")
            .append(it.currentLongitude)
            .append(", ")
            .append(it.fenceId)
            .append(", ")
            .append(it.fenceName.toString().replace(",", ""))
            .append(", ")
            .append(it.fenceLatitude)
            .append(", ")
            .append(it.fenceLongitude)
            .append(", ")
            .append(it.inside)
            .append(", ")
            .append(it.mph)
            .append(", ")
            .append(it.course)
            .append(", ")
            .append(isMeteredConnection)
            .append(", ")
            .append(telephonyManager.simCarrierIdName)
            .append(", ")
            .append(it.background)
            .append(", ")
            .append(batteryLevel)
            .append(", ")
            .append(deviceInfoWithSyncData.deviceInfo.osVersion)
            .append(", ")
            .append(deviceInfoWithSyncData.deviceInfo.manufacturer)
            .append(", ")
            .append(usedMemInMB)
            .append(", ")
            .append(deviceInfoWithSyncData.siteCount)
            .append(", ")
            .append(deviceInfoWithSyncData.alertTypeCount)
            .append(", ")
            .append(deviceInfoWithSyncData.lastSiteSync)
            .append(", ")
            .append(deviceInfoWithSyncData.lastAlertSync)
            .toString()
    bw.write(line)
    bw.newLine()
  }
  // Without this flush, rows still in the buffer would never reach the stream, because the writer
  // is not closed here.
  bw.flush()
}
