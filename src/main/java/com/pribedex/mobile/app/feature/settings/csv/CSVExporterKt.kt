/*
 * Renders an Export button, shown only to system admins, that saves the state's logs as a CSV
 * file. Pressing it opens the system create-document picker, and the chosen URI is stored in
 * remembered state. On the next composition that finds a URI set, the file is written through
 * writeCsv, the URI is cleared and onExported runs. The battery level is read again from the
 * sticky battery broadcast on every composition.
 */
@file:JvmName("CSVExporterKt")

package com.pribedex.mobile.app.feature.settings.csv

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.BatteryManager
import android.telephony.TelephonyManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pribedex.mobile.app.libs.designsystem.theme.colorPinkLight

@SuppressLint("HardwareIds")
@Composable
fun ExportItem(exportCsvState: ExportCsvState, onExported: () -> Unit = {}) {
  // Non-admins get no button and no picker launcher.
  if (!exportCsvState.isSysAdmin) return
  val context = LocalContext.current

  // Registering a null receiver returns the last sticky battery broadcast without subscribing to
  // updates, and the result may be null.
  val batteryStatus: Intent? = IntentFilter(Intent.ACTION_BATTERY_CHANGED).let { filter ->
    context.registerReceiver(null, filter)
  }
  val batteryLevel: Float = batteryStatus?.let { intent ->
    val level: Int = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
    val scale: Int = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
    // Level is multiplied by 100 as an Int and then divided as a Float. For example, level 45 on
    // scale 50 gives 4500 / 50f = 90.0. With no broadcast the level is 0.
    level * 100 / scale.toFloat()
  } ?: 0.toFloat()

    // The chosen document is written on the next composition
    val documentUri = remember { mutableStateOf<Uri?>(null) }
    // A cancelled picker returns null, which leaves documentUri empty and skips the write.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("text/csv")) { saved ->
        documentUri.value = saved
    }
    val contentResolver = context.contentResolver
    val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

    // If the output stream cannot be opened, nothing is written, but the URI is still cleared and
    // onExported still runs.
    documentUri.value?.let { uri ->
        contentResolver.openOutputStream(uri)?.use { stream ->
            stream.writeCsv(
                context = context,
                deviceInfoWithSyncData = exportCsvState.deviceInfoWithSyncData,
                logInfoList = exportCsvState.logInfoList,
                telephonyManager = telephonyManager,
                batteryLevel = batteryLevel,
                isMeteredConnection = exportCsvState.isMeteredConnection,
            )
        }
        // Clearing the URI stops later recompositions from writing the same file again.
        documentUri.value = null
        onExported()
    }

  // The picker suggests LogsExported.csv as the file name.
  OutlinedButton(
      enabled = true,
      onClick = {
        launcher.launch("LogsExported.csv")
      },
      modifier = Modifier.size(32.dp).testTag(CsvTestTag.ExportBtn),
      shape = RoundedCornerShape(4.dp),
      border = BorderStroke(1.dp, colorPinkLight),
      contentPadding = PaddingValues(horizontal = 10.dp, vertical = 2.dp),
      content = {
        Text(
            "Export",
            color = colorPinkLight,
            fontSize = 16.sp,
        )
      },
  )
}
