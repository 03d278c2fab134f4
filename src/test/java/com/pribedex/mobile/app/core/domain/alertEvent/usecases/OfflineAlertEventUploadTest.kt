/*
 * Launches and signs in once, closes that activity, then writes an alert event straight into the
 * app database's alert-event table. It relaunches and polls twice: once until the Backend's
 * recorded "alertEvents" state holds the event, and once until the local table is empty. A final
 * assert checks that the backend state also holds the event's id.
 */
package com.pribedex.mobile.app.core.domain.alertEvent.usecases

import com.pribedex.mobile.android.AppRunner
import com.pribedex.mobile.android.Backend
import com.pribedex.mobile.android.PrepassApplication
import com.pribedex.mobile.android.Ui
import com.pribedex.mobile.android.appDatabase
import com.pribedex.mobile.app.core.data.alertEvent.local.enties.DBAlertEvent
import com.pribedex.mobile.app.core.data.alertEvent.local.enties.DBDisplayStatus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * A safety-alert event that could not be posted (kept in the app's offline table) is posted to the backend
 * when the app next runs on a network, and leaves the offline table.
 */
@RunWith(AppRunner::class)
@Config(application = PrepassApplication::class)
class OfflineAlertEventUploadTest {
    @Test
    fun `an alert event kept offline is posted once the app is online`() {
        val first = Ui.launch()
        Ui.signIn(Ui.ADMIN, Ui.ADMIN_PASSWORD)
        // The row is written only after this first activity is destroyed, so the relaunch below is
        // what finds it.
        first.pause().stop().destroy()
        val db = appDatabase()
        val alertId = "a1-lowclearance-hillsboro"
        runBlocking {
            db.alertEventDao().upsertAlertEvent(DBAlertEvent(alertId, "Low bridge on FM 286", null, "Static", null,
                "OFFLINE1", "TX", "1XKYD49X7NJ100231", "2025-01-01T10:00:00-06:00", -97.115, 32.03, 1,
                null, null, null, null, DBDisplayStatus.NONE))
        }
        Ui.launch()
        // The wait matches the sixth constructor value, OFFLINE1; the id itself is asserted after
        // both waits pass.
        Ui.waitUntil("the backend to receive the event") { Backend.state("alertEvents").contains("OFFLINE1") }
        // An empty table shows the row was removed after posting, not merely sent.
        Ui.waitUntil("the offline table to empty") { runBlocking { db.alertEventDao().getAllAlertEvents().isEmpty() } }
        assertTrue(Backend.state("alertEvents").contains(alertId))
        db.close()
    }
}
