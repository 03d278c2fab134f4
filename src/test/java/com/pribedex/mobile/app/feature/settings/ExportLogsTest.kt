/*
 * Runs the whole export path in the launched app: a stored logging flag and one seeded drive-log
 * row come first, then the settings list is scrolled to reveal Export, and the picker request the
 * app starts is captured. The test then plays the picker's reply itself, sending the chosen
 * document to an in-memory stream, and reads back what the app wrote. The stream must be
 * registered before the reply is delivered, or the write has nowhere to land.
 */
package com.pribedex.mobile.app.feature.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import com.pribedex.mobile.android.AppRunner
import com.pribedex.mobile.android.PrepassApplication
import com.pribedex.mobile.android.Ui
import com.pribedex.mobile.android.appDatabase
import com.pribedex.mobile.app.core.data.logInfo.local.entities.DBLogInfo
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * With debug logging on, the settings screen offers Export; the user picks a document (system file picker) and
 * the drive log is written there as CSV, after which the stored log is cleared.
 */
@RunWith(AppRunner::class)
@Config(application = PrepassApplication::class)
class ExportLogsTest {
    @Test
    fun `export writes the drive log as CSV to the chosen document and clears it`() {
        val app = RuntimeEnvironment.getApplication()
        // commit() writes the flag synchronously, before Ui.launch, so the app already sees
        // logging on when it starts.
        app.getSharedPreferences("PreferencesPrePass", Context.MODE_PRIVATE).edit()
            .putBoolean("app_prepass_shared_preference_LoggingPreference", true).commit()
        val controller = Ui.launch()
        Ui.signIn(Ui.ADMIN, Ui.ADMIN_PASSWORD)
        Ui.click(text = "No, don")
        Ui.click(text = "Not now")
        val db = appDatabase()
        runBlocking {
            db.logInfoDao().upsert(DBLogInfo(0, "1736496000000", "Jan 10, 2025 8:00 AM", "Entered site", 32.011, -97.107,
                "101", "Hillsboro Northbound", 32.011, -97.107, true, 55.0, 180.0, false))
        }

        Ui.click(tag = "_bottom_navigation_App settings")
        // The settings list is lazy; scrolling to index 4 brings the Export row into composition
        // so its tag can be found.
        Ui.waitFor(tag = "settingList").config[SemanticsActions.ScrollToIndex].action!!(4)
        Ui.idle()
        Ui.click(tag = "Export CSV")
        // Drains every activity started so far; the last one is the document picker that the click
        // launched.
        val picker = generateSequence { shadowOf(app).nextStartedActivity }.last()
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.action)
        assertEquals("text/csv", picker.type)
        assertEquals("LogsExported.csv", picker.getStringExtra(Intent.EXTRA_TITLE))

        val document = Uri.parse("content://com.android.externalstorage.documents/document/primary%3ALogsExported.csv")
        val csv = ByteArrayOutputStream()
        // Anything the app writes to this content URI lands in the csv buffer.
        shadowOf(app.contentResolver).registerOutputStream(document, csv)
        shadowOf(controller.get()).receiveResult(picker, Activity.RESULT_OK, Intent().setData(document))
        Ui.idle()

        val lines = csv.toString(Charsets.UTF_8).trim().lines()
        assertTrue(lines.first(), lines.first().startsWith("time, human time, info"))
        // Only the prefix is checked; the comma inside the seeded human-readable time is dropped
        // in the CSV, which keeps the ", " column separator unambiguous.
        assertTrue(lines.last(), lines.last().startsWith("1736496000000, Jan 10 2025 8:00 AM, Entered site, 32.011, -97.107, 101, Hillsboro Northbound"))
        // Clearing can finish after the write, so this polls instead of checking once.
        Ui.waitUntil("the log to be cleared") { runBlocking { db.logInfoDao().getAll() }.isEmpty() }
        db.close()
    }
}
