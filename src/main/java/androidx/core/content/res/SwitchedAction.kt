@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.core.content.res

import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.cancel
import java.util.UUID

/**
 * Transaction body that cancels one work by id; [kind] 5 (the only one used) takes the
 * WorkManager and the id.
 */
class SwitchedAction(private val kind: Int, private val first: Any?, private val second: Any?) : Runnable {
    override fun run() = cancel(first as WorkManagerImpl, (second as UUID).toString())
}
