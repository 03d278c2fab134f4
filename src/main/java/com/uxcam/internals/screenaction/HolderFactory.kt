package com.uxcam.internals.screenaction

/** Provides a lambda that creates the CompositionContextRegistry holder, or null on failure. */
internal class HolderFactory : () -> Any? {

    override fun invoke(): Any? {
        return try {
            CompositionContextRegistry()
        } catch (_: Throwable) {
            // Any Throwable, including class-loading errors, gives null instead of reaching the
            // caller.
            null
        }
    }

    companion object {
        val instance = HolderFactory()
    }
}
