package com.pribedex.mobile.app.core.data.sites.sync

import androidx.work.WorkManager

/**
 * Keeps the injected WorkManager publicly reachable as worker.
 */
class SyncScheduler(val worker: WorkManager) {

    companion object
}
