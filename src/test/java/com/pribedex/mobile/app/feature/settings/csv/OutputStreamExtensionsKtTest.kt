/*
 * Calls writeCsv directly on an in-memory stream with a fixed device record, two log entries and a
 * shadowed carrier name, then reads values back by column name. Splitting the header and a row on
 * ", " and zipping them pairs each value with its column, so the checks hold whatever order the
 * columns are in.
 */
package com.pribedex.mobile.app.feature.settings.csv

import android.content.Context
import android.telephony.TelephonyManager
import androidx.test.core.app.ApplicationProvider
import com.pribedex.mobile.app.core.domain.common.models.AppVersion
import com.pribedex.mobile.app.core.domain.common.models.DeviceInfo
import com.pribedex.mobile.app.core.domain.common.models.DeviceInfoWithSyncData
import com.pribedex.mobile.app.core.domain.logInfo.models.LogInfo
import java.io.ByteArrayOutputStream
import java.time.ZoneOffset
import java.time.ZonedDateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Settings > export logs: a CSV with the header row, then one row per geofence log entry with the device data repeated.
@RunWith(RobolectricTestRunner::class)
class OutputStreamExtensionsKtTest {

    @Test
    fun `each log entry becomes one row under the header, in the header's column order`() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val telephony = context.getSystemService(TelephonyManager::class.java)!!
        // Supplies the carrier name that writeCsv reads from the TelephonyManager it is passed.
        shadowOf(telephony).setSimCarrierIdName("Carrier X")
        val sync = ZonedDateTime.of(2026, 12, 16, 5, 0, 0, 0, ZoneOffset.UTC)
        val device = DeviceInfoWithSyncData(DeviceInfo("Acme", "T1", "15", AppVersion("1.2.3")), 120, 7, 0, sync, null)
        val log = LogInfo("1765861200", "Dec 16, 2026 05:00", "Entered", 30.1, -97.2, "12", "Site 12", 30.2, -97.3, 55.5, 90.0, false)

        val out = ByteArrayOutputStream()
        // After the logs come the telephony service, battery level 80f and the metered flag true;
        // the second entry differs only in info and inside.
        out.writeCsv(context, device, listOf(log, log.copy(info = "Exited", inside = false)), telephony, 80f, true)

        val lines = out.toString(Charsets.UTF_8.name()).lines()
        val header = lines[1].split(", ")
        val row = lines[2].split(", ")
        // The output starts with a line break, so lines holds an empty line, the header, two rows
        // and the empty text after the final line break: five in all.
        assertEquals("", lines[0])
        assertEquals(5, lines.size)
        // Equal counts show that no value contains ", ", which would shift every later column.
        assertEquals(header.size, row.size)
        val byColumn = header.zip(row).toMap()
        assertEquals("Dec 16 2026 05:00", byColumn["human time"])
        assertEquals("true", byColumn["inside"])
        assertEquals("true", byColumn["metered connection"])
        assertEquals("Carrier X", byColumn["carrier"])
        // The Float level is written with its decimal part, and the null alert sync below is
        // written as the text null.
        assertEquals("80.0", byColumn["battery level"])
        assertEquals("Acme", byColumn["manufacturer"])
        assertEquals("120", byColumn["site count"])
        assertEquals(sync.toString(), byColumn["last site sync"])
        assertEquals("null", byColumn["last alert sync"])
        assertEquals("Exited", lines[3].split(", ")[2])
    }
}
