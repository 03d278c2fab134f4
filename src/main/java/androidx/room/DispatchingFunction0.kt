package androidx.room

/**
 * Runs [target] as a transaction body; [kind] 2 (the only one used) runs it as a Runnable.
 */
class DispatchingFunction0(private val target: Any?, private val kind: Int) : Runnable {
    override fun run() = (target as Runnable).run()
}
