@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.work.impl.utils

import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkManagerImpl

/**
 * Transaction body that cancels every unfinished work of one unique name; [kind] 1 (the only one
 * used) takes the database, the name and the WorkManager.
 */
class WorkTransactionBlock(
    private val workDatabase: WorkDatabase,
    private val name: String,
    private val workManager: WorkManagerImpl,
    private val kind: Int,
) : Runnable {
    override fun run() {
        for (workSpecId in workDatabase.workSpecDao().getUnfinishedWorkWithName(name)) cancel(workManager, workSpecId)
    }
}
