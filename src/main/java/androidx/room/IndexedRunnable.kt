package androidx.room

/**
 * The body dispatched to probe a Main dispatcher that is missing; dispatching it is expected to
 * throw, so running it does nothing.
 */
class IndexedRunnable(private val index: Int) : Runnable {
    override fun run() = Unit
}
