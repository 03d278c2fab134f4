/*
 * Keeps an injected WorkManager as a public property; this class declares no scheduling calls of
 * its own.
 */
package com.pribedex.mobile.app.core.data.sites.sync

import androidx.work.WorkManager
import javax.inject.Inject

class SyncScheduler @Inject constructor(val worker: WorkManager) {

    companion object
}
