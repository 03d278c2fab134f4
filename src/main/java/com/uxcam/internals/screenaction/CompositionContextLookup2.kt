package com.uxcam.internals.screenaction

import androidx.compose.runtime.CompositionContext

/**
 * Looks up the CompositionContext stored for the given holder object in the
 * lazily created CompositionContextRegistry, or returns null.
 */
internal class CompositionContextLookup2 : (Any?) -> CompositionContext? {

    override fun invoke(holderKey: Any?): CompositionContext? {
        // Reading the lazy value may create the registry on first use; a null registry gives null.
        val registry = ComposeRegistryHolder.lazyValue.value as CompositionContextRegistry?
            ?: return null
        // A stored value that is not a CompositionContext gives null.
        return registry.refField.get(holderKey) as? CompositionContext
    }

    companion object {
        val instance = CompositionContextLookup2()
    }
}
