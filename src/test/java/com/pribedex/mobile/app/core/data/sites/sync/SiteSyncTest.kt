package com.pribedex.mobile.app.core.data.sites.sync

import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ProgressUpdater
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import com.pribedex.mobile.android.AppRunner
import com.pribedex.mobile.android.PrepassApplication
import com.pribedex.mobile.android.Ui
import com.pribedex.mobile.android.appDatabase
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The hourly SyncWorker, built by the app's own worker factory, refreshes the site catalogue while signed in. */
@RunWith(AppRunner::class)
@Config(application = PrepassApplication::class)
class SiteSyncTest {
    /**
     * Runs SyncWorker once as WorkManager does: made by the app's own worker factory (Hilt's), then doWork; returns
     * its SYNC_RESULT. (WorkManager's process-wide instance outlives a Robolectric test's application, so the worker
     * isn't enqueued there.)
     */
    private fun runWorker(): String? {
        val app = RuntimeEnvironment.getApplication() as PrepassApplication
        val executor = Executors.newSingleThreadExecutor()
        val parameters = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(),
            0, 0, executor, Dispatchers.Default, WorkManagerTaskExecutor(executor), app.workManagerConfiguration.workerFactory,
            ProgressUpdater { _, _, _ -> error("no progress") }, ForegroundUpdater { _, _, _ -> error("no foreground") })
        val worker = app.workManagerConfiguration.workerFactory.createWorker(app, SyncWorker::class.java.name, parameters)
        return runBlocking { withTimeout(20_000) { (worker as SyncWorker).doWork() } }.outputData.getString("SYNC_RESULT")
    }

    @Test
    fun `the sync worker fetches the sites for a signed-in user`() {
        assertEquals("SessionNotAuthenticated", runWorker())
        val activity = Ui.launch()
        Ui.signIn(Ui.ADMIN, Ui.ADMIN_PASSWORD)
        activity.pause().stop().destroy()
        assertEquals("SyncSuccessful", runWorker())
        val db = appDatabase()
        assertEquals(3, runBlocking { db.siteDao().getAllSites().size })
        db.close()
    }
}
